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
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.h;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.q;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Holds the AppInfo message, which has five string fields (1 to 5) and one string-to-string map
 * field (6).
 */
public final class SightPkg {
    /**
     * Every AppInfo shares this descriptor. getDescriptor returns it and hashCode mixes its hash
     * into every message hash.
     */
    private static final t.a
            internal_static_SightPkg_AppInfo_descriptor;
    private static final am.f
            internal_static_SightPkg_AppInfo_fieldAccessorTable;
    /**
     * Read-only view of AppInfo. A string field can be read either as a String or in its n form.
     */
    public interface AppInfoOrBuilder extends
            bl {

        /**
         * <code>string name = 1;</code>
         */
        String getName();
        /**
         * <code>string name = 1;</code>
         */
        n
        getNameBytes();

        /**
         * <code>string arch = 2;</code>
         */
        String getArch();
        /**
         * <code>string arch = 2;</code>
         */
        n
        getArchBytes();

        /**
         * <code>string UUID = 3;</code>
         */
        String getUUID();
        /**
         * <code>string UUID = 3;</code>
         */
        n
        getUUIDBytes();

        /**
         * <code>string baseAddr = 4;</code>
         */
        String getBaseAddr();
        /**
         * <code>string baseAddr = 4;</code>
         */
        n
        getBaseAddrBytes();

        /**
         * <code>string ver = 5;</code>
         */
        String getVer();
        /**
         * <code>string ver = 5;</code>
         */
        n
        getVerBytes();

        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */
        int getValueMapCount();
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */
        boolean containsValueMap(
                String key);
        /**
         * Use {@link #getValueMapMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getValueMap();
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */
        Map<String, String>
        getValueMapMap();
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */

        String getValueMapOrDefault(
                String key,

                String defaultValue);
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */

        String getValueMapOrThrow(
                String key);
    }
    /**
     * Protobuf type {@code SightPkg.AppInfo}
     */
    public  static final class AppInfo extends
            am implements
            AppInfoOrBuilder {

        public static final t.a
        getDescriptor() {
            return SightPkg.internal_static_SightPkg_AppInfo_descriptor;
        }

        @Override
        protected final ba internalGetMapField(
                int number) {
            // Field 6 is the only map field. Any other number is a caller error and throws instead
            // of returning null.
            switch (number) {
                case 6:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected final am.f
        internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_AppInfo_fieldAccessorTable
                    .a(
                            AppInfo.class, Builder.class);
        }

        /**
         * Holds either a String or an n for field 1. Each getter swaps in the form it returns, so
         * repeated calls to one getter convert only once. The field is volatile so that a swap
         * made on one thread is visible to others.
         */
        private volatile Object name_;
        /**
         * <code>string name = 1;</code>
         */
        @Override
        public final String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n
                        bs =
                        (n) ref;
                // The result is cached, so the next getName returns it without converting again.
                String s = bs.e();
                name_ = s;
                return s;
            }
        }
        /**
         * <code>string name = 1;</code>
         */
        @Override
        public final n
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                // Replaces the cached String with the n form. Calls that alternate between getName
                // and getNameBytes therefore convert on every call.
                n b =
                        n.a((String) ref);
                name_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        private volatile Object arch_;
        /**
         * <code>string arch = 2;</code>
         */
        @Override
        public final String getArch() {
            Object ref = arch_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n
                        bs =
                        (n) ref;
                String s = bs.e();
                arch_ = s;
                return s;
            }
        }
        /**
         * <code>string arch = 2;</code>
         */
        @Override
        public final n
        getArchBytes() {
            Object ref = arch_;
            if (ref instanceof String) {
                n b =
                        n.a((String) ref);
                arch_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        /**
         * Field 3 follows the same String-or-n caching as name_.
         */
        private volatile Object uUID_;
        /**
         * <code>string UUID = 3;</code>
         */
        @Override
        public final String getUUID() {
            Object ref = uUID_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n
                        bs =
                        (n) ref;
                String s = bs.e();
                uUID_ = s;
                return s;
            }
        }
        /**
         * <code>string UUID = 3;</code>
         */
        @Override
        public final n
        getUUIDBytes() {
            Object ref = uUID_;
            if (ref instanceof String) {
                n b =
                        n.a((String) ref);
                uUID_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        private volatile Object baseAddr_;
        /**
         * <code>string baseAddr = 4;</code>
         */
        @Override
        public final String getBaseAddr() {
            Object ref = baseAddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n
                        bs =
                        (n) ref;
                String s = bs.e();
                baseAddr_ = s;
                return s;
            }
        }
        /**
         * <code>string baseAddr = 4;</code>
         */
        @Override
        public final n
        getBaseAddrBytes() {
            Object ref = baseAddr_;
            if (ref instanceof String) {
                n b =
                        n.a((String) ref);
                baseAddr_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        private volatile Object ver_;
        /**
         * <code>string ver = 5;</code>
         */
        @Override
        public final String getVer() {
            Object ref = ver_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                n
                        bs =
                        (n) ref;
                String s = bs.e();
                ver_ = s;
                return s;
            }
        }
        /**
         * <code>string ver = 5;</code>
         */
        @Override
        public final n
        getVerBytes() {
            Object ref = ver_;
            if (ref instanceof String) {
                n b =
                        n.a((String) ref);
                ver_ = b;
                return b;
            } else {
                return (n) ref;
            }
        }

        private ba<
                String, String> valueMap_;
        private ba<String, String>
        internalGetValueMap() {
            // A null valueMap_ means the map is empty. Each such call returns a new object built
            // from the entry default, and valueMap_ is left null.
            if (valueMap_ == null) {
                return ba.a(
                        ValueMapDefaults.entryDefault);
            }
            return valueMap_;
        }

        @Override
        public final int getValueMapCount() {
            return internalGetValueMap().a().size();
        }
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */

        @Override
        public final boolean containsValueMap(
                String key) {
            // A null key is rejected here before any lookup, in each of the three keyed accessors.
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
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */

        @Override
        public final Map<String, String> getValueMapMap() {
            return internalGetValueMap().a();
        }
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */

        @Override
        public final String getValueMapOrDefault(
                String key,

                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetValueMap().a();
            // The default is returned only when the key is absent. A present key returns its
            // stored value.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>repeated .SightPkg.AppInfo.ValueMapEntry valueMap = 6;</code>
         */

        @Override
        public final String getValueMapOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetValueMap().a();
            // An absent key throws instead of returning null, which separates a missing key from
            // an empty value.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * -1 means not yet checked, 1 means true and 0 means false. This message has nothing to
         * check, so the first call stores 1 and every call returns true.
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
        public final void writeTo(
                q output)
                throws java.io.IOException {
            // Each string field is written only when the c() check on its bytes is false. Calling
            // getNameBytes here also leaves name_ in its n form for writeString. Fields are
            // written in number order 1 to 6, then unknown fields. getSerializedSize must use the
            // same skip conditions, or the computed size would not match the written bytes.
            if (!getNameBytes().c()) {
                am.writeString(output, 1, name_);
            }
            if (!getArchBytes().c()) {
                am.writeString(output, 2, arch_);
            }
            if (!getUUIDBytes().c()) {
                am.writeString(output, 3, uUID_);
            }
            if (!getBaseAddrBytes().c()) {
                am.writeString(output, 4, baseAddr_);
            }
            if (!getVerBytes().c()) {
                am.writeString(output, 5, ver_);
            }
            // Writes the map using the same entry default that getSerializedSize uses to size each
            // entry.
            am
                    .serializeStringMapTo(
                            output,
                            internalGetValueMap(),
                            ValueMapDefaults.entryDefault,
                            6);
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // The size is cached in memoizedSize after the first call, and -1 marks it as not yet
            // computed.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getNameBytes().c()) {
                size += am.computeStringSize(1, name_);
            }
            if (!getArchBytes().c()) {
                size += am.computeStringSize(2, arch_);
            }
            if (!getUUIDBytes().c()) {
                size += am.computeStringSize(3, uUID_);
            }
            if (!getBaseAddrBytes().c()) {
                size += am.computeStringSize(4, baseAddr_);
            }
            if (!getVerBytes().c()) {
                size += am.computeStringSize(5, ver_);
            }
            for (Map.Entry<String, String> entry
                    : internalGetValueMap().a().entrySet()) {
                // Each map entry is sized as its own field-6 record by building an entry message
                // from the key and value. A map with 3 entries adds 3 such sizes.
                size += q
                        .c(6, ((ay.a) ((ay.a) ValueMapDefaults.entryDefault.newBuilderForType())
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
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppInfo)) {
                // Objects that are not AppInfo fall through to the inherited equality.
                return super.equals(obj);
            }
            AppInfo other = (AppInfo) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            if (!getArch()
                    .equals(other.getArch())) return false;
            if (!getUUID()
                    .equals(other.getUUID())) return false;
            if (!getBaseAddr()
                    .equals(other.getBaseAddr())) return false;
            if (!getVer()
                    .equals(other.getVer())) return false;
            // An empty map compares through the default object that internalGetValueMap builds, so
            // two messages that both have a null valueMap_ take part in this comparison like any
            // other pair.
            if (!internalGetValueMap().equals(
                    other.internalGetValueMap())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 means not yet computed. A hash that really comes out as 0 is recomputed on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in 37 * hash + its number, then 53 * hash + its value hash. For
            // example, the first step gives 19 * 41 = 779 plus the descriptor hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getArch().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getUUID().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getBaseAddr().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getVer().hashCode();
            // An empty map adds nothing, so its hash matches that of a message whose map was never
            // set.
            if (!internalGetValueMap().a().isEmpty()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AppInfo parseFrom(
                ByteBuffer data)
                throws ap {
            // All byte-based overloads throw ap on bad input. The stream-based overloads below
            // report it as IOException.
            return PARSER.a(data);
        }
        public static AppInfo parseFrom(
                ByteBuffer data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }
        public static AppInfo parseFrom(
                n data)
                throws ap {
            return PARSER.a(data);
        }
        public static AppInfo parseFrom(
                n data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }
        public static AppInfo parseFrom(byte[] data)
                throws ap {
            return PARSER.a(data);
        }
        public static AppInfo parseFrom(
                byte[] data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }
        public static AppInfo parseFrom(InputStream input)
                throws IOException {
            return am
                    .parseWithIOException(PARSER, input);
        }
        public static AppInfo parseFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static AppInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return am
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static AppInfo parseDelimitedFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static AppInfo parseFrom(
                o input)
                throws IOException {
            return am
                    .parseWithIOException(PARSER, input);
        }
        public static AppInfo parseFrom(
                o input,
                aa extensionRegistry)
                throws IOException {
            return am
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // On the default instance, toBuilder returns a plain new Builder without merging.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AppInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public final Builder toBuilder() {
            // The default instance holds no values, so merging from it is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(
                am.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        private static final AppInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AppInfo();
        }

        public static AppInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload reaches this parser, which builds the
         * message through the reading constructor.
         */
        private static final bu<AppInfo>
                PARSER = new h() {
            @Override
            public final Object a(
                    o input,
                    aa extensionRegistry)
                    throws ap {
                return new AppInfo(input, extensionRegistry);
            }
        };

        public static bu<AppInfo> parser() {
            return PARSER;
        }

        @Override
        public final bu<AppInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public final AppInfo getDefaultInstanceForType_2() {
            return DEFAULT_INSTANCE;
        }

        // Forwarders for the library's other builder and default-instance accessors.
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

        // Default entry (empty string key and value) of the valueMap field.
        static final class ValueMapDefaults {
            /**
             * This entry default, with empty key and value, backs the empty map, the writing of
             * field 6 and its sizing, so all three treat entries the same way.
             */
            static final ay<
                    String, String> entryDefault =
                    ay.a(
                            SightPkg.internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }

    }

}
