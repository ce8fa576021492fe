package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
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
 * Holds the descriptor and accessor table for RqdSecurity and the map entry descriptor that
 * RqdStrategy's valueMap defaults use. These static fields are shared by every instance of the
 * nested types.
 */
public final class SightPkg {
    private static final t.a internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor;
    private static final t.a internal_static_SightPkg_RqdSecurity_descriptor;
    private static final am.f internal_static_SightPkg_RqdSecurity_fieldAccessorTable;

    public interface RqdSecurityOrBuilder extends bl {
        String getEncKey();

        n getEncKeyBytes();

        String getEncPubKey();

        n getEncPubKeyBytes();
    }

    public interface RqdStrategyOrBuilder extends bl {
        boolean getEnable();

        boolean getEnableUserInfo();

        boolean getEnableQuery();

        String getUrl();

        n getUrlBytes();

        String getExpUrl();

        n getExpUrlBytes();

        boolean hasSecurity();

        SightPkg.RqdSecurity getSecurity();

        SightPkg.RqdSecurityOrBuilder getSecurityOrBuilder();

        int getValueMapCount();

        boolean containsValueMap(String key);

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

    public static final class RqdStrategy extends am
            implements RqdStrategyOrBuilder {

        // Default map entry (string key, string value) for the valueMap field.
        static final class ValueMapDefaults {
            static final ay<String, String>
                valueMapEntry = ay.a(
                    SightPkg.internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor,
                    cw.a.STRING,
                    "",
                    cw.a.STRING,
                    "");
        }
    }

    /**
     * Message with two string fields: encKey (field 1) and encPubKey (field 2). Instances are
     * built through Builder or parsed, and are not changed afterwards except for the internal
     * switch between String and n forms.
     */
    public static final class RqdSecurity extends am
            implements RqdSecurityOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int ENCKEY_FIELD_NUMBER = 1;
        /**
         * Holds either a String or an n. The getters convert on demand and store the converted
         * form back. The field is volatile so another thread sees the replacement. A race only
         * converts twice from the same source.
         */
        private volatile Object encKey_;
        public static final int ENCPUBKEY_FIELD_NUMBER = 2;
        private volatile Object encPubKey_;
        /**
         * Cached result of isInitialized: 1 true, 0 false, anything else not yet computed. Both
         * constructors start it at -1.
         */
        private byte memoizedIsInitialized;
        /**
         * Shared empty message returned by getDefaultInstance. toBuilder and Builder.mergeFrom
         * compare against it by identity.
         */
        private static final RqdSecurity DEFAULT_INSTANCE = new RqdSecurity();
        /**
         * Every static parseFrom and parseDelimitedFrom ends in the parsing constructor through
         * this object.
         */
        private static final bu<RqdSecurity> PARSER = new com.tencent.crashSight.proguard.h() {
            @Override
            public final Object a(o input, aa extensionRegistry) throws ap {
                return new RqdSecurity(input, extensionRegistry);
            }
        };

        /**
         * Fields stay null here. buildPartial assigns them right after this constructor returns.
         */
        private RqdSecurity(am.a<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RqdSecurity() {
            this.memoizedIsInitialized = -1;
            this.encKey_ = "";
            this.encPubKey_ = "";
        }

        @Override
        protected final Object newInstance(am.g unused) {
            return new RqdSecurity();
        }

        @Override
        public final cp getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor. Tags are read until tag 0 or until parseUnknownField returns false.
         * A field that repeats in the input overwrites the earlier value, so the last occurrence
         * wins. A null extensionRegistry is rejected before any input is consumed.
         */
        private RqdSecurity(o input, aa extensionRegistry) throws ap {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            cp.a unknownFieldsBuilder = cp.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag = (field number << 3) | wire type. 10 = (1 << 3) | 2 is field 1
                        // (ENCKEY_FIELD_NUMBER) with length-delimited wire type 2; 18 = (2 << 3) |
                        // 2 is field 2.
                        case 10:
                            this.encKey_ = input.k();
                            break;
                        case 18:
                            this.encPubKey_ = input.k();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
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
                // Unrecognised tags are kept here and written back by writeTo, so a
                // parse/serialize round trip does not drop them.
                this.unknownFields = unknownFieldsBuilder.a();
                makeExtensionsImmutable();
            }
        }

        public static final t.a getDescriptor() {
            return SightPkg.internal_static_SightPkg_RqdSecurity_descriptor;
        }

        @Override
        protected final am.f internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_RqdSecurity_fieldAccessorTable.a(
                    RqdSecurity.class,
                    Builder.class);
        }

        /**
         * Returns the String form and caches it, which replaces a stored n. A later getEncKeyBytes
         * converts back, so alternating calls keep swapping the stored representation.
         */
        @Override
        public final String getEncKey() {
            Object ref = this.encKey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((n) ref).e();
            this.encKey_ = s;
            return s;
        }

        @Override
        public final n getEncKeyBytes() {
            Object ref = this.encKey_;
            if (!(ref instanceof String)) {
                return (n) ref;
            }
            n b = n.a((String) ref);
            this.encKey_ = b;
            return b;
        }

        @Override
        public final String getEncPubKey() {
            Object ref = this.encPubKey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((n) ref).e();
            this.encPubKey_ = s;
            return s;
        }

        @Override
        public final n getEncPubKeyBytes() {
            Object ref = this.encPubKey_;
            if (!(ref instanceof String)) {
                return (n) ref;
            }
            n b = n.a((String) ref);
            this.encPubKey_ = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // No condition is checked, so the first call records 1 and every later call returns
            // true.
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Field 1, then field 2, then the unknown fields. This order and the skip conditions must
         * match getSerializedSize exactly. Calling getEncKeyBytes here leaves encKey_ holding the
         * n form before it is written.
         */
        @Override
        public final void writeTo(q output) throws IOException {
            if (!getEncKeyBytes().c()) {
                am.writeString(output, 1, this.encKey_);
            }
            if (!getEncPubKeyBytes().c()) {
                am.writeString(output, 2, this.encPubKey_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * The size is computed once and cached. Any value other than -1 is returned as is, which
         * relies on the message not changing after it is built.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getEncKeyBytes().c()) {
                size2 = 0 + am.computeStringSize(1, this.encKey_);
            }
            if (!getEncPubKeyBytes().c()) {
                size2 += am.computeStringSize(2, this.encPubKey_);
            }
            int serializedSize = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SightPkg.RqdSecurity)) {
                return super.equals(obj);
            }
            SightPkg.RqdSecurity other = (SightPkg.RqdSecurity) obj;
            // Compares the String forms. Two messages are equal even when one holds a field as
            // String and the other as n.
            if (getEncKey().equals(other.getEncKey()) && getEncPubKey().equals(other.getEncPubKey()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Each field is folded in as (h * 37 + fieldNumber) * 53 + valueHash, after the
            // descriptor hash. A result of 0 is never taken as cached, so such a message
            // recomputes its hash on every call.
            int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getEncKey().hashCode()) * 37) + 2) * 53) + getEncPubKey().hashCode();
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static RqdSecurity parseFrom(
                ByteBuffer data)
                throws ap {
            return PARSER.a(data);
        }

        public static RqdSecurity parseFrom(
                ByteBuffer data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static RqdSecurity parseFrom(
                n data)
                throws ap {
            return PARSER.a(data);
        }

        public static RqdSecurity parseFrom(
                n data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static RqdSecurity parseFrom(byte[] data)
                throws ap {
            return PARSER.a(data);
        }

        public static RqdSecurity parseFrom(
                byte[] data,
                aa extensionRegistry)
                throws ap {
            return PARSER.a(data, extensionRegistry);
        }

        public static RqdSecurity parseFrom(InputStream input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static RqdSecurity parseFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RqdSecurity parseDelimitedFrom(InputStream input)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input);
        }

        public static RqdSecurity parseDelimitedFrom(
                InputStream input,
                aa extensionRegistry)
                throws IOException {
            return am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RqdSecurity parseFrom(
                o input)
                throws IOException {
            return am.parseWithIOException(PARSER, input);
        }

        public static RqdSecurity parseFrom(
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
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                SightPkg.RqdSecurity prototype) {
            // Starts from the defaults and applies mergeFrom, so empty fields in prototype stay at
            // their defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            // A builder for the default instance has nothing to copy, so the merge is skipped.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(am.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static SightPkg.RqdSecurity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static bu<RqdSecurity> parser() {
            return PARSER;
        }

        @Override
        public final bu<RqdSecurity> getParserForType() {
            return PARSER;
        }

        /**
         * These overrides only forward to the typed methods above under the inherited signatures.
         */
        @Override
        public final SightPkg.RqdSecurity getDefaultInstanceForType_2() {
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
         * Mutable counterpart of RqdSecurity. Its two fields use the same String-or-n storage and
         * lazy conversion as the message.
         */
        public static final class Builder
                extends am.a
                implements RqdSecurityOrBuilder {
            private Object encKey_;
            private Object encPubKey_;

            public static final t.a getDescriptor() {
                return SightPkg.internal_static_SightPkg_RqdSecurity_descriptor;
            }

            @Override
            protected final am.f internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_RqdSecurity_fieldAccessorTable.a(
                        SightPkg.RqdSecurity.class,
                        SightPkg.RqdSecurity.Builder.class);
            }

            private Builder() {
                this.encKey_ = "";
                this.encPubKey_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(am.b parent) {
                super(parent);
                this.encKey_ = "";
                this.encPubKey_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = SightPkg.RqdSecurity.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear_2() {
                super.clear_2();
                this.encKey_ = "";
                this.encPubKey_ = "";
                return this;
            }

            @Override
            public final t.a getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_RqdSecurity_descriptor;
            }

            @Override
            public final RqdSecurity getDefaultInstanceForType_2() {
                return SightPkg.RqdSecurity.getDefaultInstance();
            }

            @Override
            public final RqdSecurity build() {
                // isInitialized on RqdSecurity always returns true, so the exception branch is
                // never taken for this type.
                RqdSecurity result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final RqdSecurity buildPartial() {
                // The built message shares the builder's current field objects. Setters only
                // replace references and never mutate them, so later builder changes leave this
                // result untouched.
                RqdSecurity result = new RqdSecurity(this);
                result.encKey_ = this.encKey_;
                result.encPubKey_ = this.encPubKey_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone_3() {
                return (Builder) super.clone_3();
            }

            @Override
            public final Builder setField_2(t.f field, Object value) {
                return (Builder) super.setField_2(field, value);
            }

            @Override
            public final Builder clearField_2(t.f field) {
                return (Builder) super.clearField_2(field);
            }

            @Override
            public final Builder clearOneof_2(t.j oneof) {
                return (Builder) super.clearOneof_2(oneof);
            }

            @Override
            public final Builder setRepeatedField(t.f field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField_2(t.f field, Object value) {
                return (Builder) super.addRepeatedField_2(field, value);
            }

            @Override
            public final Builder mergeFrom_14(bg other) {
                if (other instanceof RqdSecurity) {
                    return mergeFrom((RqdSecurity) other);
                }
                super.mergeFrom_14(other);
                return this;
            }

            /**
             * An empty string in other never overwrites a value here, so merging cannot clear a
             * field. Non-empty fields are copied in whichever form other holds them.
             */
            public final Builder mergeFrom(RqdSecurity other) {
                // Merging the shared default instance changes nothing, so it returns before any
                // onChanged call.
                if (other == SightPkg.RqdSecurity.getDefaultInstance()) {
                    return this;
                }
                if (!other.getEncKey().isEmpty()) {
                    this.encKey_ = other.encKey_;
                    onChanged();
                }
                if (!other.getEncPubKey().isEmpty()) {
                    this.encPubKey_ = other.encPubKey_;
                    onChanged();
                }
                mergeUnknownFields_2(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails, the finally block still merges whatever partial message e.a() gave
             * back before e.b() is thrown. A null partial result merges nothing.
             */
            @Override
            public final Builder mergeFrom_13(o input, aa extensionRegistry) throws IOException {
                RqdSecurity parsedMessage = null;
                try {
                    parsedMessage = (RqdSecurity) RqdSecurity.PARSER.a(input, extensionRegistry);
                } catch (ap e) {
                    parsedMessage = (RqdSecurity) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final String getEncKey() {
                Object ref = this.encKey_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((n) ref).e();
                this.encKey_ = s;
                return s;
            }

            /**
             * Mirror of getEncKey: returns the n form and caches it in place of a stored String.
             */
            @Override
            public final n getEncKeyBytes() {
                Object ref = this.encKey_;
                if (ref instanceof String) {
                    n b = n.a((String) ref);
                    this.encKey_ = b;
                    return b;
                }
                return (n) ref;
            }

            /**
             * Null is rejected. The field always holds a String or an n.
             */
            public final Builder setEncKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.encKey_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value rather than null, so getters never see a
             * missing field.
             */
            public final Builder clearEncKey() {
                this.encKey_ = SightPkg.RqdSecurity.getDefaultInstance().getEncKey();
                onChanged();
                return this;
            }

            /**
             * The bytes are checked as UTF-8 before being stored, so a later getEncKey conversion
             * works on valid text.
             */
            public final Builder setEncKeyBytes(n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdSecurity.checkByteStringIsUtf8(value);
                this.encKey_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getEncPubKey() {
                Object ref = this.encPubKey_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((n) ref).e();
                this.encPubKey_ = s;
                return s;
            }

            @Override
            public final n getEncPubKeyBytes() {
                Object ref = this.encPubKey_;
                if (ref instanceof String) {
                    n b = n.a((String) ref);
                    this.encPubKey_ = b;
                    return b;
                }
                return (n) ref;
            }

            public final Builder setEncPubKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.encPubKey_ = value;
                onChanged();
                return this;
            }

            public final Builder clearEncPubKey() {
                this.encPubKey_ = SightPkg.RqdSecurity.getDefaultInstance().getEncPubKey();
                onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setEncKeyBytes, applied to field 2.
             */
            public final Builder setEncPubKeyBytes(n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdSecurity.checkByteStringIsUtf8(value);
                this.encPubKey_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields_2(cp unknownFields) {
                return (Builder) super.setUnknownFields_2(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields_2(cp unknownFields) {
                return (Builder) super.mergeUnknownFields_2(unknownFields);
            }

            /**
             * From here on, each override forwards to the matching _2/_3 method so every inherited
             * signature shares one implementation and returns this Builder.
             */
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

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_3();
            }
        }
    }

}
