package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.ByteBlob;
import com.tencent.crashSight.proguard.MapEntryType;
import com.tencent.crashSight.proguard.MessageBase;
import com.tencent.crashSight.proguard.ProtoMessage;
import com.tencent.crashSight.proguard.ProtoMessageOrBuilder;
import com.tencent.crashSight.proguard.RepeatedFieldBuilder;
import com.tencent.crashSight.proguard.SingleFieldBuilder;
import com.tencent.crashSight.proguard.WireFieldType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Outer holder class for the message types and their builders.
 */
public final class SightPkg {

  /**
   * Read-only view of an AppInfo, so callers can accept either a built message or a builder that
   * is still being filled.
   */
  public interface AppInfoOrBuilder extends ProtoMessageOrBuilder {

    String getName();

    ByteBlob
        getNameBytes();

    String getArch();

    ByteBlob
        getArchBytes();

    String getUUID();

    ByteBlob
        getUUIDBytes();

    String getBaseAddr();

    ByteBlob
        getBaseAddrBytes();

    String getVer();

    ByteBlob
        getVerBytes();

    /**
     * The valueMap accessors read a string-to-string map. The deprecated getValueMap and
     * getValueMapMap are two names for the same view.
     */
    int getValueMapCount();

    boolean containsValueMap(
        String key);
    /**
     * Use {@link #getValueMapMap()} instead.
     */
    @Deprecated
    Map<String, String>
        getValueMap();

    Map<String, String>
        getValueMapMap();

    String getValueMapOrDefault(
        String key,
        String defaultValue);

    String getValueMapOrThrow(
        String key);
  }

  /**
   * Read-only view of an AppSession: a session id plus a repeated list of event strings, each also
   * readable as raw bytes by index.
   */
  public interface AppSessionOrBuilder extends ProtoMessageOrBuilder {

    String getSessionId();

    ByteBlob
        getSessionIdBytes();

    List<String>
        getEventsList();

    int getEventsCount();

    String getEvents(int index);

    ByteBlob
        getEventsBytes(int index);
  }

  /**
   * Crash report message: the session, a crash count, user and device ids, the main app info,
   * library and plugin infos, and attachments.
   */
  public static final class ExceptionUpload extends
      ProtoMessage implements
      ExceptionUploadOrBuilder {

    // Default (empty key, empty value) entry of the userMap field.
    static final class UserMapEntry {

      final static com.tencent.crashSight.proguard.MapEntryType<
          String, String> defaultEntry =
              com.tencent.crashSight.proguard.MapEntryType.newDefaultInstance(
                  internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                  WireFieldType.FieldType.STRING,
                  "",
                  WireFieldType.FieldType.STRING,
                  "");
    }
    // Default (empty key, empty value) entry of the valueMap field.
    static final class ValueMapEntry {

      final static com.tencent.crashSight.proguard.MapEntryType<
          String, String> defaultEntry =
              com.tencent.crashSight.proguard.MapEntryType.newDefaultInstance(
                  internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                  WireFieldType.FieldType.STRING,
                  "",
                  WireFieldType.FieldType.STRING,
                  "");
    }
    // Default (empty key, empty value) entry of the allStacks field.
    static final class AllStacksDefaults {

      final static com.tencent.crashSight.proguard.MapEntryType<
          String, String> defaultEntry =
              com.tencent.crashSight.proguard.MapEntryType.newDefaultInstance(
                  internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                  WireFieldType.FieldType.STRING,
                  "",
                  WireFieldType.FieldType.STRING,
                  "");
    }

    /**
     * Mutable builder for ExceptionUpload. Each message field lives either in its plain field or
     * in its lazily created field builder, never both; once the field builder exists, every access
     * goes through it.
     */
    public static final class Builder extends
        ProtoMessage.MessageBuilder implements
        ExceptionUploadOrBuilder {

      // Bits 2, 4 and 8 mark libInfos_, plugins_ and attaches_ as private mutable copies.
      private int bitField0_;

      /**
       * Meaningful only while sessionBuilder_ is null; getSessionFieldBuilder hands it over and
       * nulls it.
       */
      private AppSession session_;
      private SingleFieldBuilder<
          AppSession, AppSession.Builder, AppSessionOrBuilder> sessionBuilder_;

      private int crashCount_ ;

      /**
       * Holds either a String or a ByteBlob; the getters switch it to whichever form was last
       * asked for.
       */
      private Object userid_ = "";

      private Object deviceId_ = "";

      private AppInfo appInfo_;
      private SingleFieldBuilder<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder> appInfoBuilder_;

      /**
       * Starts as the shared immutable empty list, so it must be copied before any write; bit 2 of
       * bitField0_ records that the copy has been made.
       */
      private List<AppInfo> libInfos_ =
        Collections.emptyList();
      private RepeatedFieldBuilder<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder> libInfosBuilder_;

      private List<AppInfo> plugins_ =
        Collections.emptyList();
      private RepeatedFieldBuilder<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder> pluginsBuilder_;

      private List<Attachment> attaches_ =
        Collections.emptyList();
      private RepeatedFieldBuilder<
          Attachment, Attachment.Builder, AttachmentOrBuilder> attachesBuilder_;

      /**
       * A null value is rejected only on the plain-field path; with a field builder present, the
       * null goes to setMessage.
       */
      public final Builder setSession(AppSession value) {
        if (sessionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          session_ = value;
          onChanged();
        } else {
          sessionBuilder_.setMessage(value);
        }
        return this;
      }

      /**
       * The builder is built at this point, so later changes to builderForValue do not reach this
       * message.
       */
      public final Builder setSession(
          AppSession.Builder builderForValue) {
        if (sessionBuilder_ == null) {
          session_ = builderForValue.build();
          onChanged();
        } else {
          sessionBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * With an existing session, the two are merged into a new partial build, which keeps the
       * stored instance unchanged. With no session, value is adopted as is.
       */
      public final Builder mergeSession(AppSession value) {
        if (sessionBuilder_ == null) {
          if (session_ != null) {
            session_ =
              AppSession.newBuilder(session_).mergeFrom(value).buildPartial();
          } else {
            session_ = value;
          }
          onChanged();
        } else {
          sessionBuilder_.mergeFrom(value);
        }
        return this;
      }

      /**
       * When a field builder exists it is dropped with the value, so the next getSessionBuilder
       * starts from the default instance rather than the old content.
       */
      public final Builder clearSession() {
        if (sessionBuilder_ == null) {
          session_ = null;
          onChanged();
        } else {
          session_ = null;
          sessionBuilder_ = null;
        }
        return this;
      }

      /**
       * Forces the session into field-builder mode for good; later setSession calls then go
       * through sessionBuilder_.
       */
      public final AppSession.Builder getSessionBuilder() {
        onChanged();
        return getSessionFieldBuilder().getBuilder();
      }

      /**
       * Never returns null: an unset session reads as the default instance.
       */
      @Override
      public final AppSessionOrBuilder getSessionOrBuilder() {
        if (sessionBuilder_ != null) {
          return sessionBuilder_.getMessageOrBuilder();
        } else {
          return session_ == null ?
              AppSession.getDefaultInstance() : session_;
        }
      }

      private SingleFieldBuilder<
          AppSession, AppSession.Builder, AppSessionOrBuilder>
          getSessionFieldBuilder() {
        // On first use the current value, or the default instance, seeds the field builder.
        // session_ is then nulled so the builder is the only holder.
        if (sessionBuilder_ == null) {
          sessionBuilder_ = new SingleFieldBuilder<
              AppSession, AppSession.Builder, AppSessionOrBuilder>(
                  getSession(),
                  getParentForChildren(),
                  isClean());
          session_ = null;
        }
        return sessionBuilder_;
      }

      /**
       * Plain int field; clearCrashCount resets it to 0, the proto default.
       */
      @Override
      public final int getCrashCount() {
        return crashCount_;
      }

      public final Builder setCrashCount(int value) {
        crashCount_ = value;
        onChanged();
        return this;
      }

      public final Builder clearCrashCount() {
        crashCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Decodes a stored ByteBlob once and caches the String, so repeated reads skip UTF-8
       * decoding.
       */
      @Override
      public final String getUserid() {
        Object ref = userid_;
        if (!(ref instanceof String)) {
          ByteBlob bs =
              (ByteBlob) ref;
          String s = bs.toStringUtf8();
          userid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * The reverse of getUserid: encodes the String once and caches the bytes. The field flips to
       * whichever form was last requested.
       */
      @Override
      public final ByteBlob
          getUseridBytes() {
        Object ref = userid_;
        if (ref instanceof String) {
          ByteBlob b =
              ByteBlob.copyFromUtf8(
                  (String) ref);
          userid_ = b;
          return b;
        } else {
          return (ByteBlob) ref;
        }
      }

      /**
       * Null is rejected here; the empty string is the unset value.
       */
      public final Builder setUserid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        userid_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value, the empty string, rather than to null, so the
       * getters never see null.
       */
      public final Builder clearUserid() {
        userid_ = ExceptionUpload.getDefaultInstance().getUserid();
        onChanged();
        return this;
      }

      public final Builder setUseridBytes(
          ByteBlob value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 is rejected up front so that a later getUserid decode matches the stored
        // bytes.
        ExceptionUpload.checkByteStringIsUtf8(value);
        userid_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String and ByteBlob caching as getUserid.
       */
      @Override
      public final String getDeviceId() {
        Object ref = deviceId_;
        if (!(ref instanceof String)) {
          ByteBlob bs =
              (ByteBlob) ref;
          String s = bs.toStringUtf8();
          deviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteBlob
          getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
          ByteBlob b =
              ByteBlob.copyFromUtf8(
                  (String) ref);
          deviceId_ = b;
          return b;
        } else {
          return (ByteBlob) ref;
        }
      }

      public final Builder setDeviceId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        deviceId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearDeviceId() {
        deviceId_ = ExceptionUpload.getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }

      public final Builder setDeviceIdBytes(
          ByteBlob value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setUseridBytes.
        ExceptionUpload.checkByteStringIsUtf8(value);
        deviceId_ = value;
        onChanged();
        return this;
      }

      /**
       * Counts as set if either a field builder exists or a plain value is stored, even when that
       * builder still holds only defaults.
       */
      @Override
      public final boolean hasAppInfo() {
        return appInfoBuilder_ != null || appInfo_ != null;
      }

      @Override
      public final AppInfo getAppInfo() {
        if (appInfoBuilder_ == null) {
          return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
        } else {
          return appInfoBuilder_.getMessage();
        }
      }

      public final Builder setAppInfo(AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          appInfo_ = value;
          onChanged();
        } else {
          appInfoBuilder_.setMessage(value);
        }
        return this;
      }

      public final Builder setAppInfo(
          AppInfo.Builder builderForValue) {
        if (appInfoBuilder_ == null) {
          appInfo_ = builderForValue.build();
          onChanged();
        } else {
          appInfoBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder mergeAppInfo(AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (appInfo_ != null) {
            appInfo_ =
              AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
          } else {
            appInfo_ = value;
          }
          onChanged();
        } else {
          appInfoBuilder_.mergeFrom(value);
        }
        return this;
      }

      public final Builder clearAppInfo() {
        if (appInfoBuilder_ == null) {
          appInfo_ = null;
          onChanged();
        } else {
          appInfo_ = null;
          appInfoBuilder_ = null;
        }
        return this;
      }

      public final AppInfo.Builder getAppInfoBuilder() {
        onChanged();
        return getAppInfoFieldBuilder().getBuilder();
      }

      @Override
      public final AppInfoOrBuilder getAppInfoOrBuilder() {
        if (appInfoBuilder_ != null) {
          return appInfoBuilder_.getMessageOrBuilder();
        } else {
          return appInfo_ == null ?
              AppInfo.getDefaultInstance() : appInfo_;
        }
      }

      /**
       * Same handover as getSessionFieldBuilder: the current value seeds the builder and appInfo_
       * is nulled.
       */
      private SingleFieldBuilder<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder>
          getAppInfoFieldBuilder() {
        if (appInfoBuilder_ == null) {
          appInfoBuilder_ = new SingleFieldBuilder<
              AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                  getAppInfo(),
                  getParentForChildren(),
                  isClean());
          appInfo_ = null;
        }
        return appInfoBuilder_;
      }

      /**
       * Copies the list on first write only; the bit stays set until clearLibInfos, so later
       * writes reuse the private ArrayList.
       */
      private void ensureLibInfosIsMutable() {
        if (!((bitField0_ & 2) != 0)) {
          libInfos_ = new ArrayList<AppInfo>(libInfos_);
          bitField0_ |= 2;
         }
      }

      /**
       * Wrapped as unmodifiable so callers cannot change the builder's list without the mutability
       * bit and onChanged.
       */
      @Override
      public final List<AppInfo> getLibInfosList() {
        if (libInfosBuilder_ == null) {
          return Collections.unmodifiableList(libInfos_);
        } else {
          return libInfosBuilder_.getMessageList();
        }
      }

      @Override
      public final int getLibInfosCount() {
        if (libInfosBuilder_ == null) {
          return libInfos_.size();
        } else {
          return libInfosBuilder_.getCount();
        }
      }

      @Override
      public final AppInfo getLibInfos(int index) {
        if (libInfosBuilder_ == null) {
          // An out-of-range index throws IndexOutOfBoundsException from the backing list.
          return libInfos_.get(index);
        } else {
          return libInfosBuilder_.getMessage(index);
        }
      }

      /**
       * Replaces an existing element, so index must already be in range; appending needs
       * addLibInfos.
       */
      public final Builder setLibInfos(
          int index, AppInfo value) {
        if (libInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          // Copy before writing, because libInfos_ may still be the shared empty list or a list
          // handed in from elsewhere.
          ensureLibInfosIsMutable();
          libInfos_.set(index, value);
          onChanged();
        } else {
          libInfosBuilder_.setMessage(index, value);
        }
        return this;
      }

      public final Builder setLibInfos(
          int index, AppInfo.Builder builderForValue) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          libInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addLibInfos(AppInfo value) {
        if (libInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLibInfosIsMutable();
          libInfos_.add(value);
          onChanged();
        } else {
          libInfosBuilder_.addMessage(value);
        }
        return this;
      }

      public final Builder addLibInfos(
          int index, AppInfo value) {
        if (libInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLibInfosIsMutable();
          libInfos_.add(index, value);
          onChanged();
        } else {
          libInfosBuilder_.addMessage(index, value);
        }
        return this;
      }

      public final Builder addLibInfos(
          AppInfo.Builder builderForValue) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.add(builderForValue.build());
          onChanged();
        } else {
          libInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder addLibInfos(
          int index, AppInfo.Builder builderForValue) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          libInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * The list is made mutable before the bulk add, since the target must accept appends.
       */
      public final Builder addAllLibInfos(
          Iterable<? extends AppInfo> values) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          MessageBase.BuilderBase.addAll(
              values, libInfos_);
          onChanged();
        } else {
          libInfosBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Goes back to the shared empty list and clears bit 2, so the next write makes a fresh copy.
       */
      public final Builder clearLibInfos() {
        if (libInfosBuilder_ == null) {
          libInfos_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~2);
          onChanged();
        } else {
          libInfosBuilder_.clear();
        }
        return this;
      }

      /**
       * A removal is a write too, so it needs the private copy first.
       */
      public final Builder removeLibInfos(int index) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.remove(index);
          onChanged();
        } else {
          libInfosBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the field into field-builder mode for good.
       */
      public final AppInfo.Builder getLibInfosBuilder(
          int index) {
        return getLibInfosFieldBuilder().getBuilder(index);
      }

      /**
       * Returns the stored message itself in plain mode, or a live view of the element in
       * field-builder mode.
       */
      @Override
      public final AppInfoOrBuilder getLibInfosOrBuilder(
          int index) {
        if (libInfosBuilder_ == null) {
          return libInfos_.get(index);  } else {
          return libInfosBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public final List<? extends AppInfoOrBuilder>
           getLibInfosOrBuilderList() {
        if (libInfosBuilder_ != null) {
          return libInfosBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(libInfos_);
        }
      }

      /**
       * Appends a new element seeded from the default AppInfo and returns its builder for in-place
       * editing.
       */
      public final AppInfo.Builder addLibInfosBuilder() {
        return getLibInfosFieldBuilder().addBuilder(
            AppInfo.getDefaultInstance());
      }

      public final AppInfo.Builder addLibInfosBuilder(
          int index) {
        return getLibInfosFieldBuilder().addBuilder(
            index, AppInfo.getDefaultInstance());
      }

      public final List<AppInfo.Builder>
           getLibInfosBuilderList() {
        return getLibInfosFieldBuilder().getBuilderList();
      }
      /**
       * Bit 2 is passed on so the field builder knows whether libInfos_ is already a private copy
       * it may change, or one it must copy first.
       */
      private RepeatedFieldBuilder<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder>
          getLibInfosFieldBuilder() {
        if (libInfosBuilder_ == null) {
          libInfosBuilder_ = new RepeatedFieldBuilder<
              AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                  libInfos_,
                  ((bitField0_ & 2) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulled so every later access takes the libInfosBuilder_ path; libInfos_ must not be
          // read again here.
          libInfos_ = null;
        }
        return libInfosBuilder_;
      }

      /**
       * Same copy-on-first-write rule as ensureLibInfosIsMutable, tracked by bit 4.
       */
      private void ensurePluginsIsMutable() {
        if (!((bitField0_ & 4) != 0)) {
          plugins_ = new ArrayList<AppInfo>(plugins_);
          bitField0_ |= 4;
         }
      }

      @Override
      public final List<AppInfo> getPluginsList() {
        if (pluginsBuilder_ == null) {
          return Collections.unmodifiableList(plugins_);
        } else {
          return pluginsBuilder_.getMessageList();
        }
      }

      @Override
      public final int getPluginsCount() {
        if (pluginsBuilder_ == null) {
          return plugins_.size();
        } else {
          return pluginsBuilder_.getCount();
        }
      }

      @Override
      public final AppInfo getPlugins(int index) {
        if (pluginsBuilder_ == null) {
          return plugins_.get(index);
        } else {
          return pluginsBuilder_.getMessage(index);
        }
      }

      public final Builder setPlugins(
          int index, AppInfo value) {
        if (pluginsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePluginsIsMutable();
          plugins_.set(index, value);
          onChanged();
        } else {
          pluginsBuilder_.setMessage(index, value);
        }
        return this;
      }

      public final Builder setPlugins(
          int index, AppInfo.Builder builderForValue) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.set(index, builderForValue.build());
          onChanged();
        } else {
          pluginsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addPlugins(AppInfo value) {
        if (pluginsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePluginsIsMutable();
          plugins_.add(value);
          onChanged();
        } else {
          pluginsBuilder_.addMessage(value);
        }
        return this;
      }

      public final Builder addPlugins(
          int index, AppInfo value) {
        if (pluginsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePluginsIsMutable();
          plugins_.add(index, value);
          onChanged();
        } else {
          pluginsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public final Builder addPlugins(
          AppInfo.Builder builderForValue) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.add(builderForValue.build());
          onChanged();
        } else {
          pluginsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder addPlugins(
          int index, AppInfo.Builder builderForValue) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.add(index, builderForValue.build());
          onChanged();
        } else {
          pluginsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addAllPlugins(
          Iterable<? extends AppInfo> values) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          MessageBase.BuilderBase.addAll(
              values, plugins_);
          onChanged();
        } else {
          pluginsBuilder_.addAllMessages(values);
        }
        return this;
      }

      public final Builder clearPlugins() {
        if (pluginsBuilder_ == null) {
          plugins_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~4);
          onChanged();
        } else {
          pluginsBuilder_.clear();
        }
        return this;
      }

      public final Builder removePlugins(int index) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.remove(index);
          onChanged();
        } else {
          pluginsBuilder_.remove(index);
        }
        return this;
      }

      public final AppInfo.Builder getPluginsBuilder(
          int index) {
        return getPluginsFieldBuilder().getBuilder(index);
      }

      @Override
      public final AppInfoOrBuilder getPluginsOrBuilder(
          int index) {
        if (pluginsBuilder_ == null) {
          return plugins_.get(index);  } else {
          return pluginsBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public final List<? extends AppInfoOrBuilder>
           getPluginsOrBuilderList() {
        if (pluginsBuilder_ != null) {
          return pluginsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(plugins_);
        }
      }

      public final AppInfo.Builder addPluginsBuilder() {
        return getPluginsFieldBuilder().addBuilder(
            AppInfo.getDefaultInstance());
      }

      public final AppInfo.Builder addPluginsBuilder(
          int index) {
        return getPluginsFieldBuilder().addBuilder(
            index, AppInfo.getDefaultInstance());
      }

      public final List<AppInfo.Builder>
           getPluginsBuilderList() {
        return getPluginsFieldBuilder().getBuilderList();
      }
      /**
       * Same handover as getLibInfosFieldBuilder, with bit 4 as the ownership flag.
       */
      private RepeatedFieldBuilder<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder>
          getPluginsFieldBuilder() {
        if (pluginsBuilder_ == null) {
          pluginsBuilder_ = new RepeatedFieldBuilder<
              AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                  plugins_,
                  ((bitField0_ & 4) != 0),
                  getParentForChildren(),
                  isClean());
          plugins_ = null;
        }
        return pluginsBuilder_;
      }

      /**
       * Same copy-on-first-write rule for attachments, tracked by bit 8.
       */
      private void ensureAttachesIsMutable() {
        if (!((bitField0_ & 8) != 0)) {
          attaches_ = new ArrayList<Attachment>(attaches_);
          bitField0_ |= 8;
         }
      }

      @Override
      public final List<Attachment> getAttachesList() {
        if (attachesBuilder_ == null) {
          return Collections.unmodifiableList(attaches_);
        } else {
          return attachesBuilder_.getMessageList();
        }
      }

      @Override
      public final int getAttachesCount() {
        if (attachesBuilder_ == null) {
          return attaches_.size();
        } else {
          return attachesBuilder_.getCount();
        }
      }

      @Override
      public final Attachment getAttaches(int index) {
        if (attachesBuilder_ == null) {
          return attaches_.get(index);
        } else {
          return attachesBuilder_.getMessage(index);
        }
      }

      public final Builder setAttaches(
          int index, Attachment value) {
        if (attachesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttachesIsMutable();
          attaches_.set(index, value);
          onChanged();
        } else {
          attachesBuilder_.setMessage(index, value);
        }
        return this;
      }

      public final Builder setAttaches(
          int index, Attachment.Builder builderForValue) {
        if (attachesBuilder_ == null) {
          ensureAttachesIsMutable();
          attaches_.set(index, builderForValue.build());
          onChanged();
        } else {
          attachesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addAttaches(Attachment value) {
        if (attachesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttachesIsMutable();
          attaches_.add(value);
          onChanged();
        } else {
          attachesBuilder_.addMessage(value);
        }
        return this;
      }

      public final Builder addAttaches(
          int index, Attachment value) {
        if (attachesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttachesIsMutable();
          attaches_.add(index, value);
          onChanged();
        } else {
          attachesBuilder_.addMessage(index, value);
        }
        return this;
      }

      public final Builder addAttaches(
          Attachment.Builder builderForValue) {
        if (attachesBuilder_ == null) {
          ensureAttachesIsMutable();
          attaches_.add(builderForValue.build());
          onChanged();
        } else {
          attachesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
    }

    /**
     * Fields of the built message; the builder above keeps its own copies.
     */
    private AppSession session_;

    private int crashCount_;

    /**
     * Volatile because the getters may swap the cached String or ByteBlob after construction, and
     * another thread must see a complete object.
     */
    private volatile Object userid_;

    private volatile Object deviceId_;

    private AppInfo appInfo_;

    private List<AppInfo> libInfos_;

    private List<AppInfo> plugins_;

    private List<Attachment> attaches_;

  }

}
