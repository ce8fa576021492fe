package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.bu;
import com.tencent.crashSight.proguard.cc;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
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
 * Holds the message classes together with the static descriptors and accessor tables they look up.
 */
public final class SightPkg {
    private static final t.a internal_static_SightPkg_UserInfoList_descriptor;
    private static final am.f internal_static_SightPkg_UserInfoList_fieldAccessorTable;
    private static final t.a internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor;

    public interface UserInfoListOrBuilder extends bl {
        UserInfoPackage getList(int i);

        int getListCount();

        List<UserInfoPackage> getListList();

        UserInfoPackageOrBuilder getListOrBuilder(int i);

        List<? extends UserInfoPackageOrBuilder> getListOrBuilderList();
    }

    /**
     * Message with one repeated field, number 1, holding UserInfoPackage entries. After
     * construction, list_ is either the shared empty list or an unmodifiable list.
     */
    public static final class UserInfoList extends am implements UserInfoListOrBuilder {
        public static final int LIST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final UserInfoList DEFAULT_INSTANCE = new UserInfoList();
        /**
         * Each parse goes through the private stream constructor below.
         */
        private static final bu<UserInfoList> PARSER = new com.tencent.crashSight.proguard.h() {
            @Override
            public final Object a(o codedStream, aa extensionRegistry) throws ap {
                return new UserInfoList(codedStream, extensionRegistry);
            }
        };
        private List<UserInfoPackage> list_;
        private byte memoizedIsInitialized = -1;

        private UserInfoList(am.a<?> builder) {
            super(builder);
        }

        /**
         * Starts with the shared empty list; DEFAULT_INSTANCE is built this way.
         */
        private UserInfoList() {
            this.list_ = Collections.emptyList();
        }

        @Override
        protected final Object newInstance(am.g unused) {
            return new UserInfoList();
        }

        @Override
        public final cp getUnknownFields() {
            return this.unknownFields;
        }

        private UserInfoList(o input, aa extensionRegistry) throws ap {
            this();
            // A null extensionRegistry is rejected with NullPointerException before anything is
            // read.
            if (extensionRegistry != null) {
                int mutable_bitField0_ = 0;
                cp.a unknownFields = cp.a();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.a();
                        // A tag of 0 means the input is exhausted.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // field 1: one list entry
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.list_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.list_.add(input.a(UserInfoPackage.parser(), extensionRegistry));
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            // A false return from parseUnknownField ends the loop without an
                            // error.
                            done = true;
                        }
                    }
                } catch (ap e) {
                    throw e.a(this);
                } catch (IOException e2) {
                    throw new ap(e2).a(this);
                } finally {
                    // This block runs even when parsing throws, so the instance an exception
                    // carries already has its list frozen and its unknown fields set. Bit 1 is set
                    // only when list_ was swapped for a fresh ArrayList, the one case with a
                    // mutable list to wrap.
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                    }
                    this.unknownFields = unknownFields.a();
                    makeExtensionsImmutable();
                }
            } else {
                throw new NullPointerException();
            }
        }

        public static final t.a getDescriptor() {
            return internal_static_SightPkg_UserInfoList_descriptor;
        }

        @Override
        protected final am.f internalGetFieldAccessorTable() {
            return internal_static_SightPkg_UserInfoList_fieldAccessorTable.a(UserInfoList.class, Builder.class);
        }

        @Override
        public final List<UserInfoPackage> getListList() {
            return this.list_;
        }

        @Override
        public final List<? extends UserInfoPackageOrBuilder> getListOrBuilderList() {
            return this.list_;
        }

        @Override
        public final int getListCount() {
            return this.list_.size();
        }

        @Override
        public final UserInfoPackage getList(int index) {
            return (UserInfoPackage) this.list_.get(index);
        }

        @Override
        public final UserInfoPackageOrBuilder getListOrBuilder(int index) {
            return (UserInfoPackageOrBuilder) this.list_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            // Only -1 (the initial value) and 1 are ever stored, so this always returns true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(q output) throws IOException {
            // Entries are written in list order, each as field 1, and unknown fields go last.
            // getSerializedSize must add up exactly these pieces.
            for (int i = 0; i < this.list_.size(); i++) {
                output.a(1, this.list_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size is not yet computed. Caching is sound because list_ and
            // unknownFields do not change once the message is built.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.list_.size(); i++) {
                size2 += q.c(1, this.list_.get(i));
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UserInfoList)) {
                return super.equals(obj);
            }
            UserInfoList other = (UserInfoList) obj;
            // Lists compare element by element in order, so the same entries in another order are
            // not equal.
            if (getListList().equals(other.getListList()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // 0 also means "not computed", so a hash that works out to 0 is recomputed on every
            // call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = getDescriptor().hashCode() + 779;
            // Field 1 is mixed in only when the list is non-empty, so an empty list hashes the
            // same as one never set. This agrees with equals, which treats both as empty lists.
            if (getListCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getListList().hashCode();
            }
            // With an empty list, descriptor hash d and unknown-field hash u, the result is (d +
            // 779) * 29 + u.
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static UserInfoList parseFrom(ByteBuffer data) throws ap {
            return (UserInfoList) PARSER.a(data);
        }

        public static UserInfoList parseFrom(ByteBuffer data, aa extensionRegistry) throws ap {
            return (UserInfoList) PARSER.a(data, extensionRegistry);
        }

        public static UserInfoList parseFrom(n data) throws ap {
            return (UserInfoList) PARSER.a(data);
        }

        public static UserInfoList parseFrom(n data, aa extensionRegistry) throws ap {
            return (UserInfoList) PARSER.a(data, extensionRegistry);
        }

        public static UserInfoList parseFrom(byte[] data) throws ap {
            return (UserInfoList) PARSER.a(data);
        }

        public static UserInfoList parseFrom(byte[] data, aa extensionRegistry) throws ap {
            return (UserInfoList) PARSER.a(data, extensionRegistry);
        }

        public static UserInfoList parseFrom(InputStream input) throws IOException {
            return (UserInfoList) am.parseWithIOException(PARSER, input);
        }

        public static UserInfoList parseFrom(InputStream input, aa extensionRegistry) throws IOException {
            return (UserInfoList) am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserInfoList parseDelimitedFrom(InputStream input) throws IOException {
            return (UserInfoList) am.parseDelimitedWithIOException(PARSER, input);
        }

        public static UserInfoList parseDelimitedFrom(InputStream input, aa extensionRegistry) throws IOException {
            return (UserInfoList) am.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserInfoList parseFrom(o input) throws IOException {
            return (UserInfoList) am.parseWithIOException(PARSER, input);
        }

        public static UserInfoList parseFrom(o input, aa extensionRegistry) throws IOException {
            return (UserInfoList) am.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UserInfoList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            // The default instance has nothing to merge, so it gets a bare Builder.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(am.b parent) {
            return new Builder(parent);
        }

        public static UserInfoList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static bu<UserInfoList> parser() {
            return PARSER;
        }

        @Override
        public final bu<UserInfoList> getParserForType() {
            return PARSER;
        }

        @Override
        public final UserInfoList getDefaultInstanceForType_2() {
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
         * Builder for UserInfoList. It keeps its entries in one of two modes, a plain list_ or
         * listBuilder_, and every list method branches on which one is active.
         */
        public static final class Builder extends am.a implements UserInfoListOrBuilder {
            /**
             * Bit 1 means list_ is a private ArrayList this builder may change in place. When the
             * bit is clear, list_ may be shared or immutable and must be copied before any change.
             */
            private int bitField0_;
            private List<UserInfoPackage> list_ = Collections.emptyList();
            /**
             * Once created, listBuilder_ holds the entries instead of list_, and list_ stays null.
             */
            private cc<UserInfoPackage, UserInfoPackage.Builder, UserInfoPackageOrBuilder> listBuilder_;

            public static final t.a getDescriptor() {
                return SightPkg.internal_static_SightPkg_UserInfoList_descriptor;
            }

            @Override
            protected final am.f internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_UserInfoList_fieldAccessorTable.a(UserInfoList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(am.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // With alwaysUseFieldBuilders set, the builder starts in listBuilder_ mode at
                // once.
                if (UserInfoList.alwaysUseFieldBuilders) {
                    getListFieldBuilder();
                }
            }

            @Override
            public final Builder clear_2() {
                super.clear_2();
                if (this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    // -2 is ~1, so this clears only the ownership bit; the shared empty list is
                    // never written to.
                    this.bitField0_ &= -2;
                } else {
                    this.listBuilder_.e();
                }
                return this;
            }

            @Override
            public final t.a getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_UserInfoList_descriptor;
            }

            @Override
            public final UserInfoList getDefaultInstanceForType_2() {
                return UserInfoList.getDefaultInstance();
            }

            @Override
            public final UserInfoList build() {
                // isInitialized always returns true for UserInfoList, so the exception below is
                // not reached.
                UserInfoList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public final UserInfoList buildPartial() {
                UserInfoList result = new UserInfoList(this);
                int i = this.bitField0_;
                if (this.listBuilder_ == null) {
                    if ((i & 1) != 0) {
                        // Freeze the list and give up ownership before the result shares it. Later
                        // edits on this builder then copy first and never reach an already built
                        // message.
                        this.list_ = Collections.unmodifiableList(this.list_);
                        this.bitField0_ &= -2;
                    }
                    result.list_ = this.list_;
                } else {
                    result.list_ = this.listBuilder_.f();
                }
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
                // Messages of any other type are merged by the superclass's generic path.
                if (other instanceof UserInfoList) {
                    return mergeFrom((UserInfoList) other);
                }
                super.mergeFrom_14(other);
                return this;
            }

            public final Builder mergeFrom(UserInfoList other) {
                // Merging the default instance changes nothing, so this returns early without
                // calling onChanged.
                if (other == UserInfoList.getDefaultInstance()) {
                    return this;
                }
                if (this.listBuilder_ == null) {
                    if (!other.list_.isEmpty()) {
                        if (this.list_.isEmpty()) {
                            // Our list is empty, so the other message's list is shared rather than
                            // copied. The ownership bit is cleared so the next change copies it
                            // first and never writes into the other message.
                            this.list_ = other.list_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureListIsMutable();
                            this.list_.addAll(other.list_);
                        }
                        onChanged();
                    }
                } else if (!other.list_.isEmpty()) {
                    // When listBuilder_.d() holds, the field builder is dropped and the other
                    // message's list is adopted without copying, as on the plain path. A new field
                    // builder is created right away only if alwaysUseFieldBuilders is set.
                    if (this.listBuilder_.d()) {
                        this.listBuilder_.b();
                        this.listBuilder_ = null;
                        this.list_ = other.list_;
                        this.bitField0_ &= -2;
                        this.listBuilder_ = UserInfoList.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
                    } else {
                        this.listBuilder_.a(other.list_);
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

            @Override
            public final Builder mergeFrom_13(o input, aa extensionRegistry) throws IOException {
                UserInfoList parsedMessage = null;
                try {
                    parsedMessage = (UserInfoList) UserInfoList.PARSER.a(input, extensionRegistry);
                } catch (ap e) {
                    parsedMessage = (UserInfoList) e.a();
                    throw e.b();
                } finally {
                    // This also runs when parsing fails: whatever message e.a() produced is merged
                    // before the exception leaves. A failed read can therefore still leave some
                    // entries in this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureListIsMutable() {
                // Copy on first write. The copy is owned, so later calls change it in place
                // without copying again.
                if ((this.bitField0_ & 1) == 0) {
                    this.list_ = new ArrayList(this.list_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public final List<UserInfoPackage> getListList() {
                if (this.listBuilder_ == null) {
                    // The wrapper is a live read-only view of list_, not a copy. It stops
                    // following the builder once list_ is replaced by another list.
                    return Collections.unmodifiableList(this.list_);
                }
                return this.listBuilder_.g();
            }

            @Override
            public final int getListCount() {
                if (this.listBuilder_ == null) {
                    return this.list_.size();
                }
                return this.listBuilder_.c();
            }

            @Override
            public final UserInfoPackage getList(int index) {
                if (this.listBuilder_ == null) {
                    return (UserInfoPackage) this.list_.get(index);
                }
                return (UserInfoPackage) this.listBuilder_.a(index);
            }

            public final Builder setList(int index, UserInfoPackage value) {
                if (this.listBuilder_ == null) {
                    // Null is rejected here only on the plain-list path. In listBuilder_ mode the
                    // value is passed straight to listBuilder_.
                    if (value != null) {
                        ensureListIsMutable();
                        this.list_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.listBuilder_.a(index, value);
                }
                return this;
            }

            public final Builder setList(int index, UserInfoPackage.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    // The list is copied before builderForValue.build() runs. If build throws, the
                    // copy stays but its contents are unchanged.
                    ensureListIsMutable();
                    this.list_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.a(index, builderForValue.build());
                }
                return this;
            }

            public final Builder addList(UserInfoPackage value) {
                if (this.listBuilder_ == null) {
                    if (value != null) {
                        ensureListIsMutable();
                        this.list_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.listBuilder_.a(value);
                }
                return this;
            }

            public final Builder addList(int index, UserInfoPackage value) {
                if (this.listBuilder_ == null) {
                    if (value != null) {
                        ensureListIsMutable();
                        this.list_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    this.listBuilder_.b(index, value);
                }
                return this;
            }

            public final Builder addList(UserInfoPackage.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.a(builderForValue.build());
                }
                return this;
            }

            public final Builder addList(int index, UserInfoPackage.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.b(index, builderForValue.build());
                }
                return this;
            }

            public final Builder addAllList(Iterable<? extends UserInfoPackage> values) {
                if (this.listBuilder_ == null) {
                    // The list must be owned before addAll writes into it.
                    ensureListIsMutable();
                    com.tencent.crashSight.proguard.g.a.addAll(values, this.list_);
                    onChanged();
                } else {
                    this.listBuilder_.a(values);
                }
                return this;
            }

            public final Builder clearList() {
                if (this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.listBuilder_.e();
                }
                return this;
            }

            public final Builder removeList(int index) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.remove(index);
                    onChanged();
                } else {
                    this.listBuilder_.d(index);
                }
                return this;
            }

            public final UserInfoPackage.Builder getListBuilder(int index) {
                // Asking for a nested builder switches this builder to listBuilder_ mode.
                return (UserInfoPackage.Builder) getListFieldBuilder().b(index);
            }

            @Override
            public final UserInfoPackageOrBuilder getListOrBuilder(int index) {
                if (this.listBuilder_ == null) {
                    return (UserInfoPackageOrBuilder) this.list_.get(index);
                }
                return (UserInfoPackageOrBuilder) this.listBuilder_.c(index);
            }

            @Override
            public final List<? extends UserInfoPackageOrBuilder> getListOrBuilderList() {
                if (this.listBuilder_ != null) {
                    return this.listBuilder_.i();
                }
                return Collections.unmodifiableList(this.list_);
            }

            public final UserInfoPackage.Builder addListBuilder() {
                // Appends a default UserInfoPackage and returns its builder; this also switches to
                // listBuilder_ mode.
                return (UserInfoPackage.Builder) getListFieldBuilder().b(UserInfoPackage.getDefaultInstance());
            }

            public final UserInfoPackage.Builder addListBuilder(int index) {
                return (UserInfoPackage.Builder) getListFieldBuilder().c(index, UserInfoPackage.getDefaultInstance());
            }

            public final List<UserInfoPackage.Builder> getListBuilderList() {
                return getListFieldBuilder().h();
            }

            private cc<UserInfoPackage, UserInfoPackage.Builder, UserInfoPackageOrBuilder> getListFieldBuilder() {
                if (this.listBuilder_ == null) {
                    // Hands list_ to the new field builder along with whether this builder owns
                    // it, then nulls list_. From here on every read and write goes through
                    // listBuilder_, and each method takes its listBuilder_ branch.
                    this.listBuilder_ = new cc<>(this.list_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.list_ = null;
                }
                return this.listBuilder_;
            }

            @Override
            public final Builder setUnknownFields_2(cp unknownFields) {
                return (Builder) super.setUnknownFields_2(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields_2(cp unknownFields) {
                return (Builder) super.mergeUnknownFields_2(unknownFields);
            }

            // The library's builder interfaces name these methods differently; each one forwards.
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

    public static final class UserInfoPackage extends am implements UserInfoPackageOrBuilder {

        public static final class Builder extends am.a implements UserInfoPackageOrBuilder {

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

        static final class ValueMapDefaults {
            /**
             * Default map entry for the UserInfoPackage value map; both its key and its value are
             * strings.
             */
            static final ay<String, String> stringEntryDefaults = ay.a(SightPkg.internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor, cw.a.STRING, "", cw.a.STRING, "");
        }
    }
}
