package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ao;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.bu;
import com.tencent.crashSight.proguard.cc;
import com.tencent.crashSight.proguard.cg;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.h;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.q;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SightPkg {
    private static final t.a internal_static_SightPkg_ExceptionUpload_descriptor;
    private static final am.f internal_static_SightPkg_ExceptionUpload_fieldAccessorTable;

    public interface AttachmentOrBuilder extends bl {
        int getType();

        String getFileName();
        n getFileNameBytes();

        n getData();
    }

    public interface AppInfoOrBuilder extends bl {
        String getName();
        n getNameBytes();

        String getArch();
        n getArchBytes();

        String getUUID();
        n getUUIDBytes();

        String getBaseAddr();
        n getBaseAddrBytes();

        String getVer();
        n getVerBytes();

        int getValueMapCount();
        boolean containsValueMap(String key);
        @Deprecated
        Map<String, String> getValueMap();
        Map<String, String> getValueMapMap();
        String getValueMapOrDefault(String key, String defaultValue);
        String getValueMapOrThrow(String key);

    }

    public interface AppSessionOrBuilder extends bl {
        String getSessionId();
        n getSessionIdBytes();

        List<String> getEventsList();
        int getEventsCount();
        String getEvents(int index);
        n getEventsBytes(int index);
    }

    public static final class ExceptionUpload extends am implements ExceptionUploadOrBuilder {
        private volatile Object type_;
        private long crashTime_;
        private volatile Object expName_;
        private volatile Object expMessage_;
        private volatile Object expAddr_;
        private volatile Object crashThread_;
        private volatile Object callStack_;
        private ba<String, String> allStacks_;
        private volatile Object expuid_;
        private AppSession session_;
        private int crashCount_;
        private volatile Object userid_;
        private volatile Object deviceId_;
        private AppInfo appInfo_;
        private List<AppInfo> libInfos_;
        private List<AppInfo> plugins_;
        private List<Attachment> attaches_;
        private ba<String, String> valueMap_;
        private ba<String, String> userMap_;
        private volatile Object gatewayIp_;
        private boolean coldStart_;
        /**
         * A shared empty message. newBuilder and getDefaultInstance both start from it, so it must
         * never be modified.
         */
        private static final ExceptionUpload DEFAULT_INSTANCE = new ExceptionUpload();
        /**
         * Every parseFrom overload goes through this parser, which builds each message with the
         * parsing constructor.
         */
        private static final bu<ExceptionUpload> PARSER = new h() {
            @Override
            public final Object a(o input,
                                  aa extensionRegistry)
                    throws ap {
                return new ExceptionUpload(input, extensionRegistry);
            }
        };

        /**
         * Fields go out in ascending field-number order, 1 through 21, and getSerializedSize must
         * apply exactly the same skip conditions, or the reported size will not match the bytes
         * written.
         */
        @Override
        public final void writeTo(q output) throws IOException {
            // A string field is written only when the check on its byte form fails, so a value
            // that meets that check is never sent, and a parsed copy reads back as that field's
            // default.
            if (!getTypeBytes().c()) {
                am.writeString(output, 1, type_);
            }
            // A crash time of 0 is not written, so a parsed message cannot tell "not set" from 0.
            // The same holds for crashCount 0 and coldStart false.
            if (crashTime_ != 0L) {
                output.a(2, crashTime_);
            }
            if (!getExpNameBytes().c()) {
                am.writeString(output, 3, expName_);
            }
            if (!getExpMessageBytes().c()) {
                am.writeString(output, 4, expMessage_);
            }
            if (!getExpAddrBytes().c()) {
                am.writeString(output, 5, expAddr_);
            }
            if (!getCrashThreadBytes().c()) {
                am.writeString(output, 6, crashThread_);
            }
            if (!getCallStackBytes().c()) {
                am.writeString(output, 7, callStack_);
            }
            // Each allStacks pair is written as its own field-8 entry built from
            // AllStacksDefaults, so this entry type must stay paired with field 8 here and in
            // getSerializedSize.
            am.serializeStringMapTo(
                    output,
                    internalGetAllStacks(),
                    AllStacksDefaults.defaultEntry,
                    8);
            if (!getExpuidBytes().c()) {
                am.writeString(output, 9, expuid_);
            }
            // The session is written only when one is set, so a parsed copy keeps the difference
            // between no session and a session with default values.
            if (session_ != null) {
                output.a(10, getSession());
            }
            if (crashCount_ != 0) {
                output.b(11, crashCount_);
            }
            if (!getUseridBytes().c()) {
                am.writeString(output, 12, userid_);
            }
            if (!getDeviceIdBytes().c()) {
                am.writeString(output, 13, deviceId_);
            }
            if (appInfo_ != null) {
                output.a(14, getAppInfo());
            }
            // Each list element is a separate field-15 record in list order, and an empty list
            // writes nothing. Fields 16 and 17 follow the same rule.
            for (int i = 0; i < libInfos_.size(); i++) {
                output.a(15, libInfos_.get(i));
            }
            for (int i = 0; i < plugins_.size(); i++) {
                output.a(16, plugins_.get(i));
            }
            for (int i = 0; i < attaches_.size(); i++) {
                output.a(17, attaches_.get(i));
            }
            am.serializeStringMapTo(
                    output,
                    internalGetValueMap(),
                    ValueMapEntry.defaultEntry,
                    18);
            am.serializeStringMapTo(
                    output,
                    internalGetUserMap(),
                    UserMapEntry.defaultEntry,
                    19);
            if (!getGatewayIpBytes().c()) {
                am.writeString(output, 20, gatewayIp_);
            }
            if (coldStart_) {
                output.a(21, coldStart_);
            }
            // Fields the parser kept but this class does not declare are written after the known
            // ones, so they survive a parse and rewrite.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // The value -1 means not yet computed. Once cached, the size is returned without
            // looking at the fields again, so the message must not change after the first call.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getTypeBytes().c()) {
                size += am.computeStringSize(1, type_);
            }
            if (crashTime_ != 0L) {
                size += q
                        .c(2, crashTime_);
            }
            if (!getExpNameBytes().c()) {
                size += am.computeStringSize(3, expName_);
            }
            if (!getExpMessageBytes().c()) {
                size += am.computeStringSize(4, expMessage_);
            }
            if (!getExpAddrBytes().c()) {
                size += am.computeStringSize(5, expAddr_);
            }
            if (!getCrashThreadBytes().c()) {
                size += am.computeStringSize(6, crashThread_);
            }
            if (!getCallStackBytes().c()) {
                size += am.computeStringSize(7, callStack_);
            }
            // Each map entry is built in full only to measure it. The entry's size depends on both
            // key and value, so neither can be left out.
            for (Map.Entry<String, String> entry
                    : internalGetAllStacks().a().entrySet()) {
                size += q.c(8,
                        ((ay.a) ((ay.a) AllStacksDefaults.defaultEntry.newBuilderForType())
                                .a(entry.getKey()))
                                .b(entry.getValue())
                                .build());
            }
            if (!getExpuidBytes().c()) {
                size += am.computeStringSize(9, expuid_);
            }
            if (session_ != null) {
                size += q
                        .c(10, getSession());
            }
            if (crashCount_ != 0) {
                size += q
                        .d(11, crashCount_);
            }
            if (!getUseridBytes().c()) {
                size += am.computeStringSize(12, userid_);
            }
            if (!getDeviceIdBytes().c()) {
                size += am.computeStringSize(13, deviceId_);
            }
            if (appInfo_ != null) {
                size += q
                        .c(14, getAppInfo());
            }
            for (int i = 0; i < libInfos_.size(); i++) {
                size += q
                        .c(15, libInfos_.get(i));
            }
            for (int i = 0; i < plugins_.size(); i++) {
                size += q
                        .c(16, plugins_.get(i));
            }
            for (int i = 0; i < attaches_.size(); i++) {
                size += q
                        .c(17, attaches_.get(i));
            }
            for (Map.Entry<String, String> entry
                    : internalGetValueMap().a().entrySet()) {
                size += q.c(18,
                        ((ay.a) ((ay.a) ValueMapEntry.defaultEntry.newBuilderForType())
                                .a(entry.getKey()))
                                .b(entry.getValue())
                                .build());
            }
            for (Map.Entry<String, String> entry
                    : internalGetUserMap().a().entrySet()) {
                size += q.c(19,
                        ((ay.a) ((ay.a) UserMapEntry.defaultEntry.newBuilderForType())
                                .a(entry.getKey()))
                                .b(entry.getValue())
                                .build());
            }
            if (!getGatewayIpBytes().c()) {
                size += am.computeStringSize(20, gatewayIp_);
            }
            // This mirrors the coldStart check in writeTo. Only true adds bytes.
            if (coldStart_ != false) {
                size += q
                        .b(21, coldStart_);
            }
            // Unknown fields are counted last, matching where writeTo puts them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Comparison is field by field in field-number order, ending with unknown fields. Two
         * messages that differ only in fields this class does not declare are still unequal.
         */
        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type is handed to the superclass comparison instead of returning false
            // here.
            if (!(obj instanceof ExceptionUpload)) {
                return super.equals(obj);
            }
            ExceptionUpload other = (ExceptionUpload) obj;

            if (!getType()
                    .equals(other.getType())) return false;
            if (getCrashTime()
                    != other.getCrashTime()) return false;
            if (!getExpName()
                    .equals(other.getExpName())) return false;
            if (!getExpMessage()
                    .equals(other.getExpMessage())) return false;
            if (!getExpAddr()
                    .equals(other.getExpAddr())) return false;
            if (!getCrashThread()
                    .equals(other.getCrashThread())) return false;
            if (!getCallStack()
                    .equals(other.getCallStack())) return false;
            if (!internalGetAllStacks().equals(
                    other.internalGetAllStacks())) return false;
            if (!getExpuid()
                    .equals(other.getExpuid())) return false;
            // Presence is compared before content, so a missing session never equals a set session
            // whose values are all defaults. appInfo is handled the same way.
            if (hasSession() != other.hasSession()) return false;
            if (hasSession()) {
                if (!getSession()
                        .equals(other.getSession())) return false;
            }
            if (getCrashCount()
                    != other.getCrashCount()) return false;
            if (!getUserid()
                    .equals(other.getUserid())) return false;
            if (!getDeviceId()
                    .equals(other.getDeviceId())) return false;
            if (hasAppInfo() != other.hasAppInfo()) return false;
            if (hasAppInfo()) {
                if (!getAppInfo()
                        .equals(other.getAppInfo())) return false;
            }
            // Lists compare element by element in order, so the same items in another order are
            // unequal.
            if (!getLibInfosList()
                    .equals(other.getLibInfosList())) return false;
            if (!getPluginsList()
                    .equals(other.getPluginsList())) return false;
            if (!getAttachesList()
                    .equals(other.getAttachesList())) return false;
            if (!internalGetValueMap().equals(
                    other.internalGetValueMap())) return false;
            if (!internalGetUserMap().equals(
                    other.internalGetUserMap())) return false;
            if (!getGatewayIp()
                    .equals(other.getGatewayIp())) return false;

            if (getColdStart()
                    != other.getColdStart()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * A cached value of 0 counts as not computed. A message whose hash really comes out as 0
         * is rehashed on every call.
         */
        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its number and then its value. Field 1 gives hash = 53 * (37 *
            // hash + 1) + getType().hashCode(), with hash = 19 * 41 + the descriptor hash at that
            // point.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getType().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + ao.a(
                    getCrashTime());
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getExpName().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getExpMessage().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getExpAddr().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getCrashThread().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getCallStack().hashCode();
            // Maps, lists and message fields are mixed in only when non-empty or present. Scalar
            // and string fields are always mixed in, even at their defaults.
            if (!internalGetAllStacks().a().isEmpty()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + internalGetAllStacks().hashCode();
            }
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getExpuid().hashCode();
            if (hasSession()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getSession().hashCode();
            }
            hash = (37 * hash) + 11;
            hash = (53 * hash) + getCrashCount();
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getUserid().hashCode();
            hash = (37 * hash) + 13;
            hash = (53 * hash) + getDeviceId().hashCode();
            if (hasAppInfo()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getAppInfo().hashCode();
            }
            if (getLibInfosCount() > 0) {
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getLibInfosList().hashCode();
            }
            if (getPluginsCount() > 0) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + getPluginsList().hashCode();
            }
            if (getAttachesCount() > 0) {
                hash = (37 * hash) + 17;
                hash = (53 * hash) + getAttachesList().hashCode();
            }
            if (!internalGetValueMap().a().isEmpty()) {
                hash = (37 * hash) + 18;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            if (!internalGetUserMap().a().isEmpty()) {
                hash = (37 * hash) + 19;
                hash = (53 * hash) + internalGetUserMap().hashCode();
            }
            hash = (37 * hash) + 20;
            hash = (53 * hash) + getGatewayIp().hashCode();
            hash = (37 * hash) + 21;
            hash = (53 * hash) + ao.a(
                    getColdStart());
            // The unknown fields are mixed in last with factor 29, matching their place in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ExceptionUpload parseFrom(
                ByteBuffer data)
                throws ap {
            return PARSER.a(data);
        }
        public static ExceptionUpload parseFrom(
                ByteBuffer data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(n data)
                throws ap {
            return PARSER.a(data);
        }
        public static ExceptionUpload parseFrom(
                n data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(byte[] data)
                throws ap {
            return PARSER.a(data);
        }
        public static ExceptionUpload parseFrom(
                byte[] data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(InputStream input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }
        public static ExceptionUpload parseFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * This overload reads one message from the stream, which is read through
         * parseDelimitedWithIOException rather than parseWithIOException.
         */
        public static ExceptionUpload parseDelimitedFrom(InputStream input)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input);
        }
        public static ExceptionUpload parseDelimitedFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(o input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }
        public static ExceptionUpload parseFrom(
                o input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * The builder starts from the default instance, and the prototype's fields are then merged
         * over it.
         */
        public static Builder newBuilder(ExceptionUpload prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public final Builder toBuilder() {
            // The default instance skips the merge, because a fresh Builder already holds its
            // values.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(
                am.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        // Default key/value entry for the userMap field.
        static final class UserMapEntry {
            static final ay<
                    String, String> defaultEntry =
                    ay.a(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }

        // Default key/value entry for the valueMap field.
        static final class ValueMapEntry {
            static final ay<
                    String, String> defaultEntry =
                    ay.a(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }

        // Default key/value entry for the allStacks field.
        static final class AllStacksDefaults {
            static final ay<
                    String, String> defaultEntry =
                    ay.a(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }

        public static ExceptionUpload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static bu<ExceptionUpload> parser() {
            return PARSER;
        }

        @Override
        public final bu<ExceptionUpload> getParserForType() {
            return PARSER;
        }

        @Override
        public final ExceptionUpload getDefaultInstanceForType_2() {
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

        /**
         * The Builder keeps its own copy of every field. For session, appInfo and the three lists,
         * a nested builder may hold the value instead of the plain field.
         */
        public static final class Builder extends
                am.a implements
                ExceptionUploadOrBuilder {

            /**
             * Bit 0x2 goes with libInfos, 0x4 with plugins and 0x8 with attaches. Each bit is
             * cleared together with its list in clear_2.
             */
            private int bitField0_;
            private Object type_ = "";
            private long crashTime_;
            private Object expName_ = "";
            private Object expMessage_ = "";
            private Object expAddr_ = "";
            private Object crashThread_ = "";
            private Object callStack_ = "";
            private ba<String, String> allStacks_;
            private Object expuid_ = "";
            private AppSession session_;
            private cg<AppSession, AppSession.Builder, AppSessionOrBuilder> sessionBuilder_;
            private int crashCount_ ;
            private Object userid_ = "";
            private Object deviceId_ = "";
            private AppInfo appInfo_;
            private cg<AppInfo, AppInfo.Builder, AppInfoOrBuilder> appInfoBuilder_;
            private List<AppInfo> libInfos_ = Collections.emptyList();
            private cc<AppInfo, AppInfo.Builder, AppInfoOrBuilder> libInfosBuilder_;
            private List<AppInfo> plugins_ = Collections.emptyList();
            private cc<AppInfo, AppInfo.Builder, AppInfoOrBuilder> pluginsBuilder_;
            private List<Attachment> attaches_ = Collections.emptyList();
            private cc<Attachment, Attachment.Builder, AttachmentOrBuilder> attachesBuilder_;
            private ba<String, String> valueMap_;
            private ba<String, String> userMap_;
            private Object gatewayIp_ = "";
            private boolean coldStart_ ;

            public static final t.a
            getDescriptor() {
                return SightPkg.internal_static_SightPkg_ExceptionUpload_descriptor;
            }

            /**
             * The numbers here must match the map field numbers used in writeTo: 8 allStacks, 18
             * valueMap, 19 userMap.
             */
            @Override
            protected final ba internalGetMapField(int number) {
                switch (number) {
                    case 8:
                        return internalGetAllStacks();
                    case 18:
                        return internalGetValueMap();
                    case 19:
                        return internalGetUserMap();
                    default:
                        // Any other number is a caller error and fails at once rather than
                        // returning null.
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            /**
             * The same three numbers as the read-only lookup, so the two switches must change
             * together.
             */
            @Override
            protected final ba internalGetMutableMapField(int number) {
                switch (number) {
                    case 8:
                        return internalGetMutableAllStacks();
                    case 18:
                        return internalGetMutableValueMap();
                    case 19:
                        return internalGetMutableUserMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @Override
            protected final am.f
            internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_ExceptionUpload_fieldAccessorTable
                        .a(
                                ExceptionUpload.class, Builder.class);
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
             * When the flag is set, the three list builders are created up front, so list access
             * always goes through them.
             */
            private void maybeForceBuilderInitialization() {
                if (ExceptionUpload.alwaysUseFieldBuilders) {
                    getLibInfosFieldBuilder();
                    getPluginsFieldBuilder();
                    getAttachesFieldBuilder();
                }
            }
            @Override
            public final Builder clear_2() {
                super.clear_2();
                type_ = "";

                crashTime_ = 0L;

                expName_ = "";

                expMessage_ = "";

                expAddr_ = "";

                crashThread_ = "";

                callStack_ = "";

                // The maps are emptied in place through their mutable form rather than replaced.
                internalGetMutableAllStacks().c();
                expuid_ = "";

                // Any nested session builder is dropped along with the value, so a later read
                // cannot pick up content from before the clear. appInfo below follows the same
                // pattern.
                if (sessionBuilder_ == null) {
                    session_ = null;
                } else {
                    session_ = null;
                    sessionBuilder_ = null;
                }
                crashCount_ = 0;

                userid_ = "";

                deviceId_ = "";

                if (appInfoBuilder_ == null) {
                    appInfo_ = null;
                } else {
                    appInfo_ = null;
                    appInfoBuilder_ = null;
                }
                // Without a list builder, the list returns to the shared empty list and its bit is
                // cleared. With one, the builder empties its own contents instead.
                if (libInfosBuilder_ == null) {
                    libInfos_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    libInfosBuilder_.e();
                }
                if (pluginsBuilder_ == null) {
                    plugins_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    pluginsBuilder_.e();
                }
                if (attachesBuilder_ == null) {
                    attaches_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    attachesBuilder_.e();
                }
                internalGetMutableValueMap().c();
                internalGetMutableUserMap().c();
                gatewayIp_ = "";

                coldStart_ = false;

                return this;
            }

            @Override
            public final t.a
            getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_ExceptionUpload_descriptor;
            }

            @Override
            public final ExceptionUpload getDefaultInstanceForType_2() {
                return ExceptionUpload.getDefaultInstance();
            }

            /**
             * build refuses an uninitialized result by throwing, while buildPartial alone returns
             * it without that check.
             */
            @Override
            public final ExceptionUpload build() {
                ExceptionUpload result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

        }

    }

}
