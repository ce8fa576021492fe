package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ao;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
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
import java.util.Map;

/**
 * Holds the RqdStrategy message type and its nested security type, with the static descriptor and
 * accessor table they share.
 */
public final class SightPkg
{
    private static final t.a internal_static_SightPkg_RqdStrategy_descriptor;
    private static final am.f internal_static_SightPkg_RqdStrategy_fieldAccessorTable;

    /**
     * Read accessors for every strategy field. Unset strings read as "", unset numbers as 0 and
     * unset booleans as false.
     */
    public interface RqdStrategyOrBuilder extends bl {

        boolean getEnable();

        boolean getEnableUserInfo();

        boolean getEnableQuery();

        String getUrl();

        n getUrlBytes();

        String getExpUrl();

        n getExpUrlBytes();

        boolean hasSecurity();

        RqdSecurity getSecurity();

        RqdSecurityOrBuilder getSecurityOrBuilder();

        int getValueMapCount();

        boolean containsValueMap(String str);

        /**
         * Returns the same map as getValueMapMap.
         */
        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String str, String str2);

        String getValueMapOrThrow(String str);

        long getStrategylastUpdateTime();

        String getHttpsUrl();

        n getHttpsUrlBytes();

        String getHttpsExpUrl();

        n getHttpsExpUrlBytes();

        int getEventRecordCount();

        int getEventTimeInterval();
    }

    public interface RqdSecurityOrBuilder extends bl {

        String getEncKey();

        n getEncKeyBytes();

        String getEncPubKey();

        n getEncPubKeyBytes();
    }

    public static final class RqdStrategy extends am implements RqdStrategyOrBuilder {

        private RqdStrategy(am.a<?> builder) {
            super(builder);
        }

        /**
         * Sets string fields to "" so their getters never return null for fields absent from the
         * input.
         */
        private RqdStrategy() {
            url_ = "";
            expUrl_ = "";
            httpsUrl_ = "";
            httpsExpUrl_ = "";
        }

        @Override
        protected final Object newInstance(am.g instanceType) {
            return new RqdStrategy();
        }

        @Override
        public final cp getUnknownFields() {
            return unknownFields;
        }

        // Reads fields by wire tag until the end of input or an unparseable tag.
        private RqdStrategy(o input, aa extensionRegistry) throws ap {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records that valueMap_ was created during this parse, so every later entry
            // goes into that same map.
            int mutable_bitField0_ = 0;
            cp.a unknownFields = cp.a();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, plus the wire type. For
                    // example, 34 = 4 << 3 | 2 is field 4, length-delimited. 0 marks the end of
                    // input.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 8, 16 and 24 are fields 1 to 3 as varints (1 << 3 = 8).
                        case 8:
                            enable_ = input.i();
                            break;
                        case 16:
                            enableUserInfo_ = input.i();
                            break;
                        case 24:
                            enableQuery_ = input.i();
                            break;
                        case 34:
                            url_ = input.k();
                            break;
                        case 42:
                            expUrl_ = input.k();
                            break;
                        // 50 = 6 << 3 | 2. If field 6 appears more than once, each later copy is
                        // merged into the earlier one rather than replacing it. The first copy
                        // finds security_ null and is stored as read.
                        case 50:
                            RqdSecurity.Builder subBuilder = null;
                            if (security_ != null) {
                                subBuilder = security_.toBuilder();
                            }
                            security_ = input.a(RqdSecurity.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(security_);
                                security_ = subBuilder.buildPartial();
                                break;
                            } else {
                                break;
                            }
                        // 58 = 7 << 3 | 2. Each map entry arrives as its own key/value message.
                        // Map.put means that for a repeated key, the last value wins.
                        case 58:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                valueMap_ = ba.b(ValueMapDefaults.valueMapEntry);
                                mutable_bitField0_ |= 0x1;
                            }
                            ay valueMap__ =
                                input.a(
                                    ValueMapDefaults.valueMapEntry.getParserForType(), extensionRegistry);
                            ((Map) valueMap_.b()).put(valueMap__.a(), valueMap__.b());
                            break;
                        // 64 = 8 << 3 | 0, the long timestamp field.
                        case 64:
                            strategylastUpdateTime_ = input.e();
                            break;
                        case 74:
                            httpsUrl_ = input.k();
                            break;
                        case 82:
                            httpsExpUrl_ = input.k();
                            break;
                        // 88 and 96 are fields 11 and 12 as varints.
                        case 88:
                            eventRecordCount_ = input.f();
                            break;
                        case 96:
                            eventTimeInterval_ = input.f();
                            break;
                        default:
                            // Tags not listed here are passed on with the unknown-field collector,
                            // so writeTo can emit them again. A false result stops reading.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (ap e) {
                throw e.a(this);
            } catch (IOException e2) {
                throw new ap(e2).a(this);
            } finally {
                // Runs on failure too, so a partly read object still has its unknown fields set
                // and its extensions frozen.
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        public static final t.a getDescriptor() {
            return SightPkg.internal_static_SightPkg_RqdStrategy_descriptor;
        }

        @Override
        protected final am.f internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_RqdStrategy_fieldAccessorTable.a(RqdStrategy.class, Builder.class);
        }

        @Override
        protected final ba internalGetMapField(int number) {
            // Field 7 is the only map field. Any other number is a caller error.
            switch (number) {
                case 7:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(new StringBuilder().append("Invalid map field number: ").append(number).toString());
            }
        }

        @Override
        public final boolean getEnable() {
            return enable_;
        }

        @Override
        public final boolean getEnableUserInfo() {
            return enableUserInfo_;
        }

        @Override
        public final boolean getEnableQuery() {
            return enableQuery_;
        }

        @Override
        public final String getUrl() {
            // url_ holds either a String or an n. The converted String replaces the n so later
            // calls skip the conversion. The field is volatile, so other threads see either form,
            // and both carry the same value.
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((n) ref).e();
            url_ = s;
            return s;
        }

        @Override
        public final n getUrlBytes() {
            // The reverse of getUrl: the n form is cached in place of the String, because writeTo
            // and getSerializedSize test emptiness on it.
            Object ref = url_;
            if (ref instanceof String) {
                n b = n.a((String) ref);
                url_ = b;
                return b;
            }
            return (n) ref;
        }

        @Override
        public final String getExpUrl() {
            Object ref = expUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((n) ref).e();
            expUrl_ = s;
            return s;
        }

        @Override
        public final n getExpUrlBytes() {
            Object ref = expUrl_;
            if (ref instanceof String) {
                n b = n.a((String) ref);
                expUrl_ = b;
                return b;
            }
            return (n) ref;
        }

        @Override
        public final boolean hasSecurity() {
            return security_ != null;
        }

        @Override
        public final RqdSecurity getSecurity() {
            // An unset field 6 reads as the default instance, never null. Use hasSecurity to tell
            // unset apart from default.
            if (security_ == null) {
                return RqdSecurity.getDefaultInstance();
            }
            return security_;
        }

        @Override
        public final RqdSecurityOrBuilder getSecurityOrBuilder() {
            return getSecurity();
        }

        private ba<String, String> internalGetValueMap() {
            // valueMap_ stays null when no field 7 entry was parsed. A fallback built from the
            // default entry is returned instead, so callers never get null. It is not stored, so
            // each call builds a new one.
            if (valueMap_ == null) {
                return ba.a(ValueMapDefaults.valueMapEntry);
            }
            return valueMap_;
        }

        @Override
        public final int getValueMapCount() {
            return internalGetValueMap().a().size();
        }

        @Override
        public final boolean containsValueMap(String key) {
            // Null keys are rejected explicitly, even for lookups.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetValueMap().a().containsKey(key);
        }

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
        public final String getValueMapOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().a();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            return defaultValue;
        }

        @Override
        public final String getValueMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().a();
            // A missing key throws rather than returning null. Use getValueMapOrDefault for an
            // optional lookup.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public final long getStrategylastUpdateTime() {
            return strategylastUpdateTime_;
        }

        @Override
        public final String getHttpsUrl() {
            Object ref = httpsUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((n) ref).e();
            httpsUrl_ = s;
            return s;
        }

        @Override
        public final n getHttpsUrlBytes() {
            Object ref = httpsUrl_;
            if (ref instanceof String) {
                n b = n.a((String) ref);
                httpsUrl_ = b;
                return b;
            }
            return (n) ref;
        }

        @Override
        public final String getHttpsExpUrl() {
            Object ref = httpsExpUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((n) ref).e();
            httpsExpUrl_ = s;
            return s;
        }

        @Override
        public final n getHttpsExpUrlBytes() {
            Object ref = httpsExpUrl_;
            if (ref instanceof String) {
                n b = n.a((String) ref);
                httpsExpUrl_ = b;
                return b;
            }
            return (n) ref;
        }

        @Override
        public final int getEventRecordCount() {
            return eventRecordCount_;
        }

        @Override
        public final int getEventTimeInterval() {
            return eventTimeInterval_;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 0 false, 1 true. No field is required, so the first check
            // always settles on true.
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

        @Override
        public final void writeTo(q output) throws IOException {
            // Fields holding their default value (false, "", null, 0) are not written. Field
            // numbers and their order must match the tags read by the parsing constructor and the
            // sizes in getSerializedSize.
            if (enable_) {
                output.a(1, enable_);
            }
            if (enableUserInfo_) {
                output.a(2, enableUserInfo_);
            }
            if (enableQuery_) {
                output.a(3, enableQuery_);
            }
            if (!getUrlBytes().c()) {
                am.writeString(output, 4, url_);
            }
            if (!getExpUrlBytes().c()) {
                am.writeString(output, 5, expUrl_);
            }
            if (security_ != null) {
                output.a(6, getSecurity());
            }
            // Writes one nested entry per map pair under field 7. An empty map writes nothing.
            am.serializeStringMapTo(output, internalGetValueMap(), ValueMapDefaults.valueMapEntry, 7);
            if (strategylastUpdateTime_ != 0L) {
                output.a(8, strategylastUpdateTime_);
            }
            if (!getHttpsUrlBytes().c()) {
                am.writeString(output, 9, httpsUrl_);
            }
            if (!getHttpsExpUrlBytes().c()) {
                am.writeString(output, 10, httpsExpUrl_);
            }
            if (eventRecordCount_ != 0) {
                output.b(11, eventRecordCount_);
            }
            if (eventTimeInterval_ != 0) {
                output.b(12, eventTimeInterval_);
            }
            // Unknown fields kept during parsing are written last.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. The cached size assumes the message never changes after
            // it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Every condition here must match writeTo exactly, or the size will not match the
            // bytes written.
            if (enable_) {
                size += q.b(1, enable_);
            }
            if (enableUserInfo_) {
                size += q.b(2, enableUserInfo_);
            }
            if (enableQuery_) {
                size += q.b(3, enableQuery_);
            }
            if (!getUrlBytes().c()) {
                size += am.computeStringSize(4, url_);
            }
            if (!getExpUrlBytes().c()) {
                size += am.computeStringSize(5, expUrl_);
            }
            if (security_ != null) {
                size += q.c(6, getSecurity());
            }
            // Each pair is sized as a full entry message, the same shape writeTo emits.
            for (Map.Entry<String, String> entry : internalGetValueMap().a().entrySet()) {
                size += q.c(7,
                        ((ay.a) ((ay.a) ValueMapDefaults.valueMapEntry.newBuilderForType()).a(entry.getKey())).b(entry.getValue())
                        .build());
            }
            if (strategylastUpdateTime_ != 0L) {
                size += q.c(8, strategylastUpdateTime_);
            }
            if (!getHttpsUrlBytes().c()) {
                size += am.computeStringSize(9, httpsUrl_);
            }
            if (!getHttpsExpUrlBytes().c()) {
                size += am.computeStringSize(10, httpsExpUrl_);
            }
            if (eventRecordCount_ != 0) {
                size += q.d(11, eventRecordCount_);
            }
            if (eventTimeInterval_ != 0) {
                size += q.d(12, eventTimeInterval_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of other types fall back to the superclass comparison.
            if (!(obj instanceof RqdStrategy)) {
                return super.equals(obj);
            }
            RqdStrategy strategy = (RqdStrategy) obj;
            if (getEnable() != strategy.getEnable()) {
                return false;
            }
            if (getEnableUserInfo() != strategy.getEnableUserInfo()) {
                return false;
            }
            if (getEnableQuery() != strategy.getEnableQuery()) {
                return false;
            }
            if (!getUrl().equals(strategy.getUrl())) {
                return false;
            }
            if (!getExpUrl().equals(strategy.getExpUrl())) {
                return false;
            }
            // Security is compared by value only when both sides have it set. The default instance
            // and an unset field stay distinct.
            if (hasSecurity() != strategy.hasSecurity()) {
                return false;
            }
            if (hasSecurity() && !getSecurity().equals(strategy.getSecurity())) {
                return false;
            }
            // Unknown fields also count, so two messages with the same known fields but different
            // unknown fields are not equal.
            if (!internalGetValueMap().equals(strategy.internalGetValueMap())) {
                return false;
            }
            if (getStrategylastUpdateTime() != strategy.getStrategylastUpdateTime()) {
                return false;
            }
            if (!getHttpsUrl().equals(strategy.getHttpsUrl())) {
                return false;
            }
            if (!getHttpsExpUrl().equals(strategy.getHttpsExpUrl())) {
                return false;
            }
            if (getEventRecordCount() != strategy.getEventRecordCount()) {
                return false;
            }
            if (getEventTimeInterval() != strategy.getEventTimeInterval()) {
                return false;
            }
            return unknownFields.equals(strategy.unknownFields);
        }

        @Override
        public final int hashCode() {
            // 0 means not yet computed. A message whose hash really is 0 recomputes it on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in as (hash * 37 + fieldNumber) * 53 + valueHash. For field 1 that
            // is ((779 + descriptorHash) * 37 + 1) * 53 + enableHash.
            int hash = ((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + ao.a(getEnable())) * 37 + 2) * 53
                    + ao.a(getEnableUserInfo())) * 37 + 3) * 53 + ao.a(getEnableQuery())) * 37 + 4) * 53
                    + getUrl().hashCode()) * 37 + 5) * 53 + getExpUrl().hashCode();
            // An unset security field and an empty map add nothing, which keeps the hash
            // consistent with equals.
            if (hasSecurity()) {
                hash = (hash * 37 + 6) * 53 + getSecurity().hashCode();
            }
            if (!internalGetValueMap().a().isEmpty()) {
                hash = (hash * 37 + 7) * 53 + internalGetValueMap().hashCode();
            }
            hash = ((((((((((hash * 37 + 8) * 53 + ao.a(getStrategylastUpdateTime())) * 37 + 9) * 53
                    + getHttpsUrl().hashCode()) * 37 + 10) * 53 + getHttpsExpUrl().hashCode()) * 37 + 11) * 53
                    + getEventRecordCount()) * 37 + 12) * 53 + getEventTimeInterval()) * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        // Default map entry of the string-to-string value map (field 7).
        static final class ValueMapDefaults {
            static final ay<String, String> valueMapEntry = ay.a(SightPkg.internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor, cw.a.STRING, "", cw.a.STRING, "");
        }

        /**
         * Every field holds its default. toBuilder on this instance skips the merge.
         */
        private static final RqdStrategy DEFAULT_INSTANCE = new RqdStrategy();

        /**
         * Each parse runs the field-reading constructor above.
         */
        private static final bu<RqdStrategy> PARSER = new com.tencent.crashSight.proguard.h() {

            @Override
            public final Object a(o input, aa extensionRegistry) throws ap {
                return new RqdStrategy(input, extensionRegistry);
            }
        };

        /**
         * The byte-based variants report bad input as ap. The stream variants below declare
         * IOException.
         */
        public static RqdStrategy parseFrom(ByteBuffer data) throws ap {
            return PARSER.a(data);
        }

        public static RqdStrategy parseFrom(ByteBuffer data, aa extensionRegistry) throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static RqdStrategy parseFrom(n data) throws ap {
            return PARSER.a(data);
        }

        public static RqdStrategy parseFrom(n data, aa extensionRegistry) throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static RqdStrategy parseFrom(byte[] data) throws ap {
            return PARSER.a(data);
        }

        public static RqdStrategy parseFrom(byte[] data, aa extensionRegistry) throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static RqdStrategy parseFrom(InputStream input) throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static RqdStrategy parseFrom(InputStream input, aa extensionRegistry) throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several can be read in turn from one stream.
         */
        public static RqdStrategy parseDelimitedFrom(InputStream input) throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input);
        }

        public static RqdStrategy parseDelimitedFrom(InputStream input, aa extensionRegistry)
                        throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RqdStrategy parseFrom(o input) throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static RqdStrategy parseFrom(o input, aa extensionRegistry) throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from defaults, then merges the prototype's set fields.
         */
        public static Builder newBuilder(RqdStrategy prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(am.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static RqdStrategy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static bu<RqdStrategy> parser() {
            return PARSER;
        }

        @Override
        public final bu<RqdStrategy> getParserForType() {
            return PARSER;
        }

        @Override
        public final RqdStrategy getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private boolean enable_;

        private boolean enableUserInfo_;

        private boolean enableQuery_;

        /**
         * Holds either a String or an n, see getUrl. The same applies to expUrl_, httpsUrl_ and
         * httpsExpUrl_.
         */
        private volatile Object url_;

        private volatile Object expUrl_;

        private RqdSecurity security_;

        /**
         * Null until the first field 7 entry is parsed.
         */
        private ba<String, String> valueMap_;

        private long strategylastUpdateTime_;

        private volatile Object httpsUrl_;

        private volatile Object httpsExpUrl_;

        private int eventRecordCount_;

        private int eventTimeInterval_;

        /**
         * -1 means not yet checked, see isInitialized.
         */
        private byte memoizedIsInitialized = -1;
    }
}
