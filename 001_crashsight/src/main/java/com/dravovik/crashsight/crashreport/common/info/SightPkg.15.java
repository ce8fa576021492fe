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

// Holds the AttachUpTime message, its accessor interface, and the code for parsing, serializing,
// comparing and hashing that message.
public final class SightPkg {
    /**
     * Descriptor for the AttachUpTime message; getDescriptor returns it and hashCode mixes its
     * hash into every message hash.
     */
    private static final t.a internal_static_SightPkg_AttachUpTime_descriptor;
    private static final am.f internal_static_SightPkg_AttachUpTime_fieldAccessorTable;

    /**
     * Read accessors for the AttachUpTime message, one group per field. String fields also expose
     * a bytes form.
     */
    public interface AttachUpTimeOrBuilder extends bl {
        int getType();

        int getRetCode();

        String getRetMsg();

        n getRetMsgBytes();

        long getAttachSize();

        long getZipAttachSize();

        String getNetworkType();

        n getNetworkTypeBytes();

        long getTotalTime();

        long getCopyTime();

        long getZipTime();

        long getUploadTime();

        long getDeleteTime();

        String getExpUid();

        n getExpUidBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        /**
         * Use {@link #getValueMapMap()} instead.
         */
        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);
    }

    public static final class AttachUpTime extends am implements AttachUpTimeOrBuilder {

        /**
         * Nested holder, so the default map entry is built on first use of this class rather than
         * when SightPkg loads. Both the key and the value default to "".
         */
        static final class AttachUpTimeValueMapDefaults {
            static final ay<String, String> defaultEntry = ay
                    .a(SightPkg.internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor,
                            cw.a.STRING, "",
                            cw.a.STRING, "");
        }

        /**
         * Builds a message by reading tags until tag 0 arrives or parseUnknownField returns false.
         * A null extensionRegistry throws before any input is read.
         */
        private AttachUpTime(
                o input,
                aa extensionRegistry)
                throws ap {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether valueMap_ has been created during this parse. The first
            // field-13 entry allocates the map and later entries add to it.
            int mutable_bitField0_ = 0;
            cp.a unknownFields =
                    cp.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag is the field number times 8 plus a wire type, so 8 is field 1
                        // and 16 is field 2. These match the numbers writeTo uses. If a field
                        // repeats, the last value read wins.
                        case 8: {

                            type_ = input.f();
                            break;
                        }
                        case 16: {

                            retCode_ = input.f();
                            break;
                        }
                        // Tag 26 is field 3 (3 * 8 + 2). The raw bytes are stored as they are and
                        // only decoded to a String on the first getRetMsg call.
                        case 26: {
                            n bs = input.k();

                            retMsg_ = bs;
                            break;
                        }
                        case 32: {

                            attachSize_ = input.e();
                            break;
                        }
                        case 40: {

                            zipAttachSize_ = input.e();
                            break;
                        }
                        case 50: {
                            n bs = input.k();

                            networkType_ = bs;
                            break;
                        }
                        case 56: {

                            totalTime_ = input.e();
                            break;
                        }
                        case 64: {

                            copyTime_ = input.e();
                            break;
                        }
                        case 72: {

                            zipTime_ = input.e();
                            break;
                        }
                        case 80: {

                            uploadTime_ = input.e();
                            break;
                        }
                        case 88: {

                            deleteTime_ = input.e();
                            break;
                        }
                        case 98: {
                            n bs = input.k();

                            expUid_ = bs;
                            break;
                        }
                        // Tag 106 is field 13 (13 * 8 + 2), and each occurrence carries one
                        // key/value entry. A repeated key overwrites the earlier value.
                        case 106: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                valueMap_ = ba.b(
                                        AttachUpTimeValueMapDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            ay valueMap__ = input.a(
                                    AttachUpTimeValueMapDefaults.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            ((Map) valueMap_.b()).put(
                                    valueMap__.a(), valueMap__.b());
                            break;
                        }
                        // Tags not listed above are kept in unknownFields, so writeTo sends them
                        // out again unchanged. A false return ends the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (ap e) {
                // The partly parsed message is attached to the exception, so callers can inspect
                // whatever was read before the failure.
                throw e.a(this);
            } catch (IOException e) {
                throw new ap(e)
                        .a(this);
            } finally {
                // Runs on failure as well, so even a partly parsed message has its unknownFields
                // set.
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        public static final t.a getDescriptor() {
            return SightPkg.internal_static_SightPkg_AttachUpTime_descriptor;
        }

        @Override
        protected final ba
        internalGetMapField(
                int number) {
            // Field 13 is the only map field; any other number is a caller error.
            switch (number) {
                case 13:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected final am.f
        internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_AttachUpTime_fieldAccessorTable
                    .a(
                            AttachUpTime.class, Builder.class);
        }

        private int type_;

        @Override
        public final int getType() {
            return type_;
        }

        private int retCode_;

        @Override
        public final int getRetCode() {
            return retCode_;
        }

        /**
         * Holds either a String or the bytes form, and each getter replaces it with the form it
         * converted to. Calling getRetMsg and getRetMsgBytes alternately therefore converts on
         * every call.
         */
        private volatile Object retMsg_;

        @Override
        public final String getRetMsg() {
            Object ref = retMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n bs =
                        (n) ref;
                String s = bs.e();
                retMsg_ = s;
                return s;
            }
        }

        @Override
        public final n getRetMsgBytes() {
            Object ref = retMsg_;
            if (ref instanceof String) {
                n b =
                        n.a((String) ref);
                retMsg_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        private long attachSize_;

        @Override
        public final long getAttachSize() {
            return attachSize_;
        }

        private long zipAttachSize_;

        @Override
        public final long getZipAttachSize() {
            return zipAttachSize_;
        }

        private volatile Object networkType_;

        @Override
        public final String getNetworkType() {
            Object ref = networkType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n bs =
                        (n) ref;
                String s = bs.e();
                networkType_ = s;
                return s;
            }
        }

        @Override
        public final n getNetworkTypeBytes() {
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

        private long totalTime_;

        @Override
        public final long getTotalTime() {
            return totalTime_;
        }

        private long copyTime_;

        @Override
        public final long getCopyTime() {
            return copyTime_;
        }

        private long zipTime_;

        @Override
        public final long getZipTime() {
            return zipTime_;
        }

        private long uploadTime_;

        @Override
        public final long getUploadTime() {
            return uploadTime_;
        }

        private long deleteTime_;

        @Override
        public final long getDeleteTime() {
            return deleteTime_;
        }

        private volatile Object expUid_;

        @Override
        public final String getExpUid() {
            Object ref = expUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n bs =
                        (n) ref;
                String s = bs.e();
                expUid_ = s;
                return s;
            }
        }

        @Override
        public final n getExpUidBytes() {
            Object ref = expUid_;
            if (ref instanceof String) {
                n b =
                        n.a((String) ref);
                expUid_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        private ba<String, String> valueMap_;

        /**
         * When no field-13 entry was parsed, valueMap_ stays null. Each call then builds an empty
         * value from the default entry without storing it, so reading never changes the message.
         */
        private ba<String, String>
        internalGetValueMap() {
            if (valueMap_ == null) {
                return ba.a(
                        AttachUpTimeValueMapDefaults.defaultEntry);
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
            // Null keys are rejected even for lookups, matching the other map accessors.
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

            Map<String, String> map =
                    internalGetValueMap().a();
            // Checking containsKey first means a missing key returns defaultValue instead of null.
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
            // A missing key throws IllegalArgumentException rather than returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * -1 means not yet checked, 1 true, 0 false. This message checks no fields, so the first
         * call always stores 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * A field is written only when it differs from its default (0, 0L or empty), so default
         * values take no bytes. Fields go out in ascending number, then the map entries, then the
         * unknown fields. Each condition here must match getSerializedSize, or the reported size
         * will disagree with the bytes written.
         */
        @Override
        public final void writeTo(q output)
                throws IOException {
            if (type_ != 0) {
                output.b(1, type_);
            }
            if (retCode_ != 0) {
                output.b(2, retCode_);
            }
            // Calling getRetMsgBytes may leave the bytes form cached in retMsg_ before writeString
            // reads it.
            if (!getRetMsgBytes().c()) {
                am.writeString(output, 3, retMsg_);
            }
            if (attachSize_ != 0L) {
                output.a(4, attachSize_);
            }
            if (zipAttachSize_ != 0L) {
                output.a(5, zipAttachSize_);
            }
            if (!getNetworkTypeBytes().c()) {
                am.writeString(output, 6, networkType_);
            }
            if (totalTime_ != 0L) {
                output.a(7, totalTime_);
            }
            if (copyTime_ != 0L) {
                output.a(8, copyTime_);
            }
            if (zipTime_ != 0L) {
                output.a(9, zipTime_);
            }
            if (uploadTime_ != 0L) {
                output.a(10, uploadTime_);
            }
            if (deleteTime_ != 0L) {
                output.a(11, deleteTime_);
            }
            if (!getExpUidBytes().c()) {
                am.writeString(output, 12, expUid_);
            }
            am
                    .serializeStringMapTo(
                            output,
                            internalGetValueMap(),
                            AttachUpTimeValueMapDefaults.defaultEntry,
                            13);
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. Once computed it is cached and never
            // recomputed.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (type_ != 0) {
                size += q
                        .d(1, type_);
            }
            if (retCode_ != 0) {
                size += q
                        .d(2, retCode_);
            }
            if (!getRetMsgBytes().c()) {
                size += am.computeStringSize(3, retMsg_);
            }
            if (attachSize_ != 0L) {
                size += q
                        .c(4, attachSize_);
            }
            if (zipAttachSize_ != 0L) {
                size += q
                        .c(5, zipAttachSize_);
            }
            if (!getNetworkTypeBytes().c()) {
                size += am.computeStringSize(6, networkType_);
            }
            if (totalTime_ != 0L) {
                size += q
                        .c(7, totalTime_);
            }
            if (copyTime_ != 0L) {
                size += q
                        .c(8, copyTime_);
            }
            if (zipTime_ != 0L) {
                size += q
                        .c(9, zipTime_);
            }
            if (uploadTime_ != 0L) {
                size += q
                        .c(10, uploadTime_);
            }
            if (deleteTime_ != 0L) {
                size += q
                        .c(11, deleteTime_);
            }
            if (!getExpUidBytes().c()) {
                size += am.computeStringSize(12, expUid_);
            }
            // Each map entry is sized as a separate entry built from its key and value under field
            // 13. The size therefore grows with every pair, even when a key or value is "".
            for (Map.Entry<String, String> entry : internalGetValueMap().a()
                    .entrySet()) {
                size += q.c(13, ((ay.a) ((ay.a) AttachUpTimeValueMapDefaults.defaultEntry
                        .newBuilderForType())
                        .a(entry.getKey()))
                        .b(entry.getValue())
                        .build());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            // Objects of other types fall through to super.equals. Strings are compared in decoded
            // form, so a String-cached field and a bytes-cached field with the same text are
            // equal.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AttachUpTime)) {
                return super.equals(obj);
            }
            AttachUpTime other = (AttachUpTime) obj;

            if (getType() != other.getType())
                return false;
            if (getRetCode() != other.getRetCode())
                return false;
            if (!getRetMsg()
                    .equals(other.getRetMsg()))
                return false;
            if (getAttachSize() != other.getAttachSize())
                return false;
            if (getZipAttachSize() != other.getZipAttachSize())
                return false;
            if (!getNetworkType()
                    .equals(other.getNetworkType()))
                return false;
            if (getTotalTime() != other.getTotalTime())
                return false;
            if (getCopyTime() != other.getCopyTime())
                return false;
            if (getZipTime() != other.getZipTime())
                return false;
            if (getUploadTime() != other.getUploadTime())
                return false;
            if (getDeleteTime() != other.getDeleteTime())
                return false;
            if (!getExpUid()
                    .equals(other.getExpUid()))
                return false;
            // An absent map and an empty map compare equal, because both yield an empty map.
            if (!internalGetValueMap().equals(
                    other.internalGetValueMap()))
                return false;
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 779 plus the descriptor hash. For each field, the hash is multiplied by
            // 37 and the field number added, then multiplied by 53 and the value's hash added. For
            // example, a hash h with type 5 becomes 53 * (37 * h + 1) + 5.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getType();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getRetCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getRetMsg()
                    .hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + ao.a(
                    getAttachSize());
            hash = (37 * hash) + 5;
            hash = (53 * hash) + ao.a(
                    getZipAttachSize());
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getNetworkType()
                    .hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + ao.a(
                    getTotalTime());
            hash = (37 * hash) + 8;
            hash = (53 * hash) + ao.a(
                    getCopyTime());
            hash = (37 * hash) + 9;
            hash = (53 * hash) + ao.a(
                    getZipTime());
            hash = (37 * hash) + 10;
            hash = (53 * hash) + ao.a(
                    getUploadTime());
            hash = (37 * hash) + 11;
            hash = (53 * hash) + ao.a(
                    getDeleteTime());
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getExpUid()
                    .hashCode();
            // The map is mixed in only when it is non-empty, which keeps the hash consistent with
            // equals treating absent and empty maps alike.
            if (!internalGetValueMap().a().isEmpty()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AttachUpTime parseFrom(
                ByteBuffer data)
                throws ap {
            return PARSER.a(data);
        }

        public static AttachUpTime parseFrom(
                ByteBuffer data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static AttachUpTime parseFrom(
                n data)
                throws ap {
            return PARSER.a(data);
        }

        public static AttachUpTime parseFrom(
                n data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static AttachUpTime parseFrom(byte[] data)
                throws ap {
            return PARSER.a(data);
        }

        public static AttachUpTime parseFrom(
                byte[] data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static AttachUpTime parseFrom(
                InputStream input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static AttachUpTime parseFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AttachUpTime parseDelimitedFrom(InputStream input)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input);
        }

        public static AttachUpTime parseDelimitedFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AttachUpTime parseFrom(
                o input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static AttachUpTime parseFrom(
                o input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Builders always start from the default instance, so unset fields keep their default
            // values.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AttachUpTime prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(
                am.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        private static final AttachUpTime DEFAULT_INSTANCE;

        static {
            // Shared instance returned by getDefaultInstance and used as the starting point for
            // every new builder.
            DEFAULT_INSTANCE = new AttachUpTime();
        }

        public static AttachUpTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload ends up in the parsing constructor
         * through this object.
         */
        private static final bu<AttachUpTime>
                PARSER = new com.tencent.crashSight.proguard.h() {
            @Override
            public final Object a(o input,
                                  aa extensionRegistry)
                    throws ap {
                return new AttachUpTime(input, extensionRegistry);
            }
        };

        public static bu<AttachUpTime> parser() {
            return PARSER;
        }

        @Override
        public final bu<AttachUpTime> getParserForType() {
            return PARSER;
        }

        @Override
        public final AttachUpTime getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
