package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.ByteBlob;
import com.tencent.crashSight.proguard.CodedOutput;
import com.tencent.crashSight.proguard.CodedStream;
import com.tencent.crashSight.proguard.ExtensionRegistry;
import com.tencent.crashSight.proguard.MapEntryType;
import com.tencent.crashSight.proguard.MapField;
import com.tencent.crashSight.proguard.ParseException;
import com.tencent.crashSight.proguard.ProtoDescriptors.ProtoDescriptor;
import com.tencent.crashSight.proguard.ProtoMessage;
import com.tencent.crashSight.proguard.UnknownFieldSet;
import com.tencent.crashSight.proguard.WireFieldType;

import java.io.IOException;
import java.util.Map;

/**
 * This holds the descriptor and accessor table for the RequestPkg message.
 */
public final class SightPkg {

    private static final ProtoDescriptor
            internal_static_SightPkg_RequestPkg_descriptor;
    private static final ProtoMessage.FieldAccessorTable
            internal_static_SightPkg_RequestPkg_fieldAccessorTable;

    /**
     * This is the request message with fields numbered 1 to 27. Each field has one case in the
     * parsing constructor, one getter pair and one write in writeTo, so adding or renumbering a
     * field means changing all three.
     */
    public static final class RequestPkg extends
            ProtoMessage implements
            RequestPkgOrBuilder {
        /**
         * This is the parsing constructor. It reads keys until the input ends or parseUnknownField
         * returns false.
         */
        private RequestPkg(
                CodedStream input,
                ExtensionRegistry extensionRegistry)
                throws ParseException {
            this();
            // The registry is required even when the input holds no extensions. A null argument
            // fails here, before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // This records which map fields have been allocated in this parse. Only bit 0, for
            // reserved, is used.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns each key as (field number << 3) | wire type, and 0 once the
                    // input runs out, which ends the loop. For example, 8 is field 1 as a varint
                    // (1<<3 | 0 = 8), and 18 is field 2 length-delimited (2<<3 | 2 = 18).
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Keys not listed below are kept in unknownFields, so writeTo emits
                            // them again unchanged. A false return stops parsing, and the fields
                            // read so far stay in place.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            platformId_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            // readString yields a String. Storing it directly means getProdId
                            // needs no conversion until getProdIdBytes is called.
                            String s = input.readString();

                            prodId_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readString();

                            bundleId_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readString();

                            version_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readString();

                            channel_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readString();

                            sdkVer_ = s;
                            break;
                        }
                        case 56: {

                            cmd_ = input.readInt32();
                            break;
                        }
                        case 66: {

                            // sBuffer is kept as raw bytes with no UTF-8 decoding, unlike the
                            // string cases.
                            sBuffer_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            String s = input.readString();

                            model_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readString();

                            osVer_ = s;
                            break;
                        }
                        case 90: {
                            // Bit 0 records that reserved_ was allocated during this parse. The
                            // map is created only when the first entry arrives, so a message
                            // without entries keeps reserved_ null, and readers fall back to the
                            // empty map.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                reserved_ = MapField.newMapField(
                                        ReservedEntryHolder.reservedEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each map entry arrives as its own key/value message under key 90
                            // (11<<3 | 2 = 90). A repeated key overwrites the earlier value, so
                            // the last one on the wire wins.
                            MapEntryType<String, String>
                                    reserved = input.readMessage(
                                    ReservedEntryHolder.reservedEntry.getParserForType(), extensionRegistry);
                            reserved_.getMutableMap().put(
                                    reserved.getKey(), reserved.getValue());
                            break;
                        }
                        case 98: {
                            String s = input.readString();

                            sessionId_ = s;
                            break;
                        }
                        case 104: {

                            // 104 = 13<<3 | 0, so this is a varint-encoded int64.
                            strategylastUpdateTime_ = input.readInt64();
                            break;
                        }
                        case 114: {
                            String s = input.readString();

                            sdkId_ = s;
                            break;
                        }
                        case 122: {
                            String s = input.readString();

                            deviceId_ = s;
                            break;
                        }
                        // From field 16 up, the key no longer fits in one varint byte. 16<<3 | 2 =
                        // 130, which is at least 128, so the key takes two bytes.
                        case 130: {
                            String s = input.readString();

                            apn_ = s;
                            break;
                        }
                        // 136 = 17<<3 | 0, so uploadTime is a varint-encoded int64.
                        case 136: {

                            uploadTime_ = input.readInt64();
                            break;
                        }
                        case 146: {
                            String s = input.readString();

                            imei_ = s;
                            break;
                        }
                        case 154: {
                            String s = input.readString();

                            qimei_ = s;
                            break;
                        }
                        case 162: {
                            String s = input.readString();

                            imsi_ = s;
                            break;
                        }
                        case 170: {
                            String s = input.readString();

                            mac_ = s;
                            break;
                        }
                        case 178: {
                            String s = input.readString();

                            androidId_ = s;
                            break;
                        }
                        case 186: {
                            String s = input.readString();

                            networkType_ = s;
                            break;
                        }
                        case 194: {
                            String s = input.readString();

                            idfv_ = s;
                            break;
                        }
                        case 202: {
                            String s = input.readString();

                            userSetDeviceId_ = s;
                            break;
                        }
                        case 210: {
                            String s = input.readString();

                            cachedUuid_ = s;
                            break;
                        }
                        case 218: {
                            String s = input.readString();

                            currentVersionUuid_ = s;
                            break;
                        }
                    }
                }
            } catch (ParseException e) {
                // setUnfinishedMessage attaches the fields parsed before the error, so the caller
                // can inspect them.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O errors are rewrapped, so callers of this constructor only have to
                // catch ParseException.
                throw new ParseException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so the partial message attached to a thrown
                // ParseException still has its unknown fields built and its extensions made
                // immutable.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * This returns the static descriptor held by the outer class.
         */
        public static final ProtoDescriptor
        getDescriptor() {
            return SightPkg.internal_static_SightPkg_RequestPkg_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected final MapField internalGetMapField(
                int number) {
            // Only field 11 is a map in this message. Any other number throws.
            switch (number) {
                case 11:
                    return internalGetReserved();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected final FieldAccessorTable
        internalGetFieldAccessorTable() {
            // This binds the accessor table to this class and its Builder, and initializes the
            // accessors on first call.
            return SightPkg.internal_static_SightPkg_RequestPkg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RequestPkg.class, Builder.class);
        }

        private int platformId_;
        public final int getPlatformId() {
            return platformId_;
        }

        /**
         * The field holds either a String or a ByteBlob of UTF-8 bytes. Each getter converts to
         * the form it returns and stores that form back, so repeated calls to the same getter
         * don't convert again. It is volatile because getters replace the reference after
         * construction.
         */
        private volatile Object prodId_;
        /** string prodId = 2; */
        public final String getProdId() {
            Object ref = prodId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // The decoded String replaces the bytes. Later getProdId calls return it directly,
                // and a later getProdIdBytes call re-encodes it.
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                prodId_ = s;
                return s;
            }
        }
        /** string prodId = 2; */
        public final ByteBlob
        getProdIdBytes() {
            Object ref = prodId_;
            if (ref instanceof String) {
                // The encoded bytes replace the String. writeTo calls this getter, so serializing
                // switches the field to bytes form.
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                prodId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        /**
         * This uses the same String/ByteBlob caching as prodId_.
         */
        private volatile Object bundleId_;
        /** string bundleId = 3; */
        public final String getBundleId() {
            Object ref = bundleId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                bundleId_ = s;
                return s;
            }
        }
        /** string bundleId = 3; */
        public final ByteBlob
        getBundleIdBytes() {
            Object ref = bundleId_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                bundleId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object version_;
        /** string version = 4; */
        public final String getVersion() {
            Object ref = version_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                version_ = s;
                return s;
            }
        }
        /** string version = 4; */
        public final ByteBlob
        getVersionBytes() {
            Object ref = version_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                version_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object channel_;
        /** string channel = 5; */
        public final String getChannel() {
            Object ref = channel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                channel_ = s;
                return s;
            }
        }
        /** string channel = 5; */
        public final ByteBlob
        getChannelBytes() {
            Object ref = channel_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                channel_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object sdkVer_;
        /** string sdkVer = 6; */
        public final String getSdkVer() {
            Object ref = sdkVer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                sdkVer_ = s;
                return s;
            }
        }
        /** string sdkVer = 6; */
        public final ByteBlob
        getSdkVerBytes() {
            Object ref = sdkVer_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                sdkVer_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private int cmd_;
        public final int getCmd() {
            return cmd_;
        }

        /**
         * sBuffer_ has only a ByteBlob form, so there is no String getter to cache.
         */
        private ByteBlob sBuffer_;
        /** bytes sBuffer = 8; */
        public final ByteBlob getSBuffer() {
            return sBuffer_;
        }

        /**
         * This uses the same String/ByteBlob caching as prodId_.
         */
        private volatile Object model_;
        /** string model = 9; */
        public final String getModel() {
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                model_ = s;
                return s;
            }
        }
        /** string model = 9; */
        public final ByteBlob
        getModelBytes() {
            Object ref = model_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object osVer_;
        /** string osVer = 10; */
        public final String getOsVer() {
            Object ref = osVer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                osVer_ = s;
                return s;
            }
        }
        /** string osVer = 10; */
        public final ByteBlob
        getOsVerBytes() {
            Object ref = osVer_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                osVer_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        /**
         * A static nested holder is initialized by the JVM on first access, so the default entry
         * is built only when reservedEntry is first used. Both key and value are strings
         * defaulting to "".
         */
        static final class ReservedEntryHolder {
            static final MapEntryType<
                    String, String> reservedEntry =
                    MapEntryType
                            .newDefaultInstance(
                                    internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                                    WireFieldType.Type.STRING,
                                    "",
                                    WireFieldType.Type.STRING,
                                    "");
        }
        private MapField<
                String, String> reserved_;
        /**
         * This returns an empty map when no entry was ever parsed, so the map accessors below
         * never see null.
         */
        private MapField<String, String> internalGetReserved() {
            if (reserved_ == null) {
                return MapField.emptyMapField(
                        ReservedEntryHolder.reservedEntry);
            }
            return reserved_;
        }

        public final int getReservedCount() {
            return internalGetReserved().getMap().size();
        }
        /** map<string, string> reserved = 11; */

        public final boolean containsReserved(
                String key) {
            // Null keys are rejected before the map lookup.
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetReserved().getMap().containsKey(key);
        }
        /**
         * Use {@link #getReservedMap()} instead.
         */
        @Deprecated
        public final Map<String, String> getReserved() {
            // This delegates to getReservedMap and returns the same map.
            return getReservedMap();
        }
        /** map<string, string> reserved = 11; */
        public final Map<String, String> getReservedMap() {
            return internalGetReserved().getMap();
        }
        /** map<string, string> reserved = 11; */

        public final String getReservedOrDefault(
                String key,

                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetReserved().getMap();
            // A missing key yields defaultValue, which may itself be null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /** map<string, string> reserved = 11; */

        public final String getReservedOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetReserved().getMap();
            // A missing key throws IllegalArgumentException instead of returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * This uses the same String/ByteBlob caching as prodId_.
         */
        private volatile Object sessionId_;
        /** string sessionId = 12; */
        public final String getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                sessionId_ = s;
                return s;
            }
        }
        /** string sessionId = 12; */
        public final ByteBlob
        getSessionIdBytes() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private long strategylastUpdateTime_;
        public final long getStrategylastUpdateTime() {
            return strategylastUpdateTime_;
        }

        private volatile Object sdkId_;
        /** string sdkId = 14; */
        public final String getSdkId() {
            Object ref = sdkId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                sdkId_ = s;
                return s;
            }
        }
        /** string sdkId = 14; */
        public final ByteBlob
        getSdkIdBytes() {
            Object ref = sdkId_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                sdkId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object deviceId_;
        /** string deviceId = 15; */
        public final String getDeviceId() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                deviceId_ = s;
                return s;
            }
        }
        /** string deviceId = 15; */
        public final ByteBlob
        getDeviceIdBytes() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object apn_;
        /** string apn = 16; */
        public final String getApn() {
            Object ref = apn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                apn_ = s;
                return s;
            }
        }
        /** string apn = 16; */
        public final ByteBlob
        getApnBytes() {
            Object ref = apn_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                apn_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private long uploadTime_;
        public final long getUploadTime() {
            return uploadTime_;
        }

        private volatile Object imei_;
        /** string imei = 18; */
        public final String getImei() {
            Object ref = imei_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                imei_ = s;
                return s;
            }
        }
        /** string imei = 18; */
        public final ByteBlob
        getImeiBytes() {
            Object ref = imei_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                imei_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object qimei_;
        /** string qimei = 19; */
        public final String getQimei() {
            Object ref = qimei_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                qimei_ = s;
                return s;
            }
        }
        /** string qimei = 19; */
        public final ByteBlob
        getQimeiBytes() {
            Object ref = qimei_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                qimei_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object imsi_;
        /** string imsi = 20; */
        public final String getImsi() {
            Object ref = imsi_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                imsi_ = s;
                return s;
            }
        }
        /** string imsi = 20; */
        public final ByteBlob
        getImsiBytes() {
            Object ref = imsi_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                imsi_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object mac_;
        /** string mac = 21; */
        public final String getMac() {
            Object ref = mac_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                mac_ = s;
                return s;
            }
        }
        /** string mac = 21; */
        public final ByteBlob
        getMacBytes() {
            Object ref = mac_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                mac_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object androidId_;
        /** string androidId = 22; */
        public final String getAndroidId() {
            Object ref = androidId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                androidId_ = s;
                return s;
            }
        }
        /** string androidId = 22; */
        public final ByteBlob
        getAndroidIdBytes() {
            Object ref = androidId_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                androidId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object networkType_;
        /** string networkType = 23; */
        public final String getNetworkType() {
            Object ref = networkType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                networkType_ = s;
                return s;
            }
        }
        /** string networkType = 23; */
        public final ByteBlob
        getNetworkTypeBytes() {
            Object ref = networkType_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                networkType_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object idfv_;
        /** string idfv = 24; */
        public final String getIdfv() {
            Object ref = idfv_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                idfv_ = s;
                return s;
            }
        }
        /** string idfv = 24; */
        public final ByteBlob
        getIdfvBytes() {
            Object ref = idfv_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                idfv_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object userSetDeviceId_;
        /** string userSetDeviceId = 25; */
        public final String getUserSetDeviceId() {
            Object ref = userSetDeviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                userSetDeviceId_ = s;
                return s;
            }
        }
        /** string userSetDeviceId = 25; */
        public final ByteBlob
        getUserSetDeviceIdBytes() {
            Object ref = userSetDeviceId_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                userSetDeviceId_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object cachedUuid_;
        /** string cachedUuid = 26; */
        public final String getCachedUuid() {
            Object ref = cachedUuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                cachedUuid_ = s;
                return s;
            }
        }
        /** string cachedUuid = 26; */
        public final ByteBlob
        getCachedUuidBytes() {
            Object ref = cachedUuid_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                cachedUuid_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        private volatile Object currentVersionUuid_;
        /** string currentVersionUuid = 27; */
        public final String getCurrentVersionUuid() {
            Object ref = currentVersionUuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteBlob bs =
                        (ByteBlob) ref;
                String s = bs.toStringUtf8();
                currentVersionUuid_ = s;
                return s;
            }
        }
        /** string currentVersionUuid = 27; */
        public final ByteBlob
        getCurrentVersionUuidBytes() {
            Object ref = currentVersionUuid_;
            if (ref instanceof String) {
                ByteBlob b = 
                        ByteBlob.copyFromUtf8((String) ref);
                currentVersionUuid_ = b;
                return b;
            } else {
                return (ByteBlob) ref;
            }
        }

        /**
         * The memo uses -1 for not yet computed, 0 for false and 1 for true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // This message has no required fields, so the result is true, and it is stored for
            // later calls.
            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutput output)
                throws java.io.IOException {
            // A zero number or empty string is skipped, so a field set to 0 or "" reads back the
            // same as one never set.
            if (platformId_ != 0) {
                output.writeInt32(1, platformId_);
            }
            // getProdIdBytes converts prodId_ to a ByteBlob as a side effect, so writeString is
            // handed bytes rather than encoding the String again.
            if (!getProdIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 2, prodId_);
            }
            if (!getBundleIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 3, bundleId_);
            }
            if (!getVersionBytes().isEmpty()) {
                ProtoMessage.writeString(output, 4, version_);
            }
            if (!getChannelBytes().isEmpty()) {
                ProtoMessage.writeString(output, 5, channel_);
            }
            if (!getSdkVerBytes().isEmpty()) {
                ProtoMessage.writeString(output, 6, sdkVer_);
            }
            if (cmd_ != 0) {
                output.writeInt32(7, cmd_);
            }
            // sBuffer_ is used without a null check, so it must hold a ByteBlob, possibly empty,
            // before writeTo is called.
            if (!sBuffer_.isEmpty()) {
                output.writeBytes(8, sBuffer_);
            }
            if (!getModelBytes().isEmpty()) {
                ProtoMessage.writeString(output, 9, model_);
            }
            if (!getOsVerBytes().isEmpty()) {
                ProtoMessage.writeString(output, 10, osVer_);
            }
            // Map entries go out as field 11, between fields 10 and 12, which keeps the output in
            // field-number order. Each entry is written as its own key/value message.
            ProtoMessage
                    .serializeStringMapTo(
                            output,
                            internalGetReserved(),
                            ReservedEntryHolder.reservedEntry,
                            11);
            if (!getSessionIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 12, sessionId_);
            }
            // A value of 0L is treated as unset and omitted.
            if (strategylastUpdateTime_ != 0L) {
                output.writeInt64(13, strategylastUpdateTime_);
            }
            if (!getSdkIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 14, sdkId_);
            }
            if (!getDeviceIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 15, deviceId_);
            }
            if (!getApnBytes().isEmpty()) {
                ProtoMessage.writeString(output, 16, apn_);
            }
            // A value of 0L is treated as unset and omitted.
            if (uploadTime_ != 0L) {
                output.writeInt64(17, uploadTime_);
            }
            if (!getImeiBytes().isEmpty()) {
                ProtoMessage.writeString(output, 18, imei_);
            }
            if (!getQimeiBytes().isEmpty()) {
                ProtoMessage.writeString(output, 19, qimei_);
            }
            if (!getImsiBytes().isEmpty()) {
                ProtoMessage.writeString(output, 20, imsi_);
            }
            if (!getMacBytes().isEmpty()) {
                ProtoMessage.writeString(output, 21, mac_);
            }
            if (!getAndroidIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 22, androidId_);
            }
            if (!getNetworkTypeBytes().isEmpty()) {
                ProtoMessage.writeString(output, 23, networkType_);
            }
            if (!getIdfvBytes().isEmpty()) {
                ProtoMessage.writeString(output, 24, idfv_);
            }
            if (!getUserSetDeviceIdBytes().isEmpty()) {
                ProtoMessage.writeString(output, 25, userSetDeviceId_);
            }
            if (!getCachedUuidBytes().isEmpty()) {
                ProtoMessage.writeString(output, 26, cachedUuid_);
            }
            if (!getCurrentVersionUuidBytes().isEmpty()) {
                ProtoMessage.writeString(output, 27, currentVersionUuid_);
            }
            // Unknown fields kept from parsing are appended after all known fields.
            unknownFields.writeTo(output);
        }

}
}
