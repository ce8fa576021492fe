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
    private static final t.a internal_static_SightPkg_AttachUpTime_descriptor;
    private static final am.f internal_static_SightPkg_AttachUpTime_fieldAccessorTable;
    private static final t.a internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor;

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

        boolean containsValueMap(String key);

        /**
         * Use {@link #getValueMapMap()} instead.
         */
        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        long getStrategylastUpdateTime();

        String getHttpsUrl();

        n getHttpsUrlBytes();

        String getHttpsExpUrl();

        n getHttpsExpUrlBytes();

        int getEventRecordCount();

        int getEventTimeInterval();
    }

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

    /**
     * This is a message with two int fields, seven long fields, three string fields and one
     * string-to-string map. Instances come from Builder or PARSER.
     */
    public static final class AttachUpTime extends am implements AttachUpTimeOrBuilder {

        private int type_;

        private int retCode_;

        /**
         * This holds either a String or an n value. buildPartial copies the builder's field
         * unchanged, so either form can arrive here.
         */
        private volatile Object retMsg_;

        private long attachSize_;

        private long zipAttachSize_;

        private volatile Object networkType_;

        private long totalTime_;

        private long copyTime_;

        private long zipTime_;

        private long uploadTime_;

        private long deleteTime_;

        private volatile Object expUid_;

        private ba<String, String> valueMap_;

        /**
         * Each parse constructs a fresh AttachUpTime from the input. Errors leave as ap, which
         * mergeFrom_13 catches.
         */
        private static final bu<AttachUpTime> PARSER = new com.tencent.crashSight.proguard.h() {
            @Override
            public final Object a(o input, aa extensionRegistry) throws ap {
                return new AttachUpTime(input, extensionRegistry);
            }
        };

        /**
         * Every setter and clear method calls onChanged. String setters reject null, and the byte
         * setters also run the UTF-8 check.
         */
        public static final class Builder extends am.a implements AttachUpTimeOrBuilder {
            private int bitField0_;
            private int type_;
            private int retCode_;
            private Object retMsg_ = "";
            private long attachSize_;
            private long zipAttachSize_;
            private Object networkType_ = "";
            private long totalTime_;
            private long copyTime_;
            private long zipTime_;
            private long uploadTime_;
            private long deleteTime_;
            private Object expUid_ = "";
            private ba<String, String> valueMap_;

            public static final t.a getDescriptor() {
                return internal_static_SightPkg_AttachUpTime_descriptor;
            }

            @Override
            @SuppressWarnings({"unchecked"})
            protected ba internalGetMapField(int number) {
                // Field 13 is the only map field of AttachUpTime; any other number throws. A new
                // map field needs a case here and in internalGetMutableMapField.
                switch (number) {
                    case 13:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            @SuppressWarnings({"unchecked"})
            protected ba internalGetMutableMapField(int number) {
                switch (number) {
                    case 13:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected am.f internalGetFieldAccessorTable() {
                return internal_static_SightPkg_AttachUpTime_fieldAccessorTable
                        .a(AttachUpTime.class, Builder.class);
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
                if (AttachUpTime.alwaysUseFieldBuilders) {
                }
            }

            /**
             * This resets each field to the same value it starts with, so a cleared builder equals
             * a new one.
             */
            @Override
            public Builder clear_2() {
                super.clear_2();
                type_ = 0;
                retCode_ = 0;
                retMsg_ = "";
                attachSize_ = 0L;
                zipAttachSize_ = 0L;
                networkType_ = "";
                totalTime_ = 0L;
                copyTime_ = 0L;
                zipTime_ = 0L;
                uploadTime_ = 0L;
                deleteTime_ = 0L;
                expUid_ = "";
                // The map is cleared through the mutable getter rather than on valueMap_ directly,
                // so a map already handed to a built message is swapped out first instead of being
                // emptied. It also creates valueMap_ if it was still null.
                internalGetMutableValueMap().c();
                return this;
            }

            @Override
            public t.a getDescriptorForType() {
                return internal_static_SightPkg_AttachUpTime_descriptor;
            }

            @Override
            public AttachUpTime getDefaultInstanceForType_2() {
                return AttachUpTime.getDefaultInstance();
            }

            /**
             * Only build checks isInitialized; buildPartial never does. This builder's own
             * isInitialized is always true.
             */
            @Override
            public AttachUpTime build() {
                // buildPartial also calls onBuilt, so a build that then throws has still run it.
                AttachUpTime result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AttachUpTime buildPartial() {
                AttachUpTime result = new AttachUpTime(this);
                result.type_ = type_;
                result.retCode_ = retCode_;
                result.retMsg_ = retMsg_;
                result.attachSize_ = attachSize_;
                result.zipAttachSize_ = zipAttachSize_;
                result.networkType_ = networkType_;
                result.totalTime_ = totalTime_;
                result.copyTime_ = copyTime_;
                result.zipTime_ = zipTime_;
                result.uploadTime_ = uploadTime_;
                result.deleteTime_ = deleteTime_;
                result.expUid_ = expUid_;
                // After this line the result and the builder hold the same map object. Later
                // builder writes go through internalGetMutableValueMap, whose i() check swaps in
                // d() before mutating, so the built message's map is not changed through this
                // builder.
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.h();
                onBuilt();
                return result;
            }

            @Override
            public Builder clone_3() {
                return (Builder) super.clone_3();
            }

            @Override
            public Builder setField_2(
                    t.f field,
                    Object value) {
                return (Builder) super.setField_2(field, value);
            }

            @Override
            public Builder clearField_2(
                    t.f field) {
                return (Builder) super.clearField_2(field);
            }

            @Override
            public Builder clearOneof_2(
                    t.j oneof) {
                return (Builder) super.clearOneof_2(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    t.f field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField_2(
                    t.f field,
                    Object value) {
                return (Builder) super.addRepeatedField_2(field, value);
            }

            @Override
            public Builder mergeFrom_14(bg other) {
                // Only an exact AttachUpTime takes the field-by-field merge below; any other
                // message goes to the superclass's generic merge.
                if (other instanceof AttachUpTime) {
                    return mergeFrom((AttachUpTime) other);
                } else {
                    super.mergeFrom_14(other);
                    return this;
                }
            }

            /**
             * Scalars and strings are copied only when other holds a non-zero or non-empty value,
             * so merging can never reset a field here back to zero or empty; use the clear methods
             * for that.
             */
            public Builder mergeFrom(AttachUpTime other) {
                // This is an identity check. An empty message that is not the default instance
                // still runs every step and still fires onChanged.
                if (other == AttachUpTime.getDefaultInstance()) return this;
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (other.getRetCode() != 0) {
                    setRetCode(other.getRetCode());
                }
                if (!other.getRetMsg().isEmpty()) {
                    // The raw field is copied as it stands, String or n, without going through
                    // setRetMsg. The isEmpty check above has already read it.
                    retMsg_ = other.retMsg_;
                    onChanged();
                }
                if (other.getAttachSize() != 0L) {
                    setAttachSize(other.getAttachSize());
                }
                if (other.getZipAttachSize() != 0L) {
                    setZipAttachSize(other.getZipAttachSize());
                }
                if (!other.getNetworkType().isEmpty()) {
                    networkType_ = other.networkType_;
                    onChanged();
                }
                if (other.getTotalTime() != 0L) {
                    setTotalTime(other.getTotalTime());
                }
                if (other.getCopyTime() != 0L) {
                    setCopyTime(other.getCopyTime());
                }
                if (other.getZipTime() != 0L) {
                    setZipTime(other.getZipTime());
                }
                if (other.getUploadTime() != 0L) {
                    setUploadTime(other.getUploadTime());
                }
                if (other.getDeleteTime() != 0L) {
                    setDeleteTime(other.getDeleteTime());
                }
                if (!other.getExpUid().isEmpty()) {
                    expUid_ = other.expUid_;
                    onChanged();
                }
                // Map entries are merged on every call, even when other's map is empty, so this
                // always goes through internalGetMutableValueMap.
                internalGetMutableValueMap().a(other.internalGetValueMap());
                mergeUnknownFields_2(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom_13(
                    o input,
                    aa extensionRegistry)
                    throws IOException {
                // The finally block merges parsedMessage whenever it is non-null, and that
                // includes the value taken from the caught exception, so a failed parse can still
                // leave fields set in this builder before the handler's throw leaves the method.
                AttachUpTime parsedMessage = null;
                try {
                    parsedMessage = (AttachUpTime) AttachUpTime.PARSER.a(input, extensionRegistry);
                } catch (ap e) {
                    parsedMessage = (AttachUpTime) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getType() {
                return type_;
            }

            public Builder setType(int value) {

                type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getRetCode() {
                return retCode_;
            }

            public Builder setRetCode(int value) {

                retCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRetCode() {

                retCode_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getRetMsg() {
                // The field holds either a String or an n value. Reading it as a String stores the
                // returned String back, so later calls skip the conversion until getRetMsgBytes
                // swaps it again.
                Object ref = retMsg_;
                if (!(ref instanceof String)) {
                    n bs = (n) ref;
                    String s = bs.e();
                    retMsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n getRetMsgBytes() {
                // This is the reverse of getRetMsg: the n form replaces the String in the field.
                // Calling the two getters in turn makes each call convert again.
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

            public Builder setRetMsg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                retMsg_ = value;
                onChanged();
                return this;
            }

            public Builder clearRetMsg() {

                // The reset takes the default instance's value, so a cleared builder matches a
                // message that never had this field set.
                retMsg_ = AttachUpTime.getDefaultInstance().getRetMsg();
                onChanged();
                return this;
            }

            public Builder setRetMsgBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The check runs before the assignment, so the field is written only after the
                // check returns. A null value is rejected earlier with NullPointerException.
                AttachUpTime.checkByteStringIsUtf8(value);

                retMsg_ = value;
                onChanged();
                return this;
            }

            @Override
            public long getAttachSize() {
                return attachSize_;
            }

            public Builder setAttachSize(long value) {

                attachSize_ = value;
                onChanged();
                return this;
            }

            public Builder clearAttachSize() {

                attachSize_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getZipAttachSize() {
                return zipAttachSize_;
            }

            public Builder setZipAttachSize(long value) {

                zipAttachSize_ = value;
                onChanged();
                return this;
            }

            public Builder clearZipAttachSize() {

                zipAttachSize_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public String getNetworkType() {
                Object ref = networkType_;
                if (!(ref instanceof String)) {
                    n bs = (n) ref;
                    String s = bs.e();
                    networkType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n getNetworkTypeBytes() {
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

            public Builder setNetworkType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                networkType_ = value;
                onChanged();
                return this;
            }

            public Builder clearNetworkType() {

                networkType_ = AttachUpTime.getDefaultInstance().getNetworkType();
                onChanged();
                return this;
            }

            public Builder setNetworkTypeBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AttachUpTime.checkByteStringIsUtf8(value);

                networkType_ = value;
                onChanged();
                return this;
            }

            @Override
            public long getTotalTime() {
                return totalTime_;
            }

            public Builder setTotalTime(long value) {

                totalTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearTotalTime() {

                totalTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getCopyTime() {
                return copyTime_;
            }

            public Builder setCopyTime(long value) {

                copyTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearCopyTime() {

                copyTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getZipTime() {
                return zipTime_;
            }

            public Builder setZipTime(long value) {

                zipTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearZipTime() {

                zipTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getUploadTime() {
                return uploadTime_;
            }

            public Builder setUploadTime(long value) {

                uploadTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearUploadTime() {

                uploadTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getDeleteTime() {
                return deleteTime_;
            }

            public Builder setDeleteTime(long value) {

                deleteTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeleteTime() {

                deleteTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public String getExpUid() {
                Object ref = expUid_;
                if (!(ref instanceof String)) {
                    n bs = (n) ref;
                    String s = bs.e();
                    expUid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n getExpUidBytes() {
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

            public Builder setExpUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                expUid_ = value;
                onChanged();
                return this;
            }

            public Builder clearExpUid() {

                expUid_ = AttachUpTime.getDefaultInstance().getExpUid();
                onChanged();
                return this;
            }

            public Builder setExpUidBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AttachUpTime.checkByteStringIsUtf8(value);

                expUid_ = value;
                onChanged();
                return this;
            }

            /**
             * When nothing has been written yet, this returns a new empty map on each call and
             * leaves valueMap_ null, so reads never allocate a stored map.
             */
            private ba<String, String> internalGetValueMap() {
                if (valueMap_ == null) {
                    return ba.a(
                            AttachUpTimeValueMapDefaults.defaultEntry);
                }
                return valueMap_;
            }

            /**
             * Every mutating map path calls this, so each such call fires onChanged, even
             * clearValueMap on an empty map or a putAllValueMap with no entries.
             */
            private ba<String, String> internalGetMutableValueMap() {
                onChanged();
                if (valueMap_ == null) {
                    valueMap_ = ba.b(
                            AttachUpTimeValueMapDefaults.defaultEntry);
                }
                // Copy the map before mutating it if it is not currently mutable.
                if (!valueMap_.i()) {
                    valueMap_ = valueMap_.d();
                }
                return valueMap_;
            }

            @Override
            public int getValueMapCount() {
                return internalGetValueMap().a().size();
            }

            @Override
            public boolean containsValueMap(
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
            public Map<String, String> getValueMap() {
                return getValueMapMap();
            }

            @Override
            public Map<String, String> getValueMapMap() {
                return internalGetValueMap().a();
            }

            @Override
            public String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, String> map =
                        internalGetValueMap().a();
                // containsKey is used instead of a null result from get, so defaultValue is
                // returned only when the key is absent. defaultValue itself may be null.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getValueMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, String> map =
                        internalGetValueMap().a();
                // An absent key throws IllegalArgumentException with no message; a null key has
                // already thrown NullPointerException above.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearValueMap() {
                internalGetMutableValueMap().b().clear();
                return this;
            }

            public Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().b().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().b();
            }

            public Builder putValueMap(
                    String key,
                    String value) {
                // Null keys and null values are both rejected, so the stored map never holds null.
                // getValueMapOrDefault and getValueMapOrThrow rely on that through containsKey.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().b().put(key, value);
                return this;
            }

            public Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().b().putAll(values);
                return this;
            }

            @Override
            public Builder setUnknownFields_2(
                    cp unknownFields) {
                return (Builder) super.setUnknownFields_2(unknownFields);
            }

            @Override
            public Builder mergeUnknownFields_2(
                    cp unknownFields) {
                return (Builder) super.mergeUnknownFields_2(unknownFields);
            }

            /**
             * This and the overrides below only forward to the _2, _3 or unsuffixed forms, so
             * every overload shares one implementation and returns this builder.
             */
            @Override
            public com.tencent.crashSight.proguard.f.a mergeUnknownFields(cp unknownFields) {
                return mergeUnknownFields_2(unknownFields);
            }

            @Override
            public com.tencent.crashSight.proguard.f.a clear() {
                return clear_2();
            }

            @Override
            public com.tencent.crashSight.proguard.f.a clearOneof(t.j oneof) {
                return clearOneof_2(oneof);
            }

            @Override
            public bg.a mergeUnknownFields_3(cp unknownFields) {
                return mergeUnknownFields_2(unknownFields);
            }

            @Override
            public bg.a setUnknownFields(cp unknownFields) {
                return setUnknownFields_2(unknownFields);
            }

            @Override
            public bg.a addRepeatedField(t.f field, Object value) {
                return addRepeatedField_2(field, value);
            }

            @Override
            public bg.a setRepeatedField_2(t.f field, int index, Object value) {
                return setRepeatedField(field, index, value);
            }

            @Override
            public bg.a clearOneof_3(t.j oneof) {
                return clearOneof_2(oneof);
            }

            @Override
            public bg.a clearField(t.f field) {
                return clearField_2(field);
            }

            @Override
            public bg.a setField(t.f field, Object value) {
                return setField_2(field, value);
            }

            @Override
            public bg.a mergeFrom_20(o input, aa extensionRegistry) throws IOException {
                return mergeFrom_13(input, extensionRegistry);
            }

            @Override
            public bg.a clone_4() {
                return clone_3();
            }

            @Override
            public bg.a mergeFrom(bg other) {
                return mergeFrom_14(other);
            }

            @Override
            public bg.a clear_3() {
                return clear_2();
            }

            @Override
            public bi.a mergeFrom(o input, aa extensionRegistry) throws IOException {
                return mergeFrom_13(input, extensionRegistry);
            }

            @Override
            public bi.a clone_5() {
                return clone_3();
            }

            @Override
            public bi buildPartial_2() {
                return buildPartial();
            }

            @Override
            public bi build_2() {
                return build();
            }

            @Override
            public bi.a clear_4() {
                return clear_2();
            }

            @Override
            public bg getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            @Override
            public com.tencent.crashSight.proguard.g.a mergeFrom_12(o input, aa extensionRegistry) throws IOException {
                return mergeFrom_13(input, extensionRegistry);
            }

            @Override
            public com.tencent.crashSight.proguard.g.a clone_2() {
                return clone_3();
            }

            /**
             * This is declared to throw CloneNotSupportedException, yet it always delegates to
             * clone_3.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                return clone_3();
            }
        }

        static final class AttachUpTimeValueMapDefaults {
            /**
             * Both getters fall back to this entry, with string key and value types, whenever
             * valueMap_ is null, so it must be ready before the first map access.
             */
            static final ay<String, String> defaultEntry =
                    ay.a(
                            internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }
    }

    public static final class RqdStrategy extends am implements RqdStrategyOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * These numbers key the fields in encoded data. Renumbering one makes messages encoded
         * earlier land in the wrong field. The value map is 7 here but 13 in AttachUpTime.
         */
        public static final int ENABLE_FIELD_NUMBER = 1;
        private boolean enable_;
        public static final int ENABLEUSERINFO_FIELD_NUMBER = 2;
        private boolean enableUserInfo_;
        public static final int ENABLEQUERY_FIELD_NUMBER = 3;
        private boolean enableQuery_;
        public static final int URL_FIELD_NUMBER = 4;
        private volatile Object url_;
        public static final int EXPURL_FIELD_NUMBER = 5;
        private volatile Object expUrl_;
        public static final int SECURITY_FIELD_NUMBER = 6;
        private RqdSecurity security_;
        public static final int VALUEMAP_FIELD_NUMBER = 7;
        private ba<String, String> valueMap_;
        public static final int STRATEGYLASTUPDATETIME_FIELD_NUMBER = 8;
        private long strategylastUpdateTime_;
        public static final int HTTPSURL_FIELD_NUMBER = 9;
        private volatile Object httpsUrl_;
        public static final int HTTPSEXPURL_FIELD_NUMBER = 10;
        private volatile Object httpsExpUrl_;
        public static final int EVENTRECORDCOUNT_FIELD_NUMBER = 11;
        private int eventRecordCount_;
        public static final int EVENTTIMEINTERVAL_FIELD_NUMBER = 12;
        private int eventTimeInterval_;
        private byte memoizedIsInitialized = -1;
        private static final RqdStrategy DEFAULT_INSTANCE = new RqdStrategy();
    }
}
