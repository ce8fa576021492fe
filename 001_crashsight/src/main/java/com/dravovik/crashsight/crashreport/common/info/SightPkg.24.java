package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.t;

import java.util.Map;

/**
 * CrashSight上报协议
 */
public final class SightPkg {
  /**
   * One crash report message. Fields are filled only by the parsing constructor below. After
   * parsing, repeated fields that received entries are read-only lists.
   */
  public static final class ExceptionUpload extends
          am
          implements ExceptionUploadOrBuilder {

    /**
     * Parsing constructor. It reads tags until tag 0 or until the unknown-field handler returns
     * false. A null extensionRegistry throws NullPointerException before any input is read. On any
     * failure, the thrown exception carries this partly filled message.
     */
    private ExceptionUpload(
            o input,
            aa extensionRegistry)
            throws ap {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Each bit records that one repeated or map field was allocated during this parse, so it is
      // created only on its first entry: 0x01 allStacks, 0x02 libInfos, 0x04 plugins, 0x08
      // attaches, 0x10 valueMap, 0x20 userMap.
      int mutable_bitField0_ = 0;
      cp.a unknownFields =
              cp.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          // Each tag is (field number << 3) | wire type. Wire type 0 is a varint and 2 is
          // length-delimited, so tag 10 = (1 << 3) | 2 is field 1, type.
          switch (tag) {
            // Tag 0 ends the message.
            case 0:
              done = true;
              break;
            default: {
              // Tags not listed below are kept in unknownFields instead of being dropped. A false
              // return stops the loop early.
              if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The string is stored in byte form. Conversion to String waits until getType is first
            // called. If field 1 repeats, the last value wins, as it does for every scalar case
            // here.
            case 10: {
              n bs = input.k();

              type_ = bs;
              break;
            }
            // 16 = (2 << 3) | 0, the varint crashTime.
            case 16: {

              crashTime_ = input.e();
              break;
            }
            case 26: {
              n bs = input.k();

              expName_ = bs;
              break;
            }
            case 34: {
              n bs = input.k();

              expMessage_ = bs;
              break;
            }
            case 42: {
              n bs = input.k();

              expAddr_ = bs;
              break;
            }
            case 50: {
              n bs = input.k();

              crashThread_ = bs;
              break;
            }
            case 58: {
              n bs = input.k();

              callStack_ = bs;
              break;
            }
            // 66 = (8 << 3) | 2. Each occurrence carries one key/value entry. The map is created
            // on the first entry. A repeated key replaces the earlier value through Map.put.
            case 66: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                allStacks_ = ba.b(
                        AllStacksDefaults.defaultEntry);
                mutable_bitField0_ |= 0x00000001;
              }
              ay
                      allStacks__ = input.a(
                      AllStacksDefaults.defaultEntry.getParserForType(), extensionRegistry);
              ((Map) allStacks_.b()).put(
                      allStacks__.a(), allStacks__.b());
              break;
            }
            case 74: {
              n bs = input.k();

              expuid_ = bs;
              break;
            }
            case 82: {
              // 82 = (10 << 3) | 2. If session was already read, the new occurrence is merged into
              // the earlier one instead of replacing it. The same applies to appInfo at tag 114.
              AppSession.Builder subBuilder = null;
              if (session_ != null) {
                subBuilder = session_.toBuilder();
              }
              session_ = input.a(AppSession.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(session_);
                session_ = subBuilder.buildPartial();
              }

              break;
            }
            // 88 = (11 << 3) | 0. A uint32 held in a Java int, so values above 2147483647 read
            // back negative; for example, 4294967295 reads as -1.
            case 88: {

              crashCount_ = input.f();
              break;
            }
            case 98: {
              n bs = input.k();

              userid_ = bs;
              break;
            }
            case 106: {
              n bs = input.k();

              deviceId_ = bs;
              break;
            }
            // 114 = (14 << 3) | 2, appInfo.
            case 114: {
              AppInfo.Builder subBuilder = null;
              if (appInfo_ != null) {
                subBuilder = appInfo_.toBuilder();
              }
              appInfo_ = input.a(AppInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appInfo_);
                appInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            // 122 = (15 << 3) | 2. Each occurrence appends one AppInfo, keeping wire order.
            case 122: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                libInfos_ = new java.util.ArrayList<AppInfo>();
                mutable_bitField0_ |= 0x00000002;
              }
              libInfos_.add(
                      input.a(AppInfo.parser(), extensionRegistry));
              break;
            }
            // 130 = (16 << 3) | 2. This is the first tag here that needs two varint bytes.
            case 130: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                plugins_ = new java.util.ArrayList<AppInfo>();
                mutable_bitField0_ |= 0x00000004;
              }
              plugins_.add(
                      input.a(AppInfo.parser(), extensionRegistry));
              break;
            }
            // 138 = (17 << 3) | 2. Each occurrence appends one Attachment.
            case 138: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                attaches_ = new java.util.ArrayList<Attachment>();
                mutable_bitField0_ |= 0x00000008;
              }
              attaches_.add(
                      input.a(Attachment.parser(), extensionRegistry));
              break;
            }
            // 146 = (18 << 3) | 2, one valueMap entry. It is handled the same way as allStacks.
            case 146: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                valueMap_ = ba.b(
                        ValueMapDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000010;
              }
              ay
                      valueMap__ = input.a(
                      ValueMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              ((Map) valueMap_.b()).put(
                      valueMap__.a(), valueMap__.b());
              break;
            }
            // 154 = (19 << 3) | 2, one userMap entry.
            case 154: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                userMap_ = ba.b(
                        UserMapDefaultEntryHolder.defaultEntry);
                mutable_bitField0_ |= 0x00000020;
              }
              ay
                      userMap__ = input.a(
                      UserMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              ((Map) userMap_.b()).put(
                      userMap__.a(), userMap__.b());
              break;
            }
            // 162 = (20 << 3) | 2, gatewayIp.
            case 162: {
              n bs = input.k();

              gatewayIp_ = bs;
              break;
            }
            // 168 = (21 << 3) | 0, the varint coldStart.
            case 168: {

              coldStart_ = input.i();
              break;
            }
          }
        }
      } catch (ap e) {
        // Attaching this lets the caller see the fields read before the failure.
        throw e.a(this);
      } catch (java.io.IOException e) {
        // I/O failures are rewrapped into the same exception type, with the partial message
        // attached.
        throw new ap(
                e).a(this);
      } finally {
        // This runs on success and on failure, so even a partial message never exposes a growable
        // list. Only lists allocated in this parse (bit set) are wrapped. Map fields are not
        // wrapped here.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          libInfos_ = java.util.Collections.unmodifiableList(libInfos_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          plugins_ = java.util.Collections.unmodifiableList(plugins_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          attaches_ = java.util.Collections.unmodifiableList(attaches_);
        }
        // Unknown fields are fixed into the message last, after all tags are consumed.
        this.unknownFields = unknownFields.a();
        makeExtensionsImmutable();
      }
    }
    public static final t.a
    getDescriptor() {
      return internal_static_SightPkg_ExceptionUpload_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected final ba internalGetMapField(
            int number) {
      // The switch keys are field numbers (8, 18, 19), not wire tags. Any other number throws
      // RuntimeException.
      switch (number) {
        case 8:
          return internalGetAllStacks();
        case 18:
          return internalGetValueMap();
        case 19:
          return internalGetUserMap();
        default:
          throw new RuntimeException(
                  "Invalid map field number: " + number);
      }
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected final am.f
    internalGetFieldAccessorTable() {
      return internal_static_SightPkg_ExceptionUpload_fieldAccessorTable
              .a(
                      ExceptionUpload.class, Builder.class);
    }

    /**
     * Holds either a String or its byte form. Each getter converts on demand and caches the result
     * back. The field is volatile so the cached form is visible across threads. A race only
     * repeats the same conversion.
     */
    private volatile Object type_;
    /**
     * 上报类型
     *
     * <code>string type = 1;</code>
     *
     * @return The type.
     */
    @Override
    public final String getType() {
      // Read the field once, so the type check and the cast apply to the same object even if
      // another thread swaps it.
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        type_ = s;
        return s;
      }
    }
    /**
     * 上报类型
     *
     * <code>string type = 1;</code>
     *
     * @return The bytes for type.
     */
    @Override
    public final n
    getTypeBytes() {
      // This is the reverse of getType: it caches the byte form. Alternating calls flip which form
      // is stored.
      Object ref = type_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        type_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    /**
     * A uint64 held in a long. Values of 2^63 and above read negative.
     */
    private long crashTime_;
    /**
     * 奔溃时间
     *
     * <code>uint64 crashTime = 2;</code>
     *
     * @return The crashTime.
     */
    @Override
    public final long getCrashTime() {
      return crashTime_;
    }

    private volatile Object expName_;
    /**
     * 异常描述
     *
     * <code>string expName = 3;</code>
     *
     * @return The expName.
     */
    @Override
    public final String getExpName() {
      Object ref = expName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        expName_ = s;
        return s;
      }
    }
    /**
     * 异常描述
     *
     * <code>string expName = 3;</code>
     *
     * @return The bytes for expName.
     */
    @Override
    public final n
    getExpNameBytes() {
      Object ref = expName_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        expName_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    private volatile Object expMessage_;
    /**
     * 异常描述
     *
     * <code>string expMessage = 4;</code>
     *
     * @return The expMessage.
     */
    @Override
    public final String getExpMessage() {
      Object ref = expMessage_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        expMessage_ = s;
        return s;
      }
    }
    /**
     * 异常描述
     *
     * <code>string expMessage = 4;</code>
     *
     * @return The bytes for expMessage.
     */
    @Override
    public final n
    getExpMessageBytes() {
      Object ref = expMessage_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        expMessage_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    private volatile Object expAddr_;
    /**
     * 异常地址
     *
     * <code>string expAddr = 5;</code>
     *
     * @return The expAddr.
     */
    @Override
    public final String getExpAddr() {
      Object ref = expAddr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        expAddr_ = s;
        return s;
      }
    }
    /**
     * 异常地址
     *
     * <code>string expAddr = 5;</code>
     *
     * @return The bytes for expAddr.
     */
    @Override
    public final n
    getExpAddrBytes() {
      Object ref = expAddr_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        expAddr_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    private volatile Object crashThread_;
    /**
     * 奔溃线程名
     * 
     * <pre>
     * 异常线程的名字
     * </pre>
     *
     * <code>string crashThread = 6;</code>
     *
     * @return The crashThread.
     */
    @Override
    public final String getCrashThread() {
      Object ref = crashThread_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        crashThread_ = s;
        return s;
      }
    }
    /**
     * 奔溃线程名
     * 
     * <pre>
     * 异常线程的名字
     * </pre>
     *
     * <code>string crashThread = 6;</code>
     *
     * @return The bytes for crashThread.
     */
    @Override
    public final n
    getCrashThreadBytes() {
      Object ref = crashThread_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        crashThread_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    private volatile Object callStack_;
    /**
     * 当前栈
     * 
     * <pre>
     * 奔溃时的栈回溯
     * </pre>
     *
     * <code>string callStack = 7;</code>
     *
     * @return The callStack.
     */
    @Override
    public final String getCallStack() {
      Object ref = callStack_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        callStack_ = s;
        return s;
      }
    }
    /**
     * 当前栈
     * 
     * <pre>
     * 奔溃时的栈回溯
     * </pre>
     *
     * <code>string callStack = 7;</code>
     *
     * @return The bytes for callStack.
     */
    @Override
    public final n
    getCallStackBytes() {
      Object ref = callStack_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        callStack_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    /**
     * Template entry for map field 8. The parser uses it to create the map and to read each entry.
     */
    static final class AllStacksDefaults {
      static final ay<
              String, String> defaultEntry =
              ay
                      .a(internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                              cw.a.STRING,
                              "",
                              cw.a.STRING,
                              "");
    }
    private ba<
            String, String> allStacks_;
    /**
     * When no allStacks entry was parsed, this returns a map built from the default entry, never
     * null. Count, contains and lookup therefore work on a message without stacks.
     */
    private ba<String, String>
    internalGetAllStacks() {
      if (allStacks_ == null) {
        return ba.a(
                AllStacksDefaults.defaultEntry);
      }
      return allStacks_;
    }

    @Override
    public final int getAllStacksCount() {
      return internalGetAllStacks().a().size();
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */

    @Override
    public final boolean containsAllStacks(
            String key) {
      // Null keys are rejected up front with NullPointerException, the same as in every map
      // accessor here.
      if (key == null) { throw new NullPointerException(); }
      return internalGetAllStacks().a().containsKey(key);
    }
    /**
     * Use <code>getAllStacksMap()</code> instead.
     */
    @Override
    @Deprecated
    public final java.util.Map<String, String> getAllStacks() {
      return getAllStacksMap();
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */
    @Override

    public final java.util.Map<String, String> getAllStacksMap() {
      return internalGetAllStacks().a();
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */
    @Override

    public final String getAllStacksOrDefault(
            String key,

                    String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetAllStacks().a();
      // Because containsKey is checked first, defaultValue is returned only when the key is
      // absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */
    @Override

    public final String getAllStacksOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetAllStacks().a();
      // A missing key throws IllegalArgumentException rather than returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private volatile Object expuid_;
    /**
     * 唯一标识
     *
     * <code>string expuid = 9;</code>
     *
     * @return The expuid.
     */
    @Override
    public final String getExpuid() {
      Object ref = expuid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        expuid_ = s;
        return s;
      }
    }
    /**
     * 唯一标识
     *
     * <code>string expuid = 9;</code>
     *
     * @return The bytes for expuid.
     */
    @Override
    public final n
    getExpuidBytes() {
      Object ref = expuid_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        expuid_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    /**
     * Null means the field was never set. hasSession reports that, while getSession substitutes
     * the default instance.
     */
    private AppSession session_;
    /**
     * 操作路径
     *
     * <code>.SightPkg.AppSession session = 10;</code>
     * @return Whether the session field is set.
     */
    @Override
    public final boolean hasSession() {
      // This is the only way to tell an absent session from one equal to the default instance.
      return session_ != null;
    }
    /**
     * 操作路径
     *
     * <code>.SightPkg.AppSession session = 10;</code>
     * @return The session.
     */
    @Override
    public final AppSession getSession() {
      return session_ == null ? AppSession.getDefaultInstance() : session_;
    }
    /**
     * 操作路径
     *
     * <code>.SightPkg.AppSession session = 10;</code>
     */
    @Override
    public final AppSessionOrBuilder getSessionOrBuilder() {
      return getSession();
    }

    private int crashCount_;
    /**
     * 崩溃次数
     *
     * <code>uint32 crashCount = 11;</code>
     *
     * @return The crashCount.
     */
    @Override
    public final int getCrashCount() {
      return crashCount_;
    }

    private volatile Object userid_;
    /**
     * 用户ID
     *
     * <code>string userid = 12;</code>
     *
     * @return The userid.
     */
    @Override
    public final String getUserid() {
      Object ref = userid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        userid_ = s;
        return s;
      }
    }
    /**
     * 用户ID
     *
     * <code>string userid = 12;</code>
     *
     * @return The bytes for userid.
     */
    @Override
    public final n
    getUseridBytes() {
      Object ref = userid_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        userid_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    private volatile Object deviceId_;
    /**
     * 设备ID
     *
     * <code>string device_id = 13;</code>
     *
     * @return The deviceId.
     */
    @Override
    public final String getDeviceId() {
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
    /**
     * 设备ID
     *
     * <code>string device_id = 13;</code>
     *
     * @return The bytes for deviceId.
     */
    @Override
    public final n
    getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    /**
     * Null means unset. getAppInfo substitutes the default instance, and hasAppInfo tells the two
     * apart.
     */
    private AppInfo appInfo_;
    /**
     * 当前app信息
     * 
     * <pre>
     * 当前app名字、版本、base地址等
     * </pre>
     *
     * <code>.SightPkg.AppInfo appInfo = 14;</code>
     * @return Whether the appInfo field is set.
     */
    @Override
    public final boolean hasAppInfo() {
      return appInfo_ != null;
    }
    /**
     * 当前app信息
     * 
     * <pre>
     * 当前app名字、版本、base地址等
     * </pre>
     *
     * <code>.SightPkg.AppInfo appInfo = 14;</code>
     * @return The appInfo.
     */
    @Override
    public final AppInfo getAppInfo() {
      return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
    }
    /**
     * 当前app信息
     * 
     * <pre>
     * 当前app名字、版本、base地址等
     * </pre>
     *
     * <code>.SightPkg.AppInfo appInfo = 14;</code>
     */
    @Override
    public final AppInfoOrBuilder getAppInfoOrBuilder() {
      return getAppInfo();
    }

    /**
     * After parsing, this list is read-only if any entry was read. Index accessors follow List.get
     * and throw on an out-of-range index. The same holds for plugins_ and attaches_.
     */
    private java.util.List<AppInfo> libInfos_;
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final java.util.List<AppInfo> getLibInfosList() {
      return libInfos_;
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final java.util.List<? extends AppInfoOrBuilder>
    getLibInfosOrBuilderList() {
      return libInfos_;
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final int getLibInfosCount() {
      return libInfos_.size();
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final AppInfo getLibInfos(int index) {
      return libInfos_.get(index);
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final AppInfoOrBuilder getLibInfosOrBuilder(
            int index) {
      return libInfos_.get(index);
    }

    private java.util.List<AppInfo> plugins_;
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final java.util.List<AppInfo> getPluginsList() {
      return plugins_;
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final java.util.List<? extends AppInfoOrBuilder>
    getPluginsOrBuilderList() {
      return plugins_;
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final int getPluginsCount() {
      return plugins_.size();
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final AppInfo getPlugins(int index) {
      return plugins_.get(index);
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final AppInfoOrBuilder getPluginsOrBuilder(
            int index) {
      return plugins_.get(index);
    }

    private java.util.List<Attachment> attaches_;
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final java.util.List<Attachment> getAttachesList() {
      return attaches_;
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final java.util.List<? extends AttachmentOrBuilder>
    getAttachesOrBuilderList() {
      return attaches_;
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final int getAttachesCount() {
      return attaches_.size();
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final Attachment getAttaches(int index) {
      return attaches_.get(index);
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final AttachmentOrBuilder getAttachesOrBuilder(
            int index) {
      return attaches_.get(index);
    }

    /**
     * Template entry for map field 18, used as AllStacksDefaults is for field 8.
     */
    static final class ValueMapDefaultEntryHolder {
      static final ay<
              String, String> defaultEntry =
              ay
                      .a(internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                              cw.a.STRING,
                              "",
                              cw.a.STRING,
                              "");
    }
    private ba<
            String, String> valueMap_;
    /**
     * Never returns null when valueMap_ is unset. The same pattern serves allStacks and userMap.
     */
    private ba<String, String>
    internalGetValueMap() {
      if (valueMap_ == null) {
        return ba.a(
                ValueMapDefaultEntryHolder.defaultEntry);
      }
      return valueMap_;
    }

    @Override
    public final int getValueMapCount() {
      return internalGetValueMap().a().size();
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */

    @Override
    public final boolean containsValueMap(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetValueMap().a().containsKey(key);
    }
    /**
     * Use <code>getValueMapMap()</code> instead.
     */
    @Override
    @Deprecated
    public final java.util.Map<String, String> getValueMap() {
      return getValueMapMap();
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */
    @Override

    public final java.util.Map<String, String> getValueMapMap() {
      return internalGetValueMap().a();
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */
    @Override

    public final String getValueMapOrDefault(
            String key,

                    String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetValueMap().a();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */
    @Override

    public final String getValueMapOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetValueMap().a();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Template entry for map field 19.
     */
    static final class UserMapDefaultEntryHolder {
      static final ay<
              String, String> defaultEntry =
              ay
                      .a(internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                              cw.a.STRING,
                              "",
                              cw.a.STRING,
                              "");
    }
    private ba<
            String, String> userMap_;
    private ba<String, String>
    internalGetUserMap() {
      if (userMap_ == null) {
        return ba.a(
                UserMapDefaultEntryHolder.defaultEntry);
      }
      return userMap_;
    }

    @Override
    public final int getUserMapCount() {
      return internalGetUserMap().a().size();
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */

    @Override
    public final boolean containsUserMap(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetUserMap().a().containsKey(key);
    }
    /**
     * Use <code>getUserMapMap()</code> instead.
     */
    @Override
    @Deprecated
    public final java.util.Map<String, String> getUserMap() {
      return getUserMapMap();
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */
    @Override

    public final java.util.Map<String, String> getUserMapMap() {
      return internalGetUserMap().a();
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */
    @Override

    public final String getUserMapOrDefault(
            String key,

                    String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetUserMap().a();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */
    @Override

    public final String getUserMapOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetUserMap().a();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private volatile Object gatewayIp_;
    /**
     * 崩溃上报时网关IP
     * 
     * <pre>
     * 崩溃上报时的IP
     * </pre>
     *
     * <code>string gatewayIp = 20;</code>
     *
     * @return The gatewayIp.
     */
    @Override
    public final String getGatewayIp() {
      Object ref = gatewayIp_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        n bs =
                (n) ref;
        String s = bs.e();
        gatewayIp_ = s;
        return s;
      }
    }
    /**
     * 崩溃上报时网关IP
     * 
     * <pre>
     * 崩溃上报时的IP
     * </pre>
     *
     * <code>string gatewayIp = 20;</code>
     *
     * @return The bytes for gatewayIp.
     */
    @Override
    public final n
    getGatewayIpBytes() {
      Object ref = gatewayIp_;
      if (ref instanceof String) {
        n b =
                n.a((String) ref);
        gatewayIp_ = b;
        return b;
      } else {
        return (n) ref;
      }
    }

    private boolean coldStart_;
    /**
     * 崩溃是否为冷启动导致
     * 
     * <pre>
     * 崩溃是否为冷启动导致
     * </pre>
     *
     * <code>bool coldStart = 21;</code>
     *
     * @return The coldStart.
     */
    @Override
    public final boolean getColdStart() {
      return coldStart_;
    }

    /**
     * -1 means not computed yet, 1 means true and 0 means false. The method below only ever stores
     * 1, so the result is always true.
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

      // No field here is required, so the first call settles the answer as true.
      memoizedIsInitialized = 1;
      return true;
    }
  }
  /**
   * Read accessors for a session, covering sessionId and the list of events, each readable as a
   * String or in byte form.
   */
  public interface AppSessionOrBuilder extends
          bl {
    /**
     * 会话ID
     *
     * <code>string sessionId = 1;</code>
     *
     * @return The sessionId.
     */
    String getSessionId();
    /**
     * 会话ID
     *
     * <code>string sessionId = 1;</code>
     *
     * @return The bytes for sessionId.
     */
    n
    getSessionIdBytes();

    /**
     * 事件信息
     */
    java.util.List<String> getEventsList();
    /**
     * 事件信息
     */
    int getEventsCount();
    /**
     * 事件信息
     */
    String getEvents(int index);
    /**
     * 事件信息
     */
    n
    getEventsBytes(int index);
  }
  /**
   * Read accessors for one module's details: name, arch, UUID, baseAddr, ver and the string map at
   * field 6. The same type serves as appInfo, libInfos and plugins in ExceptionUpload.
   */
  public interface AppInfoOrBuilder extends
          bl {
    /**
     * app包名、so名
     * 
     * <pre>
     * app包名/so名
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    String getName();
    /**
     * app包名、so名
     * 
     * <pre>
     * app包名/so名
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    n
    getNameBytes();

    /**
     * 架构
     *
     * <code>string arch = 2;</code>
     *
     * @return The arch.
     */
    String getArch();
    /**
     * 架构
     *
     * <code>string arch = 2;</code>
     *
     * @return The bytes for arch.
     */
    n
    getArchBytes();

    /**
     * 可执行文件 uuid
     * 
     * <pre>
     * 唯一标识
     * </pre>
     *
     * <code>string UUID = 3;</code>
     *
     * @return The uUID.
     */
    String getUUID();
    /**
     * 可执行文件 uuid
     * 
     * <pre>
     * 唯一标识
     * </pre>
     *
     * <code>string UUID = 3;</code>
     *
     * @return The bytes for uUID.
     */
    n
    getUUIDBytes();

    /**
     * base 地址
     *
     * <code>string baseAddr = 4;</code>
     *
     * @return The baseAddr.
     */
    String getBaseAddr();
    /**
     * base 地址
     *
     * <code>string baseAddr = 4;</code>
     *
     * @return The bytes for baseAddr.
     */
    n
    getBaseAddrBytes();

    /**
     * 版本信息
     *
     * <code>string ver = 5;</code>
     *
     * @return The ver.
     */
    String getVer();
    /**
     * 版本信息
     *
     * <code>string ver = 5;</code>
     *
     * @return The bytes for ver.
     */
    n
    getVerBytes();
    /**
     * Number of entries in map field 6.
     */
    int getValueMapCount();
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    boolean containsValueMap(
            String key);
    /**
     * Use <code>getValueMapMap()</code> instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getValueMap();
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    java.util.Map<String, String>
    getValueMapMap();
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */

    String getValueMapOrDefault(
            String key,
                    String defaultValue);
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */

    String getValueMapOrThrow(
            String key);
  }
  /**
   * Read accessors for one attachment. type is a uint32 held in an int, so large values read
   * negative. data is returned in byte form, with no String conversion.
   */
  public interface AttachmentOrBuilder extends
          bl {
    /**
     * 类型
     *
     * <code>uint32 type = 1;</code>
     *
     * @return The type.
     */
    int getType();

    /**
     * 唯一id/名字
     *
     * <code>string fileName = 2;</code>
     *
     * @return The fileName.
     */
    String getFileName();
    /**
     * 唯一id/名字
     *
     * <code>string fileName = 2;</code>
     *
     * @return The bytes for fileName.
     */
    n
    getFileNameBytes();

    /**
     * 数据
     * 
     * <pre>
     * 附件的具体数据
     * </pre>
     *
     * <code>bytes data = 3;</code>
     *
     * @return The data.
     */
    n getData();
  }
  /**
   * Shared by all ExceptionUpload instances and returned by getDescriptor.
   */
  private static final t.a
          internal_static_SightPkg_ExceptionUpload_descriptor;
  /**
   * Field accessor table that internalGetFieldAccessorTable binds to ExceptionUpload and its
   * Builder.
   */
  private static final
  am.f
          internal_static_SightPkg_ExceptionUpload_fieldAccessorTable;
}
