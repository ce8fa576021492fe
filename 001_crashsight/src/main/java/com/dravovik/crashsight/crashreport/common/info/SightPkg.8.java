package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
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
import java.util.Map;

/**
 * Outer holder for the SightPkg message types and their static descriptors.
 */
public final class SightPkg {

  private static final t.a
    internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor;
  private static final t.a
    internal_static_SightPkg_UniPacket_descriptor;
  private static final
    am.f
      internal_static_SightPkg_UniPacket_fieldAccessorTable;

  /**
   * Read accessors shared by UniPacket and its builder. Strings come in both String and byte form.
   */
  public interface UniPacketOrBuilder extends bl {

    int getIVersion();

    String getEncodeName();

    n getEncodeNameBytes();

    int getIRequestId();

    String getSServantName();

    n getSServantNameBytes();

    String getSFuncName();

    n getSFuncNameBytes();

    boolean hasRequest();

    RequestPkg getRequest();

    RequestPkgOrBuilder getRequestOrBuilder();

    boolean hasResponse();

    ResponsePkg getResponse();

    ResponsePkgOrBuilder getResponseOrBuilder();
  }

  /**
   * Read accessors shared by ResponsePkg and its builder. The value map is string-to-string.
   */
  public interface ResponsePkgOrBuilder extends bl {

    long getResult();

    int getCmd();

    n getSBuffer();

    String getGatewayIp();

    n getGatewayIpBytes();

    long getServerTime();

    String getStatus();

    n getStatusBytes();

    String getQimei();

    n getQimeiBytes();

    int getValueMapCount();

    boolean containsValueMap(String key);

    @Deprecated
    Map<String, String> getValueMap();

    Map<String, String> getValueMapMap();

    String getValueMapOrDefault(String key, String defaultValue);

    String getValueMapOrThrow(String key);
  }

  /**
   * Request message. Its string fields follow the lazy String/byte-form scheme noted on its
   * builder.
   */
  public static final class RequestPkg extends
      am implements
      RequestPkgOrBuilder {
    /**
     * Each field holds a String or its byte form, whichever was produced last. The field is
     * volatile so a form cached by one thread is visible to others.
     */
    private volatile Object mac_;
    private volatile Object androidId_;
    private volatile Object networkType_;
    private volatile Object idfv_;
    private volatile Object userSetDeviceId_;
    private volatile Object cachedUuid_;
    private volatile Object currentVersionUuid_;

    public static final class Builder extends
        am.a implements
        RequestPkgOrBuilder {
      // String fields hold either a String or its byte form and are converted lazily.
      private Object mac_ = "";
      private Object androidId_ = "";
      private Object networkType_ = "";
      private Object idfv_ = "";
      private Object userSetDeviceId_ = "";
      private Object cachedUuid_ = "";
      private Object currentVersionUuid_ = "";

      /**
       * Null is rejected and the bytes must pass the UTF-8 check before they are stored. The byte
       * form is decoded only when a String is asked for.
       */
      public final Builder setMacBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        mac_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getAndroidId() {
        Object ref = androidId_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          androidId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final n
          getAndroidIdBytes() {
        Object ref = androidId_;
        if (ref instanceof String) {
          n b =
              n.a((String) ref);
          androidId_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      /**
       * Null is rejected. The String is stored as given and encoded only when the byte form is
       * requested.
       */
      public final Builder setAndroidId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        androidId_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value instead of a literal, so a cleared field always
       * equals the default.
       */
      public final Builder clearAndroidId() {

        androidId_ = RequestPkg.getDefaultInstance().getAndroidId();
        onChanged();
        return this;
      }

      /**
       * Same checks as setMacBytes: non-null and valid UTF-8 before storing.
       */
      public final Builder setAndroidIdBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        androidId_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getNetworkType() {
        Object ref = networkType_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          networkType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final n
          getNetworkTypeBytes() {
        Object ref = networkType_;
        if (ref instanceof String) {
          n b =
              n.a((String) ref);
          networkType_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      public final Builder setNetworkType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        networkType_ = value;
        onChanged();
        return this;
      }

      public final Builder clearNetworkType() {

        networkType_ = RequestPkg.getDefaultInstance().getNetworkType();
        onChanged();
        return this;
      }

      public final Builder setNetworkTypeBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        networkType_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getIdfv() {
        Object ref = idfv_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          idfv_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final n
          getIdfvBytes() {
        Object ref = idfv_;
        if (ref instanceof String) {
          n b =
              n.a((String) ref);
          idfv_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      public final Builder setIdfv(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        idfv_ = value;
        onChanged();
        return this;
      }

      public final Builder clearIdfv() {

        idfv_ = RequestPkg.getDefaultInstance().getIdfv();
        onChanged();
        return this;
      }

      public final Builder setIdfvBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        idfv_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getUserSetDeviceId() {
        Object ref = userSetDeviceId_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          userSetDeviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final n
          getUserSetDeviceIdBytes() {
        Object ref = userSetDeviceId_;
        if (ref instanceof String) {
          n b =
              n.a((String) ref);
          userSetDeviceId_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      public final Builder setUserSetDeviceId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        userSetDeviceId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearUserSetDeviceId() {

        userSetDeviceId_ = RequestPkg.getDefaultInstance().getUserSetDeviceId();
        onChanged();
        return this;
      }

      public final Builder setUserSetDeviceIdBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        userSetDeviceId_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getCachedUuid() {
        Object ref = cachedUuid_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          cachedUuid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final n
          getCachedUuidBytes() {
        Object ref = cachedUuid_;
        if (ref instanceof String) {
          n b =
              n.a((String) ref);
          cachedUuid_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      public final Builder setCachedUuid(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        cachedUuid_ = value;
        onChanged();
        return this;
      }

      public final Builder clearCachedUuid() {

        cachedUuid_ = RequestPkg.getDefaultInstance().getCachedUuid();
        onChanged();
        return this;
      }

      public final Builder setCachedUuidBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        cachedUuid_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getCurrentVersionUuid() {
        Object ref = currentVersionUuid_;
        if (!(ref instanceof String)) {
          n bs =
              (n) ref;
          String s = bs.e();
          currentVersionUuid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final n
          getCurrentVersionUuidBytes() {
        Object ref = currentVersionUuid_;
        if (ref instanceof String) {
          n b =
              n.a((String) ref);
          currentVersionUuid_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }

      public final Builder setCurrentVersionUuid(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        currentVersionUuid_ = value;
        onChanged();
        return this;
      }

      public final Builder clearCurrentVersionUuid() {

        currentVersionUuid_ = RequestPkg.getDefaultInstance().getCurrentVersionUuid();
        onChanged();
        return this;
      }

      public final Builder setCurrentVersionUuidBytes(
          n value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        currentVersionUuid_ = value;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields_2(
          cp unknownFields) {
        return (Builder) super.setUnknownFields_2(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields_2(
          cp unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      // Bridges from the base builder types to the typed implementations.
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
      public final com.tencent.crashSight.proguard.g.a mergeFrom_12(o input, aa extensionRegistry) throws IOException {
        return mergeFrom_13(input, extensionRegistry);
      }

      @Override
      public final com.tencent.crashSight.proguard.g.a clone_2() {
        return clone_3();
      }

      @Override
      public final Object clone()
          throws CloneNotSupportedException {
        return clone_3();
      }
    }

    // Default entry of the string-to-string "ReservedEntry" map.
    static final class ReservedDefaultEntryHolder {
      static final ay<String, String> defaultEntry =
          ay.a(
              SightPkg.internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
              cw.a.STRING,
              "",
              cw.a.STRING,
              "");
    }
  }

  /**
   * <pre>
   * uni packet
   * </pre>
   *
   * Protobuf type {@code SightPkg.UniPacket}
   */
  public static final class UniPacket extends
      am implements
      UniPacketOrBuilder {
  private static final long serialVersionUID = 0L;
    private UniPacket(am.a<?> builder) {
      super(builder);
    }
    /**
     * Strings start as "" so the getters never meet null. Ints stay 0 and messages stay null,
     * which the has-methods read as unset.
     */
    private UniPacket() {
      encodeName_ = "";
      sServantName_ = "";
      sFuncName_ = "";
    }

    @Override
    protected final Object newInstance(
        am.g unused) {
      return new UniPacket();
    }

    @Override
    public final cp getUnknownFields() {
      return this.unknownFields;
    }
  /**
   * Parsing constructor behind PARSER. It reads fields until a 0 tag or an unknown field stops it,
   * and keeps the last value of repeated scalar fields.
   */
  private UniPacket(
      o input,
      aa extensionRegistry)
      throws ap {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      cp.a unknownFieldsBuilder =
          cp.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is field
          // 2 length-delimited, 24 is field 3 as a varint, and 58 is field 7 length-delimited. A
          // known field arriving with a different wire type yields another tag and falls to the
          // default branch.
          switch (tag) {
            // A tag of 0 ends the loop; no valid field has number 0.
            case 0:
              done = true;
              break;
            case 8: {

              iVersion_ = input.f();
              break;
            }
            case 18: {
              String s = input.k();

              encodeName_ = s;
              break;
            }
            case 24: {

              iRequestId_ = input.f();
              break;
            }
            case 34: {
              String s = input.k();

              sServantName_ = s;
              break;
            }
            case 42: {
              String s = input.k();

              sFuncName_ = s;
              break;
            }
            // When field 6 appears more than once, the new value is merged into the earlier one
            // rather than replacing it, as the wire format requires for message fields.
            case 50: {
              RequestPkg.Builder subBuilder = null;
              if (request_ != null) {
                subBuilder = request_.toBuilder();
              }
              request_ = input.a(RequestPkg.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(request_);
                request_ = subBuilder.buildPartial();
              }

              break;
            }
            // Same merge rule as field 6: a repeated field 7 is merged into the response already
            // read.
            case 58: {
              ResponsePkg.Builder subBuilder = null;
              if (response_ != null) {
                subBuilder = response_.toBuilder();
              }
              response_ = input.a(ResponsePkg.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(response_);
                response_ = subBuilder.buildPartial();
              }

              break;
            }
            // Unrecognised tags go to parseUnknownField so they are kept and written back out by
            // writeTo. When it returns false, parsing stops.
            default: {
              if (!parseUnknownField(
                  input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (ap e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new ap(
            e).a(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.a();
        makeExtensionsImmutable();
      }
    }
    /**
     * One descriptor shared by every UniPacket instance.
     */
    public static final t.a
        getDescriptor() {
      return SightPkg.internal_static_SightPkg_UniPacket_descriptor;
    }

    @Override
    protected final am.f
        internalGetFieldAccessorTable() {
      return SightPkg.internal_static_SightPkg_UniPacket_fieldAccessorTable
          .a(
              UniPacket.class, Builder.class);
    }

  /**
   * Field numbers match the tags in the parsing constructor: field 1 as a varint is (1 << 3) | 0 =
   * 8.
   */
  public static final int IVERSION_FIELD_NUMBER = 1;
  private int iVersion_;
    /**
     * <pre>
     * uni版本号
     * </pre>
     */
    @Override
    public final int getIVersion() {
      return iVersion_;
    }

  public static final int ENCODENAME_FIELD_NUMBER = 2;
  private volatile Object encodeName_;
    /**
     * <pre>
     * 参数编码解码类型
     * </pre>
     */
    @Override
    public final String getEncodeName() {
      // Decodes the byte form once and stores the String back, so later calls return it without
      // decoding.
      Object ref = encodeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
            (n) ref;
        String s = bs.e();
        encodeName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 参数编码解码类型
     * </pre>
     */
    @Override
    public final n
        getEncodeNameBytes() {
      // Encodes the String once and stores the bytes back, so the field holds whichever form was
      // last requested.
      Object ref = encodeName_;
      if (ref instanceof String) {
        n b =
            n.a((String) ref);
        encodeName_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

  public static final int IREQUESTID_FIELD_NUMBER = 3;
  private int iRequestId_;
    /**
     * <pre>
     * 请求id
     * </pre>
     */
    @Override
    public final int getIRequestId() {
      return iRequestId_;
    }

  public static final int SSERVANTNAME_FIELD_NUMBER = 4;
  private volatile Object sServantName_;
    /**
     * <pre>
     * servant对象名称
     * </pre>
     */
    @Override
    public final String getSServantName() {
      Object ref = sServantName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
            (n) ref;
        String s = bs.e();
        sServantName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * servant对象名称
     * </pre>
     */
    @Override
    public final n
        getSServantNameBytes() {
      Object ref = sServantName_;
      if (ref instanceof String) {
        n b =
            n.a((String) ref);
        sServantName_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

  public static final int SFUNCNAME_FIELD_NUMBER = 5;
  private volatile Object sFuncName_;
    /**
     * <pre>
     * 接口名
     * </pre>
     */
    @Override
    public final String getSFuncName() {
      Object ref = sFuncName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
            (n) ref;
        String s = bs.e();
        sFuncName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 接口名
     * </pre>
     */
    @Override
    public final n
        getSFuncNameBytes() {
      Object ref = sFuncName_;
      if (ref instanceof String) {
        n b =
            n.a((String) ref);
        sFuncName_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

  /**
   * Field 6 is length-delimited: (6 << 3) | 2 = 50, the tag read in the parsing constructor.
   */
  public static final int REQUEST_FIELD_NUMBER = 6;
  private RequestPkg request_;
    /**
     * <pre>
     * 请求参数
     * </pre>
     */
    @Override
    public final boolean hasRequest() {
      return request_ != null;
    }
    /**
     * <pre>
     * 请求参数
     * </pre>
     */
    @Override
    public final RequestPkg getRequest() {
      // Never returns null: when field 6 is unset the default instance comes back, so use
      // hasRequest to tell the two cases apart.
      return request_ == null ? RequestPkg.getDefaultInstance() : request_;
    }
    /**
     * <pre>
     * 请求参数
     * </pre>
     */
    @Override
    public final RequestPkgOrBuilder getRequestOrBuilder() {
      return getRequest();
    }

  /**
   * Field 7 is length-delimited: (7 << 3) | 2 = 58, the tag read in the parsing constructor.
   */
  public static final int RESPONSE_FIELD_NUMBER = 7;
  private ResponsePkg response_;
    /**
     * <pre>
     * 返回参数
     * </pre>
     */
    @Override
    public final boolean hasResponse() {
      return response_ != null;
    }
    /**
     * <pre>
     * 返回参数
     * </pre>
     */
    @Override
    public final ResponsePkg getResponse() {
      // Never returns null: when field 7 is unset the default instance comes back, so use
      // hasResponse to tell the two cases apart.
      return response_ == null ? ResponsePkg.getDefaultInstance() : response_;
    }
    /**
     * <pre>
     * 返回参数
     * </pre>
     */
    @Override
    public final ResponsePkgOrBuilder getResponseOrBuilder() {
      return getResponse();
    }

    /**
     * -1 means not yet checked, 1 true, 0 false. This type has no required fields, so the check
     * always settles on true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(q output)
                        throws java.io.IOException {
      // Ints equal to 0 are not written, strings are guarded by a check on their byte form, and
      // messages are written only when set. Fields go out in ascending number, with unknown fields
      // last.
      if (iVersion_ != 0) {
        output.b(1, iVersion_);
      }
      // getEncodeNameBytes replaces encodeName_ with its byte form as a side effect, so the field
      // is in byte form when writeString receives it.
      if (!getEncodeNameBytes().c()) {
         writeString(output, 2, encodeName_);
      }
      if (iRequestId_ != 0) {
        output.b(3, iRequestId_);
      }
      if (!getSServantNameBytes().c()) {
         writeString(output, 4, sServantName_);
      }
      if (!getSFuncNameBytes().c()) {
         writeString(output, 5, sFuncName_);
      }
      if (request_ != null) {
        output.a(6, getRequest());
      }
      if (response_ != null) {
        output.a(7, getResponse());
      }
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. Every condition here
     * has to match writeTo exactly, or the reported size will differ from the bytes actually
     * written.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (iVersion_ != 0) {
        size += q
          .d(1, iVersion_);
      }
      if (!getEncodeNameBytes().c()) {
        size += computeStringSize(2, encodeName_);
      }
      if (iRequestId_ != 0) {
        size += q
          .d(3, iRequestId_);
      }
      if (!getSServantNameBytes().c()) {
        size += computeStringSize(4, sServantName_);
      }
      if (!getSFuncNameBytes().c()) {
        size += computeStringSize(5, sFuncName_);
      }
      if (request_ != null) {
        size += q
          .c(6, getRequest());
      }
      if (response_ != null) {
        size += q
          .c(7, getResponse());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects that are not a UniPacket are handed to the base class comparison.
      if (!(obj instanceof UniPacket)) {
        return super.equals(obj);
      }
      UniPacket other = (UniPacket) obj;

      if (getIVersion()
          != other.getIVersion()) return false;
      if (!getEncodeName()
          .equals(other.getEncodeName())) return false;
      if (getIRequestId()
          != other.getIRequestId()) return false;
      if (!getSServantName()
          .equals(other.getSServantName())) return false;
      if (!getSFuncName()
          .equals(other.getSFuncName())) return false;
      // Presence is compared before content, so an unset request and one explicitly set to the
      // default instance are not equal.
      if (hasRequest() != other.hasRequest()) return false;
      if (hasRequest()) {
        if (!getRequest()
            .equals(other.getRequest())) return false;
      }
      if (hasResponse() != other.hasResponse()) return false;
      if (hasResponse()) {
        if (!getResponse()
            .equals(other.getResponse())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

  /**
   * Shared empty instance returned when a message field is unset. It is built with the no-argument
   * constructor, so its strings are "" and its ints 0.
   */
  private static final UniPacket DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new UniPacket();
  }

  /**
   * Every parse goes through the parsing constructor, so its merge and unknown-field rules apply
   * to all parsed packets.
   */
  private static final bu<UniPacket>
      PARSER = new com.tencent.crashSight.proguard.h() {
    @Override
    public final Object a(
        o input, aa extensionRegistry)
        throws ap {
        return new UniPacket(input, extensionRegistry);
      }
  };

  }
}
