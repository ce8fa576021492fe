package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.AbstractParser;
import com.tencent.crashSight.proguard.ByteBlob;
import com.tencent.crashSight.proguard.CodedStream;
import com.tencent.crashSight.proguard.Descriptors;
import com.tencent.crashSight.proguard.ExtensionRegistry;
import com.tencent.crashSight.proguard.InvalidProtocolBufferException;
import com.tencent.crashSight.proguard.MapEntryType;
import com.tencent.crashSight.proguard.MapField;
import com.tencent.crashSight.proguard.MessageType;
import com.tencent.crashSight.proguard.Parser;
import com.tencent.crashSight.proguard.ProtoMessage;
import com.tencent.crashSight.proguard.ProtoMessageOrBuilder;
import com.tencent.crashSight.proguard.UnknownFieldSet;
import com.tencent.crashSight.proguard.WireFieldType;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the descriptors and message classes for the SightPkg schema. The descriptors must exist
 * before any nested message class or map default is used.
 */
public final class SightPkg {
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_SummaryInfo_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_SummaryInfo_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor;

    public interface AttachUpTimeOrBuilder extends ProtoMessageOrBuilder {
        int getType();

        int getRetCode();

        String getRetMsg();

        ByteBlob getRetMsgBytes();

        long getAttachSize();

        long getZipAttachSize();

        String getNetworkType();

        ByteBlob getNetworkTypeBytes();

        long getTotalTime();

        long getCopyTime();

        long getZipTime();

        long getUploadTime();

        long getDeleteTime();

        String getExpUid();

        ByteBlob getExpUidBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);
    }

    public interface SummaryInfoOrBuilder extends ProtoMessageOrBuilder {
        boolean containsValueMap(String key);

        boolean getColdStart();

        ByteBlob getGatewayIpBytes();

        long getStartTime();

        int getStartType();

        ByteBlob getUserIdBytes();

        ByteBlob getProceNameBytes();

        ByteBlob getSessionIdBytes();

        @Deprecated
        Map<String, String> getValueMap();

        int getValueMapCount();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        String getUserId();

        String getGatewayIp();

        String getProceName();

        String getSessionId();
    }

    /**
     * Immutable summary message. Its string fields hold either a String or its UTF-8 ByteBlob, and
     * its value map can be shared with the builder that built it.
     */
    public static final class SummaryInfo extends ProtoMessage implements SummaryInfoOrBuilder {
        private static final Parser<SummaryInfo> PARSER = new AbstractParser<SummaryInfo>() {
            @Override
            public final SummaryInfo parsePartialFrom(CodedStream codedStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
                // Builds the message straight from the stream. "Partial" means the result is not
                // checked for initialization.
                return new SummaryInfo(codedStream, extensionRegistry);
            }
        };
        private boolean coldStart_;
        /**
         * volatile, because the stored form of these fields may be swapped between String and
         * ByteBlob after the message is shared.
         */
        private volatile Object gatewayIp_;
        private MapField<String, String> valueMap_;
        private long startTime_;
        private int startType_;
        private volatile Object userId_;
        private volatile Object proceName_;
        private volatile Object sessionId_;

        // Default entry used to create the value map fields of this message.
        static final class SummaryInfoValueMapDefaults {
            static final MapEntryType<String, String> valueMapEntry = MapEntryType.newDefaultInstance(SightPkg.internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor, WireFieldType.Type.STRING, "", WireFieldType.Type.STRING, "");
        }

        public static final class Builder extends ProtoMessage.Builder<Builder> implements SummaryInfoOrBuilder {
            private int bitField0_;
            private boolean coldStart_;
            private Object gatewayIp_;
            private MapField<String, String> valueMap_;
            private long startTime_;
            private int startType_;
            private Object userId_;
            private Object proceName_;
            private Object sessionId_;

            public static final Descriptors.ProtoDescriptor getDescriptor() {
                return SightPkg.internal_static_SightPkg_SummaryInfo_descriptor;
            }

            @Override
            protected final MapField internalGetMapField(int number) {
                // Only field 6 is a map in this message. Any other number means a field-number
                // mismatch, so it fails loudly.
                switch (number) {
                    case 6:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            @Override
            protected final MapField internalGetMutableMapField(int number) {
                // Must stay in step with internalGetMapField. Both accept only field 6.
                switch (number) {
                    case 6:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException("Invalid map field number: " + number);
                }
            }

            @Override
            protected final ProtoMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_SummaryInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(SummaryInfo.class, Builder.class);
            }

            private Builder() {
                this.userId_ = "";
                this.proceName_ = "";
                this.sessionId_ = "";
                this.gatewayIp_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested in a parent builder. The parent goes to the
             * superclass, and the field defaults are the same as in the no-argument constructor.
             */
            private Builder(ProtoMessage.BuilderParent parent) {
                super(parent);
                this.userId_ = "";
                this.proceName_ = "";
                this.sessionId_ = "";
                this.gatewayIp_ = "";
                maybeForceBuilderInitialization();
            }

            // This message has no nested message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
                boolean forceBuilders = SummaryInfo.alwaysUseFieldBuilders;
            }

            /**
             * Resets every field to its default: 0, "", false, and an empty map.
             */
            @Override
            public final Builder clear() {
                super.clear();
                this.startTime_ = 0;
                this.startType_ = 0;
                this.userId_ = "";
                this.proceName_ = "";
                this.sessionId_ = "";
                // Goes through the mutable accessor, so a map shared with a built message is
                // copied, not cleared under it.
                internalGetMutableValueMap().clear();
                this.gatewayIp_ = "";
                this.coldStart_ = false;
                return this;
            }

            @Override
            public final Descriptors.ProtoDescriptor getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_SummaryInfo_descriptor;
            }

            @Override
            public final SummaryInfo getDefaultInstanceForType() {
                return SummaryInfo.getDefaultInstance();
            }

            /**
             * Fails only if the built message reports itself uninitialized.
             */
            @Override
            public final SummaryInfo build() {
                SummaryInfo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public final SummaryInfo buildPartial() {
                SummaryInfo summaryInfo = new SummaryInfo(this);
                summaryInfo.startTime_ = this.startTime_;
                summaryInfo.startType_ = this.startType_;
                summaryInfo.userId_ = this.userId_;
                summaryInfo.proceName_ = this.proceName_;
                summaryInfo.sessionId_ = this.sessionId_;
                // The built message takes the builder's own map object rather than a copy. Making
                // it immutable here is what makes internalGetMutableValueMap copy it before the
                // builder's next change, so later builder edits never show up in this message.
                summaryInfo.valueMap_ = internalGetValueMap();
                summaryInfo.valueMap_.makeImmutable();
                summaryInfo.gatewayIp_ = this.gatewayIp_;
                summaryInfo.coldStart_ = this.coldStart_;
                onBuilt();
                return summaryInfo;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Any other message type goes through the generic merge in the superclass.
             */
            @Override
            public final Builder mergeFrom(MessageType messageType) {
                if (messageType instanceof SummaryInfo) {
                    return mergeFrom((SummaryInfo) messageType);
                }
                super.mergeFrom(messageType);
                return this;
            }

            public final Builder mergeFrom(SummaryInfo summaryInfo) {
                // Merging the default instance is a no-op, and that includes unknown fields.
                if (summaryInfo == SummaryInfo.getDefaultInstance()) {
                    return this;
                }
                // Scalars and strings are copied only when they differ from their defaults (0, ""
                // or false). A merge therefore never resets a field. For example, merging
                // coldStart=false into a builder holding true leaves it true.
                if (summaryInfo.getStartTime() != 0) {
                    setStartTime(summaryInfo.getStartTime());
                }
                if (summaryInfo.getStartType() != 0) {
                    setStartType(summaryInfo.getStartType());
                }
                if (!summaryInfo.getUserId().isEmpty()) {
                    // The stored form (String or ByteBlob) is copied as is, so no UTF-8 conversion
                    // is done here.
                    this.userId_ = summaryInfo.userId_;
                    onChanged();
                }
                if (!summaryInfo.getProceName().isEmpty()) {
                    this.proceName_ = summaryInfo.proceName_;
                    onChanged();
                }
                if (!summaryInfo.getSessionId().isEmpty()) {
                    this.sessionId_ = summaryInfo.sessionId_;
                    onChanged();
                }
                // Map entries are always merged in, whether or not the other fields were copied.
                internalGetMutableValueMap().mergeFrom(summaryInfo.internalGetValueMap());
                if (!summaryInfo.getGatewayIp().isEmpty()) {
                    this.gatewayIp_ = summaryInfo.gatewayIp_;
                    onChanged();
                }
                if (summaryInfo.getColdStart()) {
                    setColdStart(summaryInfo.getColdStart());
                }
                mergeUnknownFields(summaryInfo.unknownFields);
                // Marks the builder changed even when nothing above was copied.
                onChanged();
                return this;
            }

            /**
             * Always true. Nothing in this builder is checked before building.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            // Whatever was parsed is merged, even when parsing stops with an error.
            @Override
            public final Builder mergeFrom(CodedStream input, ExtensionRegistry extensionRegistry) throws IOException {
                SummaryInfo parsed = null;
                try {
                    parsed = (SummaryInfo) SummaryInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is captured before rethrowing, so the finally
                    // block merges it. Fields read before the bad byte still end up in this
                    // builder.
                    parsed = (SummaryInfo) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when there is one, so callers see stream
                    // failures as plain IOExceptions.
                    throw e.unwrapIOException();
                } finally {
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                }
                return this;
            }

            @Override
            public final long getStartTime() {
                return this.startTime_;
            }

            public final Builder setStartTime(long value) {
                this.startTime_ = value;
                onChanged();
                return this;
            }

            public final Builder clearStartTime() {
                this.startTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final int getStartType() {
                return this.startType_;
            }

            public final Builder setStartType(int value) {
                this.startType_ = value;
                onChanged();
                return this;
            }

            public final Builder clearStartType() {
                this.startType_ = 0;
                onChanged();
                return this;
            }

            // String fields hold either a String or its UTF-8 bytes; each getter caches the form it returns.
            @Override
            public final String getUserId() {
                Object obj = this.userId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                // The cast holds because the field only ever holds a String or a ByteBlob.
                String stringUtf8 = ((ByteBlob) obj).toStringUtf8();
                this.userId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteBlob getUserIdBytes() {
                Object obj = this.userId_;
                if (!(obj instanceof String)) {
                    return (ByteBlob) obj;
                }
                // This replaces the cached String with bytes. Calling getUserIdBytes and then
                // getUserId decodes the bytes again. Alternating calls convert on every call.
                ByteBlob copyFromUtf8 = ByteBlob.copyFromUtf8((String) obj);
                this.userId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            /**
             * Null is rejected. To reset the field, use clearUserId or pass "", which equals the
             * default.
             */
            public final Builder setUserId(String value) {
                if (value != null) {
                    this.userId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder clearUserId() {
                // Resets to the default instance's value, not to a literal.
                this.userId_ = SummaryInfo.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            public final Builder setUserIdBytes(ByteBlob byteBlob) {
                if (byteBlob != null) {
                    // The bytes are stored only after the UTF-8 check passes, so getUserId can
                    // always decode them.
                    SummaryInfo.checkByteStringIsUtf8(byteBlob);
                    this.userId_ = byteBlob;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final String getProceName() {
                Object obj = this.proceName_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteBlob) obj).toStringUtf8();
                this.proceName_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteBlob getProceNameBytes() {
                Object obj = this.proceName_;
                if (!(obj instanceof String)) {
                    return (ByteBlob) obj;
                }
                ByteBlob copyFromUtf8 = ByteBlob.copyFromUtf8((String) obj);
                this.proceName_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public final Builder setProceName(String value) {
                if (value != null) {
                    this.proceName_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder clearProceName() {
                this.proceName_ = SummaryInfo.getDefaultInstance().getProceName();
                onChanged();
                return this;
            }

            public final Builder setProceNameBytes(ByteBlob byteBlob) {
                if (byteBlob != null) {
                    SummaryInfo.checkByteStringIsUtf8(byteBlob);
                    this.proceName_ = byteBlob;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final String getSessionId() {
                Object obj = this.sessionId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteBlob) obj).toStringUtf8();
                this.sessionId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteBlob getSessionIdBytes() {
                Object obj = this.sessionId_;
                if (!(obj instanceof String)) {
                    return (ByteBlob) obj;
                }
                ByteBlob copyFromUtf8 = ByteBlob.copyFromUtf8((String) obj);
                this.sessionId_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public final Builder setSessionId(String value) {
                if (value != null) {
                    this.sessionId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder clearSessionId() {
                this.sessionId_ = SummaryInfo.getDefaultInstance().getSessionId();
                onChanged();
                return this;
            }

            public final Builder setSessionIdBytes(ByteBlob byteBlob) {
                if (byteBlob != null) {
                    SummaryInfo.checkByteStringIsUtf8(byteBlob);
                    this.sessionId_ = byteBlob;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private MapField<String, String> internalGetValueMap() {
                // A null map means it was never written. Read-only callers get the shared empty
                // map field, and nothing is allocated.
                if (this.valueMap_ == null) {
                    return MapField.emptyMapField(SummaryInfoValueMapDefaults.valueMapEntry);
                }
                return this.valueMap_;
            }

            // Creates the map on first use and copies it when it was shared with a built message.
            private MapField<String, String> internalGetMutableValueMap() {
                // onChanged runs even when the caller goes on to change nothing. clear() and
                // clearValueMap() therefore always count as a change.
                onChanged();
                if (this.valueMap_ == null) {
                    this.valueMap_ = MapField.newMapField(SummaryInfoValueMapDefaults.valueMapEntry);
                }
                // After buildPartial the map is shared and immutable. Writing to it without this
                // copy would alter the message that was already built.
                if (!this.valueMap_.isMutable()) {
                    this.valueMap_ = this.valueMap_.mutableCopy();
                }
                return this.valueMap_;
            }

            @Override
            public final int getValueMapCount() {
                // Reads never allocate the map. On an untouched builder the count is 0.
                return internalGetValueMap().getMap().size();
            }

            @Override
            public final boolean containsValueMap(String key) {
                if (key != null) {
                    return internalGetValueMap().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public final Map<String, String> getValueMap() {
                return getValueMapMap();
            }

            @Override
            public final Map<String, String> getValueMapMap() {
                return internalGetValueMap().getMap();
            }

            @Override
            public final String getValueMapOrDefault(String key, String defaultValue) {
                // The default is returned only when the key is absent. Stored values are never
                // null through putValueMap, so a null result means the key is missing and the
                // caller passed null.
                if (key != null) {
                    Map<String, String> map = internalGetValueMap().getMap();
                    return map.containsKey(key) ? (String) map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public final String getValueMapOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetValueMap().getMap();
                    if (map.containsKey(key)) {
                        return (String) map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            /**
             * Clears only the map, and leaves the other fields alone.
             */
            public final Builder clearValueMap() {
                internalGetMutableValueMap().getMutableMap().clear();
                return this;
            }

            /**
             * Removing a key that is not present still marks the builder changed.
             */
            public final Builder removeValueMap(String key) {
                if (key != null) {
                    internalGetMutableValueMap().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public final Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().getMutableMap();
            }

            /**
             * Null keys and null values are both rejected, each with NullPointerException.
             */
            public final Builder putValueMap(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutableValueMap().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Replaces the values of keys that are already present.
             */
            public final Builder putAllValueMap(Map<String, String> values) {
                internalGetMutableValueMap().getMutableMap().putAll(values);
                return this;
            }

            @Override
            public final String getGatewayIp() {
                Object obj = this.gatewayIp_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteBlob) obj).toStringUtf8();
                this.gatewayIp_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteBlob getGatewayIpBytes() {
                Object obj = this.gatewayIp_;
                if (!(obj instanceof String)) {
                    return (ByteBlob) obj;
                }
                ByteBlob copyFromUtf8 = ByteBlob.copyFromUtf8((String) obj);
                this.gatewayIp_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public final Builder setGatewayIp(String value) {
                if (value != null) {
                    this.gatewayIp_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder clearGatewayIp() {
                this.gatewayIp_ = SummaryInfo.getDefaultInstance().getGatewayIp();
                onChanged();
                return this;
            }

            public final Builder setGatewayIpBytes(ByteBlob byteBlob) {
                if (byteBlob != null) {
                    SummaryInfo.checkByteStringIsUtf8(byteBlob);
                    this.gatewayIp_ = byteBlob;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public final boolean getColdStart() {
                return this.coldStart_;
            }

            public final Builder setColdStart(boolean value) {
                this.coldStart_ = value;
                onChanged();
                return this;
            }

            public final Builder clearColdStart() {
                this.coldStart_ = false;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    /**
     * Upload timing and result record for an attachment. Sizes and times are longs, and the string
     * fields hold a String or its UTF-8 ByteBlob.
     */
    public static final class AttachUpTime extends ProtoMessage implements AttachUpTimeOrBuilder {
        /**
         * Created when the class is initialized, through the constructor that sets the string
         * fields to "".
         */
        private static final AttachUpTime DEFAULT_INSTANCE = new AttachUpTime();
        private static final Parser<AttachUpTime> PARSER = new AbstractParser<AttachUpTime>() {
            @Override
            public final AttachUpTime parsePartialFrom(CodedStream codedStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
                return new AttachUpTime(codedStream, extensionRegistry);
            }
        };
        /**
         * These are wire field numbers. Changing one makes already-encoded data decode into the
         * wrong field.
         */
        public static final int ATTACHSIZE_FIELD_NUMBER = 4;
        public static final int COPYTIME_FIELD_NUMBER = 8;
        public static final int DELETETIME_FIELD_NUMBER = 11;
        public static final int EXPUID_FIELD_NUMBER = 12;
        public static final int NETWORKTYPE_FIELD_NUMBER = 6;
        public static final int RETCODE_FIELD_NUMBER = 2;
        public static final int RETMSG_FIELD_NUMBER = 3;
        public static final int TOTALTIME_FIELD_NUMBER = 7;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int UPLOADTIME_FIELD_NUMBER = 10;
        /**
         * Its value map is field 13. In SummaryInfo the value map is field 6.
         */
        public static final int VALUEMAP_FIELD_NUMBER = 13;
        public static final int ZIPATTACHSIZE_FIELD_NUMBER = 5;
        public static final int ZIPTIME_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0;
        private long attachSize_;
        private long copyTime_;
        private long deleteTime_;
        private volatile Object expUid_;
        /**
         * -1 marks the initialization check as not yet computed.
         */
        private byte memoizedIsInitialized;
        private volatile Object networkType_;
        private int retCode_;
        private volatile Object retMsg_;
        private long totalTime_;
        private int type_;
        private long uploadTime_;
        private MapField<String, String> valueMap_;
        private long zipAttachSize_;
        private long zipTime_;

        // Default entry used to create the value map fields of this message.
        static final class AttachUpTimeValueMapDefaults {
            /**
             * Key and value both default to "", which is what an entry missing either one decodes
             * to.
             */
            static final MapEntryType<String, String> defaultEntry = MapEntryType.newDefaultInstance(SightPkg.internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor, WireFieldType.Type.STRING, "", WireFieldType.Type.STRING, "");
        }

        /**
         * Only the memo flag is set here. Field values are assigned by the caller after
         * construction.
         */
        private AttachUpTime(ProtoMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private AttachUpTime() {
            this.memoizedIsInitialized = -1;
            this.retMsg_ = "";
            this.networkType_ = "";
            this.expUid_ = "";
        }

        @Override
        protected final Object newInstance(ProtoMessage.NewInstanceArg unused) {
            return new AttachUpTime();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
    }
}
