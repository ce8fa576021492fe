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
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.util.Map;

public final class SightPkg {
    private static final t.a internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor;
    private static final t.a internal_static_SightPkg_ResponsePkg_descriptor;
    private static final am.f internal_static_SightPkg_ResponsePkg_fieldAccessorTable;


    public interface ResponsePkgOrBuilder extends
            bl {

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
     * Protobuf type {@code SightPkg.RequestPkg}
     */
    public static final class RequestPkg extends
            am implements
            RequestPkgOrBuilder {

        /**
         * The entry type for the reserved map (field 11), with empty strings as default key and
         * value. As a nested holder, it is initialized only on first use, after SightPkg's
         * descriptors have been assigned.
         */
        static final class ReservedDefaults {
            static final ay<String, String> reservedDefaultEntry = ay.a(
                    SightPkg.internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                    cw.a.STRING,
                    "",
                    cw.a.STRING,
                    "");
        }

        private static final long serialVersionUID = 0L;
        public static final int PLATFORMID_FIELD_NUMBER = 1;
        private int platformId_;
        public static final int PRODID_FIELD_NUMBER = 2;
        private volatile Object prodId_;
        public static final int BUNDLEID_FIELD_NUMBER = 3;
        private volatile Object bundleId_;
        public static final int VERSION_FIELD_NUMBER = 4;
        private volatile Object version_;
        public static final int CHANNEL_FIELD_NUMBER = 5;
        private volatile Object channel_;
        public static final int SDKVER_FIELD_NUMBER = 6;
        private volatile Object sdkVer_;
        public static final int CMD_FIELD_NUMBER = 7;
        private int cmd_;
        public static final int SBUFFER_FIELD_NUMBER = 8;
        private n sBuffer_;
        public static final int MODEL_FIELD_NUMBER = 9;
        private volatile Object model_;
        public static final int OSVER_FIELD_NUMBER = 10;
        private volatile Object osVer_;
        public static final int RESERVED_FIELD_NUMBER = 11;
        private ba<String, String> reserved_;
        public static final int SESSIONID_FIELD_NUMBER = 12;
        private volatile Object sessionId_;
        public static final int STRATEGYLASTUPDATETIME_FIELD_NUMBER = 13;
        private long strategylastUpdateTime_;
        public static final int SDKID_FIELD_NUMBER = 14;
        private volatile Object sdkId_;
        public static final int DEVICEID_FIELD_NUMBER = 15;
        private volatile Object deviceId_;
        public static final int APN_FIELD_NUMBER = 16;
        private volatile Object apn_;
        public static final int UPLOADTIME_FIELD_NUMBER = 17;
        private long uploadTime_;
        public static final int IMEI_FIELD_NUMBER = 18;
        private volatile Object imei_;
        public static final int QIMEI_FIELD_NUMBER = 19;
        private volatile Object qimei_;
        public static final int IMSI_FIELD_NUMBER = 20;
        private volatile Object imsi_;
        public static final int MAC_FIELD_NUMBER = 21;
        private volatile Object mac_;
        public static final int ANDROIDID_FIELD_NUMBER = 22;
        private volatile Object androidId_;
        public static final int NETWORKTYPE_FIELD_NUMBER = 23;
        private volatile Object networkType_;
        public static final int IDFV_FIELD_NUMBER = 24;
        private volatile Object idfv_;
        public static final int USERSETDEVICEID_FIELD_NUMBER = 25;
        private volatile Object userSetDeviceId_;
        public static final int CACHEDUUID_FIELD_NUMBER = 26;
        private volatile Object cachedUuid_;
        public static final int CURRENTVERSIONUUID_FIELD_NUMBER = 27;
        private volatile Object currentVersionUuid_;
        private byte memoizedIsInitialized = -1;
        /**
         * The shared empty message. Field numbers 1 to 27 above must stay unchanged, because they
         * identify each field in encoded data.
         */
        private static final RequestPkg DEFAULT_INSTANCE = new RequestPkg();
        /**
         * Parsing builds a new RequestPkg directly from the input. A parse failure surfaces as ap.
         */
        private static final bu<RequestPkg> PARSER =
                new com.tencent.crashSight.proguard.h() {

                    @Override
                    public final Object a(
                            o input,
                            aa extensionRegistry)
                            throws ap {
                        return new RequestPkg(input, extensionRegistry);
                    }
                };

        private RequestPkg(am.a<?> builder) {
            super(builder);
        }

        /**
         * Every string field starts as "" and sBuffer_ as n.a, so the default instance reads as
         * empty values, never null.
         */
        private RequestPkg() {
            prodId_ = "";
            bundleId_ = "";
            version_ = "";
            channel_ = "";
            sdkVer_ = "";
            sBuffer_ = n.a;
            model_ = "";
            osVer_ = "";
            sessionId_ = "";
            sdkId_ = "";
            deviceId_ = "";
            apn_ = "";
            imei_ = "";
            qimei_ = "";
            imsi_ = "";
            mac_ = "";
            androidId_ = "";
            networkType_ = "";
            idfv_ = "";
            userSetDeviceId_ = "";
            cachedUuid_ = "";
            currentVersionUuid_ = "";
        }

        /**
         * The argument is ignored; each call returns a new empty message.
         */
        @Override
        protected final Object newInstance(
                am.g unused) {
            return new RequestPkg();
        }

        @Override
        public final cp getUnknownFields() {
            return this.unknownFields;
        }
    }


    public static final class ResponsePkg extends
            am implements

            ResponsePkgOrBuilder {

        /**
         * The parser used by Builder.mergeFrom_13. Each call yields a new ResponsePkg read from
         * input, or throws ap.
         */
        private static final bu<ResponsePkg> PARSER =
                new com.tencent.crashSight.proguard.h() {

                    @Override
                    public final Object a(
                            o input,
                            aa extensionRegistry)
                            throws ap {
                        return new ResponsePkg(input, extensionRegistry);
                    }
                };
        private long result_;
        private int cmd_;
        private n sBuffer_;
        /**
         * String fields are volatile Objects that hold either a String or an n. The accessors
         * convert lazily between the two forms and store the result back.
         */
        private volatile Object gatewayIp_;
        private long serverTime_;
        private volatile Object status_;
        private volatile Object qimei_;
        private ba<String, String> valueMap_;

        /**
         * Builder for {@code SightPkg.ResponsePkg}
         */
        public static final class Builder extends
                am.a implements
                ResponsePkgOrBuilder {

            private int bitField0_;
            private long result_;
            private int cmd_;
            /**
             * These initial values are the same defaults that clear_2 restores and that mergeFrom
             * treats as unset.
             */
            private n sBuffer_ = n.a;
            private Object gatewayIp_ = "";
            private long serverTime_;
            private Object status_ = "";
            private Object qimei_ = "";
            private ba<String, String> valueMap_;

            public static final t.a
            getDescriptor() {
                return SightPkg.internal_static_SightPkg_ResponsePkg_descriptor;
            }

            /**
             * ResponsePkg has exactly one map field, number 8 (valueMap). Any other number is a
             * caller error and throws RuntimeException instead of returning null.
             */
            @Override
            protected final ba internalGetMapField(
                    int number) {
                switch (number) {
                    case 8:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * This is the mutable counterpart of internalGetMapField and follows the same rule:
             * only field 8 is accepted. It also marks the builder changed, through
             * internalGetMutableValueMap.
             */
            @Override
            protected final ba internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 8:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected final am.f
            internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_ResponsePkg_fieldAccessorTable
                        .a(
                                ResponsePkg.class, Builder.class);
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
                if (ResponsePkg.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Every field is reset to the same defaults its initializer uses, so a cleared builder
             * equals a new one. The map is emptied with c() instead of being set to null, which
             * creates it if it was still null.
             */
            @Override
            public final Builder clear_2() {
                super.clear_2();
                result_ = 0L;

                cmd_ = 0;

                sBuffer_ = n.a;

                gatewayIp_ = "";

                serverTime_ = 0L;

                status_ = "";

                qimei_ = "";

                internalGetMutableValueMap().c();
                return this;
            }

            @Override
            public final t.a
            getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_ResponsePkg_descriptor;
            }

            @Override
            public final ResponsePkg getDefaultInstanceForType_2() {
                return ResponsePkg.getDefaultInstance();
            }

            @Override
            public final ResponsePkg build() {
                ResponsePkg tResult = buildPartial();
                // Builder.isInitialized always returns true. This check depends on the built
                // message's own isInitialized, which may differ.
                if (!tResult.isInitialized()) {
                    throw newUninitializedMessageException(tResult);
                }
                return tResult;
            }

            @Override
            public final ResponsePkg buildPartial() {
                ResponsePkg tResult = new ResponsePkg(this);
                tResult.result_ = result_;
                tResult.cmd_ = cmd_;
                tResult.sBuffer_ = sBuffer_;
                tResult.gatewayIp_ = gatewayIp_;
                tResult.serverTime_ = serverTime_;
                tResult.status_ = status_;
                tResult.qimei_ = qimei_;
                // The builder's map object goes into the message as is, and h() is called on it.
                // Later writes through this builder all pass through internalGetMutableValueMap,
                // which replaces valueMap_ with valueMap_.d() whenever i() is false.
                tResult.valueMap_ = internalGetValueMap();
                tResult.valueMap_.h();
                onBuilt();
                return tResult;
            }

            @Override
            public final Builder clone_3() {
                return (Builder) super.clone_3();
            }

            @Override
            public final Builder setField_2(
                    t.f pField,
                    Object pValue) {
                return (Builder) super.setField_2(pField, pValue);
            }

            @Override
            public final Builder clearField_2(
                    t.f pField) {
                return (Builder) super.clearField_2(pField);
            }

            @Override
            public final Builder clearOneof_2(
                    t.j pOneof) {
                return (Builder) super.clearOneof_2(pOneof);
            }

            @Override
            public final Builder setRepeatedField(
                    t.f pField,
                    int pIndex,
                    Object pValue) {
                return (Builder) super.setRepeatedField(pField, pIndex, pValue);
            }

            @Override
            public final Builder addRepeatedField_2(
                    t.f pField,
                    Object pValue) {
                return (Builder) super.addRepeatedField_2(pField, pValue);
            }

            @Override
            public final Builder mergeFrom_14(bg pOther) {
                if (pOther instanceof ResponsePkg) {
                    return mergeFrom((ResponsePkg) pOther);
                } else {
                    super.mergeFrom_14(pOther);
                    return this;
                }
            }

            /**
             * Scalar and string fields are copied only when pOther holds a non-default value:
             * nonzero numbers, non-empty strings, an sBuffer other than n.a. So a merge can never
             * reset a field here back to its default. For example, merging a message with result 0
             * keeps this builder's current result.
             */
            public final Builder mergeFrom(ResponsePkg pOther) {
                // Merging the shared default instance changes nothing and does not call
                // onChanged().
                if (pOther == ResponsePkg.getDefaultInstance()) {
                    return this;
                }
                if (pOther.getResult() != 0L) {
                    setResult(pOther.getResult());
                }
                if (pOther.getCmd() != 0) {
                    setCmd(pOther.getCmd());
                }
                // This is an identity test against n.a, not a content comparison. Any other n
                // instance is copied, even an empty one.
                if (pOther.getSBuffer() != n.a) {
                    setSBuffer(pOther.getSBuffer());
                }
                if (!pOther.getGatewayIp().isEmpty()) {
                    // The raw field is copied, whether it holds a String or an n. This skips
                    // setGatewayIp's null check and setGatewayIpBytes's UTF-8 check, and it keeps
                    // whichever form pOther had cached.
                    gatewayIp_ = pOther.gatewayIp_;
                    onChanged();
                }
                if (pOther.getServerTime() != 0L) {
                    setServerTime(pOther.getServerTime());
                }
                if (!pOther.getStatus().isEmpty()) {
                    status_ = pOther.status_;
                    onChanged();
                }
                if (!pOther.getQimei().isEmpty()) {
                    qimei_ = pOther.qimei_;
                    onChanged();
                }
                // Map entries from pOther go through a(...) into the mutable map. Unlike the
                // scalars, this step runs even when pOther's map is empty, so the builder's map is
                // always created here.
                internalGetMutableValueMap().a(
                        pOther.internalGetValueMap());
                mergeUnknownFields_2(pOther.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom_13(
                    o pInput,
                    aa pExtensionRegistry)
                    throws IOException {
                ResponsePkg tParsedMessage = null;
                try {
                    tParsedMessage = (ResponsePkg) ResponsePkg.PARSER.a(pInput, pExtensionRegistry);
                } catch (ap e) {
                    // If parsing fails part way, the message held by the exception is taken out
                    // before e.b() is rethrown. The finally block then merges it, so fields read
                    // before the failure still reach this builder even though the call throws.
                    tParsedMessage = (ResponsePkg) e.a();
                    throw e.b();
                } finally {
                    if (tParsedMessage != null) {
                        // This runs on success and on failure alike. It is skipped only when
                        // nothing was produced: the parse threw something other than ap, or e.a()
                        // returned null.
                        mergeFrom(tParsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final long getResult() {
                return result_;
            }

            public final Builder setResult(long value) {

                result_ = value;
                onChanged();
                return this;
            }

            public final Builder clearResult() {

                result_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final int getCmd() {
                return cmd_;
            }

            public final Builder setCmd(int value) {

                cmd_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCmd() {

                cmd_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final n getSBuffer() {
                return sBuffer_;
            }

            /**
             * Null throws NullPointerException. Any non-null n, including n.a, is stored.
             */
            public final Builder setSBuffer(n value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sBuffer_ = value;
                onChanged();
                return this;
            }

            public final Builder clearSBuffer() {

                // This reads the default from the default instance, while clear_2 uses n.a
                // directly. Both must stay equal for clear and clearSBuffer to agree.
                sBuffer_ = ResponsePkg.getDefaultInstance().getSBuffer();
                onChanged();
                return this;
            }

            @Override
            public final String getGatewayIp() {
                // gatewayIp_ holds either a String or an n. The first String read converts with
                // e() and stores the result back, so later reads return it directly.
                // getGatewayIpBytes converts the other way and also stores its result, so the
                // field may switch form on each alternating call.
                Object tRef = gatewayIp_;
                if (!(tRef instanceof String)) {
                    n tBs =
                            (n) tRef;
                    String tS = tBs.e();
                    gatewayIp_ = tS;
                    return tS;
                } else {
                    return (String) tRef;
                }
            }

            @Override
            public final n getGatewayIpBytes() {
                Object tRef = gatewayIp_;
                if (tRef instanceof String) {
                    n tBs =
                            n.a(
                                    (String) tRef);
                    gatewayIp_ = tBs;
                    return tBs;
                } else {
                    return (n) tRef;
                }
            }

            public final Builder setGatewayIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }


                // Only null is rejected; an empty string is accepted. mergeFrom treats an empty
                // string as unset, so merging this builder into another will not copy it.
                gatewayIp_ = value;
                onChanged();
                return this;
            }

            public final Builder clearGatewayIp() {


                gatewayIp_ = ResponsePkg.getDefaultInstance().getGatewayIp();
                onChanged();
                return this;
            }

            public final Builder setGatewayIpBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes are stored only after checkByteStringIsUtf8 accepts them. The String
                // getter decodes them later with e().
                ResponsePkg.checkByteStringIsUtf8(value);


                gatewayIp_ = value;
                onChanged();
                return this;
            }

            @Override
            public final long getServerTime() {
                return serverTime_;
            }

            public final Builder setServerTime(long value) {

                serverTime_ = value;
                onChanged();
                return this;
            }

            public final Builder clearServerTime() {

                serverTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getStatus() {
                Object tRef = status_;
                if (!(tRef instanceof String)) {
                    n tBs =
                            (n) tRef;
                    String tS = tBs.e();
                    status_ = tS;
                    return tS;
                } else {
                    return (String) tRef;
                }
            }

            @Override
            public final n getStatusBytes() {
                Object tRef = status_;
                if (tRef instanceof String) {
                    n tBs =
                            n.a(
                                    (String) tRef);
                    status_ = tBs;
                    return tBs;
                } else {
                    return (n) tRef;
                }
            }

            public final Builder setStatus(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }


                status_ = value;
                onChanged();
                return this;
            }

            public final Builder clearStatus() {


                status_ = ResponsePkg.getDefaultInstance().getStatus();
                onChanged();
                return this;
            }

            public final Builder setStatusBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ResponsePkg.checkByteStringIsUtf8(value);


                status_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getQimei() {
                Object tRef = qimei_;
                if (!(tRef instanceof String)) {
                    n tBs =
                            (n) tRef;
                    String tS = tBs.e();
                    qimei_ = tS;
                    return tS;
                } else {
                    return (String) tRef;
                }
            }

            @Override
            public final n getQimeiBytes() {
                Object tRef = qimei_;
                if (tRef instanceof String) {
                    n tBs =
                            n.a(
                                    (String) tRef);
                    qimei_ = tBs;
                    return tBs;
                } else {
                    return (n) tRef;
                }
            }

            public final Builder setQimei(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }


                qimei_ = value;
                onChanged();
                return this;
            }

            public final Builder clearQimei() {


                qimei_ = ResponsePkg.getDefaultInstance().getQimei();
                onChanged();
                return this;
            }

            public final Builder setQimeiBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ResponsePkg.checkByteStringIsUtf8(value);


                qimei_ = value;
                onChanged();
                return this;
            }

            /**
             * Reads never store a map. An untouched builder returns a new ba.a(...) each time, and
             * valueMap_ stays null until a write goes through internalGetMutableValueMap.
             */
            private ba<String, String> internalGetValueMap() {
                if (valueMap_ == null) {
                    return ba.a(
                            ValueMapDefaults.valueMapDefaultEntry);
                }
                return valueMap_;
            }

            /**
             * Every mutating map path comes here first. It creates the map on first write and
             * swaps in valueMap_.d() when i() is false. onChanged() runs before either check, so
             * even clearing an already empty map marks the builder changed.
             */
            private ba<String, String> internalGetMutableValueMap() {
                onChanged();
                if (valueMap_ == null) {
                    valueMap_ = ba.b(
                            ValueMapDefaults.valueMapDefaultEntry);
                }
                if (!valueMap_.i()) {
                    valueMap_ = valueMap_.d();
                }
                return valueMap_;
            }

            @Override
            public final int getValueMapCount() {
                return internalGetValueMap().a().size();
            }

            @Override
            public final boolean containsValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetValueMap().a().containsKey(key);
            }

            /**
             * Use {@link #getValueMapMap()} instead.
             */
            @Override
            @Deprecated

            public final Map<String, String> getValueMap() {
                return getValueMapMap();
            }

            @Override
            public final Map<String, String> getValueMapMap() {
                return internalGetValueMap().a();
            }

            @Override
            public final String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // containsKey is checked before get, so a present key always returns its stored
                // value. defaultValue is returned only for an absent key, and may itself be null.
                Map<String, String> map =
                        internalGetValueMap().a();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public final String getValueMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetValueMap().a();
                // A missing key throws IllegalArgumentException, never returns null. A null key
                // throws NullPointerException above.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Clears in place through the mutable map, so a map already passed to a built message
             * through buildPartial is not the one emptied.
             */
            public final Builder clearValueMap() {
                internalGetMutableValueMap().b()
                        .clear();
                return this;
            }

            public final Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().b()
                        .remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public final Map<String, String>
            getMutableValueMap() {
                return internalGetMutableValueMap().b();
            }

            /**
             * Both key and value must be non-null. A repeated key replaces its earlier value.
             */
            public final Builder putValueMap(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().b()
                        .put(key, value);
                return this;
            }

            /**
             * No null checks happen here. Whether null keys or values inside values are rejected
             * depends on the map returned by b().
             */
            public final Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().b()
                        .putAll(values);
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

            // Overloads demanded by the base builder types; each forwards to the typed variant above.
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

            /**
             * Satisfies Object.clone by returning the typed copy from clone_3.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_3();
            }
        }

        /**
         * The entry type for valueMap, with empty-string defaults for key and value. It sits in a
         * holder class so the descriptor is read only when a map is first created or read.
         */
        static final class ValueMapDefaults {

            static final ay<String, String> valueMapDefaultEntry;

            static {
                valueMapDefaultEntry =
                ay.a(
                        SightPkg.internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor,
                        cw.a.STRING,
                        "",
                        cw.a.STRING,
                        "");
            }
        }
    }

}
