package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.bu;
import com.tencent.crashSight.proguard.cc;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.q;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the ExceptionUploadPackage message type, its OrBuilder interface and the descriptor
 * statics that both the message and its Builder read.
 */
public final class SightPkg {

/**
 * Protobuf type {@code SightPkg.ExceptionUploadPackage}
 */
public static final class ExceptionUploadPackage extends
        am implements
        ExceptionUploadPackageOrBuilder {
private static final long serialVersionUID = 0L;
    // Use ExceptionUploadPackage.newBuilder() to construct.
    private ExceptionUploadPackage(am.a<?> builder) {
        super(builder);
    }
    private ExceptionUploadPackage() {
        list_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected final Object newInstance(
        am.g unused) {
        return new ExceptionUploadPackage();
    }

    @Override
    public final cp getUnknownFields() {
        return unknownFields;
    }
    /**
     * Parses one message from the stream. A null registry is rejected before any input is read.
     * Tags arrive in stream order, so repeated list entries keep the order they were written in.
     */
    private ExceptionUploadPackage(
        o input,
        aa extensionRegistry)
        throws ap {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that list_ has been swapped for a fresh ArrayList. Until the first list
        // entry arrives, list_ stays the shared empty list set by this(), so a message without
        // entries allocates nothing.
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
                    // 10 is field 1 (LIST_FIELD_NUMBER) with protobuf wire type 2: (1 << 3) | 2 =
                    // 10. Changing the field number means changing this case too.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            list_ = new ArrayList<ExceptionUpload>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        list_.add(
                            input.a(ExceptionUpload.parser(), extensionRegistry));
                        break;
                    }
                    // Any other tag is kept in unknownFields so it is written back out by writeTo.
                    // A false result from parseUnknownField ends the loop, the same as tag 0.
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
            // The half-built message is attached to the exception so the caller can still reach
            // the entries read before the failure.
            throw e.a(this);
        } catch (IOException e) {
            throw new ap(e).a(this);
        } finally {
            // This runs on failure as well as success. Even the partial message attached above
            // therefore has an unmodifiable list and built unknown fields.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                list_ = Collections.unmodifiableList(list_);
            }
            this.unknownFields = unknownFields.a();
            makeExtensionsImmutable();
        }
    }
    public static final t.a
        getDescriptor() {
        return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_descriptor;
    }

    @Override
    protected final am.f
        internalGetFieldAccessorTable() {
        return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable
            .a(
                ExceptionUploadPackage.class, Builder.class);
    }

    public static final int LIST_FIELD_NUMBER = 1;
    private List<ExceptionUpload> list_;
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
    public final List<ExceptionUpload> getListList() {
        return list_;
    }
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
    public final List<? extends ExceptionUploadOrBuilder> 
        getListOrBuilderList() {
        return list_;
    }
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
    public final int getListCount() {
        return list_.size();
    }
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
    public final ExceptionUpload getList(int index) {
        return list_.get(index);
    }
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
    public final ExceptionUploadOrBuilder getListOrBuilder(
            int index) {
        return list_.get(index);
    }

    /**
     * -1 means not yet computed. This message has no required fields, so the check always settles
     * on 1 and returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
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

    @Override
    public final void writeTo(q output)
                        throws IOException {
        // Each entry is written as its own field-1 record, in list order, with unknown fields
        // appended after all of them.
        for (int i = 0; i < list_.size(); i++) {
            output.a(1, list_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks an uncached size. The cached value must stay equal to what writeTo emits, since
        // both walk the same list and unknownFields.
        int size = memoizedSize;
        if (size != -1) {
 return size;
}

        size = 0;
        for (int i = 0; i < list_.size(); i++) {
            size += q
                .c(1, list_.get(i));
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
        if (!(obj instanceof ExceptionUploadPackage)) {
            // Objects of other types are passed to super.equals rather than simply rejected.
            return super.equals(obj);
        }
        ExceptionUploadPackage other = (ExceptionUploadPackage) obj;

        if (!getListList()
            .equals(other.getListList())) {
 return false;
}
        // Unknown fields take part in equality, so two messages with equal lists can still differ.
        if (!unknownFields.equals(other.unknownFields)) {
              return false;
         }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 doubles as "not computed", so a hash that happens to come out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The field number and list are mixed in only when the list is non-empty. An empty list
        // therefore hashes the same as a message whose list was never set.
        if (getListCount() > 0) {
            hash = (37 * hash) + LIST_FIELD_NUMBER;
            hash = (53 * hash) + getListList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }


    public static ExceptionUploadPackage parseFrom(
            ByteBuffer data)
            throws ap {
        return PARSER.a(data);
    }
    public static ExceptionUploadPackage parseFrom(
            ByteBuffer data,
            aa extensionRegistry)
            throws ap {
        return PARSER.a(data, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(
            n data)
            throws ap {
        return PARSER.a(data);
    }
    public static ExceptionUploadPackage parseFrom(
            n data,
            aa extensionRegistry)
            throws ap {
        return PARSER.a(data, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(byte[] data)
            throws ap {
        return PARSER.a(data);
    }
    public static ExceptionUploadPackage parseFrom(
            byte[] data,
            aa extensionRegistry)
            throws ap {
        return PARSER.a(data, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(InputStream input)
            throws IOException {
        return am
            .parseWithIOException(PARSER, input);
    }
    public static ExceptionUploadPackage parseFrom(
            InputStream input,
            aa extensionRegistry)
            throws IOException {
        return am
            .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ExceptionUploadPackage parseDelimitedFrom(InputStream input)
            throws IOException {
        return am
            .parseDelimitedWithIOException(PARSER, input);
    }
    public static ExceptionUploadPackage parseDelimitedFrom(
            InputStream input,
            aa extensionRegistry)
            throws IOException {
        return am
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(
            o input)
            throws IOException {
        return am
            .parseWithIOException(PARSER, input);
    }
    public static ExceptionUploadPackage parseFrom(
            o input,
            aa extensionRegistry)
            throws IOException {
        return am
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ExceptionUploadPackage prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public final Builder toBuilder() {
        // The default instance gets a plain new Builder. Merging it would only copy an empty list.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected final Builder newBuilderForType(
        am.b parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code SightPkg.ExceptionUploadPackage}
     */
    public static final class Builder extends
            am.a implements
            ExceptionUploadPackageOrBuilder {
        public static final t.a
            getDescriptor() {
            return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_descriptor;
        }

        @Override
        protected final am.f
            internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable
                .a(
                    ExceptionUploadPackage.class, Builder.class);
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
            if (ExceptionUploadPackage.alwaysUseFieldBuilders) {
                getListFieldBuilder();
            }
        }
        /**
         * Once the field builder exists, list_ is null, so clearing must go through listBuilder_
         * instead of resetting list_.
         */
        @Override
        public final Builder clear_2() {
            super.clear_2();
            if (listBuilder_ == null) {
                list_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                listBuilder_.e();
            }
            return this;
        }

        @Override
        public final t.a
            getDescriptorForType() {
            return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_descriptor;
        }

        @Override
        public final ExceptionUploadPackage getDefaultInstanceForType_2() {
            return ExceptionUploadPackage.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this message, so the uninitialized-message exception is
         * never thrown from here.
         */
        @Override
        public final ExceptionUploadPackage build() {
            ExceptionUploadPackage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final ExceptionUploadPackage buildPartial() {
            ExceptionUploadPackage result = new ExceptionUploadPackage(this);
            if (listBuilder_ == null) {
                // The owned list is wrapped and handed to the result, and the bit is cleared. A
                // later edit on this builder then copies first, so the built message never sees
                // the change.
                if (((bitField0_ & 0x00000001) != 0)) {
                    list_ = Collections.unmodifiableList(list_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.list_ = list_;
            } else {
                result.list_ = listBuilder_.f();
            }
            onBuilt();
            return result;
        }

        @Override
        public final Builder clone_3() {
            return (Builder) super.clone_3();
        }
        @Override
        public final Builder setField_2(
            t.f field,
            Object value) {
            return (Builder) super.setField_2(field, value);
        }
        @Override
        public final Builder clearField_2(
            t.f field) {
            return (Builder) super.clearField_2(field);
        }
        @Override
        public final Builder clearOneof_2(
            t.j oneof) {
            return (Builder) super.clearOneof_2(oneof);
        }
        @Override
        public final Builder setRepeatedField(
            t.f field,
            int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public final Builder addRepeatedField_2(
            t.f field,
            Object value) {
            return (Builder) super.addRepeatedField_2(field, value);
        }
        @Override

        public final Builder mergeFrom_14(bg other) {
            if (other instanceof ExceptionUploadPackage) {
                return mergeFrom((ExceptionUploadPackage)other);
            } else {
                super.mergeFrom_14(other);
                return this;
            }
        }

        public final Builder mergeFrom(ExceptionUploadPackage other) {
            // Merging the default instance changes nothing, so it returns at once without calling
            // onChanged.
            if (other == ExceptionUploadPackage.getDefaultInstance()) {
 return this;
}
            if (listBuilder_ == null) {
                if (!other.list_.isEmpty()) {
                    // An empty builder list adopts the other message's list without copying.
                    // Clearing the bit makes the next local edit copy it.
                    if (list_.isEmpty()) {
                        list_ = other.list_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureListIsMutable();
                        list_.addAll(other.list_);
                    }
                    onChanged();
                }
            } else {
                if (!other.list_.isEmpty()) {
                    // When d() is true, the field builder is dropped and the other message's list
                    // is adopted directly, as in the branch above. The field builder is recreated
                    // only when alwaysUseFieldBuilders is set.
                    if (listBuilder_.d()) {
                        listBuilder_.b();
                        listBuilder_ = null;
                        list_ = other.list_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        listBuilder_ =
                            ExceptionUploadPackage.alwaysUseFieldBuilders
                                ? getListFieldBuilder() : null;
                    } else {
                        listBuilder_.a(other.list_);
                    }
                }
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
         * Parses and merges into this builder.
         */
        @Override
        public final Builder mergeFrom_13(
            o input,
            aa extensionRegistry)
            throws IOException {
            ExceptionUploadPackage parsedMessage = null;
            try {
                parsedMessage = (ExceptionUploadPackage) PARSER.a(input, extensionRegistry);
            } catch (ap e) {
                // On a parse error, the partial message carried by the exception is still merged
                // by the finally block before the exception is rethrown. The builder keeps every
                // entry read before the error.
                parsedMessage = (ExceptionUploadPackage) e.a();
                throw e.b();
            } finally {
                if (parsedMessage != null) {
 mergeFrom(parsedMessage);
}
            }
            return this;
        }
        private int bitField0_;

        /**
         * While bit 0x1 of bitField0_ is clear, list_ may be shared with a built message or
         * another message: the empty list, a list adopted in mergeFrom, or one handed to a built
         * result. It must not be changed in place until ensureListIsMutable has copied it.
         */
        private List<ExceptionUpload> list_ =
          Collections.emptyList();
        /**
         * Copy-on-write. The list is copied only on the first change after it became shared, then
         * the bit marks the copy as owned by this builder.
         */
        private void ensureListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                list_ = new ArrayList<ExceptionUpload>(list_);
                bitField0_ |= 0x00000001;
            }
        }

        private cc<
            ExceptionUpload, ExceptionUpload.Builder, ExceptionUploadOrBuilder> listBuilder_;

        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final List<ExceptionUpload> getListList() {
            if (listBuilder_ == null) {
                return Collections.unmodifiableList(list_);
            } else {
                return listBuilder_.g();
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final int getListCount() {
            if (listBuilder_ == null) {
                return list_.size();
            } else {
                return listBuilder_.c();
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUpload getList(int index) {
            if (listBuilder_ == null) {
                return list_.get(index);
            } else {
                return listBuilder_.a(index);
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder setList(
            int index, ExceptionUpload value) {
            if (listBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureListIsMutable();
                list_.set(index, value);
                onChanged();
            } else {
                listBuilder_.a(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder setList(
            int index, ExceptionUpload.Builder builderForValue) {
            // There is no explicit null check. A null builderForValue fails with a
            // NullPointerException at the build() call.
            if (listBuilder_ == null) {
                ensureListIsMutable();
                list_.set(index, builderForValue.build());
                onChanged();
            } else {
                listBuilder_.a(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder addList(ExceptionUpload value) {
            if (listBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureListIsMutable();
                list_.add(value);
                onChanged();
            } else {
                listBuilder_.a(value);
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder addList(
            int index, ExceptionUpload value) {
            if (listBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureListIsMutable();
                list_.add(index, value);
                onChanged();
            } else {
                listBuilder_.b(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder addList(
            ExceptionUpload.Builder builderForValue) {
            if (listBuilder_ == null) {
                ensureListIsMutable();
                list_.add(builderForValue.build());
                onChanged();
            } else {
                listBuilder_.a(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder addList(
            int index, ExceptionUpload.Builder builderForValue) {
            if (listBuilder_ == null) {
                ensureListIsMutable();
                list_.add(index, builderForValue.build());
                onChanged();
            } else {
                listBuilder_.b(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder addAllList(
            Iterable<? extends ExceptionUpload> values) {
            if (listBuilder_ == null) {
                ensureListIsMutable();
                com.tencent.crashSight.proguard.g.a
                    .addAll(values, list_);
                onChanged();
            } else {
                listBuilder_.a(values);
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder clearList() {
            if (listBuilder_ == null) {
                list_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                listBuilder_.e();
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final Builder removeList(int index) {
            if (listBuilder_ == null) {
                ensureListIsMutable();
                list_.remove(index);
                onChanged();
            } else {
                listBuilder_.d(index);
            }
            return this;
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUpload.Builder getListBuilder(
            int index) {
            // Calling this forces the switch to the field builder, after which list_ is no longer
            // used.
            return (ExceptionUpload.Builder) getListFieldBuilder().b(index);
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUploadOrBuilder getListOrBuilder(
            int index) {
            if (listBuilder_ == null) {
                return list_.get(index);
            } else {
                return listBuilder_.c(index);
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final List<? extends ExceptionUploadOrBuilder> 
             getListOrBuilderList() {
            if (listBuilder_ != null) {
                return listBuilder_.i();
            } else {
                return Collections.unmodifiableList(list_);
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUpload.Builder addListBuilder() {
            // Appends a default ExceptionUpload entry and returns its builder for editing in
            // place.
            return (ExceptionUpload.Builder) getListFieldBuilder().b(ExceptionUpload.getDefaultInstance());
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUpload.Builder addListBuilder(
            int index) {
            return (ExceptionUpload.Builder) getListFieldBuilder().c(index, ExceptionUpload.getDefaultInstance());
        }
        public final List<ExceptionUpload.Builder> 
             getListBuilderList() {
            return getListFieldBuilder().h();
        }
        /**
         * Creates the field builder on first use, passing whether list_ is owned (bit 0x1).
         */
        private cc<
            ExceptionUpload, ExceptionUpload.Builder, ExceptionUploadOrBuilder>
            getListFieldBuilder() {
            if (listBuilder_ == null) {
                listBuilder_ = new cc<
                        ExceptionUpload, ExceptionUpload.Builder, ExceptionUploadOrBuilder>
                    (
                        list_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // From here on the entries live only in listBuilder_. list_ is null, so every
                // accessor must check listBuilder_ first and never touch list_ once it is set.
                list_ = null;
            }
            return listBuilder_;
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

    /**
     * Built with the private no-argument constructor, so it holds the shared empty list and is
     * what getDefaultInstance, newBuilder and the identity checks in toBuilder and mergeFrom
     * compare against.
     */
    private static final ExceptionUploadPackage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ExceptionUploadPackage();
    }

    public static ExceptionUploadPackage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse builds a new message through the parsing constructor, so every parseFrom and
     * parseDelimitedFrom overload ends in the same loop and the same error handling.
     */
    private static final bu<ExceptionUploadPackage>
        PARSER = new com.tencent.crashSight.proguard.h(){
      @Override
      public final Object a(
          o input, aa extensionRegistry)
            throws ap {
        return new ExceptionUploadPackage(input, extensionRegistry);
      }
    };

    public static bu<ExceptionUploadPackage> parser() {
      return PARSER;
    }

    @Override
    public final bu<ExceptionUploadPackage> getParserForType() {
        return PARSER;
    }

    @Override
    public final ExceptionUploadPackage getDefaultInstanceForType_2() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public final bi.a toBuilder_2() {
        return this.toBuilder();
    }
    @Override
    public final bi.a newBuilderForType_2() {
        return this.newBuilderForType();
    }

    @Override
    public final bg getDefaultInstanceForType() {
        return getDefaultInstanceForType_2();
    }

}

  public static t.g getDescriptor() {
    return descriptor;
  }

  private static final t.a
    internal_static_SightPkg_ExceptionUploadPackage_descriptor;
  private static final
    am.f internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable;
  private static t.g descriptor;

  public interface ExceptionUploadPackageOrBuilder extends
      bl {

    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
     List<ExceptionUpload>
        getListList();
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
     ExceptionUpload getList(int index);
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
     int getListCount();
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
     List<? extends ExceptionUploadOrBuilder> 
        getListOrBuilderList();
    /**
     * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
     */
     ExceptionUploadOrBuilder getListOrBuilder(
        int index);
  }
}
