package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.cc;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SightPkg {

    private static final t.a
            internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor;

    private static final t.a
            internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor;

    private static final t.a
            internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor;

    public interface AttachmentOrBuilder extends
            bl {

        int getType();

        String getFileName();

        n getFileNameBytes();

        n getData();

    }

    public static final class ExceptionUpload extends
            am implements
            ExceptionUploadOrBuilder {

        private ba<String, String> valueMap_;

        private ba<String, String> userMap_;

        private volatile Object gatewayIp_;

        private List<Attachment> attaches_;

        private boolean coldStart_;

        public static final class Builder extends
                am.a implements
                ExceptionUploadOrBuilder {

            private int bitField0_;

            private List<Attachment> attaches_ = Collections.emptyList();

            private cc<Attachment, Attachment.Builder, AttachmentOrBuilder> attachesBuilder_;

            private ba<String, String> valueMap_;

            private ba<String, String> userMap_;

            private Object gatewayIp_ = "";

            private boolean coldStart_;

            /**
             * builderForValue is built here, at call time, so later edits to it do not reach the
             * stored attachment. In the plain-list path a bad index throws from List.add.
             */
            public final Builder addAttaches(int index, Attachment.Builder builderForValue) {
                if (this.attachesBuilder_ == null) {
                    ensureAttachesIsMutable();
                    this.attaches_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.attachesBuilder_.b(index, builderForValue.build());
                }
                return this;
            }

            public final Builder addAllAttaches(
                    Iterable<? extends Attachment> values) {
                if (this.attachesBuilder_ == null) {
                    ensureAttachesIsMutable();
                    com.tencent.crashSight.proguard.g.a.addAll(values,
                            this.attaches_);
                    onChanged();
                } else {
                    this.attachesBuilder_.a(values);
                }
                return this;
            }

            public final Builder clearAttaches() {
                if (this.attachesBuilder_ == null) {
                    this.attaches_ = Collections.emptyList();
                    // The shared empty list rejects add and remove, so the 0x8 flag is cleared
                    // together with it. The same flag is handed to the nested builder when it is
                    // created, so the list and the flag must stay in step.
                    this.bitField0_ = (this.bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    this.attachesBuilder_.e();
                }
                return this;
            }

            /**
             * In the plain-list path an index outside 0..size-1 throws IndexOutOfBoundsException
             * from List.remove.
             */
            public final Builder removeAttaches(int index) {
                if (this.attachesBuilder_ == null) {
                    ensureAttachesIsMutable();
                    this.attaches_.remove(index);
                    onChanged();
                } else {
                    this.attachesBuilder_.d(index);
                }
                return this;
            }

            /**
             * Calling this switches the builder to the nested-builder mode for good; a later
             * clearAttaches or removeAttaches then goes through attachesBuilder_ rather than the
             * plain list.
             */
            public final Attachment.Builder getAttachesBuilder(int index) {
                return getAttachesFieldBuilder().b(index);
            }

            @Override
            public final AttachmentOrBuilder getAttachesOrBuilder(int index) {
                if (this.attachesBuilder_ == null) {
                    return this.attaches_.get(index);
                } else {
                    return this.attachesBuilder_.c(index);
                }
            }

            @Override
            public final List<? extends AttachmentOrBuilder> getAttachesOrBuilderList() {
                if (this.attachesBuilder_ != null) {
                    return this.attachesBuilder_.i();
                } else {
                    return Collections.unmodifiableList(this.attaches_);
                }
            }

            /**
             * Appends a fresh builder seeded from the default Attachment and switches to
             * nested-builder mode.
             */
            public final Attachment.Builder addAttachesBuilder() {
                return getAttachesFieldBuilder().b(Attachment
                        .getDefaultInstance());
            }

            public final Attachment.Builder addAttachesBuilder(int index) {
                return getAttachesFieldBuilder().c(
                        index, Attachment.getDefaultInstance());
            }

            public final List<Attachment.Builder> getAttachesBuilderList() {
                return getAttachesFieldBuilder().h();
            }

            private cc<Attachment, Attachment.Builder, AttachmentOrBuilder> getAttachesFieldBuilder() {
                if (this.attachesBuilder_ == null) {
                    // Once this nested builder exists it takes the current list and the 0x8 flag,
                    // and attaches_ is set to null below, so it becomes the only holder of the
                    // attachments. That is why every attaches accessor tests attachesBuilder_
                    // first, and why nothing may read attaches_ directly after this point.
                    this.attachesBuilder_ = new cc<Attachment, Attachment.Builder, AttachmentOrBuilder>(
                            this.attaches_,
                            (this.bitField0_
                                    & 0x00000008) != 0,
                            getParentForChildren(),
                            isClean());
                    this.attaches_ = null;
                }
                return this.attachesBuilder_;
            }

            /**
             * A read never stores anything: while valueMap_ is null each call returns a new empty
             * map built from the entry default, so read-only use allocates nothing lasting.
             */
            private ba<String, String> internalGetValueMap() {
                if (this.valueMap_ == null) {
                    return ba
                            .a(ValueMapEntry.defaultEntry);
                }
                return this.valueMap_;
            }

            /**
             * onChanged runs before the null check, so any call here marks the builder changed,
             * even a clear of an empty map or a remove of an absent key.
             */
            private ba<String, String> internalGetMutableValueMap() {
                onChanged();
                if (this.valueMap_ == null) {
                    this.valueMap_ = ba
                            .b(ValueMapEntry.defaultEntry);
                }
                // When i() reports false the field is replaced with the result of d() before it is
                // handed out for editing.
                if (!this.valueMap_.i()) {
                    this.valueMap_ = this.valueMap_.d();
                }
                return this.valueMap_;
            }

            @Override
            public final int getValueMapCount() {
                return internalGetValueMap().a().size();
            }

            @Override
            public final boolean containsValueMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetValueMap().a()
                        .containsKey(key);
            }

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
            public final String getValueMapOrDefault(String key,
                                                           String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetValueMap()
                        .a();
                // containsKey is checked first so a key that is absent falls back to defaultValue.
                return map.containsKey(key) ? map.get(key)
                        : defaultValue;
            }

            @Override
            public final String getValueMapOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetValueMap()
                        .a();
                // An absent key throws IllegalArgumentException, while a null key throws
                // NullPointerException above.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public final Builder clearValueMap() {
                internalGetMutableValueMap().b().clear();
                return this;
            }

            public final Builder removeValueMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().b()
                        .remove(key);
                return this;
            }

            @Deprecated
            public final Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().b();
            }

            /**
             * Both key and value are rejected when null, before the map is touched, so a failed
             * put leaves the builder unchanged and not marked as changed.
             */
            public final Builder putValueMap(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().b()
                        .put(key, value);
                return this;
            }

            public final Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().b()
                        .putAll(values);
                return this;
            }

            private ba<String, String> internalGetUserMap() {
                if (this.userMap_ == null) {
                    return ba
                            .a(UserMapEntry.defaultEntry);
                }
                return this.userMap_;
            }

            /**
             * Same read/write split as the value map: reads leave userMap_ null, and only this
             * path creates it and calls onChanged.
             */
            private ba<String, String> internalGetMutableUserMap() {
                onChanged();
                if (this.userMap_ == null) {
                    this.userMap_ = ba
                            .b(UserMapEntry.defaultEntry);
                }
                if (!this.userMap_.i()) {
                    this.userMap_ = this.userMap_.d();
                }
                return this.userMap_;
            }

            @Override
            public final int getUserMapCount() {
                return internalGetUserMap().a().size();
            }

            @Override
            public final boolean containsUserMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetUserMap().a().containsKey(
                        key);
            }

            @Override
            @Deprecated
            public final Map<String, String> getUserMap() {
                return getUserMapMap();
            }

            @Override
            public final Map<String, String> getUserMapMap() {
                return internalGetUserMap().a();
            }

            @Override
            public final String getUserMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // Same lookup rule as getValueMapOrDefault: presence is tested with containsKey,
                // not by comparing the result to null.
                Map<String, String> map = internalGetUserMap().a();
                return map.containsKey(key) ? map.get(key)
                        : defaultValue;
            }

            @Override
            public final String getUserMapOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetUserMap().a();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public final Builder clearUserMap() {
                internalGetMutableUserMap().b().clear();
                return this;
            }

            public final Builder removeUserMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableUserMap().b().remove(
                        key);
                return this;
            }

            @Deprecated
            public final Map<String, String> getMutableUserMap() {
                return internalGetMutableUserMap().b();
            }

            public final Builder putUserMap(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableUserMap().b().put(key,
                        value);
                return this;
            }

            public final Builder putAllUserMap(
                    Map<String, String> values) {
                internalGetMutableUserMap().b().putAll(
                        values);
                return this;
            }

            @Override
            public final String getGatewayIp() {
                // gatewayIp_ holds either a String or an n. Each getter converts to the form it
                // returns and stores that form back, so the field's type flips with whichever
                // getter was called last.
                Object ref = gatewayIp_;
                if (!(ref instanceof String)) {
                    n bs = (n) ref;
                    String s = bs.e();
                    gatewayIp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final n getGatewayIpBytes() {
                // The String form is converted once and cached, so repeated calls return the same
                // n instance until the field is set again.
                Object ref = gatewayIp_;
                if (ref instanceof String) {
                    n bs = n
                            .a((String) ref);
                    gatewayIp_ = bs;
                    return bs;
                } else {
                    return (n) ref;
                }
            }

            public final Builder setGatewayIp(String value) {
                // Null is rejected here; clearGatewayIp is the way to reset the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                gatewayIp_ = value;
                onChanged();
                return this;
            }

            public final Builder clearGatewayIp() {

                // Resets to the default instance's value rather than to a literal, so both always
                // agree.
                gatewayIp_ = ExceptionUpload.getDefaultInstance().getGatewayIp();
                onChanged();
                return this;
            }

            public final Builder setGatewayIpBytes(
                    n value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The UTF-8 check runs before the assignment, so if it throws, the previous
                // gatewayIp_ is kept and onChanged is not called.
                ExceptionUpload.checkByteStringIsUtf8(value);

                gatewayIp_ = value;
                onChanged();
                return this;
            }

            @Override
            public final boolean getColdStart() {
                return coldStart_;
            }

            /**
             * Unlike the attachment list, this scalar sets no bit in bitField0_; only the value
             * itself changes.
             */
            public final Builder setColdStart(boolean value) {

                coldStart_ = value;
                onChanged();
                return this;
            }

            public final Builder clearColdStart() {

                coldStart_ = false;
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

            // Variants declared by the base builder types; each delegates to the typed method.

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

            /**
             * Here the suffixed variant forwards to the unsuffixed one, the reverse of the
             * neighbouring overrides, so renaming either method changes which implementation runs.
             */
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

            /**
             * Declared with CloneNotSupportedException to match Object.clone, but the body only
             * delegates to clone_3.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_3();
            }

        }

        static final class
        UserMapEntry {

            /**
             * Key and value are both strings with "" as their default; this entry is tied to the
             * UserMapEntry descriptor and is the default passed to every userMap_ creation.
             */
            static final ay<String, String> defaultEntry = ay
                    .a(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                            cw.a.STRING, "",
                            cw.a.STRING, "");
        }

        static final class
        ValueMapEntry {

            /**
             * The value map's entry default, tied to its own descriptor; both map fields share the
             * same key and value types but must not share this entry.
             */
            static final ay<String, String> defaultEntry = ay
                    .a(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                            cw.a.STRING, "",
                            cw.a.STRING, "");
        }

        static final class AllStacksDefaults {

            /**
             * The class name differs from its descriptor's name (AllStacksEntry); the descriptor
             * field is what ties this entry to its map.
             */
            static final ay<String, String> defaultEntry = ay
                    .a(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                            cw.a.STRING, "",
                            cw.a.STRING, "");
        }
    }
}
