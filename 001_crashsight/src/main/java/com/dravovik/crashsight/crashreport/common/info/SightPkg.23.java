package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.bu;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.q;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SightPkg {

  private static final t.a
    internal_static_SightPkg_Attachment_descriptor;
  private static final
    am.f
      internal_static_SightPkg_Attachment_fieldAccessorTable;


  public interface AttachmentOrBuilder extends
      bl {

    int getType();


    String getFileName();

    n
        getFileNameBytes();

    n getData();
  }

  public  static final class Attachment extends
      am implements
      AttachmentOrBuilder {
    private static final long serialVersionUID = 0L;

    private Attachment(am.a<?> builder) {
      super(builder);
    }

    private Attachment() {
      fileName_ = "";
      data_ = n.a;
    }

    @Override
    protected Object newInstance(
        am.g unused) {
      return new Attachment();
    }

    @Override
    public final cp
    getUnknownFields() {
      return this.unknownFields;
    }

    private Attachment(
        o input,
        aa extensionRegistry)
        throws ap {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }

      cp.a unknownFields =
          cp.a();
      try {

        int done = 0;
        // Reads one tag per pass until tag 0, which marks the end of input, or until
        // parseUnknownField returns false.
        while (done == 0) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = 1;
              break;
            // Any tag other than 8, 18 or 26 is kept in unknownFields, so it is written back out
            // by writeTo rather than lost.
            default: {
              if (!parseUnknownField(
                  input, unknownFields,
                  extensionRegistry, tag)) {
                done = 1;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), so type_ is read as a varint.
            case 8: {

              type_ = input.f();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-delimited string.
            case 18: {
              String s = input.k();

              fileName_ = s;
              break;
            }
            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), length-delimited data.
            case 26: {

              data_ = input.l();
              break;
            }
          }
        }
      } catch (ap e) {
        throw e.a(this);
      } catch (IOException e) {
        // Any IOException is rethrown as ap, so parsing callers only see one exception type.
        throw new ap(
            e).a(this);
      } finally {
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final t.a
        getDescriptor() {
      return SightPkg.internal_static_SightPkg_Attachment_descriptor;
    }

    @Override
    protected am.f
        internalGetFieldAccessorTable() {
      return SightPkg.internal_static_SightPkg_Attachment_fieldAccessorTable
          .a(
              Attachment.class, Builder.class);
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;


    @Override
    public int getType() {
      return type_;
    }

    public static final int FILENAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the value returned by getFileNameBytes. Each getter converts on
     * demand and caches its result here, so the field may switch between the two forms.
     */
    private volatile Object fileName_;
    @Override
    public String getFileName() {
      Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
            (n) ref;
        String s = bs.e();
        fileName_ = s;
        return s;
      }
    }

    @Override
    public n
        getFileNameBytes() {
      Object ref = fileName_;
      if (ref instanceof String) {
        n b =
            n.a(
                (String) ref);
        fileName_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private n data_;

    @Override
    public n getData() {
      return data_;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields go out in ascending field-number order. A field holding its default (0 or empty) is
     * not written at all, so reading it back gives the same default.
     */
    @Override
    public void writeTo(q output)
        throws IOException {
      if (type_ != 0) {
        output.b(1, type_);
      }
      // This test must stay identical to the one in getSerializedSize, or the computed size will
      // not match the bytes written.
      if (!getFileNameBytes().c()) {
        writeString(output, 2, fileName_);
      }
      if (!data_.c()) {
        output.a(3, data_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The result is cached because the message
      // cannot change after it is built.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (type_ != 0) {
        size += q
          .d(1, type_);
      }
      if (!getFileNameBytes().c()) {
        size += computeStringSize(2, fileName_);
      }
      if (!data_.c()) {
        size += q
            .c(3, data_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any other type is handed to the superclass comparison.
      if (!(obj instanceof Attachment)) {
        return super.equals(obj);
      }
      Attachment other = (Attachment) obj;

      if (getType()
          != other.getType()) return false;
      if (!getFileName()
          .equals(other.getFileName())) return false;
      if (!getData()
          .equals(other.getData())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a message whose hash really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field mixes in its field number (times 37) and then its value (times 53). Unknown
      // fields are mixed in last (times 29). If a field is added, its line must follow the same
      // pattern.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getFileName().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getData().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Attachment parseFrom(
        ByteBuffer data)
        throws ap {
      return PARSER.a(data);
    }
    public static Attachment parseFrom(
        ByteBuffer data,
        aa extensionRegistry)
        throws ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static Attachment parseFrom(
        n data)
        throws ap {
      return PARSER.a(data);
    }
    public static Attachment parseFrom(
        n data,
        aa extensionRegistry)
        throws ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static Attachment parseFrom(byte[] data)
        throws ap {
      return PARSER.a(data);
    }
    public static Attachment parseFrom(
        byte[] data,
        aa extensionRegistry)
        throws ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static Attachment parseFrom(InputStream input)
        throws IOException {
      return am.parseWithIOException(PARSER, input);
    }
    public static Attachment parseFrom(
        InputStream input,
        aa extensionRegistry)
        throws IOException {
      return am
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Attachment parseDelimitedFrom(InputStream input)
        throws IOException {
      return am.parseDelimitedWithIOException(PARSER, input);
    }
    public static Attachment parseDelimitedFrom(
        InputStream input,
        aa extensionRegistry)
        throws IOException {
      return am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Attachment parseFrom(
        o input)
        throws IOException {
      return am
          .parseWithIOException(PARSER, input);
    }
    public static Attachment parseFrom(
        o input,
        aa extensionRegistry)
        throws IOException {
      return am
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Attachment prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a fresh builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        am.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        am.a implements
        AttachmentOrBuilder {
      public static final t.a
          getDescriptor() {
        return SightPkg.internal_static_SightPkg_Attachment_descriptor;
      }

      @Override
      protected am.f
          internalGetFieldAccessorTable() {
        return SightPkg.internal_static_SightPkg_Attachment_fieldAccessorTable
            .a(
                Attachment.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          am.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The if block is empty, so calling this has no effect.
       */
      private void maybeForceBuilderInitialization() {
        if (Attachment
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear_2() {
        super.clear_2();
        type_ = 0;

        fileName_ = "";

        data_ = n.a;

        return this;
      }

      @Override
      public t.a
          getDescriptorForType() {
        return SightPkg.internal_static_SightPkg_Attachment_descriptor;
      }

      @Override
      public Attachment getDefaultInstanceForType_2() {
        return Attachment.getDefaultInstance();
      }

      @Override
      public Attachment build() {
        // isInitialized is always true for this type, so build never throws here.
        Attachment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Attachment buildPartial() {
        // Copies the fields without any check. Later changes to this builder do not affect the
        // returned message.
        Attachment result = new Attachment(this);
        result.type_ = type_;
        result.fileName_ = fileName_;
        result.data_ = data_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone_3() {
        return (Builder) super.clone_3();
      }
      @Override
      public Builder setField_2(
          t.f field,
          Object value) {
        return (Builder) super.setField_2(field, value);
      }
      @Override
      public Builder clearField_2(
          t.f field) {
        return (Builder) super.clearField_2(field);
      }
      @Override
      public Builder clearOneof_2(
          t.j oneof) {
        return (Builder) super.clearOneof_2(oneof);
      }
      @Override
      public Builder setRepeatedField(
          t.f field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField_2(
          t.f field,
          Object value) {
        return (Builder) super.addRepeatedField_2(field, value);
      }
      @Override
      public Builder mergeFrom_14(bg other) {
        if (other instanceof Attachment) {
          return mergeFrom((Attachment)other);
        } else {
          super.mergeFrom_14(other);
          return this;
        }
      }

      /**
       * Only non-default values overwrite, so a merge can never reset a field back to 0 or empty.
       * Unknown fields are merged in either case.
       */
      public Builder mergeFrom(Attachment other) {
        if (other == Attachment.getDefaultInstance())
         return this;
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (!other.getFileName().isEmpty()) {
          fileName_ = other.fileName_;
          onChanged();
        }
        // This compares by identity with n.a, so an empty value that is a different object is
        // still copied.
        if (other.getData() != n.a) {
          setData(other.getData());
        }
        this.mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails partway, the finally block merges whatever was read before the exception
       * is rethrown. The builder then keeps those fields.
       */
      @Override
      public Builder mergeFrom_13(
          o input,
          aa extensionRegistry)
          throws IOException {
        Attachment parsedMessage = null;
        try {
          parsedMessage = PARSER.a(input, extensionRegistry);
        } catch (ap e) {
          parsedMessage = (Attachment) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int type_ ;

      @Override
      public int getType() {
        return type_;
      }

      public Builder setType(int value) {
        
        type_ = value;
        onChanged();
        return this;
      }

      public Builder clearType() {
        
        type_ = 0;
        onChanged();
        return this;
      }

      private Object fileName_ = "";

      @Override
      public String getFileName() {
        Object ref = fileName_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          fileName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public n
          getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
          n b = 
              n.a(
                  (String) ref);
          fileName_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      public Builder setFileName(
          String value) {
        // Fields may not hold null. The empty string is used for "unset".
        if (value == null) {
          throw new NullPointerException();
        }
        fileName_ = value;
        onChanged();
        return this;
      }

      public Builder clearFileName() {

        // Resets to the default instance's value, which is "".
        fileName_ = Attachment.getDefaultInstance().getFileName();
        onChanged();
        return this;
      }

      public Builder setFileNameBytes(
          n value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The value is checked by checkByteStringIsUtf8 before it is stored, so getFileName can decode
  // it later.
  Attachment.checkByteStringIsUtf8(value);

        fileName_ = value;
        onChanged();
        return this;
      }

      private n data_ = n.a;

      @Override
      public n getData() {
        return data_;
      }

      public Builder setData(n value) {
        // Fields may not hold null. Use clearData to return to the default.
        if (value == null) {
          throw new NullPointerException();
        }
        
        data_ = value;
        onChanged();
        return this;
      }

      public Builder clearData() {
        
        data_ = Attachment.getDefaultInstance().getData();
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields_2(
          final cp unknownFields) {
        return (Builder) super.setUnknownFields_2(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields_2(
          final cp unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      /**
       * The overrides from here down only route each inherited interface's method signature to the
       * single implementation above. Behaviour changes belong in those methods, not here.
       */
      @Override
      public final com.tencent.crashSight.proguard.f.a mergeUnknownFields(cp unknownFields) {
        return mergeUnknownFields_2(unknownFields);
      }

      @Override
      public final com.tencent.crashSight.proguard.f.a clear() {
        return clear_2();
      }

      @Override
      public final com.tencent.crashSight.proguard.f.a clearOneof(t.j oneof) {
        return clearOneof_2(oneof);
      }

      @Override
      public final bg.a mergeUnknownFields_3(cp unknownFields) {
        return mergeUnknownFields_2(unknownFields);
      }

      @Override
      public final bg.a setUnknownFields(cp unknownFields) {
        return setUnknownFields_2(unknownFields);
      }

      @Override
      public final bg.a addRepeatedField(t.f field, Object value) {
        return addRepeatedField_2(field, value);
      }

      @Override
      public final bg.a setRepeatedField_2(t.f field, int index, Object value) {
        return setRepeatedField(field, index, value);
      }

      @Override
      public final bg.a clearOneof_3(t.j oneof) {
        return clearOneof_2(oneof);
      }

      @Override
      public final bg.a clearField(t.f field) {
        return clearField_2(field);
      }

      @Override
      public final bg.a setField(t.f field, Object value) {
        return setField_2(field, value);
      }

      @Override
      public final bg.a mergeFrom_20(o input, aa extensionRegistry) throws IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @Override
      public final bg.a clone_4() {
        return clone_3();
      }

      @Override
      public final bg.a mergeFrom(bg other) {
        return mergeFrom_14(other);
      }

      @Override
      public final bg.a clear_3() {
        return clear_2();
      }

      @Override
      public final bi.a mergeFrom(o input, aa extensionRegistry) throws IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @Override
      public final bi.a clone_5() {
        return clone_3();
      }

      @Override
      public final bi buildPartial_2() {
        return buildPartial();
      }

      @Override
      public final bi build_2() {
        return build();
      }

      @Override
      public final bi.a clear_4() {
        return clear_2();
      }

      @Override
      public final bg getDefaultInstanceForType() {
        return getDefaultInstanceForType_2();
      }

      @Override
      public final com.tencent.crashSight.proguard.g.a mergeFrom_12(o input, aa extensionRegistry)
          throws IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @Override
      public final com.tencent.crashSight.proguard.g.a clone_2() {
        return clone_3();
      }

      @Override
      public final Object clone() throws CloneNotSupportedException {
        return clone_3();
      }
    }

    private static final Attachment DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Attachment();
    }

    public static Attachment getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse builds a new message through the parsing constructor. Messages are never reused.
     */
    private static final bu<Attachment>
        PARSER = new com.tencent.crashSight.proguard.h<Attachment>() {
      @Override
      public Attachment a(
          o input,
          aa extensionRegistry)
          throws ap {
        return new Attachment(input, extensionRegistry);
      }
    };

    public static bu<Attachment> parser() {
      return PARSER;
    }

    @Override
    public bu<Attachment> getParserForType() {
      return PARSER;
    }

    @Override
    public Attachment getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final bi.a toBuilder_2() {
      return toBuilder();
    }

    @Override
    public final bi.a newBuilderForType_2() {
      return newBuilderForType();
    }

    @Override
    public final bg getDefaultInstanceForType() {
      return getDefaultInstanceForType_2();
    }
  }


  /**
   * Protobuf type {@code SightPkg.ExceptionUpload}
   */
  public  static final class ExceptionUpload extends
      am implements
      ExceptionUploadOrBuilder {
    private static final long serialVersionUID = 0L;

    private ExceptionUpload(am.a<?> builder) {
      super(builder);
    }

    /**
     * The lists start as Collections.emptyList(), which cannot be added to, so they must be
     * replaced rather than appended to. The map fields, session_ and appInfo_ are left null.
     * crashTime_, crashCount_ and coldStart_ start at 0 or false.
     */
    private ExceptionUpload() {
      type_ = "";
      expName_ = "";
      expMessage_ = "";
      expAddr_ = "";
      crashThread_ = "";
      callStack_ = "";
      expuid_ = "";
      userid_ = "";
      deviceId_ = "";
      libInfos_ = Collections.emptyList();
      plugins_ = Collections.emptyList();
      attaches_ = Collections.emptyList();
      gatewayIp_ = "";
    }

    @Override
    protected Object newInstance(
        am.g unused) {
      return new ExceptionUpload();
    }

    @Override
    public final cp
    getUnknownFields() {
      return this.unknownFields;
    }

    // Default string-to-string entry of the allStacks map field.
    static final class AllStacksDefaultEntryHolder {
      /**
       * Created inside a nested holder class, so the entry is only built when the holder is first
       * used.
       */
      static final ay<String, String> defaultEntry =
          ay.a(
              SightPkg.internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
              cw.a.STRING,
              "",
              cw.a.STRING,
              "");
    }

    /**
     * Field numbers run from 1 to 21 and are written as the tag field numbers in the serialized
     * form. Changing one breaks reading data written before the change.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Like the other volatile Object string fields, this holds either a String or its other cached
     * form.
     */
    private volatile Object type_;
    public static final int CRASHTIME_FIELD_NUMBER = 2;
    private long crashTime_;
    public static final int EXPNAME_FIELD_NUMBER = 3;
    private volatile Object expName_;
    public static final int EXPMESSAGE_FIELD_NUMBER = 4;
    private volatile Object expMessage_;
    public static final int EXPADDR_FIELD_NUMBER = 5;
    private volatile Object expAddr_;
    public static final int CRASHTHREAD_FIELD_NUMBER = 6;
    private volatile Object crashThread_;
    public static final int CALLSTACK_FIELD_NUMBER = 7;
    private volatile Object callStack_;
    public static final int ALLSTACKS_FIELD_NUMBER = 8;
    private ba<String, String> allStacks_;
    public static final int EXPUID_FIELD_NUMBER = 9;
    private volatile Object expuid_;
    public static final int SESSION_FIELD_NUMBER = 10;
    private AppSession session_;
    public static final int CRASHCOUNT_FIELD_NUMBER = 11;
    private int crashCount_;
    public static final int USERID_FIELD_NUMBER = 12;
    private volatile Object userid_;
    public static final int DEVICEID_FIELD_NUMBER = 13;
    private volatile Object deviceId_;
    public static final int APPINFO_FIELD_NUMBER = 14;
    private AppInfo appInfo_;
    public static final int LIBINFOS_FIELD_NUMBER = 15;
    private List<AppInfo> libInfos_;
    public static final int PLUGINS_FIELD_NUMBER = 16;
    private List<AppInfo> plugins_;
    public static final int ATTACHES_FIELD_NUMBER = 17;
    private List<Attachment> attaches_;
    public static final int VALUEMAP_FIELD_NUMBER = 18;
    private ba<String, String> valueMap_;
    public static final int USERMAP_FIELD_NUMBER = 19;
    private ba<String, String> userMap_;
    public static final int GATEWAYIP_FIELD_NUMBER = 20;
    private volatile Object gatewayIp_;
    public static final int COLDSTART_FIELD_NUMBER = 21;
    private boolean coldStart_;

    /**
     * Same scheme as Attachment: -1 means unknown, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    private static final ExceptionUpload DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExceptionUpload();
    }

    /**
     * Each parse builds a new ExceptionUpload through its parsing constructor.
     */
    private static final bu<ExceptionUpload>
        PARSER = new com.tencent.crashSight.proguard.h<ExceptionUpload>() {
      @Override
      public ExceptionUpload a(
          o input,
          aa extensionRegistry)
          throws ap {
        return new ExceptionUpload(input, extensionRegistry);
      }
    };

  }

}
