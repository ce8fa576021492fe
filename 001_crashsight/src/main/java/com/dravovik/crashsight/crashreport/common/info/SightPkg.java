package com.dravovik.crashsight.crashreport.common.info;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Static descriptor and accessor-table fields used for the protobuf message types defined in the class.
public final class SightPkg
{
	private SightPkg() {
	}

	/**
	 * No-op because ResponsePkg declares no extensions, so there is nothing to register.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Forwards to the ExtensionRegistryLite overload, which registers nothing.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

    /**
     * Read-only view shared by the response message and its builder. Code that reads a response
     * can accept either one without building.
     */
    public interface ResponsePkgOrBuilder extends
            MessageOrBuilder {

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

        ByteString getSBuffer();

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
        ByteString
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
        ByteString
        getStatusBytes();

        String getQimei();

        ByteString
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


    public static final class ResponsePkg extends
            GeneratedMessageV3 implements

            ResponsePkgOrBuilder {
		private static final long serialVersionUID = 0L;

		private ResponsePkg(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Strings and bytes start empty rather than null, so getters, writeTo and equals never
		 * meet null. Numbers start at 0.
		 */
		private ResponsePkg() {
			sBuffer_ = ByteString.EMPTY;
			gatewayIp_ = "";
			status_ = "";
			qimei_ = "";
		}

		@Override
		protected Object newInstance(
				GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new ResponsePkg();
		}

		@Override
		public final UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parsing constructor. Each tag is (field number << 3) | wire type, for example 8 = field
		 * 1 as a varint and 26 = field 3 as length-delimited (3 << 3 | 2). The loop ends on tag 0
		 * or when parseUnknownField returns false.
		 */
		private ResponsePkg(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// A null registry is rejected before any input is read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			// Bit 0 records that valueMap_ was created during this parse, so the map is made once
			// and later entries are added to it.
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields =
					UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						case 8: {

							result_ = input.readUInt64();
							break;
						}
						case 16: {

							cmd_ = input.readUInt32();
							break;
						}
						case 26: {

							sBuffer_ = input.readBytes();
							break;
						}
						case 34: {
							String s = input.readStringRequireUtf8();

							gatewayIp_ = s;
							break;
						}
						case 40: {

							serverTime_ = input.readUInt64();
							break;
						}
						case 50: {
							String s = input.readStringRequireUtf8();

							status_ = s;
							break;
						}
						case 58: {
							String s = input.readStringRequireUtf8();

							qimei_ = s;
							break;
						}
						case 66: {
							// The first field-8 entry creates the map. Each entry (tag 66 = 8 << 3
							// | 2) adds one key/value pair, and a repeated key keeps the last
							// value read.
							if (!((mutable_bitField0_ & 0x00000001) != 0)) {
								valueMap_ = MapField.newMapField(
										ResponsePkgDefaultEntryHolder.defaultEntry);
								mutable_bitField0_ |= 0x00000001;
							}
							MapEntry<String, String> valueMap =
									input.readMessage(
											ResponsePkgDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
							this.valueMap_.getMutableMap().put(
									valueMap.getKey(), valueMap.getValue());
							break;
						}
						// Tags not matched above go to parseUnknownField with unknownFields, so
						// writeTo can emit them again.
						default: {
							if (!parseUnknownField(
									input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message is passed along with the parse error.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally {
				// Runs on failure too, so even a partly parsed message has its unknown fields set
				// and extensions made immutable.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor
		getDescriptor() {
			return SightPkg.internal_static_SightPkg_ResponsePkg_descriptor;
		}

		@Override
		protected MapField internalGetMapField(
				int number) {
			// Field 8 is the only map field. Any other number throws.
			switch (number) {
				case 8:
					return internalGetValueMap();
				default:
					throw new RuntimeException(
							"Invalid map field number: " + number);
			}
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable
		internalGetFieldAccessorTable() {
			return SightPkg.internal_static_SightPkg_ResponsePkg_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							ResponsePkg.class, ResponsePkg.Builder.class);
		}

		public static final int RESULT_FIELD_NUMBER = 1;
        private long result_;

		@Override
		public long getResult() {
			return result_;
		}

		public static final int CMD_FIELD_NUMBER = 2;
        private int cmd_;

		@Override
		public int getCmd() {
			return cmd_;
		}

		public static final int SBUFFER_FIELD_NUMBER = 3;
        private ByteString sBuffer_;

		@Override
		public ByteString getSBuffer() {
			return sBuffer_;
		}

		public static final int GATEWAYIP_FIELD_NUMBER = 4;
        /**
         * String fields are volatile Objects that hold either a String or a ByteString. The accessors
         * convert lazily between the two forms and store the result back.
         */
        private volatile Object gatewayIp_;

		@Override
		public String getGatewayIp() {
			Object ref = gatewayIp_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs =
						(ByteString) ref;
				String s = bs.toStringUtf8();
				gatewayIp_ = s;
				return s;
			}
		}

		@Override
		public ByteString
		getGatewayIpBytes() {
			Object ref = gatewayIp_;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8(
								(String) ref);
				gatewayIp_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int SERVERTIME_FIELD_NUMBER = 5;
        private long serverTime_;

		@Override
		public long getServerTime() {
			return serverTime_;
		}

		public static final int STATUS_FIELD_NUMBER = 6;
        private volatile Object status_;

		@Override
		public String getStatus() {
			Object ref = status_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs =
						(ByteString) ref;
				String s = bs.toStringUtf8();
				status_ = s;
				return s;
			}
		}

		@Override
		public ByteString
		getStatusBytes() {
			Object ref = status_;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8(
								(String) ref);
				status_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int QIMEI_FIELD_NUMBER = 7;
        private volatile Object qimei_;

		@Override
		public String getQimei() {
			Object ref = qimei_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs =
						(ByteString) ref;
				String s = bs.toStringUtf8();
				qimei_ = s;
				return s;
			}
		}

		@Override
		public ByteString
		getQimeiBytes() {
			Object ref = qimei_;
			if (ref instanceof String) {
				ByteString b =
						ByteString.copyFromUtf8(
								(String) ref);
				qimei_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int VALUEMAP_FIELD_NUMBER = 8;

		// Default string-to-string entry of the valueMap field
		static final class ResponsePkgDefaultEntryHolder {
			/**
			 * The map entry's key and value are both strings that default to "". The nested holder
			 * is initialized only when first used, as the language guarantees.
			 */
			static final MapEntry<
					String, String> defaultEntry =
					MapEntry
							.newDefaultInstance(
									SightPkg.internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor,
									WireFormat.FieldType.STRING,
									"",
									WireFormat.FieldType.STRING,
									"");
		}

		private MapField<
				String, String> valueMap_;

		private MapField<String, String>
		internalGetValueMap() {
			// When no entry was parsed, valueMap_ stays null and a map is built from the default
			// entry on every call without being stored.
			if (valueMap_ == null) {
				return MapField.emptyMapField(
						ResponsePkgDefaultEntryHolder.defaultEntry);
			}
			return valueMap_;
		}

		@Override
		public int getValueMapCount() {
			return internalGetValueMap().getMap().size();
		}

		@Override
		public boolean containsValueMap(
				String key) {
			// Null keys are rejected even for lookups.
			if (key == null) {
				throw new NullPointerException();
			}
			return internalGetValueMap().getMap().containsKey(key);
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
			return internalGetValueMap().getMap();
		}

		@Override
		public String getValueMapOrDefault(
				String key,
				String defaultValue) {
			if (key == null) {
				throw new NullPointerException();
			}
			Map<String, String> map =
					internalGetValueMap().getMap();
			return map.containsKey(key) ? map.get(key) : defaultValue;
		}

		@Override
		public String getValueMapOrThrow(
				String key) {
			if (key == null) {
				throw new NullPointerException();
			}
			Map<String, String> map =
					internalGetValueMap().getMap();
			// A missing key throws rather than returning null.
			if (!map.containsKey(key)) {
				throw new IllegalArgumentException();
			}
			return map.get(key);
		}

		/**
		 * -1 means not yet computed, 1 means true. No code here ever sets 0, so the result is
		 * always true.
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
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// Fields holding their default (0 or empty) are skipped, so a default value and an
			// absent field encode the same. getSerializedSize must skip exactly the same fields,
			// or the size will not match the bytes written.
			if (result_ != 0L) {
				output.writeUInt64(1, result_);
			}
			if (cmd_ != 0) {
				output.writeUInt32(2, cmd_);
			}
			if (!sBuffer_.isEmpty()) {
				output.writeBytes(3, sBuffer_);
			}
			// getGatewayIpBytes stores the byte form in gatewayIp_ before it is written.
			if (!getGatewayIpBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, gatewayIp_);
			}
			if (serverTime_ != 0L) {
				output.writeUInt64(5, serverTime_);
			}
			if (!getStatusBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 6, status_);
			}
			if (!getQimeiBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 7, qimei_);
			}
			GeneratedMessageV3
					.serializeStringMapTo(
							output,
							internalGetValueMap(),
							ResponsePkgDefaultEntryHolder.defaultEntry,
							8);
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// -1 means not computed. The cached size stays valid because no code here changes
			// fields after construction.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (result_ != 0L) {
				size += CodedOutputStream
						.computeUInt64Size(1, result_);
			}
			if (cmd_ != 0) {
				size += CodedOutputStream
						.computeUInt32Size(2, cmd_);
			}
			if (!sBuffer_.isEmpty()) {
				size += CodedOutputStream
						.computeBytesSize(3, sBuffer_);
			}
			if (!getGatewayIpBytes().isEmpty()) {
				size += GeneratedMessageV3
						.computeStringSize(4, gatewayIp_);
			}
			if (serverTime_ != 0L) {
				size += CodedOutputStream
						.computeUInt64Size(5, serverTime_);
			}
			if (!getStatusBytes().isEmpty()) {
				size += GeneratedMessageV3
						.computeStringSize(6, status_);
			}
			if (!getQimeiBytes().isEmpty()) {
				size += GeneratedMessageV3
						.computeStringSize(7, qimei_);
			}
			// Each map entry is sized as its own field-8 message built from the key and value.
			for (Map.Entry<String, String> entry
					: internalGetValueMap().getMap().entrySet()) {
				MapEntry<String, String>
						valueMap = ResponsePkgDefaultEntryHolder.defaultEntry.newBuilderForType()
						.setKey(entry.getKey())
						.setValue(entry.getValue())
						.build();
				size += CodedOutputStream.computeMessageSize(8, valueMap);
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ResponsePkg)) {
				return super.equals(obj);
			}
			ResponsePkg other = (ResponsePkg) obj;

			if (getResult()
					!= other.getResult()) {
				return false;
			}
			if (getCmd()
					!= other.getCmd()) {
				return false;
			}
			if (!getSBuffer()
					.equals(other.getSBuffer())) {
				return false;
			}
			if (!getGatewayIp()
					.equals(other.getGatewayIp())) {
				return false;
			}
			if (getServerTime()
					!= other.getServerTime()) {
				return false;
			}
			if (!getStatus()
					.equals(other.getStatus())) {
				return false;
			}
			if (!getQimei()
					.equals(other.getQimei())) {
				return false;
			}
			// Unknown fields take part too, so messages differing only in unknown data are
			// unequal.
			if (!internalGetValueMap().equals(
					other.internalGetValueMap())) {
				return false;
			}
			if (!unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// 0 means not computed, so a hash that really is 0 is recomputed on every call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// For each field, the field number is mixed in with factor 37 and then the value with
			// 53.
			int hash = 779;
			hash += getDescriptor().hashCode();
			hash = (37 * hash) + RESULT_FIELD_NUMBER;
			hash = (53 * hash) + Internal
					.hashLong(getResult());
			hash = (37 * hash) + CMD_FIELD_NUMBER;
			hash = (53 * hash) + getCmd();
			hash = (37 * hash) + SBUFFER_FIELD_NUMBER;
			hash = (53 * hash) + getSBuffer().hashCode();
			hash = (37 * hash) + GATEWAYIP_FIELD_NUMBER;
			hash = (53 * hash) + getGatewayIp().hashCode();
			hash = (37 * hash) + SERVERTIME_FIELD_NUMBER;
			hash = (53 * hash) + Internal
					.hashLong(getServerTime());
			hash = (37 * hash) + STATUS_FIELD_NUMBER;
			hash = (53 * hash) + getStatus().hashCode();
			hash = (37 * hash) + QIMEI_FIELD_NUMBER;
			hash = (53 * hash) + getQimei().hashCode();
			// An empty map adds nothing, so it hashes the same as a message whose map was never
			// parsed.
			if (!internalGetValueMap().getMap().isEmpty()) {
				hash = (37 * hash) + VALUEMAP_FIELD_NUMBER;
				hash = (53 * hash) + internalGetValueMap().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static ResponsePkg parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ResponsePkg parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ResponsePkg parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ResponsePkg parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ResponsePkg parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ResponsePkg parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ResponsePkg parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static ResponsePkg parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static ResponsePkg parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static ResponsePkg parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static ResponsePkg parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static ResponsePkg parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(ResponsePkg prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			// The default instance skips the merge because a new Builder already holds the
			// defaults.
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		protected Builder newBuilderForType(
				GeneratedMessageV3.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		@Override
		public ResponsePkg getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		private static final ResponsePkg DEFAULT_INSTANCE;

		static {
			// All fields hold their defaults. newBuilder and getDefaultInstance share this one
			// object.
			DEFAULT_INSTANCE = new ResponsePkg();
		}

		public static ResponsePkg getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Every parseFrom overload ends up in the parsing constructor through this parser.
		 */
		private static final Parser<ResponsePkg>
				PARSER = new AbstractParser<ResponsePkg>() {
			@Override
			public ResponsePkg parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new ResponsePkg(input, extensionRegistry);
			}
		};

		public static Parser<ResponsePkg> parser() {
			return PARSER;
		}

		@Override
		public Parser<ResponsePkg> getParserForType() {
			return PARSER;
		}

        /**
         * Builder for {@code SightPkg.ResponsePkg}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ResponsePkgOrBuilder {

            private int bitField0_;
            private long result_;
            private int cmd_;
            /**
             * These initial values are the same defaults that clear restores and that mergeFrom
             * treats as unset.
             */
            private ByteString sBuffer_ = ByteString.EMPTY;
            private Object gatewayIp_ = "";
            private long serverTime_;
            private Object status_ = "";
            private Object qimei_ = "";
            private MapField<String, String> valueMap_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SightPkg.internal_static_SightPkg_ResponsePkg_descriptor;
            }

            /**
             * ResponsePkg has exactly one map field, number 8 (valueMap). Any other number is a
             * caller error and throws RuntimeException instead of returning null.
             */
            @Override
            protected final MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 8:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            /**
             * This is the mutable counterpart of internalGetMapField and follows the same rule:
             * only field 8 is accepted. It also marks the builder changed, through
             * internalGetMutableValueMap.
             */
            @Override
            protected final MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 8:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_ResponsePkg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ResponsePkg.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ResponsePkg.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Every field is reset to the same defaults its initializer uses, so a cleared builder
             * equals a new one. The map is emptied with clear() instead of being set to null, which
             * creates it if it was still null.
             */
            @Override
            public final Builder clear() {
                super.clear();
                result_ = 0L;

                cmd_ = 0;

                sBuffer_ = ByteString.EMPTY;

                gatewayIp_ = "";

                serverTime_ = 0L;

                status_ = "";

                qimei_ = "";

                internalGetMutableValueMap().clear();
                return this;
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_ResponsePkg_descriptor;
            }

            @Override
            public final ResponsePkg getDefaultInstanceForType() {
                return ResponsePkg.getDefaultInstance();
            }

            @Override
            public final ResponsePkg build() {
                ResponsePkg tResult = buildPartial();
                // Builder.isInitialized always returns true. This check depends on the built
                // message's own isInitialized, which may differ.
                if (!tResult.isInitialized()) {
                    throw newUninitializedMessageException(tResult);
                }
                return tResult;
            }

            @Override
            public final ResponsePkg buildPartial() {
                ResponsePkg tResult = new ResponsePkg(this);
                tResult.result_ = result_;
                tResult.cmd_ = cmd_;
                tResult.sBuffer_ = sBuffer_;
                tResult.gatewayIp_ = gatewayIp_;
                tResult.serverTime_ = serverTime_;
                tResult.status_ = status_;
                tResult.qimei_ = qimei_;
                // The builder's map object goes into the message as is, and makeImmutable() is called on it.
                // Later writes through this builder all pass through internalGetMutableValueMap,
                // which replaces valueMap_ with valueMap_.copy() whenever isMutable() is false.
                tResult.valueMap_ = internalGetValueMap();
                tResult.valueMap_.makeImmutable();
                onBuilt();
                return tResult;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor pField,
                    Object pValue) {
                return (Builder) super.setField(pField, pValue);
            }

            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor pField) {
                return (Builder) super.clearField(pField);
            }

            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor pOneof) {
                return (Builder) super.clearOneof(pOneof);
            }

            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor pField,
                    int pIndex,
                    Object pValue) {
                return (Builder) super.setRepeatedField(pField, pIndex, pValue);
            }

            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor pField,
                    Object pValue) {
                return (Builder) super.addRepeatedField(pField, pValue);
            }

            @Override
            public final Builder mergeFrom(Message pOther) {
                if (pOther instanceof ResponsePkg) {
                    return mergeFrom((ResponsePkg) pOther);
                } else {
                    super.mergeFrom(pOther);
                    return this;
                }
            }

            /**
             * Scalar and string fields are copied only when pOther holds a non-default value:
             * nonzero numbers, non-empty strings, an sBuffer other than ByteString.EMPTY. So a merge can never
             * reset a field here back to its default. For example, merging a message with result 0
             * keeps this builder's current result.
             */
            public final Builder mergeFrom(ResponsePkg pOther) {
                // Merging the shared default instance changes nothing and does not call
                // onChanged().
                if (pOther == ResponsePkg.getDefaultInstance()) {
                    return this;
                }
                if (pOther.getResult() != 0L) {
                    setResult(pOther.getResult());
                }
                if (pOther.getCmd() != 0) {
                    setCmd(pOther.getCmd());
                }
                // This is an identity test against ByteString.EMPTY, not a content comparison. Any other ByteString
                // instance is copied, even an empty one.
                if (pOther.getSBuffer() != ByteString.EMPTY) {
                    setSBuffer(pOther.getSBuffer());
                }
                if (!pOther.getGatewayIp().isEmpty()) {
                    // The raw field is copied, whether it holds a String or a ByteString. This skips
                    // setGatewayIp's null check and setGatewayIpBytes's UTF-8 check, and it keeps
                    // whichever form pOther had cached.
                    gatewayIp_ = pOther.gatewayIp_;
                    onChanged();
                }
                if (pOther.getServerTime() != 0L) {
                    setServerTime(pOther.getServerTime());
                }
                if (!pOther.getStatus().isEmpty()) {
                    status_ = pOther.status_;
                    onChanged();
                }
                if (!pOther.getQimei().isEmpty()) {
                    qimei_ = pOther.qimei_;
                    onChanged();
                }
                // Map entries from pOther go through mergeFrom(...) into the mutable map. Unlike the
                // scalars, this step runs even when pOther's map is empty, so the builder's map is
                // always created here.
                internalGetMutableValueMap().mergeFrom(
                        pOther.internalGetValueMap());
                mergeUnknownFields(pOther.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream pInput,
                    ExtensionRegistryLite pExtensionRegistry)
                    throws IOException {
                ResponsePkg tParsedMessage = null;
                try {
                    tParsedMessage = (ResponsePkg) ResponsePkg.PARSER.parseFrom(pInput, pExtensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // If parsing fails part way, the message held by the exception is taken out
                    // before e.unwrapIOException() is rethrown. The finally block then merges it, so fields read
                    // before the failure still reach this builder even though the call throws.
                    tParsedMessage = (ResponsePkg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (tParsedMessage != null) {
                        // This runs on success and on failure alike. It is skipped only when
                        // nothing was produced: the parse threw something other than InvalidProtocolBufferException, or e.getUnfinishedMessage()
                        // returned null.
                        mergeFrom(tParsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final long getResult() {
                return result_;
            }

            public final Builder setResult(long value) {

                result_ = value;
                onChanged();
                return this;
            }

            public final Builder clearResult() {

                result_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final int getCmd() {
                return cmd_;
            }

            public final Builder setCmd(int value) {

                cmd_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCmd() {

                cmd_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final ByteString getSBuffer() {
                return sBuffer_;
            }

            /**
             * Null throws NullPointerException. Any non-null ByteString, including ByteString.EMPTY, is stored.
             */
            public final Builder setSBuffer(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sBuffer_ = value;
                onChanged();
                return this;
            }

            public final Builder clearSBuffer() {

                // This reads the default from the default instance, while clear uses ByteString.EMPTY
                // directly. Both must stay equal for clear and clearSBuffer to agree.
                sBuffer_ = ResponsePkg.getDefaultInstance().getSBuffer();
                onChanged();
                return this;
            }

            @Override
            public final String getGatewayIp() {
                // gatewayIp_ holds either a String or a ByteString. The first String read converts with
                // toStringUtf8() and stores the result back, so later reads return it directly.
                // getGatewayIpBytes converts the other way and also stores its result, so the
                // field may switch form on each alternating call.
                Object tRef = gatewayIp_;
                if (!(tRef instanceof String)) {
                    ByteString tBs =
                            (ByteString) tRef;
                    String tS = tBs.toStringUtf8();
                    gatewayIp_ = tS;
                    return tS;
                } else {
                    return (String) tRef;
                }
            }

            @Override
            public final ByteString getGatewayIpBytes() {
                Object tRef = gatewayIp_;
                if (tRef instanceof String) {
                    ByteString tBs =
                            ByteString.copyFromUtf8(
                                    (String) tRef);
                    gatewayIp_ = tBs;
                    return tBs;
                } else {
                    return (ByteString) tRef;
                }
            }

            public final Builder setGatewayIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }


                // Only null is rejected; an empty string is accepted. mergeFrom treats an empty
                // string as unset, so merging this builder into another will not copy it.
                gatewayIp_ = value;
                onChanged();
                return this;
            }

            public final Builder clearGatewayIp() {


                gatewayIp_ = ResponsePkg.getDefaultInstance().getGatewayIp();
                onChanged();
                return this;
            }

            public final Builder setGatewayIpBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes are stored only after checkByteStringIsUtf8 accepts them. The String
                // getter decodes them later with toStringUtf8().
                ResponsePkg.checkByteStringIsUtf8(value);


                gatewayIp_ = value;
                onChanged();
                return this;
            }

            @Override
            public final long getServerTime() {
                return serverTime_;
            }

            public final Builder setServerTime(long value) {

                serverTime_ = value;
                onChanged();
                return this;
            }

            public final Builder clearServerTime() {

                serverTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getStatus() {
                Object tRef = status_;
                if (!(tRef instanceof String)) {
                    ByteString tBs =
                            (ByteString) tRef;
                    String tS = tBs.toStringUtf8();
                    status_ = tS;
                    return tS;
                } else {
                    return (String) tRef;
                }
            }

            @Override
            public final ByteString getStatusBytes() {
                Object tRef = status_;
                if (tRef instanceof String) {
                    ByteString tBs =
                            ByteString.copyFromUtf8(
                                    (String) tRef);
                    status_ = tBs;
                    return tBs;
                } else {
                    return (ByteString) tRef;
                }
            }

            public final Builder setStatus(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }


                status_ = value;
                onChanged();
                return this;
            }

            public final Builder clearStatus() {


                status_ = ResponsePkg.getDefaultInstance().getStatus();
                onChanged();
                return this;
            }

            public final Builder setStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ResponsePkg.checkByteStringIsUtf8(value);


                status_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getQimei() {
                Object tRef = qimei_;
                if (!(tRef instanceof String)) {
                    ByteString tBs =
                            (ByteString) tRef;
                    String tS = tBs.toStringUtf8();
                    qimei_ = tS;
                    return tS;
                } else {
                    return (String) tRef;
                }
            }

            @Override
            public final ByteString getQimeiBytes() {
                Object tRef = qimei_;
                if (tRef instanceof String) {
                    ByteString tBs =
                            ByteString.copyFromUtf8(
                                    (String) tRef);
                    qimei_ = tBs;
                    return tBs;
                } else {
                    return (ByteString) tRef;
                }
            }

            public final Builder setQimei(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }


                qimei_ = value;
                onChanged();
                return this;
            }

            public final Builder clearQimei() {


                qimei_ = ResponsePkg.getDefaultInstance().getQimei();
                onChanged();
                return this;
            }

            public final Builder setQimeiBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ResponsePkg.checkByteStringIsUtf8(value);


                qimei_ = value;
                onChanged();
                return this;
            }

            /**
             * Reads never store a map. An untouched builder returns a new MapField.emptyMapField(...) each time, and
             * valueMap_ stays null until a write goes through internalGetMutableValueMap.
             */
            private MapField<String, String> internalGetValueMap() {
                if (valueMap_ == null) {
                    return MapField.emptyMapField(
                            ResponsePkgDefaultEntryHolder.defaultEntry);
                }
                return valueMap_;
            }

            /**
             * Every mutating map path comes here first. It creates the map on first write and
             * swaps in valueMap_.copy() when isMutable() is false. onChanged() runs before either check, so
             * even clearing an already empty map marks the builder changed.
             */
            private MapField<String, String> internalGetMutableValueMap() {
                onChanged();
                if (valueMap_ == null) {
                    valueMap_ = MapField.newMapField(
                            ResponsePkgDefaultEntryHolder.defaultEntry);
                }
                if (!valueMap_.isMutable()) {
                    valueMap_ = valueMap_.copy();
                }
                return valueMap_;
            }

            @Override
            public final int getValueMapCount() {
                return internalGetValueMap().getMap().size();
            }

            @Override
            public final boolean containsValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetValueMap().getMap().containsKey(key);
            }

            /**
             * Use {@link #getValueMapMap()} instead.
             */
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
            public final String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // containsKey is checked before get, so a present key always returns its stored
                // value. defaultValue is returned only for an absent key, and may itself be null.
                Map<String, String> map =
                        internalGetValueMap().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public final String getValueMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetValueMap().getMap();
                // A missing key throws IllegalArgumentException, never returns null. A null key
                // throws NullPointerException above.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Clears in place through the mutable map, so a map already passed to a built message
             * through buildPartial is not the one emptied.
             */
            public final Builder clearValueMap() {
                internalGetMutableValueMap().getMutableMap()
                        .clear();
                return this;
            }

            public final Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().getMutableMap()
                        .remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public final Map<String, String>
            getMutableValueMap() {
                return internalGetMutableValueMap().getMutableMap();
            }

            /**
             * Both key and value must be non-null. A repeated key replaces its earlier value.
             */
            public final Builder putValueMap(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().getMutableMap()
                        .put(key, value);
                return this;
            }

            /**
             * No null checks happen here. Whether null keys or values inside values are rejected
             * depends on the map returned by getMutableMap().
             */
            public final Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().getMutableMap()
                        .putAll(values);
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface RequestPkgOrBuilder extends MessageOrBuilder {
        int getPlatformId();

        String getProdId();

        ByteString getProdIdBytes();

        String getBundleId();

        ByteString getBundleIdBytes();

        String getVersion();

        ByteString getVersionBytes();

        String getChannel();

        ByteString getChannelBytes();

        String getSdkVer();

        ByteString getSdkVerBytes();

        int getCmd();

        /**
         * The payload stays as bytes with no String form. This interface does not describe its
         * layout.
         */
        ByteString getSBuffer();

        String getModel();

        ByteString getModelBytes();

        String getOsVer();

        ByteString getOsVerBytes();

        /**
         * The reserved map follows the same rules as the other maps. The count is distinct keys,
         * and getReserved() is the deprecated alias of getReservedMap().
         */
        int getReservedCount();

        boolean containsReserved(String key);

        @Deprecated
        Map<String, String> getReserved();

        Map<String, String> getReservedMap();

        String getReservedOrDefault(String key, String defaultValue);

        String getReservedOrThrow(String key);

        String getSessionId();

        ByteString getSessionIdBytes();

        long getStrategylastUpdateTime();

        String getSdkId();

        ByteString getSdkIdBytes();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getApn();

        ByteString getApnBytes();

        long getUploadTime();

        String getImei();

        ByteString getImeiBytes();

        String getQimei();

        ByteString getQimeiBytes();

        String getImsi();

        ByteString getImsiBytes();

        String getMac();

        ByteString getMacBytes();

        String getAndroidId();

        ByteString getAndroidIdBytes();

        String getNetworkType();

        ByteString getNetworkTypeBytes();

        String getIdfv();

        ByteString getIdfvBytes();

        String getUserSetDeviceId();

        ByteString getUserSetDeviceIdBytes();

        String getCachedUuid();

        ByteString getCachedUuidBytes();

        String getCurrentVersionUuid();

        ByteString getCurrentVersionUuidBytes();
    }

    /**
     * This is the request message with fields numbered 1 to 27. Each field has one case in the
     * parsing constructor, one getter pair and one write in writeTo, so adding or renumbering a
     * field means changing all three.
     */
    public static final class RequestPkg extends
            GeneratedMessageV3 implements
            RequestPkgOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int PLATFORMID_FIELD_NUMBER = 1;

        private int platformId_;
        public static final int PRODID_FIELD_NUMBER = 2;

        /**
         * The field holds either a String or a ByteString of UTF-8 bytes. Each getter converts to
         * the form it returns and stores that form back, so repeated calls to the same getter
         * don't convert again. It is volatile because getters replace the reference after
         * construction.
         */
        private volatile Object prodId_;
        public static final int BUNDLEID_FIELD_NUMBER = 3;

        /**
         * These fields are volatile, so a value written into one of them on one thread is visible
         * to later reads of the same message on other threads.
         */
        private volatile Object bundleId_;
        public static final int VERSION_FIELD_NUMBER = 4;

        private volatile Object version_;
        public static final int CHANNEL_FIELD_NUMBER = 5;

        private volatile Object channel_;
        public static final int SDKVER_FIELD_NUMBER = 6;

        private volatile Object sdkVer_;
        public static final int CMD_FIELD_NUMBER = 7;

        private int cmd_;
        public static final int SBUFFER_FIELD_NUMBER = 8;

        /**
         * sBuffer_ has only a ByteString form, so there is no String getter to cache.
         */
        private ByteString sBuffer_;
        public static final int MODEL_FIELD_NUMBER = 9;

        /**
         * This uses the same String/ByteString caching as prodId_.
         */
        private volatile Object model_;
        public static final int OSVER_FIELD_NUMBER = 10;

        private volatile Object osVer_;
        public static final int RESERVED_FIELD_NUMBER = 11;
        /**
         * Not volatile, unlike the text fields around it.
         */
        private MapField<String, String> reserved_;
        public static final int SESSIONID_FIELD_NUMBER = 12;

        /**
         * This uses the same String/ByteString caching as prodId_.
         */
        private volatile Object sessionId_;
        public static final int STRATEGYLASTUPDATETIME_FIELD_NUMBER = 13;
        /**
         * Long fields are treated as unset when 0. Size, merge and hash all use that test.
         */
        private long strategylastUpdateTime_;
        public static final int SDKID_FIELD_NUMBER = 14;

        private volatile Object sdkId_;
        public static final int DEVICEID_FIELD_NUMBER = 15;

        private volatile Object deviceId_;
        public static final int APN_FIELD_NUMBER = 16;

        private volatile Object apn_;
        public static final int UPLOADTIME_FIELD_NUMBER = 17;

        private long uploadTime_;
        public static final int IMEI_FIELD_NUMBER = 18;

        private volatile Object imei_;
        public static final int QIMEI_FIELD_NUMBER = 19;

        private volatile Object qimei_;
        public static final int IMSI_FIELD_NUMBER = 20;

        private volatile Object imsi_;
        public static final int MAC_FIELD_NUMBER = 21;
    /**
     * Each field holds a String or its byte form, whichever was produced last. The field is
     * volatile so a form cached by one thread is visible to others.
     */
    private volatile Object mac_;
        public static final int ANDROIDID_FIELD_NUMBER = 22;

        private volatile Object androidId_;
        public static final int NETWORKTYPE_FIELD_NUMBER = 23;

        private volatile Object networkType_;
        public static final int IDFV_FIELD_NUMBER = 24;

        private volatile Object idfv_;
        public static final int USERSETDEVICEID_FIELD_NUMBER = 25;

        private volatile Object userSetDeviceId_;
        public static final int CACHEDUUID_FIELD_NUMBER = 26;

        private volatile Object cachedUuid_;
        public static final int CURRENTVERSIONUUID_FIELD_NUMBER = 27;

        private volatile Object currentVersionUuid_;

        /**
         * The memo uses -1 for not yet computed, 0 for false and 1 for true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * The shared empty message. Field numbers 1 to 27 above must stay unchanged, because they
         * identify each field in encoded data.
         */
        private static final RequestPkg DEFAULT_INSTANCE;

        /**
         * The single parser shared by all parseFrom overloads, parser() and getParserForType. Each
         * parse builds the message through the RequestPkg(CodedInputStream, ExtensionRegistryLite) constructor.
         */
        private static final Parser<RequestPkg>
                PARSER =
                new AbstractParser<RequestPkg>()
                {
                    @Override
                    public final RequestPkg parsePartialFrom(
                            final CodedInputStream codedInput,
                            final ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
                    {
                        return new RequestPkg(codedInput, extensionRegistry);
                    }
                };

        private RequestPkg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Every string field starts as "" and sBuffer_ as ByteString.EMPTY, so the default instance reads as
         * empty values, never null.
         */
        private RequestPkg() {
            prodId_ = "";
            bundleId_ = "";
            version_ = "";
            channel_ = "";
            sdkVer_ = "";
            sBuffer_ = ByteString.EMPTY;
            model_ = "";
            osVer_ = "";
            sessionId_ = "";
            sdkId_ = "";
            deviceId_ = "";
            apn_ = "";
            imei_ = "";
            qimei_ = "";
            imsi_ = "";
            mac_ = "";
            androidId_ = "";
            networkType_ = "";
            idfv_ = "";
            userSetDeviceId_ = "";
            cachedUuid_ = "";
            currentVersionUuid_ = "";
        }

        /**
         * The argument is ignored; each call returns a new empty message.
         */
        @Override
        protected final Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RequestPkg();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * This is the parsing constructor. It reads keys until the input ends or parseUnknownField
         * returns false.
         */
        private RequestPkg(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // The registry is required even when the input holds no extensions. A null argument
            // fails here, before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // This records which map fields have been allocated in this parse. Only bit 0, for
            // reserved, is used.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns each key as (field number << 3) | wire type, and 0 once the
                    // input runs out, which ends the loop. For example, 8 is field 1 as a varint
                    // (1<<3 | 0 = 8), and 18 is field 2 length-delimited (2<<3 | 2 = 18).
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Keys not listed below are kept in unknownFields, so writeTo emits
                            // them again unchanged. A false return stops parsing, and the fields
                            // read so far stay in place.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {

                            platformId_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            // readString yields a String. Storing it directly means getProdId
                            // needs no conversion until getProdIdBytes is called.
                            String s = input.readString();

                            prodId_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readString();

                            bundleId_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readString();

                            version_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readString();

                            channel_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readString();

                            sdkVer_ = s;
                            break;
                        }
                        case 56: {

                            cmd_ = input.readInt32();
                            break;
                        }
                        case 66: {

                            // sBuffer is kept as raw bytes with no UTF-8 decoding, unlike the
                            // string cases.
                            sBuffer_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            String s = input.readString();

                            model_ = s;
                            break;
                        }
                        case 82: {
                            String s = input.readString();

                            osVer_ = s;
                            break;
                        }
                        case 90: {
                            // Bit 0 records that reserved_ was allocated during this parse. The
                            // map is created only when the first entry arrives, so a message
                            // without entries keeps reserved_ null, and readers fall back to the
                            // empty map.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                reserved_ = MapField.newMapField(
                                        ReservedEntryHolder.reservedEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each map entry arrives as its own key/value message under key 90
                            // (11<<3 | 2 = 90). A repeated key overwrites the earlier value, so
                            // the last one on the wire wins.
                            MapEntry<String, String>
                                    reserved = input.readMessage(
                                    ReservedEntryHolder.reservedEntry.getParserForType(), extensionRegistry);
                            reserved_.getMutableMap().put(
                                    reserved.getKey(), reserved.getValue());
                            break;
                        }
                        case 98: {
                            String s = input.readString();

                            sessionId_ = s;
                            break;
                        }
                        case 104: {

                            // 104 = 13<<3 | 0, so this is a varint-encoded int64.
                            strategylastUpdateTime_ = input.readInt64();
                            break;
                        }
                        case 114: {
                            String s = input.readString();

                            sdkId_ = s;
                            break;
                        }
                        case 122: {
                            String s = input.readString();

                            deviceId_ = s;
                            break;
                        }
                        // From field 16 up, the key no longer fits in one varint byte. 16<<3 | 2 =
                        // 130, which is at least 128, so the key takes two bytes.
                        case 130: {
                            String s = input.readString();

                            apn_ = s;
                            break;
                        }
                        // 136 = 17<<3 | 0, so uploadTime is a varint-encoded int64.
                        case 136: {

                            uploadTime_ = input.readInt64();
                            break;
                        }
                        case 146: {
                            String s = input.readString();

                            imei_ = s;
                            break;
                        }
                        case 154: {
                            String s = input.readString();

                            qimei_ = s;
                            break;
                        }
                        case 162: {
                            String s = input.readString();

                            imsi_ = s;
                            break;
                        }
                        case 170: {
                            String s = input.readString();

                            mac_ = s;
                            break;
                        }
                        case 178: {
                            String s = input.readString();

                            androidId_ = s;
                            break;
                        }
                        case 186: {
                            String s = input.readString();

                            networkType_ = s;
                            break;
                        }
                        case 194: {
                            String s = input.readString();

                            idfv_ = s;
                            break;
                        }
                        case 202: {
                            String s = input.readString();

                            userSetDeviceId_ = s;
                            break;
                        }
                        case 210: {
                            String s = input.readString();

                            cachedUuid_ = s;
                            break;
                        }
                        case 218: {
                            String s = input.readString();

                            currentVersionUuid_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // setUnfinishedMessage attaches the fields parsed before the error, so the caller
                // can inspect them.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O errors are rewrapped, so callers of this constructor only have to
                // catch ParseException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on failure too, so the partial message attached to a thrown
                // ParseException still has its unknown fields built and its extensions made
                // immutable.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * This returns the static descriptor held by the outer class.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SightPkg.internal_static_SightPkg_RequestPkg_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected final MapField internalGetMapField(
                int number) {
            // Only field 11 is a map in this message. Any other number throws.
            switch (number) {
                case 11:
                    return internalGetReserved();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected final FieldAccessorTable
        internalGetFieldAccessorTable() {
            // This binds the accessor table to this class and its Builder, and initializes the
            // accessors on first call.
            return SightPkg.internal_static_SightPkg_RequestPkg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RequestPkg.class, Builder.class);
        }
        public final int getPlatformId() {
            return platformId_;
        }
        /** string prodId = 2; */
        public final String getProdId() {
            Object ref = prodId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // The decoded String replaces the bytes. Later getProdId calls return it directly,
                // and a later getProdIdBytes call re-encodes it.
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                prodId_ = s;
                return s;
            }
        }
        /** string prodId = 2; */
        public final ByteString
        getProdIdBytes() {
            Object ref = prodId_;
            if (ref instanceof String) {
                // The encoded bytes replace the String. writeTo calls this getter, so serializing
                // switches the field to bytes form.
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                prodId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string bundleId = 3; */
        public final String getBundleId() {
            Object ref = bundleId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bundleId_ = s;
                return s;
            }
        }
        /** string bundleId = 3; */
        public final ByteString
        getBundleIdBytes() {
            Object ref = bundleId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                bundleId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string version = 4; */
        public final String getVersion() {
            Object ref = version_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                version_ = s;
                return s;
            }
        }
        /** string version = 4; */
        public final ByteString
        getVersionBytes() {
            Object ref = version_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                version_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string channel = 5; */
        public final String getChannel() {
            Object ref = channel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                channel_ = s;
                return s;
            }
        }
        /** string channel = 5; */
        public final ByteString
        getChannelBytes() {
            Object ref = channel_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                channel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string sdkVer = 6; */
        public final String getSdkVer() {
            Object ref = sdkVer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sdkVer_ = s;
                return s;
            }
        }
        /** string sdkVer = 6; */
        public final ByteString
        getSdkVerBytes() {
            Object ref = sdkVer_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                sdkVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public final int getCmd() {
            return cmd_;
        }
        /** bytes sBuffer = 8; */
        public final ByteString getSBuffer() {
            return sBuffer_;
        }
        /** string model = 9; */
        public final String getModel() {
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                model_ = s;
                return s;
            }
        }
        /** string model = 9; */
        public final ByteString
        getModelBytes() {
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string osVer = 10; */
        public final String getOsVer() {
            Object ref = osVer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                osVer_ = s;
                return s;
            }
        }
        /** string osVer = 10; */
        public final ByteString
        getOsVerBytes() {
            Object ref = osVer_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                osVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * A static nested holder is initialized by the JVM on first access, so the default entry
         * is built only when reservedEntry is first used. Both key and value are strings
         * defaulting to "".
         */
        static final class ReservedEntryHolder {
            /**
             * Template entry with a string key and a string value, both defaulting to "".
             * getSerializedSize builds every reserved entry from it.
             */
            static final MapEntry<
                    String, String> reservedEntry =
                    MapEntry
                            .newDefaultInstance(
                                    SightPkg.internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        /**
         * This returns an empty map when no entry was ever parsed, so the map accessors below
         * never see null.
         */
        private MapField<String, String> internalGetReserved() {
            if (reserved_ == null) {
                return MapField.emptyMapField(
                        ReservedEntryHolder.reservedEntry);
            }
            return reserved_;
        }

        public final int getReservedCount() {
            return internalGetReserved().getMap().size();
        }
        /** map<string, string> reserved = 11; */

        public final boolean containsReserved(
                String key) {
            // Null keys are rejected before the map lookup.
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetReserved().getMap().containsKey(key);
        }
        /**
         * Use {@link #getReservedMap()} instead.
         */
        @Deprecated
        public final Map<String, String> getReserved() {
            // This delegates to getReservedMap and returns the same map.
            return getReservedMap();
        }
        /** map<string, string> reserved = 11; */
        public final Map<String, String> getReservedMap() {
            return internalGetReserved().getMap();
        }
        /** map<string, string> reserved = 11; */

        public final String getReservedOrDefault(
                String key,

                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetReserved().getMap();
            // A missing key yields defaultValue, which may itself be null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /** map<string, string> reserved = 11; */

        public final String getReservedOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetReserved().getMap();
            // A missing key throws IllegalArgumentException instead of returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        /** string sessionId = 12; */
        public final String getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sessionId_ = s;
                return s;
            }
        }
        /** string sessionId = 12; */
        public final ByteString
        getSessionIdBytes() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public final long getStrategylastUpdateTime() {
            return strategylastUpdateTime_;
        }
        /** string sdkId = 14; */
        public final String getSdkId() {
            Object ref = sdkId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sdkId_ = s;
                return s;
            }
        }
        /** string sdkId = 14; */
        public final ByteString
        getSdkIdBytes() {
            Object ref = sdkId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                sdkId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string deviceId = 15; */
        public final String getDeviceId() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceId_ = s;
                return s;
            }
        }
        /** string deviceId = 15; */
        public final ByteString
        getDeviceIdBytes() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string apn = 16; */
        public final String getApn() {
            Object ref = apn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                apn_ = s;
                return s;
            }
        }
        /** string apn = 16; */
        public final ByteString
        getApnBytes() {
            Object ref = apn_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                apn_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public final long getUploadTime() {
            return uploadTime_;
        }
        /** string imei = 18; */
        public final String getImei() {
            Object ref = imei_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imei_ = s;
                return s;
            }
        }
        /** string imei = 18; */
        public final ByteString
        getImeiBytes() {
            Object ref = imei_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                imei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string qimei = 19; */
        public final String getQimei() {
            Object ref = qimei_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                qimei_ = s;
                return s;
            }
        }
        /** string qimei = 19; */
        public final ByteString
        getQimeiBytes() {
            Object ref = qimei_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                qimei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string imsi = 20; */
        public final String getImsi() {
            Object ref = imsi_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                imsi_ = s;
                return s;
            }
        }
        /** string imsi = 20; */
        public final ByteString
        getImsiBytes() {
            Object ref = imsi_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                imsi_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string mac = 21; */
        public final String getMac() {
            Object ref = mac_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mac_ = s;
                return s;
            }
        }
        /** string mac = 21; */
        public final ByteString
        getMacBytes() {
            Object ref = mac_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                mac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string androidId = 22; */
        public final String getAndroidId() {
            Object ref = androidId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                androidId_ = s;
                return s;
            }
        }
        /** string androidId = 22; */
        public final ByteString
        getAndroidIdBytes() {
            Object ref = androidId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                androidId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string networkType = 23; */
        public final String getNetworkType() {
            Object ref = networkType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                networkType_ = s;
                return s;
            }
        }
        /** string networkType = 23; */
        public final ByteString
        getNetworkTypeBytes() {
            Object ref = networkType_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                networkType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string idfv = 24; */
        public final String getIdfv() {
            Object ref = idfv_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                idfv_ = s;
                return s;
            }
        }
        /** string idfv = 24; */
        public final ByteString
        getIdfvBytes() {
            Object ref = idfv_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                idfv_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string userSetDeviceId = 25; */
        public final String getUserSetDeviceId() {
            Object ref = userSetDeviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                userSetDeviceId_ = s;
                return s;
            }
        }
        /** string userSetDeviceId = 25; */
        public final ByteString
        getUserSetDeviceIdBytes() {
            Object ref = userSetDeviceId_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                userSetDeviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string cachedUuid = 26; */
        public final String getCachedUuid() {
            Object ref = cachedUuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                cachedUuid_ = s;
                return s;
            }
        }
        /** string cachedUuid = 26; */
        public final ByteString
        getCachedUuidBytes() {
            Object ref = cachedUuid_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                cachedUuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /** string currentVersionUuid = 27; */
        public final String getCurrentVersionUuid() {
            Object ref = currentVersionUuid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                currentVersionUuid_ = s;
                return s;
            }
        }
        /** string currentVersionUuid = 27; */
        public final ByteString
        getCurrentVersionUuidBytes() {
            Object ref = currentVersionUuid_;
            if (ref instanceof String) {
                ByteString b = 
                        ByteString.copyFromUtf8((String) ref);
                currentVersionUuid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // This message has no required fields, so the result is true, and it is stored for
            // later calls.
            memoizedIsInitialized = 1;
            return true;
        }

        public final void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // A zero number or empty string is skipped, so a field set to 0 or "" reads back the
            // same as one never set.
            if (platformId_ != 0) {
                output.writeInt32(1, platformId_);
            }
            // getProdIdBytes converts prodId_ to a ByteString as a side effect, so writeString is
            // handed bytes rather than encoding the String again.
            if (!getProdIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, prodId_);
            }
            if (!getBundleIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, bundleId_);
            }
            if (!getVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, version_);
            }
            if (!getChannelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, channel_);
            }
            if (!getSdkVerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, sdkVer_);
            }
            if (cmd_ != 0) {
                output.writeInt32(7, cmd_);
            }
            // sBuffer_ is used without a null check, so it must hold a ByteString, possibly empty,
            // before writeTo is called.
            if (!sBuffer_.isEmpty()) {
                output.writeBytes(8, sBuffer_);
            }
            if (!getModelBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, model_);
            }
            if (!getOsVerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, osVer_);
            }
            // Map entries go out as field 11, between fields 10 and 12, which keeps the output in
            // field-number order. Each entry is written as its own key/value message.
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetReserved(),
                            ReservedEntryHolder.reservedEntry,
                            11);
            if (!getSessionIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, sessionId_);
            }
            // A value of 0L is treated as unset and omitted.
            if (strategylastUpdateTime_ != 0L) {
                output.writeInt64(13, strategylastUpdateTime_);
            }
            if (!getSdkIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 14, sdkId_);
            }
            if (!getDeviceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 15, deviceId_);
            }
            if (!getApnBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 16, apn_);
            }
            // A value of 0L is treated as unset and omitted.
            if (uploadTime_ != 0L) {
                output.writeInt64(17, uploadTime_);
            }
            if (!getImeiBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 18, imei_);
            }
            if (!getQimeiBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 19, qimei_);
            }
            if (!getImsiBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, imsi_);
            }
            if (!getMacBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 21, mac_);
            }
            if (!getAndroidIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 22, androidId_);
            }
            if (!getNetworkTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 23, networkType_);
            }
            if (!getIdfvBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 24, idfv_);
            }
            if (!getUserSetDeviceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 25, userSetDeviceId_);
            }
            if (!getCachedUuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 26, cachedUuid_);
            }
            if (!getCurrentVersionUuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 27, currentVersionUuid_);
            }
            // Unknown fields kept from parsing are appended after all known fields.
            unknownFields.writeTo(output);
        }

        static
        {
            DEFAULT_INSTANCE = new RequestPkg();
        }

        /**
         * The wire size is computed once and stored in memoizedSize, where -1 means not yet
         * computed. A field equal to its default (0, 0L or empty) adds nothing, so a zero and an
         * unset value give the same size.
         */
        @Override
        public final int getSerializedSize()
        {
            int size = memoizedSize;
            if (size != -1)
            {
                return size;
            }
            size = 0;
            // Each field passes its own number (1 to 27) to the size helper. Changing a number
            // here without changing it in the write path makes the reported size wrong.
            if (platformId_ != 0)
            {
                size += CodedOutputStream
                        .computeUInt32Size(1, platformId_);
            }
            if (!getProdIdBytes().isEmpty())
            {
                size += computeStringSize(2, prodId_);
            }
            if (!getBundleIdBytes().isEmpty())
            {
                size += computeStringSize(3, bundleId_);
            }
            if (!getVersionBytes().isEmpty())
            {
                size += computeStringSize(4, version_);
            }
            if (!getChannelBytes().isEmpty())
            {
                size += computeStringSize(5, channel_);
            }
            if (!getSdkVerBytes().isEmpty())
            {
                size += computeStringSize(6, sdkVer_);
            }
            if (cmd_ != 0)
            {
                size += CodedOutputStream
                        .computeUInt32Size(7, cmd_);
            }
            // sBuffer_ is tested directly rather than through a getter. Unlike the string fields,
            // it has no bytes form to ask for.
            if (!sBuffer_.isEmpty())
            {
                size += CodedOutputStream
                        .computeBytesSize(8, sBuffer_);
            }
            if (!getModelBytes().isEmpty())
            {
                size += computeStringSize(9, model_);
            }
            if (!getOsVerBytes().isEmpty())
            {
                size += computeStringSize(10, osVer_);
            }
            // Each reserved entry is sized as its own entry message under field 11, built from the
            // shared template with the key and value set. An empty map adds 0, and entry order
            // does not change the sum.
            for (Map.Entry entry : internalGetReserved()
                    .getMap().entrySet())
            {
                size += CodedOutputStream
                        .computeMessageSize(11,
                                ((MapEntry.Builder) ((MapEntry.Builder) ReservedEntryHolder.reservedEntry
                                        .newBuilderForType()).setKey(entry.getKey()))
                                        .setValue(entry.getValue()).build());
            }
            if (!getSessionIdBytes().isEmpty())
            {
                size += computeStringSize(12, sessionId_);
            }
            if (strategylastUpdateTime_ != 0L)
            {
                size += CodedOutputStream
                        .computeUInt64Size(13, strategylastUpdateTime_);
            }
            if (!getSdkIdBytes().isEmpty())
            {
                size += computeStringSize(14, sdkId_);
            }
            if (!getDeviceIdBytes().isEmpty())
            {
                size += computeStringSize(15, deviceId_);
            }
            if (!getApnBytes().isEmpty())
            {
                size += computeStringSize(16, apn_);
            }
            if (uploadTime_ != 0L)
            {
                size += CodedOutputStream
                        .computeUInt64Size(17, uploadTime_);
            }
            if (!getImeiBytes().isEmpty())
            {
                size += computeStringSize(18, imei_);
            }
            if (!getQimeiBytes().isEmpty())
            {
                size += computeStringSize(19, qimei_);
            }
            if (!getImsiBytes().isEmpty())
            {
                size += computeStringSize(20, imsi_);
            }
            if (!getMacBytes().isEmpty())
            {
                size += computeStringSize(21, mac_);
            }
            if (!getAndroidIdBytes().isEmpty())
            {
                size += computeStringSize(22, androidId_);
            }
            if (!getNetworkTypeBytes().isEmpty())
            {
                size += computeStringSize(23, networkType_);
            }
            if (!getIdfvBytes().isEmpty())
            {
                size += computeStringSize(24, idfv_);
            }
            if (!getUserSetDeviceIdBytes().isEmpty())
            {
                size += computeStringSize(25, userSetDeviceId_);
            }
            if (!getCachedUuidBytes().isEmpty())
            {
                size += computeStringSize(26, cachedUuid_);
            }
            if (!getCurrentVersionUuidBytes().isEmpty())
            {
                size += computeStringSize(27, currentVersionUuid_);
            }
            // Unknown fields count toward the size, so fields read from input that this class does
            // not declare are kept when the message is written back out.
            size += unknownFields.getSerializedSize();
            // Stored only after every field has been added. A second call returns this value
            // without recomputing it.
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal only when every declared field, the reserved map and the unknown
         * fields all match. Messages with the same declared fields but different unknown fields
         * are not equal.
         */
        @Override
        public final boolean equals(final Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof RequestPkg))
            {
                // An object of another type is passed to the superclass comparison instead of
                // returning false directly.
                return super.equals(obj);
            }
            RequestPkg other = (RequestPkg) obj;
            if (getPlatformId() != other.getPlatformId())
            {
                return false;
            }
            if (!getProdId().equals(other.getProdId()))
            {
                return false;
            }
            if (!getBundleId().equals(other.getBundleId()))
            {
                return false;
            }
            if (!getVersion().equals(other.getVersion()))
            {
                return false;
            }
            if (!getChannel().equals(other.getChannel()))
            {
                return false;
            }
            if (!getSdkVer().equals(other.getSdkVer()))
            {
                return false;
            }
            if (getCmd() != other.getCmd())
            {
                return false;
            }
            if (!getSBuffer().equals(other.getSBuffer()))
            {
                return false;
            }
            if (!getModel().equals(other.getModel()))
            {
                return false;
            }
            if (!getOsVer().equals(other.getOsVer()))
            {
                return false;
            }
            // The reserved maps are compared as whole maps, so the order in which entries were
            // added does not matter.
            if (!internalGetReserved().equals(other.internalGetReserved()))
            {
                return false;
            }
            if (!getSessionId().equals(other.getSessionId()))
            {
                return false;
            }
            if (getStrategylastUpdateTime() != other
                    .getStrategylastUpdateTime())
            {
                return false;
            }
            if (!getSdkId().equals(other.getSdkId()))
            {
                return false;
            }
            if (!getDeviceId().equals(other.getDeviceId()))
            {
                return false;
            }
            if (!getApn().equals(other.getApn()))
            {
                return false;
            }
            if (getUploadTime() != other.getUploadTime())
            {
                return false;
            }
            if (!getImei().equals(other.getImei()))
            {
                return false;
            }
            if (!getQimei().equals(other.getQimei()))
            {
                return false;
            }
            if (!getImsi().equals(other.getImsi()))
            {
                return false;
            }
            if (!getMac().equals(other.getMac()))
            {
                return false;
            }
            if (!getAndroidId().equals(other.getAndroidId()))
            {
                return false;
            }
            if (!getNetworkType().equals(other.getNetworkType()))
            {
                return false;
            }
            if (!getIdfv().equals(other.getIdfv()))
            {
                return false;
            }
            if (!getUserSetDeviceId().equals(other.getUserSetDeviceId()))
            {
                return false;
            }
            if (!getCachedUuid().equals(other.getCachedUuid()))
            {
                return false;
            }
            if (!getCurrentVersionUuid().equals(other.getCurrentVersionUuid()))
            {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields))
            {
                return false;
            }
            return true;
        }

        /**
         * The hash is cached in memoizedHashCode, where 0 means not yet computed. A hash that
         * really works out to 0 is recomputed on every call, which still returns the same value.
         */
        @Override
        public final int hashCode()
        {
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            // The hash starts at 779 plus the descriptor's hash. Each field then does hash =
            // 37*hash + number, followed by hash = 53*hash + value. For example, with hash h and
            // platformId 5, field 1 gives 53*(37*h + 1) + 5.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getPlatformId();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getProdId().hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getBundleId().hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getVersion().hashCode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getChannel().hashCode();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getSdkVer().hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getCmd();
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getSBuffer().hashCode();
            hash = (37 * hash) + 9;
            hash = (53 * hash) + getModel().hashCode();
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getOsVer().hashCode();
            // The reserved map is mixed in only when it is non-empty. Empty maps compare equal in
            // equals, so leaving them out keeps equal messages on equal hashes.
            if (!internalGetReserved().getMap().isEmpty())
            {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + internalGetReserved().hashCode();
            }
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getSessionId().hashCode();
            hash = (37 * hash) + 13;
            hash = (53 * hash) + Internal.hashLong(
                    getStrategylastUpdateTime());
            hash = (37 * hash) + 14;
            hash = (53 * hash) + getSdkId().hashCode();
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getDeviceId().hashCode();
            hash = (37 * hash) + 16;
            hash = (53 * hash) + getApn().hashCode();
            hash = (37 * hash) + 17;
            hash = (53 * hash) + Internal.hashLong(
                    getUploadTime());
            hash = (37 * hash) + 18;
            hash = (53 * hash) + getImei().hashCode();
            hash = (37 * hash) + 19;
            hash = (53 * hash) + getQimei().hashCode();
            hash = (37 * hash) + 20;
            hash = (53 * hash) + getImsi().hashCode();
            hash = (37 * hash) + 21;
            hash = (53 * hash) + getMac().hashCode();
            hash = (37 * hash) + 22;
            hash = (53 * hash) + getAndroidId().hashCode();
            hash = (37 * hash) + 23;
            hash = (53 * hash) + getNetworkType().hashCode();
            hash = (37 * hash) + 24;
            hash = (53 * hash) + getIdfv().hashCode();
            hash = (37 * hash) + 25;
            hash = (53 * hash) + getUserSetDeviceId().hashCode();
            hash = (37 * hash) + 26;
            hash = (53 * hash) + getCachedUuid().hashCode();
            hash = (37 * hash) + 27;
            hash = (53 * hash) + getCurrentVersionUuid().hashCode();
            // Unknown fields are mixed in last with factor 29, matching their part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * These byte-based overloads report bad input as InvalidProtocolBufferException. The stream-based overloads below
         * report it as IOException.
         */
        public static RequestPkg parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RequestPkg parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPkg parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RequestPkg parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPkg parseFrom(
                final byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static RequestPkg parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RequestPkg parseFrom(final InputStream input)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RequestPkg parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Reads one message preceded by its length, so several messages can be read one after
         * another from the same stream.
         */
        public static RequestPkg parseDelimitedFrom(final InputStream input)
                throws IOException
        {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RequestPkg parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static RequestPkg parseFrom(final CodedInputStream input)
                throws IOException
        {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RequestPkg parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the identity branch in toBuilder and returns a fresh,
         * empty Builder.
         */
        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Only the prototype's non-default values are copied, because mergeFrom skips zeros and
         * empty strings. A null prototype throws NullPointerException when mergeFrom reads it.
         */
        public static Builder newBuilder(final RequestPkg prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder()
        {
            // The default instance holds nothing to copy, so it gets a plain Builder without a
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent is handed to the Builder(parent) constructor, which passes it to the
         * superclass.
         */
        @Override
        protected final Builder newBuilderForType(
                final GeneratedMessageV3.BuilderParent parent)
        {
            Builder builder;
            builder = new Builder(parent);
            return builder;
        }

        public static RequestPkg getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Keeps every text field as either a String or a ByteString and converts between the two on
         * demand. Setters reject null, so the casts in the getters never meet null.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RequestPkgOrBuilder {
            private Object prodId_ = "";
            /**
             * Each Object field holds exactly one of String or ByteString. It starts as the empty
             * string, so a fresh builder's getters return "".
             */
            private Object bundleId_ = "";
            private Object version_ = "";
            private Object channel_ = "";
            private Object sdkVer_ = "";
            /**
             * Bytes field: it is never decoded, so it has no String form and gets no UTF-8 check
             * on set.
             */
            private ByteString sBuffer_ = ByteString.EMPTY;
            private Object model_ = "";
            private Object osVer_ = "";
            private int bitField0_;
            /**
             * Stays null until the first write. Reads before that go through an empty map built
             * from the entry defaults.
             */
            private MapField<String, String> reserved_;
            private int platformId_;
            /**
             * The numeric fields start at 0, and their clear methods reset them to 0 or 0L.
             */
            private int cmd_;
            private Object sessionId_ = "";
            private long strategylastUpdateTime_;
            private Object sdkId_ = "";
            private Object deviceId_ = "";
            private Object apn_ = "";
            private long uploadTime_;
            private Object imei_ = "";
            private Object qimei_ = "";
            private Object imsi_ = "";
      // String fields hold either a String or its byte form and are converted lazily.
      private Object mac_ = "";
            private Object androidId_ = "";
            private Object networkType_ = "";
            private Object idfv_ = "";
            private Object userSetDeviceId_ = "";
            private Object cachedUuid_ = "";
            private Object currentVersionUuid_ = "";

            public static final Descriptors.Descriptor getDescriptor()
            {
                return SightPkg.internal_static_SightPkg_RequestPkg_descriptor;
            }

            /**
             * Field 11 (reserved) is the only map field. Any other number throws a
             * RuntimeException that includes the number.
             */
            @Override
            protected final MapField internalGetMapField(
                    int number)
            {
                switch (number)
                {
                    case 11:
                    {
                        return internalGetReserved();
                    }
                    default:
                    {
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                    }
                }
            }

            @Override
            protected final MapField internalGetMutableMapField(
                    int number)
            {
                switch (number)
                {
                    case 11:
                    {
                        return internalGetMutableReserved();
                    }
                    default:
                    {
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                    }
                }
            }

            /**
             * Binds the shared accessor table to RequestPkg and this Builder class before it is
             * returned.
             */
            @Override
            protected final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable()
            {
                return SightPkg.internal_static_SightPkg_RequestPkg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(RequestPkg.class,
                                Builder.class);
            }

            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (RequestPkg.alwaysUseFieldBuilders) {}
            }

            /**
             * Resets every field to its initialiser value. The reserved map is reset through its
             * mutable accessor instead of by reassigning the field. Returns this so calls can be
             * chained.
             */
            @Override
            public final Builder clear()
            {
                super.clear();
                platformId_ = 0;
                prodId_ = "";
                bundleId_ = "";
                version_ = "";
                channel_ = "";
                sdkVer_ = "";
                cmd_ = 0;
                sBuffer_ = ByteString.EMPTY;
                model_ = "";
                osVer_ = "";
                internalGetMutableReserved().clear();
                sessionId_ = "";
                strategylastUpdateTime_ = 0L;
                sdkId_ = "";
                deviceId_ = "";
                apn_ = "";
                uploadTime_ = 0L;
                imei_ = "";
                qimei_ = "";
                imsi_ = "";
                mac_ = "";
                androidId_ = "";
                networkType_ = "";
                idfv_ = "";
                userSetDeviceId_ = "";
                cachedUuid_ = "";
                currentVersionUuid_ = "";
                return this;
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType()
            {
                return SightPkg.internal_static_SightPkg_RequestPkg_descriptor;
            }

            @Override
            public final RequestPkg getDefaultInstanceForType()
            {
                return RequestPkg.getDefaultInstance();
            }

            /**
             * buildPartial runs first. Its result is rejected with
             * newUninitializedMessageException only when that result reports it is not
             * initialised.
             */
            @Override
            public final RequestPkg build()
            {
                RequestPkg result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves every field into a new message, then calls onBuilt after the last assignment.
             */
            @Override
            public final RequestPkg buildPartial()
            {
                RequestPkg result =
                        new RequestPkg(this);
                result.platformId_ = platformId_;
                result.prodId_ = prodId_;
                result.bundleId_ = bundleId_;
                result.version_ = version_;
                result.channel_ = channel_;
                result.sdkVer_ = sdkVer_;
                result.cmd_ = cmd_;
                result.sBuffer_ = sBuffer_;
                result.model_ = model_;
                result.osVer_ = osVer_;
                // The message takes whatever internalGetReserved returns, and makeImmutable() is called on it
                // before the message is returned.
                result.reserved_ = internalGetReserved();
                result.reserved_.makeImmutable();
                result.sessionId_ = sessionId_;
                result.strategylastUpdateTime_ = strategylastUpdateTime_;
                result.sdkId_ = sdkId_;
                result.deviceId_ = deviceId_;
                result.apn_ = apn_;
                result.uploadTime_ = uploadTime_;
                result.imei_ = imei_;
                result.qimei_ = qimei_;
                result.imsi_ = imsi_;
                result.mac_ = mac_;
                result.androidId_ = androidId_;
                result.networkType_ = networkType_;
                result.idfv_ = idfv_;
                result.userSetDeviceId_ = userSetDeviceId_;
                result.cachedUuid_ = cachedUuid_;
                result.currentVersionUuid_ = currentVersionUuid_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone()
            {
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value)
            {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    final Descriptors.FieldDescriptor field)
            {
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof)
            {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index,
                    final Object value)
            {
                return (Builder) super.setRepeatedField(field, index,
                        value);
            }

            @Override
            public final Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value)
            {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * A RequestPkg goes through the typed merge below. Any other message type goes through
             * the superclass's generic merge.
             */
            @Override
            public final Builder mergeFrom(final Message other)
            {
                if (other instanceof RequestPkg)
                {
                    return mergeFrom((RequestPkg) other);
                } else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance returns at once, by identity. For every other field, a
             * value from other replaces this builder's value only when it is non-default. An empty
             * string or 0 in other therefore never clears a value that is already set.
             */
            public final Builder mergeFrom(
                    final RequestPkg other)
            {
                if (other == RequestPkg.getDefaultInstance())
                {
                    return this;
                }
                if (other.getPlatformId() != 0)
                {
                    setPlatformId(other.getPlatformId());
                }
                if (!other.getProdId().isEmpty())
                {
                    // The raw field object is copied rather than the getter's String, so other's
                    // stored form is kept as it is.
                    prodId_ = other.prodId_;
                    onChanged();
                }
                if (!other.getBundleId().isEmpty())
                {
                    bundleId_ = other.bundleId_;
                    onChanged();
                }
                if (!other.getVersion().isEmpty())
                {
                    version_ = other.version_;
                    onChanged();
                }
                if (!other.getChannel().isEmpty())
                {
                    channel_ = other.channel_;
                    onChanged();
                }
                if (!other.getSdkVer().isEmpty())
                {
                    sdkVer_ = other.sdkVer_;
                    onChanged();
                }
                if (other.getCmd() != 0)
                {
                    setCmd(other.getCmd());
                }
                // Compared by identity with ByteString.EMPTY, not by content. Any other instance is copied,
                // even one with the same content.
                if (other.getSBuffer() != ByteString.EMPTY)
                {
                    setSBuffer(other.getSBuffer());
                }
                if (!other.getModel().isEmpty())
                {
                    model_ = other.model_;
                    onChanged();
                }
                if (!other.getOsVer().isEmpty())
                {
                    osVer_ = other.osVer_;
                    onChanged();
                }
                // The reserved entries of other are merged into this builder's mutable map, not
                // assigned over it.
                internalGetMutableReserved()
                        .mergeFrom(other.internalGetReserved());
                if (!other.getSessionId().isEmpty())
                {
                    sessionId_ = other.sessionId_;
                    onChanged();
                }
                if (other.getStrategylastUpdateTime() != 0)
                {
                    setStrategylastUpdateTime(
                            other.getStrategylastUpdateTime());
                }
                if (!other.getSdkId().isEmpty())
                {
                    sdkId_ = other.sdkId_;
                    onChanged();
                }
                if (!other.getDeviceId().isEmpty())
                {
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (!other.getApn().isEmpty())
                {
                    apn_ = other.apn_;
                    onChanged();
                }
                if (other.getUploadTime() != 0)
                {
                    setUploadTime(other.getUploadTime());
                }
                if (!other.getImei().isEmpty())
                {
                    imei_ = other.imei_;
                    onChanged();
                }
                if (!other.getQimei().isEmpty())
                {
                    qimei_ = other.qimei_;
                    onChanged();
                }
                if (!other.getImsi().isEmpty())
                {
                    imsi_ = other.imsi_;
                    onChanged();
                }
                if (!other.getMac().isEmpty())
                {
                    mac_ = other.mac_;
                    onChanged();
                }
                if (!other.getAndroidId().isEmpty())
                {
                    androidId_ = other.androidId_;
                    onChanged();
                }
                if (!other.getNetworkType().isEmpty())
                {
                    networkType_ = other.networkType_;
                    onChanged();
                }
                if (!other.getIdfv().isEmpty())
                {
                    idfv_ = other.idfv_;
                    onChanged();
                }
                if (!other.getUserSetDeviceId().isEmpty())
                {
                    userSetDeviceId_ = other.userSetDeviceId_;
                    onChanged();
                }
                if (!other.getCachedUuid().isEmpty())
                {
                    cachedUuid_ = other.cachedUuid_;
                    onChanged();
                }
                if (!other.getCurrentVersionUuid().isEmpty())
                {
                    currentVersionUuid_ = other.currentVersionUuid_;
                    onChanged();
                }
                // Unknown fields are merged and onChanged runs once more, even when no declared
                // field changed.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No field is required, so the Builder always reports itself initialised.
             */
            @Override
            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Parses a whole RequestPkg from input and merges it into this builder. On a parse
             * error, the finally block still merges the partly read message before the error is
             * rethrown, so the builder keeps every field read up to the failure.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RequestPkg parsedMessage = null;
                try {
                    parsedMessage = (RequestPkg) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The portion decoded before the error, if any. This is the object the finally
                    // block merges.
                    parsedMessage = (RequestPkg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // This is null when the parser threw something other than InvalidProtocolBufferException,
                    // or when no partial message came back. In that case nothing is merged and the
                    // builder is unchanged.
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final int getPlatformId() {
                return platformId_;
            }

            public final Builder setPlatformId(int value) {
                platformId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearPlatformId() {
                platformId_ = 0;
                onChanged();
                return this;
            }

            /**
             * If the field holds bytes, they are decoded as UTF-8 once and the String is stored
             * back, so later calls skip the decode. Every text getter below follows the same
             * pattern.
             */
            @Override
            public final String getProdId() {
                Object ref = prodId_;
                if (!(ref instanceof String)) {
                    prodId_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) prodId_;
            }

            /**
             * Inverse of getProdId: a held String is encoded once and the ByteString is kept. The
             * field switches form according to whichever getter ran last, but its value stays the
             * same.
             */
            @Override
            public final ByteString getProdIdBytes() {
                Object ref = prodId_;
                if (ref instanceof String) {
                    prodId_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) prodId_;
            }

            /**
             * Null is rejected before the field is touched, which keeps the non-null rule that the
             * getters' casts depend on.
             */
            public final Builder setProdId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                prodId_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value rather than a literal, so a cleared field
             * reads the same as one never set.
             */
            public final Builder clearProdId() {
                prodId_ = RequestPkg.getDefaultInstance().getProdId();
                onChanged();
                return this;
            }

            /**
             * The UTF-8 check runs before assignment, so if it throws, the field keeps its old
             * value. A blob that passes decodes back to the same text in getProdId.
             */
            public final Builder setProdIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                prodId_ = value;
                onChanged();
                return this;
            }

            /**
             * bundleId follows the same caching, null and UTF-8 rules as prodId. The text fields
             * below repeat them.
             */
            @Override
            public final String getBundleId() {
                Object ref = bundleId_;
                if (!(ref instanceof String)) {
                    bundleId_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) bundleId_;
            }

            @Override
            public final ByteString getBundleIdBytes() {
                Object ref = bundleId_;
                if (ref instanceof String) {
                    bundleId_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) bundleId_;
            }

            public final Builder setBundleId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bundleId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearBundleId() {
                bundleId_ = RequestPkg.getDefaultInstance().getBundleId();
                onChanged();
                return this;
            }

            public final Builder setBundleIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                bundleId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getVersion() {
                Object ref = version_;
                if (!(ref instanceof String)) {
                    version_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) version_;
            }

            @Override
            public final ByteString getVersionBytes() {
                Object ref = version_;
                if (ref instanceof String) {
                    version_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) version_;
            }

            public final Builder setVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                version_ = value;
                onChanged();
                return this;
            }

            public final Builder clearVersion() {
                version_ = RequestPkg.getDefaultInstance().getVersion();
                onChanged();
                return this;
            }

            public final Builder setVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                version_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getChannel() {
                Object ref = channel_;
                if (!(ref instanceof String)) {
                    channel_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) channel_;
            }

            @Override
            public final ByteString getChannelBytes() {
                Object ref = channel_;
                if (ref instanceof String) {
                    channel_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) channel_;
            }

            public final Builder setChannel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                channel_ = value;
                onChanged();
                return this;
            }

            public final Builder clearChannel() {
                channel_ = RequestPkg.getDefaultInstance().getChannel();
                onChanged();
                return this;
            }

            public final Builder setChannelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                channel_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getSdkVer() {
                Object ref = sdkVer_;
                if (!(ref instanceof String)) {
                    sdkVer_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) sdkVer_;
            }

            @Override
            public final ByteString getSdkVerBytes() {
                Object ref = sdkVer_;
                if (ref instanceof String) {
                    sdkVer_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) sdkVer_;
            }

            public final Builder setSdkVer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sdkVer_ = value;
                onChanged();
                return this;
            }

            public final Builder clearSdkVer() {
                sdkVer_ = RequestPkg.getDefaultInstance().getSdkVer();
                onChanged();
                return this;
            }

            public final Builder setSdkVerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                sdkVer_ = value;
                onChanged();
                return this;
            }

            @Override
            public final int getCmd() {
                return cmd_;
            }

            public final Builder setCmd(int value) {
                cmd_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCmd() {
                cmd_ = 0;
                onChanged();
                return this;
            }

            /**
             * Returned as stored; there is no cached String form to maintain.
             */
            @Override
            public final ByteString getSBuffer() {
                return sBuffer_;
            }

            /**
             * Stored as given with no encoding check. Only null is refused.
             */
            public final Builder setSBuffer(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sBuffer_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's blob, not to a freshly built empty one.
             */
            public final Builder clearSBuffer() {
                sBuffer_ = RequestPkg.getDefaultInstance().getSBuffer();
                onChanged();
                return this;
            }

            @Override
            public final String getModel() {
                Object ref = model_;
                if (!(ref instanceof String)) {
                    model_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) model_;
            }

            @Override
            public final ByteString getModelBytes() {
                Object ref = model_;
                if (ref instanceof String) {
                    model_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) model_;
            }

            public final Builder setModel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                model_ = value;
                onChanged();
                return this;
            }

            public final Builder clearModel() {
                model_ = RequestPkg.getDefaultInstance().getModel();
                onChanged();
                return this;
            }

            public final Builder setModelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                model_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getOsVer() {
                Object ref = osVer_;
                if (!(ref instanceof String)) {
                    osVer_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) osVer_;
            }

            @Override
            public final ByteString getOsVerBytes() {
                Object ref = osVer_;
                if (ref instanceof String) {
                    osVer_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) osVer_;
            }

            public final Builder setOsVer(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                osVer_ = value;
                onChanged();
                return this;
            }

            public final Builder clearOsVer() {
                osVer_ = RequestPkg.getDefaultInstance().getOsVer();
                onChanged();
                return this;
            }

            public final Builder setOsVerBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                osVer_ = value;
                onChanged();
                return this;
            }

            /**
             * Read path: it never assigns reserved_. A map the builder never wrote therefore stays
             * null, and each read gets an empty map built from the entry defaults.
             */
            private MapField<String, String> internalGetReserved() {
                if (reserved_ == null) {
                    return MapField.emptyMapField(
                            ReservedEntryHolder.reservedEntry);
                }
                return reserved_;
            }

            /**
             * Write path: onChanged is called up front, even if the caller's change turns out to
             * be a no-op, such as removing an absent key.
             */
            private MapField<String, String> internalGetMutableReserved() {
                onChanged();
                // The first write allocates the builder's own map from the same entry defaults the
                // read path uses.
                if (reserved_ == null) {
                    reserved_ = MapField.newMapField(
                            ReservedEntryHolder.reservedEntry);
                }
                // A map that isn't mutable is replaced by a mutable copy. Writes land in the copy,
                // and the earlier instance is left as it was.
                if (!reserved_.isMutable()) {
                    reserved_ = reserved_.copy();
                }
                return reserved_;
            }

            /**
             * Counts entries in the read view, so this is 0 while reserved_ is null.
             */
            @Override
            public final int getReservedCount() {
                return internalGetReserved().getMap().size();
            }

            /**
             * A null key is rejected with an exception instead of being answered with false.
             */
            @Override
            public final boolean containsReserved(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetReserved().getMap().containsKey(key);
            }

            /**
             * Deprecated alias that returns exactly what getReservedMap returns.
             */
            @Override
            @Deprecated
            public final Map<String, String> getReserved() {
                return getReservedMap();
            }

            @Override
            public final Map<String, String> getReservedMap() {
                return internalGetReserved().getMap();
            }

            /**
             * Tests containsKey instead of checking get for null, so defaultValue is returned only
             * for keys that are absent.
             */
            @Override
            public final String getReservedOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetReserved().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * A missing key throws IllegalArgumentException with no message. Use
             * getReservedOrDefault where absence is expected.
             */
            @Override
            public final String getReservedOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetReserved().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Goes through the write path, so it allocates the map and marks the builder changed
             * even when the map is already empty.
             */
            public final Builder clearReserved() {
                internalGetMutableReserved().getMutableMap().clear();
                return this;
            }

            /**
             * Removing a key that isn't there leaves the map as it was, but the builder is still
             * marked changed.
             */
            public final Builder removeReserved(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableReserved().getMutableMap().remove(key);
                return this;
            }

            /**
             * Returns the live map. Later writes through it change the builder, but onChanged
             * fires only once, at this call.
             */
            @Deprecated
            public final Map<String, String> getMutableReserved() {
                return internalGetMutableReserved().getMutableMap();
            }

            /**
             * Key and value are both checked before the map is fetched. A rejected put therefore
             * neither touches the map nor marks the builder changed.
             */
            public final Builder putReserved(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }

                internalGetMutableReserved().getMutableMap().put(key, value);
                return this;
            }

            /**
             * Keys already present are overwritten with the argument's values. Keys not in the
             * argument are kept.
             */
            public final Builder putAllReserved(Map<String, String> values) {
                internalGetMutableReserved().getMutableMap().putAll(values);
                return this;
            }

            @Override
            public final String getSessionId() {
                Object ref = sessionId_;
                if (!(ref instanceof String)) {
                    sessionId_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) sessionId_;
            }

            @Override
            public final ByteString getSessionIdBytes() {
                Object ref = sessionId_;
                if (ref instanceof String) {
                    sessionId_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) sessionId_;
            }

            public final Builder setSessionId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sessionId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearSessionId() {
                sessionId_ = RequestPkg.getDefaultInstance().getSessionId();
                onChanged();
                return this;
            }

            public final Builder setSessionIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                sessionId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final long getStrategylastUpdateTime() {
                return strategylastUpdateTime_;
            }

            public final Builder setStrategylastUpdateTime(long value) {
                strategylastUpdateTime_ = value;
                onChanged();
                return this;
            }

            public final Builder clearStrategylastUpdateTime() {
                strategylastUpdateTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getSdkId() {
                Object ref = sdkId_;
                if (!(ref instanceof String)) {
                    sdkId_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) sdkId_;
            }

            @Override
            public final ByteString getSdkIdBytes() {
                Object ref = sdkId_;
                if (ref instanceof String) {
                    sdkId_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) sdkId_;
            }

            public final Builder setSdkId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sdkId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearSdkId() {
                sdkId_ = RequestPkg.getDefaultInstance().getSdkId();
                onChanged();
                return this;
            }

            public final Builder setSdkIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                sdkId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getDeviceId() {
                Object ref = deviceId_;
                if (!(ref instanceof String)) {
                    deviceId_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) deviceId_;
            }

            @Override
            public final ByteString getDeviceIdBytes() {
                Object ref = deviceId_;
                if (ref instanceof String) {
                    deviceId_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) deviceId_;
            }

            public final Builder setDeviceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceId_ = value;
                onChanged();
                return this;
            }

            public final Builder clearDeviceId() {
                deviceId_ = RequestPkg.getDefaultInstance().getDeviceId();
                onChanged();
                return this;
            }

            public final Builder setDeviceIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                deviceId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getApn() {
                Object ref = apn_;
                if (!(ref instanceof String)) {
                    apn_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) apn_;
            }

            @Override
            public final ByteString getApnBytes() {
                Object ref = apn_;
                if (ref instanceof String) {
                    apn_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) apn_;
            }

            public final Builder setApn(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                apn_ = value;
                onChanged();
                return this;
            }

            public final Builder clearApn() {
                apn_ = RequestPkg.getDefaultInstance().getApn();
                onChanged();
                return this;
            }

            public final Builder setApnBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                apn_ = value;
                onChanged();
                return this;
            }

            @Override
            public final long getUploadTime() {
                return uploadTime_;
            }

            public final Builder setUploadTime(long value) {
                uploadTime_ = value;
                onChanged();
                return this;
            }

            public final Builder clearUploadTime() {
                uploadTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getImei() {
                Object ref = imei_;
                if (!(ref instanceof String)) {
                    imei_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) imei_;
            }

            @Override
            public final ByteString getImeiBytes() {
                Object ref = imei_;
                if (ref instanceof String) {
                    imei_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) imei_;
            }

            public final Builder setImei(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                imei_ = value;
                onChanged();
                return this;
            }

            public final Builder clearImei() {
                imei_ = RequestPkg.getDefaultInstance().getImei();
                onChanged();
                return this;
            }

            public final Builder setImeiBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                imei_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getQimei() {
                Object ref = qimei_;
                if (!(ref instanceof String)) {
                    qimei_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) qimei_;
            }

            @Override
            public final ByteString getQimeiBytes() {
                Object ref = qimei_;
                if (ref instanceof String) {
                    qimei_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) qimei_;
            }

            public final Builder setQimei(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                qimei_ = value;
                onChanged();
                return this;
            }

            public final Builder clearQimei() {
                qimei_ = RequestPkg.getDefaultInstance().getQimei();
                onChanged();
                return this;
            }

            public final Builder setQimeiBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                qimei_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getImsi() {
                Object ref = imsi_;
                if (!(ref instanceof String)) {
                    imsi_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) imsi_;
            }

            @Override
            public final ByteString getImsiBytes() {
                Object ref = imsi_;
                if (ref instanceof String) {
                    imsi_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) imsi_;
            }

            public final Builder setImsi(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                imsi_ = value;
                onChanged();
                return this;
            }

            public final Builder clearImsi() {
                imsi_ = RequestPkg.getDefaultInstance().getImsi();
                onChanged();
                return this;
            }

            public final Builder setImsiBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RequestPkg.checkByteStringIsUtf8(value);
                imsi_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getMac() {
                Object ref = mac_;
                if (!(ref instanceof String)) {
                    mac_ = ((ByteString) ref).toStringUtf8();
                }
                return (String) mac_;
            }

            @Override
            public final ByteString getMacBytes() {
                Object ref = mac_;
                if (ref instanceof String) {
                    mac_ = ByteString.copyFromUtf8((String) ref);
                }
                return (ByteString) mac_;
            }

            public final Builder setMac(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                mac_ = value;
                onChanged();
                return this;
            }

            public final Builder clearMac() {
                mac_ = RequestPkg.getDefaultInstance().getMac();
                onChanged();
                return this;
            }

      /**
       * Null is rejected and the bytes must pass the UTF-8 check before they are stored. The byte
       * form is decoded only when a String is asked for.
       */
      public final Builder setMacBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        mac_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getAndroidId() {
        Object ref = androidId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          androidId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getAndroidIdBytes() {
        Object ref = androidId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          androidId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected. The String is stored as given and encoded only when the byte form is
       * requested.
       */
      public final Builder setAndroidId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        androidId_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value instead of a literal, so a cleared field always
       * equals the default.
       */
      public final Builder clearAndroidId() {

        androidId_ = RequestPkg.getDefaultInstance().getAndroidId();
        onChanged();
        return this;
      }

      /**
       * Same checks as setMacBytes: non-null and valid UTF-8 before storing.
       */
      public final Builder setAndroidIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        androidId_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getNetworkType() {
        Object ref = networkType_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          networkType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getNetworkTypeBytes() {
        Object ref = networkType_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          networkType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public final Builder setNetworkType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        networkType_ = value;
        onChanged();
        return this;
      }

      public final Builder clearNetworkType() {

        networkType_ = RequestPkg.getDefaultInstance().getNetworkType();
        onChanged();
        return this;
      }

      public final Builder setNetworkTypeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        networkType_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getIdfv() {
        Object ref = idfv_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          idfv_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getIdfvBytes() {
        Object ref = idfv_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          idfv_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public final Builder setIdfv(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        idfv_ = value;
        onChanged();
        return this;
      }

      public final Builder clearIdfv() {

        idfv_ = RequestPkg.getDefaultInstance().getIdfv();
        onChanged();
        return this;
      }

      public final Builder setIdfvBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        idfv_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getUserSetDeviceId() {
        Object ref = userSetDeviceId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userSetDeviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getUserSetDeviceIdBytes() {
        Object ref = userSetDeviceId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          userSetDeviceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public final Builder setUserSetDeviceId(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        userSetDeviceId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearUserSetDeviceId() {

        userSetDeviceId_ = RequestPkg.getDefaultInstance().getUserSetDeviceId();
        onChanged();
        return this;
      }

      public final Builder setUserSetDeviceIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        userSetDeviceId_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getCachedUuid() {
        Object ref = cachedUuid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          cachedUuid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getCachedUuidBytes() {
        Object ref = cachedUuid_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          cachedUuid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public final Builder setCachedUuid(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        cachedUuid_ = value;
        onChanged();
        return this;
      }

      public final Builder clearCachedUuid() {

        cachedUuid_ = RequestPkg.getDefaultInstance().getCachedUuid();
        onChanged();
        return this;
      }

      public final Builder setCachedUuidBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        cachedUuid_ = value;
        onChanged();
        return this;
      }

      @Override
      public final String getCurrentVersionUuid() {
        Object ref = currentVersionUuid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          currentVersionUuid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getCurrentVersionUuidBytes() {
        Object ref = currentVersionUuid_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          currentVersionUuid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public final Builder setCurrentVersionUuid(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        currentVersionUuid_ = value;
        onChanged();
        return this;
      }

      public final Builder clearCurrentVersionUuid() {

        currentVersionUuid_ = RequestPkg.getDefaultInstance().getCurrentVersionUuid();
        onChanged();
        return this;
      }

      public final Builder setCurrentVersionUuidBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        RequestPkg.checkByteStringIsUtf8(value);

        currentVersionUuid_ = value;
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
        }

        @Override
        public final RequestPkg getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RequestPkg> parser()
        {
            return PARSER;
        }

        @Override
        public final Parser<RequestPkg> getParserForType()
        {
            return PARSER;
        }

}

    /**
     * Read-only view shared by UniPacket and UniPacket.Builder. Reads through it on a builder
     * reflect unbuilt edits.
     */
    public interface UniPacketOrBuilder extends
            MessageOrBuilder {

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
        ByteString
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
        ByteString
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
        ByteString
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

  /**
   * <pre>
   * uni packet
   * </pre>
   *
   * Protobuf type {@code SightPkg.UniPacket}
   */
  public static final class UniPacket extends
      GeneratedMessageV3 implements
      UniPacketOrBuilder {
  private static final long serialVersionUID = 0L;
    private UniPacket(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Strings start as "" so the getters never meet null. Ints stay 0 and messages stay null,
     * which the has-methods read as unset.
     */
    private UniPacket() {
      encodeName_ = "";
      sServantName_ = "";
      sFuncName_ = "";
    }

    @Override
    protected final Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new UniPacket();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
  /**
   * Parsing constructor behind PARSER. It reads fields until a 0 tag or an unknown field stops it,
   * and keeps the last value of repeated scalar fields.
   */
  private UniPacket(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Each tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is field
          // 2 length-delimited, 24 is field 3 as a varint, and 58 is field 7 length-delimited. A
          // known field arriving with a different wire type yields another tag and falls to the
          // default branch.
          switch (tag) {
            // A tag of 0 ends the loop; no valid field has number 0.
            case 0:
              done = true;
              break;
            case 8: {

              iVersion_ = input.readUInt32();
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              encodeName_ = s;
              break;
            }
            case 24: {

              iRequestId_ = input.readUInt32();
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              sServantName_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              sFuncName_ = s;
              break;
            }
            // When field 6 appears more than once, the new value is merged into the earlier one
            // rather than replacing it, as the wire format requires for message fields.
            case 50: {
              RequestPkg.Builder subBuilder = null;
              if (request_ != null) {
                subBuilder = request_.toBuilder();
              }
              request_ = input.readMessage(RequestPkg.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(request_);
                request_ = subBuilder.buildPartial();
              }

              break;
            }
            // Same merge rule as field 6: a repeated field 7 is merged into the response already
            // read.
            case 58: {
              ResponsePkg.Builder subBuilder = null;
              if (response_ != null) {
                subBuilder = response_.toBuilder();
              }
              response_ = input.readMessage(ResponsePkg.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(response_);
                response_ = subBuilder.buildPartial();
              }

              break;
            }
            // Unrecognised tags go to parseUnknownField so they are kept and written back out by
            // writeTo. When it returns false, parsing stops.
            default: {
              if (!parseUnknownField(
                  input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * One descriptor shared by every UniPacket instance.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SightPkg.internal_static_SightPkg_UniPacket_descriptor;
    }

    @Override
    protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SightPkg.internal_static_SightPkg_UniPacket_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UniPacket.class, Builder.class);
    }

  /**
   * Field numbers match the tags in the parsing constructor: field 1 as a varint is (1 << 3) | 0 =
   * 8.
   */
  public static final int IVERSION_FIELD_NUMBER = 1;

        private int iVersion_;
    /**
     * <pre>
     * uni版本号
     * </pre>
     */
    @Override
    public final int getIVersion() {
      return iVersion_;
    }

  public static final int ENCODENAME_FIELD_NUMBER = 2;
        /**
         * The string fields are volatile because reads can swap the cached String/ByteString form
         * after construction, and other threads must see a fully formed reference.
         */
        private volatile Object encodeName_;
    /**
     * <pre>
     * 参数编码解码类型
     * </pre>
     */
    @Override
    public final String getEncodeName() {
      // Decodes the byte form once and stores the String back, so later calls return it without
      // decoding.
      Object ref = encodeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        encodeName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 参数编码解码类型
     * </pre>
     */
    @Override
    public final ByteString
        getEncodeNameBytes() {
      // Encodes the String once and stores the bytes back, so the field holds whichever form was
      // last requested.
      Object ref = encodeName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        encodeName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

  public static final int IREQUESTID_FIELD_NUMBER = 3;
        private int iRequestId_;
    /**
     * <pre>
     * 请求id
     * </pre>
     */
    @Override
    public final int getIRequestId() {
      return iRequestId_;
    }

  public static final int SSERVANTNAME_FIELD_NUMBER = 4;
        private volatile Object sServantName_;
    /**
     * <pre>
     * servant对象名称
     * </pre>
     */
    @Override
    public final String getSServantName() {
      Object ref = sServantName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sServantName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * servant对象名称
     * </pre>
     */
    @Override
    public final ByteString
        getSServantNameBytes() {
      Object ref = sServantName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sServantName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

  public static final int SFUNCNAME_FIELD_NUMBER = 5;
        private volatile Object sFuncName_;
    /**
     * <pre>
     * 接口名
     * </pre>
     */
    @Override
    public final String getSFuncName() {
      Object ref = sFuncName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        sFuncName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 接口名
     * </pre>
     */
    @Override
    public final ByteString
        getSFuncNameBytes() {
      Object ref = sFuncName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        sFuncName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

  /**
   * Field 6 is length-delimited: (6 << 3) | 2 = 50, the tag read in the parsing constructor.
   */
  public static final int REQUEST_FIELD_NUMBER = 6;
        private RequestPkg request_;
    /**
     * <pre>
     * 请求参数
     * </pre>
     */
    @Override
    public final boolean hasRequest() {
      return request_ != null;
    }
    /**
     * <pre>
     * 请求参数
     * </pre>
     */
    @Override
    public final RequestPkg getRequest() {
      // Never returns null: when field 6 is unset the default instance comes back, so use
      // hasRequest to tell the two cases apart.
      return request_ == null ? RequestPkg.getDefaultInstance() : request_;
    }
    /**
     * <pre>
     * 请求参数
     * </pre>
     */
    @Override
    public final RequestPkgOrBuilder getRequestOrBuilder() {
      return getRequest();
    }

  /**
   * Field 7 is length-delimited: (7 << 3) | 2 = 58, the tag read in the parsing constructor.
   */
  public static final int RESPONSE_FIELD_NUMBER = 7;
        private ResponsePkg response_;
    /**
     * <pre>
     * 返回参数
     * </pre>
     */
    @Override
    public final boolean hasResponse() {
      return response_ != null;
    }
    /**
     * <pre>
     * 返回参数
     * </pre>
     */
    @Override
    public final ResponsePkg getResponse() {
      // Never returns null: when field 7 is unset the default instance comes back, so use
      // hasResponse to tell the two cases apart.
      return response_ == null ? ResponsePkg.getDefaultInstance() : response_;
    }
    /**
     * <pre>
     * 返回参数
     * </pre>
     */
    @Override
    public final ResponsePkgOrBuilder getResponseOrBuilder() {
      return getResponse();
    }

    /**
     * -1 means not yet checked, 1 true, 0 false. This type has no required fields, so the check
     * always settles on true.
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
    public final void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Ints equal to 0 are not written, strings are guarded by a check on their byte form, and
      // messages are written only when set. Fields go out in ascending number, with unknown fields
      // last.
      if (iVersion_ != 0) {
        output.writeUInt32(1, iVersion_);
      }
      // getEncodeNameBytes replaces encodeName_ with its byte form as a side effect, so the field
      // is in byte form when writeString receives it.
      if (!getEncodeNameBytes().isEmpty()) {
         writeString(output, 2, encodeName_);
      }
      if (iRequestId_ != 0) {
        output.writeUInt32(3, iRequestId_);
      }
      if (!getSServantNameBytes().isEmpty()) {
         writeString(output, 4, sServantName_);
      }
      if (!getSFuncNameBytes().isEmpty()) {
         writeString(output, 5, sFuncName_);
      }
      if (request_ != null) {
        output.writeMessage(6, getRequest());
      }
      if (response_ != null) {
        output.writeMessage(7, getResponse());
      }
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. Every condition here
     * has to match writeTo exactly, or the reported size will differ from the bytes actually
     * written.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (iVersion_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, iVersion_);
      }
      if (!getEncodeNameBytes().isEmpty()) {
        size += computeStringSize(2, encodeName_);
      }
      if (iRequestId_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, iRequestId_);
      }
      if (!getSServantNameBytes().isEmpty()) {
        size += computeStringSize(4, sServantName_);
      }
      if (!getSFuncNameBytes().isEmpty()) {
        size += computeStringSize(5, sFuncName_);
      }
      if (request_ != null) {
        size += CodedOutputStream
          .computeMessageSize(6, getRequest());
      }
      if (response_ != null) {
        size += CodedOutputStream
          .computeMessageSize(7, getResponse());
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
      // Objects that are not a UniPacket are handed to the base class comparison.
      if (!(obj instanceof UniPacket)) {
        return super.equals(obj);
      }
      UniPacket other = (UniPacket) obj;

      if (getIVersion()
          != other.getIVersion()) return false;
      if (!getEncodeName()
          .equals(other.getEncodeName())) return false;
      if (getIRequestId()
          != other.getIRequestId()) return false;
      if (!getSServantName()
          .equals(other.getSServantName())) return false;
      if (!getSFuncName()
          .equals(other.getSFuncName())) return false;
      // Presence is compared before content, so an unset request and one explicitly set to the
      // default instance are not equal.
      if (hasRequest() != other.hasRequest()) return false;
      if (hasRequest()) {
        if (!getRequest()
            .equals(other.getRequest())) return false;
      }
      if (hasResponse() != other.hasResponse()) return false;
      if (hasResponse()) {
        if (!getResponse()
            .equals(other.getResponse())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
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
         * Shared parser for all parseFrom variants and for Builder.mergeFrom. It builds the
         * packet through the stream constructor.
         */
        private static final Parser<UniPacket>
                PARSER = new AbstractParser<UniPacket>() {
            @Override
            public final UniPacket
            parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Returns the packet without an initialization check. Callers that need a complete
                // message check it themselves.
                return new UniPacket(input, extensionRegistry);
            }
        };
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UniPacketOrBuilder {
            /**
             * The builder and the message share one descriptor, so reflection on either resolves
             * to the same fields.
             */
            public final static Descriptors.Descriptor getDescriptor() {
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
            public final Builder clear() {
                super.clear();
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
            public final Descriptors.Descriptor getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_UniPacket_descriptor;
            }

            @Override
            public final UniPacket getDefaultInstanceForType() {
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

            @Override
            public final Builder mergeFrom(Message other) {
                // Only a UniPacket takes the typed fast path. Any other message type falls back to
                // the descriptor-driven merge in the base class.
                if (other instanceof UniPacket) {
                    return mergeFrom((UniPacket) other);
                } else {
                    super.mergeFrom(other);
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
                    // Copies the raw field, which is either a String or a ByteString, so no UTF-8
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
                mergeUnknownFields(other.unknownFields);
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
             * this builder before the exception propagates. After a InvalidProtocolBufferException the
             * builder therefore holds a mix of old and newly parsed values.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UniPacket parsedMessage = null;
                try {
                    parsedMessage = (UniPacket) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message may be null if the parser failed before building
                    // anything; the null check in finally covers that case.
                    parsedMessage = (UniPacket) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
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
                // encodeName_ holds either a String or a ByteString. The first String read decodes
                // UTF-8 once and caches the String, so later reads return the same object.
                Object ref = encodeName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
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
            public final ByteString
            getEncodeNameBytes() {
                // The reverse of getEncodeName: it encodes the String once and caches the
                // ByteString. Alternating the two getters therefore flips the stored type back and
                // forth.
                Object ref = encodeName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    encodeName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                // Same lazy String/ByteString caching as getEncodeName.
                Object ref = sServantName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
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
            public final ByteString
            getSServantNameBytes() {
                Object ref = sServantName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sServantName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                // Same lazy String/ByteString caching as getEncodeName.
                Object ref = sFuncName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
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
            public final ByteString
            getSFuncNameBytes() {
                Object ref = sFuncName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sFuncName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
            private SingleFieldBuilderV3<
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
                    requestBuilder_.mergeFrom(value);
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
            private SingleFieldBuilderV3<
                    RequestPkg, RequestPkg.Builder, RequestPkgOrBuilder>
            getRequestFieldBuilder() {
                // Seeds the field builder with the current value, or the default instance if
                // unset. It then nulls request_ so the builder is the only source of truth.
                // isClean passes on whether this builder has pending changes.
                if (requestBuilder_ == null) {
                    requestBuilder_ = new SingleFieldBuilderV3<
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
            private SingleFieldBuilderV3<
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
                    responseBuilder_.mergeFrom(value);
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
            private SingleFieldBuilderV3<
                    ResponsePkg, ResponsePkg.Builder, ResponsePkgOrBuilder>
            getResponseFieldBuilder() {
                // Seeds the field builder from the current response and nulls response_ to keep a
                // single owner.
                if (responseBuilder_ == null) {
                    responseBuilder_ = new SingleFieldBuilderV3<
                            ResponsePkg, ResponsePkg.Builder, ResponsePkgOrBuilder>(
                            getResponse(),
                            getParentForChildren(),
                            isClean());
                    response_ = null;
                }
                return responseBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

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
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UniPacket parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UniPacket parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UniPacket parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UniPacket parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UniPacket parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UniPacket parseFrom(InputStream input)
                throws IOException {
            // Stream variants go through parseWithIOException, so failures surface as IOException
            // instead of only InvalidProtocolBufferException.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UniPacket parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UniPacket parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length prefix before the message, so several packets can share one stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UniPacket parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UniPacket parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UniPacket parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
        public final UniPacket getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

  }

    public interface UserInfoPackageOrBuilder extends MessageOrBuilder {
        int getType();

        String getProceName();

        ByteString getProceNameBytes();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        List<SummaryInfo> getListList();

        SummaryInfo getList(int index);

        int getListCount();

        List<? extends SummaryInfoOrBuilder> getListOrBuilderList();

        SummaryInfoOrBuilder getListOrBuilder(int index);

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        List<AttachUpTime> getUpTimeListList();

        AttachUpTime getUpTimeList(int index);

        int getUpTimeListCount();

        List<? extends AttachUpTimeOrBuilder> getUpTimeListOrBuilderList();

        AttachUpTimeOrBuilder getUpTimeListOrBuilder(int index);
    }
  /**
   * Message with fields 1 to 6; scalar and text fields left at their default (0 or empty) are not
   * written by writeTo.
   */
  public static final class UserInfoPackage extends
      GeneratedMessageV3 implements
      UserInfoPackageOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use UserInfoPackage.newBuilder() to construct.
    private UserInfoPackage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts every field at its empty default so getters never return null; both lists begin as
     * the shared immutable empty list.
     */
    private UserInfoPackage() {
      type_ = 0;
      proceName_ = "";
      deviceId_ = "";
      list_ = Collections.emptyList();
      upTimeList_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new UserInfoPackage();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message from the input; a null extensionRegistry is rejected with
     * NullPointerException before anything is read.
     */
    private UserInfoPackage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x1 tracks list_, 0x2 tracks valueMap_ and 0x4 tracks upTimeList_; each bit makes sure
      // a fresh mutable container is created only on the first occurrence of its field.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // A tag of 0 marks the end of the input.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are kept in unknownFields; a false result ends the loop the same
              // way tag 0 does.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tags are the field number shifted left by 3, or'd with the wire type: 8 = 1<<3|0
            // (field 1, varint), 18 = 2<<3|2 (field 2, length-delimited).
            case 8: {

              type_ = input.readUInt32();
              break;
            }
            case 18: {
              String bs = input.readStringRequireUtf8();

              proceName_ = bs;
              break;
            }
            case 26: {
              String bs = input.readStringRequireUtf8();

              deviceId_ = bs;
              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                list_ = new ArrayList<SummaryInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Each occurrence of tag 34 appends one element, so the list keeps wire order.
              list_.add(input.readMessage(SummaryInfo.parser(), extensionRegistry));
              break;
            }
            case 42: {
              if (!(((mutable_bitField0_ & 0x00000002) != 0))) {
                valueMap_ = MapField.newMapField(ValueMapDefaults.stringEntryDefaults);
                mutable_bitField0_ |= 0x00000002;
              }
              MapEntry<String, String>
              valueMap = input.readMessage(
                  ValueMapDefaults.stringEntryDefaults.getParserForType(), extensionRegistry);
              // A key that appears twice is overwritten, so the last entry for that key wins.
              valueMap_.getMutableMap().put(
                  valueMap.getKey(), valueMap.getValue());
              break;
            }
            case 50: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                upTimeList_ = new ArrayList<AttachUpTime>();
                mutable_bitField0_ |= 0x00000004;
              }
              upTimeList_.add(
                  input.readMessage(AttachUpTime.parser(), extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps I/O failures so callers only ever see InvalidProtocolBufferException from this constructor.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // The finally block also runs after a failed parse, so any list created here is made
        // read-only even for a partial message.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          list_ = Collections.unmodifiableList(list_);
        }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          upTimeList_ = Collections.unmodifiableList(upTimeList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return SightPkg.internal_static_SightPkg_UserInfoPackage_descriptor;
    }

    /**
     * Only field 5 is a map; any other number is a programming error and throws.
     */
    @Override
    protected MapField internalGetMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetValueMap();
        default:
          throw new RuntimeException(
              new StringBuilder("Invalid map field number: ").append(number)
                  .toString());
      }
    }
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return SightPkg.internal_static_SightPkg_UserInfoPackage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UserInfoPackage.class, Builder.class);
    }

    // Default map entry used to create the valueMap field.
    static final class ValueMapDefaults {
            /**
             * Default map entry for the UserInfoPackage value map; both its key and its value are
             * strings.
             */
            static final MapEntry<String, String> stringEntryDefaults = MapEntry.newDefaultInstance(SightPkg.internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getType() {
      return type_;
    }

    public static final int PROCENAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the bytes form; both getters swap in the form they produce, and
     * either form gives the same value, so concurrent callers at most repeat the conversion.
     */
    private volatile Object proceName_;
    public String getProceName() {
      Object ref = proceName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        proceName_ = s;
        return s;
      }
    }
    public ByteString
        getProceNameBytes() {
      Object ref = proceName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        proceName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEVICEID_FIELD_NUMBER = 3;
    private volatile Object deviceId_;
    public String getDeviceId() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceId_ = s;
        return s;
      }
    }
    public ByteString
        getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LIST_FIELD_NUMBER = 4;
    private List<SummaryInfo> list_;
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public List<SummaryInfo> getListList() {
      return list_;
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public List<? extends SummaryInfoOrBuilder>
    getListOrBuilderList() {
      return list_;
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public int getListCount() {
      return list_.size();
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public SummaryInfo getList(int index) {
      return list_.get(index);
    }
    /**
     * <code>repeated .SightPkg.SummaryInfo list = 4;</code>
     */
    public SummaryInfoOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }

    public static final int VALUEMAP_FIELD_NUMBER = 5;
    private MapField<
        String, String> valueMap_;
    /**
     * valueMap_ stays null when field 5 never occurred; readers then get a map built from the
     * entry defaults rather than null.
     */
    private MapField<String, String>
    internalGetValueMap() {
      if (valueMap_ == null) {
        return MapField.emptyMapField(
            ValueMapDefaults.stringEntryDefaults);
      }
      return valueMap_;
    }

    public int getValueMapCount() {
      return internalGetValueMap().getMap().size();
    }

    /**
     * Null keys are rejected with NullPointerException rather than answered with false.
     */
    public boolean containsValueMap(
        String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return internalGetValueMap().getMap().containsKey(
          key);
    }
    /**
     * Use {@link #getValueMapMap()} instead.
     */
    @Deprecated
    public Map<String, String> getValueMap() {
      return getValueMapMap();
    }

    public Map<String, String> getValueMapMap() {
      return internalGetValueMap().getMap();
    }

    public String getValueMapOrDefault(
        String key,
        String defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, String> map =
          internalGetValueMap().getMap();
      // The key's presence, not a null value, decides whether defaultValue is returned.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public String getValueMapOrThrow(
        String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      Map<String, String> map =
          internalGetValueMap().getMap();
      // An absent key throws IllegalArgumentException instead of returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public static final int UPTIMELIST_FIELD_NUMBER = 6;
    private List<AttachUpTime> upTimeList_;
    public List<AttachUpTime> getUpTimeListList() {
      return upTimeList_;
    }
    public List<? extends AttachUpTimeOrBuilder>
    getUpTimeListOrBuilderList() {
      return upTimeList_;
    }
    public int getUpTimeListCount() {
      return upTimeList_.size();
    }
    public AttachUpTime getUpTimeList(int index) {
      return upTimeList_.get(index);
    }
    public AttachUpTimeOrBuilder getUpTimeListOrBuilder(
        int index) {
      return upTimeList_.get(index);
    }

    /**
     * -1 means not yet computed, 0 false, 1 true; nothing here can set 0, so the result is always
     * true.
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

    /**
     * Writes fields in ascending number order, then the unknown fields; the skip conditions must
     * match those in getSerializedSize or the size will disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (type_ != 0) {
        output.writeUInt32(1, type_);
      }
      // getProceNameBytes caches the bytes form in proceName_, so writeString receives bytes and
      // does not encode the text again.
      if (!getProceNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, proceName_);
      }
      if (!getDeviceIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, deviceId_);
      }
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(4, list_.get(i));
      }
      GeneratedMessageV3.serializeStringMapTo(
          output,
          internalGetValueMap(),
          ValueMapDefaults.stringEntryDefaults,
          5);
      for (int i = 0; i < upTimeList_.size(); i++) {
        output.writeMessage(6, upTimeList_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call; the message cannot change after that, so the cached
     * size stays valid.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (type_ != 0) {
        size += CodedOutputStream
            .computeUInt32Size(1, type_);
      }
      if (!getProceNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, proceName_);
      }
      if (!getDeviceIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, deviceId_);
      }
      for (int i = 0; i < list_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(4, list_.get(i));
      }
      for (Map.Entry<String, String> entry
          : internalGetValueMap().getMap().entrySet()) {
        // Each map entry is sized as a separate entry message holding key and value, which is how
        // field 5 is written.
        size += CodedOutputStream
            .computeMessageSize(5, ((MapEntry.Builder) ((MapEntry.Builder) ValueMapDefaults.stringEntryDefaults
            .newBuilderForType())
            .setKey(entry.getKey()))
            .setValue(entry.getValue())
            .build());
      }
      for (int i = 0; i < upTimeList_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(6, upTimeList_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects of other types fall through to the superclass comparison.
      if (!(obj instanceof UserInfoPackage)) {
        return super.equals(obj);
      }
      UserInfoPackage other = (UserInfoPackage) obj;

      if (getType()
          != other.getType()) {
        return false;
      }
      // Text fields are compared as decoded Strings, so a String form and a bytes form of the same
      // text compare equal.
      if (!getProceName()
          .equals(other.getProceName())) {
        return false;
      }
      if (!getDeviceId()
          .equals(other.getDeviceId())) {
        return false;
      }
      if (!getListList()
          .equals(other.getListList())) {
        return false;
      }
      if (!internalGetValueMap().equals(
          other.internalGetValueMap())) {
        return false;
      }
      if (!getUpTimeListList()
          .equals(other.getUpTimeListList())) {
        return false;
      }
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not computed; a hash that really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + PROCENAME_FIELD_NUMBER;
      hash = (53 * hash) + getProceName().hashCode();
      hash = (37 * hash) + DEVICEID_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceId().hashCode();
      // Repeated and map fields are mixed in only when non-empty, and scalar fields always are;
      // equal messages therefore still hash equally.
      if (getListCount() > 0) {
        hash = (37 * hash) + LIST_FIELD_NUMBER;
        hash = (53 * hash) + getListList().hashCode();
      }
      if (!internalGetValueMap().getMap().isEmpty()) {
        hash = (37 * hash) + VALUEMAP_FIELD_NUMBER;
        hash = (53 * hash) + internalGetValueMap().hashCode();
      }
      if (getUpTimeListCount() > 0) {
        hash = (37 * hash) + UPTIMELIST_FIELD_NUMBER;
        hash = (53 * hash) + getUpTimeListList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static UserInfoPackage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UserInfoPackage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UserInfoPackage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UserInfoPackage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static UserInfoPackage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static UserInfoPackage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static UserInfoPackage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UserInfoPackage parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static UserInfoPackage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder() always returns a plain new Builder, with no merge step.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserInfoPackage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so merging is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of UserInfoPackage; buildPartial hands its list and map objects to the
     * message it builds.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        UserInfoPackageOrBuilder {
      /**
       * Bit 0x1 means list_ is a mutable list owned by this builder; bit 0x4 means the same for
       * upTimeList_.
       */
      private int bitField0_;

      private int type_ ;

      // Holds either a String or its UTF-8 bytes, converted lazily on access.
      private Object proceName_ = "";

      private Object deviceId_ = "";
      private List<SummaryInfo> list_ =
          Collections.emptyList();
      /**
       * Once created, listBuilder_ replaces list_ as the source of field 4; the same holds for
       * upTimeListBuilder_ and field 6.
       */
      private RepeatedFieldBuilderV3<SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder> listBuilder_;

      private MapField<String, String> valueMap_;
      private List<AttachUpTime> upTimeList_ =
          Collections.emptyList();

      private RepeatedFieldBuilderV3<
          AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder> upTimeListBuilder_;

      public static final Descriptors.Descriptor
      getDescriptor() {
        return internal_static_SightPkg_UserInfoPackage_descriptor;
      }

      @Override
      protected MapField internalGetMapField(
          int number) {
        switch (number) {
          case 5:
            return internalGetValueMap();
          default:
            throw new RuntimeException(
                new StringBuilder("Invalid map field number: ").append(number)
                    .toString());
        }
      }
      @Override
      protected MapField internalGetMutableMapField(
          int number) {
        switch (number) {
          case 5:
            return internalGetMutableValueMap();
          default:
            throw new RuntimeException(
                new StringBuilder("Invalid map field number: ").append(number)
                    .toString());
        }
      }
      @Override
      protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return internal_static_SightPkg_UserInfoPackage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UserInfoPackage.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the flag is set, both nested list builders are created up front instead of on first
        // use.
        if (UserInfoPackage.alwaysUseFieldBuilders) {
          getListFieldBuilder();
          getUpTimeListFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        type_ = 0;

        proceName_ = "";

        deviceId_ = "";

        // Without a nested builder the list is swapped for the shared empty list and its ownership
        // bit cleared, so the next change copies instead of mutating.
        if (listBuilder_ == null) {
          list_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          listBuilder_.clear();
        }
        internalGetMutableValueMap().clear();
        if (upTimeListBuilder_ == null) {
          upTimeList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          upTimeListBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return SightPkg.internal_static_SightPkg_UserInfoPackage_descriptor;
      }

      @Override
      public UserInfoPackage getDefaultInstanceForType() {
        return UserInfoPackage.getDefaultInstance();
      }

      /**
       * isInitialized always returns true here, so build never throws for missing fields.
       */
      @Override
      public UserInfoPackage build() {
        UserInfoPackage result =
            buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
              result);
        }
        return result;
      }

      @Override
      public UserInfoPackage buildPartial() {
        UserInfoPackage result =
            new UserInfoPackage(this);
        result.type_ = type_;
        result.proceName_ = proceName_;
        result.deviceId_ = deviceId_;
        // The list is made read-only and its bit cleared before being shared with result, so later
        // builder changes copy it instead of altering the built message.
        if (listBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            list_ = Collections.unmodifiableList(list_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.list_ = list_;
        } else {
          result.list_ = listBuilder_.build();
        }
        // The built message receives the builder's map object itself, or the default map when
        // field 5 was never set.
        result.valueMap_ =
            internalGetValueMap();
        result.valueMap_.makeImmutable();
        if (upTimeListBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            upTimeList_ = Collections.unmodifiableList(upTimeList_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.upTimeList_ = upTimeList_;
        } else {
          result.upTimeList_ = upTimeListBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A UserInfoPackage is merged field by field; any other message type goes through the
        // generic superclass merge.
        if (other instanceof UserInfoPackage) {
          return mergeFrom((UserInfoPackage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final Builder mergeFrom(UserInfoPackage other) {
        // Merging the default instance changes nothing, so it returns before any onChanged call.
        if (other == UserInfoPackage.getDefaultInstance()) {
          return this;
        }
        // Scalar and string fields are copied only when other holds a non-default value. A zero
        // type or an empty string in other never overwrites this builder, so a merge cannot clear
        // a field.
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (!other.getProceName().isEmpty()) {
          // Copies other's stored object as it is, whichever form it is in, without converting it.
          proceName_ = other.proceName_;
          onChanged();
        }
        if (!other.getDeviceId().isEmpty()) {
          deviceId_ = other.deviceId_;
          onChanged();
        }
        if (listBuilder_ == null) {
          if (!other.list_.isEmpty()) {
            // When this list is empty, other's list is shared rather than copied. Clearing bit 1
            // makes the next mutation copy it first, so this builder never writes into other's
            // list.
            if (list_.isEmpty()) {
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise other's entries are appended after this builder's own, keeping order and
              // duplicates.
              ensureListIsMutable();
              list_.addAll(other.list_);
            }
            onChanged();
          }
        } else if (!other.list_.isEmpty()) {
          // When listBuilder_.isEmpty() reports true, the field builder is dropped and other's list is
          // shared as above. A new field builder is made only when alwaysUseFieldBuilders is set;
          // otherwise plain list mode resumes.
          if (listBuilder_.isEmpty()) {
            listBuilder_.dispose();
            listBuilder_ = null;
            list_ = other.list_;
            bitField0_ = (bitField0_ & ~0x00000001);
            listBuilder_ = UserInfoPackage.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
          } else {
            listBuilder_.addAllMessages(other.list_);
          }
        }
        // This runs even when other's map is empty, and internalGetMutableValueMap always calls
        // onChanged.
        internalGetMutableValueMap().mergeFrom(other.internalGetValueMap());
        if (upTimeListBuilder_ == null) {
          if (!other.upTimeList_.isEmpty()) {
            if (upTimeList_.isEmpty()) {
              upTimeList_ = other.upTimeList_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureUpTimeListIsMutable();
              upTimeList_.addAll(other.upTimeList_);
            }
            onChanged();
          }
        } else if (!other.upTimeList_.isEmpty()) {
          if (upTimeListBuilder_.isEmpty()) {
            upTimeListBuilder_.dispose();
            upTimeListBuilder_ = null;
            upTimeList_ = other.upTimeList_;
            bitField0_ = (bitField0_ & ~0x00000004);
            upTimeListBuilder_ = UserInfoPackage.alwaysUseFieldBuilders ? getUpTimeListFieldBuilder() : null;
          } else {
            upTimeListBuilder_.addAllMessages(other.upTimeList_);
          }
        }
        // Unknown fields from other are kept. The final onChanged runs on every non-default merge,
        // even if no field differed.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is checked here, so a builder is always reported as initialized, even when it
        // is empty.
        return true;
      }

      @Override
      public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UserInfoPackage parsedMessage = null;
        try {
          // On an InvalidProtocolBufferException failure, the partly read message from e.getUnfinishedMessage() is merged in the finally block
          // before e.unwrapIOException() is thrown. The builder therefore keeps the input read up to the failure.
          // If any other exception escapes, parsedMessage stays null and nothing is merged.
          parsedMessage = (UserInfoPackage) UserInfoPackage.PARSER.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keep whatever was read before the failure.
          parsedMessage = (UserInfoPackage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      @Override
      public final int getType() {
        return type_;
      }
      public final Builder setType(int value) {
        
        type_ = value;
        onChanged();
        return this;
      }
      public final Builder clearType() {
        
        type_ = 0;
        onChanged();
        return this;
      }
      @Override
      public final String getProceName() {
        // Reading the String converts the stored value once and caches the String in place of the
        // other form.
        Object ref = proceName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          proceName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getProceNameBytes() {
        // The reverse conversion is cached too, so the field switches between its two forms
        // depending on the last accessor used.
        Object ref = proceName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          proceName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setProceName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        proceName_ = value;
        onChanged();
        return this;
      }
      public final Builder clearProceName() {
        
        // Resets to the default instance's value rather than to a literal, so clear and default
        // always agree.
        proceName_ = UserInfoPackage.getDefaultInstance().getProceName();
        onChanged();
        return this;
      }
      public final Builder setProceNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The value is checked by checkByteStringIsUtf8 before anything is stored, so a rejected value
  // leaves the field unchanged.
  UserInfoPackage.checkByteStringIsUtf8(value);
        
        proceName_ = value;
        onChanged();
        return this;
      }
      @Override
      public final String getDeviceId() {
        Object ref = deviceId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final ByteString
          getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          deviceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public final Builder setDeviceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        deviceId_ = value;
        onChanged();
        return this;
      }
      public final Builder clearDeviceId() {
        
        // Same reset rule as clearProceName.
        deviceId_ = UserInfoPackage.getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }
      public final Builder setDeviceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  UserInfoPackage.checkByteStringIsUtf8(value);
        
        deviceId_ = value;
        onChanged();
        return this;
      }
      /**
       * Copy-on-write. The first mutation after sharing or clearing copies list_ into a private
       * ArrayList and sets bit 1, so later mutations do not copy again.
       */
      private void ensureListIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          list_ = new ArrayList<SummaryInfo>(list_);
          bitField0_ |= 0x00000001;
         }
      }

      @Override
      public final List<SummaryInfo> getListList() {
        if (listBuilder_ == null) {
          // This is a view of the current list object. After a copy, clear or merge replaces
          // list_, an earlier view no longer follows the builder.
          return Collections.unmodifiableList(list_);
        } else {
          return listBuilder_.getMessageList();
        }
      }
      @Override
      public final int getListCount() {
        if (listBuilder_ == null) {
          return list_.size();
        } else {
          return listBuilder_.getCount();
        }
      }
      @Override
      public final SummaryInfo getList(int index) {
        if (listBuilder_ == null) {
          return list_.get(index);
        } else {
          return listBuilder_.getMessage(index);
        }
      }
      public final Builder setList(
          int index, SummaryInfo value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.set(index, value);
          onChanged();
        } else {
          listBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * No explicit null check. A null builderForValue fails with NullPointerException on build(),
       * before the list is touched.
       */
      public final Builder setList(
          int index, SummaryInfo.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.set(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addList(SummaryInfo value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(value);
          onChanged();
        } else {
          listBuilder_.addMessage(value);
        }
        return this;
      }
      public final Builder addList(
          int index, SummaryInfo value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(index, value);
          onChanged();
        } else {
          listBuilder_.addMessage(index, value);
        }
        return this;
      }
      public final Builder addList(
          SummaryInfo.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public final Builder addList(
          int index, SummaryInfo.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addAllList(
          Iterable<? extends SummaryInfo> values) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          // The list is made mutable before the call, so the values are added to the builder's own
          // copy and never to a shared list.
          AbstractMessageLite.Builder.addAll(
              values, list_);
          onChanged();
        } else {
          listBuilder_.addAllMessages(values);
        }
        return this;
      }
      public final Builder clearList() {
        if (listBuilder_ == null) {
          // Goes back to the shared empty list with bit 1 cleared, so the next add allocates a new
          // ArrayList.
          list_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          listBuilder_.clear();
        }
        return this;
      }
      public final Builder removeList(int index) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.remove(index);
          onChanged();
        } else {
          listBuilder_.remove(index);
        }
        return this;
      }
      public final SummaryInfo.Builder getListBuilder(
          int index) {
        // Asking for an element builder switches the field into field-builder mode for good. From
        // then on, list_ is null and every list method goes through listBuilder_.
        return (SummaryInfo.Builder) getListFieldBuilder().getBuilder(index);
      }
      @Override
      public final SummaryInfoOrBuilder getListOrBuilder(
          int index) {
        if (listBuilder_ == null) {
          return list_.get(index);  } else {
          return listBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public final List<? extends SummaryInfoOrBuilder>
           getListOrBuilderList() {
        if (listBuilder_ != null) {
          return listBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(list_);
        }
      }
      public final SummaryInfo.Builder addListBuilder() {
        return (SummaryInfo.Builder) getListFieldBuilder().addBuilder(
            SummaryInfo.getDefaultInstance());
      }
      public final SummaryInfo.Builder addListBuilder(
          int index) {
        return (SummaryInfo.Builder) getListFieldBuilder().addBuilder(
            index, SummaryInfo.getDefaultInstance());
      }
      public final List<SummaryInfo.Builder>
           getListBuilderList() {
        return getListFieldBuilder().getBuilderList();
      }
      /**
       * Created lazily. list_ is handed over together with its bit-1 flag and then set to null.
       * Every list method checks listBuilder_ first, so none of them reads list_ after this point.
       */
      private RepeatedFieldBuilderV3<
          SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder>
          getListFieldBuilder() {
        if (listBuilder_ == null) {
          listBuilder_ = new RepeatedFieldBuilderV3<
              SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder>(
                  list_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          list_ = null;
        }
        return listBuilder_;
      }
      private MapField<String, String>
      internalGetValueMap() {
        if (valueMap_ == null) {
          return MapField.emptyMapField(
              ValueMapDefaults.stringEntryDefaults);
        }
        return valueMap_;
      }
      private MapField<String, String>
      internalGetMutableValueMap() {
        onChanged();
        if (valueMap_ == null) {
          valueMap_ = MapField.newMapField(
              ValueMapDefaults.stringEntryDefaults);
        }
        // When valueMap_.isMutable() is false, valueMap_ is replaced with valueMap_.copy() before being
        // handed out for writing.
        if (!valueMap_.isMutable()) {
          valueMap_ = valueMap_.copy();
        }
        return valueMap_;
      }

      @Override
      public final int getValueMapCount() {
        return internalGetValueMap().getMap().size();
      }

      @Override
      public final boolean containsValueMap(
          String key) {
        // Null keys are rejected on every map accessor, reads included.
        if (key == null) { throw new NullPointerException(); }
        return internalGetValueMap().getMap().containsKey(key);
      }
      /**
       * Use {@link #getValueMapMap()} instead.
       */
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
      public final String getValueMapOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetValueMap().getMap();
        // The containsKey test means a present key always returns its stored value. The default is
        // returned only when the key is absent.
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      @Override
      public final String getValueMapOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetValueMap().getMap();
        // An absent key throws IllegalArgumentException rather than returning null.
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public final Builder clearValueMap() {
        // This marks the builder changed even when the map is already empty.
        internalGetMutableValueMap().getMutableMap().clear();
        return this;
      }

      public final Builder removeValueMap(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        internalGetMutableValueMap().getMutableMap().remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public final Map<String, String>
      getMutableValueMap() {
        return internalGetMutableValueMap().getMutableMap();
      }

      public final Builder putValueMap(
          String key,
          String value) {
        // Both key and value must be non-null, so putValueMap never stores a null entry.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
internalGetMutableValueMap().getMutableMap().put(key, value);
        return this;
      }

      public final Builder putAllValueMap(
          Map<String, String> values) {
        internalGetMutableValueMap().getMutableMap()
            .putAll(values);
        return this;
      }
      /**
       * Same copy-on-write rule as ensureListIsMutable, using bit 4.
       */
      private void ensureUpTimeListIsMutable() {
        if ((bitField0_ & 0x00000004) == 0) {
          upTimeList_ = new ArrayList<AttachUpTime>(upTimeList_);
          bitField0_ |= 0x00000004;
         }
      }

      @Override
      public final List<AttachUpTime> getUpTimeListList() {
        if (upTimeListBuilder_ == null) {
          // Like getListList, this is a view of the current list object only.
          return Collections.unmodifiableList(upTimeList_);
        } else {
          return upTimeListBuilder_.getMessageList();
        }
      }
      @Override
      public final int getUpTimeListCount() {
        if (upTimeListBuilder_ == null) {
          return upTimeList_.size();
        } else {
          return upTimeListBuilder_.getCount();
        }
      }
      @Override
      public final AttachUpTime getUpTimeList(int index) {
        if (upTimeListBuilder_ == null) {
          return upTimeList_.get(index);
        } else {
          return upTimeListBuilder_.getMessage(index);
        }
      }
      public final Builder setUpTimeList(
          int index, AttachUpTime value) {
        if (upTimeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUpTimeListIsMutable();
          upTimeList_.set(index, value);
          onChanged();
        } else {
          upTimeListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public final Builder setUpTimeList(
          int index, AttachUpTime.Builder builderForValue) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.set(index, builderForValue.build());
          onChanged();
        } else {
          upTimeListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addUpTimeList(AttachUpTime value) {
        if (upTimeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUpTimeListIsMutable();
          upTimeList_.add(value);
          onChanged();
        } else {
          upTimeListBuilder_.addMessage(value);
        }
        return this;
      }
      public final Builder addUpTimeList(
          int index, AttachUpTime value) {
        if (upTimeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUpTimeListIsMutable();
          upTimeList_.add(index, value);
          onChanged();
        } else {
          upTimeListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public final Builder addUpTimeList(
          AttachUpTime.Builder builderForValue) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.add(builderForValue.build());
          onChanged();
        } else {
          upTimeListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public final Builder addUpTimeList(
          int index, AttachUpTime.Builder builderForValue) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.add(index, builderForValue.build());
          onChanged();
        } else {
          upTimeListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addAllUpTimeList(
          Iterable<? extends AttachUpTime> values) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, upTimeList_);
          onChanged();
        } else {
          upTimeListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public final Builder clearUpTimeList() {
        if (upTimeListBuilder_ == null) {
          // Same reset as clearList, using bit 4.
          upTimeList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          upTimeListBuilder_.clear();
        }
        return this;
      }
      public final Builder removeUpTimeList(int index) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.remove(index);
          onChanged();
        } else {
          upTimeListBuilder_.remove(index);
        }
        return this;
      }
      public final AttachUpTime.Builder getUpTimeListBuilder(
          int index) {
        // Switches upTimeList into field-builder mode for good, as getListBuilder does for list.
        return (AttachUpTime.Builder) getUpTimeListFieldBuilder().getBuilder(index);
      }
      @Override
      public final AttachUpTimeOrBuilder getUpTimeListOrBuilder(
          int index) {
        if (upTimeListBuilder_ == null) {
          return upTimeList_.get(index);  } else {
          return upTimeListBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public final List<? extends AttachUpTimeOrBuilder>
           getUpTimeListOrBuilderList() {
        if (upTimeListBuilder_ != null) {
          return upTimeListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(upTimeList_);
        }
      }
      public final AttachUpTime.Builder addUpTimeListBuilder() {
        return (AttachUpTime.Builder) getUpTimeListFieldBuilder().addBuilder(
            AttachUpTime.getDefaultInstance());
      }
      public final AttachUpTime.Builder addUpTimeListBuilder(
          int index) {
        return (AttachUpTime.Builder) getUpTimeListFieldBuilder().addBuilder(
            index, AttachUpTime.getDefaultInstance());
      }
      public final List<AttachUpTime.Builder>
           getUpTimeListBuilderList() {
        return getUpTimeListFieldBuilder().getBuilderList();
      }
      /**
       * Hands upTimeList_ over together with its bit-4 flag, then nulls it. After this point, all
       * upTimeList access goes through upTimeListBuilder_.
       */
      private RepeatedFieldBuilderV3<
          AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder>
          getUpTimeListFieldBuilder() {
        if (upTimeListBuilder_ == null) {
          upTimeListBuilder_ = new RepeatedFieldBuilderV3<
              AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder>(
                  upTimeList_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          upTimeList_ = null;
        }
        return upTimeListBuilder_;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Created in the static initializer; newBuilder and getDefaultInstance both depend on it.
     */
    private static final UserInfoPackage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new UserInfoPackage();
    }

    public static UserInfoPackage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse runs the parsing constructor, so registry and exception rules come from there.
     */
    private static final Parser<UserInfoPackage>
        PARSER = new AbstractParser<UserInfoPackage>() {
          @Override
          public UserInfoPackage parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new UserInfoPackage(input, extensionRegistry);
          }
        };

    public static Parser<UserInfoPackage> parser() {
      return PARSER;
    }

    @Override
    public Parser<UserInfoPackage> getParserForType() {
      return PARSER;
    }

    @Override
    public UserInfoPackage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

    public interface UserInfoListOrBuilder extends MessageOrBuilder {

        UserInfoPackage getList(int index);

        int getListCount();

        List<UserInfoPackage> getListList();

        UserInfoPackageOrBuilder getListOrBuilder(int index);

        List<? extends UserInfoPackageOrBuilder> getListOrBuilderList();
    }

    /**
     * Message with one repeated field, number 1, holding UserInfoPackage entries. After
     * construction, list_ is either the shared empty list or an unmodifiable list.
     */
    public static final class UserInfoList extends GeneratedMessageV3 implements UserInfoListOrBuilder {
        public static final int LIST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final UserInfoList DEFAULT_INSTANCE = new UserInfoList();
        /**
         * Each parse goes through the private stream constructor below.
         */
        private static final Parser<UserInfoList> PARSER = new AbstractParser<UserInfoList>() {
            @Override
            public final UserInfoList parsePartialFrom(CodedInputStream codedStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UserInfoList(codedStream, extensionRegistry);
            }
        };
        private List<UserInfoPackage> list_;
        private byte memoizedIsInitialized = -1;

        private UserInfoList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts with the shared empty list; DEFAULT_INSTANCE is built this way.
         */
        private UserInfoList() {
            this.list_ = Collections.emptyList();
        }

        @Override
        protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new UserInfoList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private UserInfoList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null extensionRegistry is rejected with NullPointerException before anything is
            // read.
            if (extensionRegistry != null) {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // A tag of 0 means the input is exhausted.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // field 1: one list entry
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.list_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.list_.add(input.readMessage(UserInfoPackage.parser(), extensionRegistry));
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            // A false return from parseUnknownField ends the loop without an
                            // error.
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                } finally {
                    // This block runs even when parsing throws, so the instance an exception
                    // carries already has its list frozen and its unknown fields set. Bit 1 is set
                    // only when list_ was swapped for a fresh ArrayList, the one case with a
                    // mutable list to wrap.
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.list_ = Collections.unmodifiableList(this.list_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } else {
                throw new NullPointerException();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_SightPkg_UserInfoList_descriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_SightPkg_UserInfoList_fieldAccessorTable.ensureFieldAccessorsInitialized(UserInfoList.class, Builder.class);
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
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Entries are written in list order, each as field 1, and unknown fields go last.
            // getSerializedSize must add up exactly these pieces.
            for (int i = 0; i < this.list_.size(); i++) {
                output.writeMessage(1, this.list_.get(i));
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
                size2 += CodedOutputStream.computeMessageSize(1, this.list_.get(i));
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

        public static UserInfoList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UserInfoList) PARSER.parseFrom(data);
        }

        public static UserInfoList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserInfoList) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserInfoList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UserInfoList) PARSER.parseFrom(data);
        }

        public static UserInfoList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserInfoList) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UserInfoList) PARSER.parseFrom(data);
        }

        public static UserInfoList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UserInfoList) PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserInfoList parseFrom(InputStream input) throws IOException {
            return (UserInfoList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UserInfoList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserInfoList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserInfoList parseDelimitedFrom(InputStream input) throws IOException {
            return (UserInfoList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UserInfoList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserInfoList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UserInfoList parseFrom(CodedInputStream input) throws IOException {
            return (UserInfoList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UserInfoList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UserInfoList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
        protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static UserInfoList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UserInfoList> parser() {
            return PARSER;
        }

        @Override
        public final Parser<UserInfoList> getParserForType() {
            return PARSER;
        }

        @Override
        public final UserInfoList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for UserInfoList. It keeps its entries in one of two modes, a plain list_ or
         * listBuilder_, and every list method branches on which one is active.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserInfoListOrBuilder {
            /**
             * Bit 1 means list_ is a private ArrayList this builder may change in place. When the
             * bit is clear, list_ may be shared or immutable and must be copied before any change.
             */
            private int bitField0_;
            private List<UserInfoPackage> list_ = Collections.emptyList();
            /**
             * Once created, listBuilder_ holds the entries instead of list_, and list_ stays null.
             */
            private RepeatedFieldBuilderV3<UserInfoPackage, UserInfoPackage.Builder, UserInfoPackageOrBuilder> listBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SightPkg.internal_static_SightPkg_UserInfoList_descriptor;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_UserInfoList_fieldAccessorTable.ensureFieldAccessorsInitialized(UserInfoList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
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
            public final Builder clear() {
                super.clear();
                if (this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    // -2 is ~1, so this clears only the ownership bit; the shared empty list is
                    // never written to.
                    this.bitField0_ &= -2;
                } else {
                    this.listBuilder_.clear();
                }
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_UserInfoList_descriptor;
            }

            @Override
            public final UserInfoList getDefaultInstanceForType() {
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
                    result.list_ = this.listBuilder_.build();
                }
                onBuilt();
                return result;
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

            @Override
            public final Builder mergeFrom(Message other) {
                // Messages of any other type are merged by the superclass's generic path.
                if (other instanceof UserInfoList) {
                    return mergeFrom((UserInfoList) other);
                }
                super.mergeFrom(other);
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
                    // When listBuilder_.isEmpty() holds, the field builder is dropped and the other
                    // message's list is adopted without copying, as on the plain path. A new field
                    // builder is created right away only if alwaysUseFieldBuilders is set.
                    if (this.listBuilder_.isEmpty()) {
                        this.listBuilder_.dispose();
                        this.listBuilder_ = null;
                        this.list_ = other.list_;
                        this.bitField0_ &= -2;
                        this.listBuilder_ = UserInfoList.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
                    } else {
                        this.listBuilder_.addAllMessages(other.list_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UserInfoList parsedMessage = null;
                try {
                    parsedMessage = (UserInfoList) UserInfoList.PARSER.parseFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UserInfoList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // This also runs when parsing fails: whatever message e.getUnfinishedMessage() produced is merged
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
                return this.listBuilder_.getMessageList();
            }

            @Override
            public final int getListCount() {
                if (this.listBuilder_ == null) {
                    return this.list_.size();
                }
                return this.listBuilder_.getCount();
            }

            @Override
            public final UserInfoPackage getList(int index) {
                if (this.listBuilder_ == null) {
                    return (UserInfoPackage) this.list_.get(index);
                }
                return (UserInfoPackage) this.listBuilder_.getMessage(index);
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
                    this.listBuilder_.setMessage(index, value);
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
                    this.listBuilder_.setMessage(index, builderForValue.build());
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
                    this.listBuilder_.addMessage(value);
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
                    this.listBuilder_.addMessage(index, value);
                }
                return this;
            }

            public final Builder addList(UserInfoPackage.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public final Builder addList(int index, UserInfoPackage.Builder builderForValue) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.listBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public final Builder addAllList(Iterable<? extends UserInfoPackage> values) {
                if (this.listBuilder_ == null) {
                    // The list must be owned before addAll writes into it.
                    ensureListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.list_);
                    onChanged();
                } else {
                    this.listBuilder_.addAllMessages(values);
                }
                return this;
            }

            public final Builder clearList() {
                if (this.listBuilder_ == null) {
                    this.list_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.listBuilder_.clear();
                }
                return this;
            }

            public final Builder removeList(int index) {
                if (this.listBuilder_ == null) {
                    ensureListIsMutable();
                    this.list_.remove(index);
                    onChanged();
                } else {
                    this.listBuilder_.remove(index);
                }
                return this;
            }

            public final UserInfoPackage.Builder getListBuilder(int index) {
                // Asking for a nested builder switches this builder to listBuilder_ mode.
                return (UserInfoPackage.Builder) getListFieldBuilder().getBuilder(index);
            }

            @Override
            public final UserInfoPackageOrBuilder getListOrBuilder(int index) {
                if (this.listBuilder_ == null) {
                    return (UserInfoPackageOrBuilder) this.list_.get(index);
                }
                return (UserInfoPackageOrBuilder) this.listBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public final List<? extends UserInfoPackageOrBuilder> getListOrBuilderList() {
                if (this.listBuilder_ != null) {
                    return this.listBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.list_);
            }

            public final UserInfoPackage.Builder addListBuilder() {
                // Appends a default UserInfoPackage and returns its builder; this also switches to
                // listBuilder_ mode.
                return (UserInfoPackage.Builder) getListFieldBuilder().addBuilder(UserInfoPackage.getDefaultInstance());
            }

            public final UserInfoPackage.Builder addListBuilder(int index) {
                return (UserInfoPackage.Builder) getListFieldBuilder().addBuilder(index, UserInfoPackage.getDefaultInstance());
            }

            public final List<UserInfoPackage.Builder> getListBuilderList() {
                return getListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<UserInfoPackage, UserInfoPackage.Builder, UserInfoPackageOrBuilder> getListFieldBuilder() {
                if (this.listBuilder_ == null) {
                    // Hands list_ to the new field builder along with whether this builder owns
                    // it, then nulls list_. From here on every read and write goes through
                    // listBuilder_, and each method takes its listBuilder_ branch.
                    this.listBuilder_ = new RepeatedFieldBuilderV3<>(this.list_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.list_ = null;
                }
                return this.listBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

  /**
   * Each string field has a String accessor and a paired accessor for its other stored form. Map
   * lookups follow the same null-key and absent-key rules as the builder above.
   */
  public interface SummaryInfoOrBuilder extends
      MessageOrBuilder {

        long getStartTime();

        int getStartType();

        String getUserId();
    ByteString
        getUserIdBytes();

        String getProceName();
    ByteString
        getProceNameBytes();

        String getSessionId();
    ByteString
        getSessionIdBytes();

        int getValueMapCount();
    boolean containsValueMap(
        String key);
    /**
     * Use {@link #getValueMapMap()} instead.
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

        String getGatewayIp();
    ByteString
        getGatewayIpBytes();

        boolean getColdStart();
  }

    /**
     * Immutable summary message. Its string fields hold either a String or its UTF-8 ByteString, and
     * its value map can be shared with the builder that built it.
     */
    public static final class SummaryInfo extends GeneratedMessageV3 implements SummaryInfoOrBuilder {

        private static final long serialVersionUID = 0L;

        private SummaryInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * These are the values writeTo treats as unset. A field holding one of them is never
         * written, and parsing leaves it in place when the field is absent.
         */
        private SummaryInfo() {
            startTime_ = 0L;
            startType_ = 0;
            userId_ = "";
            proceName_ = "";
            sessionId_ = "";
            gatewayIp_ = "";
            coldStart_ = false;
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SummaryInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Starts from the defaults via this(), so any field absent from the input keeps its zero
         * or empty value. A null extensionRegistry is rejected before any input is read.
         */
        private SummaryInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type, so a case label tells both
                    // which field follows and how it is encoded. A tag of 0 ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 = (1 << 3) | 0: field 1, startTime, in varint form.
                        case 8: {

                            startTime_ = input.readUInt64();
                            break;
                        }
                        // 16 = (2 << 3) | 0: field 2, startType, in varint form.
                        case 16: {

                            startType_ = input.readUInt32();
                            break;
                        }
                        // 26 = (3 << 3) | 2: field 3, userId, length-delimited. Fields 4, 5 and 7
                        // follow the same pattern as 34, 42 and 58.
                        case 26: {

                            userId_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 34: {

                            proceName_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 42: {

                            sessionId_ = input.readStringRequireUtf8();
                            break;
                        }
                        // 50 = (6 << 3) | 2: each occurrence of field 6 carries exactly one
                        // key/value entry. Entries from repeated occurrences accumulate in one
                        // map, and a repeated key keeps the value that arrived last.
                        case 50: {
                            // The map is created only when the first entry arrives. Bit 0 of
                            // mutable_bitField0_ records that, so later entries are added to the
                            // same map instead of replacing it. With no field 6 in the input,
                            // valueMap_ stays null.
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                valueMap_ = MapField.newMapField(SummaryInfoValueMapDefaults.valueMapEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each entry is parsed as its own small message with the entry type's
                            // parser, then split into its key and value.
                            MapEntry
                                    valueMap__ = input.readMessage(SummaryInfoValueMapDefaults.valueMapEntry.getParserForType(),
                                    extensionRegistry);
                            Map mutableMap = ((Map) valueMap_.getMutableMap());
                            mutableMap.put(valueMap__.getKey(), valueMap__.getValue());

                            break;
                        }
                        case 58: {

                            gatewayIp_ = input.readStringRequireUtf8();
                            break;
                        }
                        // 64 = (8 << 3) | 0: field 8, coldStart, in varint form.
                        case 64: {

                            coldStart_ = input.readBool();
                            break;
                        }
                        // Unrecognised tags are collected into unknownFields so that writeTo emits
                        // them again. A false return from parseUnknownField stops parsing.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SightPkg.internal_static_SightPkg_SummaryInfo_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            // Field 6 is the only map field here. Any other number throws.
            switch (number) {
                case 6:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_SummaryInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SummaryInfo.class, Builder.class);
        }

        public static final int STARTTIME_FIELD_NUMBER = 1;
        private long startTime_;

        public long getStartTime() {
            return startTime_;
        }

        public static final int STARTTYPE_FIELD_NUMBER = 2;
        private int startType_;

        public int getStartType() {
            return startType_;
        }

        public static final int USERID_FIELD_NUMBER = 3;
        /**
         * userId_ holds either a String or a ByteString. Each getter converts on demand and stores the
         * converted form back, so the held type switches with whichever accessor ran last.
         * proceName_, sessionId_ and gatewayIp_ work the same way.
         */
        @SuppressWarnings("serial")
        private volatile Object userId_;

        public String getUserId() {
            Object ref = userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                userId_ = s;
                return s;
            }
        }

        public ByteString
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PROCENAME_FIELD_NUMBER = 4;
        @SuppressWarnings("serial")
        private volatile Object proceName_;

        public String getProceName() {
            Object ref = proceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                proceName_ = s;
                return s;
            }
        }

        public ByteString
        getProceNameBytes() {
            Object ref = proceName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                proceName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SESSIONID_FIELD_NUMBER = 5;
        @SuppressWarnings("serial")
        private volatile Object sessionId_;

        public String getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sessionId_ = s;
                return s;
            }
        }

        public ByteString
        getSessionIdBytes() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // Default string-to-string entry used to parse and serialize the valueMap field.
        static final class SummaryInfoValueMapDefaults {
            static final MapEntry<
                    String, String> valueMapEntry =
                    MapEntry.newDefaultInstance(
                            SightPkg.internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }

        @SuppressWarnings("serial")
        private MapField<
                String, String> valueMap_;

        /**
         * valueMap_ is null until an entry has been parsed. Every read of the map goes through
         * this method so that callers never see the null field.
         */
        private MapField<String, String>
        internalGetValueMap() {
            if (valueMap_ == null) {
                return MapField.emptyMapField(
                        SummaryInfoValueMapDefaults.valueMapEntry);
            }
            return valueMap_;
        }

        public static final int VALUEMAP_FIELD_NUMBER = 6;

        public int getValueMapCount() {
            return internalGetValueMap().getMap().size();
        }

        /**
         * A null key throws NullPointerException here, in getValueMapOrDefault and in
         * getValueMapOrThrow.
         */
        public boolean containsValueMap(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetValueMap().getMap().containsKey(key);
        }

        @Deprecated
        public Map<String, String> getValueMap() {
            return getValueMapMap();
        }

        public Map<String, String> getValueMapMap() {
            return internalGetValueMap().getMap();
        }

        public String getValueMapOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().getMap();
            // defaultValue is returned only when the key is absent. A key that is present always
            // yields its stored value.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getValueMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().getMap();
            // An absent key throws IllegalArgumentException instead of returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int GATEWAYIP_FIELD_NUMBER = 7;
        /**
         * volatile, because the stored form of these fields may be swapped between String and
         * ByteString after the message is shared.
         */
        private volatile Object gatewayIp_;

        public String getGatewayIp() {
            Object ref = gatewayIp_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                gatewayIp_ = s;
                return s;
            }
        }

        public ByteString
        getGatewayIpBytes() {
            Object ref = gatewayIp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                gatewayIp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int COLDSTART_FIELD_NUMBER = 8;
        private boolean coldStart_;

        public boolean getColdStart() {
            return coldStart_;
        }

        /**
         * -1 means not yet computed, 1 means true and 0 means false. The first call stores 1.
         */
        private byte memoizedIsInitialized = -1;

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

        /**
         * Fields are written in field-number order, with the map as field 6 between fields 5 and
         * 7, and unknown fields last. Fields at their default values are skipped, so a default
         * message writes only its unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            if (startTime_ != 0L) {
                output.writeUInt64(1, startTime_);
            }
            if (startType_ != 0) {
                output.writeUInt32(2, startType_);
            }
            // getUserIdBytes() leaves userId_ in byte form, which is the form writeString then
            // receives. The same holds for fields 4, 5 and 7.
            if (!getUserIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, userId_);
            }
            if (!getProceNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, proceName_);
            }
            if (!getSessionIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, sessionId_);
            }
            GeneratedMessageV3.serializeStringMapTo(
                    output,
                    internalGetValueMap(),
                    SummaryInfoValueMapDefaults.valueMapEntry,
                    6);
            if (!getGatewayIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, gatewayIp_);
            }
            if (coldStart_ != false) {
                output.writeBool(8, coldStart_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. After the first call the total is cached in memoizedSize
            // and returned as-is.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (startTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(1, startTime_);
            }
            if (startType_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, startType_);
            }
            if (!getUserIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, userId_);
            }
            if (!getProceNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, proceName_);
            }
            if (!getSessionIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, sessionId_);
            }
            // Each map pair is sized as its own field-6 entry message, built from the key and
            // value. An empty map adds 0.
            for (Map.Entry<String, String> entry
                    : internalGetValueMap().getMap().entrySet()) {
                size += CodedOutputStream
                        .computeMessageSize(6, ((MapEntry.Builder) ((MapEntry.Builder) SummaryInfoValueMapDefaults.valueMapEntry.newBuilderForType())
                                .setKey(entry.getKey()))
                                .setValue(entry.getValue())
                                .build());
            }
            if (!getGatewayIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, gatewayIp_);
            }
            if (coldStart_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(8, coldStart_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            // Objects that are not SummaryInfo fall back to super.equals. Otherwise every field
            // must match, including the map as a whole and the unknown fields.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SummaryInfo)) {
                return super.equals(obj);
            }
            SummaryInfo other =
                    (SummaryInfo) obj;

            if (getStartTime()
                    != other.getStartTime()) {
                return false;
            }
            if (getStartType()
                    != other.getStartType()) {
                return false;
            }
            if (!getUserId()
                    .equals(other.getUserId())) {
                return false;
            }
            if (!getProceName()
                    .equals(other.getProceName())) {
                return false;
            }
            if (!getSessionId()
                    .equals(other.getSessionId())) {
                return false;
            }
            if (!internalGetValueMap().equals(
                    other.internalGetValueMap())) {
                return false;
            }
            if (!getGatewayIp()
                    .equals(other.getGatewayIp())) {
                return false;
            }
            if (getColdStart()
                    != other.getColdStart()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The seed 779 plus the descriptor hash keeps equal field values in different message
            // types apart. Each field then mixes in its number (times 37) and its value (times
            // 53).
            int hash = 779;
            hash += getDescriptor().hashCode();
            hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getStartTime());
            hash = (37 * hash) + STARTTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getStartType();
            hash = (37 * hash) + USERID_FIELD_NUMBER;
            hash = (53 * hash) + getUserId().hashCode();
            hash = (37 * hash) + PROCENAME_FIELD_NUMBER;
            hash = (53 * hash) + getProceName()
                    .hashCode();
            hash = (37 * hash) + SESSIONID_FIELD_NUMBER;
            hash = (53 * hash) + getSessionId()
                    .hashCode();
            // The map is mixed in only when it is non-empty. An absent map and an empty map
            // therefore hash the same, which matches equals.
            if (!internalGetValueMap().getMap().isEmpty()) {
                hash = (37 * hash) + VALUEMAP_FIELD_NUMBER;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            hash = (37 * hash) + GATEWAYIP_FIELD_NUMBER;
            hash = (53 * hash) + getGatewayIp().hashCode();
            hash = (37 * hash) + COLDSTART_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getColdStart());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static SummaryInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SummaryInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SummaryInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SummaryInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SummaryInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SummaryInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SummaryInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SummaryInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SummaryInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SummaryInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SummaryInfo parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SummaryInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starting from DEFAULT_INSTANCE gives a fresh, empty Builder through toBuilder().
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SummaryInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so merging is skipped. Any other instance
            // is copied into the new Builder through mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Built once from the private no-argument constructor, so every field holds its default
         * value.
         */
        private static final SummaryInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new SummaryInfo();
        }

        public static SummaryInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * All parseFrom and parseDelimitedFrom overloads end up in this parser, which builds the
         * message through the parsing constructor.
         */
        private static final Parser<SummaryInfo> PARSER =
                new AbstractParser<SummaryInfo>() {
                    @Override
                    public final SummaryInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new SummaryInfo(input, extensionRegistry);
                    }
                };

        public static Parser<SummaryInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<SummaryInfo> getParserForType() {
            return PARSER;
        }

        public SummaryInfo getDefaultInstanceForTypeAsSummaryInfo() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return getDefaultInstanceForTypeAsSummaryInfo();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SummaryInfoOrBuilder {
            private int bitField0_;
            private boolean coldStart_;
            private Object gatewayIp_;
            private MapField<String, String> valueMap_;
            private long startTime_;
            private int startType_;
            private Object userId_;
            private Object proceName_;
            private Object sessionId_;

            public static final Descriptors.Descriptor getDescriptor() {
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
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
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
            private Builder(GeneratedMessageV3.BuilderParent parent) {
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
            public final Descriptors.Descriptor getDescriptorForType() {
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
            public final Builder mergeFrom(Message messageType) {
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
                    // The stored form (String or ByteString) is copied as is, so no UTF-8 conversion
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
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                // The cast holds because the field only ever holds a String or a ByteString.
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.userId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteString getUserIdBytes() {
                Object obj = this.userId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                // This replaces the cached String with bytes. Calling getUserIdBytes and then
                // getUserId decodes the bytes again. Alternating calls convert on every call.
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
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

            public final Builder setUserIdBytes(ByteString byteBlob) {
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
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.proceName_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteString getProceNameBytes() {
                Object obj = this.proceName_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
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

            public final Builder setProceNameBytes(ByteString byteBlob) {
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
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.sessionId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteString getSessionIdBytes() {
                Object obj = this.sessionId_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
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

            public final Builder setSessionIdBytes(ByteString byteBlob) {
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
                    this.valueMap_ = this.valueMap_.copy();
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
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.gatewayIp_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public final ByteString getGatewayIpBytes() {
                Object obj = this.gatewayIp_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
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

            public final Builder setGatewayIpBytes(ByteString byteBlob) {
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
   * Follows the same accessor pattern as SummaryInfoOrBuilder: paired string accessors and the
   * same four map lookups.
   */
  public interface AttachUpTimeOrBuilder extends
      MessageOrBuilder {

        int getType();

        int getRetCode();

        String getRetMsg();
    ByteString
        getRetMsgBytes();

        long getAttachSize();

        long getZipAttachSize();

        String getNetworkType();
    ByteString
        getNetworkTypeBytes();

        long getTotalTime();

        long getCopyTime();

        long getZipTime();

        long getUploadTime();

        long getDeleteTime();

        String getExpUid();
    ByteString
        getExpUidBytes();

        int getValueMapCount();
    boolean containsValueMap(
        String key);
    /**
     * Use {@link #getValueMapMap()} instead.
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
     * This is a message with two int fields, seven long fields, three string fields and one
     * string-to-string map. Instances come from Builder or PARSER.
     */
    public static final class AttachUpTime extends GeneratedMessageV3 implements AttachUpTimeOrBuilder {
        /**
         * Created when the class is initialized, through the constructor that sets the string
         * fields to "".
         */
        private static final AttachUpTime DEFAULT_INSTANCE;

        /**
         * Every parseFrom and parseDelimitedFrom overload ends up in the parsing constructor
         * through this object.
         */
        private static final Parser<AttachUpTime>
                PARSER = new AbstractParser<AttachUpTime>() {
            @Override
            public final AttachUpTime parsePartialFrom(CodedInputStream input,
                                  ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AttachUpTime(input, extensionRegistry);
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
         * -1 means not yet checked, 1 true, 0 false. This message checks no fields, so the first
         * call always stores 1.
         */
        private byte memoizedIsInitialized = -1;

        private volatile Object networkType_;

        private int retCode_;

        /**
         * Holds either a String or the bytes form, and each getter replaces it with the form it
         * converted to. Calling getRetMsg and getRetMsgBytes alternately therefore converts on
         * every call.
         */
        private volatile Object retMsg_;

        private long totalTime_;

        private int type_;

        private long uploadTime_;

        private MapField<String, String> valueMap_;

        private long zipAttachSize_;

        private long zipTime_;

        /**
         * Nested holder, so the default map entry is built on first use of this class rather than
         * when SightPkg loads. Both the key and the value default to "".
         */
        static final class AttachUpTimeValueMapDefaults {
            /**
             * Both getters fall back to this entry, with string key and value types, whenever
             * valueMap_ is null, so it must be ready before the first map access.
             */
            static final MapEntry<String, String> defaultEntry =
                    MapEntry.newDefaultInstance(
                            internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }

        /**
         * Only the memo flag is set here. Field values are assigned by the caller after
         * construction.
         */
        private AttachUpTime(GeneratedMessageV3.Builder<?> builder) {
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
        protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AttachUpTime();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Builds a message by reading tags until tag 0 arrives or parseUnknownField returns false.
         * A null extensionRegistry throws before any input is read.
         */
        private AttachUpTime(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether valueMap_ has been created during this parse. The first
            // field-13 entry allocates the map and later entries add to it.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag is the field number times 8 plus a wire type, so 8 is field 1
                        // and 16 is field 2. These match the numbers writeTo uses. If a field
                        // repeats, the last value read wins.
                        case 8: {

                            type_ = input.readUInt32();
                            break;
                        }
                        case 16: {

                            retCode_ = input.readUInt32();
                            break;
                        }
                        // Tag 26 is field 3 (3 * 8 + 2). The bytes are checked as UTF-8 and stored
                        // as a String.
                        case 26: {
                            String bs = input.readStringRequireUtf8();

                            retMsg_ = bs;
                            break;
                        }
                        case 32: {

                            attachSize_ = input.readUInt64();
                            break;
                        }
                        case 40: {

                            zipAttachSize_ = input.readUInt64();
                            break;
                        }
                        case 50: {
                            String bs = input.readStringRequireUtf8();

                            networkType_ = bs;
                            break;
                        }
                        case 56: {

                            totalTime_ = input.readUInt64();
                            break;
                        }
                        case 64: {

                            copyTime_ = input.readUInt64();
                            break;
                        }
                        case 72: {

                            zipTime_ = input.readUInt64();
                            break;
                        }
                        case 80: {

                            uploadTime_ = input.readUInt64();
                            break;
                        }
                        case 88: {

                            deleteTime_ = input.readUInt64();
                            break;
                        }
                        case 98: {
                            String bs = input.readStringRequireUtf8();

                            expUid_ = bs;
                            break;
                        }
                        // Tag 106 is field 13 (13 * 8 + 2), and each occurrence carries one
                        // key/value entry. A repeated key overwrites the earlier value.
                        case 106: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                valueMap_ = MapField.newMapField(
                                        AttachUpTimeValueMapDefaults.defaultEntry);
                                mutable_bitField0_ |= 0x00000001;
                            }
                            MapEntry valueMap__ = input.readMessage(
                                    AttachUpTimeValueMapDefaults.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            ((Map) valueMap_.getMutableMap()).put(
                                    valueMap__.getKey(), valueMap__.getValue());
                            break;
                        }
                        // Tags not listed above are kept in unknownFields, so writeTo sends them
                        // out again unchanged. A false return ends the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is attached to the exception, so callers can inspect
                // whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on failure as well, so even a partly parsed message has its unknownFields
                // set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SightPkg.internal_static_SightPkg_AttachUpTime_descriptor;
        }

        @Override
        protected final MapField
        internalGetMapField(
                int number) {
            // Field 13 is the only map field; any other number is a caller error.
            switch (number) {
                case 13:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_AttachUpTime_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AttachUpTime.class, Builder.class);
        }

        @Override
        public final int getType() {
            return type_;
        }

        @Override
        public final int getRetCode() {
            return retCode_;
        }

        @Override
        public final String getRetMsg() {
            Object ref = retMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                retMsg_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getRetMsgBytes() {
            Object ref = retMsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                retMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final long getAttachSize() {
            return attachSize_;
        }

        @Override
        public final long getZipAttachSize() {
            return zipAttachSize_;
        }

        @Override
        public final String getNetworkType() {
            Object ref = networkType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                networkType_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getNetworkTypeBytes() {
            Object ref = networkType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                networkType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final long getTotalTime() {
            return totalTime_;
        }

        @Override
        public final long getCopyTime() {
            return copyTime_;
        }

        @Override
        public final long getZipTime() {
            return zipTime_;
        }

        @Override
        public final long getUploadTime() {
            return uploadTime_;
        }

        @Override
        public final long getDeleteTime() {
            return deleteTime_;
        }

        @Override
        public final String getExpUid() {
            Object ref = expUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                expUid_ = s;
                return s;
            }
        }

        @Override
        public final ByteString getExpUidBytes() {
            Object ref = expUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                expUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * When no field-13 entry was parsed, valueMap_ stays null. Each call then builds an empty
         * value from the default entry without storing it, so reading never changes the message.
         */
        private MapField<String, String>
        internalGetValueMap() {
            if (valueMap_ == null) {
                return MapField.emptyMapField(
                        AttachUpTimeValueMapDefaults.defaultEntry);
            }
            return valueMap_;
        }

        @Override
        public final int getValueMapCount() {
            return internalGetValueMap().getMap().size();
        }

        @Override
        public final boolean containsValueMap(
                String key) {
            // Null keys are rejected even for lookups, matching the other map accessors.
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetValueMap().getMap().containsKey(key);
        }

        /**
         * Use {@link #getValueMapMap()} instead.
         */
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
        public final String getValueMapOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetValueMap().getMap();
            // Checking containsKey first means a missing key returns defaultValue instead of null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public final String getValueMapOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetValueMap().getMap();
            // A missing key throws IllegalArgumentException rather than returning null.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * A field is written only when it differs from its default (0, 0L or empty), so default
         * values take no bytes. Fields go out in ascending number, then the map entries, then the
         * unknown fields. Each condition here must match getSerializedSize, or the reported size
         * will disagree with the bytes written.
         */
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            if (type_ != 0) {
                output.writeUInt32(1, type_);
            }
            if (retCode_ != 0) {
                output.writeUInt32(2, retCode_);
            }
            // Calling getRetMsgBytes may leave the bytes form cached in retMsg_ before writeString
            // reads it.
            if (!getRetMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, retMsg_);
            }
            if (attachSize_ != 0L) {
                output.writeUInt64(4, attachSize_);
            }
            if (zipAttachSize_ != 0L) {
                output.writeUInt64(5, zipAttachSize_);
            }
            if (!getNetworkTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, networkType_);
            }
            if (totalTime_ != 0L) {
                output.writeUInt64(7, totalTime_);
            }
            if (copyTime_ != 0L) {
                output.writeUInt64(8, copyTime_);
            }
            if (zipTime_ != 0L) {
                output.writeUInt64(9, zipTime_);
            }
            if (uploadTime_ != 0L) {
                output.writeUInt64(10, uploadTime_);
            }
            if (deleteTime_ != 0L) {
                output.writeUInt64(11, deleteTime_);
            }
            if (!getExpUidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, expUid_);
            }
            GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetValueMap(),
                            AttachUpTimeValueMapDefaults.defaultEntry,
                            13);
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means the size has not been computed yet. Once computed it is cached and never
            // recomputed.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, type_);
            }
            if (retCode_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, retCode_);
            }
            if (!getRetMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, retMsg_);
            }
            if (attachSize_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(4, attachSize_);
            }
            if (zipAttachSize_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(5, zipAttachSize_);
            }
            if (!getNetworkTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, networkType_);
            }
            if (totalTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(7, totalTime_);
            }
            if (copyTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(8, copyTime_);
            }
            if (zipTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(9, zipTime_);
            }
            if (uploadTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(10, uploadTime_);
            }
            if (deleteTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(11, deleteTime_);
            }
            if (!getExpUidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, expUid_);
            }
            // Each map entry is sized as a separate entry built from its key and value under field
            // 13. The size therefore grows with every pair, even when a key or value is "".
            for (Map.Entry<String, String> entry : internalGetValueMap().getMap()
                    .entrySet()) {
                size += CodedOutputStream.computeMessageSize(13, ((MapEntry.Builder) ((MapEntry.Builder) AttachUpTimeValueMapDefaults.defaultEntry
                        .newBuilderForType())
                        .setKey(entry.getKey()))
                        .setValue(entry.getValue())
                        .build());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(final Object obj) {
            // Objects of other types fall through to super.equals. Strings are compared in decoded
            // form, so a String-cached field and a bytes-cached field with the same text are
            // equal.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AttachUpTime)) {
                return super.equals(obj);
            }
            AttachUpTime other = (AttachUpTime) obj;

            if (getType() != other.getType())
                return false;
            if (getRetCode() != other.getRetCode())
                return false;
            if (!getRetMsg()
                    .equals(other.getRetMsg()))
                return false;
            if (getAttachSize() != other.getAttachSize())
                return false;
            if (getZipAttachSize() != other.getZipAttachSize())
                return false;
            if (!getNetworkType()
                    .equals(other.getNetworkType()))
                return false;
            if (getTotalTime() != other.getTotalTime())
                return false;
            if (getCopyTime() != other.getCopyTime())
                return false;
            if (getZipTime() != other.getZipTime())
                return false;
            if (getUploadTime() != other.getUploadTime())
                return false;
            if (getDeleteTime() != other.getDeleteTime())
                return false;
            if (!getExpUid()
                    .equals(other.getExpUid()))
                return false;
            // An absent map and an empty map compare equal, because both yield an empty map.
            if (!internalGetValueMap().equals(
                    other.internalGetValueMap()))
                return false;
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 doubles as "not computed", so a message whose hash really is 0 recomputes it on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 779 plus the descriptor hash. For each field, the hash is multiplied by
            // 37 and the field number added, then multiplied by 53 and the value's hash added. For
            // example, a hash h with type 5 becomes 53 * (37 * h + 1) + 5.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getType();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getRetCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getRetMsg()
                    .hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Internal.hashLong(
                    getAttachSize());
            hash = (37 * hash) + 5;
            hash = (53 * hash) + Internal.hashLong(
                    getZipAttachSize());
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getNetworkType()
                    .hashCode();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + Internal.hashLong(
                    getTotalTime());
            hash = (37 * hash) + 8;
            hash = (53 * hash) + Internal.hashLong(
                    getCopyTime());
            hash = (37 * hash) + 9;
            hash = (53 * hash) + Internal.hashLong(
                    getZipTime());
            hash = (37 * hash) + 10;
            hash = (53 * hash) + Internal.hashLong(
                    getUploadTime());
            hash = (37 * hash) + 11;
            hash = (53 * hash) + Internal.hashLong(
                    getDeleteTime());
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getExpUid()
                    .hashCode();
            // The map is mixed in only when it is non-empty, which keeps the hash consistent with
            // equals treating absent and empty maps alike.
            if (!internalGetValueMap().getMap().isEmpty()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AttachUpTime parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AttachUpTime parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AttachUpTime parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AttachUpTime parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AttachUpTime parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AttachUpTime parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AttachUpTime parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AttachUpTime parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AttachUpTime parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AttachUpTime parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AttachUpTime parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AttachUpTime parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Builders always start from the default instance, so unset fields keep their default
            // values.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AttachUpTime prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped for it.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Shared instance returned by getDefaultInstance and used as the starting point for
            // every new builder.
            DEFAULT_INSTANCE = new AttachUpTime();
        }

        public static AttachUpTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AttachUpTime> parser() {
            return PARSER;
        }

        @Override
        public final Parser<AttachUpTime> getParserForType() {
            return PARSER;
        }

        @Override
        public final AttachUpTime getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every setter and clear method calls onChanged. String setters reject null, and the byte
         * setters also run the UTF-8 check.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AttachUpTimeOrBuilder {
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
            private MapField<String, String> valueMap_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_SightPkg_AttachUpTime_descriptor;
            }

            @Override
            @SuppressWarnings({"unchecked"})
            protected MapField internalGetMapField(int number) {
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
            protected MapField internalGetMutableMapField(int number) {
                switch (number) {
                    case 13:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_SightPkg_AttachUpTime_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AttachUpTime.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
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
            public Builder clear() {
                super.clear();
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
                internalGetMutableValueMap().clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_SightPkg_AttachUpTime_descriptor;
            }

            @Override
            public AttachUpTime getDefaultInstanceForType() {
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
                // builder writes go through internalGetMutableValueMap, whose isMutable() check swaps in
                // copy() before mutating, so the built message's map is not changed through this
                // builder.
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.makeImmutable();
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Only an exact AttachUpTime takes the field-by-field merge below; any other
                // message goes to the superclass's generic merge.
                if (other instanceof AttachUpTime) {
                    return mergeFrom((AttachUpTime) other);
                } else {
                    super.mergeFrom(other);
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
                    // The raw field is copied as it stands, String or ByteString, without going through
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
                internalGetMutableValueMap().mergeFrom(other.internalGetValueMap());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The finally block merges parsedMessage whenever it is non-null, and that
                // includes the value taken from the caught exception, so a failed parse can still
                // leave fields set in this builder before the handler's throw leaves the method.
                AttachUpTime parsedMessage = null;
                try {
                    parsedMessage = (AttachUpTime) AttachUpTime.PARSER.parseFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AttachUpTime) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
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
                // The field holds either a String or a ByteString value. Reading it as a String stores the
                // returned String back, so later calls skip the conversion until getRetMsgBytes
                // swaps it again.
                Object ref = retMsg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    retMsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getRetMsgBytes() {
                // This is the reverse of getRetMsg: the ByteString form replaces the String in the field.
                // Calling the two getters in turn makes each call convert again.
                Object ref = retMsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    retMsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    networkType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getNetworkTypeBytes() {
                Object ref = networkType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    networkType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    expUid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getExpUidBytes() {
                Object ref = expUid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    expUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
            private MapField<String, String> internalGetValueMap() {
                if (valueMap_ == null) {
                    return MapField.emptyMapField(
                            AttachUpTimeValueMapDefaults.defaultEntry);
                }
                return valueMap_;
            }

            /**
             * Every mutating map path calls this, so each such call fires onChanged, even
             * clearValueMap on an empty map or a putAllValueMap with no entries.
             */
            private MapField<String, String> internalGetMutableValueMap() {
                onChanged();
                if (valueMap_ == null) {
                    valueMap_ = MapField.newMapField(
                            AttachUpTimeValueMapDefaults.defaultEntry);
                }
                // Copy the map before mutating it if it is not currently mutable.
                if (!valueMap_.isMutable()) {
                    valueMap_ = valueMap_.copy();
                }
                return valueMap_;
            }

            @Override
            public int getValueMapCount() {
                return internalGetValueMap().getMap().size();
            }

            @Override
            public boolean containsValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetValueMap().getMap().containsKey(key);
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
                return internalGetValueMap().getMap();
            }

            @Override
            public String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, String> map =
                        internalGetValueMap().getMap();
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
                        internalGetValueMap().getMap();
                // An absent key throws IllegalArgumentException with no message; a null key has
                // already thrown NullPointerException above.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearValueMap() {
                internalGetMutableValueMap().getMutableMap().clear();
                return this;
            }

            public Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().getMutableMap();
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

                internalGetMutableValueMap().getMutableMap().put(key, value);
                return this;
            }

            public Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().getMutableMap().putAll(values);
                return this;
            }

            @Override
            public Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read accessors for every strategy field. Unset strings read as "", unset numbers as 0 and
     * unset booleans as false.
     */
    public interface RqdStrategyOrBuilder extends MessageOrBuilder {

        boolean getEnable();

        boolean getEnableUserInfo();

        boolean getEnableQuery();

        String getUrl();

        ByteString
            getUrlBytes();

        String getExpUrl();

        ByteString
            getExpUrlBytes();

        boolean hasSecurity();

        SightPkg.RqdSecurity getSecurity();

        SightPkg.RqdSecurityOrBuilder getSecurityOrBuilder();

        int getValueMapCount();

        boolean containsValueMap(
            String key);

        /**
         * Returns the same map as getValueMapMap.
         */
        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String>
            getValueMapMap();

        String getValueMapOrDefault(String key,
                String defaultValue);

        String getValueMapOrThrow(String key);

        long getStrategylastUpdateTime();

        String getHttpsUrl();

        ByteString
            getHttpsUrlBytes();

        String getHttpsExpUrl();

        ByteString
            getHttpsExpUrlBytes();

        int getEventRecordCount();

        int getEventTimeInterval();
    }

    /**
     * Message with three flags, four URL strings, an optional RqdSecurity, a string-to-string
     * value map, a last-update time and two int event settings.
     */
    public static final class RqdStrategy extends
        GeneratedMessageV3 implements
        RqdStrategyOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * These numbers key the fields in encoded data. Renumbering one makes messages encoded
         * earlier land in the wrong field. The value map is 7 here but 13 in AttachUpTime.
         */
        public static final int ENABLE_FIELD_NUMBER = 1;

        /**
         * Filled from the builder in buildPartial. The Object-typed URL fields keep whichever
         * String or ByteString form the builder held.
         */
        private boolean enable_;
        public static final int ENABLEUSERINFO_FIELD_NUMBER = 2;

        private boolean enableUserInfo_;
        public static final int ENABLEQUERY_FIELD_NUMBER = 3;

        private boolean enableQuery_;
        public static final int URL_FIELD_NUMBER = 4;

        /**
         * Holds either a String or a ByteString, see getUrl. The same applies to expUrl_, httpsUrl_ and
         * httpsExpUrl_.
         */
        private volatile Object url_;
        public static final int EXPURL_FIELD_NUMBER = 5;

        private volatile Object expUrl_;
        public static final int SECURITY_FIELD_NUMBER = 6;

        private RqdSecurity security_;
        public static final int VALUEMAP_FIELD_NUMBER = 7;

        /**
         * Null until the first field 7 entry is parsed.
         */
        private MapField<String, String> valueMap_;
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

        /**
         * -1 means not yet checked, see isInitialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Every field holds its default. toBuilder on this instance skips the merge.
         */
        private static final RqdStrategy DEFAULT_INSTANCE = new RqdStrategy();

        private RqdStrategy(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets string fields to "" so their getters never return null for fields absent from the
         * input.
         */
        private RqdStrategy() {
            url_ = "";
            expUrl_ = "";
            httpsUrl_ = "";
            httpsExpUrl_ = "";
        }

        @Override
        protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter instanceType) {
            return new RqdStrategy();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // Reads fields by wire tag until the end of input or an unparseable tag.
        private RqdStrategy(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x1 records that valueMap_ was created during this parse, so every later entry
            // goes into that same map.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, plus the wire type. For
                    // example, 34 = 4 << 3 | 2 is field 4, length-delimited. 0 marks the end of
                    // input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 8, 16 and 24 are fields 1 to 3 as varints (1 << 3 = 8).
                        case 8:
                            enable_ = input.readBool();
                            break;
                        case 16:
                            enableUserInfo_ = input.readBool();
                            break;
                        case 24:
                            enableQuery_ = input.readBool();
                            break;
                        case 34:
                            url_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            expUrl_ = input.readStringRequireUtf8();
                            break;
                        // 50 = 6 << 3 | 2. If field 6 appears more than once, each later copy is
                        // merged into the earlier one rather than replacing it. The first copy
                        // finds security_ null and is stored as read.
                        case 50:
                            RqdSecurity.Builder subBuilder = null;
                            if (security_ != null) {
                                subBuilder = security_.toBuilder();
                            }
                            security_ = input.readMessage(RqdSecurity.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(security_);
                                security_ = subBuilder.buildPartial();
                                break;
                            } else {
                                break;
                            }
                        // 58 = 7 << 3 | 2. Each map entry arrives as its own key/value message.
                        // Map.put means that for a repeated key, the last value wins.
                        case 58:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                valueMap_ = MapField.newMapField(ValueMapDefaults.valueMapEntry);
                                mutable_bitField0_ |= 0x1;
                            }
                            MapEntry valueMap__ =
                                input.readMessage(
                                    ValueMapDefaults.valueMapEntry.getParserForType(), extensionRegistry);
                            ((Map) valueMap_.getMutableMap()).put(valueMap__.getKey(), valueMap__.getValue());
                            break;
                        // 64 = 8 << 3 | 0, the long timestamp field.
                        case 64:
                            strategylastUpdateTime_ = input.readUInt64();
                            break;
                        case 74:
                            httpsUrl_ = input.readStringRequireUtf8();
                            break;
                        case 82:
                            httpsExpUrl_ = input.readStringRequireUtf8();
                            break;
                        // 88 and 96 are fields 11 and 12 as varints.
                        case 88:
                            eventRecordCount_ = input.readUInt32();
                            break;
                        case 96:
                            eventTimeInterval_ = input.readUInt32();
                            break;
                        default:
                            // Tags not listed here are passed on with the unknown-field collector,
                            // so writeTo can emit them again. A false result stops reading.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so a partly read object still has its unknown fields set
                // and its extensions frozen.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SightPkg.internal_static_SightPkg_RqdStrategy_descriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_RqdStrategy_fieldAccessorTable.ensureFieldAccessorsInitialized(RqdStrategy.class, Builder.class);
        }

        @Override
        protected final MapField internalGetMapField(int number) {
            // Field 7 is the only map field. Any other number is a caller error.
            switch (number) {
                case 7:
                    return internalGetValueMap();
                default:
                    throw new RuntimeException(new StringBuilder().append("Invalid map field number: ").append(number).toString());
            }
        }

        @Override
        public final boolean getEnable() {
            return enable_;
        }

        @Override
        public final boolean getEnableUserInfo() {
            return enableUserInfo_;
        }

        @Override
        public final boolean getEnableQuery() {
            return enableQuery_;
        }

        @Override
        public final String getUrl() {
            // url_ holds either a String or a ByteString. The converted String replaces the ByteString so later
            // calls skip the conversion. The field is volatile, so other threads see either form,
            // and both carry the same value.
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            url_ = s;
            return s;
        }

        @Override
        public final ByteString getUrlBytes() {
            // The reverse of getUrl: the ByteString form is cached in place of the String, because writeTo
            // and getSerializedSize test emptiness on it.
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final String getExpUrl() {
            Object ref = expUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            expUrl_ = s;
            return s;
        }

        @Override
        public final ByteString getExpUrlBytes() {
            Object ref = expUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                expUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean hasSecurity() {
            return security_ != null;
        }

        @Override
        public final RqdSecurity getSecurity() {
            // An unset field 6 reads as the default instance, never null. Use hasSecurity to tell
            // unset apart from default.
            if (security_ == null) {
                return RqdSecurity.getDefaultInstance();
            }
            return security_;
        }

        @Override
        public final RqdSecurityOrBuilder getSecurityOrBuilder() {
            return getSecurity();
        }

        private MapField<String, String> internalGetValueMap() {
            // valueMap_ stays null when no field 7 entry was parsed. A fallback built from the
            // default entry is returned instead, so callers never get null. It is not stored, so
            // each call builds a new one.
            if (valueMap_ == null) {
                return MapField.emptyMapField(ValueMapDefaults.valueMapEntry);
            }
            return valueMap_;
        }

        @Override
        public final int getValueMapCount() {
            return internalGetValueMap().getMap().size();
        }

        @Override
        public final boolean containsValueMap(String key) {
            // Null keys are rejected explicitly, even for lookups.
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetValueMap().getMap().containsKey(key);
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
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().getMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            return defaultValue;
        }

        @Override
        public final String getValueMapOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetValueMap().getMap();
            // A missing key throws rather than returning null. Use getValueMapOrDefault for an
            // optional lookup.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        public final long getStrategylastUpdateTime() {
            return strategylastUpdateTime_;
        }

        @Override
        public final String getHttpsUrl() {
            Object ref = httpsUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            httpsUrl_ = s;
            return s;
        }

        @Override
        public final ByteString getHttpsUrlBytes() {
            Object ref = httpsUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                httpsUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final String getHttpsExpUrl() {
            Object ref = httpsExpUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            httpsExpUrl_ = s;
            return s;
        }

        @Override
        public final ByteString getHttpsExpUrlBytes() {
            Object ref = httpsExpUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                httpsExpUrl_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final int getEventRecordCount() {
            return eventRecordCount_;
        }

        @Override
        public final int getEventTimeInterval() {
            return eventTimeInterval_;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked, 0 false, 1 true. No field is required, so the first check
            // always settles on true.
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
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fields holding their default value (false, "", null, 0) are not written. Field
            // numbers and their order must match the tags read by the parsing constructor and the
            // sizes in getSerializedSize.
            if (enable_) {
                output.writeBool(1, enable_);
            }
            if (enableUserInfo_) {
                output.writeBool(2, enableUserInfo_);
            }
            if (enableQuery_) {
                output.writeBool(3, enableQuery_);
            }
            if (!getUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, url_);
            }
            if (!getExpUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, expUrl_);
            }
            if (security_ != null) {
                output.writeMessage(6, getSecurity());
            }
            // Writes one nested entry per map pair under field 7. An empty map writes nothing.
            GeneratedMessageV3.serializeStringMapTo(output, internalGetValueMap(), ValueMapDefaults.valueMapEntry, 7);
            if (strategylastUpdateTime_ != 0L) {
                output.writeUInt64(8, strategylastUpdateTime_);
            }
            if (!getHttpsUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, httpsUrl_);
            }
            if (!getHttpsExpUrlBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, httpsExpUrl_);
            }
            if (eventRecordCount_ != 0) {
                output.writeUInt32(11, eventRecordCount_);
            }
            if (eventTimeInterval_ != 0) {
                output.writeUInt32(12, eventTimeInterval_);
            }
            // Unknown fields kept during parsing are written last.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // -1 means not yet computed. The cached size assumes the message never changes after
            // it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Every condition here must match writeTo exactly, or the size will not match the
            // bytes written.
            if (enable_) {
                size += CodedOutputStream.computeBoolSize(1, enable_);
            }
            if (enableUserInfo_) {
                size += CodedOutputStream.computeBoolSize(2, enableUserInfo_);
            }
            if (enableQuery_) {
                size += CodedOutputStream.computeBoolSize(3, enableQuery_);
            }
            if (!getUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, url_);
            }
            if (!getExpUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, expUrl_);
            }
            if (security_ != null) {
                size += CodedOutputStream.computeMessageSize(6, getSecurity());
            }
            // Each pair is sized as a full entry message, the same shape writeTo emits.
            for (Map.Entry<String, String> entry : internalGetValueMap().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(7,
                        ((MapEntry.Builder) ((MapEntry.Builder) ValueMapDefaults.valueMapEntry.newBuilderForType()).setKey(entry.getKey())).setValue(entry.getValue())
                        .build());
            }
            if (strategylastUpdateTime_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(8, strategylastUpdateTime_);
            }
            if (!getHttpsUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, httpsUrl_);
            }
            if (!getHttpsExpUrlBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, httpsExpUrl_);
            }
            if (eventRecordCount_ != 0) {
                size += CodedOutputStream.computeUInt32Size(11, eventRecordCount_);
            }
            if (eventTimeInterval_ != 0) {
                size += CodedOutputStream.computeUInt32Size(12, eventTimeInterval_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of other types fall back to the superclass comparison.
            if (!(obj instanceof RqdStrategy)) {
                return super.equals(obj);
            }
            RqdStrategy strategy = (RqdStrategy) obj;
            if (getEnable() != strategy.getEnable()) {
                return false;
            }
            if (getEnableUserInfo() != strategy.getEnableUserInfo()) {
                return false;
            }
            if (getEnableQuery() != strategy.getEnableQuery()) {
                return false;
            }
            if (!getUrl().equals(strategy.getUrl())) {
                return false;
            }
            if (!getExpUrl().equals(strategy.getExpUrl())) {
                return false;
            }
            // Security is compared by value only when both sides have it set. The default instance
            // and an unset field stay distinct.
            if (hasSecurity() != strategy.hasSecurity()) {
                return false;
            }
            if (hasSecurity() && !getSecurity().equals(strategy.getSecurity())) {
                return false;
            }
            // Unknown fields also count, so two messages with the same known fields but different
            // unknown fields are not equal.
            if (!internalGetValueMap().equals(strategy.internalGetValueMap())) {
                return false;
            }
            if (getStrategylastUpdateTime() != strategy.getStrategylastUpdateTime()) {
                return false;
            }
            if (!getHttpsUrl().equals(strategy.getHttpsUrl())) {
                return false;
            }
            if (!getHttpsExpUrl().equals(strategy.getHttpsExpUrl())) {
                return false;
            }
            if (getEventRecordCount() != strategy.getEventRecordCount()) {
                return false;
            }
            if (getEventTimeInterval() != strategy.getEventTimeInterval()) {
                return false;
            }
            return unknownFields.equals(strategy.unknownFields);
        }

        @Override
        public final int hashCode() {
            // 0 means not yet computed. A message whose hash really is 0 recomputes it on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in as (hash * 37 + fieldNumber) * 53 + valueHash. For field 1 that
            // is ((779 + descriptorHash) * 37 + 1) * 53 + enableHash.
            int hash = ((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + Internal.hashBoolean(getEnable())) * 37 + 2) * 53
                    + Internal.hashBoolean(getEnableUserInfo())) * 37 + 3) * 53 + Internal.hashBoolean(getEnableQuery())) * 37 + 4) * 53
                    + getUrl().hashCode()) * 37 + 5) * 53 + getExpUrl().hashCode();
            // An unset security field and an empty map add nothing, which keeps the hash
            // consistent with equals.
            if (hasSecurity()) {
                hash = (hash * 37 + 6) * 53 + getSecurity().hashCode();
            }
            if (!internalGetValueMap().getMap().isEmpty()) {
                hash = (hash * 37 + 7) * 53 + internalGetValueMap().hashCode();
            }
            hash = ((((((((((hash * 37 + 8) * 53 + Internal.hashLong(getStrategylastUpdateTime())) * 37 + 9) * 53
                    + getHttpsUrl().hashCode()) * 37 + 10) * 53 + getHttpsExpUrl().hashCode()) * 37 + 11) * 53
                    + getEventRecordCount()) * 37 + 12) * 53 + getEventTimeInterval()) * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Entry prototype for the value map: key and value are both WireFormat.FieldType.STRING with "" as
         * default. Because it sits in a nested holder class, it is created on first access to
         * valueMapEntry, not when RqdStrategy loads.
         */
        static final class ValueMapDefaults {
            static final MapEntry<
                    String, String> valueMapEntry =
                    MapEntry.newDefaultInstance(
                            SightPkg.internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");
        }

        /**
         * Builds a message straight from the input. A parse failure surfaces as InvalidProtocolBufferException, which
         * mergeFrom catches to recover the partial result.
         */
        private static final Parser<RqdStrategy> PARSER = new AbstractParser<RqdStrategy>() {
            @Override
            public final RqdStrategy parsePartialFrom(CodedInputStream input,
                                  ExtensionRegistryLite extensionRegistry)
                                  throws InvalidProtocolBufferException {
                return new RqdStrategy(input, extensionRegistry);
            }
        };

        /**
         * The byte-based variants report bad input as InvalidProtocolBufferException. The stream variants below declare
         * IOException.
         */
        public static RqdStrategy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RqdStrategy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RqdStrategy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RqdStrategy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RqdStrategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RqdStrategy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RqdStrategy parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RqdStrategy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several can be read in turn from one stream.
         */
        public static RqdStrategy parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RqdStrategy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RqdStrategy parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RqdStrategy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from defaults, then merges the prototype's set fields.
         */
        public static Builder newBuilder(RqdStrategy prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static RqdStrategy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RqdStrategy> parser() {
            return PARSER;
        }

        @Override
        public final Parser<RqdStrategy> getParserForType() {
            return PARSER;
        }

        @Override
        public final RqdStrategy getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            RqdStrategyOrBuilder {
            private int bitField0_;

            public static final Descriptors.Descriptor
                getDescriptor() {
                return SightPkg.internal_static_SightPkg_RqdStrategy_descriptor;
            }

            /**
             * Field number 7, the value map, is the only map field here, and any other number
             * throws a RuntimeException. The number has to match the map field in the descriptor.
             */
            @Override
            protected MapField internalGetMapField(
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
            protected MapField internalGetMutableMapField(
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
            protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_RqdStrategy_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RqdStrategy.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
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
            public Builder clear() {
                super.clear();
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
                internalGetMutableValueMap().clear();
                strategylastUpdateTime_ = 0L;

                httpsUrl_ = "";

                httpsExpUrl_ = "";

                eventRecordCount_ = 0;

                eventTimeInterval_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
                getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_RqdStrategy_descriptor;
            }

            @Override
            public RqdStrategy getDefaultInstanceForType() {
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
                // With a nested builder the value comes from securityBuilder_.build(). Otherwise
                // security_ is used as is, and it may be null.
                if (securityBuilder_ == null) {
                    result.security_ = security_;
                } else {
                    result.security_ = securityBuilder_.build();
                }
                // The builder's own map object goes into the result, and makeImmutable() is then called on it.
                // valueMap_ still points at that object until internalGetMutableValueMap replaces
                // it with valueMap_.copy(), which it does whenever isMutable() is false before handing the
                // map out for edits.
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.makeImmutable();
                result.strategylastUpdateTime_ = strategylastUpdateTime_;
                result.httpsUrl_ = httpsUrl_;
                result.httpsExpUrl_ = httpsExpUrl_;
                result.eventRecordCount_ = eventRecordCount_;
                result.eventTimeInterval_ = eventTimeInterval_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            /**
             * An RqdStrategy takes the field-by-field merge below. Any other message goes to the
             * generic merge in the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RqdStrategy) {
                    return mergeFrom((RqdStrategy) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields that differ from their default overwrite this builder: false, "", 0 and
             * 0L are skipped. For example, merging a message whose enable is false into a builder
             * holding true leaves true, so a merge can never reset a field to its default.
             * Security is merged field by field, and value map entries are added through mergeFrom(...)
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
                // String or ByteString form the other message holds is kept. The other three URL fields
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
                internalGetMutableValueMap().mergeFrom(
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
                this.mergeUnknownFields(other.unknownFields);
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
             * the finally block before e.unwrapIOException() is thrown. The builder can therefore keep fields from
             * a truncated input. When e.getUnfinishedMessage() returns null, or PARSER fails with any other
             * IOException, nothing is merged.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RqdStrategy parsedMessage = null;
                try {
                    parsedMessage = (RqdStrategy) RqdStrategy.PARSER.parseFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RqdStrategy) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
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
             * Holds either a String or an ByteString. Each getter converts on demand and caches the
             * converted form back, so the stored form depends on which getter ran last.
             */
            private Object url_ = "";

            @Override
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
                getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdStrategy.checkByteStringIsUtf8(value);

                url_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString scheme as url_.
             */
            private Object expUrl_ = "";

            @Override
            public String getExpUrl() {
                Object ref = expUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    expUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
                getExpUrlBytes() {
                Object ref = expUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    expUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
             * security_, and clearSecurity and clear drop both.
             */
            private RqdSecurity security_;
            private SingleFieldBuilderV3<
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
                    return securityBuilder_.getMessage();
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
                    securityBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setSecurity(
                    RqdSecurity.Builder builderForValue) {
                if (securityBuilder_ == null) {
                    security_ = builderForValue.build();
                    onChanged();
                } else {
                    securityBuilder_.setMessage(builderForValue.build());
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
                    securityBuilder_.mergeFrom(value);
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
                return getSecurityFieldBuilder().getBuilder();
            }

            @Override
            public RqdSecurityOrBuilder getSecurityOrBuilder() {
                if (securityBuilder_ != null) {
                    return securityBuilder_.getMessageOrBuilder();
                } else {
                    return security_ == null ?
                            RqdSecurity.getDefaultInstance() : security_;
                }
            }

            /**
             * Created lazily and seeded with getSecurity(), which is the default instance when
             * nothing was set.
             */
            private SingleFieldBuilderV3<
                RqdSecurity, RqdSecurity.Builder, SightPkg.RqdSecurityOrBuilder>
                getSecurityFieldBuilder() {
                if (securityBuilder_ == null) {
                    securityBuilder_ = new SingleFieldBuilderV3<>(
                            getSecurity(),
                            getParentForChildren(),
                            isClean());
                    security_ = null;
                }
                return securityBuilder_;
            }

            /**
             * Stays null until the first mutation. While it is null, internalGetValueMap builds a
             * new MapField.emptyMapField map on every read.
             */
            private MapField<
                    String, String> valueMap_;
            private MapField<String, String>
            internalGetValueMap() {
                if (valueMap_ == null) {
                    return MapField.emptyMapField(
                            ValueMapDefaults.valueMapEntry);
                }
                return valueMap_;
            }
            /**
             * Calls onChanged on every call, including from getMutableValueMap where nothing may
             * be written. The map is created on first use with MapField.newMapField and replaced with
             * valueMap_.copy() when isMutable() is false. Writes therefore never reach a map object whose isMutable()
             * is false.
             */
            private MapField<String, String>
            internalGetMutableValueMap() {
                onChanged();
                if (valueMap_ == null) {
                    valueMap_ = MapField.newMapField(
                            ValueMapDefaults.valueMapEntry);
                }
                if (!valueMap_.isMutable()) {
                    valueMap_ = valueMap_.copy();
                }
                return valueMap_;
            }

            @Override
            public int getValueMapCount() {
                return internalGetValueMap().getMap().size();
            }

            @Override
            public boolean containsValueMap(
                    String key) {
                // A null key is rejected before the map is touched. The same holds for every keyed
                // lookup and edit below.
                if (key == null) {
                    throw new NullPointerException();
                }

                return internalGetValueMap().getMap().containsKey(
                        key);
            }

            @Override
            @Deprecated
            public Map<String, String> getValueMap() {
                return getValueMapMap();
            }

            @Override
            public Map<String, String> getValueMapMap() {
                return internalGetValueMap().getMap();
            }

            @Override
            public String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }

                Map<String, String> map =
                        internalGetValueMap().getMap();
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
                        internalGetValueMap().getMap();
                // An absent key raises IllegalArgumentException rather than returning null.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearValueMap() {

                internalGetMutableValueMap().getMutableMap().clear();
                return this;
            }

            public Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }

                internalGetMutableValueMap().getMutableMap().remove(key);
                return this;
            }

            /**
             * Returns the same map that putValueMap and removeValueMap write through, so changes
             * made to it land in this builder.
             */
            @Deprecated
            public Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().getMutableMap();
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

                internalGetMutableValueMap().getMutableMap().put(key, value);
                return this;
            }

            public Builder putAllValueMap(
                    Map<String, String> values) {

                internalGetMutableValueMap().getMutableMap().putAll(values);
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
             * Same String-or-ByteString scheme as url_.
             */
            private Object httpsUrl_ = "";

            @Override
            public String getHttpsUrl() {
                Object ref = httpsUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    httpsUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
                getHttpsUrlBytes() {
                Object ref = httpsUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    httpsUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdStrategy.checkByteStringIsUtf8(value);

                httpsUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString scheme as url_.
             */
            private Object httpsExpUrl_ = "";

            @Override
            public String getHttpsExpUrl() {
                Object ref = httpsExpUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    httpsExpUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
                getHttpsExpUrlBytes() {
                Object ref = httpsExpUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    httpsExpUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

        }

    }

    /**
     * Both key fields are plain strings with no presence flag, so an unset key reads the same as
     * an empty one.
     */
    public interface RqdSecurityOrBuilder extends MessageOrBuilder {

        String getEncKey();

        ByteString
            getEncKeyBytes();

        String getEncPubKey();

        ByteString
            getEncPubKeyBytes();
    }

    /**
     * Message with two string fields: encKey (field 1) and encPubKey (field 2). Instances are
     * built through Builder or parsed, and are not changed afterwards except for the internal
     * switch between String and ByteString forms.
     */
    public static final class RqdSecurity extends GeneratedMessageV3
            implements RqdSecurityOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int ENCKEY_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The getters convert on demand and store the converted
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
        private static final Parser<RqdSecurity> PARSER = new AbstractParser<RqdSecurity>() {
            @Override
            public final RqdSecurity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RqdSecurity(input, extensionRegistry);
            }
        };

        /**
         * Fields stay null here. buildPartial assigns them right after this constructor returns.
         */
        private RqdSecurity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RqdSecurity() {
            this.memoizedIsInitialized = -1;
            this.encKey_ = "";
            this.encPubKey_ = "";
        }

        @Override
        protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RqdSecurity();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor. Tags are read until tag 0 or until parseUnknownField returns false.
         * A field that repeats in the input overwrites the earlier value, so the last occurrence
         * wins. A null extensionRegistry is rejected before any input is consumed.
         */
        private RqdSecurity(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag = (field number << 3) | wire type. 10 = (1 << 3) | 2 is field 1
                        // (ENCKEY_FIELD_NUMBER) with length-delimited wire type 2; 18 = (2 << 3) |
                        // 2 is field 2.
                        case 10:
                            this.encKey_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.encPubKey_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Unrecognised tags are kept here and written back by writeTo, so a
                // parse/serialize round trip does not drop them.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SightPkg.internal_static_SightPkg_RqdSecurity_descriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_RqdSecurity_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    RqdSecurity.class,
                    Builder.class);
        }

        /**
         * Returns the String form and caches it, which replaces a stored ByteString. A later getEncKeyBytes
         * converts back, so alternating calls keep swapping the stored representation.
         */
        @Override
        public final String getEncKey() {
            Object ref = this.encKey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.encKey_ = s;
            return s;
        }

        @Override
        public final ByteString getEncKeyBytes() {
            Object ref = this.encKey_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.encKey_ = b;
            return b;
        }

        @Override
        public final String getEncPubKey() {
            Object ref = this.encPubKey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.encPubKey_ = s;
            return s;
        }

        @Override
        public final ByteString getEncPubKeyBytes() {
            Object ref = this.encPubKey_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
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
         * ByteString form before it is written.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!getEncKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.encKey_);
            }
            if (!getEncPubKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.encPubKey_);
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
            if (!getEncKeyBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.encKey_);
            }
            if (!getEncPubKeyBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.encPubKey_);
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
            // String and the other as ByteString.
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
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RqdSecurity parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RqdSecurity parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RqdSecurity parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RqdSecurity parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RqdSecurity parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RqdSecurity parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RqdSecurity parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RqdSecurity parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RqdSecurity parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RqdSecurity parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RqdSecurity parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
        protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static SightPkg.RqdSecurity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RqdSecurity> parser() {
            return PARSER;
        }

        @Override
        public final Parser<RqdSecurity> getParserForType() {
            return PARSER;
        }

        @Override
        public final SightPkg.RqdSecurity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of RqdSecurity. Its two fields use the same String-or-ByteString storage and
         * lazy conversion as the message.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements RqdSecurityOrBuilder {
            private Object encKey_;
            private Object encPubKey_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SightPkg.internal_static_SightPkg_RqdSecurity_descriptor;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_RqdSecurity_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        SightPkg.RqdSecurity.class,
                        SightPkg.RqdSecurity.Builder.class);
            }

            private Builder() {
                this.encKey_ = "";
                this.encPubKey_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.encKey_ = "";
                this.encPubKey_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = SightPkg.RqdSecurity.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear() {
                super.clear();
                this.encKey_ = "";
                this.encPubKey_ = "";
                return this;
            }

            @Override
            public final Descriptors.Descriptor getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_RqdSecurity_descriptor;
            }

            @Override
            public final RqdSecurity getDefaultInstanceForType() {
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

            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof RqdSecurity) {
                    return mergeFrom((RqdSecurity) other);
                }
                super.mergeFrom(other);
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
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails, the finally block still merges whatever partial message e.getUnfinishedMessage() gave
             * back before e.unwrapIOException() is thrown. A null partial result merges nothing.
             */
            @Override
            public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RqdSecurity parsedMessage = null;
                try {
                    parsedMessage = (RqdSecurity) RqdSecurity.PARSER.parseFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RqdSecurity) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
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
                String s = ((ByteString) ref).toStringUtf8();
                this.encKey_ = s;
                return s;
            }

            /**
             * Mirror of getEncKey: returns the ByteString form and caches it in place of a stored String.
             */
            @Override
            public final ByteString getEncKeyBytes() {
                Object ref = this.encKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.encKey_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Null is rejected. The field always holds a String or a ByteString.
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
            public final Builder setEncKeyBytes(ByteString value) {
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
                String s = ((ByteString) ref).toStringUtf8();
                this.encPubKey_ = s;
                return s;
            }

            @Override
            public final ByteString getEncPubKeyBytes() {
                Object ref = this.encPubKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.encPubKey_ = b;
                    return b;
                }
                return (ByteString) ref;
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
            public final Builder setEncPubKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                RqdSecurity.checkByteStringIsUtf8(value);
                this.encPubKey_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

  /**
   * Read-only view of an AppSession: a session id plus a repeated list of event strings, each also
   * readable as raw bytes by index.
   */
  public interface AppSessionOrBuilder extends MessageOrBuilder {
    /**
     * 会话ID
     *
     * <code>string sessionId = 1;</code>
     *
     * @return The sessionId.
     */
    String getSessionId();
    /**
     * 会话ID
     *
     * <code>string sessionId = 1;</code>
     *
     * @return The bytes for sessionId.
     */
    ByteString
    getSessionIdBytes();

    /**
     * <code>repeated string events = 2;</code>
     * @return A list containing the events.
     */
    java.util.List<java.lang.String>
        getEventsList();
    /**
     * <code>repeated string events = 2;</code>
     * @return The count of events.
     */
    int getEventsCount();
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the element to return.
     * @return The events at the given index.
     */
    java.lang.String getEvents(int index);
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the events at the given index.
     */
    ByteString
        getEventsBytes(int index);
  }

  /**
   * Message with a session id string (field 1) and an ordered list of event strings (field 2).
   */
  public static final class AppSession extends
      GeneratedMessageV3 implements
      AppSessionOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use AppSession.newBuilder() to construct.
    private AppSession(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private AppSession() {
      sessionId_ = "";
      events_ = LazyStringArrayList.EMPTY;
    }

    @java.lang.Override
    protected final java.lang.Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new AppSession();
    }

    @java.lang.Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private AppSession(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 ends the message. Any tag not listed goes to default, whatever its place in
            // the switch.
            case 0:
              done = true;
              break;
            default: {
              // Fields not known here are kept in unknownFields and written back out by writeTo. A
              // false return stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2: field 1, wire type 2 (length-delimited). A repeated
            // sessionId overwrites the earlier one, so the last value wins.
            case 10: {
              java.lang.String s = input.readStringRequireUtf8();

              sessionId_ = s;
              break;
            }
            // Tag 18 is (2 << 3) | 2: field 2, length-delimited, with one tag per events element.
            case 18: {
              java.lang.String s = input.readStringRequireUtf8();
              // The first events entry replaces the list set by the no-arg constructor with a new
              // one and sets bit 0x1. Later entries append to that same list, so values keep wire
              // order and duplicates are kept.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                events_ =
                    new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              events_.add(s);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          events_ = events_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_SightPkg_AppSession_descriptor;
    }

    @java.lang.Override
    protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_SightPkg_AppSession_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AppSession.class, Builder.class);
    }

    public static final int SESSIONID_FIELD_NUMBER = 1;
    private volatile java.lang.Object sessionId_;
    /**
     * <code>string sessionId = 1;</code>
     * @return The sessionId.
     */
    @java.lang.Override
    public final java.lang.String getSessionId() {
      // sessionId_ holds either a String or the byte form, hence Object. Each getter converts on
      // demand and stores the result back, so the next call of the same getter skips the
      // conversion. volatile makes the stored value visible to other threads.
      java.lang.Object ref = sessionId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        sessionId_ = s;
        return s;
      }
    }
    /**
     * <code>string sessionId = 1;</code>
     * @return The bytes for sessionId.
     */
    @java.lang.Override
    public final ByteString
        getSessionIdBytes() {
      java.lang.Object ref = sessionId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8((java.lang.String) ref);
        sessionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EVENTS_FIELD_NUMBER = 2;
    private LazyStringList events_;
    /**
     * <code>repeated string events = 2;</code>
     * @return A list containing the events.
     */
    @java.lang.Override
    public final ProtocolStringList
        getEventsList() {
      return events_;
    }
    /**
     * <code>repeated string events = 2;</code>
     * @return The count of events.
     */
    @java.lang.Override
    public final int getEventsCount() {
      return events_.size();
    }
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the element to return.
     * @return The events at the given index.
     */
    @java.lang.Override
    public final java.lang.String getEvents(int index) {
      return events_.get(index);
    }
    /**
     * <code>repeated string events = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the events at the given index.
     */
    @java.lang.Override
    public final ByteString
        getEventsBytes(int index) {
      return events_.getByteString(index);
    }

    /**
     * -1 means not yet checked, 1 true, 0 false. No field here is required, so the check always
     * stores and returns true.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public final void writeTo(
                            CodedOutputStream output)
                            throws java.io.IOException {
      // sessionId is left off the wire under this check. getSerializedSize must use the same
      // check, or the computed size will not match the bytes written.
      if (!getSessionIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, sessionId_);
      }
      for (int i = 0; i < events_.size(); i++) {
        GeneratedMessageV3.writeString(output, 2, events_.getRaw(i));
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public final int getSerializedSize() {
      // -1 marks a size not yet computed; the first result is kept in memoizedSize.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getSessionIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, sessionId_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < events_.size(); i++) {
          dataSize += computeStringSizeNoTag(events_.getRaw(i));
        }
        size += dataSize;
        // Each element carries its own one-byte tag, since 18 is below 128 and fits in one varint
        // byte. Example: events "a" and "bc" give (1+1) + (1+2) = 5 data bytes plus 2 tag bytes, 7
        // in all.
        size += 1 * getEventsList().size();
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public final boolean equals(
            final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof AppSession)) {
        return super.equals(obj);
      }
      AppSession other = (AppSession) obj;

      if (!getSessionId()
          .equals(other.getSessionId())) return false;
      if (!getEventsList()
          .equals(other.getEventsList())) return false;
      // Unknown fields count toward equality, so two messages with the same known values but
      // different unknown data are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public final int hashCode() {
      // 0 marks no cached hash, so a message whose hash works out to 0 recomputes it on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Worked example with descriptor hash d, sessionId hash s, unknown-fields hash u and no
      // events: 29 * (53 * (37 * (19 * 41 + d) + 1) + s) + u, with int overflow wrapping.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SESSIONID_FIELD_NUMBER;
      hash = (53 * hash) + getSessionId().hashCode();
      // Field 2 enters the hash only when events is not empty, while sessionId is always hashed,
      // even when empty.
      if (getEventsCount() > 0) {
        hash = (37 * hash) + EVENTS_FIELD_NUMBER;
        hash = (53 * hash) + getEventsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static AppSession parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppSession parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppSession parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppSession parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppSession parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppSession parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppSession parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static AppSession parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(
          PARSER, input, extensionRegistry);
    }
    public static AppSession parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static AppSession parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AppSession parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static AppSession parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public final Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(AppSession prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public final Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder is returned without merging.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected final Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code SightPkg.AppSession}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder>
        implements
        AppSessionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_SightPkg_AppSession_descriptor;
      }

      @java.lang.Override
      protected final GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_SightPkg_AppSession_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AppSession.class, Builder.class);
      }

      // Construct using SightPkg.AppSession.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      @java.lang.Override
      public final Builder clear() {
        super.clear();
        sessionId_ = "";

        events_ = LazyStringArrayList.EMPTY;
        // Same reset as clearEvents: initial list back, bit 0x1 cleared.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @java.lang.Override
      public final Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_SightPkg_AppSession_descriptor;
      }

      @java.lang.Override
      public final AppSession getDefaultInstanceForType() {
        return AppSession.getDefaultInstance();
      }

      @java.lang.Override
      public final AppSession build() {
        // This throws only when isInitialized is false, which the message above never returns.
        AppSession result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public final AppSession buildPartial() {
        AppSession result = new AppSession(this);
        result.sessionId_ = sessionId_;
        // The bit is cleared here, so the built message and this builder share one list. The next
        // change through the builder copies it first.
        if (((bitField0_ & 0x00000001) != 0)) {
          events_ = events_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.events_ = events_;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public final Builder clone() {
        return (Builder) super.clone();
      }
      @java.lang.Override
      public final Builder setField(
          Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.setField(field, value);
      }
      @java.lang.Override
      public final Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @java.lang.Override
      public final Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @java.lang.Override
      public final Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public final Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public final Builder mergeFrom(Message other) {
        if (other instanceof AppSession) {
          return mergeFrom((AppSession)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public final Builder mergeFrom(AppSession other) {
        // Merging the default instance changes nothing.
        if (other == AppSession.getDefaultInstance()) return this;
        // An empty sessionId in other leaves this one unchanged, so a merge cannot clear the
        // field. Events are appended, never replaced.
        if (!other.getSessionId().isEmpty()) {
          sessionId_ = other.sessionId_;
          onChanged();
        }
        if (!other.events_.isEmpty()) {
          // With no events of its own, the builder takes the other message's list as is and clears
          // bit 0x1, so a later add copies the list instead of changing that message.
          if (events_.isEmpty()) {
            events_ = other.events_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureEventsIsMutable();
            events_.addAll(other.events_);
          }
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public final Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        AppSession parsedMessage = null;
        try {
          parsedMessage = PARSER.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The part read before the failure is still merged in finally, so the builder keeps
          // fields read before the error and the exception is then rethrown.
          parsedMessage = (AppSession) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 set means events_ is a list this builder created and may change in place. Clear
       * means events_ may be shared with a built message or with another message, so it is copied
       * before any change.
       */
      private int bitField0_;

      private java.lang.Object sessionId_ = "";
      /**
       * <code>string sessionId = 1;</code>
       * @return The sessionId.
       */
      @java.lang.Override
      public final java.lang.String getSessionId() {
        java.lang.Object ref = sessionId_;
        if (!(ref instanceof java.lang.String)) {
          ByteString bs =
              (ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          sessionId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>string sessionId = 1;</code>
       * @return The bytes for sessionId.
       */
      @java.lang.Override
      public final ByteString
          getSessionIdBytes() {
        java.lang.Object ref = sessionId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((java.lang.String) ref);
          sessionId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string sessionId = 1;</code>
       * @param value The sessionId to set.
       * @return This builder for chaining.
       */
      public final Builder setSessionId(
          java.lang.String value) {
        // null is rejected; use clearSessionId to reset the field.
        if (value == null) {
          throw new NullPointerException();
        }

        sessionId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string sessionId = 1;</code>
       * @return This builder for chaining.
       */
      public final Builder clearSessionId() {

        // Takes the default instance's sessionId, the value set by the no-arg constructor.
        sessionId_ = getDefaultInstance().getSessionId();
        onChanged();
        return this;
      }
      /**
       * <code>string sessionId = 1;</code>
       * @param value The bytes for sessionId to set.
       * @return This builder for chaining.
       */
      public final Builder setSessionIdBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected before being stored, since field 1 is a
        // string.
        checkByteStringIsUtf8(value);

        sessionId_ = value;
        onChanged();
        return this;
      }

      private LazyStringList events_ = LazyStringArrayList.EMPTY;
      /**
       * Copies events_ on the first change after build, clear or adopting another message's list,
       * so the other holder never sees the change.
       */
      private void ensureEventsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          events_ = new LazyStringArrayList(events_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated string events = 2;</code>
       * @return A list containing the events.
       */
      @java.lang.Override
      public final ProtocolStringList
          getEventsList() {
        return events_.getUnmodifiableView();
      }
      /**
       * <code>repeated string events = 2;</code>
       * @return The count of events.
       */
      @java.lang.Override
      public final int getEventsCount() {
        return events_.size();
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param index The index of the element to return.
       * @return The events at the given index.
       */
      @java.lang.Override
      public final java.lang.String getEvents(int index) {
        return events_.get(index);
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the events at the given index.
       */
      @java.lang.Override
      public final ByteString
          getEventsBytes(int index) {
        return events_.getByteString(index);
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param index The index to set the value at.
       * @param value The events to set.
       * @return This builder for chaining.
       */
      public final Builder setEvents(
          int index, java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureEventsIsMutable();
        events_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param value The events to add.
       * @return This builder for chaining.
       */
      public final Builder addEvents(
          java.lang.String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureEventsIsMutable();
        events_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param values The events to add.
       * @return This builder for chaining.
       */
      public final Builder addAllEvents(
          java.lang.Iterable<java.lang.String> values) {
        // The list is made mutable before the copy, so values are never appended to a shared list.
        ensureEventsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, events_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @return This builder for chaining.
       */
      public final Builder clearEvents() {
        // Puts back the initial list and clears bit 0x1, so the next add copies before writing.
        events_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string events = 2;</code>
       * @param value The bytes of the events to add.
       * @return This builder for chaining.
       */
      public final Builder addEventsBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        ensureEventsIsMutable();
        events_.add(value);
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    private static final AppSession DEFAULT_INSTANCE;
    static {
      // Built by the no-arg constructor, with an empty sessionId and no events. newBuilder starts
      // from it.
      DEFAULT_INSTANCE = new AppSession();
    }

    public static AppSession getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<AppSession>
        PARSER = new AbstractParser<AppSession>() {
      @java.lang.Override
      public final AppSession parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // Every parse goes through the input constructor above.
        return new AppSession(input, extensionRegistry);
      }
    };

    public static Parser<AppSession> parser() {
      return PARSER;
    }

    @java.lang.Override
    public final Parser<AppSession> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public final AppSession getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
  /**
   * Read accessors for one module's details: name, arch, UUID, baseAddr, ver and the string map at
   * field 6. The same type serves as appInfo, libInfos and plugins in ExceptionUpload.
   */
  public interface AppInfoOrBuilder extends
          MessageOrBuilder {
    /**
     * app包名、so名
     * 
     * <pre>
     * app包名/so名
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    String getName();
    /**
     * app包名、so名
     * 
     * <pre>
     * app包名/so名
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    ByteString
    getNameBytes();

    /**
     * 架构
     *
     * <code>string arch = 2;</code>
     *
     * @return The arch.
     */
    String getArch();
    /**
     * 架构
     *
     * <code>string arch = 2;</code>
     *
     * @return The bytes for arch.
     */
    ByteString
    getArchBytes();

    /**
     * 可执行文件 uuid
     * 
     * <pre>
     * 唯一标识
     * </pre>
     *
     * <code>string UUID = 3;</code>
     *
     * @return The uUID.
     */
    String getUUID();
    /**
     * 可执行文件 uuid
     * 
     * <pre>
     * 唯一标识
     * </pre>
     *
     * <code>string UUID = 3;</code>
     *
     * @return The bytes for uUID.
     */
    ByteString
    getUUIDBytes();

    /**
     * base 地址
     *
     * <code>string baseAddr = 4;</code>
     *
     * @return The baseAddr.
     */
    String getBaseAddr();
    /**
     * base 地址
     *
     * <code>string baseAddr = 4;</code>
     *
     * @return The bytes for baseAddr.
     */
    ByteString
    getBaseAddrBytes();

    /**
     * 版本信息
     *
     * <code>string ver = 5;</code>
     *
     * @return The ver.
     */
    String getVer();
    /**
     * 版本信息
     *
     * <code>string ver = 5;</code>
     *
     * @return The bytes for ver.
     */
    ByteString
    getVerBytes();

    /**
     * The valueMap accessors read a string-to-string map. The deprecated getValueMap and
     * getValueMapMap are two names for the same view.
     */
    int getValueMapCount();
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    boolean containsValueMap(
            String key);
    /**
     * Use {@link #getValueMapMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.String>
    getValueMap();
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */
    java.util.Map<String, String>
    getValueMapMap();
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */

    String getValueMapOrDefault(
            String key,
                    String defaultValue);
    /**
     * so其他信息
     *
     * <code>map&lt;string, string&gt; valueMap = 6;</code>
     */

    String getValueMapOrThrow(
            String key);
  }

    /**
     * Message with five string fields and a string-to-string map under field number 6.
     */
    public static final class AppInfo extends
            GeneratedMessageV3 implements
            AppInfoOrBuilder {
    private static final long serialVersionUID = 0L;

        /**
         * Holds the default entry used to create the value map fields.
         */
        static final class ValueMapDefaults {
            /**
             * Entry prototype for every value map field: a string key and a string value, each
             * defaulting to "". Because it sits in a nested holder class, it is built when that
             * class is first used, not when AppInfo loads.
             */
            static final MapEntry<
                    String, String> entryDefault =
                    MapEntry
                            .<String, String>newDefaultInstance(
                                    SightPkg.internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor,
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }

    public static final int NAME_FIELD_NUMBER = 1;

        /**
         * Holds either a String or a ByteString for field 1. Each getter swaps in the form it returns, so
         * repeated calls to one getter convert only once. The field is volatile so that a swap
         * made on one thread is visible to others.
         */
        private volatile Object name_;
    public static final int ARCH_FIELD_NUMBER = 2;
    private volatile java.lang.Object arch_;
    public static final int UUID_FIELD_NUMBER = 3;

        /**
         * Field 3 follows the same String-or-ByteString caching as name_.
         */
        private volatile Object uUID_;
    public static final int BASEADDR_FIELD_NUMBER = 4;
    private volatile java.lang.Object baseAddr_;
    public static final int VER_FIELD_NUMBER = 5;
    private volatile java.lang.Object ver_;
    public static final int VALUEMAP_FIELD_NUMBER = 6;

        private MapField<
                String, String> valueMap_;

        /**
         * -1 means not yet checked, 1 means true and 0 means false. This message has nothing to
         * check, so the first call stores 1 and every call returns true.
         */
        private byte memoizedIsInitialized = -1;
    private static final AppInfo DEFAULT_INSTANCE;

        /**
         * Every parseFrom and parseDelimitedFrom overload reaches this parser, which builds the
         * message through the reading constructor.
         */
        private static final Parser<AppInfo>
                PARSER = new AbstractParser<AppInfo>() {
            @Override
            public final AppInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AppInfo(input, extensionRegistry);
            }
        };

    private AppInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private AppInfo() {
      name_ = "";
      arch_ = "";
      uUID_ = "";
      baseAddr_ = "";
      ver_ = "";
    }

    @java.lang.Override
    protected final java.lang.Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new AppInfo();
    }

    @java.lang.Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private AppInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Bit 0x1 here marks that valueMap_ has been created during this parse.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags 10 to 42 step by 8: fields 1 to 5, all length-delimited strings. A repeated
            // field keeps its last value.
            case 10: {
              name_ = input.readStringRequireUtf8();
              break;
            }
            case 18: {
              arch_ = input.readStringRequireUtf8();
              break;
            }
            case 26: {
              uUID_ = input.readStringRequireUtf8();
              break;
            }
            case 34: {
              baseAddr_ = input.readStringRequireUtf8();
              break;
            }
            case 42: {
              ver_ = input.readStringRequireUtf8();
              break;
            }
            // Tag 50 is (6 << 3) | 2: each valueMap pair arrives as its own length-delimited
            // entry. The map is created on the first entry. A repeated key overwrites, so the last
            // pair wins.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                valueMap_ = MapField.newMapField(
                    ValueMapDefaults.entryDefault);
                mutable_bitField0_ |= 0x00000001;
              }
              MapEntry<java.lang.String, java.lang.String> valueMapEntry =
                  input.readMessage(ValueMapDefaults.entryDefault.getParserForType(), extensionRegistry);
              valueMap_.getMutableMap().put(valueMapEntry.getKey(), valueMapEntry.getValue());
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // finally runs on failure too, so unknown fields read before the error are still attached.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SightPkg.internal_static_SightPkg_AppInfo_descriptor;
        }

        @Override
        protected final MapField internalGetMapField(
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
        protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_AppInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AppInfo.class, Builder.class);
        }
        /**
         * <code>string name = 1;</code>
         */
        @Override
        public final String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString
                        bs =
                        (ByteString) ref;
                // The result is cached, so the next getName returns it without converting again.
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }
        /**
         * <code>string name = 1;</code>
         */
        @Override
        public final ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                // Replaces the cached String with the ByteString form. Calls that alternate between getName
                // and getNameBytes therefore convert on every call.
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string arch = 2;</code>
         */
        @Override
        public final String getArch() {
            Object ref = arch_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString
                        bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                arch_ = s;
                return s;
            }
        }
        /**
         * <code>string arch = 2;</code>
         */
        @Override
        public final ByteString
        getArchBytes() {
            Object ref = arch_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                arch_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string UUID = 3;</code>
         */
        @Override
        public final String getUUID() {
            Object ref = uUID_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString
                        bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                uUID_ = s;
                return s;
            }
        }
        /**
         * <code>string UUID = 3;</code>
         */
        @Override
        public final ByteString
        getUUIDBytes() {
            Object ref = uUID_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                uUID_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string baseAddr = 4;</code>
         */
        @Override
        public final String getBaseAddr() {
            Object ref = baseAddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString
                        bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                baseAddr_ = s;
                return s;
            }
        }
        /**
         * <code>string baseAddr = 4;</code>
         */
        @Override
        public final ByteString
        getBaseAddrBytes() {
            Object ref = baseAddr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                baseAddr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string ver = 5;</code>
         */
        @Override
        public final String getVer() {
            Object ref = ver_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString
                        bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ver_ = s;
                return s;
            }
        }
        /**
         * <code>string ver = 5;</code>
         */
        @Override
        public final ByteString
        getVerBytes() {
            Object ref = ver_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ver_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        private MapField<String, String>
        internalGetValueMap() {
            // A null valueMap_ means the map is empty. Each such call returns a new object built
            // from the entry default, and valueMap_ is left null.
            if (valueMap_ == null) {
                return MapField.emptyMapField(
                        ValueMapDefaults.entryDefault);
            }
            return valueMap_;
        }

        @Override
        public final int getValueMapCount() {
            return internalGetValueMap().getMap().size();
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

            return internalGetValueMap().getMap().containsKey(key);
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
            return internalGetValueMap().getMap();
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
                    internalGetValueMap().getMap();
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
                    internalGetValueMap().getMap();
            // An absent key throws instead of returning null, which separates a missing key from
            // an empty value.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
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
                CodedOutputStream output)
                throws java.io.IOException {
            // Each string field is written only when the isEmpty() check on its bytes is false. Calling
            // getNameBytes here also leaves name_ in its ByteString form for writeString. Fields are
            // written in number order 1 to 6, then unknown fields. getSerializedSize must use the
            // same skip conditions, or the computed size would not match the written bytes.
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name_);
            }
            if (!getArchBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, arch_);
            }
            if (!getUUIDBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, uUID_);
            }
            if (!getBaseAddrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, baseAddr_);
            }
            if (!getVerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, ver_);
            }
            // Writes the map using the same entry default that getSerializedSize uses to size each
            // entry.
            GeneratedMessageV3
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
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name_);
            }
            if (!getArchBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, arch_);
            }
            if (!getUUIDBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, uUID_);
            }
            if (!getBaseAddrBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, baseAddr_);
            }
            if (!getVerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, ver_);
            }
            for (Map.Entry<String, String> entry
                    : internalGetValueMap().getMap().entrySet()) {
                // Each map entry is sized as its own field-6 record by building an entry message
                // from the key and value. A map with 3 entries adds 3 such sizes.
                size += CodedOutputStream
                        .computeMessageSize(6, ((MapEntry.Builder) ((MapEntry.Builder) ValueMapDefaults.entryDefault.newBuilderForType())
                                .setKey(entry.getKey()))
                                .setValue(entry.getValue())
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
            if (!internalGetValueMap().getMap().isEmpty()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static AppInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // All byte-based overloads throw InvalidProtocolBufferException on bad input. The stream-based overloads below
            // report it as IOException.
            return PARSER.parseFrom(data);
        }
        public static AppInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AppInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AppInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AppInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AppInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AppInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static AppInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static AppInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static AppInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static AppInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static AppInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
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
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        static {
            DEFAULT_INSTANCE = new AppInfo();
        }

        public static AppInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AppInfo> parser() {
            return PARSER;
        }

        @Override
        public final Parser<AppInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public final AppInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable builder for AppInfo. Setters reject null, mark the builder changed and return
         * this for chaining.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AppInfoOrBuilder {
            private int bitField0_;

            private Object name_ = "";

            private Object arch_ = "";

            private Object uUID_ = "";

            private Object baseAddr_ = "";

            private Object ver_ = "";

            private MapField<
                    String, String> valueMap_;

            private MapField<String, String>
            internalGetValueMap() {
                // A builder that never mutated the map allocates nothing. Reads go to an empty map
                // field made from the default entry.
                if (valueMap_ == null) {
                    return MapField.emptyMapField(
                            ValueMapDefaults.entryDefault);
                }
                return valueMap_;
            }

            private MapField<String, String>
            internalGetMutableValueMap() {
                // Marks the builder changed before the map is touched. This happens even when the
                // caller only clears or removes from an empty map.
                onChanged();
                ;
                if (valueMap_ == null) {
                    valueMap_ = MapField.newMapField(
                            ValueMapDefaults.entryDefault);
                }
                // Copy-on-write. After buildPartial has frozen a field shared with a message, the
                // first mutation copies it. Without this copy, edits made through the builder
                // would reach a message that was already built.
                if (!valueMap_.isMutable()) {
                    valueMap_ = valueMap_.copy();
                }
                return valueMap_;
            }

            /**
             * Counts entries without creating a map when none exists yet.
             */
            @Override
            public final int getValueMapCount() {
                return internalGetValueMap().getMap().size();
            }

            @Override
            public final boolean containsValueMap(
                    String key) {
                // A null key is rejected with NullPointerException before any lookup. Every value
                // map accessor that takes a key follows this rule.
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetValueMap().getMap().containsKey(key);
            }

            /**
             * Use {@link #getValueMapMap()} instead.
             */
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
            public final String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                java.util.Map<String, String> map =
                        internalGetValueMap().getMap();
                // The containsKey test comes first, so a present key returns its stored value.
                // defaultValue is returned only when the key is absent.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public final String getValueMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                java.util.Map<String, String> map =
                        internalGetValueMap().getMap();
                // A missing key throws IllegalArgumentException instead of returning null.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Empties the map. A map shared with a built message is copied first, so the message
             * keeps its entries.
             */
            public final Builder clearValueMap() {
                internalGetMutableValueMap().getMutableMap()
                        .clear();
                return this;
            }

            /**
             * Removing an absent key leaves the entries as they were, but the builder is still
             * marked changed and a frozen map is still copied.
             */
            public final Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().getMutableMap()
                        .remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public final Map<String, String>
            getMutableValueMap() {
                // Returns the live mutable map. Calling it marks the builder changed and, if a
                // build froze the map, swaps in a copy first.
                return internalGetMutableValueMap().getMutableMap();
            }

            public final Builder putValueMap(
                    String key,
                    String value) {
                // Key and value must both be non-null. Both checks run before
                // internalGetMutableValueMap, so a rejected call neither marks the builder changed
                // nor copies the map.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().getMutableMap()
                        .put(key, value);
                return this;
            }

            public final Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().getMutableMap()
                        .putAll(values);
                return this;
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Both this method and getDescriptorForType return the same shared descriptor.
                return SightPkg.internal_static_SightPkg_AppInfo_descriptor;
            }

            @Override
            protected final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the accessor table to AppInfo and Builder, so reflective field access
                // works for both types.
                return SightPkg.internal_static_SightPkg_AppInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AppInfo.class, Builder.class);
            }

            @Override
            protected final MapField internalGetMapField(
                    int number) {
                // Field number 6 is the value map, the only map field handled here. Any other
                // number throws.
                switch (number) {
                    case 6:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected final MapField internalGetMutableMapField(
                    int number) {
                // Same numbering as internalGetMapField. This version may create or copy the map,
                // as described in internalGetMutableValueMap.
                switch (number) {
                    case 6:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Passes the parent to the superclass; otherwise this is the same as the no-argument
             * constructor.
             */
            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceFieldBuilders = AppInfo.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clear() {
                super.clear();
                // The string fields go straight back to "". clearName and the other single-field
                // clear methods read the value from the default instance instead.
                name_ = "";

                arch_ = "";

                uUID_ = "";

                baseAddr_ = "";

                ver_ = "";

                // Clearing goes through the mutable path. A map frozen by an earlier build is
                // therefore copied and then emptied, and the built message keeps its entries.
                internalGetMutableValueMap().clear();
                return this;
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_AppInfo_descriptor;
            }

            @Override
            public final AppInfo getDefaultInstanceForType() {
                return AppInfo.getDefaultInstance();
            }

            /**
             * This differs from buildPartial() only in checking result.isInitialized(). When that
             * is false, it throws the exception from newUninitializedMessageException.
             */
            @Override
            public final AppInfo build() {
                AppInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AppInfo buildPartial() {
                // The new message receives each string field in whatever form, String or ByteString,
                // the builder currently holds.
                AppInfo result = new AppInfo(this);
                result.name_ = name_;
                result.arch_ = arch_;
                result.uUID_ = uUID_;
                result.baseAddr_ = baseAddr_;
                result.ver_ = ver_;
                // The built message takes this builder's map field itself, not a copy. Freezing it
                // keeps the message unchanged: the next builder mutation sees an immutable field
                // and copies it before writing.
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.makeImmutable();
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * An AppInfo source takes the typed merge with its field rules. Any other message goes
             * through the superclass's generic merge.
             */
            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof AppInfo) {
                    return mergeFrom((AppInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A string field in other overwrites the one here only when it is non-empty, so
             * merging cannot clear a value set here. Map entries and unknown fields of other are
             * merged in every case.
             */
            public final Builder mergeFrom(AppInfo other) {
                // Merging the default instance changes nothing and returns early without
                // signalling a change.
                if (other == AppInfo.getDefaultInstance()) return this;
                // getName() on other may replace its stored blob with the decoded String. The raw
                // field is then copied in whichever form it holds.
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getArch().isEmpty()) {
                    arch_ = other.arch_;
                    onChanged();
                }
                if (!other.getUUID().isEmpty()) {
                    uUID_ = other.uUID_;
                    onChanged();
                }
                if (!other.getBaseAddr().isEmpty()) {
                    baseAddr_ = other.baseAddr_;
                    onChanged();
                }
                if (!other.getVer().isEmpty()) {
                    ver_ = other.ver_;
                    onChanged();
                }
                internalGetMutableValueMap().mergeFrom(
                        other.internalGetValueMap());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Always true, so the builder itself never blocks a build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The stream is parsed into a separate message first. If parsing fails, the
                // partial message carried by the exception is still merged in the finally block,
                // so fields read before the error stay in this builder. The error is then rethrown
                // as an IOException.
                AppInfo parsedMessage = null;
                try {
                    // The cast holds because PARSER always returns an AppInfo.
                    parsedMessage = (AppInfo) AppInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Stays null when parsing ends in any other exception, and then nothing is
                    // merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final String getName() {
                // Each string field holds either a String or a ByteString. Reading it as a String
                // decodes the bytes as UTF-8 once and caches the String in place of the blob.
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getNameBytes() {
                // The reverse of getName: the String is encoded as UTF-8 and the blob is cached.
                // Repeated calls return the same ByteString until the field is set again.
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public final Builder clearName() {

                // Resets to whatever the default instance reports for name, not to a literal.
                name_ = AppInfo.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public final Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The check runs before the assignment. When it throws, name_ keeps its previous
                // value and no change is signalled. The other *Bytes setters follow the same
                // order.
                AppInfo.checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getArch() {
                Object ref = arch_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    arch_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getArchBytes() {
                Object ref = arch_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    arch_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setArch(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                arch_ = value;
                onChanged();
                return this;
            }

            public final Builder clearArch() {

                arch_ = AppInfo.getDefaultInstance().getArch();
                onChanged();
                return this;
            }

            public final Builder setArchBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                arch_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getUUID() {
                Object ref = uUID_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    uUID_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getUUIDBytes() {
                Object ref = uUID_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    uUID_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setUUID(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uUID_ = value;
                onChanged();
                return this;
            }

            public final Builder clearUUID() {

                uUID_ = AppInfo.getDefaultInstance().getUUID();
                onChanged();
                return this;
            }

            public final Builder setUUIDBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                uUID_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getBaseAddr() {
                Object ref = baseAddr_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    baseAddr_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getBaseAddrBytes() {
                Object ref = baseAddr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    baseAddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setBaseAddr(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                baseAddr_ = value;
                onChanged();
                return this;
            }

            public final Builder clearBaseAddr() {

                baseAddr_ = AppInfo.getDefaultInstance().getBaseAddr();
                onChanged();
                return this;
            }

            public final Builder setBaseAddrBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                baseAddr_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getVer() {
                Object ref = ver_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    ver_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString
            getVerBytes() {
                Object ref = ver_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ver_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setVer(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ver_ = value;
                onChanged();
                return this;
            }

            public final Builder clearVer() {

                ver_ = AppInfo.getDefaultInstance().getVer();
                onChanged();
                return this;
            }

            public final Builder setVerBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                ver_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
  /**
   * Read accessors for one attachment. type is a uint32 held in an int, so large values read
   * negative. data is returned in byte form, with no String conversion.
   */
  public interface AttachmentOrBuilder extends
          MessageOrBuilder {
    /**
     * 类型
     *
     * <code>uint32 type = 1;</code>
     *
     * @return The type.
     */
    int getType();

    /**
     * 唯一id/名字
     *
     * <code>string fileName = 2;</code>
     *
     * @return The fileName.
     */
    String getFileName();
    /**
     * 唯一id/名字
     *
     * <code>string fileName = 2;</code>
     *
     * @return The bytes for fileName.
     */
    ByteString
    getFileNameBytes();

    /**
     * 数据
     * 
     * <pre>
     * 附件的具体数据
     * </pre>
     *
     * <code>bytes data = 3;</code>
     *
     * @return The data.
     */
    ByteString getData();
  }

  public  static final class Attachment extends
      GeneratedMessageV3 implements
      AttachmentOrBuilder {
    private static final long serialVersionUID = 0L;

    private Attachment(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Attachment() {
      fileName_ = "";
      data_ = ByteString.EMPTY;
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Attachment();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    private Attachment(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }

      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {

        int done = 0;
        // Reads one tag per pass until tag 0, which marks the end of input, or until
        // parseUnknownField returns false.
        while (done == 0) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = 1;
              break;
            // Any tag other than 8, 18 or 26 is kept in unknownFields, so it is written back out
            // by writeTo rather than lost.
            default: {
              if (!parseUnknownField(
                  input, unknownFields,
                  extensionRegistry, tag)) {
                done = 1;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), so type_ is read as a varint.
            case 8: {

              type_ = input.readUInt32();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-delimited string.
            case 18: {
              String s = input.readStringRequireUtf8();

              fileName_ = s;
              break;
            }
            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), length-delimited data.
            case 26: {

              data_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any IOException is rethrown as InvalidProtocolBufferException, so parsing callers only see one exception type.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SightPkg.internal_static_SightPkg_Attachment_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SightPkg.internal_static_SightPkg_Attachment_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Attachment.class, Builder.class);
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;


    @Override
    public int getType() {
      return type_;
    }

    public static final int FILENAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the value returned by getFileNameBytes. Each getter converts on
     * demand and caches its result here, so the field may switch between the two forms.
     */
    private volatile Object fileName_;
    @Override
    public String getFileName() {
      Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        fileName_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getFileNameBytes() {
      Object ref = fileName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        fileName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private ByteString data_;

    @Override
    public ByteString getData() {
      return data_;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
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

    /**
     * Fields go out in ascending field-number order. A field holding its default (0 or empty) is
     * not written at all, so reading it back gives the same default.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (type_ != 0) {
        output.writeUInt32(1, type_);
      }
      // This test must stay identical to the one in getSerializedSize, or the computed size will
      // not match the bytes written.
      if (!getFileNameBytes().isEmpty()) {
        writeString(output, 2, fileName_);
      }
      if (!data_.isEmpty()) {
        output.writeBytes(3, data_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The result is cached because the message
      // cannot change after it is built.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (type_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(1, type_);
      }
      if (!getFileNameBytes().isEmpty()) {
        size += computeStringSize(2, fileName_);
      }
      if (!data_.isEmpty()) {
        size += CodedOutputStream
            .computeBytesSize(3, data_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any other type is handed to the superclass comparison.
      if (!(obj instanceof Attachment)) {
        return super.equals(obj);
      }
      Attachment other = (Attachment) obj;

      if (getType()
          != other.getType()) return false;
      if (!getFileName()
          .equals(other.getFileName())) return false;
      if (!getData()
          .equals(other.getData())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a message whose hash really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field mixes in its field number (times 37) and then its value (times 53). Unknown
      // fields are mixed in last (times 29). If a field is added, its line must follow the same
      // pattern.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getType();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getFileName().hashCode();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getData().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Attachment parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Attachment parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Attachment parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Attachment parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Attachment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Attachment parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Attachment parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static Attachment parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Attachment parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static Attachment parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Attachment parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Attachment parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Attachment prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a fresh builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        AttachmentOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SightPkg.internal_static_SightPkg_Attachment_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SightPkg.internal_static_SightPkg_Attachment_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Attachment.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The if block is empty, so calling this has no effect.
       */
      private void maybeForceBuilderInitialization() {
        if (Attachment
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        type_ = 0;

        fileName_ = "";

        data_ = ByteString.EMPTY;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SightPkg.internal_static_SightPkg_Attachment_descriptor;
      }

      @Override
      public Attachment getDefaultInstanceForType() {
        return Attachment.getDefaultInstance();
      }

      @Override
      public Attachment build() {
        // isInitialized is always true for this type, so build never throws here.
        Attachment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Attachment buildPartial() {
        // Copies the fields without any check. Later changes to this builder do not affect the
        // returned message.
        Attachment result = new Attachment(this);
        result.type_ = type_;
        result.fileName_ = fileName_;
        result.data_ = data_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Attachment) {
          return mergeFrom((Attachment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only non-default values overwrite, so a merge can never reset a field back to 0 or empty.
       * Unknown fields are merged in either case.
       */
      public Builder mergeFrom(Attachment other) {
        if (other == Attachment.getDefaultInstance())
         return this;
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (!other.getFileName().isEmpty()) {
          fileName_ = other.fileName_;
          onChanged();
        }
        // This compares by identity with ByteString.EMPTY, so an empty value that is a different object is
        // still copied.
        if (other.getData() != ByteString.EMPTY) {
          setData(other.getData());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails partway, the finally block merges whatever was read before the exception
       * is rethrown. The builder then keeps those fields.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Attachment parsedMessage = null;
        try {
          parsedMessage = PARSER.parseFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Attachment) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int type_ ;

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

      private Object fileName_ = "";

      @Override
      public String getFileName() {
        Object ref = fileName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          fileName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getFileNameBytes() {
        Object ref = fileName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          fileName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setFileName(
          String value) {
        // Fields may not hold null. The empty string is used for "unset".
        if (value == null) {
          throw new NullPointerException();
        }
        fileName_ = value;
        onChanged();
        return this;
      }

      public Builder clearFileName() {

        // Resets to the default instance's value, which is "".
        fileName_ = Attachment.getDefaultInstance().getFileName();
        onChanged();
        return this;
      }

      public Builder setFileNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The value is checked by checkByteStringIsUtf8 before it is stored, so getFileName can decode
  // it later.
  Attachment.checkByteStringIsUtf8(value);

        fileName_ = value;
        onChanged();
        return this;
      }

      private ByteString data_ = ByteString.EMPTY;

      @Override
      public ByteString getData() {
        return data_;
      }

      public Builder setData(ByteString value) {
        // Fields may not hold null. Use clearData to return to the default.
        if (value == null) {
          throw new NullPointerException();
        }
        
        data_ = value;
        onChanged();
        return this;
      }

      public Builder clearData() {
        
        data_ = Attachment.getDefaultInstance().getData();
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

    private static final Attachment DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Attachment();
    }

    public static Attachment getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse builds a new message through the parsing constructor. Messages are never reused.
     */
    private static final Parser<Attachment>
        PARSER = new AbstractParser<Attachment>() {
      @Override
      public Attachment parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Attachment(input, extensionRegistry);
      }
    };

    public static Parser<Attachment> parser() {
      return PARSER;
    }

    @Override
    public Parser<Attachment> getParserForType() {
      return PARSER;
    }

    @Override
    public Attachment getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

    /**
     * Only message-typed fields such as session and app info have has-methods. For strings,
     * numbers and the cold-start flag, this interface cannot tell an unset field from an empty
     * string, zero or false.
     */
    public interface ExceptionUploadOrBuilder extends MessageOrBuilder {
        String getType();

        /**
         * Each Bytes getter gives the same string field as its UTF-8 encoded bytes.
         */
        ByteString getTypeBytes();

        long getCrashTime();

        String getExpName();

        ByteString getExpNameBytes();

        String getExpMessage();

        ByteString getExpMessageBytes();

        String getExpAddr();

        ByteString getExpAddrBytes();

        String getCrashThread();

        ByteString getCrashThreadBytes();

        String getCallStack();

        ByteString getCallStackBytes();

        int getAllStacksCount();

        /**
         * Lookups on a map field. The count is the number of distinct keys, because a map holds
         * each key once.
         */
        boolean containsAllStacks(String key);

        /**
         * Same map as getAllStacksMap(). New code should read the Map form.
         */
        @Deprecated
        Map<String, String> getAllStacks();

        Map<String, String> getAllStacksMap();

        /**
         * Gives defaultValue when the key is absent, so this suits stacks that may not have been
         * recorded.
         */
        String getAllStacksOrDefault(String key, String defaultValue);

        /**
         * Use only for keys that must be present. A missing key is an error here, not a default.
         */
        String getAllStacksOrThrow(String key);

        String getExpuid();

        ByteString getExpuidBytes();

        /**
         * This is the only way to tell an absent session from a present one.
         */
        boolean hasSession();

        AppSession getSession();

        AppSessionOrBuilder getSessionOrBuilder();

        int getCrashCount();

        String getUserid();

        ByteString getUseridBytes();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        boolean hasAppInfo();

        AppInfo getAppInfo();

        AppInfoOrBuilder getAppInfoOrBuilder();

        List<AppInfo> getLibInfosList();

        /**
         * The index must lie between 0 and getLibInfosCount() - 1. The List and OrBuilderList
         * forms hold the same entries in the same order.
         */
        AppInfo getLibInfos(int index);

        int getLibInfosCount();

        List<? extends AppInfoOrBuilder> getLibInfosOrBuilderList();

        AppInfoOrBuilder getLibInfosOrBuilder(int index);

        List<AppInfo> getPluginsList();

        AppInfo getPlugins(int index);

        int getPluginsCount();

        List<? extends AppInfoOrBuilder> getPluginsOrBuilderList();

        AppInfoOrBuilder getPluginsOrBuilder(int index);

        List<Attachment> getAttachesList();

        Attachment getAttaches(int index);

        int getAttachesCount();

        List<? extends AttachmentOrBuilder> getAttachesOrBuilderList();

        AttachmentOrBuilder getAttachesOrBuilder(int index);

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        int getUserMapCount();

        boolean containsUserMap(String key);

        @Deprecated
        Map<String, String> getUserMap();

        Map<String, String> getUserMapMap();

        String getUserMapOrDefault(String key, String defaultValue);

        String getUserMapOrThrow(String key);

        String getGatewayIp();

        ByteString getGatewayIpBytes();

        boolean getColdStart();
    }
  /**
   * One crash report message. Fields are filled only by the parsing constructor below. After
   * parsing, repeated fields that received entries are read-only lists.
   */
  public static final class ExceptionUpload extends
          GeneratedMessageV3
          implements ExceptionUploadOrBuilder {
    private static final long serialVersionUID = 0L;

    private ExceptionUpload(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * The lists start as Collections.emptyList(), which cannot be added to, so they must be
     * replaced rather than appended to. The map fields, session_ and appInfo_ are left null.
     * crashTime_, crashCount_ and coldStart_ start at 0 or false.
     */
    private ExceptionUpload() {
      type_ = "";
      expName_ = "";
      expMessage_ = "";
      expAddr_ = "";
      crashThread_ = "";
      callStack_ = "";
      expuid_ = "";
      userid_ = "";
      deviceId_ = "";
      libInfos_ = Collections.emptyList();
      plugins_ = Collections.emptyList();
      attaches_ = Collections.emptyList();
      gatewayIp_ = "";
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ExceptionUpload();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Field numbers run from 1 to 21 and are written as the tag field numbers in the serialized
     * form. Changing one breaks reading data written before the change.
     */
    public static final int TYPE_FIELD_NUMBER = 1;

    /**
     * Holds either a String or its byte form. Each getter converts on demand and caches the result
     * back. The field is volatile so the cached form is visible across threads. A race only
     * repeats the same conversion.
     */
    private volatile Object type_;
    public static final int CRASHTIME_FIELD_NUMBER = 2;

    /**
     * A uint64 held in a long. Values of 2^63 and above read negative.
     */
    private long crashTime_;
    public static final int EXPNAME_FIELD_NUMBER = 3;
        private volatile Object expName_;
    public static final int EXPMESSAGE_FIELD_NUMBER = 4;
        private volatile Object expMessage_;
    public static final int EXPADDR_FIELD_NUMBER = 5;
        private volatile Object expAddr_;
    public static final int CRASHTHREAD_FIELD_NUMBER = 6;
        private volatile Object crashThread_;
    public static final int CALLSTACK_FIELD_NUMBER = 7;
        private volatile Object callStack_;
    public static final int ALLSTACKS_FIELD_NUMBER = 8;
    private MapField<
            String, String> allStacks_;
    public static final int EXPUID_FIELD_NUMBER = 9;
        private volatile Object expuid_;
    public static final int SESSION_FIELD_NUMBER = 10;

    /**
     * Null means the field was never set. hasSession reports that, while getSession substitutes
     * the default instance.
     */
    private AppSession session_;
    public static final int CRASHCOUNT_FIELD_NUMBER = 11;
        private int crashCount_;
    public static final int USERID_FIELD_NUMBER = 12;

    /**
     * Volatile because the getters may swap the cached String or ByteString after construction, and
     * another thread must see a complete object.
     */
    private volatile Object userid_;
    public static final int DEVICEID_FIELD_NUMBER = 13;
        private volatile Object deviceId_;
    public static final int APPINFO_FIELD_NUMBER = 14;

    /**
     * Null means unset. getAppInfo substitutes the default instance, and hasAppInfo tells the two
     * apart.
     */
    private AppInfo appInfo_;
    public static final int LIBINFOS_FIELD_NUMBER = 15;

    /**
     * After parsing, this list is read-only if any entry was read. Index accessors follow List.get
     * and throw on an out-of-range index. The same holds for plugins_ and attaches_.
     */
    private java.util.List<AppInfo> libInfos_;
    public static final int PLUGINS_FIELD_NUMBER = 16;

    private java.util.List<AppInfo> plugins_;
    public static final int ATTACHES_FIELD_NUMBER = 17;

    private java.util.List<Attachment> attaches_;
    public static final int VALUEMAP_FIELD_NUMBER = 18;
    private MapField<
            String, String> valueMap_;
    public static final int USERMAP_FIELD_NUMBER = 19;
    private MapField<
            String, String> userMap_;
    public static final int GATEWAYIP_FIELD_NUMBER = 20;

        private volatile Object gatewayIp_;
    public static final int COLDSTART_FIELD_NUMBER = 21;

        private boolean coldStart_;

    /**
     * -1 means not computed yet, 1 means true and 0 means false. The method below only ever stores
     * 1, so the result is always true.
     */
    private byte memoizedIsInitialized = -1;
        /**
         * A shared empty message. newBuilder and getDefaultInstance both start from it, so it must
         * never be modified.
         */
        private static final ExceptionUpload DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ExceptionUpload();
    }
        /**
         * Every parseFrom overload goes through this parser, which builds each message with the
         * parsing constructor.
         */
        private static final Parser<ExceptionUpload> PARSER = new AbstractParser<ExceptionUpload>() {
            @Override
            public final ExceptionUpload parsePartialFrom(CodedInputStream input,
                                  ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ExceptionUpload(input, extensionRegistry);
            }
        };

    /**
     * Parsing constructor. It reads tags until tag 0 or until the unknown-field handler returns
     * false. A null extensionRegistry throws NullPointerException before any input is read. On any
     * failure, the thrown exception carries this partly filled message.
     */
    private ExceptionUpload(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Each bit records that one repeated or map field was allocated during this parse, so it is
      // created only on its first entry: 0x01 allStacks, 0x02 libInfos, 0x04 plugins, 0x08
      // attaches, 0x10 valueMap, 0x20 userMap.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
              UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Each tag is (field number << 3) | wire type. Wire type 0 is a varint and 2 is
          // length-delimited, so tag 10 = (1 << 3) | 2 is field 1, type.
          switch (tag) {
            // Tag 0 ends the message.
            case 0:
              done = true;
              break;
            default: {
              // Tags not listed below are kept in unknownFields instead of being dropped. A false
              // return stops the loop early.
              if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The string is checked as UTF-8 and stored as a String. If field 1 repeats, the last
            // value wins, as it does for every scalar case here.
            case 10: {
              String bs = input.readStringRequireUtf8();

              type_ = bs;
              break;
            }
            // 16 = (2 << 3) | 0, the varint crashTime.
            case 16: {

              crashTime_ = input.readUInt64();
              break;
            }
            case 26: {
              String bs = input.readStringRequireUtf8();

              expName_ = bs;
              break;
            }
            case 34: {
              String bs = input.readStringRequireUtf8();

              expMessage_ = bs;
              break;
            }
            case 42: {
              String bs = input.readStringRequireUtf8();

              expAddr_ = bs;
              break;
            }
            case 50: {
              String bs = input.readStringRequireUtf8();

              crashThread_ = bs;
              break;
            }
            case 58: {
              String bs = input.readStringRequireUtf8();

              callStack_ = bs;
              break;
            }
            // 66 = (8 << 3) | 2. Each occurrence carries one key/value entry. The map is created
            // on the first entry. A repeated key replaces the earlier value through Map.put.
            case 66: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                allStacks_ = MapField.newMapField(
                        AllStacksDefaults.defaultEntry);
                mutable_bitField0_ |= 0x00000001;
              }
              MapEntry
                      allStacks__ = input.readMessage(
                      AllStacksDefaults.defaultEntry.getParserForType(), extensionRegistry);
              ((Map) allStacks_.getMutableMap()).put(
                      allStacks__.getKey(), allStacks__.getValue());
              break;
            }
            case 74: {
              String bs = input.readStringRequireUtf8();

              expuid_ = bs;
              break;
            }
            case 82: {
              // 82 = (10 << 3) | 2. If session was already read, the new occurrence is merged into
              // the earlier one instead of replacing it. The same applies to appInfo at tag 114.
              AppSession.Builder subBuilder = null;
              if (session_ != null) {
                subBuilder = session_.toBuilder();
              }
              session_ = input.readMessage(AppSession.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(session_);
                session_ = subBuilder.buildPartial();
              }

              break;
            }
            // 88 = (11 << 3) | 0. A uint32 held in a Java int, so values above 2147483647 read
            // back negative; for example, 4294967295 reads as -1.
            case 88: {

              crashCount_ = input.readUInt32();
              break;
            }
            case 98: {
              String bs = input.readStringRequireUtf8();

              userid_ = bs;
              break;
            }
            case 106: {
              String bs = input.readStringRequireUtf8();

              deviceId_ = bs;
              break;
            }
            // 114 = (14 << 3) | 2, appInfo.
            case 114: {
              AppInfo.Builder subBuilder = null;
              if (appInfo_ != null) {
                subBuilder = appInfo_.toBuilder();
              }
              appInfo_ = input.readMessage(AppInfo.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appInfo_);
                appInfo_ = subBuilder.buildPartial();
              }

              break;
            }
            // 122 = (15 << 3) | 2. Each occurrence appends one AppInfo, keeping wire order.
            case 122: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                libInfos_ = new java.util.ArrayList<AppInfo>();
                mutable_bitField0_ |= 0x00000002;
              }
              libInfos_.add(
                      input.readMessage(AppInfo.parser(), extensionRegistry));
              break;
            }
            // 130 = (16 << 3) | 2. This is the first tag here that needs two varint bytes.
            case 130: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                plugins_ = new java.util.ArrayList<AppInfo>();
                mutable_bitField0_ |= 0x00000004;
              }
              plugins_.add(
                      input.readMessage(AppInfo.parser(), extensionRegistry));
              break;
            }
            // 138 = (17 << 3) | 2. Each occurrence appends one Attachment.
            case 138: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                attaches_ = new java.util.ArrayList<Attachment>();
                mutable_bitField0_ |= 0x00000008;
              }
              attaches_.add(
                      input.readMessage(Attachment.parser(), extensionRegistry));
              break;
            }
            // 146 = (18 << 3) | 2, one valueMap entry. It is handled the same way as allStacks.
            case 146: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                valueMap_ = MapField.newMapField(
                        ValueMapEntry.defaultEntry);
                mutable_bitField0_ |= 0x00000010;
              }
              MapEntry
                      valueMap__ = input.readMessage(
                      ValueMapEntry.defaultEntry.getParserForType(), extensionRegistry);
              ((Map) valueMap_.getMutableMap()).put(
                      valueMap__.getKey(), valueMap__.getValue());
              break;
            }
            // 154 = (19 << 3) | 2, one userMap entry.
            case 154: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                userMap_ = MapField.newMapField(
                        UserMapEntry.defaultEntry);
                mutable_bitField0_ |= 0x00000020;
              }
              MapEntry
                      userMap__ = input.readMessage(
                      UserMapEntry.defaultEntry.getParserForType(), extensionRegistry);
              ((Map) userMap_.getMutableMap()).put(
                      userMap__.getKey(), userMap__.getValue());
              break;
            }
            // 162 = (20 << 3) | 2, gatewayIp.
            case 162: {
              String bs = input.readStringRequireUtf8();

              gatewayIp_ = bs;
              break;
            }
            // 168 = (21 << 3) | 0, the varint coldStart.
            case 168: {

              coldStart_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this lets the caller see the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // I/O failures are rewrapped into the same exception type, with the partial message
        // attached.
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure, so even a partial message never exposes a growable
        // list. Only lists allocated in this parse (bit set) are wrapped. Map fields are not
        // wrapped here.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          libInfos_ = java.util.Collections.unmodifiableList(libInfos_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          plugins_ = java.util.Collections.unmodifiableList(plugins_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          attaches_ = java.util.Collections.unmodifiableList(attaches_);
        }
        // Unknown fields are fixed into the message last, after all tags are consumed.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return internal_static_SightPkg_ExceptionUpload_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected final MapField internalGetMapField(
            int number) {
      // The switch keys are field numbers (8, 18, 19), not wire tags. Any other number throws
      // RuntimeException.
      switch (number) {
        case 8:
          return internalGetAllStacks();
        case 18:
          return internalGetValueMap();
        case 19:
          return internalGetUserMap();
        default:
          throw new RuntimeException(
                  "Invalid map field number: " + number);
      }
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected final GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return internal_static_SightPkg_ExceptionUpload_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ExceptionUpload.class, Builder.class);
    }
    /**
     * 上报类型
     *
     * <code>string type = 1;</code>
     *
     * @return The type.
     */
    @Override
    public final String getType() {
      // Read the field once, so the type check and the cast apply to the same object even if
      // another thread swaps it.
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      }
    }
    /**
     * 上报类型
     *
     * <code>string type = 1;</code>
     *
     * @return The bytes for type.
     */
    @Override
    public final ByteString
    getTypeBytes() {
      // This is the reverse of getType: it caches the byte form. Alternating calls flip which form
      // is stored.
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 奔溃时间
     *
     * <code>uint64 crashTime = 2;</code>
     *
     * @return The crashTime.
     */
    @Override
    public final long getCrashTime() {
      return crashTime_;
    }
    /**
     * 异常描述
     *
     * <code>string expName = 3;</code>
     *
     * @return The expName.
     */
    @Override
    public final String getExpName() {
      Object ref = expName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        expName_ = s;
        return s;
      }
    }
    /**
     * 异常描述
     *
     * <code>string expName = 3;</code>
     *
     * @return The bytes for expName.
     */
    @Override
    public final ByteString
    getExpNameBytes() {
      Object ref = expName_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        expName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 异常描述
     *
     * <code>string expMessage = 4;</code>
     *
     * @return The expMessage.
     */
    @Override
    public final String getExpMessage() {
      Object ref = expMessage_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        expMessage_ = s;
        return s;
      }
    }
    /**
     * 异常描述
     *
     * <code>string expMessage = 4;</code>
     *
     * @return The bytes for expMessage.
     */
    @Override
    public final ByteString
    getExpMessageBytes() {
      Object ref = expMessage_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        expMessage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 异常地址
     *
     * <code>string expAddr = 5;</code>
     *
     * @return The expAddr.
     */
    @Override
    public final String getExpAddr() {
      Object ref = expAddr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        expAddr_ = s;
        return s;
      }
    }
    /**
     * 异常地址
     *
     * <code>string expAddr = 5;</code>
     *
     * @return The bytes for expAddr.
     */
    @Override
    public final ByteString
    getExpAddrBytes() {
      Object ref = expAddr_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        expAddr_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 奔溃线程名
     * 
     * <pre>
     * 异常线程的名字
     * </pre>
     *
     * <code>string crashThread = 6;</code>
     *
     * @return The crashThread.
     */
    @Override
    public final String getCrashThread() {
      Object ref = crashThread_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        crashThread_ = s;
        return s;
      }
    }
    /**
     * 奔溃线程名
     * 
     * <pre>
     * 异常线程的名字
     * </pre>
     *
     * <code>string crashThread = 6;</code>
     *
     * @return The bytes for crashThread.
     */
    @Override
    public final ByteString
    getCrashThreadBytes() {
      Object ref = crashThread_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        crashThread_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 当前栈
     * 
     * <pre>
     * 奔溃时的栈回溯
     * </pre>
     *
     * <code>string callStack = 7;</code>
     *
     * @return The callStack.
     */
    @Override
    public final String getCallStack() {
      Object ref = callStack_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        callStack_ = s;
        return s;
      }
    }
    /**
     * 当前栈
     * 
     * <pre>
     * 奔溃时的栈回溯
     * </pre>
     *
     * <code>string callStack = 7;</code>
     *
     * @return The bytes for callStack.
     */
    @Override
    public final ByteString
    getCallStackBytes() {
      Object ref = callStack_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        callStack_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Template entry for map field 8. The parser uses it to create the map and to read each entry.
     */
    static final class AllStacksDefaults {

            /**
             * The class name differs from its descriptor's name (AllStacksEntry); the descriptor
             * field is what ties this entry to its map.
             */
            static final MapEntry<String, String> defaultEntry = MapEntry
                    .newDefaultInstance(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                            WireFormat.FieldType.STRING, "",
                            WireFormat.FieldType.STRING, "");
    }
    /**
     * When no allStacks entry was parsed, this returns a map built from the default entry, never
     * null. Count, contains and lookup therefore work on a message without stacks.
     */
    private MapField<String, String>
    internalGetAllStacks() {
      if (allStacks_ == null) {
        return MapField.emptyMapField(
                AllStacksDefaults.defaultEntry);
      }
      return allStacks_;
    }

    @Override
    public final int getAllStacksCount() {
      return internalGetAllStacks().getMap().size();
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */

    @Override
    public final boolean containsAllStacks(
            String key) {
      // Null keys are rejected up front with NullPointerException, the same as in every map
      // accessor here.
      if (key == null) { throw new NullPointerException(); }
      return internalGetAllStacks().getMap().containsKey(key);
    }
    /**
     * Use <code>getAllStacksMap()</code> instead.
     */
    @Override
    @Deprecated
    public final java.util.Map<String, String> getAllStacks() {
      return getAllStacksMap();
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */
    @Override

    public final java.util.Map<String, String> getAllStacksMap() {
      return internalGetAllStacks().getMap();
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */
    @Override

    public final String getAllStacksOrDefault(
            String key,

                    String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetAllStacks().getMap();
      // Because containsKey is checked first, defaultValue is returned only when the key is
      // absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * 所有线程的调用栈
     *
     * <code>map&lt;string, string&gt; allStacks = 8;</code>
     */
    @Override

    public final String getAllStacksOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetAllStacks().getMap();
      // A missing key throws IllegalArgumentException rather than returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * 唯一标识
     *
     * <code>string expuid = 9;</code>
     *
     * @return The expuid.
     */
    @Override
    public final String getExpuid() {
      Object ref = expuid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        expuid_ = s;
        return s;
      }
    }
    /**
     * 唯一标识
     *
     * <code>string expuid = 9;</code>
     *
     * @return The bytes for expuid.
     */
    @Override
    public final ByteString
    getExpuidBytes() {
      Object ref = expuid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        expuid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 操作路径
     *
     * <code>.SightPkg.AppSession session = 10;</code>
     * @return Whether the session field is set.
     */
    @Override
    public final boolean hasSession() {
      // This is the only way to tell an absent session from one equal to the default instance.
      return session_ != null;
    }
    /**
     * 操作路径
     *
     * <code>.SightPkg.AppSession session = 10;</code>
     * @return The session.
     */
    @Override
    public final AppSession getSession() {
      return session_ == null ? AppSession.getDefaultInstance() : session_;
    }
    /**
     * 操作路径
     *
     * <code>.SightPkg.AppSession session = 10;</code>
     */
    @Override
    public final AppSessionOrBuilder getSessionOrBuilder() {
      return getSession();
    }
    /**
     * 崩溃次数
     *
     * <code>uint32 crashCount = 11;</code>
     *
     * @return The crashCount.
     */
    @Override
    public final int getCrashCount() {
      return crashCount_;
    }
    /**
     * 用户ID
     *
     * <code>string userid = 12;</code>
     *
     * @return The userid.
     */
    @Override
    public final String getUserid() {
      Object ref = userid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        userid_ = s;
        return s;
      }
    }
    /**
     * 用户ID
     *
     * <code>string userid = 12;</code>
     *
     * @return The bytes for userid.
     */
    @Override
    public final ByteString
    getUseridBytes() {
      Object ref = userid_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        userid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 设备ID
     *
     * <code>string device_id = 13;</code>
     *
     * @return The deviceId.
     */
    @Override
    public final String getDeviceId() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceId_ = s;
        return s;
      }
    }
    /**
     * 设备ID
     *
     * <code>string device_id = 13;</code>
     *
     * @return The bytes for deviceId.
     */
    @Override
    public final ByteString
    getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 当前app信息
     * 
     * <pre>
     * 当前app名字、版本、base地址等
     * </pre>
     *
     * <code>.SightPkg.AppInfo appInfo = 14;</code>
     * @return Whether the appInfo field is set.
     */
    @Override
    public final boolean hasAppInfo() {
      return appInfo_ != null;
    }
    /**
     * 当前app信息
     * 
     * <pre>
     * 当前app名字、版本、base地址等
     * </pre>
     *
     * <code>.SightPkg.AppInfo appInfo = 14;</code>
     * @return The appInfo.
     */
    @Override
    public final AppInfo getAppInfo() {
      return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
    }
    /**
     * 当前app信息
     * 
     * <pre>
     * 当前app名字、版本、base地址等
     * </pre>
     *
     * <code>.SightPkg.AppInfo appInfo = 14;</code>
     */
    @Override
    public final AppInfoOrBuilder getAppInfoOrBuilder() {
      return getAppInfo();
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final java.util.List<AppInfo> getLibInfosList() {
      return libInfos_;
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final java.util.List<? extends AppInfoOrBuilder>
    getLibInfosOrBuilderList() {
      return libInfos_;
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final int getLibInfosCount() {
      return libInfos_.size();
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final AppInfo getLibInfos(int index) {
      return libInfos_.get(index);
    }
    /**
     * 库信息
     *
     * <code>repeated .SightPkg.AppInfo libInfos = 15;</code>
     */
    @Override
    public final AppInfoOrBuilder getLibInfosOrBuilder(
            int index) {
      return libInfos_.get(index);
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final java.util.List<AppInfo> getPluginsList() {
      return plugins_;
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final java.util.List<? extends AppInfoOrBuilder>
    getPluginsOrBuilderList() {
      return plugins_;
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final int getPluginsCount() {
      return plugins_.size();
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final AppInfo getPlugins(int index) {
      return plugins_.get(index);
    }
    /**
     * 插件信息
     * 
     * <pre>
     * 当前应用所依赖的插件
     * </pre>
     *
     * <code>repeated .SightPkg.AppInfo plugins = 16;</code>
     */
    @Override
    public final AppInfoOrBuilder getPluginsOrBuilder(
            int index) {
      return plugins_.get(index);
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final java.util.List<Attachment> getAttachesList() {
      return attaches_;
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final java.util.List<? extends AttachmentOrBuilder>
    getAttachesOrBuilderList() {
      return attaches_;
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final int getAttachesCount() {
      return attaches_.size();
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final Attachment getAttaches(int index) {
      return attaches_.get(index);
    }
    /**
     * 附件
     * 
     * <pre>
     * 其他附加的文件
     * </pre>
     *
     * <code>repeated .SightPkg.Attachment attaches = 17;</code>
     */
    @Override
    public final AttachmentOrBuilder getAttachesOrBuilder(
            int index) {
      return attaches_.get(index);
    }
    /**
     * Never returns null when valueMap_ is unset. The same pattern serves allStacks and userMap.
     */
    private MapField<String, String>
    internalGetValueMap() {
      if (valueMap_ == null) {
        return MapField.emptyMapField(
                ValueMapEntry.defaultEntry);
      }
      return valueMap_;
    }

    @Override
    public final int getValueMapCount() {
      return internalGetValueMap().getMap().size();
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */

    @Override
    public final boolean containsValueMap(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetValueMap().getMap().containsKey(key);
    }
    /**
     * Use <code>getValueMapMap()</code> instead.
     */
    @Override
    @Deprecated
    public final java.util.Map<String, String> getValueMap() {
      return getValueMapMap();
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */
    @Override

    public final java.util.Map<String, String> getValueMapMap() {
      return internalGetValueMap().getMap();
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */
    @Override

    public final String getValueMapOrDefault(
            String key,

                    String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetValueMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * 自定义上报
     *
     * <code>map&lt;string, string&gt; valueMap = 18;</code>
     */
    @Override

    public final String getValueMapOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetValueMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    private MapField<String, String>
    internalGetUserMap() {
      if (userMap_ == null) {
        return MapField.emptyMapField(
                UserMapEntry.defaultEntry);
      }
      return userMap_;
    }

    @Override
    public final int getUserMapCount() {
      return internalGetUserMap().getMap().size();
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */

    @Override
    public final boolean containsUserMap(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetUserMap().getMap().containsKey(key);
    }
    /**
     * Use <code>getUserMapMap()</code> instead.
     */
    @Override
    @Deprecated
    public final java.util.Map<String, String> getUserMap() {
      return getUserMapMap();
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */
    @Override

    public final java.util.Map<String, String> getUserMapMap() {
      return internalGetUserMap().getMap();
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */
    @Override

    public final String getUserMapOrDefault(
            String key,

                    String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetUserMap().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * 用户标记
     *
     * <code>map&lt;string, string&gt; userMap = 19;</code>
     */
    @Override

    public final String getUserMapOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
              internalGetUserMap().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }
    /**
     * 崩溃上报时网关IP
     * 
     * <pre>
     * 崩溃上报时的IP
     * </pre>
     *
     * <code>string gatewayIp = 20;</code>
     *
     * @return The gatewayIp.
     */
    @Override
    public final String getGatewayIp() {
      Object ref = gatewayIp_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        gatewayIp_ = s;
        return s;
      }
    }
    /**
     * 崩溃上报时网关IP
     * 
     * <pre>
     * 崩溃上报时的IP
     * </pre>
     *
     * <code>string gatewayIp = 20;</code>
     *
     * @return The bytes for gatewayIp.
     */
    @Override
    public final ByteString
    getGatewayIpBytes() {
      Object ref = gatewayIp_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8((String) ref);
        gatewayIp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * 崩溃是否为冷启动导致
     * 
     * <pre>
     * 崩溃是否为冷启动导致
     * </pre>
     *
     * <code>bool coldStart = 21;</code>
     *
     * @return The coldStart.
     */
    @Override
    public final boolean getColdStart() {
      return coldStart_;
    }
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field here is required, so the first call settles the answer as true.
      memoizedIsInitialized = 1;
      return true;
    }

        /**
         * Fields go out in ascending field-number order, 1 through 21, and getSerializedSize must
         * apply exactly the same skip conditions, or the reported size will not match the bytes
         * written.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // A string field is written only when the check on its byte form fails, so a value
            // that meets that check is never sent, and a parsed copy reads back as that field's
            // default.
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, type_);
            }
            // A crash time of 0 is not written, so a parsed message cannot tell "not set" from 0.
            // The same holds for crashCount 0 and coldStart false.
            if (crashTime_ != 0L) {
                output.writeUInt64(2, crashTime_);
            }
            if (!getExpNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, expName_);
            }
            if (!getExpMessageBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, expMessage_);
            }
            if (!getExpAddrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, expAddr_);
            }
            if (!getCrashThreadBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, crashThread_);
            }
            if (!getCallStackBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, callStack_);
            }
            // Each allStacks pair is written as its own field-8 entry built from
            // AllStacksDefaults, so this entry type must stay paired with field 8 here and in
            // getSerializedSize.
            GeneratedMessageV3.serializeStringMapTo(
                    output,
                    internalGetAllStacks(),
                    AllStacksDefaults.defaultEntry,
                    8);
            if (!getExpuidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, expuid_);
            }
            // The session is written only when one is set, so a parsed copy keeps the difference
            // between no session and a session with default values.
            if (session_ != null) {
                output.writeMessage(10, getSession());
            }
            if (crashCount_ != 0) {
                output.writeUInt32(11, crashCount_);
            }
            if (!getUseridBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, userid_);
            }
            if (!getDeviceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, deviceId_);
            }
            if (appInfo_ != null) {
                output.writeMessage(14, getAppInfo());
            }
            // Each list element is a separate field-15 record in list order, and an empty list
            // writes nothing. Fields 16 and 17 follow the same rule.
            for (int i = 0; i < libInfos_.size(); i++) {
                output.writeMessage(15, libInfos_.get(i));
            }
            for (int i = 0; i < plugins_.size(); i++) {
                output.writeMessage(16, plugins_.get(i));
            }
            for (int i = 0; i < attaches_.size(); i++) {
                output.writeMessage(17, attaches_.get(i));
            }
            GeneratedMessageV3.serializeStringMapTo(
                    output,
                    internalGetValueMap(),
                    ValueMapEntry.defaultEntry,
                    18);
            GeneratedMessageV3.serializeStringMapTo(
                    output,
                    internalGetUserMap(),
                    UserMapEntry.defaultEntry,
                    19);
            if (!getGatewayIpBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 20, gatewayIp_);
            }
            if (coldStart_) {
                output.writeBool(21, coldStart_);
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
            if (!getTypeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, type_);
            }
            if (crashTime_ != 0L) {
                size += CodedOutputStream
                        .computeUInt64Size(2, crashTime_);
            }
            if (!getExpNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, expName_);
            }
            if (!getExpMessageBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, expMessage_);
            }
            if (!getExpAddrBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, expAddr_);
            }
            if (!getCrashThreadBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, crashThread_);
            }
            if (!getCallStackBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, callStack_);
            }
            // Each map entry is built in full only to measure it. The entry's size depends on both
            // key and value, so neither can be left out.
            for (Map.Entry<String, String> entry
                    : internalGetAllStacks().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(8,
                        ((MapEntry.Builder) ((MapEntry.Builder) AllStacksDefaults.defaultEntry.newBuilderForType())
                                .setKey(entry.getKey()))
                                .setValue(entry.getValue())
                                .build());
            }
            if (!getExpuidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, expuid_);
            }
            if (session_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(10, getSession());
            }
            if (crashCount_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(11, crashCount_);
            }
            if (!getUseridBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, userid_);
            }
            if (!getDeviceIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, deviceId_);
            }
            if (appInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(14, getAppInfo());
            }
            for (int i = 0; i < libInfos_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(15, libInfos_.get(i));
            }
            for (int i = 0; i < plugins_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(16, plugins_.get(i));
            }
            for (int i = 0; i < attaches_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(17, attaches_.get(i));
            }
            for (Map.Entry<String, String> entry
                    : internalGetValueMap().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(18,
                        ((MapEntry.Builder) ((MapEntry.Builder) ValueMapEntry.defaultEntry.newBuilderForType())
                                .setKey(entry.getKey()))
                                .setValue(entry.getValue())
                                .build());
            }
            for (Map.Entry<String, String> entry
                    : internalGetUserMap().getMap().entrySet()) {
                size += CodedOutputStream.computeMessageSize(19,
                        ((MapEntry.Builder) ((MapEntry.Builder) UserMapEntry.defaultEntry.newBuilderForType())
                                .setKey(entry.getKey()))
                                .setValue(entry.getValue())
                                .build());
            }
            if (!getGatewayIpBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(20, gatewayIp_);
            }
            // This mirrors the coldStart check in writeTo. Only true adds bytes.
            if (coldStart_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(21, coldStart_);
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
            hash = (53 * hash) + Internal.hashLong(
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
            if (!internalGetAllStacks().getMap().isEmpty()) {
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
            if (!internalGetValueMap().getMap().isEmpty()) {
                hash = (37 * hash) + 18;
                hash = (53 * hash) + internalGetValueMap().hashCode();
            }
            if (!internalGetUserMap().getMap().isEmpty()) {
                hash = (37 * hash) + 19;
                hash = (53 * hash) + internalGetUserMap().hashCode();
            }
            hash = (37 * hash) + 20;
            hash = (53 * hash) + getGatewayIp().hashCode();
            hash = (37 * hash) + 21;
            hash = (53 * hash) + Internal.hashBoolean(
                    getColdStart());
            // The unknown fields are mixed in last with factor 29, matching their place in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ExceptionUpload parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ExceptionUpload parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ExceptionUpload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ExceptionUpload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static ExceptionUpload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * This overload reads one message from the stream, which is read through
         * parseDelimitedWithIOException rather than parseWithIOException.
         */
        public static ExceptionUpload parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static ExceptionUpload parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static ExceptionUpload parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static ExceptionUpload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

    // Default (empty key, empty value) entry of the userMap field.
    static final class UserMapEntry {

            /**
             * Key and value are both strings with "" as their default; this entry is tied to the
             * UserMapEntry descriptor and is the default passed to every userMap_ creation.
             */
            static final MapEntry<String, String> defaultEntry = MapEntry
                    .newDefaultInstance(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                            WireFormat.FieldType.STRING, "",
                            WireFormat.FieldType.STRING, "");
    }
    // Default (empty key, empty value) entry of the valueMap field.
    static final class ValueMapEntry {

            /**
             * The value map's entry default, tied to its own descriptor; both map fields share the
             * same key and value types but must not share this entry.
             */
            static final MapEntry<String, String> defaultEntry = MapEntry
                    .newDefaultInstance(
                            SightPkg.internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                            WireFormat.FieldType.STRING, "",
                            WireFormat.FieldType.STRING, "");
    }

        public static ExceptionUpload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ExceptionUpload> parser() {
            return PARSER;
        }

        @Override
        public final Parser<ExceptionUpload> getParserForType() {
            return PARSER;
        }

        @Override
        public final ExceptionUpload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    /**
     * Mutable builder for ExceptionUpload. Each message field lives either in its plain field or
     * in its lazily created field builder, never both; once the field builder exists, every access
     * goes through it.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ExceptionUploadOrBuilder {

            /**
             * Bit 0x2 goes with libInfos, 0x4 with plugins and 0x8 with attaches. Each bit is
             * cleared together with its list in clear.
             */
            private int bitField0_;
            private Object type_ = "";
            private long crashTime_;
            private Object expName_ = "";
            private Object expMessage_ = "";
            private Object expAddr_ = "";
            private Object crashThread_ = "";
            private Object callStack_ = "";
            private MapField<String, String> allStacks_;
            private Object expuid_ = "";

      /**
       * Meaningful only while sessionBuilder_ is null; getSessionFieldBuilder hands it over and
       * nulls it.
       */
      private AppSession session_;
      private SingleFieldBuilderV3<
          AppSession, AppSession.Builder, AppSessionOrBuilder> sessionBuilder_;
            private int crashCount_ ;

      /**
       * Holds either a String or a ByteString; the getters switch it to whichever form was last
       * asked for.
       */
      private Object userid_ = "";
            private Object deviceId_ = "";
            private AppInfo appInfo_;
      private SingleFieldBuilderV3<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder> appInfoBuilder_;

      /**
       * Starts as the shared immutable empty list, so it must be copied before any write; bit 2 of
       * bitField0_ records that the copy has been made.
       */
      private List<AppInfo> libInfos_ =
        Collections.emptyList();
      private RepeatedFieldBuilderV3<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder> libInfosBuilder_;

      private List<AppInfo> plugins_ =
        Collections.emptyList();
      private RepeatedFieldBuilderV3<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder> pluginsBuilder_;

      private List<Attachment> attaches_ =
        Collections.emptyList();
      private RepeatedFieldBuilderV3<
          Attachment, Attachment.Builder, AttachmentOrBuilder> attachesBuilder_;

            private MapField<String, String> valueMap_;

            private MapField<String, String> userMap_;

            private Object gatewayIp_ = "";
            private boolean coldStart_ ;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SightPkg.internal_static_SightPkg_ExceptionUpload_descriptor;
            }

            /**
             * The numbers here must match the map field numbers used in writeTo: 8 allStacks, 18
             * valueMap, 19 userMap.
             */
            @Override
            protected final MapField internalGetMapField(int number) {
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
            protected final MapField internalGetMutableMapField(int number) {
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
            protected final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SightPkg.internal_static_SightPkg_ExceptionUpload_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ExceptionUpload.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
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
            public final Builder clear() {
                super.clear();
                type_ = "";

                crashTime_ = 0L;

                expName_ = "";

                expMessage_ = "";

                expAddr_ = "";

                crashThread_ = "";

                callStack_ = "";

                // The maps are emptied in place through their mutable form rather than replaced.
                internalGetMutableAllStacks().clear();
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
                    libInfosBuilder_.clear();
                }
                if (pluginsBuilder_ == null) {
                    plugins_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    pluginsBuilder_.clear();
                }
                if (attachesBuilder_ == null) {
                    attaches_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    attachesBuilder_.clear();
                }
                internalGetMutableValueMap().clear();
                internalGetMutableUserMap().clear();
                gatewayIp_ = "";

                coldStart_ = false;

                return this;
            }

            @Override
            public final Descriptors.Descriptor
            getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_ExceptionUpload_descriptor;
            }

            @Override
            public final ExceptionUpload getDefaultInstanceForType() {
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
            /**
             * Each list is handed over as it stands when this builder owns no copy of it, and as
             * an unmodifiable view when it does; the bit is then cleared, so a later edit here
             * copies first and the built message never sees the change.
             */
            @Override
            public final ExceptionUpload buildPartial() {
                ExceptionUpload result = new ExceptionUpload(this);
                result.type_ = type_;
                result.crashTime_ = crashTime_;
                result.expName_ = expName_;
                result.expMessage_ = expMessage_;
                result.expAddr_ = expAddr_;
                result.crashThread_ = crashThread_;
                result.callStack_ = callStack_;
                result.allStacks_ = internalGetAllStacks();
                result.allStacks_.makeImmutable();
                result.expuid_ = expuid_;
                if (sessionBuilder_ == null) {
                    result.session_ = session_;
                } else {
                    result.session_ = sessionBuilder_.build();
                }
                result.crashCount_ = crashCount_;
                result.userid_ = userid_;
                result.deviceId_ = deviceId_;
                if (appInfoBuilder_ == null) {
                    result.appInfo_ = appInfo_;
                } else {
                    result.appInfo_ = appInfoBuilder_.build();
                }
                if (libInfosBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        libInfos_ = Collections.unmodifiableList(libInfos_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.libInfos_ = libInfos_;
                } else {
                    result.libInfos_ = libInfosBuilder_.build();
                }
                if (pluginsBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0)) {
                        plugins_ = Collections.unmodifiableList(plugins_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.plugins_ = plugins_;
                } else {
                    result.plugins_ = pluginsBuilder_.build();
                }
                if (attachesBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0)) {
                        attaches_ = Collections.unmodifiableList(attaches_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.attaches_ = attaches_;
                } else {
                    result.attaches_ = attachesBuilder_.build();
                }
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.makeImmutable();
                result.userMap_ = internalGetUserMap();
                result.userMap_.makeImmutable();
                result.gatewayIp_ = gatewayIp_;
                result.coldStart_ = coldStart_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public final Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public final Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public final Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final Builder mergeFrom(Message other) {
                if (other instanceof ExceptionUpload) {
                    return mergeFrom((ExceptionUpload) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Scalars and strings are copied only when other holds a non-default value, nested
             * messages are merged, list entries are appended and map entries are added.
             */
            public final Builder mergeFrom(ExceptionUpload other) {
                if (other == ExceptionUpload.getDefaultInstance()) {
                    return this;
                }
                if (!other.getType().isEmpty()) {
                    type_ = other.type_;
                    onChanged();
                }
                if (other.getCrashTime() != 0L) {
                    setCrashTime(other.getCrashTime());
                }
                if (!other.getExpName().isEmpty()) {
                    expName_ = other.expName_;
                    onChanged();
                }
                if (!other.getExpMessage().isEmpty()) {
                    expMessage_ = other.expMessage_;
                    onChanged();
                }
                if (!other.getExpAddr().isEmpty()) {
                    expAddr_ = other.expAddr_;
                    onChanged();
                }
                if (!other.getCrashThread().isEmpty()) {
                    crashThread_ = other.crashThread_;
                    onChanged();
                }
                if (!other.getCallStack().isEmpty()) {
                    callStack_ = other.callStack_;
                    onChanged();
                }
                internalGetMutableAllStacks().mergeFrom(
                        other.internalGetAllStacks());
                if (!other.getExpuid().isEmpty()) {
                    expuid_ = other.expuid_;
                    onChanged();
                }
                if (other.hasSession()) {
                    mergeSession(other.getSession());
                }
                if (other.getCrashCount() != 0) {
                    setCrashCount(other.getCrashCount());
                }
                if (!other.getUserid().isEmpty()) {
                    userid_ = other.userid_;
                    onChanged();
                }
                if (!other.getDeviceId().isEmpty()) {
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasAppInfo()) {
                    mergeAppInfo(other.getAppInfo());
                }
                if (libInfosBuilder_ == null) {
                    if (!other.libInfos_.isEmpty()) {
                        if (libInfos_.isEmpty()) {
                            libInfos_ = other.libInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureLibInfosIsMutable();
                            libInfos_.addAll(other.libInfos_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.libInfos_.isEmpty()) {
                        if (libInfosBuilder_.isEmpty()) {
                            libInfosBuilder_.dispose();
                            libInfosBuilder_ = null;
                            libInfos_ = other.libInfos_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            libInfosBuilder_ =
                                    ExceptionUpload.alwaysUseFieldBuilders
                                            ? getLibInfosFieldBuilder() : null;
                        } else {
                            libInfosBuilder_.addAllMessages(other.libInfos_);
                        }
                    }
                }
                if (pluginsBuilder_ == null) {
                    if (!other.plugins_.isEmpty()) {
                        if (plugins_.isEmpty()) {
                            plugins_ = other.plugins_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensurePluginsIsMutable();
                            plugins_.addAll(other.plugins_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.plugins_.isEmpty()) {
                        if (pluginsBuilder_.isEmpty()) {
                            pluginsBuilder_.dispose();
                            pluginsBuilder_ = null;
                            plugins_ = other.plugins_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            pluginsBuilder_ =
                                    ExceptionUpload.alwaysUseFieldBuilders
                                            ? getPluginsFieldBuilder() : null;
                        } else {
                            pluginsBuilder_.addAllMessages(other.plugins_);
                        }
                    }
                }
                if (attachesBuilder_ == null) {
                    if (!other.attaches_.isEmpty()) {
                        if (attaches_.isEmpty()) {
                            attaches_ = other.attaches_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureAttachesIsMutable();
                            attaches_.addAll(other.attaches_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.attaches_.isEmpty()) {
                        if (attachesBuilder_.isEmpty()) {
                            attachesBuilder_.dispose();
                            attachesBuilder_ = null;
                            attaches_ = other.attaches_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            attachesBuilder_ =
                                    ExceptionUpload.alwaysUseFieldBuilders
                                            ? getAttachesFieldBuilder() : null;
                        } else {
                            attachesBuilder_.addAllMessages(other.attaches_);
                        }
                    }
                }
                internalGetMutableValueMap().mergeFrom(
                        other.internalGetValueMap());
                internalGetMutableUserMap().mergeFrom(
                        other.internalGetUserMap());
                if (!other.getGatewayIp().isEmpty()) {
                    gatewayIp_ = other.gatewayIp_;
                    onChanged();
                }
                if (other.getColdStart() != false) {
                    setColdStart(other.getColdStart());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse error the partial message carried by the exception is still merged in
             * the finally block before the exception is rethrown.
             */
            @Override
            public final Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ExceptionUpload parsedMessage = null;
                try {
                    parsedMessage = PARSER.parseFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ExceptionUpload) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final String getType() {
                Object ref = type_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    type_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getTypeBytes() {
                Object ref = type_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                type_ = value;
                onChanged();
                return this;
            }

            public final Builder clearType() {

                type_ = ExceptionUpload.getDefaultInstance().getType();
                onChanged();
                return this;
            }

            public final Builder setTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                type_ = value;
                onChanged();
                return this;
            }

            @Override
            public final long getCrashTime() {
                return crashTime_;
            }

            public final Builder setCrashTime(long value) {

                crashTime_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCrashTime() {

                crashTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final String getExpName() {
                Object ref = expName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    expName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getExpNameBytes() {
                Object ref = expName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    expName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setExpName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                expName_ = value;
                onChanged();
                return this;
            }

            public final Builder clearExpName() {

                expName_ = ExceptionUpload.getDefaultInstance().getExpName();
                onChanged();
                return this;
            }

            public final Builder setExpNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                expName_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getExpMessage() {
                Object ref = expMessage_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    expMessage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getExpMessageBytes() {
                Object ref = expMessage_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    expMessage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setExpMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                expMessage_ = value;
                onChanged();
                return this;
            }

            public final Builder clearExpMessage() {

                expMessage_ = ExceptionUpload.getDefaultInstance().getExpMessage();
                onChanged();
                return this;
            }

            public final Builder setExpMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                expMessage_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getExpAddr() {
                Object ref = expAddr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    expAddr_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getExpAddrBytes() {
                Object ref = expAddr_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    expAddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setExpAddr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                expAddr_ = value;
                onChanged();
                return this;
            }

            public final Builder clearExpAddr() {

                expAddr_ = ExceptionUpload.getDefaultInstance().getExpAddr();
                onChanged();
                return this;
            }

            public final Builder setExpAddrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                expAddr_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getCrashThread() {
                Object ref = crashThread_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    crashThread_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getCrashThreadBytes() {
                Object ref = crashThread_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    crashThread_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setCrashThread(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                crashThread_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCrashThread() {

                crashThread_ = ExceptionUpload.getDefaultInstance().getCrashThread();
                onChanged();
                return this;
            }

            public final Builder setCrashThreadBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                crashThread_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getCallStack() {
                Object ref = callStack_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    callStack_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getCallStackBytes() {
                Object ref = callStack_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    callStack_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setCallStack(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                callStack_ = value;
                onChanged();
                return this;
            }

            public final Builder clearCallStack() {

                callStack_ = ExceptionUpload.getDefaultInstance().getCallStack();
                onChanged();
                return this;
            }

            public final Builder setCallStackBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                callStack_ = value;
                onChanged();
                return this;
            }

            private MapField<String, String> internalGetAllStacks() {
                if (this.allStacks_ == null) {
                    return MapField
                            .emptyMapField(AllStacksDefaults.defaultEntry);
                }
                return this.allStacks_;
            }

            /**
             * Same read/write split as the value map: reads leave allStacks_ null, and only this
             * path creates it and calls onChanged.
             */
            private MapField<String, String> internalGetMutableAllStacks() {
                onChanged();
                if (this.allStacks_ == null) {
                    this.allStacks_ = MapField
                            .newMapField(AllStacksDefaults.defaultEntry);
                }
                if (!this.allStacks_.isMutable()) {
                    this.allStacks_ = this.allStacks_.copy();
                }
                return this.allStacks_;
            }

            @Override
            public final int getAllStacksCount() {
                return internalGetAllStacks().getMap().size();
            }

            @Override
            public final boolean containsAllStacks(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetAllStacks().getMap()
                        .containsKey(key);
            }

            @Override
            @Deprecated
            public final Map<String, String> getAllStacks() {
                return getAllStacksMap();
            }

            @Override
            public final Map<String, String> getAllStacksMap() {
                return internalGetAllStacks().getMap();
            }

            @Override
            public final String getAllStacksOrDefault(String key,
                                                      String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetAllStacks()
                        .getMap();
                return map.containsKey(key) ? map.get(key)
                        : defaultValue;
            }

            @Override
            public final String getAllStacksOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetAllStacks()
                        .getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public final Builder clearAllStacks() {
                internalGetMutableAllStacks().getMutableMap().clear();
                return this;
            }

            public final Builder removeAllStacks(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableAllStacks().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public final Map<String, String> getMutableAllStacks() {
                return internalGetMutableAllStacks().getMutableMap();
            }

            public final Builder putAllStacks(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableAllStacks().getMutableMap()
                        .put(key, value);
                return this;
            }

            public final Builder putAllAllStacks(
                    Map<String, String> values) {
                internalGetMutableAllStacks().getMutableMap()
                        .putAll(values);
                return this;
            }

            @Override
            public final String getExpuid() {
                Object ref = expuid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    expuid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getExpuidBytes() {
                Object ref = expuid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    expuid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final Builder setExpuid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                expuid_ = value;
                onChanged();
                return this;
            }

            public final Builder clearExpuid() {

                expuid_ = ExceptionUpload.getDefaultInstance().getExpuid();
                onChanged();
                return this;
            }

            public final Builder setExpuidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ExceptionUpload.checkByteStringIsUtf8(value);

                expuid_ = value;
                onChanged();
                return this;
            }

            @Override
            public final boolean hasSession() {
                return sessionBuilder_ != null || session_ != null;
            }

            @Override
            public final AppSession getSession() {
                if (sessionBuilder_ == null) {
                    return session_ == null ? AppSession.getDefaultInstance() : session_;
                } else {
                    return sessionBuilder_.getMessage();
                }
            }

      /**
       * A null value is rejected only on the plain-field path; with a field builder present, the
       * null goes to setMessage.
       */
      public final Builder setSession(AppSession value) {
        if (sessionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          session_ = value;
          onChanged();
        } else {
          sessionBuilder_.setMessage(value);
        }
        return this;
      }

      /**
       * The builder is built at this point, so later changes to builderForValue do not reach this
       * message.
       */
      public final Builder setSession(
          AppSession.Builder builderForValue) {
        if (sessionBuilder_ == null) {
          session_ = builderForValue.build();
          onChanged();
        } else {
          sessionBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      /**
       * With an existing session, the two are merged into a new partial build, which keeps the
       * stored instance unchanged. With no session, value is adopted as is.
       */
      public final Builder mergeSession(AppSession value) {
        if (sessionBuilder_ == null) {
          if (session_ != null) {
            session_ =
              AppSession.newBuilder(session_).mergeFrom(value).buildPartial();
          } else {
            session_ = value;
          }
          onChanged();
        } else {
          sessionBuilder_.mergeFrom(value);
        }
        return this;
      }

      /**
       * When a field builder exists it is dropped with the value, so the next getSessionBuilder
       * starts from the default instance rather than the old content.
       */
      public final Builder clearSession() {
        if (sessionBuilder_ == null) {
          session_ = null;
          onChanged();
        } else {
          session_ = null;
          sessionBuilder_ = null;
        }
        return this;
      }

      /**
       * Forces the session into field-builder mode for good; later setSession calls then go
       * through sessionBuilder_.
       */
      public final AppSession.Builder getSessionBuilder() {
        onChanged();
        return getSessionFieldBuilder().getBuilder();
      }

      /**
       * Never returns null: an unset session reads as the default instance.
       */
      @Override
      public final AppSessionOrBuilder getSessionOrBuilder() {
        if (sessionBuilder_ != null) {
          return sessionBuilder_.getMessageOrBuilder();
        } else {
          return session_ == null ?
              AppSession.getDefaultInstance() : session_;
        }
      }

      private SingleFieldBuilderV3<
          AppSession, AppSession.Builder, AppSessionOrBuilder>
          getSessionFieldBuilder() {
        // On first use the current value, or the default instance, seeds the field builder.
        // session_ is then nulled so the builder is the only holder.
        if (sessionBuilder_ == null) {
          sessionBuilder_ = new SingleFieldBuilderV3<
              AppSession, AppSession.Builder, AppSessionOrBuilder>(
                  getSession(),
                  getParentForChildren(),
                  isClean());
          session_ = null;
        }
        return sessionBuilder_;
      }

      /**
       * Plain int field; clearCrashCount resets it to 0, the proto default.
       */
      @Override
      public final int getCrashCount() {
        return crashCount_;
      }

      public final Builder setCrashCount(int value) {
        crashCount_ = value;
        onChanged();
        return this;
      }

      public final Builder clearCrashCount() {
        crashCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Decodes a stored ByteString once and caches the String, so repeated reads skip UTF-8
       * decoding.
       */
      @Override
      public final String getUserid() {
        Object ref = userid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * The reverse of getUserid: encodes the String once and caches the bytes. The field flips to
       * whichever form was last requested.
       */
      @Override
      public final ByteString
          getUseridBytes() {
        Object ref = userid_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          userid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Null is rejected here; the empty string is the unset value.
       */
      public final Builder setUserid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        userid_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value, the empty string, rather than to null, so the
       * getters never see null.
       */
      public final Builder clearUserid() {
        userid_ = ExceptionUpload.getDefaultInstance().getUserid();
        onChanged();
        return this;
      }

      public final Builder setUseridBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Invalid UTF-8 is rejected up front so that a later getUserid decode matches the stored
        // bytes.
        ExceptionUpload.checkByteStringIsUtf8(value);
        userid_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String and ByteString caching as getUserid.
       */
      @Override
      public final String getDeviceId() {
        Object ref = deviceId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public final ByteString
          getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public final Builder setDeviceId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        deviceId_ = value;
        onChanged();
        return this;
      }

      public final Builder clearDeviceId() {
        deviceId_ = ExceptionUpload.getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }

      public final Builder setDeviceIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as setUseridBytes.
        ExceptionUpload.checkByteStringIsUtf8(value);
        deviceId_ = value;
        onChanged();
        return this;
      }

      /**
       * Counts as set if either a field builder exists or a plain value is stored, even when that
       * builder still holds only defaults.
       */
      @Override
      public final boolean hasAppInfo() {
        return appInfoBuilder_ != null || appInfo_ != null;
      }

      @Override
      public final AppInfo getAppInfo() {
        if (appInfoBuilder_ == null) {
          return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
        } else {
          return appInfoBuilder_.getMessage();
        }
      }

      public final Builder setAppInfo(AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          appInfo_ = value;
          onChanged();
        } else {
          appInfoBuilder_.setMessage(value);
        }
        return this;
      }

      public final Builder setAppInfo(
          AppInfo.Builder builderForValue) {
        if (appInfoBuilder_ == null) {
          appInfo_ = builderForValue.build();
          onChanged();
        } else {
          appInfoBuilder_.setMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder mergeAppInfo(AppInfo value) {
        if (appInfoBuilder_ == null) {
          if (appInfo_ != null) {
            appInfo_ =
              AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
          } else {
            appInfo_ = value;
          }
          onChanged();
        } else {
          appInfoBuilder_.mergeFrom(value);
        }
        return this;
      }

      public final Builder clearAppInfo() {
        if (appInfoBuilder_ == null) {
          appInfo_ = null;
          onChanged();
        } else {
          appInfo_ = null;
          appInfoBuilder_ = null;
        }
        return this;
      }

      public final AppInfo.Builder getAppInfoBuilder() {
        onChanged();
        return getAppInfoFieldBuilder().getBuilder();
      }

      @Override
      public final AppInfoOrBuilder getAppInfoOrBuilder() {
        if (appInfoBuilder_ != null) {
          return appInfoBuilder_.getMessageOrBuilder();
        } else {
          return appInfo_ == null ?
              AppInfo.getDefaultInstance() : appInfo_;
        }
      }

      /**
       * Same handover as getSessionFieldBuilder: the current value seeds the builder and appInfo_
       * is nulled.
       */
      private SingleFieldBuilderV3<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder>
          getAppInfoFieldBuilder() {
        if (appInfoBuilder_ == null) {
          appInfoBuilder_ = new SingleFieldBuilderV3<
              AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                  getAppInfo(),
                  getParentForChildren(),
                  isClean());
          appInfo_ = null;
        }
        return appInfoBuilder_;
      }

      /**
       * Copies the list on first write only; the bit stays set until clearLibInfos, so later
       * writes reuse the private ArrayList.
       */
      private void ensureLibInfosIsMutable() {
        if (!((bitField0_ & 2) != 0)) {
          libInfos_ = new ArrayList<AppInfo>(libInfos_);
          bitField0_ |= 2;
         }
      }

      /**
       * Wrapped as unmodifiable so callers cannot change the builder's list without the mutability
       * bit and onChanged.
       */
      @Override
      public final List<AppInfo> getLibInfosList() {
        if (libInfosBuilder_ == null) {
          return Collections.unmodifiableList(libInfos_);
        } else {
          return libInfosBuilder_.getMessageList();
        }
      }

      @Override
      public final int getLibInfosCount() {
        if (libInfosBuilder_ == null) {
          return libInfos_.size();
        } else {
          return libInfosBuilder_.getCount();
        }
      }

      @Override
      public final AppInfo getLibInfos(int index) {
        if (libInfosBuilder_ == null) {
          // An out-of-range index throws IndexOutOfBoundsException from the backing list.
          return libInfos_.get(index);
        } else {
          return libInfosBuilder_.getMessage(index);
        }
      }

      /**
       * Replaces an existing element, so index must already be in range; appending needs
       * addLibInfos.
       */
      public final Builder setLibInfos(
          int index, AppInfo value) {
        if (libInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          // Copy before writing, because libInfos_ may still be the shared empty list or a list
          // handed in from elsewhere.
          ensureLibInfosIsMutable();
          libInfos_.set(index, value);
          onChanged();
        } else {
          libInfosBuilder_.setMessage(index, value);
        }
        return this;
      }

      public final Builder setLibInfos(
          int index, AppInfo.Builder builderForValue) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          libInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addLibInfos(AppInfo value) {
        if (libInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLibInfosIsMutable();
          libInfos_.add(value);
          onChanged();
        } else {
          libInfosBuilder_.addMessage(value);
        }
        return this;
      }

      public final Builder addLibInfos(
          int index, AppInfo value) {
        if (libInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLibInfosIsMutable();
          libInfos_.add(index, value);
          onChanged();
        } else {
          libInfosBuilder_.addMessage(index, value);
        }
        return this;
      }

      public final Builder addLibInfos(
          AppInfo.Builder builderForValue) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.add(builderForValue.build());
          onChanged();
        } else {
          libInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder addLibInfos(
          int index, AppInfo.Builder builderForValue) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          libInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * The list is made mutable before the bulk add, since the target must accept appends.
       */
      public final Builder addAllLibInfos(
          Iterable<? extends AppInfo> values) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, libInfos_);
          onChanged();
        } else {
          libInfosBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Goes back to the shared empty list and clears bit 2, so the next write makes a fresh copy.
       */
      public final Builder clearLibInfos() {
        if (libInfosBuilder_ == null) {
          libInfos_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~2);
          onChanged();
        } else {
          libInfosBuilder_.clear();
        }
        return this;
      }

      /**
       * A removal is a write too, so it needs the private copy first.
       */
      public final Builder removeLibInfos(int index) {
        if (libInfosBuilder_ == null) {
          ensureLibInfosIsMutable();
          libInfos_.remove(index);
          onChanged();
        } else {
          libInfosBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the field into field-builder mode for good.
       */
      public final AppInfo.Builder getLibInfosBuilder(
          int index) {
        return getLibInfosFieldBuilder().getBuilder(index);
      }

      /**
       * Returns the stored message itself in plain mode, or a live view of the element in
       * field-builder mode.
       */
      @Override
      public final AppInfoOrBuilder getLibInfosOrBuilder(
          int index) {
        if (libInfosBuilder_ == null) {
          return libInfos_.get(index);  } else {
          return libInfosBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public final List<? extends AppInfoOrBuilder>
           getLibInfosOrBuilderList() {
        if (libInfosBuilder_ != null) {
          return libInfosBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(libInfos_);
        }
      }

      /**
       * Appends a new element seeded from the default AppInfo and returns its builder for in-place
       * editing.
       */
      public final AppInfo.Builder addLibInfosBuilder() {
        return getLibInfosFieldBuilder().addBuilder(
            AppInfo.getDefaultInstance());
      }

      public final AppInfo.Builder addLibInfosBuilder(
          int index) {
        return getLibInfosFieldBuilder().addBuilder(
            index, AppInfo.getDefaultInstance());
      }

      public final List<AppInfo.Builder>
           getLibInfosBuilderList() {
        return getLibInfosFieldBuilder().getBuilderList();
      }
      /**
       * Bit 2 is passed on so the field builder knows whether libInfos_ is already a private copy
       * it may change, or one it must copy first.
       */
      private RepeatedFieldBuilderV3<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder>
          getLibInfosFieldBuilder() {
        if (libInfosBuilder_ == null) {
          libInfosBuilder_ = new RepeatedFieldBuilderV3<
              AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                  libInfos_,
                  ((bitField0_ & 2) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulled so every later access takes the libInfosBuilder_ path; libInfos_ must not be
          // read again here.
          libInfos_ = null;
        }
        return libInfosBuilder_;
      }

      /**
       * Same copy-on-first-write rule as ensureLibInfosIsMutable, tracked by bit 4.
       */
      private void ensurePluginsIsMutable() {
        if (!((bitField0_ & 4) != 0)) {
          plugins_ = new ArrayList<AppInfo>(plugins_);
          bitField0_ |= 4;
         }
      }

      @Override
      public final List<AppInfo> getPluginsList() {
        if (pluginsBuilder_ == null) {
          return Collections.unmodifiableList(plugins_);
        } else {
          return pluginsBuilder_.getMessageList();
        }
      }

      @Override
      public final int getPluginsCount() {
        if (pluginsBuilder_ == null) {
          return plugins_.size();
        } else {
          return pluginsBuilder_.getCount();
        }
      }

      @Override
      public final AppInfo getPlugins(int index) {
        if (pluginsBuilder_ == null) {
          return plugins_.get(index);
        } else {
          return pluginsBuilder_.getMessage(index);
        }
      }

      public final Builder setPlugins(
          int index, AppInfo value) {
        if (pluginsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePluginsIsMutable();
          plugins_.set(index, value);
          onChanged();
        } else {
          pluginsBuilder_.setMessage(index, value);
        }
        return this;
      }

      public final Builder setPlugins(
          int index, AppInfo.Builder builderForValue) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.set(index, builderForValue.build());
          onChanged();
        } else {
          pluginsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addPlugins(AppInfo value) {
        if (pluginsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePluginsIsMutable();
          plugins_.add(value);
          onChanged();
        } else {
          pluginsBuilder_.addMessage(value);
        }
        return this;
      }

      public final Builder addPlugins(
          int index, AppInfo value) {
        if (pluginsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePluginsIsMutable();
          plugins_.add(index, value);
          onChanged();
        } else {
          pluginsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public final Builder addPlugins(
          AppInfo.Builder builderForValue) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.add(builderForValue.build());
          onChanged();
        } else {
          pluginsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public final Builder addPlugins(
          int index, AppInfo.Builder builderForValue) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.add(index, builderForValue.build());
          onChanged();
        } else {
          pluginsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addAllPlugins(
          Iterable<? extends AppInfo> values) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, plugins_);
          onChanged();
        } else {
          pluginsBuilder_.addAllMessages(values);
        }
        return this;
      }

      public final Builder clearPlugins() {
        if (pluginsBuilder_ == null) {
          plugins_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~4);
          onChanged();
        } else {
          pluginsBuilder_.clear();
        }
        return this;
      }

      public final Builder removePlugins(int index) {
        if (pluginsBuilder_ == null) {
          ensurePluginsIsMutable();
          plugins_.remove(index);
          onChanged();
        } else {
          pluginsBuilder_.remove(index);
        }
        return this;
      }

      public final AppInfo.Builder getPluginsBuilder(
          int index) {
        return getPluginsFieldBuilder().getBuilder(index);
      }

      @Override
      public final AppInfoOrBuilder getPluginsOrBuilder(
          int index) {
        if (pluginsBuilder_ == null) {
          return plugins_.get(index);  } else {
          return pluginsBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public final List<? extends AppInfoOrBuilder>
           getPluginsOrBuilderList() {
        if (pluginsBuilder_ != null) {
          return pluginsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(plugins_);
        }
      }

      public final AppInfo.Builder addPluginsBuilder() {
        return getPluginsFieldBuilder().addBuilder(
            AppInfo.getDefaultInstance());
      }

      public final AppInfo.Builder addPluginsBuilder(
          int index) {
        return getPluginsFieldBuilder().addBuilder(
            index, AppInfo.getDefaultInstance());
      }

      public final List<AppInfo.Builder>
           getPluginsBuilderList() {
        return getPluginsFieldBuilder().getBuilderList();
      }
      /**
       * Same handover as getLibInfosFieldBuilder, with bit 4 as the ownership flag.
       */
      private RepeatedFieldBuilderV3<
          AppInfo, AppInfo.Builder, AppInfoOrBuilder>
          getPluginsFieldBuilder() {
        if (pluginsBuilder_ == null) {
          pluginsBuilder_ = new RepeatedFieldBuilderV3<
              AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                  plugins_,
                  ((bitField0_ & 4) != 0),
                  getParentForChildren(),
                  isClean());
          plugins_ = null;
        }
        return pluginsBuilder_;
      }

      /**
       * Same copy-on-first-write rule for attachments, tracked by bit 8.
       */
      private void ensureAttachesIsMutable() {
        if (!((bitField0_ & 8) != 0)) {
          attaches_ = new ArrayList<Attachment>(attaches_);
          bitField0_ |= 8;
         }
      }

      @Override
      public final List<Attachment> getAttachesList() {
        if (attachesBuilder_ == null) {
          return Collections.unmodifiableList(attaches_);
        } else {
          return attachesBuilder_.getMessageList();
        }
      }

      @Override
      public final int getAttachesCount() {
        if (attachesBuilder_ == null) {
          return attaches_.size();
        } else {
          return attachesBuilder_.getCount();
        }
      }

      @Override
      public final Attachment getAttaches(int index) {
        if (attachesBuilder_ == null) {
          return attaches_.get(index);
        } else {
          return attachesBuilder_.getMessage(index);
        }
      }

      public final Builder setAttaches(
          int index, Attachment value) {
        if (attachesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttachesIsMutable();
          attaches_.set(index, value);
          onChanged();
        } else {
          attachesBuilder_.setMessage(index, value);
        }
        return this;
      }

      public final Builder setAttaches(
          int index, Attachment.Builder builderForValue) {
        if (attachesBuilder_ == null) {
          ensureAttachesIsMutable();
          attaches_.set(index, builderForValue.build());
          onChanged();
        } else {
          attachesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public final Builder addAttaches(Attachment value) {
        if (attachesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttachesIsMutable();
          attaches_.add(value);
          onChanged();
        } else {
          attachesBuilder_.addMessage(value);
        }
        return this;
      }

      public final Builder addAttaches(
          int index, Attachment value) {
        if (attachesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttachesIsMutable();
          attaches_.add(index, value);
          onChanged();
        } else {
          attachesBuilder_.addMessage(index, value);
        }
        return this;
      }

      public final Builder addAttaches(
          Attachment.Builder builderForValue) {
        if (attachesBuilder_ == null) {
          ensureAttachesIsMutable();
          attaches_.add(builderForValue.build());
          onChanged();
        } else {
          attachesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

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
                    this.attachesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public final Builder addAllAttaches(
                    Iterable<? extends Attachment> values) {
                if (this.attachesBuilder_ == null) {
                    ensureAttachesIsMutable();
                    AbstractMessageLite.Builder.addAll(values,
                            this.attaches_);
                    onChanged();
                } else {
                    this.attachesBuilder_.addAllMessages(values);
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
                    this.attachesBuilder_.clear();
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
                    this.attachesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Calling this switches the builder to the nested-builder mode for good; a later
             * clearAttaches or removeAttaches then goes through attachesBuilder_ rather than the
             * plain list.
             */
            public final Attachment.Builder getAttachesBuilder(int index) {
                return getAttachesFieldBuilder().getBuilder(index);
            }

            @Override
            public final AttachmentOrBuilder getAttachesOrBuilder(int index) {
                if (this.attachesBuilder_ == null) {
                    return this.attaches_.get(index);
                } else {
                    return this.attachesBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public final List<? extends AttachmentOrBuilder> getAttachesOrBuilderList() {
                if (this.attachesBuilder_ != null) {
                    return this.attachesBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(this.attaches_);
                }
            }

            /**
             * Appends a fresh builder seeded from the default Attachment and switches to
             * nested-builder mode.
             */
            public final Attachment.Builder addAttachesBuilder() {
                return getAttachesFieldBuilder().addBuilder(Attachment
                        .getDefaultInstance());
            }

            public final Attachment.Builder addAttachesBuilder(int index) {
                return getAttachesFieldBuilder().addBuilder(
                        index, Attachment.getDefaultInstance());
            }

            public final List<Attachment.Builder> getAttachesBuilderList() {
                return getAttachesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Attachment, Attachment.Builder, AttachmentOrBuilder> getAttachesFieldBuilder() {
                if (this.attachesBuilder_ == null) {
                    // Once this nested builder exists it takes the current list and the 0x8 flag,
                    // and attaches_ is set to null below, so it becomes the only holder of the
                    // attachments. That is why every attaches accessor tests attachesBuilder_
                    // first, and why nothing may read attaches_ directly after this point.
                    this.attachesBuilder_ = new RepeatedFieldBuilderV3<Attachment, Attachment.Builder, AttachmentOrBuilder>(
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
            private MapField<String, String> internalGetValueMap() {
                if (this.valueMap_ == null) {
                    return MapField
                            .emptyMapField(ValueMapEntry.defaultEntry);
                }
                return this.valueMap_;
            }

            /**
             * onChanged runs before the null check, so any call here marks the builder changed,
             * even a clear of an empty map or a remove of an absent key.
             */
            private MapField<String, String> internalGetMutableValueMap() {
                onChanged();
                if (this.valueMap_ == null) {
                    this.valueMap_ = MapField
                            .newMapField(ValueMapEntry.defaultEntry);
                }
                // When isMutable() reports false the field is replaced with the result of copy() before it is
                // handed out for editing.
                if (!this.valueMap_.isMutable()) {
                    this.valueMap_ = this.valueMap_.copy();
                }
                return this.valueMap_;
            }

            @Override
            public final int getValueMapCount() {
                return internalGetValueMap().getMap().size();
            }

            @Override
            public final boolean containsValueMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetValueMap().getMap()
                        .containsKey(key);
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
            public final String getValueMapOrDefault(String key,
                                                           String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetValueMap()
                        .getMap();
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
                        .getMap();
                // An absent key throws IllegalArgumentException, while a null key throws
                // NullPointerException above.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public final Builder clearValueMap() {
                internalGetMutableValueMap().getMutableMap().clear();
                return this;
            }

            public final Builder removeValueMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().getMutableMap()
                        .remove(key);
                return this;
            }

            @Deprecated
            public final Map<String, String> getMutableValueMap() {
                return internalGetMutableValueMap().getMutableMap();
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
                internalGetMutableValueMap().getMutableMap()
                        .put(key, value);
                return this;
            }

            public final Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().getMutableMap()
                        .putAll(values);
                return this;
            }

            private MapField<String, String> internalGetUserMap() {
                if (this.userMap_ == null) {
                    return MapField
                            .emptyMapField(UserMapEntry.defaultEntry);
                }
                return this.userMap_;
            }

            /**
             * Same read/write split as the value map: reads leave userMap_ null, and only this
             * path creates it and calls onChanged.
             */
            private MapField<String, String> internalGetMutableUserMap() {
                onChanged();
                if (this.userMap_ == null) {
                    this.userMap_ = MapField
                            .newMapField(UserMapEntry.defaultEntry);
                }
                if (!this.userMap_.isMutable()) {
                    this.userMap_ = this.userMap_.copy();
                }
                return this.userMap_;
            }

            @Override
            public final int getUserMapCount() {
                return internalGetUserMap().getMap().size();
            }

            @Override
            public final boolean containsUserMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetUserMap().getMap().containsKey(
                        key);
            }

            @Override
            @Deprecated
            public final Map<String, String> getUserMap() {
                return getUserMapMap();
            }

            @Override
            public final Map<String, String> getUserMapMap() {
                return internalGetUserMap().getMap();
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
                Map<String, String> map = internalGetUserMap().getMap();
                return map.containsKey(key) ? map.get(key)
                        : defaultValue;
            }

            @Override
            public final String getUserMapOrThrow(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = internalGetUserMap().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public final Builder clearUserMap() {
                internalGetMutableUserMap().getMutableMap().clear();
                return this;
            }

            public final Builder removeUserMap(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableUserMap().getMutableMap().remove(
                        key);
                return this;
            }

            @Deprecated
            public final Map<String, String> getMutableUserMap() {
                return internalGetMutableUserMap().getMutableMap();
            }

            public final Builder putUserMap(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableUserMap().getMutableMap().put(key,
                        value);
                return this;
            }

            public final Builder putAllUserMap(
                    Map<String, String> values) {
                internalGetMutableUserMap().getMutableMap().putAll(
                        values);
                return this;
            }

            @Override
            public final String getGatewayIp() {
                // gatewayIp_ holds either a String or a ByteString. Each getter converts to the form it
                // returns and stores that form back, so the field's type flips with whichever
                // getter was called last.
                Object ref = gatewayIp_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    gatewayIp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteString getGatewayIpBytes() {
                // The String form is converted once and cached, so repeated calls return the same
                // ByteString instance until the field is set again.
                Object ref = gatewayIp_;
                if (ref instanceof String) {
                    ByteString bs = ByteString
                            .copyFromUtf8((String) ref);
                    gatewayIp_ = bs;
                    return bs;
                } else {
                    return (ByteString) ref;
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
                    ByteString value) {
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
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
    }
  }

  public interface ExceptionUploadPackageOrBuilder extends
      MessageOrBuilder {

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

/**
 * Protobuf type {@code SightPkg.ExceptionUploadPackage}
 */
public static final class ExceptionUploadPackage extends
        GeneratedMessageV3 implements
        ExceptionUploadPackageOrBuilder {
private static final long serialVersionUID = 0L;
    // Use ExceptionUploadPackage.newBuilder() to construct.
    private ExceptionUploadPackage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    private ExceptionUploadPackage() {
        list_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected final Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ExceptionUploadPackage();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }
    /**
     * Parses one message from the stream. A null registry is rejected before any input is read.
     * Tags arrive in stream order, so repeated list entries keep the order they were written in.
     */
    private ExceptionUploadPackage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that list_ has been swapped for a fresh ArrayList. Until the first list
        // entry arrives, list_ stays the shared empty list set by this(), so a message without
        // entries allocates nothing.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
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
                            input.readMessage(ExceptionUpload.parser(), extensionRegistry));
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
        } catch (InvalidProtocolBufferException e) {
            // The half-built message is attached to the exception so the caller can still reach
            // the entries read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on failure as well as success. Even the partial message attached above
            // therefore has an unmodifiable list and built unknown fields.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                list_ = Collections.unmodifiableList(list_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
        return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_descriptor;
    }

    @Override
    protected final GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
        return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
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
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
        // Each entry is written as its own field-1 record, in list order, with unknown fields
        // appended after all of them.
        for (int i = 0; i < list_.size(); i++) {
            output.writeMessage(1, list_.get(i));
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
            size += CodedOutputStream
                .computeMessageSize(1, list_.get(i));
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
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ExceptionUploadPackage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ExceptionUploadPackage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ExceptionUploadPackage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static ExceptionUploadPackage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ExceptionUploadPackage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }
    public static ExceptionUploadPackage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ExceptionUploadPackage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }
    public static ExceptionUploadPackage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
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
        GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code SightPkg.ExceptionUploadPackage}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ExceptionUploadPackageOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
            return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_descriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
            return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    ExceptionUploadPackage.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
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
        public final Builder clear() {
            super.clear();
            if (listBuilder_ == null) {
                list_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                listBuilder_.clear();
            }
            return this;
        }

        @Override
        public final Descriptors.Descriptor
            getDescriptorForType() {
            return SightPkg.internal_static_SightPkg_ExceptionUploadPackage_descriptor;
        }

        @Override
        public final ExceptionUploadPackage getDefaultInstanceForType() {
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
                result.list_ = listBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public final Builder clone() {
            return (Builder) super.clone();
        }
        @Override
        public final Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return (Builder) super.setField(field, value);
        }
        @Override
        public final Builder clearField(
            Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }
        @Override
        public final Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }
        @Override
        public final Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public final Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }
        @Override

        public final Builder mergeFrom(Message other) {
            if (other instanceof ExceptionUploadPackage) {
                return mergeFrom((ExceptionUploadPackage)other);
            } else {
                super.mergeFrom(other);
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
                    // When isEmpty() is true, the field builder is dropped and the other message's list
                    // is adopted directly, as in the branch above. The field builder is recreated
                    // only when alwaysUseFieldBuilders is set.
                    if (listBuilder_.isEmpty()) {
                        listBuilder_.dispose();
                        listBuilder_ = null;
                        list_ = other.list_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        listBuilder_ =
                            ExceptionUploadPackage.alwaysUseFieldBuilders
                                ? getListFieldBuilder() : null;
                    } else {
                        listBuilder_.addAllMessages(other.list_);
                    }
                }
            }
            mergeUnknownFields(other.unknownFields);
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
        public final Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            ExceptionUploadPackage parsedMessage = null;
            try {
                parsedMessage = (ExceptionUploadPackage) PARSER.parseFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partial message carried by the exception is still merged
                // by the finally block before the exception is rethrown. The builder keeps every
                // entry read before the error.
                parsedMessage = (ExceptionUploadPackage) e.getUnfinishedMessage();
                throw e.unwrapIOException();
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

        private RepeatedFieldBuilderV3<
            ExceptionUpload, ExceptionUpload.Builder, ExceptionUploadOrBuilder> listBuilder_;

        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final List<ExceptionUpload> getListList() {
            if (listBuilder_ == null) {
                return Collections.unmodifiableList(list_);
            } else {
                return listBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final int getListCount() {
            if (listBuilder_ == null) {
                return list_.size();
            } else {
                return listBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUpload getList(int index) {
            if (listBuilder_ == null) {
                return list_.get(index);
            } else {
                return listBuilder_.getMessage(index);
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
                listBuilder_.setMessage(index, value);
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
                listBuilder_.setMessage(index, builderForValue.build());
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
                listBuilder_.addMessage(value);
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
                listBuilder_.addMessage(index, value);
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
                listBuilder_.addMessage(builderForValue.build());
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
                listBuilder_.addMessage(index, builderForValue.build());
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
                AbstractMessageLite.Builder
                    .addAll(values, list_);
                onChanged();
            } else {
                listBuilder_.addAllMessages(values);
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
                listBuilder_.clear();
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
                listBuilder_.remove(index);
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
            return (ExceptionUpload.Builder) getListFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUploadOrBuilder getListOrBuilder(
            int index) {
            if (listBuilder_ == null) {
                return list_.get(index);
            } else {
                return listBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final List<? extends ExceptionUploadOrBuilder> 
             getListOrBuilderList() {
            if (listBuilder_ != null) {
                return listBuilder_.getMessageOrBuilderList();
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
            return (ExceptionUpload.Builder) getListFieldBuilder().addBuilder(ExceptionUpload.getDefaultInstance());
        }
        /**
         * <code>repeated .SightPkg.ExceptionUpload list = 1;</code>
         */
        public final ExceptionUpload.Builder addListBuilder(
            int index) {
            return (ExceptionUpload.Builder) getListFieldBuilder().addBuilder(index, ExceptionUpload.getDefaultInstance());
        }
        public final List<ExceptionUpload.Builder> 
             getListBuilderList() {
            return getListFieldBuilder().getBuilderList();
        }
        /**
         * Creates the field builder on first use, passing whether list_ is owned (bit 0x1).
         */
        private RepeatedFieldBuilderV3<
            ExceptionUpload, ExceptionUpload.Builder, ExceptionUploadOrBuilder>
            getListFieldBuilder() {
            if (listBuilder_ == null) {
                listBuilder_ = new RepeatedFieldBuilderV3<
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
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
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
    private static final Parser<ExceptionUploadPackage>
        PARSER = new AbstractParser<ExceptionUploadPackage>(){
      @Override
      public final ExceptionUploadPackage parsePartialFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ExceptionUploadPackage(input, extensionRegistry);
      }
    };

    public static Parser<ExceptionUploadPackage> parser() {
      return PARSER;
    }

    @Override
    public final Parser<ExceptionUploadPackage> getParserForType() {
        return PARSER;
    }

    @Override
    public final ExceptionUploadPackage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
	/**
	 * Every message type has a descriptor and a field accessor table, declared side by side. A new
	 * type needs both. Being static final, each must be assigned exactly once while the class
	 * initializes.
	 */
	private static final Descriptors.Descriptor internal_static_SightPkg_ResponsePkg_descriptor;
	private static final
	GeneratedMessageV3.FieldAccessorTable
			internal_static_SightPkg_ResponsePkg_fieldAccessorTable;
	/**
	 * Names ending in Entry are nested under the type named before them. ResponsePkg_ValueMapEntry
	 * belongs to ResponsePkg; under protobuf convention it is the key/value message behind one map
	 * field.
	 */
	private static final Descriptors.Descriptor internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_ResponsePkg_ValueMapEntry_fieldAccessorTable;

    private static final Descriptors.Descriptor
            internal_static_SightPkg_RequestPkg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_SightPkg_RequestPkg_fieldAccessorTable;
	/**
	 * RequestPkg's entry is ReservedEntry rather than ValueMapEntry, so the field name is not
	 * uniform across types.
	 */
	private static final Descriptors.Descriptor internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_RequestPkg_ReservedEntry_fieldAccessorTable;

    private static final Descriptors.Descriptor
            internal_static_SightPkg_UniPacket_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SightPkg_UniPacket_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_SightPkg_UserInfoPackage_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SightPkg_UserInfoPackage_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_UserInfoPackage_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_SightPkg_UserInfoList_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_UserInfoList_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_SightPkg_SummaryInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_SummaryInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_SummaryInfo_ValueMapEntry_fieldAccessorTable;
    /**
     * Descriptor for the AttachUpTime message; getDescriptor returns it and hashCode mixes its
     * hash into every message hash.
     */
    private static final Descriptors.Descriptor internal_static_SightPkg_AttachUpTime_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_AttachUpTime_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_AttachUpTime_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.Descriptor
        internal_static_SightPkg_RqdStrategy_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
        internal_static_SightPkg_RqdStrategy_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_RqdStrategy_ValueMapEntry_fieldAccessorTable;
	/**
	 * RqdSecurity, AppSession, Attachment and ExceptionUploadPackage have no entry pair declared
	 * here, unlike their neighbours.
	 */
	private static final Descriptors.Descriptor internal_static_SightPkg_RqdSecurity_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_RqdSecurity_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_SightPkg_AppSession_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SightPkg_AppSession_fieldAccessorTable;
    /**
     * Every AppInfo shares this descriptor. getDescriptor returns it and hashCode mixes its hash
     * into every message hash.
     */
    private static final Descriptors.Descriptor
            internal_static_SightPkg_AppInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_SightPkg_AppInfo_fieldAccessorTable;

    private static final Descriptors.Descriptor internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_AppInfo_ValueMapEntry_fieldAccessorTable;

  private static final Descriptors.Descriptor
    internal_static_SightPkg_Attachment_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SightPkg_Attachment_fieldAccessorTable;
  /**
   * Shared by all ExceptionUpload instances and returned by getDescriptor.
   */
  private static final Descriptors.Descriptor
          internal_static_SightPkg_ExceptionUpload_descriptor;
  /**
   * Field accessor table that internalGetFieldAccessorTable binds to ExceptionUpload and its
   * Builder.
   */
  private static final
  GeneratedMessageV3.FieldAccessorTable
          internal_static_SightPkg_ExceptionUpload_fieldAccessorTable;
	/**
	 * ExceptionUpload is the only type with three entry pairs: AllStacks, ValueMap and UserMap.
	 * Each pair must keep its parent prefix, or it will be read as a separate top-level type.
	 */
	private static final Descriptors.Descriptor internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_AllStacksEntry_fieldAccessorTable;

    private static final Descriptors.Descriptor
            internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_ValueMapEntry_fieldAccessorTable;

    private static final Descriptors.Descriptor
            internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_UserMapEntry_fieldAccessorTable;

  private static final Descriptors.Descriptor
    internal_static_SightPkg_ExceptionUploadPackage_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable;
	/**
	 * This field is the only one not declared final, so it can be reassigned after initialization.
	 * The per-type fields above cannot be reassigned.
	 */
	private static Descriptors.FileDescriptor descriptor;

    // Builds the file descriptor, then resolves each message descriptor and its accessor table.
    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\016SightPkg.proto\022\010SightPkg\"\351\001\n\013ResponseP" +
                "kg\022\016\n\006result\030\001 \001(\004\022\013\n\003cmd\030\002 \001(\r\022\017\n\007sBuff" +
                "er\030\003 \001(\014\022\021\n\tgatewayIp\030\004 \001(\t\022\022\n\nserverTim" +
                "e\030\005 \001(\004\022\016\n\006status\030\006 \001(\t\022\r\n\005qimei\030\007 \001(\t\0225" +
                "\n\010valueMap\030\010 \003(\0132#.SightPkg.ResponsePkg." +
                "ValueMapEntry\032/\n\rValueMapEntry\022\013\n\003key\030\001 " +
                "\001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\303\004\n\nRequestPkg\022\022\n" +
                "\nplatformId\030\001 \001(\r\022\016\n\006prodId\030\002 \001(\t\022\020\n\010bun" +
                "dleId\030\003 \001(\t\022\017\n\007version\030\004 \001(\t\022\017\n\007channel\030" +
                "\005 \001(\t\022\016\n\006sdkVer\030\006 \001(\t\022\013\n\003cmd\030\007 \001(\r\022\017\n\007sB" +
                "uffer\030\010 \001(\014\022\r\n\005model\030\t \001(\t\022\r\n\005osVer\030\n \001(" +
                "\t\0224\n\010reserved\030\013 \003(\0132\".SightPkg.RequestPk" +
                "g.ReservedEntry\022\021\n\tsessionId\030\014 \001(\t\022\036\n\026st" +
                "rategylastUpdateTime\030\r \001(\004\022\r\n\005sdkId\030\016 \001(" +
                "\t\022\020\n\010deviceId\030\017 \001(\t\022\013\n\003apn\030\020 \001(\t\022\022\n\nuplo" +
                "adTime\030\021 \001(\004\022\014\n\004imei\030\022 \001(\t\022\r\n\005qimei\030\023 \001(" +
                "\t\022\014\n\004imsi\030\024 \001(\t\022\013\n\003mac\030\025 \001(\t\022\021\n\tandroidI" +
                "d\030\026 \001(\t\022\023\n\013networkType\030\027 \001(\t\022\014\n\004idfv\030\030 \001" +
                "(\t\022\027\n\017userSetDeviceId\030\031 \001(\t\022\022\n\ncachedUui" +
                "d\030\032 \001(\t\022\032\n\022currentVersionUuid\030\033 \001(\t\032/\n\rR" +
                "eservedEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t" +
                ":\0028\001\"\276\001\n\tUniPacket\022\020\n\010iVersion\030\001 \001(\r\022\022\n\n" +
                "encodeName\030\002 \001(\t\022\022\n\niRequestId\030\003 \001(\r\022\024\n\014" +
                "sServantName\030\004 \001(\t\022\021\n\tsFuncName\030\005 \001(\t\022%\n" +
                "\007request\030\006 \001(\0132\024.SightPkg.RequestPkg\022\'\n\010" +
                "response\030\007 \001(\0132\025.SightPkg.ResponsePkg\"\201\002" +
                "\n\017UserInfoPackage\022\014\n\004type\030\001 \001(\r\022\021\n\tproce" +
                "Name\030\002 \001(\t\022\020\n\010deviceId\030\003 \001(\t\022#\n\004list\030\004 \003" +
                "(\0132\025.SightPkg.SummaryInfo\0229\n\010valueMap\030\005 " +
                "\003(\0132\'.SightPkg.UserInfoPackage.ValueMapE" +
                "ntry\022*\n\nupTimeList\030\006 \003(\0132\026.SightPkg.Atta" +
                "chUpTime\032/\n\rValueMapEntry\022\013\n\003key\030\001 \001(\t\022\r" +
                "\n\005value\030\002 \001(\t:\0028\001\"7\n\014UserInfoList\022\'\n\004lis" +
                "t\030\001 \003(\0132\031.SightPkg.UserInfoPackage\"\367\001\n\013S" +
                "ummaryInfo\022\021\n\tstartTime\030\001 \001(\004\022\021\n\tstartTy" +
                "pe\030\002 \001(\r\022\016\n\006userId\030\003 \001(\t\022\021\n\tproceName\030\004 " +
                "\001(\t\022\021\n\tsessionId\030\005 \001(\t\0225\n\010valueMap\030\006 \003(\013" +
                "2#.SightPkg.SummaryInfo.ValueMapEntry\022\021\n" +
                "\tgatewayIp\030\007 \001(\t\022\021\n\tcoldStart\030\010 \001(\010\032/\n\rV" +
                "alueMapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t" +
                ":\0028\001\"\324\002\n\014AttachUpTime\022\014\n\004type\030\001 \001(\r\022\017\n\007r" +
                "etCode\030\002 \001(\r\022\016\n\006retMsg\030\003 \001(\t\022\022\n\nattachSi" +
                "ze\030\004 \001(\004\022\025\n\rzipAttachSize\030\005 \001(\004\022\023\n\013netwo" +
                "rkType\030\006 \001(\t\022\021\n\ttotalTime\030\007 \001(\004\022\020\n\010copyT" +
                "ime\030\010 \001(\004\022\017\n\007zipTime\030\t \001(\004\022\022\n\nuploadTime" +
                "\030\n \001(\004\022\022\n\ndeleteTime\030\013 \001(\004\022\016\n\006expUid\030\014 \001" +
                "(\t\0226\n\010valueMap\030\r \003(\0132$.SightPkg.AttachUp" +
                "Time.ValueMapEntry\032/\n\rValueMapEntry\022\013\n\003k" +
                "ey\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"\364\002\n\013RqdStrat" +
                "egy\022\016\n\006enable\030\001 \001(\010\022\026\n\016enableUserInfo\030\002 " +
                "\001(\010\022\023\n\013enableQuery\030\003 \001(\010\022\013\n\003url\030\004 \001(\t\022\016\n" +
                "\006expUrl\030\005 \001(\t\022\'\n\010security\030\006 \001(\0132\025.SightP" +
                "kg.RqdSecurity\0225\n\010valueMap\030\007 \003(\0132#.Sight" +
                "Pkg.RqdStrategy.ValueMapEntry\022\036\n\026strateg" +
                "ylastUpdateTime\030\010 \001(\004\022\020\n\010httpsUrl\030\t \001(\t\022" +
                "\023\n\013httpsExpUrl\030\n \001(\t\022\030\n\020eventRecordCount" +
                "\030\013 \001(\r\022\031\n\021eventTimeInterval\030\014 \001(\r\032/\n\rVal" +
                "ueMapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\002" +
                "8\001\"0\n\013RqdSecurity\022\016\n\006encKey\030\001 \001(\t\022\021\n\tenc" +
                "PubKey\030\002 \001(\t\"/\n\nAppSession\022\021\n\tsessionId\030" +
                "\001 \001(\t\022\016\n\006events\030\002 \003(\t\"\266\001\n\007AppInfo\022\014\n\004nam" +
                "e\030\001 \001(\t\022\014\n\004arch\030\002 \001(\t\022\014\n\004UUID\030\003 \001(\t\022\020\n\010b" +
                "aseAddr\030\004 \001(\t\022\013\n\003ver\030\005 \001(\t\0221\n\010valueMap\030\006" +
                " \003(\0132\037.SightPkg.AppInfo.ValueMapEntry\032/\n" +
                "\rValueMapEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001" +
                "(\t:\0028\001\":\n\nAttachment\022\014\n\004type\030\001 \001(\r\022\020\n\010fi" +
                "leName\030\002 \001(\t\022\014\n\004data\030\003 \001(\014\"\375\005\n\017Exception" +
                "Upload\022\014\n\004type\030\001 \001(\t\022\021\n\tcrashTime\030\002 \001(\004\022" +
                "\017\n\007expName\030\003 \001(\t\022\022\n\nexpMessage\030\004 \001(\t\022\017\n\007" +
                "expAddr\030\005 \001(\t\022\023\n\013crashThread\030\006 \001(\t\022\021\n\tca" +
                "llStack\030\007 \001(\t\022;\n\tallStacks\030\010 \003(\0132(.Sight" +
                "Pkg.ExceptionUpload.AllStacksEntry\022\016\n\006ex" +
                "puid\030\t \001(\t\022%\n\007session\030\n \001(\0132\024.SightPkg.A" +
                "ppSession\022\022\n\ncrashCount\030\013 \001(\r\022\016\n\006userid\030" +
                "\014 \001(\t\022\021\n\tdevice_id\030\r \001(\t\022\"\n\007appInfo\030\016 \001(" +
                "\0132\021.SightPkg.AppInfo\022#\n\010libInfos\030\017 \003(\0132\021" +
                ".SightPkg.AppInfo\022\"\n\007plugins\030\020 \003(\0132\021.Sig" +
                "htPkg.AppInfo\022&\n\010attaches\030\021 \003(\0132\024.SightP" +
                "kg.Attachment\0229\n\010valueMap\030\022 \003(\0132\'.SightP" +
                "kg.ExceptionUpload.ValueMapEntry\0227\n\007user" +
                "Map\030\023 \003(\0132&.SightPkg.ExceptionUpload.Use" +
                "rMapEntry\022\021\n\tgatewayIp\030\024 \001(\t\022\021\n\tcoldStar" +
                "t\030\025 \001(\010\0320\n\016AllStacksEntry\022\013\n\003key\030\001 \001(\t\022\r" +
                "\n\005value\030\002 \001(\t:\0028\001\032/\n\rValueMapEntry\022\013\n\003ke" +
                "y\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\032.\n\014UserMapEnt" +
                "ry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\t:\0028\001\"A\n\026Ex" +
                "ceptionUploadPackage\022\'\n\004list\030\001 \003(\0132\031.Sig" +
                "htPkg.ExceptionUploadb\006proto3"
                },
                new Descriptors.FileDescriptor[0]);
        internal_static_SightPkg_ResponsePkg_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_SightPkg_ResponsePkg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ResponsePkg_descriptor,
                new String[]{"Result", "Cmd", "SBuffer", "GatewayIp", "ServerTime", "Status", "Qimei", "ValueMap"});
        internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_ResponsePkg_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_ResponsePkg_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_RequestPkg_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_SightPkg_RequestPkg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_RequestPkg_descriptor,
                new String[]{"PlatformId", "ProdId", "BundleId", "Version", "Channel", "SdkVer", "Cmd", "SBuffer",
                "Model", "OsVer", "Reserved", "SessionId", "StrategylastUpdateTime", "SdkId", "DeviceId", "Apn",
                "UploadTime", "Imei", "Qimei", "Imsi", "Mac", "AndroidId", "NetworkType", "Idfv", "UserSetDeviceId",
                "CachedUuid", "CurrentVersionUuid"});
        internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_RequestPkg_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_RequestPkg_ReservedEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_UniPacket_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_SightPkg_UniPacket_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_UniPacket_descriptor,
                new String[]{"IVersion", "EncodeName", "IRequestId", "SServantName", "SFuncName", "Request", "Response"});
        internal_static_SightPkg_UserInfoPackage_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_SightPkg_UserInfoPackage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_UserInfoPackage_descriptor,
                new String[]{"Type", "ProceName", "DeviceId", "List", "ValueMap", "UpTimeList"});
        internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_UserInfoPackage_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_UserInfoPackage_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_UserInfoList_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        internal_static_SightPkg_UserInfoList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_UserInfoList_descriptor,
                new String[]{"List"});
        internal_static_SightPkg_SummaryInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        internal_static_SightPkg_SummaryInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_SummaryInfo_descriptor,
                new String[]{"StartTime", "StartType", "UserId", "ProceName", "SessionId", "ValueMap", "GatewayIp",
                "ColdStart"});
        internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_SummaryInfo_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_SummaryInfo_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_AttachUpTime_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        internal_static_SightPkg_AttachUpTime_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_AttachUpTime_descriptor,
                new String[]{"Type", "RetCode", "RetMsg", "AttachSize", "ZipAttachSize", "NetworkType", "TotalTime",
                "CopyTime", "ZipTime", "UploadTime", "DeleteTime", "ExpUid", "ValueMap"});
        internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_AttachUpTime_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_AttachUpTime_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_RqdStrategy_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
        internal_static_SightPkg_RqdStrategy_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_RqdStrategy_descriptor,
                new String[]{"Enable", "EnableUserInfo", "EnableQuery", "Url", "ExpUrl", "Security", "ValueMap",
                "StrategylastUpdateTime", "HttpsUrl", "HttpsExpUrl", "EventRecordCount", "EventTimeInterval"});
        internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_RqdStrategy_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_RqdStrategy_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_RqdSecurity_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(8);
        internal_static_SightPkg_RqdSecurity_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_RqdSecurity_descriptor,
                new String[]{"EncKey", "EncPubKey"});
        internal_static_SightPkg_AppSession_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(9);
        internal_static_SightPkg_AppSession_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_AppSession_descriptor,
                new String[]{"SessionId", "Events"});
        internal_static_SightPkg_AppInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(10);
        internal_static_SightPkg_AppInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_AppInfo_descriptor,
                new String[]{"Name", "Arch", "UUID", "BaseAddr", "Ver", "ValueMap"});
        internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_AppInfo_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_AppInfo_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_Attachment_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(11);
        internal_static_SightPkg_Attachment_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_Attachment_descriptor,
                new String[]{"Type", "FileName", "Data"});
        internal_static_SightPkg_ExceptionUpload_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(12);
        internal_static_SightPkg_ExceptionUpload_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_descriptor,
                new String[]{"Type", "CrashTime", "ExpName", "ExpMessage", "ExpAddr", "CrashThread", "CallStack",
                "AllStacks", "Expuid", "Session", "CrashCount", "Userid", "DeviceId", "AppInfo", "LibInfos", "Plugins",
                "Attaches", "ValueMap", "UserMap", "GatewayIp", "ColdStart"});
        internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_ExceptionUpload_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_ExceptionUpload_AllStacksEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_ExceptionUpload_descriptor.getNestedTypes()
                .get(1);
        internal_static_SightPkg_ExceptionUpload_ValueMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor = (Descriptors.Descriptor) internal_static_SightPkg_ExceptionUpload_descriptor.getNestedTypes()
                .get(2);
        internal_static_SightPkg_ExceptionUpload_UserMapEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_ExceptionUploadPackage_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(13);
        internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SightPkg_ExceptionUploadPackage_descriptor,
                new String[]{"List"});
    }}
