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
import com.tencent.crashSight.proguard.cc;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.h;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.q;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Container for the UserInfoPackage message type, its static descriptor and its field accessor
 * table; the interfaces declare read accessors for the nested message types it refers to.
 */
public final class SightPkg {
  private static final t.a
    internal_static_SightPkg_UserInfoPackage_descriptor;
  private static final
    am.f
      internal_static_SightPkg_UserInfoPackage_fieldAccessorTable;

  /**
   * Read accessors for AttachUpTime; each text field has a String getter and a paired bytes
   * getter.
   */
  public interface AttachUpTimeOrBuilder
      extends bl {

    int getType();

    int getRetCode();

    String getRetMsg();
    n
        getRetMsgBytes();

    long getAttachSize();

    long getZipAttachSize();

    String getNetworkType();
    n
        getNetworkTypeBytes();

    long getTotalTime();

    long getCopyTime();

    long getZipTime();

    long getUploadTime();

    long getDeleteTime();

    String getExpUid();
    n
        getExpUidBytes();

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
   * Read accessors for SummaryInfo, the element type of UserInfoPackage field 4.
   */
  public interface SummaryInfoOrBuilder extends
      bl {

    long getStartTime();

    int getStartType();

    String getUserId();
    n
        getUserIdBytes();

    String getProceName();
    n
        getProceNameBytes();

    String getSessionId();
    n
        getSessionIdBytes();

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

    String getGatewayIp();
    n
        getGatewayIpBytes();

    boolean getColdStart();
  }
  /**
   * Message with fields 1 to 6; scalar and text fields left at their default (0 or empty) are not
   * written by writeTo.
   */
  public static final class UserInfoPackage extends
      am implements
      UserInfoPackageOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use UserInfoPackage.newBuilder() to construct.
    private UserInfoPackage(am.a<?> builder) {
      super(builder);
    }
    /**
     * Starts every field at its empty default so getters never return null; both lists begin as
     * the shared immutable empty list.
     */
    private UserInfoPackage() {
      type_ = 0;
      proceName_ = "";
      deviceId_ = "";
      list_ = Collections.emptyList();
      upTimeList_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        am.g unused) {
      return new UserInfoPackage();
    }

    @Override
    public final cp
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message from the input; a null extensionRegistry is rejected with
     * NullPointerException before anything is read.
     */
    private UserInfoPackage(
        o input,
        aa extensionRegistry)
        throws ap {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 tracks list_, 0x2 tracks valueMap_ and 0x4 tracks upTimeList_; each bit makes sure
      // a fresh mutable container is created only on the first occurrence of its field.
      int mutable_bitField0_ = 0;
      cp.a unknownFields =
          cp.a();
      try {
        boolean done = false;
        // A tag of 0 marks the end of the input.
        while (!done) {
          int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are kept in unknownFields; a false result ends the loop the same
              // way tag 0 does.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags are the field number shifted left by 3, or'd with the wire type: 8 = 1<<3|0
            // (field 1, varint), 18 = 2<<3|2 (field 2, length-delimited).
            case 8: {

              type_ = input.f();
              break;
            }
            case 18: {
              n bs = input.k();

              // Keeps the undecoded form; getProceName converts it to a String on first call and
              // caches the result.
              proceName_ = bs;
              break;
            }
            case 26: {
              n bs = input.k();

              deviceId_ = bs;
              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                list_ = new ArrayList<SummaryInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Each occurrence of tag 34 appends one element, so the list keeps wire order.
              list_.add(input.a(SummaryInfo.parser(), extensionRegistry));
              break;
            }
            case 42: {
              if (!(((mutable_bitField0_ & 0x00000002) != 0))) {
                valueMap_ = ba.b(ValueMapDefaults.stringEntryDefaults);
                mutable_bitField0_ |= 0x00000002;
              }
              ay<String, String>
              valueMap = input.a(
                  ValueMapDefaults.stringEntryDefaults.getParserForType(), extensionRegistry);
              // A key that appears twice is overwritten, so the last entry for that key wins.
              valueMap_.b().put(
                  valueMap.a(), valueMap.b());
              break;
            }
            case 50: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                upTimeList_ = new ArrayList<AttachUpTime>();
                mutable_bitField0_ |= 0x00000004;
              }
              upTimeList_.add(
                  input.a(AttachUpTime.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (ap e) {
        throw e.a(this);
      } catch (IOException e) {
        // Wraps I/O failures so callers only ever see ap from this constructor.
        throw new ap(
            e).a(this);
      } finally {
        // The finally block also runs after a failed parse, so any list created here is made
        // read-only even for a partial message.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          list_ = Collections.unmodifiableList(list_);
        }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          upTimeList_ = Collections.unmodifiableList(upTimeList_);
        }
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final t.a
    getDescriptor() {
      return SightPkg.internal_static_SightPkg_UserInfoPackage_descriptor;
    }

    /**
     * Only field 5 is a map; any other number is a programming error and throws.
     */
    @Override
    protected ba internalGetMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetValueMap();
        default:
          throw new RuntimeException(
              new StringBuilder("Invalid map field number: ").append(number)
                  .toString());
      }
    }
    @Override
    protected am.f
    internalGetFieldAccessorTable() {
      return SightPkg.internal_static_SightPkg_UserInfoPackage_fieldAccessorTable
          .a(
              UserInfoPackage.class, Builder.class);
    }

    static final class ValueMapDefaults {
      static final
      ay<String, String> stringEntryDefaults =
          ay.a(
              SightPkg.internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor,
              cw.a.STRING,
              "",
              cw.a.STRING,
              "");
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getType() {
      return type_;
    }

    public static final int PROCENAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the bytes form; both getters swap in the form they produce, and
     * either form gives the same value, so concurrent callers at most repeat the conversion.
     */
    private volatile Object proceName_;
    public String getProceName() {
      Object ref = proceName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
            (n) ref;
        String s = bs.e();
        proceName_ = s;
        return s;
      }
    }
    public n
        getProceNameBytes() {
      Object ref = proceName_;
      if (ref instanceof String) {
        n b =
            n.a(
                (String) ref);
        proceName_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    public static final int DEVICEID_FIELD_NUMBER = 3;
    private volatile Object deviceId_;
    public String getDeviceId() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
            (n) ref;
        String s = bs.e();
        deviceId_ = s;
        return s;
      }
    }
    public n
        getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        n b =
            n.a(
                (String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    public static final int LIST_FIELD_NUMBER = 4;
    private List<SummaryInfo> list_;
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public List<SummaryInfo> getListList() {
      return list_;
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public List<? extends SummaryInfoOrBuilder>
    getListOrBuilderList() {
      return list_;
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public int getListCount() {
      return list_.size();
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public SummaryInfo getList(int index) {
      return list_.get(index);
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public SummaryInfoOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }

    public static final int VALUEMAP_FIELD_NUMBER = 5;
    private ba<
        String, String> valueMap_;
    /**
     * valueMap_ stays null when field 5 never occurred; readers then get a map built from the
     * entry defaults rather than null.
     */
    private ba<String, String>
    internalGetValueMap() {
      if (valueMap_ == null) {
        return ba.a(
            ValueMapDefaults.stringEntryDefaults);
      }
      return valueMap_;
    }

    public int getValueMapCount() {
      return internalGetValueMap().a().size();
    }

    /**
     * Null keys are rejected with NullPointerException rather than answered with false.
     */
    public boolean containsValueMap(
        String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return internalGetValueMap().a().containsKey(
          key);
    }
    /**
     * Use {@link #getValueMapMap()} instead.
     */
    @Deprecated
    public Map<String, String> getValueMap() {
      return getValueMapMap();
    }

    public Map<String, String> getValueMapMap() {
      return internalGetValueMap().a();
    }

    public String getValueMapOrDefault(
        String key,
        String defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, String> map =
          internalGetValueMap().a();
      // The key's presence, not a null value, decides whether defaultValue is returned.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getValueMapOrThrow(
        String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, String> map =
          internalGetValueMap().a();
      // An absent key throws IllegalArgumentException instead of returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int UPTIMELIST_FIELD_NUMBER = 6;
    private List<AttachUpTime> upTimeList_;
    public List<AttachUpTime> getUpTimeListList() {
      return upTimeList_;
    }
    public List<? extends AttachUpTimeOrBuilder>
    getUpTimeListOrBuilderList() {
      return upTimeList_;
    }
    public int getUpTimeListCount() {
      return upTimeList_.size();
    }
    public AttachUpTime getUpTimeList(int index) {
      return upTimeList_.get(index);
    }
    public AttachUpTimeOrBuilder getUpTimeListOrBuilder(
        int index) {
      return upTimeList_.get(index);
    }

    /**
     * -1 means not yet computed, 0 false, 1 true; nothing here can set 0, so the result is always
     * true.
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
     * Writes fields in ascending number order, then the unknown fields; the skip conditions must
     * match those in getSerializedSize or the size will disagree with the bytes written.
     */
    @Override
    public void writeTo(q output)
        throws IOException {
      if (type_ != 0) {
        output.b(1, type_);
      }
      // getProceNameBytes caches the bytes form in proceName_, so writeString receives bytes and
      // does not encode the text again.
      if (!getProceNameBytes().c()) {
        am.writeString(output, 2, proceName_);
      }
      if (!getDeviceIdBytes().c()) {
        am.writeString(output, 3, deviceId_);
      }
      for (int i = 0; i < list_.size(); i++) {
        output.a(4, list_.get(i));
      }
      am.serializeStringMapTo(
          output,
          internalGetValueMap(),
          ValueMapDefaults.stringEntryDefaults,
          5);
      for (int i = 0; i < upTimeList_.size(); i++) {
        output.a(6, upTimeList_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call; the message cannot change after that, so the cached
     * size stays valid.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (type_ != 0) {
        size += q
            .d(1, type_);
      }
      if (!getProceNameBytes().c()) {
        size += am.computeStringSize(2, proceName_);
      }
      if (!getDeviceIdBytes().c()) {
        size += am.computeStringSize(3, deviceId_);
      }
      for (int i = 0; i < list_.size(); i++) {
        size += q
            .c(4, list_.get(i));
      }
      for (Map.Entry<String, String> entry
          : internalGetValueMap().a().entrySet()) {
        // Each map entry is sized as a separate entry message holding key and value, which is how
        // field 5 is written.
        size += q
            .c(5, ((ay.a) ((ay.a) ValueMapDefaults.stringEntryDefaults
            .newBuilderForType())
            .a(entry.getKey()))
            .b(entry.getValue())
            .build());
      }
      for (int i = 0; i < upTimeList_.size(); i++) {
        size += q
            .c(6, upTimeList_.get(i));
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
      // Objects of other types fall through to the superclass comparison.
      if (!(obj instanceof UserInfoPackage)) {
        return super.equals(obj);
      }
      UserInfoPackage other = (UserInfoPackage) obj;

      if (getType()
          != other.getType()) {
        return false;
      }
      // Text fields are compared as decoded Strings, so a String form and a bytes form of the same
      // text compare equal.
      if (!getProceName()
          .equals(other.getProceName())) {
        return false;
      }
      if (!getDeviceId()
          .equals(other.getDeviceId())) {
        return false;
      }
      if (!getListList()
          .equals(other.getListList())) {
        return false;
      }
      if (!internalGetValueMap().equals(
          other.internalGetValueMap())) {
        return false;
      }
      if (!getUpTimeListList()
          .equals(other.getUpTimeListList())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not computed; a hash that really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + PROCENAME_FIELD_NUMBER;
      hash = (53 * hash) + getProceName().hashCode();
      hash = (37 * hash) + DEVICEID_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceId().hashCode();
      // Repeated and map fields are mixed in only when non-empty, and scalar fields always are;
      // equal messages therefore still hash equally.
      if (getListCount() > 0) {
        hash = (37 * hash) + LIST_FIELD_NUMBER;
        hash = (53 * hash) + getListList().hashCode();
      }
      if (!internalGetValueMap().a().isEmpty()) {
        hash = (37 * hash) + VALUEMAP_FIELD_NUMBER;
        hash = (53 * hash) + internalGetValueMap().hashCode();
      }
      if (getUpTimeListCount() > 0) {
        hash = (37 * hash) + UPTIMELIST_FIELD_NUMBER;
        hash = (53 * hash) + getUpTimeListList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static UserInfoPackage parseFrom(
        ByteBuffer data)
        throws ap {
      return PARSER.a(data);
    }
    public static UserInfoPackage parseFrom(
        ByteBuffer data,
        aa extensionRegistry)
        throws ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(
        n data)
        throws ap {
      return PARSER.a(data);
    }
    public static UserInfoPackage parseFrom(
        n data,
        aa extensionRegistry)
        throws ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(byte[] data)
        throws ap {
      return PARSER.a(data);
    }
    public static UserInfoPackage parseFrom(
        byte[] data,
        aa extensionRegistry)
        throws ap {
      return PARSER.a(data, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(InputStream input)
        throws IOException {
      return am
          .parseWithIOException(PARSER, input);
    }
    public static UserInfoPackage parseFrom(
        InputStream input,
        aa extensionRegistry)
        throws IOException {
      return am
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static UserInfoPackage parseDelimitedFrom(InputStream input)
        throws IOException {
      return am
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static UserInfoPackage parseDelimitedFrom(
        InputStream input,
        aa extensionRegistry)
        throws IOException {
      return am
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(o input)
        throws IOException {
      return am
          .parseWithIOException(PARSER, input);
    }
    public static UserInfoPackage parseFrom(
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
      // DEFAULT_INSTANCE.toBuilder() always returns a plain new Builder, with no merge step.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserInfoPackage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        am.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of UserInfoPackage; buildPartial hands its list and map objects to the
     * message it builds.
     */
    public static final class Builder extends
        am.a implements
        UserInfoPackageOrBuilder {
      /**
       * Bit 0x1 means list_ is a mutable list owned by this builder; bit 0x4 means the same for
       * upTimeList_.
       */
      private int bitField0_;
      private int type_;
      private Object proceName_ = "";
      private Object deviceId_ = "";
      private List<SummaryInfo> list_ =
          Collections.emptyList();
      /**
       * Once created, listBuilder_ replaces list_ as the source of field 4; the same holds for
       * upTimeListBuilder_ and field 6.
       */
      private cc<SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder> listBuilder_;
      private ba<String, String> valueMap_;
      private List<AttachUpTime> upTimeList_ =
          Collections.emptyList();
      private cc<AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder> upTimeListBuilder_;

      public static final t.a
      getDescriptor() {
        return internal_static_SightPkg_UserInfoPackage_descriptor;
      }

      @Override
      protected ba internalGetMapField(
          int number) {
        switch (number) {
          case 5:
            return internalGetValueMap();
          default:
            throw new RuntimeException(
                new StringBuilder("Invalid map field number: ").append(number)
                    .toString());
        }
      }
      @Override
      protected ba internalGetMutableMapField(
          int number) {
        switch (number) {
          case 5:
            return internalGetMutableValueMap();
          default:
            throw new RuntimeException(
                new StringBuilder("Invalid map field number: ").append(number)
                    .toString());
        }
      }
      @Override
      protected am.f
      internalGetFieldAccessorTable() {
        return internal_static_SightPkg_UserInfoPackage_fieldAccessorTable
            .a(
                UserInfoPackage.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          am.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the flag is set, both nested list builders are created up front instead of on first
        // use.
        if (UserInfoPackage.alwaysUseFieldBuilders) {
          getListFieldBuilder();
          getUpTimeListFieldBuilder();
        }
      }
      @Override
      public Builder clear_2() {
        super.clear_2();
        type_ = 0;

        proceName_ = "";

        deviceId_ = "";

        // Without a nested builder the list is swapped for the shared empty list and its ownership
        // bit cleared, so the next change copies instead of mutating.
        if (listBuilder_ == null) {
          list_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          listBuilder_.e();
        }
        internalGetMutableValueMap().c();
        if (upTimeListBuilder_ == null) {
          upTimeList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          upTimeListBuilder_.e();
        }
        return this;
      }

      @Override
      public t.a
      getDescriptorForType() {
        return SightPkg.internal_static_SightPkg_UserInfoPackage_descriptor;
      }

      @Override
      public UserInfoPackage getDefaultInstanceForType_2() {
        return UserInfoPackage.getDefaultInstance();
      }

      /**
       * isInitialized always returns true here, so build never throws for missing fields.
       */
      @Override
      public UserInfoPackage build() {
        UserInfoPackage result =
            buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result);
        }
        return result;
      }

      @Override
      public UserInfoPackage buildPartial() {
        UserInfoPackage result =
            new UserInfoPackage(this);
        result.type_ = type_;
        result.proceName_ = proceName_;
        result.deviceId_ = deviceId_;
        // The list is made read-only and its bit cleared before being shared with result, so later
        // builder changes copy it instead of altering the built message.
        if (listBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            list_ = Collections.unmodifiableList(list_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.list_ = list_;
        } else {
          result.list_ = listBuilder_.f();
        }
        // The built message receives the builder's map object itself, or the default map when
        // field 5 was never set.
        result.valueMap_ =
            internalGetValueMap();
        result.valueMap_.h();
        if (upTimeListBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            upTimeList_ = Collections.unmodifiableList(upTimeList_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.upTimeList_ = upTimeList_;
        } else {
          result.upTimeList_ = upTimeListBuilder_.f();
        }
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
        // A UserInfoPackage is merged field by field; any other message type goes through the
        // generic superclass merge.
        if (other instanceof UserInfoPackage) {
          return mergeFrom((UserInfoPackage)other);
        } else {
          super.mergeFrom_14(other);
          return this;
        }
      }
    }

    /**
     * Created in the static initializer; newBuilder and getDefaultInstance both depend on it.
     */
    private static final UserInfoPackage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserInfoPackage();
    }

    public static UserInfoPackage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse runs the parsing constructor, so registry and exception rules come from there.
     */
    private static final bu<UserInfoPackage>
        PARSER = new h() {
          @Override
          public UserInfoPackage a(
              o input,
              aa extensionRegistry)
              throws ap {
            return new UserInfoPackage(input, extensionRegistry);
          }
        };

    public static bu<UserInfoPackage> parser() {
      return PARSER;
    }

    @Override
    public bu<UserInfoPackage> getParserForType() {
      return PARSER;
    }

    @Override
    public UserInfoPackage getDefaultInstanceForType_2() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public bi.a toBuilder_2() {
      return toBuilder();
    }

    @Override
    public bi.a newBuilderForType_2() {
      return newBuilderForType();
    }

    @Override
    public bg getDefaultInstanceForType() {
      return getDefaultInstanceForType_2();
    }

  }
}
