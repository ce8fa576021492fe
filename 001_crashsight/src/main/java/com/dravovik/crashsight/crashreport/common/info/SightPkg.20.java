package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.t;

/**
 * Holds the AppSession and AppInfo messages with their descriptors.
 */
public final class SightPkg {
  private static final t.a
    internal_static_SightPkg_AppSession_descriptor;
  private static final
    com.tencent.crashSight.proguard.am.f
      internal_static_SightPkg_AppSession_fieldAccessorTable;

  /**
   * Message with a session id string (field 1) and an ordered list of event strings (field 2).
   */
  public static final class AppSession extends
      com.tencent.crashSight.proguard.am implements
      AppSessionOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use AppSession.newBuilder() to construct.
    private AppSession(com.tencent.crashSight.proguard.am.a<?> builder) {
      super(builder);
    }
    private AppSession() {
      sessionId_ = "";
      events_ = com.tencent.crashSight.proguard.at.a;
    }

    @java.lang.Override
    protected final java.lang.Object newInstance(
        com.tencent.crashSight.proguard.am.g unused) {
      return new AppSession();
    }

    @java.lang.Override
    public final com.tencent.crashSight.proguard.cp
    getUnknownFields() {
      return this.unknownFields;
    }
    private AppSession(
        com.tencent.crashSight.proguard.o input,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws com.tencent.crashSight.proguard.ap {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      int mutable_bitField0_ = 0;
      com.tencent.crashSight.proguard.cp.a unknownFields =
          com.tencent.crashSight.proguard.cp.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            // Tag 0 ends the message. Any tag not listed goes to default, whatever its place in
            // the switch.
            case 0:
              done = true;
              break;
            default: {
              // Fields not known here are kept in unknownFields and written back out by writeTo. A
              // false return stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2: field 1, wire type 2 (length-delimited). A repeated
            // sessionId overwrites the earlier one, so the last value wins.
            case 10: {
              java.lang.String s = input.k();

              sessionId_ = s;
              break;
            }
            // Tag 18 is (2 << 3) | 2: field 2, length-delimited, with one tag per events element.
            case 18: {
              java.lang.String s = input.k();
              // The first events entry replaces the list set by the no-arg constructor with a new
              // one and sets bit 0x1. Later entries append to that same list, so values keep wire
              // order and duplicates are kept.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                events_ =
                    new com.tencent.crashSight.proguard.at();
                mutable_bitField0_ |= 0x00000001;
              }
              events_.add(s);
              break;
            }
          }
        }
      } catch (com.tencent.crashSight.proguard.ap e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new com.tencent.crashSight.proguard.ap(
            e).a(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          events_ = events_.e();
        }
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final t.a
        getDescriptor() {
      return internal_static_SightPkg_AppSession_descriptor;
    }

    @java.lang.Override
    protected final com.tencent.crashSight.proguard.am.f
        internalGetFieldAccessorTable() {
      return internal_static_SightPkg_AppSession_fieldAccessorTable
          .a(
              AppSession.class, Builder.class);
    }

    public static final int SESSIONID_FIELD_NUMBER = 1;
    private volatile java.lang.Object sessionId_;
    /**
     * <code>string sessionId = 1;</code>
     * @return The sessionId.
     */
    @java.lang.Override
    public final java.lang.String getSessionId() {
      // sessionId_ holds either a String or the byte form, hence Object. Each getter converts on
      // demand and stores the result back, so the next call of the same getter skips the
      // conversion. volatile makes the stored value visible to other threads.
      java.lang.Object ref = sessionId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.tencent.crashSight.proguard.n bs = 
            (com.tencent.crashSight.proguard.n) ref;
        java.lang.String s = bs.e();
        sessionId_ = s;
        return s;
      }
    }
    /**
     * <code>string sessionId = 1;</code>
     * @return The bytes for sessionId.
     */
    @java.lang.Override
    public final com.tencent.crashSight.proguard.n
        getSessionIdBytes() {
      java.lang.Object ref = sessionId_;
      if (ref instanceof java.lang.String) {
        com.tencent.crashSight.proguard.n b = 
            com.tencent.crashSight.proguard.n.a((java.lang.String) ref);
        sessionId_ = b;
        return b;
      } else {
        return (com.tencent.crashSight.proguard.n) ref;
      }
    }

    public static final int EVENTS_FIELD_NUMBER = 2;
    private com.tencent.crashSight.proguard.au events_;
    /**
     * <code>repeated string events = 2;</code>
     * @return A list containing the events.
     */
    @java.lang.Override
    public final com.tencent.crashSight.proguard.bz
        getEventsList() {
      return events_;
    }
    /**
     * <code>repeated string events = 2;</code>
     * @return The count of events.
     */
    @java.lang.Override
    public final int getEventsCount() {
      return events_.size();
    }
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the element to return.
     * @return The events at the given index.
     */
    @java.lang.Override
    public final java.lang.String getEvents(int index) {
      return events_.get(index);
    }
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the events at the given index.
     */
    @java.lang.Override
    public final com.tencent.crashSight.proguard.n
        getEventsBytes(int index) {
      return events_.c(index);
    }

    /**
     * -1 means not yet checked, 1 true, 0 false. No field here is required, so the check always
     * stores and returns true.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public final void writeTo(
                            com.tencent.crashSight.proguard.q output)
                            throws java.io.IOException {
      // sessionId is left off the wire under this check. getSerializedSize must use the same
      // check, or the computed size will not match the bytes written.
      if (!getSessionIdBytes().c()) {
        com.tencent.crashSight.proguard.am.writeString(output, 1, sessionId_);
      }
      for (int i = 0; i < events_.size(); i++) {
        com.tencent.crashSight.proguard.am.writeString(output, 2, events_.a(i));
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public final int getSerializedSize() {
      // -1 marks a size not yet computed; the first result is kept in memoizedSize.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getSessionIdBytes().c()) {
        size += com.tencent.crashSight.proguard.am.computeStringSize(1, sessionId_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < events_.size(); i++) {
          dataSize += computeStringSizeNoTag(events_.a(i));
        }
        size += dataSize;
        // Each element carries its own one-byte tag, since 18 is below 128 and fits in one varint
        // byte. Example: events "a" and "bc" give (1+1) + (1+2) = 5 data bytes plus 2 tag bytes, 7
        // in all.
        size += 1 * getEventsList().size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public final boolean equals(
            final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof AppSession)) {
        return super.equals(obj);
      }
      AppSession other = (AppSession) obj;

      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getEventsList()
          .equals(other.getEventsList())) return false;
      // Unknown fields count toward equality, so two messages with the same known values but
      // different unknown data are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public final int hashCode() {
      // 0 marks no cached hash, so a message whose hash works out to 0 recomputes it on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Worked example with descriptor hash d, sessionId hash s, unknown-fields hash u and no
      // events: 29 * (53 * (37 * (19 * 41 + d) + 1) + s) + u, with int overflow wrapping.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SESSIONID_FIELD_NUMBER;
      hash = (53 * hash) + getSessionId().hashCode();
      // Field 2 enters the hash only when events is not empty, while sessionId is always hashed,
      // even when empty.
      if (getEventsCount() > 0) {
        hash = (37 * hash) + EVENTS_FIELD_NUMBER;
        hash = (53 * hash) + getEventsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static AppSession parseFrom(
        java.nio.ByteBuffer data)
        throws com.tencent.crashSight.proguard.ap {
      return PARSER.a(data);
    }
    public static AppSession parseFrom(
        java.nio.ByteBuffer data,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws com.tencent.crashSight.proguard.ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static AppSession parseFrom(
        com.tencent.crashSight.proguard.n data)
        throws com.tencent.crashSight.proguard.ap {
      return PARSER.a(data);
    }
    public static AppSession parseFrom(
        com.tencent.crashSight.proguard.n data,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws com.tencent.crashSight.proguard.ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static AppSession parseFrom(byte[] data)
        throws com.tencent.crashSight.proguard.ap {
      return PARSER.a(data);
    }
    public static AppSession parseFrom(
        byte[] data,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws com.tencent.crashSight.proguard.ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static AppSession parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.tencent.crashSight.proguard.am.parseWithIOException(PARSER, input);
    }
    public static AppSession parseFrom(
        java.io.InputStream input,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws java.io.IOException {
      return com.tencent.crashSight.proguard.am.parseWithIOException(
          PARSER, input, extensionRegistry);
    }
    public static AppSession parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.tencent.crashSight.proguard.am.parseDelimitedWithIOException(PARSER, input);
    }
    public static AppSession parseDelimitedFrom(
        java.io.InputStream input,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws java.io.IOException {
      return com.tencent.crashSight.proguard.am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AppSession parseFrom(
        com.tencent.crashSight.proguard.o input)
        throws java.io.IOException {
      return com.tencent.crashSight.proguard.am.parseWithIOException(PARSER, input);
    }
    public static AppSession parseFrom(
        com.tencent.crashSight.proguard.o input,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws java.io.IOException {
      return com.tencent.crashSight.proguard.am.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public final Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AppSession prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder is returned without merging.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected final Builder newBuilderForType(
        com.tencent.crashSight.proguard.am.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code SightPkg.AppSession}
     */
    public static final class Builder extends
        com.tencent.crashSight.proguard.am.a<Builder>
        implements
        AppSessionOrBuilder {
      public static final t.a
          getDescriptor() {
        return internal_static_SightPkg_AppSession_descriptor;
      }

      @java.lang.Override
      protected final com.tencent.crashSight.proguard.am.f
          internalGetFieldAccessorTable() {
        return internal_static_SightPkg_AppSession_fieldAccessorTable
            .a(
                AppSession.class, Builder.class);
      }

      // Construct using SightPkg.AppSession.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.tencent.crashSight.proguard.am.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.tencent.crashSight.proguard.am.alwaysUseFieldBuilders) {
        }
      }
      @java.lang.Override
      public final Builder clear_2() {
        super.clear_2();
        sessionId_ = "";

        events_ = com.tencent.crashSight.proguard.at.a;
        // Same reset as clearEvents: initial list back, bit 0x1 cleared.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @java.lang.Override
      public final t.a
          getDescriptorForType() {
        return internal_static_SightPkg_AppSession_descriptor;
      }

      @java.lang.Override
      public final AppSession getDefaultInstanceForType_2() {
        return AppSession.getDefaultInstance();
      }

      @java.lang.Override
      public final AppSession build() {
        // This throws only when isInitialized is false, which the message above never returns.
        AppSession result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public final AppSession buildPartial() {
        AppSession result = new AppSession(this);
        result.sessionId_ = sessionId_;
        // The bit is cleared here, so the built message and this builder share one list. The next
        // change through the builder copies it first.
        if (((bitField0_ & 0x00000001) != 0)) {
          events_ = events_.e();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.events_ = events_;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public final Builder clone_3() {
        return (Builder) super.clone_3();
      }
      @java.lang.Override
      public final Builder setField_2(
          t.f field,
          java.lang.Object value) {
        return (Builder) super.setField_2(field, value);
      }
      @java.lang.Override
      public final Builder clearField_2(
          t.f field) {
        return (Builder) super.clearField_2(field);
      }
      @java.lang.Override
      public final Builder clearOneof_2(
          t.j oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }
      @java.lang.Override
      public final Builder setRepeatedField(
          t.f field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public final Builder addRepeatedField_2(
          t.f field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField_2(field, value);
      }
      @java.lang.Override
      public final Builder mergeFrom_14(com.tencent.crashSight.proguard.bg other) {
        if (other instanceof AppSession) {
          return mergeFrom((AppSession)other);
        } else {
          super.mergeFrom_14(other);
          return this;
        }
      }

      public final Builder mergeFrom(AppSession other) {
        // Merging the default instance changes nothing.
        if (other == AppSession.getDefaultInstance()) return this;
        // An empty sessionId in other leaves this one unchanged, so a merge cannot clear the
        // field. Events are appended, never replaced.
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.events_.isEmpty()) {
          // With no events of its own, the builder takes the other message's list as is and clears
          // bit 0x1, so a later add copies the list instead of changing that message.
          if (events_.isEmpty()) {
            events_ = other.events_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureEventsIsMutable();
            events_.addAll(other.events_);
          }
          onChanged();
        }
        mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public final Builder mergeFrom_13(
          com.tencent.crashSight.proguard.o input,
          com.tencent.crashSight.proguard.aa extensionRegistry)
          throws java.io.IOException {
        AppSession parsedMessage = null;
        try {
          parsedMessage = PARSER.a(input, extensionRegistry);
        } catch (com.tencent.crashSight.proguard.ap e) {
          // The part read before the failure is still merged in finally, so the builder keeps
          // fields read before the error and the exception is then rethrown.
          parsedMessage = (AppSession) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 set means events_ is a list this builder created and may change in place. Clear
       * means events_ may be shared with a built message or with another message, so it is copied
       * before any change.
       */
      private int bitField0_;

      private java.lang.Object sessionId_ = "";
      /**
       * <code>string sessionId = 1;</code>
       * @return The sessionId.
       */
      @java.lang.Override
      public final java.lang.String getSessionId() {
        java.lang.Object ref = sessionId_;
        if (!(ref instanceof java.lang.String)) {
          com.tencent.crashSight.proguard.n bs =
              (com.tencent.crashSight.proguard.n) ref;
          java.lang.String s = bs.e();
          sessionId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>string sessionId = 1;</code>
       * @return The bytes for sessionId.
       */
      @java.lang.Override
      public final com.tencent.crashSight.proguard.n
          getSessionIdBytes() {
        java.lang.Object ref = sessionId_;
        if (ref instanceof String) {
          com.tencent.crashSight.proguard.n b = 
              com.tencent.crashSight.proguard.n.a((java.lang.String) ref);
          sessionId_ = b;
          return b;
        } else {
          return (com.tencent.crashSight.proguard.n) ref;
        }
      }
      /**
       * <code>string sessionId = 1;</code>
       * @param value The sessionId to set.
       * @return This builder for chaining.
       */
      public final Builder setSessionId(
          java.lang.String value) {
        // null is rejected; use clearSessionId to reset the field.
        if (value == null) {
          throw new NullPointerException();
        }

        sessionId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string sessionId = 1;</code>
       * @return This builder for chaining.
       */
      public final Builder clearSessionId() {

        // Takes the default instance's sessionId, the value set by the no-arg constructor.
        sessionId_ = getDefaultInstance().getSessionId();
        onChanged();
        return this;
      }
      /**
       * <code>string sessionId = 1;</code>
       * @param value The bytes for sessionId to set.
       * @return This builder for chaining.
       */
      public final Builder setSessionIdBytes(
          com.tencent.crashSight.proguard.n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected before being stored, since field 1 is a
        // string.
        checkByteStringIsUtf8(value);

        sessionId_ = value;
        onChanged();
        return this;
      }

      private com.tencent.crashSight.proguard.au events_ = com.tencent.crashSight.proguard.at.a;
      /**
       * Copies events_ on the first change after build, clear or adopting another message's list,
       * so the other holder never sees the change.
       */
      private void ensureEventsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          events_ = new com.tencent.crashSight.proguard.at(events_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated string events = 2;</code>
       * @return A list containing the events.
       */
      @java.lang.Override
      public final com.tencent.crashSight.proguard.bz
          getEventsList() {
        return events_.e();
      }
      /**
       * <code>repeated string events = 2;</code>
       * @return The count of events.
       */
      @java.lang.Override
      public final int getEventsCount() {
        return events_.size();
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param index The index of the element to return.
       * @return The events at the given index.
       */
      @java.lang.Override
      public final java.lang.String getEvents(int index) {
        return events_.get(index);
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the events at the given index.
       */
      @java.lang.Override
      public final com.tencent.crashSight.proguard.n
          getEventsBytes(int index) {
        return events_.c(index);
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param index The index to set the value at.
       * @param value The events to set.
       * @return This builder for chaining.
       */
      public final Builder setEvents(
          int index, java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureEventsIsMutable();
        events_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param value The events to add.
       * @return This builder for chaining.
       */
      public final Builder addEvents(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureEventsIsMutable();
        events_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param values The events to add.
       * @return This builder for chaining.
       */
      public final Builder addAllEvents(
          java.lang.Iterable<java.lang.String> values) {
        // The list is made mutable before the copy, so values are never appended to a shared list.
        ensureEventsIsMutable();
        com.tencent.crashSight.proguard.g.a.addAll(
            values, events_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @return This builder for chaining.
       */
      public final Builder clearEvents() {
        // Puts back the initial list and clears bit 0x1, so the next add copies before writing.
        events_ = com.tencent.crashSight.proguard.at.a;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param value The bytes of the events to add.
       * @return This builder for chaining.
       */
      public final Builder addEventsBytes(
          com.tencent.crashSight.proguard.n value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        ensureEventsIsMutable();
        events_.a(value);
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields_2(
          final com.tencent.crashSight.proguard.cp unknownFields) {
        return (Builder) super.setUnknownFields_2(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields_2(
          final com.tencent.crashSight.proguard.cp unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      /**
       * The overrides from here on only forward to the numbered variants, so every supertype
       * method of the same purpose ends in one implementation.
       */
      @java.lang.Override
      public final com.tencent.crashSight.proguard.f.a mergeUnknownFields(
          com.tencent.crashSight.proguard.cp unknownFields) {
        return mergeUnknownFields_2(unknownFields);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.f.a clear() {
        return clear_2();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.f.a clearOneof(
          t.j oneof) {
        return clearOneof_2(oneof);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          mergeUnknownFields_3(
              com.tencent.crashSight.proguard.cp unknownFields) {
        return mergeUnknownFields_2(unknownFields);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          setUnknownFields(
              com.tencent.crashSight.proguard.cp unknownFields) {
        return setUnknownFields_2(unknownFields);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a addRepeatedField(
          t.f field,
          java.lang.Object value) {
        return addRepeatedField_2(field, value);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          setRepeatedField_2(
              t.f field,
              int index,
              java.lang.Object value) {
        return setRepeatedField(field, index, value);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          clearOneof_3(
              t.j oneof) {
        return clearOneof_2(oneof);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          clearField(
              t.f field) {
        return clearField_2(field);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          setField(
              t.f field,
              java.lang.Object value) {
        return setField_2(field, value);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          mergeFrom_20(
              com.tencent.crashSight.proguard.o input,
              com.tencent.crashSight.proguard.aa extensionRegistry)
              throws java.io.IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a clone_4() {
        return clone_3();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          mergeFrom(com.tencent.crashSight.proguard.bg other) {
        return mergeFrom_14(other);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg.a
          clear_3() {
        return clear_2();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bi.a
          mergeFrom(
              com.tencent.crashSight.proguard.o input,
              com.tencent.crashSight.proguard.aa extensionRegistry)
              throws java.io.IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bi.a clone_5() {
        return clone_3();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bi buildPartial_2() {
        return buildPartial();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bi build_2() {
        return build();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bi.a clear_4() {
        return clear_2();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.bg
          getDefaultInstanceForType() {
        return getDefaultInstanceForType_2();
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.g.a
          mergeFrom_12(
              com.tencent.crashSight.proguard.o input,
              com.tencent.crashSight.proguard.aa extensionRegistry)
              throws java.io.IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @java.lang.Override
      public final com.tencent.crashSight.proguard.g.a clone_2() {
        return clone_3();
      }
      @java.lang.Override
      public final Object clone()
          throws java.lang.CloneNotSupportedException {
        return clone_3();
      }
    }

    private static final AppSession DEFAULT_INSTANCE;
    static {
      // Built by the no-arg constructor, with an empty sessionId and no events. newBuilder starts
      // from it.
      DEFAULT_INSTANCE = new AppSession();
    }

    public static AppSession getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.tencent.crashSight.proguard.bu<AppSession>
        PARSER = new com.tencent.crashSight.proguard.h() {
      @java.lang.Override
      public final java.lang.Object a(
              com.tencent.crashSight.proguard.o input,
              com.tencent.crashSight.proguard.aa extensionRegistry)
              throws com.tencent.crashSight.proguard.ap {
        // Every parse goes through the input constructor above.
        return new AppSession(input, extensionRegistry);
      }
    };

    public static com.tencent.crashSight.proguard.bu<AppSession> parser() {
      return PARSER;
    }

    @java.lang.Override
    public final com.tencent.crashSight.proguard.bu<AppSession> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public final AppSession getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }
    @java.lang.Override
    public final com.tencent.crashSight.proguard.bi.a toBuilder_2() {
        return toBuilder();
    }
    @java.lang.Override
    public final com.tencent.crashSight.proguard.bi.a newBuilderForType_2() {
        return newBuilderForType();
    }

    @java.lang.Override
    public final com.tencent.crashSight.proguard.bg
        getDefaultInstanceForType() {
      return getDefaultInstanceForType_2();
    }
  }

  public interface AppSessionOrBuilder extends
      com.tencent.crashSight.proguard.bl {

    /**
     * <code>string sessionId = 1;</code>
     * @return The sessionId.
     */
    java.lang.String getSessionId();
    /**
     * <code>string sessionId = 1;</code>
     * @return The bytes for sessionId.
     */
    com.tencent.crashSight.proguard.n
        getSessionIdBytes();

    /**
     * <code>repeated string events = 2;</code>
     * @return A list containing the events.
     */
    java.util.List<java.lang.String>
        getEventsList();
    /**
     * <code>repeated string events = 2;</code>
     * @return The count of events.
     */
    int getEventsCount();
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the element to return.
     * @return The events at the given index.
     */
    java.lang.String getEvents(int index);
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the events at the given index.
     */
    com.tencent.crashSight.proguard.n
        getEventsBytes(int index);
  }

  public interface AppInfoOrBuilder extends
      com.tencent.crashSight.proguard.bl {

    /**
     * <code>string name = 1;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <code>string name = 1;</code>
     * @return The bytes for name.
     */
    com.tencent.crashSight.proguard.n
        getNameBytes();

    /**
     * <code>string arch = 2;</code>
     * @return The arch.
     */
    java.lang.String getArch();
    /**
     * <code>string arch = 2;</code>
     * @return The bytes for arch.
     */
    com.tencent.crashSight.proguard.n
        getArchBytes();

    /**
     * <code>string UUID = 3;</code>
     * @return The uUID.
     */
    java.lang.String getUUID();
    /**
     * <code>string UUID = 3;</code>
     * @return The bytes for uUID.
     */
    com.tencent.crashSight.proguard.n
        getUUIDBytes();

    /**
     * <code>string baseAddr = 4;</code>
     * @return The baseAddr.
     */
    java.lang.String getBaseAddr();
    /**
     * <code>string baseAddr = 4;</code>
     * @return The bytes for baseAddr.
     */
    com.tencent.crashSight.proguard.n
        getBaseAddrBytes();

    /**
     * <code>string ver = 5;</code>
     * @return The ver.
     */
    java.lang.String getVer();
    /**
     * <code>string ver = 5;</code>
     * @return The bytes for ver.
     */
    com.tencent.crashSight.proguard.n
        getVerBytes();

    /**
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    int getValueMapCount();
    /**
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    boolean containsValueMap(
        java.lang.String key);
    /**
     * Use {@link #getValueMapMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getValueMap();
    /**
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    java.util.Map<java.lang.String, java.lang.String>
    getValueMapMap();
    /**
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    java.lang.String getValueMapOrDefault(
        java.lang.String key,
        java.lang.String defaultValue);
    /**
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    java.lang.String getValueMapOrThrow(
        java.lang.String key);
  }

  /**
   * Message with five string fields (1 to 5) and a string-to-string map, valueMap (field 6).
   */
  public static final class AppInfo extends
      com.tencent.crashSight.proguard.am implements
      AppInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    // Default entry for the string-to-string valueMap field
    static final class ValueMapDefaults {
        /**
         * Entry descriptor with STRING key and value types, used to parse each valueMap entry.
         */
        static final com.tencent.crashSight.proguard.ay<java.lang.String, java.lang.String> entryDefault =
            com.tencent.crashSight.proguard.ay.a(
                SightPkg.internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor,
                com.tencent.crashSight.proguard.cw.a.STRING,
                "",
                com.tencent.crashSight.proguard.cw.a.STRING,
                "");
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private volatile java.lang.Object name_;
    public static final int ARCH_FIELD_NUMBER = 2;
    private volatile java.lang.Object arch_;
    public static final int UUID_FIELD_NUMBER = 3;
    private volatile java.lang.Object uUID_;
    public static final int BASEADDR_FIELD_NUMBER = 4;
    private volatile java.lang.Object baseAddr_;
    public static final int VER_FIELD_NUMBER = 5;
    private volatile java.lang.Object ver_;
    public static final int VALUEMAP_FIELD_NUMBER = 6;
    private com.tencent.crashSight.proguard.ba<java.lang.String, java.lang.String> valueMap_;
    private byte memoizedIsInitialized = -1;
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    private static final com.tencent.crashSight.proguard.bu<AppInfo>
        PARSER = new com.tencent.crashSight.proguard.h() {
      @java.lang.Override
      public final java.lang.Object a(
              com.tencent.crashSight.proguard.o input,
              com.tencent.crashSight.proguard.aa extensionRegistry)
              throws com.tencent.crashSight.proguard.ap {
        return new AppInfo(input, extensionRegistry);
      }
    };

    private AppInfo(com.tencent.crashSight.proguard.am.a<?> builder) {
      super(builder);
    }
    private AppInfo() {
      name_ = "";
      arch_ = "";
      uUID_ = "";
      baseAddr_ = "";
      ver_ = "";
    }

    @java.lang.Override
    protected final java.lang.Object newInstance(
        com.tencent.crashSight.proguard.am.g unused) {
      return new AppInfo();
    }

    @java.lang.Override
    public final com.tencent.crashSight.proguard.cp
    getUnknownFields() {
      return this.unknownFields;
    }
    private AppInfo(
        com.tencent.crashSight.proguard.o input,
        com.tencent.crashSight.proguard.aa extensionRegistry)
        throws com.tencent.crashSight.proguard.ap {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Bit 0x1 here marks that valueMap_ has been created during this parse.
      int mutable_bitField0_ = 0;
      com.tencent.crashSight.proguard.cp.a unknownFields =
          com.tencent.crashSight.proguard.cp.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags 10 to 42 step by 8: fields 1 to 5, all length-delimited strings. A repeated
            // field keeps its last value.
            case 10: {
              name_ = input.k();
              break;
            }
            case 18: {
              arch_ = input.k();
              break;
            }
            case 26: {
              uUID_ = input.k();
              break;
            }
            case 34: {
              baseAddr_ = input.k();
              break;
            }
            case 42: {
              ver_ = input.k();
              break;
            }
            // Tag 50 is (6 << 3) | 2: each valueMap pair arrives as its own length-delimited
            // entry. The map is created on the first entry. A repeated key overwrites, so the last
            // pair wins.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                valueMap_ = com.tencent.crashSight.proguard.ba.b(
                    ValueMapDefaults.entryDefault);
                mutable_bitField0_ |= 0x00000001;
              }
              com.tencent.crashSight.proguard.ay<java.lang.String, java.lang.String> valueMapEntry =
                  input.a(ValueMapDefaults.entryDefault.getParserForType(), extensionRegistry);
              valueMap_.b().put(valueMapEntry.a(), valueMapEntry.b());
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.tencent.crashSight.proguard.ap e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new com.tencent.crashSight.proguard.ap(
            e).a(this);
      } finally {
        // finally runs on failure too, so unknown fields read before the error are still attached.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
  }
}
