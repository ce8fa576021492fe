package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.AbstractMessage;
import com.tencent.crashSight.proguard.AbstractParser;
import com.tencent.crashSight.proguard.BuilderBase;
import com.tencent.crashSight.proguard.ByteBlob;
import com.tencent.crashSight.proguard.CodedStream;
import com.tencent.crashSight.proguard.Descriptors;
import com.tencent.crashSight.proguard.ExtensionRegistry;
import com.tencent.crashSight.proguard.Message;
import com.tencent.crashSight.proguard.MessageType;
import com.tencent.crashSight.proguard.Parser;
import com.tencent.crashSight.proguard.ProtoMessage;
import com.tencent.crashSight.proguard.ProtoMessageOrBuilder;
import com.tencent.crashSight.proguard.ProtoParseException;
import com.tencent.crashSight.proguard.SingleFieldBuilder;
import com.tencent.crashSight.proguard.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class SightPkg {
    public static final class UniPacket extends ProtoMessage implements UniPacketOrBuilder {
        public static final class Builder extends ProtoMessage.GeneratedBuilder<Builder> implements UniPacketOrBuilder {
            /**
             * The builder and the message share one descriptor, so reflection on either resolves
             * to the same fields.
             */
            public final static Descriptors.ProtoDescriptor getDescriptor() {
                return SightPkg.internal_static_SightPkg_UniPacket_descriptor;
            }

            @Override
            protected final FieldAccessorTable internalGetFieldAccessorTable() {
                // The accessor table is initialized on first use with the message and builder
                // classes, which bind reflective get and set calls to the typed accessors.
                return SightPkg.internal_static_SightPkg_UniPacket_fieldAccessorTable.ensureFieldAccessorsInitialized(UniPacket.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * A builder with a parent forwards change notifications to it. Nested builders from
             * getRequestBuilder and getResponseBuilder are created this way on the nested types.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Field builders are created lazily; the flag is only read here.
                boolean alwaysUseFieldBuilders = UniPacket.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear_2() {
                super.clear_2();
                // Resets every scalar and string to its zero or empty value, as on a fresh
                // builder.
                iVersion_ = 0;
                encodeName_ = "";
                iRequestId_ = 0;
                sServantName_ = "";
                sFuncName_ = "";
                // Both branches null the value. In builder mode the field builder is dropped too,
                // which detaches anything obtained from getRequestBuilder.
                if (requestBuilder_ == null) {
                    request_ = null;
                } else {
                    request_ = null;
                    requestBuilder_ = null;
                }
                // Same reset as the request branch, applied to the response.
                if (responseBuilder_ == null) {
                    response_ = null;
                } else {
                    response_ = null;
                    responseBuilder_ = null;
                }
                return this;
            }

            @Override
            public final Descriptors.ProtoDescriptor getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_UniPacket_descriptor;
            }

            @Override
            public final UniPacket getDefaultInstanceForType_2() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public final UniPacket build() {
                // Fails with an uninitialized-message exception only if the built packet reports
                // itself uninitialized. buildPartial alone never checks.
                UniPacket result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final UniPacket buildPartial() {
                // The new message takes a snapshot of the scalar and string fields. Nested fields
                // come from either the stored value or a fresh build of the field builder,
                // whichever mode is active.
                UniPacket result = new UniPacket(this);
                result.iVersion_ = iVersion_;
                result.encodeName_ = encodeName_;
                result.iRequestId_ = iRequestId_;
                result.sServantName_ = sServantName_;
                result.sFuncName_ = sFuncName_;
                if (requestBuilder_ == null) {
                    result.request_ = request_;
                } else {
                    // Builds the nested request now, so later edits to the request builder do not
                    // change this result.
                    result.request_ = requestBuilder_.build();
                }
                if (responseBuilder_ == null) {
                    result.response_ = response_;
                } else {
                    result.response_ = responseBuilder_.build();
                }
                // Notifies the base builder that a message was produced from the current state.
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone_3() {
                return (Builder) super.clone_3();
            }

            @Override
            public final Builder setField_2(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField_2(field, value);
            }

            @Override
            public final Builder clearField_2(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField_2(field);
            }

            @Override
            public final Builder clearOneof_2(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof_2(oneof);
            }

            @Override
            public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField_2(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField_2(field, value);
            }

            @Override
            public final Builder mergeFrom_14(MessageType other) {
                // Only a UniPacket takes the typed fast path. Any other message type falls back to
                // the descriptor-driven merge in the base class.
                if (other instanceof UniPacket) {
                    return mergeFrom((UniPacket) other);
                } else {
                    super.mergeFrom_14(other);
                    return this;
                }
            }

            /**
             * Merges with proto3-style presence. A scalar in other overwrites only when it is
             * non-zero or non-empty, so merging can never set iVersion or a name back to 0 or
             * empty. Nested request and response are merged field by field instead of replaced.
             * Unknown fields are appended.
             */
            public final Builder mergeFrom(UniPacket other) {
                // Identity check against the shared default instance. Merging it would change
                // nothing, so this returns early without calling onChanged.
                if (other == DEFAULT_INSTANCE) {
                    return this;
                }
                if (other.getIVersion() != 0) {
                    setIVersion(other.getIVersion());
                }
                if (!other.getEncodeName().isEmpty()) {
                    // Copies the raw field, which is either a String or a ByteBlob, so no UTF-8
                    // conversion happens during the merge.
                    encodeName_ = other.encodeName_;
                    onChanged();
                }
                if (other.getIRequestId() != 0) {
                    setIRequestId(other.getIRequestId());
                }
                if (!other.getSServantName().isEmpty()) {
                    sServantName_ = other.sServantName_;
                    onChanged();
                }
                if (!other.getSFuncName().isEmpty()) {
                    sFuncName_ = other.sFuncName_;
                    onChanged();
                }
                if (other.hasRequest()) {
                    mergeRequest(other.getRequest());
                }
                if (other.hasResponse()) {
                    mergeResponse(other.getResponse());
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
             * Parses with the partial parser, so a stream that fails midway still yields the
             * fields read before the error. The finally block merges that partial message into
             * this builder before the exception propagates. After a ProtoParseException the
             * builder therefore holds a mix of old and newly parsed values.
             */
            @Override
            public final Builder mergeFrom_13(CodedStream input, ExtensionRegistry extensionRegistry) throws IOException {
                UniPacket parsedMessage = null;
                try {
                    parsedMessage = (UniPacket) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (ProtoParseException e) {
                    // The unfinished message may be null if the parser failed before building
                    // anything; the null check in finally covers that case.
                    parsedMessage = (UniPacket) e.getUnfinishedMessage();
                    throw e.asInvalidProtocolBufferException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int iVersion_;

            @Override
            public final int getIVersion() {
                return iVersion_;
            }

            /**
             * <pre>
             * 版本
             * </pre>
             */
            public final Builder setIVersion(int value) {
                iVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 版本
             * </pre>
             */
            public final Builder clearIVersion() {
                iVersion_ = 0;
                onChanged();
                return this;
            }

            private Object encodeName_ = "";

            /**
             * <pre>
             * 编码名
             * </pre>
             */
            public final String getEncodeName() {
                // encodeName_ holds either a String or a ByteBlob. The first String read decodes
                // UTF-8 once and caches the String, so later reads return the same object.
                Object ref = encodeName_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    encodeName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 编码名
             * </pre>
             */
            public final ByteBlob
            getEncodeNameBytes() {
                // The reverse of getEncodeName: it encodes the String once and caches the
                // ByteBlob. Alternating the two getters therefore flips the stored type back and
                // forth.
                Object ref = encodeName_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    encodeName_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            /**
             * <pre>
             * 编码名
             * </pre>
             */
            public final Builder setEncodeName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                encodeName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 编码名
             * </pre>
             */
            public final Builder clearEncodeName() {

                // Resets to whatever the default instance reports rather than a literal, so clear
                // and a fresh builder always agree.
                encodeName_ = getDefaultInstance().getEncodeName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 编码名
             * </pre>
             */
            public final Builder setEncodeNameBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8 before storing them, so a later
                // toStringUtf8 in getEncodeName can rely on well-formed input.
                checkByteStringIsUtf8(value);

                encodeName_ = value;
                onChanged();
                return this;
            }

            private int iRequestId_;

            @Override
            public final int getIRequestId() {
                return iRequestId_;
            }

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            public final Builder setIRequestId(int value) {

                iRequestId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 请求id
             * </pre>
             */
            public final Builder clearIRequestId() {

                iRequestId_ = 0;
                onChanged();
                return this;
            }

            private Object sServantName_ = "";

            /**
             * <pre>
             * 服务名
             * </pre>
             */
            public final String getSServantName() {
                // Same lazy String/ByteBlob caching as getEncodeName.
                Object ref = sServantName_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    sServantName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 服务名
             * </pre>
             */
            public final ByteBlob
            getSServantNameBytes() {
                Object ref = sServantName_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    sServantName_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            /**
             * <pre>
             * 服务名
             * </pre>
             */
            public final Builder setSServantName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sServantName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 服务名
             * </pre>
             */
            public final Builder clearSServantName() {

                sServantName_ = getDefaultInstance().getSServantName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 服务名
             * </pre>
             */
            public final Builder setSServantNameBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setEncodeNameBytes.
                checkByteStringIsUtf8(value);

                sServantName_ = value;
                onChanged();
                return this;
            }

            private Object sFuncName_ = "";

            /**
             * <pre>
             * 方法名
             * </pre>
             */
            public final String getSFuncName() {
                // Same lazy String/ByteBlob caching as getEncodeName.
                Object ref = sFuncName_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    sFuncName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 方法名
             * </pre>
             */
            public final ByteBlob
            getSFuncNameBytes() {
                Object ref = sFuncName_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    sFuncName_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            /**
             * <pre>
             * 方法名
             * </pre>
             */
            public final Builder setSFuncName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sFuncName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 方法名
             * </pre>
             */
            public final Builder clearSFuncName() {

                sFuncName_ = getDefaultInstance().getSFuncName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 方法名
             * </pre>
             */
            public final Builder setSFuncNameBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setEncodeNameBytes.
                checkByteStringIsUtf8(value);

                sFuncName_ = value;
                onChanged();
                return this;
            }

            /**
             * At most one of request_ and requestBuilder_ carries the value. Once requestBuilder_
             * exists, request_ is null and every read goes through the builder. Both are null when
             * the field is unset.
             */
            private RequestPkg request_;
            private SingleFieldBuilder<
                    RequestPkg, RequestPkg.Builder, RequestPkgOrBuilder> requestBuilder_;

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final boolean hasRequest() {
                // Counts as present as soon as a field builder exists, even if nothing was set on
                // it. Calling getRequestBuilder alone makes hasRequest return true.
                return requestBuilder_ != null || request_ != null;
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final RequestPkg getRequest() {
                // Never returns null. An unset field reads as RequestPkg's default instance.
                if (requestBuilder_ == null) {
                    return request_ == null ? RequestPkg.getDefaultInstance() : request_;
                } else {
                    return requestBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final Builder setRequest(RequestPkg value) {
                if (requestBuilder_ == null) {
                    // The null check applies only in plain-value mode. In builder mode the value
                    // goes straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    request_ = value;
                    onChanged();
                } else {
                    requestBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final Builder setRequest(RequestPkg.Builder builderForValue) {
                if (requestBuilder_ == null) {
                    // Builds the argument immediately, so later changes to builderForValue do not
                    // reach this packet.
                    request_ = builderForValue.build();
                    onChanged();
                } else {
                    requestBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final Builder mergeRequest(RequestPkg value) {
                // With an existing value this merges field by field through a temporary builder.
                // buildPartial skips the initialization check. With no value it stores the
                // argument as is.
                if (requestBuilder_ == null) {
                    if (request_ != null) {
                        request_ =
                                RequestPkg.newBuilder(request_).mergeFrom(value).buildPartial();
                    } else {
                        request_ = value;
                    }
                    onChanged();
                } else {
                    requestBuilder_.mergeMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final Builder clearRequest() {
                // Drops both the stored value and any field builder. Builders previously handed
                // out by getRequestBuilder are detached and no longer affect this packet.
                if (requestBuilder_ == null) {
                    request_ = null;
                    onChanged();
                } else {
                    request_ = null;
                    requestBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final RequestPkg.Builder getRequestBuilder() {
                // Switches the field to builder mode and marks this builder changed. Edits on the
                // returned builder flow back through the parent link.
                onChanged();
                return (RequestPkg.Builder) getRequestFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            public final RequestPkgOrBuilder getRequestOrBuilder() {
                if (requestBuilder_ != null) {
                    return requestBuilder_.getMessageOrBuilder();
                } else {
                    return request_ == null ?
                            RequestPkg.getDefaultInstance() : request_;
                }
            }

            /**
             * <pre>
             * 请求
             * </pre>
             */
            private SingleFieldBuilder<
                    RequestPkg, RequestPkg.Builder, RequestPkgOrBuilder>
            getRequestFieldBuilder() {
                // Seeds the field builder with the current value, or the default instance if
                // unset. It then nulls request_ so the builder is the only source of truth.
                // isClean passes on whether this builder has pending changes.
                if (requestBuilder_ == null) {
                    requestBuilder_ = new SingleFieldBuilder<
                            RequestPkg, RequestPkg.Builder, RequestPkgOrBuilder>(
                            getRequest(),
                            getParentForChildren(),
                            isClean());
                    request_ = null;
                }
                return requestBuilder_;
            }

            /**
             * Same single-owner rule as request_: once responseBuilder_ exists, response_ is null.
             */
            private ResponsePkg response_;
            private SingleFieldBuilder<
                    ResponsePkg, ResponsePkg.Builder, ResponsePkgOrBuilder> responseBuilder_;

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final boolean hasResponse() {
                // True once a field builder exists, even an empty one, as with hasRequest.
                return responseBuilder_ != null || response_ != null;
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final ResponsePkg getResponse() {
                // Never returns null. An unset response reads as ResponsePkg's default instance.
                if (responseBuilder_ == null) {
                    return response_ == null ? ResponsePkg.getDefaultInstance() : response_;
                } else {
                    return responseBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final Builder setResponse(ResponsePkg value) {
                if (responseBuilder_ == null) {
                    // The null check applies only in plain-value mode, as in setRequest.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    response_ = value;
                    onChanged();
                } else {
                    responseBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final Builder setResponse(ResponsePkg.Builder builderForValue) {
                if (responseBuilder_ == null) {
                    // Builds the argument immediately. Later edits to builderForValue are not
                    // seen.
                    response_ = builderForValue.build();
                    onChanged();
                } else {
                    responseBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final Builder mergeResponse(ResponsePkg value) {
                // Merges into an existing response field by field. Otherwise it adopts the
                // argument unchanged.
                if (responseBuilder_ == null) {
                    if (response_ != null) {
                        response_ =
                                ResponsePkg.newBuilder(response_).mergeFrom(value).buildPartial();
                    } else {
                        response_ = value;
                    }
                    onChanged();
                } else {
                    responseBuilder_.mergeMessage(value);
                }

                return this;
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final Builder clearResponse() {
                // Drops both the value and the field builder. Previously returned response
                // builders become detached.
                if (responseBuilder_ == null) {
                    response_ = null;
                    onChanged();
                } else {
                    response_ = null;
                    responseBuilder_ = null;
                }

                return this;
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final ResponsePkg.Builder getResponseBuilder() {
                // Enters builder mode, so hasResponse becomes true even if nothing is set
                // afterwards.
                onChanged();
                return (ResponsePkg.Builder) getResponseFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            public final ResponsePkgOrBuilder getResponseOrBuilder() {
                if (responseBuilder_ != null) {
                    return responseBuilder_.getMessageOrBuilder();
                } else {
                    return response_ == null ?
                            ResponsePkg.getDefaultInstance() : response_;
                }
            }

            /**
             * <pre>
             * 回包
             * </pre>
             */
            private SingleFieldBuilder<
                    ResponsePkg, ResponsePkg.Builder, ResponsePkgOrBuilder>
            getResponseFieldBuilder() {
                // Seeds the field builder from the current response and nulls response_ to keep a
                // single owner.
                if (responseBuilder_ == null) {
                    responseBuilder_ = new SingleFieldBuilder<
                            ResponsePkg, ResponsePkg.Builder, ResponsePkgOrBuilder>(
                            getResponse(),
                            getParentForChildren(),
                            isClean());
                    response_ = null;
                }
                return responseBuilder_;
            }

            @Override
            public final Builder setUnknownFields_2(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields_2(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields_2(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields_2(unknownFields);
            }

            /**
             * This and the methods below are type-specific aliases. Each one forwards to the
             * suffixed implementation above, so behavior changes belong in those, not here.
             */
            @Override
            public final AbstractMessage.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return mergeUnknownFields_2(unknownFields);
            }

            @Override
            public final AbstractMessage.Builder clear() {
                return clear_2();
            }

            @Override
            public final AbstractMessage.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return clearOneof_2(oneof);
            }

            @Override
            public final MessageType.Builder mergeUnknownFields_3(UnknownFieldSet unknownFields) {
                return mergeUnknownFields_2(unknownFields);
            }

            @Override
            public final MessageType.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return setUnknownFields_2(unknownFields);
            }

            @Override
            public final MessageType.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return addRepeatedField_2(field, value);
            }

            @Override
            public final MessageType.Builder setRepeatedField_2(Descriptors.FieldDescriptor field, int index, Object value) {
                return setRepeatedField(field, index, value);
            }

            @Override
            public final MessageType.Builder clearOneof_3(Descriptors.OneofDescriptor oneof) {
                return clearOneof_2(oneof);
            }

            @Override
            public final MessageType.Builder clearField(Descriptors.FieldDescriptor field) {
                return clearField_2(field);
            }

            @Override
            public final MessageType.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return setField_2(field, value);
            }

            @Override
            public final MessageType.Builder mergeFrom_20(CodedStream input, ExtensionRegistry extensionRegistry) throws IOException {
                return mergeFrom_13(input, extensionRegistry);
            }

            @Override
            public final MessageType.Builder clone_4() {
                return clone_3();
            }

            @Override
            public final MessageType.Builder mergeFrom(MessageType other) {
                return mergeFrom_14(other);
            }

            @Override
            public final MessageType.Builder clear_3() {
                return clear_2();
            }

            @Override
            public final BuilderBase.Builder mergeFrom(CodedStream input, ExtensionRegistry extensionRegistry) throws IOException {
                return mergeFrom_13(input, extensionRegistry);
            }

            @Override
            public final BuilderBase.Builder clone_5() {
                return clone_3();
            }

            @Override
            public final BuilderBase buildPartial_2() {
                return buildPartial();
            }

            @Override
            public final BuilderBase build_2() {
                return build();
            }

            @Override
            public final BuilderBase.Builder clear_4() {
                return clear_2();
            }

            @Override
            public final MessageType getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            @Override
            public final Message.Builder mergeFrom_12(CodedStream input, ExtensionRegistry extensionRegistry) throws IOException {
                return mergeFrom_13(input, extensionRegistry);
            }

            @Override
            public final Message.Builder clone_2() {
                return clone_3();
            }

            /**
             * Object.clone returns the typed builder copy instead of a shallow field copy.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return clone_3();
            }
        }

        private int iVersion_;
        /**
         * The string fields are volatile because reads can swap the cached String/ByteBlob form
         * after construction, and other threads must see a fully formed reference.
         */
        private volatile Object encodeName_;
        private int iRequestId_;
        private volatile Object sServantName_;
        private volatile Object sFuncName_;
        private RequestPkg request_;
        private ResponsePkg response_;

        /**
         * The hash is memoized in memoizedHashCode, with 0 meaning not yet computed. A packet
         * whose real hash is 0 is therefore recomputed on every call. Each field number (1 to 7)
         * is mixed in before its value, so equal values in different fields hash differently.
         */
        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getIVersion();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getEncodeName().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getIRequestId();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getSServantName().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getSFuncName().hashCode();
            // Request and response contribute only when present. An absent field and a field set
            // to its default instance can hash differently.
            if (hasRequest()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getRequest().hashCode();
            }
            if (hasResponse()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getResponse().hashCode();
            }
            // Unknown fields are part of the hash, so two packets with the same known fields but
            // different unknown data may differ.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static UniPacket parseFrom(
                ByteBuffer data)
                throws ProtoParseException {
            return PARSER.parseFrom(data);
        }

        public static UniPacket parseFrom(
                ByteBuffer data,
                ExtensionRegistry extensionRegistry)
                throws ProtoParseException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UniPacket parseFrom(ByteBlob data)
                throws ProtoParseException {
            return PARSER.parseFrom(data);
        }

        public static UniPacket parseFrom(
                ByteBlob data,
                ExtensionRegistry extensionRegistry)
                throws ProtoParseException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UniPacket parseFrom(byte[] data)
                throws ProtoParseException {
            return PARSER.parseFrom(data);
        }

        public static UniPacket parseFrom(
                byte[] data,
                ExtensionRegistry extensionRegistry)
                throws ProtoParseException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UniPacket parseFrom(InputStream input)
                throws IOException {
            // Stream variants go through parseWithIOException, so failures surface as IOException
            // instead of only ProtoParseException.
            return ProtoMessage.parseWithIOException(PARSER, input);
        }

        public static UniPacket parseFrom(
                InputStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return ProtoMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UniPacket parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix before the message, so several packets can share one stream.
            return ProtoMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UniPacket parseDelimitedFrom(
                InputStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return ProtoMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UniPacket parseFrom(CodedStream input)
                throws IOException {
            return ProtoMessage.parseWithIOException(PARSER, input);
        }

        public static UniPacket parseFrom(
                CodedStream input,
                ExtensionRegistry extensionRegistry)
                throws IOException {
            return ProtoMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Every new builder comes from the shared default instance, which matches the empty
            // state of a fresh Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(UniPacket prototype) {
            // Starts from an empty builder and merges the prototype, so the prototype's zero and
            // empty scalars leave the defaults in place.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            // The default instance gets an empty builder directly, skipping a merge that could not
            // change anything.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder;
            return (builder = new Builder(parent));
        }

        public static UniPacket getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UniPacket> parser() {
            return PARSER;
        }

        @Override
        public final Parser<UniPacket> getParserForType() {
            return PARSER;
        }

        @Override
        public final UniPacket getDefaultInstanceForType_2() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final BuilderBase.Builder toBuilder_2() {
            return this.toBuilder();
        }

        @Override
        public final BuilderBase.Builder newBuilderForType_2() {
            return this.newBuilderForType();
        }

        @Override
        public final MessageType getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        /**
         * A single shared empty packet. mergeFrom and toBuilder compare against it by identity, so
         * it must never be replaced or mutated.
         */
        private static final UniPacket DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new UniPacket();
        }

        /**
         * Shared parser for all parseFrom variants and for Builder.mergeFrom_13. It builds the
         * packet through the stream constructor.
         */
        private static final Parser<UniPacket>
                PARSER = new AbstractParser() {
            @Override
            public final Object
            parsePartialFrom(CodedStream input, ExtensionRegistry extensionRegistry)
                    throws ProtoParseException {
                // Returns the packet without an initialization check. Callers that need a complete
                // message check it themselves.
                return new UniPacket(input, extensionRegistry);
            }
        };
    }

    private static final Descriptors.ProtoDescriptor
            internal_static_SightPkg_UniPacket_descriptor;
    private static final ProtoMessage.FieldAccessorTable
            internal_static_SightPkg_UniPacket_fieldAccessorTable;

    /**
     * Read-only view shared by the response message and its builder. Code that reads a response
     * can accept either one without building.
     */
    public interface ResponsePkgOrBuilder extends
            ProtoMessageOrBuilder {

        /**
         * <pre>
         * 响应结果
         * </pre>
         */
        long getResult();

        /**
         * <pre>
         * 命令字
         * </pre>
         */
        int getCmd();

        /**
         * <pre>
         * 返回包体缓存
         * </pre>
         */

        ByteBlob getSBuffer();

        /**
         * <pre>
         * 回包的网关ip
         * </pre>
         */
        String getGatewayIp();

        /**
         * <pre>
         * 回包的网关ip
         * </pre>
         */
        ByteBlob
        getGatewayIpBytes();

        /**
         * <pre>
         * 服务器时间
         * </pre>
         */
        long getServerTime();

        /**
         * <pre>
         * 返回包的状态
         * </pre>
         */
        String getStatus();

        /**
         * <pre>
         * 返回包的状态
         * </pre>
         */
        ByteBlob
        getStatusBytes();

        String getQimei();

        ByteBlob
        getQimeiBytes();


        int getValueMapCount();

        boolean containsValueMap(
                String key);


        /**
         * Deprecated accessor for the same map that getValueMapMap exposes.
         */
        @Deprecated
        Map<String, String>
        getValueMap();

        Map<String, String>
        getValueMapMap();

        String getValueMapOrDefault(
                String key,
                String defaultValue);

        String getValueMapOrThrow(
                String key);
    }

    /**
     * Read-only view shared by UniPacket and UniPacket.Builder. Reads through it on a builder
     * reflect unbuilt edits.
     */
    public interface UniPacketOrBuilder extends
            ProtoMessageOrBuilder {

        /**
         * <pre>
         * 版本
         * </pre>
         */
        int getIVersion();

        /**
         * <pre>
         * 编码名
         * </pre>
         */
        String getEncodeName();

        /**
         * <pre>
         * 编码名
         * </pre>
         */
        ByteBlob
        getEncodeNameBytes();

        /**
         * <pre>
         * 请求id
         * </pre>
         */
        int getIRequestId();

        /**
         * <pre>
         * 服务名
         * </pre>
         */
        String getSServantName();

        /**
         * <pre>
         * 服务名
         * </pre>
         */
        ByteBlob
        getSServantNameBytes();

        /**
         * <pre>
         * 方法名
         * </pre>
         */
        String getSFuncName();

        /**
         * <pre>
         * 方法名
         * </pre>
         */
        ByteBlob
        getSFuncNameBytes();

        /**
         * <pre>
         * 请求
         * </pre>
         */
        boolean hasRequest();

        /**
         * <pre>
         * 请求
         * </pre>
         */
        RequestPkg getRequest();

        /**
         * <pre>
         * 请求
         * </pre>
         */
        RequestPkgOrBuilder
        getRequestOrBuilder();

        /**
         * <pre>
         * 回包
         * </pre>
         */
        boolean hasResponse();

        /**
         * <pre>
         * 回包
         * </pre>
         */
        ResponsePkg getResponse();

        /**
         * <pre>
         * 回包
         * </pre>
         */
        ResponsePkgOrBuilder
        getResponseOrBuilder();
    }
}
