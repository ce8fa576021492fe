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
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.h;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.q;
import com.tencent.crashSight.proguard.t;
import com.tencent.crashSight.proguard.y;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Holds the ResponsePkg message type, its read interface and the static descriptor fields it looks
 * up.
 */
public final class SightPkg {
	private SightPkg() {
	}

	/**
	 * No-op because ResponsePkg declares no extensions, so there is nothing to register.
	 */
	public static void registerAllExtensions(aa registry) {
	}

	/**
	 * Forwards to the aa overload, which registers nothing.
	 */
	public static void registerAllExtensions(y registry) {
		registerAllExtensions((aa) registry);
	}

	public interface ResponsePkgOrBuilder extends bl {
		long getResult();

		int getCmd();

		n getSBuffer();

		String getGatewayIp();

		n getGatewayIpBytes();

		long getServerTime();

		String getStatus();

		n getStatusBytes();

		String getQimei();

		n getQimeiBytes();

		int getValueMapCount();

		boolean containsValueMap(String key);

		/**
		 * Use {@link #getValueMapMap()} instead.
		 */
		@Deprecated
		Map<String, String> getValueMap();

		Map<String, String> getValueMapMap();

		String getValueMapOrDefault(
				String key,
				String defaultValue);

		String getValueMapOrThrow(
				String key);
	}

	public static final class ResponsePkg extends
			am implements
			ResponsePkgOrBuilder {
		private static final long serialVersionUID = 0L;

		private ResponsePkg(am.a<?> builder) {
			super(builder);
		}

		/**
		 * Strings and bytes start empty rather than null, so getters, writeTo and equals never
		 * meet null. Numbers start at 0.
		 */
		private ResponsePkg() {
			sBuffer_ = n.a;
			gatewayIp_ = "";
			status_ = "";
			qimei_ = "";
		}

		@Override
		protected Object newInstance(
				am.g unused) {
			return new ResponsePkg();
		}

		@Override
		public final cp
		getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parsing constructor. Each tag is (field number << 3) | wire type, for example 8 = field
		 * 1 as a varint and 26 = field 3 as length-delimited (3 << 3 | 2). The loop ends on tag 0
		 * or when parseUnknownField returns false.
		 */
		private ResponsePkg(
				o input,
				aa extensionRegistry)
				throws ap {
			this();
			// A null registry is rejected before any input is read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			// Bit 0 records that valueMap_ was created during this parse, so the map is made once
			// and later entries are added to it.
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
						case 8: {

							result_ = input.e();
							break;
						}
						case 16: {

							cmd_ = input.f();
							break;
						}
						case 26: {

							sBuffer_ = input.l();
							break;
						}
						case 34: {
							String s = input.k();

							gatewayIp_ = s;
							break;
						}
						case 40: {

							serverTime_ = input.e();
							break;
						}
						case 50: {
							String s = input.k();

							status_ = s;
							break;
						}
						case 58: {
							String s = input.k();

							qimei_ = s;
							break;
						}
						case 66: {
							// The first field-8 entry creates the map. Each entry (tag 66 = 8 << 3
							// | 2) adds one key/value pair, and a repeated key keeps the last
							// value read.
							if (!((mutable_bitField0_ & 0x00000001) != 0)) {
								valueMap_ = ba.b(
										ResponsePkgDefaultEntryHolder.defaultEntry);
								mutable_bitField0_ |= 0x00000001;
							}
							ay<String, String> valueMap =
									input.a(
											ResponsePkgDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
							this.valueMap_.b().put(
									valueMap.a(), valueMap.b());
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
			} catch (ap e) {
				// The partly filled message is passed along with the parse error.
				throw e.a(this);
			} catch (IOException e) {
				throw new ap(
						e).a(this);
			} finally {
				// Runs on failure too, so even a partly parsed message has its unknown fields set
				// and extensions made immutable.
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}

		public static final t.a
		getDescriptor() {
			return SightPkg.internal_static_SightPkg_ResponsePkg_descriptor;
		}

		@Override
		protected ba internalGetMapField(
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
		protected am.f
		internalGetFieldAccessorTable() {
			return SightPkg.internal_static_SightPkg_ResponsePkg_fieldAccessorTable
					.a(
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
		private n sBuffer_;

		@Override
		public n getSBuffer() {
			return sBuffer_;
		}

		public static final int GATEWAYIP_FIELD_NUMBER = 4;
		/**
		 * Holds either a String or an n. Each getter converts and stores the form it returns, so
		 * calls alternate the stored form.
		 */
		private volatile Object gatewayIp_;

		@Override
		public String getGatewayIp() {
			Object ref = gatewayIp_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				n bs =
						(n) ref;
				String s = bs.e();
				gatewayIp_ = s;
				return s;
			}
		}

		@Override
		public n
		getGatewayIpBytes() {
			Object ref = gatewayIp_;
			if (ref instanceof String) {
				n b =
						n.a(
								(String) ref);
				gatewayIp_ = b;
				return b;
			} else {
				return (n) ref;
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
				n bs =
						(n) ref;
				String s = bs.e();
				status_ = s;
				return s;
			}
		}

		@Override
		public n
		getStatusBytes() {
			Object ref = status_;
			if (ref instanceof String) {
				n b =
						n.a(
								(String) ref);
				status_ = b;
				return b;
			} else {
				return (n) ref;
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
				n bs =
						(n) ref;
				String s = bs.e();
				qimei_ = s;
				return s;
			}
		}

		@Override
		public n
		getQimeiBytes() {
			Object ref = qimei_;
			if (ref instanceof String) {
				n b =
						n.a(
								(String) ref);
				qimei_ = b;
				return b;
			} else {
				return (n) ref;
			}
		}

		public static final int VALUEMAP_FIELD_NUMBER = 8;

		// Default string-to-string entry of the valueMap field
		static final class ResponsePkgDefaultEntryHolder {
			/**
			 * The map entry's key and value are both strings that default to "". The nested holder
			 * is initialized only when first used, as the language guarantees.
			 */
			static final ay<
					String, String> defaultEntry =
					ay
							.a(
									SightPkg.internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor,
									cw.a.STRING,
									"",
									cw.a.STRING,
									"");
		}

		private ba<
				String, String> valueMap_;

		private ba<String, String>
		internalGetValueMap() {
			// When no entry was parsed, valueMap_ stays null and a map is built from the default
			// entry on every call without being stored.
			if (valueMap_ == null) {
				return ba.a(
						ResponsePkgDefaultEntryHolder.defaultEntry);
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
			// Null keys are rejected even for lookups.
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
		public void writeTo(q output)
				throws IOException {
			// Fields holding their default (0 or empty) are skipped, so a default value and an
			// absent field encode the same. getSerializedSize must skip exactly the same fields,
			// or the size will not match the bytes written.
			if (result_ != 0L) {
				output.a(1, result_);
			}
			if (cmd_ != 0) {
				output.b(2, cmd_);
			}
			if (!sBuffer_.c()) {
				output.a(3, sBuffer_);
			}
			// getGatewayIpBytes stores the byte form in gatewayIp_ before it is written.
			if (!getGatewayIpBytes().c()) {
				am.writeString(output, 4, gatewayIp_);
			}
			if (serverTime_ != 0L) {
				output.a(5, serverTime_);
			}
			if (!getStatusBytes().c()) {
				am.writeString(output, 6, status_);
			}
			if (!getQimeiBytes().c()) {
				am.writeString(output, 7, qimei_);
			}
			am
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
				size += q
						.c(1, result_);
			}
			if (cmd_ != 0) {
				size += q
						.d(2, cmd_);
			}
			if (!sBuffer_.c()) {
				size += q
						.c(3, sBuffer_);
			}
			if (!getGatewayIpBytes().c()) {
				size += am
						.computeStringSize(4, gatewayIp_);
			}
			if (serverTime_ != 0L) {
				size += q
						.c(5, serverTime_);
			}
			if (!getStatusBytes().c()) {
				size += am
						.computeStringSize(6, status_);
			}
			if (!getQimeiBytes().c()) {
				size += am
						.computeStringSize(7, qimei_);
			}
			// Each map entry is sized as its own field-8 message built from the key and value.
			for (Map.Entry<String, String> entry
					: internalGetValueMap().a().entrySet()) {
				ay<String, String>
						valueMap = ResponsePkgDefaultEntryHolder.defaultEntry.newBuilderForType()
						.a(entry.getKey())
						.b(entry.getValue())
						.build();
				size += q.c(8, valueMap);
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
			hash = (53 * hash) + ao
					.a(getResult());
			hash = (37 * hash) + CMD_FIELD_NUMBER;
			hash = (53 * hash) + getCmd();
			hash = (37 * hash) + SBUFFER_FIELD_NUMBER;
			hash = (53 * hash) + getSBuffer().hashCode();
			hash = (37 * hash) + GATEWAYIP_FIELD_NUMBER;
			hash = (53 * hash) + getGatewayIp().hashCode();
			hash = (37 * hash) + SERVERTIME_FIELD_NUMBER;
			hash = (53 * hash) + ao
					.a(getServerTime());
			hash = (37 * hash) + STATUS_FIELD_NUMBER;
			hash = (53 * hash) + getStatus().hashCode();
			hash = (37 * hash) + QIMEI_FIELD_NUMBER;
			hash = (53 * hash) + getQimei().hashCode();
			// An empty map adds nothing, so it hashes the same as a message whose map was never
			// parsed.
			if (!internalGetValueMap().a().isEmpty()) {
				hash = (37 * hash) + VALUEMAP_FIELD_NUMBER;
				hash = (53 * hash) + internalGetValueMap().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		public static ResponsePkg parseFrom(
				ByteBuffer data)
				throws ap {
			return PARSER.a(data);
		}

		public static ResponsePkg parseFrom(
				ByteBuffer data,
				aa extensionRegistry)
				throws ap {
			return PARSER.a(data, extensionRegistry);
		}

		public static ResponsePkg parseFrom(
				n data)
				throws ap {
			return PARSER.a(data);
		}

		public static ResponsePkg parseFrom(
				n data,
				aa extensionRegistry)
				throws ap {
			return PARSER.a(data, extensionRegistry);
		}

		public static ResponsePkg parseFrom(byte[] data)
				throws ap {
			return PARSER.a(data);
		}

		public static ResponsePkg parseFrom(
				byte[] data,
				aa extensionRegistry)
				throws ap {
			return PARSER.a(data, extensionRegistry);
		}

		public static ResponsePkg parseFrom(InputStream input)
				throws IOException {
			return am
					.parseWithIOException(PARSER, input);
		}

		public static ResponsePkg parseFrom(
				InputStream input,
				aa extensionRegistry)
				throws IOException {
			return am
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static ResponsePkg parseDelimitedFrom(InputStream input)
				throws IOException {
			return am
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static ResponsePkg parseDelimitedFrom(
				InputStream input,
				aa extensionRegistry)
				throws IOException {
			return am
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static ResponsePkg parseFrom(
				o input)
				throws IOException {
			return am
					.parseWithIOException(PARSER, input);
		}

		public static ResponsePkg parseFrom(
				o input,
				aa extensionRegistry)
				throws IOException {
			return am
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
				am.b parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		@Override
		public bg getDefaultInstanceForType() {
			return getDefaultInstanceForType_2();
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
		private static final bu<ResponsePkg>
				PARSER = new h() {
			@Override
			public Object a(
					o input,
					aa extensionRegistry)
					throws ap {
				return new ResponsePkg(input, extensionRegistry);
			}
		};

		public static bu<ResponsePkg> parser() {
			return PARSER;
		}

		@Override
		public bu<ResponsePkg> getParserForType() {
			return PARSER;
		}

		@Override
		public ResponsePkg getDefaultInstanceForType_2() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public bi.a toBuilder_2() {
			return toBuilder();
		}

		@Override
		public bi.a newBuilderForType_2() {
			return newBuilderForType();
		}

	}

	private static final t.a
			internal_static_SightPkg_ResponsePkg_descriptor;
	private static final
	am.f
			internal_static_SightPkg_ResponsePkg_fieldAccessorTable;
}
