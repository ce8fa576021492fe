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
import com.tencent.crashSight.proguard.cg;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the RqdStrategy message type, its builder and the RqdSecurity accessor interface. The
 * static descriptor and accessor table back getDescriptor, getDescriptorForType and
 * internalGetFieldAccessorTable below.
 */
public final class SightPkg {
    private static final t.a
        internal_static_SightPkg_RqdStrategy_descriptor;
    private static final am.f
        internal_static_SightPkg_RqdStrategy_fieldAccessorTable;

    public interface RqdSecurityOrBuilder extends
        bl {

        String getEncKey();

        n
            getEncKeyBytes();

        String getEncPubKey();

        n
            getEncPubKeyBytes();
    }

    public interface RqdStrategyOrBuilder extends
        bl {

        boolean getEnable();

        boolean getEnableUserInfo();

        boolean getEnableQuery();

        String getUrl();

        n
            getUrlBytes();

        String getExpUrl();

        n
            getExpUrlBytes();

        boolean hasSecurity();

        SightPkg.RqdSecurity getSecurity();

        SightPkg.RqdSecurityOrBuilder getSecurityOrBuilder();

        int getValueMapCount();

        boolean containsValueMap(
            String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String>
            getValueMapMap();

        String getValueMapOrDefault(String key,
                String defaultValue);

        String getValueMapOrThrow(String key);

        long getStrategylastUpdateTime();

        String getHttpsUrl();

        n
            getHttpsUrlBytes();

        String getHttpsExpUrl();

        n
            getHttpsExpUrlBytes();

        int getEventRecordCount();

        int getEventTimeInterval();
    }

    /**
     * Message with three flags, four URL strings, an optional RqdSecurity, a string-to-string
     * value map, a last-update time and two int event settings.
     */
    public static final class RqdStrategy extends
        am implements
        RqdStrategyOrBuilder {

        /**
         * Filled from the builder in buildPartial. The Object-typed URL fields keep whichever
         * String or `n` form the builder held.
         */
        private boolean enable_;
        private boolean enableQuery_;
        private volatile Object url_;
        private volatile Object expUrl_;
        private RqdSecurity security_;

        /**
         * Entry prototype for the value map: key and value are both cw.a.STRING with "" as
         * default. Because it sits in a nested holder class, it is created on first access to
         * valueMapEntry, not when RqdStrategy loads.
         */
        static final class ValueMapDefaults {
            static final ay<
                    String, String> valueMapEntry =
                    ay.a(
                            SightPkg.internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor,
                            cw.a.STRING,
                            "",
                            cw.a.STRING,
                            "");
        }

        private ba<String,
                String> valueMap_;
        private long strategylastUpdateTime_;
        private volatile Object httpsUrl_;
        private volatile Object httpsExpUrl_;
        private boolean enableUserInfo_;
        private int eventRecordCount_;
        private int eventTimeInterval_;

        /**
         * Builds a message straight from the input. A parse failure surfaces as ap, which
         * mergeFrom_13 catches to recover the partial result.
         */
        private static final bu<RqdStrategy> PARSER = new com.tencent.crashSight.proguard.h() {
            @Override
            public final Object a(o input,
                                  aa extensionRegistry)
                                  throws ap {
                return new RqdStrategy(input, extensionRegistry);
            }
        };

        public static final class Builder extends
            am.a implements
            RqdStrategyOrBuilder {
            private int bitField0_;

            public static final t.a
                getDescriptor() {
                return SightPkg.internal_static_SightPkg_RqdStrategy_descriptor;
            }

            /**
             * Field number 7, the value map, is the only map field here, and any other number
             * throws a RuntimeException. The number has to match the map field in the descriptor.
             */
            @Override
            protected ba internalGetMapField(
                    int number) {
                switch (number) {
                    case 7:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            /**
             * Same field-number rule as internalGetMapField.
             */
            @Override
            @SuppressWarnings({"rawtypes"})
            protected ba internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 7:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }
            @Override
            protected am.f
                internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_RqdStrategy_fieldAccessorTable
                        .a(
                                RqdStrategy.class, Builder.class);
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
                // The flag is read, but no nested builder is created eagerly.
                boolean forceBuilders = RqdStrategy.alwaysUseFieldBuilders;
            }
            /**
             * Resets every field to its default: false, "", 0 and 0L, no security, and an empty
             * value map. The security branch also drops the nested builder, so later calls start
             * from security_ again.
             */
            @Override
            public Builder clear_2() {
                super.clear_2();
                enable_ = false;

                enableUserInfo_ = false;

                enableQuery_ = false;

                url_ = "";

                expUrl_ = "";

                if (securityBuilder_ == null) {
                    security_ = null;
                } else {
                    security_ = null;
                    securityBuilder_ = null;
                }
                internalGetMutableValueMap().c();
                strategylastUpdateTime_ = 0L;

                httpsUrl_ = "";

                httpsExpUrl_ = "";

                eventRecordCount_ = 0;

                eventTimeInterval_ = 0;

                return this;
            }

            @Override
            public t.a
                getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_RqdStrategy_descriptor;
            }

            @Override
            public RqdStrategy getDefaultInstanceForType_2() {
                return RqdStrategy.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this throws the exception from newUninitializedMessageException
             * when the result's isInitialized() is false.
             */
            @Override
            public RqdStrategy build() {
                RqdStrategy result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RqdStrategy buildPartial() {
                RqdStrategy result = new RqdStrategy(this);
                result.enable_ = enable_;
                result.enableUserInfo_ = enableUserInfo_;
                result.enableQuery_ = enableQuery_;
                result.url_ = url_;
                result.expUrl_ = expUrl_;
                // With a nested builder the value comes from securityBuilder_.d(). Otherwise
                // security_ is used as is, and it may be null.
                if (securityBuilder_ == null) {
                    result.security_ = security_;
                } else {
                    result.security_ = securityBuilder_.d();
                }
                // The builder's own map object goes into the result, and h() is then called on it.
                // valueMap_ still points at that object until internalGetMutableValueMap replaces
                // it with valueMap_.d(), which it does whenever i() is false before handing the
                // map out for edits.
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.h();
                result.strategylastUpdateTime_ = strategylastUpdateTime_;
                result.httpsUrl_ = httpsUrl_;
                result.httpsExpUrl_ = httpsExpUrl_;
                result.eventRecordCount_ = eventRecordCount_;
                result.eventTimeInterval_ = eventTimeInterval_;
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
            /**
             * An RqdStrategy takes the field-by-field merge below. Any other message goes to the
             * generic merge in the superclass.
             */
            @Override
            public Builder mergeFrom_14(bg other) {
                if (other instanceof RqdStrategy) {
                    return mergeFrom((RqdStrategy) other);
                } else {
                    super.mergeFrom_14(other);
                    return this;
                }
            }

            /**
             * Only fields that differ from their default overwrite this builder: false, "", 0 and
             * 0L are skipped. For example, merging a message whose enable is false into a builder
             * holding true leaves true, so a merge can never reset a field to its default.
             * Security is merged field by field, and value map entries are added through a(...)
             * instead of replacing the map.
             */
            public Builder mergeFrom(RqdStrategy other) {
                // The shared default instance carries no data, so the merge returns at once
                // without calling onChanged.
                if (other == RqdStrategy.getDefaultInstance()) {
                    return this;
                }
                if (other.getEnable() != false) {
                    setEnable(other.getEnable());
                }
                if (other.getEnableUserInfo() != false) {
                    setEnableUserInfo(other.getEnableUserInfo());
                }
                if (other.getEnableQuery() != false) {
                    setEnableQuery(other.getEnableQuery());
                }
                // Emptiness is tested through getUrl(), but the raw field is copied, so whichever
                // String or `n` form the other message holds is kept. The other three URL fields
                // below follow the same rule.
                if (!other.getUrl().isEmpty()) {
                    url_ = other.url_;
                    onChanged();
                }
                if (!other.getExpUrl().isEmpty()) {
                    expUrl_ = other.expUrl_;
                    onChanged();
                }
                if (other.hasSecurity()) {
                    mergeSecurity(other.getSecurity());
                }
                internalGetMutableValueMap().a(
                        other.internalGetValueMap());
                if (other.getStrategylastUpdateTime() != 0L) {
                    setStrategylastUpdateTime(other.getStrategylastUpdateTime());
                }
                if (!other.getHttpsUrl().isEmpty()) {
                    httpsUrl_ = other.httpsUrl_;
                    onChanged();
                }
                if (!other.getHttpsExpUrl().isEmpty()) {
                    httpsExpUrl_ = other.httpsExpUrl_;
                    onChanged();
                }
                if (other.getEventRecordCount() != 0) {
                    setEventRecordCount(other.getEventRecordCount());
                }
                if (other.getEventTimeInterval() != 0) {
                    setEventTimeInterval(other.getEventTimeInterval());
                }
                this.mergeUnknownFields_2(other.unknownFields);
                // Called even when no field was copied.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails, the partial message carried by the exception is still merged in
             * the finally block before e.b() is thrown. The builder can therefore keep fields from
             * a truncated input. When e.a() returns null, or PARSER fails with any other
             * IOException, nothing is merged.
             */
            @Override
            public Builder mergeFrom_13(
                    o input,
                    aa extensionRegistry)
                    throws IOException {
                RqdStrategy parsedMessage = null;
                try {
                    parsedMessage = (RqdStrategy) RqdStrategy.PARSER.a(input, extensionRegistry);
                } catch (ap e) {
                    parsedMessage = (RqdStrategy) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean getEnable() {
                return enable_;
            }

            public Builder setEnable(boolean value) {

                enable_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnable() {

                enable_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean getEnableUserInfo() {
                return enableUserInfo_;
            }

            public Builder setEnableUserInfo(boolean value) {

                enableUserInfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnableUserInfo() {

                enableUserInfo_ = false;
                onChanged();
                return this;
            }

            /**
             * The builder's own copies of the message fields; buildPartial writes them into the
             * RqdStrategy fields of the same names.
             */
            private boolean enable_;
            private boolean enableUserInfo_;
            private boolean enableQuery_;

            @Override
            public boolean getEnableQuery() {
                return enableQuery_;
            }

            public Builder setEnableQuery(boolean value) {

                enableQuery_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnableQuery() {

                enableQuery_ = false;
                onChanged();
                return this;
            }

            /**
             * Holds either a String or an `n`. Each getter converts on demand and caches the
             * converted form back, so the stored form depends on which getter ran last.
             */
            private Object url_ = "";

            @Override
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    n bs =
                            (n) ref;
                    String s = bs.e();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n
                getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    n b =
                            n.a(
                                    (String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (n) ref;
                }
            }

            /**
             * Null is rejected. An empty string is accepted; it equals the default, which
             * mergeFrom treats as unset.
             */
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                url_ = value;
                onChanged();
                return this;
            }

            /**
             * The value is taken from the default instance, so it always matches that instance's
             * url.
             */
            public Builder clearUrl() {

                url_ = RqdStrategy.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            /**
             * Null is rejected first, then the value goes through checkByteStringIsUtf8 before it
             * is stored.
             */
            public Builder setUrlBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdStrategy.checkByteStringIsUtf8(value);

                url_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-`n` scheme as url_.
             */
            private Object expUrl_ = "";

            @Override
            public String getExpUrl() {
                Object ref = expUrl_;
                if (!(ref instanceof String)) {
                    n bs =
                            (n) ref;
                    String s = bs.e();
                    expUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n
                getExpUrlBytes() {
                Object ref = expUrl_;
                if (ref instanceof String) {
                    n b =
                            n.a(
                                    (String) ref);
                    expUrl_ = b;
                    return b;
                } else {
                    return (n) ref;
                }
            }

            public Builder setExpUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                expUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearExpUrl() {

                expUrl_ = RqdStrategy.getDefaultInstance().getExpUrl();
                onChanged();
                return this;
            }

            public Builder setExpUrlBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdStrategy.checkByteStringIsUtf8(value);

                expUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Security lives in one place at a time: security_ while no nested builder exists,
             * securityBuilder_ afterwards. getSecurityFieldBuilder moves the value and nulls
             * security_, and clearSecurity and clear_2 drop both.
             */
            private RqdSecurity security_;
            private cg<
                    RqdSecurity, RqdSecurity.Builder, SightPkg.RqdSecurityOrBuilder> securityBuilder_;

            /**
             * True as soon as a nested builder exists, even if nothing was set on it. Calling
             * getSecurityBuilder() alone makes this return true.
             */
            @Override
            public boolean hasSecurity() {
                return securityBuilder_ != null || security_ != null;
            }

            @Override
            public RqdSecurity getSecurity() {
                if (securityBuilder_ == null) {
                    return security_ == null ? RqdSecurity.getDefaultInstance() : security_;
                } else {
                    return securityBuilder_.c();
                }
            }

            public Builder setSecurity(RqdSecurity value) {
                if (securityBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    security_ = value;
                    onChanged();
                } else {
                    securityBuilder_.a(value);
                }

                return this;
            }

            public Builder setSecurity(
                    RqdSecurity.Builder builderForValue) {
                if (securityBuilder_ == null) {
                    security_ = builderForValue.build();
                    onChanged();
                } else {
                    securityBuilder_.a(builderForValue.build());
                }

                return this;
            }

            /**
             * An existing value is merged with the argument into a new message through
             * newBuilder(security_).mergeFrom(value). With no existing value the argument is
             * stored directly.
             */
            public Builder mergeSecurity(RqdSecurity value) {
                if (securityBuilder_ == null) {
                    if (security_ != null) {
                        security_ =
                                RqdSecurity.newBuilder(security_).mergeFrom(value).buildPartial();
                    } else {
                        security_ = value;
                    }
                    onChanged();
                } else {
                    securityBuilder_.b(value);
                }

                return this;
            }

            public Builder clearSecurity() {
                if (securityBuilder_ == null) {
                    security_ = null;
                    onChanged();
                } else {
                    security_ = null;
                    securityBuilder_ = null;
                }

                return this;
            }

            /**
             * Forces creation of the nested builder; from then on every read and write of security
             * goes through securityBuilder_.
             */
            public RqdSecurity.Builder getSecurityBuilder() {

                onChanged();
                return getSecurityFieldBuilder().e();
            }

            @Override
            public RqdSecurityOrBuilder getSecurityOrBuilder() {
                if (securityBuilder_ != null) {
                    return securityBuilder_.f();
                } else {
                    return security_ == null ?
                            RqdSecurity.getDefaultInstance() : security_;
                }
            }

            /**
             * Created lazily and seeded with getSecurity(), which is the default instance when
             * nothing was set.
             */
            private cg<
                RqdSecurity, RqdSecurity.Builder, SightPkg.RqdSecurityOrBuilder>
                getSecurityFieldBuilder() {
                if (securityBuilder_ == null) {
                    securityBuilder_ = new cg<>(
                            getSecurity(),
                            getParentForChildren(),
                            isClean());
                    security_ = null;
                }
                return securityBuilder_;
            }

            /**
             * Stays null until the first mutation. While it is null, internalGetValueMap builds a
             * new ba.a map on every read.
             */
            private ba<
                    String, String> valueMap_;
            private ba<String, String>
            internalGetValueMap() {
                if (valueMap_ == null) {
                    return ba.a(
                            ValueMapDefaults.valueMapEntry);
                }
                return valueMap_;
            }
            /**
             * Calls onChanged on every call, including from getMutableValueMap where nothing may
             * be written. The map is created on first use with ba.b and replaced with
             * valueMap_.d() when i() is false. Writes therefore never reach a map object whose i()
             * is false.
             */
            private ba<String, String>
            internalGetMutableValueMap() {
                onChanged();
                if (valueMap_ == null) {
                    valueMap_ = ba.b(
                            ValueMapDefaults.valueMapEntry);
                }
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
                // A null key is rejected before the map is touched. The same holds for every keyed
                // lookup and edit below.
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetValueMap().a().containsKey(
                        key);
            }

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
                // A present key returns its mapped value. An absent key returns defaultValue,
                // which may itself be null.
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
                // An absent key raises IllegalArgumentException rather than returning null.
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
             * Returns the same map that putValueMap and removeValueMap write through, so changes
             * made to it land in this builder.
             */
            @Deprecated
            public Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().b();
            }

            /**
             * Both key and value must be non-null.
             */
            public Builder putValueMap(
                    String key,
                    String value) {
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

            /**
             * 0 is the default, and mergeFrom never copies a 0 from another message.
             */
            private long strategylastUpdateTime_;

            @Override
            public long getStrategylastUpdateTime() {
                return strategylastUpdateTime_;
            }

            public Builder setStrategylastUpdateTime(long value) {

                strategylastUpdateTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearStrategylastUpdateTime() {

                strategylastUpdateTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Same String-or-`n` scheme as url_.
             */
            private Object httpsUrl_ = "";

            @Override
            public String getHttpsUrl() {
                Object ref = httpsUrl_;
                if (!(ref instanceof String)) {
                    n bs =
                            (n) ref;
                    String s = bs.e();
                    httpsUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n
                getHttpsUrlBytes() {
                Object ref = httpsUrl_;
                if (ref instanceof String) {
                    n b =
                            n.a(
                                    (String) ref);
                    httpsUrl_ = b;
                    return b;
                } else {
                    return (n) ref;
                }
            }

            public Builder setHttpsUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                httpsUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearHttpsUrl() {

                httpsUrl_ = RqdStrategy.getDefaultInstance().getHttpsUrl();
                onChanged();
                return this;
            }

            public Builder setHttpsUrlBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdStrategy.checkByteStringIsUtf8(value);

                httpsUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-`n` scheme as url_.
             */
            private Object httpsExpUrl_ = "";

            @Override
            public String getHttpsExpUrl() {
                Object ref = httpsExpUrl_;
                if (!(ref instanceof String)) {
                    n bs =
                            (n) ref;
                    String s = bs.e();
                    httpsExpUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public n
                getHttpsExpUrlBytes() {
                Object ref = httpsExpUrl_;
                if (ref instanceof String) {
                    n b =
                            n.a(
                                    (String) ref);
                    httpsExpUrl_ = b;
                    return b;
                } else {
                    return (n) ref;
                }
            }

            public Builder setHttpsExpUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                httpsExpUrl_ = value;
                onChanged();
                return this;
            }

            public Builder clearHttpsExpUrl() {

                httpsExpUrl_ = RqdStrategy.getDefaultInstance().getHttpsExpUrl();
                onChanged();
                return this;
            }

            public Builder setHttpsExpUrlBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdStrategy.checkByteStringIsUtf8(value);

                httpsExpUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * 0 is the default and, like the other numbers, is skipped by mergeFrom.
             */
            private int eventRecordCount_;

            @Override
            public int getEventRecordCount() {
                return eventRecordCount_;
            }

            public Builder setEventRecordCount(int value) {

                eventRecordCount_ = value;
                onChanged();
                return this;
            }

            public Builder clearEventRecordCount() {

                eventRecordCount_ = 0;
                onChanged();
                return this;
            }

            /**
             * 0 is the default and is skipped by mergeFrom.
             */
            private int eventTimeInterval_;

            @Override
            public int getEventTimeInterval() {
                return eventTimeInterval_;
            }

            public Builder setEventTimeInterval(int value) {

                eventTimeInterval_ = value;
                onChanged();
                return this;
            }

            public Builder clearEventTimeInterval() {

                eventTimeInterval_ = 0;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields_2(
                    final cp unknownFields) {
                return (Builder) super.setUnknownFields_2(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields_2(
                    final cp unknownFields) {
                return (Builder) super.mergeUnknownFields_2(unknownFields);
            }

            // Overrides of the base builder types, each forwarding to the Builder-typed variant.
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

            /**
             * Goes straight to buildPartial and skips the isInitialized check that build_2
             * applies.
             */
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

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_3();
            }

        }

    }
}
