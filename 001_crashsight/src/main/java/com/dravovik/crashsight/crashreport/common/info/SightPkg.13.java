package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ao;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bg;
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
 * SightPkg holds the SummaryInfo message type together with the descriptor and field accessor
 * table it reads through getDescriptor() and internalGetFieldAccessorTable().
 */
public final class SightPkg {

    private static final t.a internal_static_SightPkg_SummaryInfo_descriptor;
    private static final am.f internal_static_SightPkg_SummaryInfo_fieldAccessorTable;

    public interface SummaryInfoOrBuilder extends bl {

        long getStartTime();

        int getStartType();

        String getUserId();
        n getUserIdBytes();

        String getProceName();
        n getProceNameBytes();

        String getSessionId();
        n getSessionIdBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        String getGatewayIp();
        n getGatewayIpBytes();

        boolean getColdStart();
    }

    public static final class SummaryInfo extends am implements SummaryInfoOrBuilder {

        private static final long serialVersionUID = 0L;

        private SummaryInfo(am.a<?> builder) {
            super(builder);
        }

        /**
         * These are the values writeTo treats as unset. A field holding one of them is never
         * written, and parsing leaves it in place when the field is absent.
         */
        private SummaryInfo() {
            startTime_ = 0L;
            startType_ = 0;
            userId_ = "";
            proceName_ = "";
            sessionId_ = "";
            gatewayIp_ = "";
            coldStart_ = false;
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(am.g unused) {
            return new SummaryInfo();
        }

        @Override
        public final cp getUnknownFields() {
            return unknownFields;
        }

        /**
         * Starts from the defaults via this(), so any field absent from the input keeps its zero
         * or empty value. A null extensionRegistry is rejected before any input is read.
         */
        private SummaryInfo(
                o input,
                aa extensionRegistry)
                throws ap {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            cp.a unknownFields =
                    cp.a();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type, so a case label tells both
                    // which field follows and how it is encoded. A tag of 0 ends the loop.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 = (1 << 3) | 0: field 1, startTime, in varint form.
                        case 8: {

                            startTime_ = input.e();
                            break;
                        }
                        // 16 = (2 << 3) | 0: field 2, startType, in varint form.
                        case 16: {

                            startType_ = input.f();
                            break;
                        }
                        // 26 = (3 << 3) | 2: field 3, userId, length-delimited. Fields 4, 5 and 7
                        // follow the same pattern as 34, 42 and 58.
                        case 26: {

                            userId_ = input.k();
                            break;
                        }
                        case 34: {

                            proceName_ = input.k();
                            break;
                        }
                        case 42: {

                            sessionId_ = input.k();
                            break;
                        }
                        // 50 = (6 << 3) | 2: each occurrence of field 6 carries exactly one
                        // key/value entry. Entries from repeated occurrences accumulate in one
                        // map, and a repeated key keeps the value that arrived last.
                        case 50: {
                            // The map is created only when the first entry arrives. Bit 0 of
                            // mutable_bitField0_ records that, so later entries are added to the
                            // same map instead of replacing it. With no field 6 in the input,
                            // valueMap_ stays null.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                valueMap_ = ba.b(SummaryInfoValueMapDefaults.valueMapEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each entry is parsed as its own small message with the entry type's
                            // parser, then split into its key and value.
                            ay
                                    valueMap__ = input.a(SummaryInfoValueMapDefaults.valueMapEntry.getParserForType(),
                                    extensionRegistry);
                            Map mutableMap = ((Map) valueMap_.b());
                            mutableMap.put(valueMap__.a(), valueMap__.b());

                            break;
                        }
                        case 58: {

                            gatewayIp_ = input.k();
                            break;
                        }
                        // 64 = (8 << 3) | 0: field 8, coldStart, in varint form.
                        case 64: {

                            coldStart_ = input.i();
                            break;
                        }
                        // Unrecognised tags are collected into unknownFields so that writeTo emits
                        // them again. A false return from parseUnknownField stops parsing.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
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
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        public static final t.a getDescriptor() {
            return SightPkg.internal_static_SightPkg_SummaryInfo_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected ba internalGetMapField(
                int number) {
            // Field 6 is the only map field here. Any other number throws.
            switch (number) {
                case 6:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected am.f
        internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_SummaryInfo_fieldAccessorTable
                    .a(
                            SummaryInfo.class, Builder.class);
        }

        public static final int STARTTIME_FIELD_NUMBER = 1;
        private long startTime_;

        public long getStartTime() {
            return startTime_;
        }

        public static final int STARTTYPE_FIELD_NUMBER = 2;
        private int startType_;

        public int getStartType() {
            return startType_;
        }

        public static final int USERID_FIELD_NUMBER = 3;
        /**
         * userId_ holds either a String or an n. Each getter converts on demand and stores the
         * converted form back, so the held type switches with whichever accessor ran last.
         * proceName_, sessionId_ and gatewayIp_ work the same way.
         */
        @SuppressWarnings("serial")
        private volatile Object userId_;

        public String getUserId() {
            Object ref = userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n bs =
                        (n) ref;
                String s = bs.e();
                userId_ = s;
                return s;
            }
        }

        public n
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                n b =
                        n.a(
                                (String) ref);
                userId_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        public static final int PROCENAME_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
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

        public static final int SESSIONID_FIELD_NUMBER = 5;
        @SuppressWarnings("serial")
        private volatile Object sessionId_;

        public String getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n bs =
                        (n) ref;
                String s = bs.e();
                sessionId_ = s;
                return s;
            }
        }

        public n
        getSessionIdBytes() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                n b =
                        n.a(
                                (String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        // Default string-to-string entry used to parse and serialize the valueMap field.
        static final class SummaryInfoValueMapDefaults {
            static final ay<
                    String, String> valueMapEntry =
                    ay.a(
                            SightPkg.internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }

        @SuppressWarnings("serial")
        private ba<
                String, String> valueMap_;

        /**
         * valueMap_ is null until an entry has been parsed. Every read of the map goes through
         * this method so that callers never see the null field.
         */
        private ba<String, String>
        internalGetValueMap() {
            if (valueMap_ == null) {
                return ba.a(
                        SummaryInfoValueMapDefaults.valueMapEntry);
            }
            return valueMap_;
        }

        public static final int VALUEMAP_FIELD_NUMBER = 6;

        public int getValueMapCount() {
            return internalGetValueMap().a().size();
        }

        /**
         * A null key throws NullPointerException here, in getValueMapOrDefault and in
         * getValueMapOrThrow.
         */
        public boolean containsValueMap(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetValueMap().a().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getValueMap() {
            return getValueMapMap();
        }

        public Map<String, String> getValueMapMap() {
            return internalGetValueMap().a();
        }

        public String getValueMapOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().a();
            // defaultValue is returned only when the key is absent. A key that is present always
            // yields its stored value.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getValueMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().a();
            // An absent key throws IllegalArgumentException instead of returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int GATEWAYIP_FIELD_NUMBER = 7;
        @SuppressWarnings("serial")
        private volatile Object gatewayIp_;

        public String getGatewayIp() {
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

        public n
        getGatewayIpBytes() {
            Object ref = gatewayIp_;
            if (ref instanceof String) {
                n b =
                        n.a(
                                (String) ref);
                gatewayIp_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        public static final int COLDSTART_FIELD_NUMBER = 8;
        private boolean coldStart_;

        public boolean getColdStart() {
            return coldStart_;
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false. The first call stores 1.
         */
        private byte memoizedIsInitialized = -1;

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
         * Fields are written in field-number order, with the map as field 6 between fields 5 and
         * 7, and unknown fields last. Fields at their default values are skipped, so a default
         * message writes only its unknown fields.
         */
        @Override
        public final void writeTo(q output)
                throws IOException {
            if (startTime_ != 0L) {
                output.a(1, startTime_);
            }
            if (startType_ != 0) {
                output.b(2, startType_);
            }
            // getUserIdBytes() leaves userId_ in byte form, which is the form writeString then
            // receives. The same holds for fields 4, 5 and 7.
            if (!getUserIdBytes().c()) {
                am.writeString(output, 3, userId_);
            }
            if (!getProceNameBytes().c()) {
                am.writeString(output, 4, proceName_);
            }
            if (!getSessionIdBytes().c()) {
                am.writeString(output, 5, sessionId_);
            }
            am.serializeStringMapTo(
                    output,
                    internalGetValueMap(),
                    SummaryInfoValueMapDefaults.valueMapEntry,
                    6);
            if (!getGatewayIpBytes().c()) {
                am.writeString(output, 7, gatewayIp_);
            }
            if (coldStart_ != false) {
                output.a(8, coldStart_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. After the first call the total is cached in memoizedSize
            // and returned as-is.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (startTime_ != 0L) {
                size += q
                        .c(1, startTime_);
            }
            if (startType_ != 0) {
                size += q
                        .d(2, startType_);
            }
            if (!getUserIdBytes().c()) {
                size += am.computeStringSize(3, userId_);
            }
            if (!getProceNameBytes().c()) {
                size += am.computeStringSize(4, proceName_);
            }
            if (!getSessionIdBytes().c()) {
                size += am.computeStringSize(5, sessionId_);
            }
            // Each map pair is sized as its own field-6 entry message, built from the key and
            // value. An empty map adds 0.
            for (Map.Entry<String, String> entry
                    : internalGetValueMap().a().entrySet()) {
                size += q
                        .c(6, ((ay.a) ((ay.a) SummaryInfoValueMapDefaults.valueMapEntry.newBuilderForType())
                                .a(entry.getKey()))
                                .b(entry.getValue())
                                .build());
            }
            if (!getGatewayIpBytes().c()) {
                size += am.computeStringSize(7, gatewayIp_);
            }
            if (coldStart_ != false) {
                size += q
                        .b(8, coldStart_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            // Objects that are not SummaryInfo fall back to super.equals. Otherwise every field
            // must match, including the map as a whole and the unknown fields.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SummaryInfo)) {
                return super.equals(obj);
            }
            SummaryInfo other =
                    (SummaryInfo) obj;

            if (getStartTime()
                    != other.getStartTime()) {
                return false;
            }
            if (getStartType()
                    != other.getStartType()) {
                return false;
            }
            if (!getUserId()
                    .equals(other.getUserId())) {
                return false;
            }
            if (!getProceName()
                    .equals(other.getProceName())) {
                return false;
            }
            if (!getSessionId()
                    .equals(other.getSessionId())) {
                return false;
            }
            if (!internalGetValueMap().equals(
                    other.internalGetValueMap())) {
                return false;
            }
            if (!getGatewayIp()
                    .equals(other.getGatewayIp())) {
                return false;
            }
            if (getColdStart()
                    != other.getColdStart()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed 779 plus the descriptor hash keeps equal field values in different message
            // types apart. Each field then mixes in its number (times 37) and its value (times
            // 53).
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
            hash = (53 * hash) + ao.a(
                    getStartTime());
            hash = (37 * hash) + STARTTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getStartType();
            hash = (37 * hash) + USERID_FIELD_NUMBER;
            hash = (53 * hash) + getUserId().hashCode();
            hash = (37 * hash) + PROCENAME_FIELD_NUMBER;
            hash = (53 * hash) + getProceName()
                    .hashCode();
            hash = (37 * hash) + SESSIONID_FIELD_NUMBER;
            hash = (53 * hash) + getSessionId()
                    .hashCode();
            // The map is mixed in only when it is non-empty. An absent map and an empty map
            // therefore hash the same, which matches equals.
            if (!internalGetValueMap().a().isEmpty()) {
                hash = (37 * hash) + VALUEMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            hash = (37 * hash) + GATEWAYIP_FIELD_NUMBER;
            hash = (53 * hash) + getGatewayIp().hashCode();
            hash = (37 * hash) + COLDSTART_FIELD_NUMBER;
            hash = (53 * hash) + ao.a(
                    getColdStart());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SummaryInfo parseFrom(
                ByteBuffer data)
                throws ap {
            return PARSER.a(data);
        }

        public static SummaryInfo parseFrom(
                ByteBuffer data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static SummaryInfo parseFrom(n data)
                throws ap {
            return PARSER.a(data);
        }

        public static SummaryInfo parseFrom(
                n data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static SummaryInfo parseFrom(byte[] data)
                throws ap {
            return PARSER.a(data);
        }

        public static SummaryInfo parseFrom(
                byte[] data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static SummaryInfo parseFrom(InputStream input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static SummaryInfo parseFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SummaryInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input);
        }

        public static SummaryInfo parseDelimitedFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SummaryInfo parseFrom(o input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static SummaryInfo parseFrom(
                o input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starting from DEFAULT_INSTANCE gives a fresh, empty Builder through toBuilder().
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SummaryInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so merging is skipped. Any other instance
            // is copied into the new Builder through mergeFrom.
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
         * Built once from the private no-argument constructor, so every field holds its default
         * value.
         */
        private static final SummaryInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SummaryInfo();
        }

        public static SummaryInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * All parseFrom and parseDelimitedFrom overloads end up in this parser, which builds the
         * message through the parsing constructor.
         */
        private static final bu<SummaryInfo> PARSER =
                new com.tencent.crashSight.proguard.h() {
                    @Override
                    public final Object a(
                            o input,
                            aa extensionRegistry)
                            throws ap {
                        return new SummaryInfo(input, extensionRegistry);
                    }
                };

        public static bu<SummaryInfo> parser() {
            return PARSER;
        }

        @Override
        public bu<SummaryInfo> getParserForType() {
            return PARSER;
        }

        public SummaryInfo getDefaultInstanceForTypeAsSummaryInfo() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public bg getDefaultInstanceForType() {
            return getDefaultInstanceForTypeAsSummaryInfo();
        }

    }

}
