package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ao;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bi;
import com.tencent.crashSight.proguard.bu;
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
 * Outer holder for the RequestPkg message type, with the descriptor and field accessor table that
 * RequestPkg and its Builder read.
 */
public final class SightPkg
{
    private static final t.a internal_static_SightPkg_RequestPkg_descriptor;
    private static final am.f internal_static_SightPkg_RequestPkg_fieldAccessorTable;

    /**
     * Message built by RequestPkg.Builder and read through getters. getSerializedSize and hashCode
     * cache their results, so no field may change after the message is built.
     */
    public static final class RequestPkg extends
            am implements
            RequestPkgOrBuilder
    {
        private int platformId_;
        /**
         * String-valued fields are typed Object. buildPartial and mergeFrom copy these references
         * as they are, without converting them.
         */
        private volatile Object prodId_;
        private volatile Object bundleId_;
        private volatile Object version_;
        private volatile Object channel_;
        private volatile Object sdkVer_;
        private int cmd_;
        private n sBuffer_;
        private volatile Object model_;
        private volatile Object osVer_;
        private ba<String, String> reserved_;
        private volatile Object sessionId_;
        /**
         * Long fields are treated as unset when 0. Size, merge and hash all use that test.
         */
        private long strategylastUpdateTime_;
        private volatile Object sdkId_;
        private volatile Object deviceId_;
        private volatile Object apn_;
        private long uploadTime_;
        private volatile Object imei_;
        private volatile Object qimei_;
        private volatile Object imsi_;
        private volatile Object mac_;
        private volatile Object androidId_;
        private volatile Object networkType_;
        private volatile Object idfv_;
        private volatile Object userSetDeviceId_;
        private volatile Object cachedUuid_;
        private volatile Object currentVersionUuid_;
        /**
         * Shared empty instance. newBuilder starts from it, and toBuilder and mergeFrom recognise
         * it by identity, not by content.
         */
        private static final RequestPkg DEFAULT_INSTANCE;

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
                size += q
                        .d(1, platformId_);
            }
            if (!getProdIdBytes().c())
            {
                size += computeStringSize(2, prodId_);
            }
            if (!getBundleIdBytes().c())
            {
                size += computeStringSize(3, bundleId_);
            }
            if (!getVersionBytes().c())
            {
                size += computeStringSize(4, version_);
            }
            if (!getChannelBytes().c())
            {
                size += computeStringSize(5, channel_);
            }
            if (!getSdkVerBytes().c())
            {
                size += computeStringSize(6, sdkVer_);
            }
            if (cmd_ != 0)
            {
                size += q
                        .d(7, cmd_);
            }
            // sBuffer_ is tested directly rather than through a getter. Unlike the string fields,
            // it has no bytes form to ask for.
            if (!sBuffer_.c())
            {
                size += q
                        .c(8, sBuffer_);
            }
            if (!getModelBytes().c())
            {
                size += computeStringSize(9, model_);
            }
            if (!getOsVerBytes().c())
            {
                size += computeStringSize(10, osVer_);
            }
            // Each reserved entry is sized as its own entry message under field 11, built from the
            // shared template with the key and value set. An empty map adds 0, and entry order
            // does not change the sum.
            for (Map.Entry entry : internalGetReserved()
                    .a().entrySet())
            {
                size += q
                        .c(11,
                                ((ay.a) ((ay.a) ReservedEntryHolder.reservedEntry
                                        .newBuilderForType()).a(entry.getKey()))
                                        .b(entry.getValue()).build());
            }
            if (!getSessionIdBytes().c())
            {
                size += computeStringSize(12, sessionId_);
            }
            if (strategylastUpdateTime_ != 0L)
            {
                size += q
                        .c(13, strategylastUpdateTime_);
            }
            if (!getSdkIdBytes().c())
            {
                size += computeStringSize(14, sdkId_);
            }
            if (!getDeviceIdBytes().c())
            {
                size += computeStringSize(15, deviceId_);
            }
            if (!getApnBytes().c())
            {
                size += computeStringSize(16, apn_);
            }
            if (uploadTime_ != 0L)
            {
                size += q
                        .c(17, uploadTime_);
            }
            if (!getImeiBytes().c())
            {
                size += computeStringSize(18, imei_);
            }
            if (!getQimeiBytes().c())
            {
                size += computeStringSize(19, qimei_);
            }
            if (!getImsiBytes().c())
            {
                size += computeStringSize(20, imsi_);
            }
            if (!getMacBytes().c())
            {
                size += computeStringSize(21, mac_);
            }
            if (!getAndroidIdBytes().c())
            {
                size += computeStringSize(22, androidId_);
            }
            if (!getNetworkTypeBytes().c())
            {
                size += computeStringSize(23, networkType_);
            }
            if (!getIdfvBytes().c())
            {
                size += computeStringSize(24, idfv_);
            }
            if (!getUserSetDeviceIdBytes().c())
            {
                size += computeStringSize(25, userSetDeviceId_);
            }
            if (!getCachedUuidBytes().c())
            {
                size += computeStringSize(26, cachedUuid_);
            }
            if (!getCurrentVersionUuidBytes().c())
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
            if (!internalGetReserved().a().isEmpty())
            {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + internalGetReserved().hashCode();
            }
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getSessionId().hashCode();
            hash = (37 * hash) + 13;
            hash = (53 * hash) + ao.a(
                    getStrategylastUpdateTime());
            hash = (37 * hash) + 14;
            hash = (53 * hash) + getSdkId().hashCode();
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getDeviceId().hashCode();
            hash = (37 * hash) + 16;
            hash = (53 * hash) + getApn().hashCode();
            hash = (37 * hash) + 17;
            hash = (53 * hash) + ao.a(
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
         * These byte-based overloads report bad input as ap. The stream-based overloads below
         * report it as IOException.
         */
        public static RequestPkg parseFrom(
                final ByteBuffer data)
                throws ap
        {
            return PARSER.a(data);
        }

        public static RequestPkg parseFrom(
                final ByteBuffer data,
                final aa extensionRegistry)
                throws ap
        {
            return PARSER.a(data, extensionRegistry);
        }

        public static RequestPkg parseFrom(
                final n data)
                throws ap
        {
            return PARSER.a(data);
        }

        public static RequestPkg parseFrom(
                final n data,
                final aa extensionRegistry)
                throws ap
        {
            return PARSER.a(data, extensionRegistry);
        }

        public static RequestPkg parseFrom(
                final byte[] data)
                throws ap
        {
            return PARSER.a(data);
        }

        public static RequestPkg parseFrom(
                final byte[] data,
                final aa extensionRegistry)
                throws ap
        {
            return PARSER.a(data, extensionRegistry);
        }

        public static RequestPkg parseFrom(final InputStream input)
                throws IOException
        {
            return am.parseWithIOException(PARSER, input);
        }

        public static RequestPkg parseFrom(
                final InputStream input,
                final aa extensionRegistry)
                throws IOException
        {
            return am.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Reads one message preceded by its length, so several messages can be read one after
         * another from the same stream.
         */
        public static RequestPkg parseDelimitedFrom(final InputStream input)
                throws IOException
        {
            return am
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RequestPkg parseDelimitedFrom(
                final InputStream input,
                final aa extensionRegistry)
                throws IOException
        {
            return am.parseDelimitedWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static RequestPkg parseFrom(final o input)
                throws IOException
        {
            return am
                    .parseWithIOException(PARSER, input);
        }

        public static RequestPkg parseFrom(
                final o input,
                final aa extensionRegistry)
                throws IOException
        {
            return am.parseWithIOException(PARSER, input,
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
                final am.b parent)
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
         * Mutable counterpart of RequestPkg. The field initialisers give the same empty values
         * that clear_2 restores.
         */
        public static final class Builder
                extends am.a
                implements RequestPkgOrBuilder
        {
            private Object prodId_ = "";
            private Object bundleId_ = "";
            private Object version_ = "";
            private Object channel_ = "";
            private Object sdkVer_ = "";
            private n sBuffer_ = n.a;
            private Object model_ = "";
            private Object osVer_ = "";
            private int bitField0_;
            private ba<String, String> reserved_;
            private int platformId_;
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
            private Object mac_ = "";
            private Object androidId_ = "";
            private Object networkType_ = "";
            private Object idfv_ = "";
            private Object userSetDeviceId_ = "";
            private Object cachedUuid_ = "";
            private Object currentVersionUuid_ = "";

            public static final t.a getDescriptor()
            {
                return SightPkg.internal_static_SightPkg_RequestPkg_descriptor;
            }

            /**
             * Field 11 (reserved) is the only map field. Any other number throws a
             * RuntimeException that includes the number.
             */
            @Override
            protected final ba internalGetMapField(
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
            protected final ba internalGetMutableMapField(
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
            protected final am.f
            internalGetFieldAccessorTable()
            {
                return SightPkg.internal_static_SightPkg_RequestPkg_fieldAccessorTable
                        .a(RequestPkg.class,
                                Builder.class);
            }

            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(am.b parent)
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
            public final Builder clear_2()
            {
                super.clear_2();
                platformId_ = 0;
                prodId_ = "";
                bundleId_ = "";
                version_ = "";
                channel_ = "";
                sdkVer_ = "";
                cmd_ = 0;
                sBuffer_ = n.a;
                model_ = "";
                osVer_ = "";
                internalGetMutableReserved().c();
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
            public final t.a
            getDescriptorForType()
            {
                return SightPkg.internal_static_SightPkg_RequestPkg_descriptor;
            }

            @Override
            public final RequestPkg getDefaultInstanceForType_2()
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
                // The message takes whatever internalGetReserved returns, and h() is called on it
                // before the message is returned.
                result.reserved_ = internalGetReserved();
                result.reserved_.h();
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
            public final Builder clone_3()
            {
                return (Builder) super.clone_3();
            }

            @Override
            public final Builder setField_2(
                    final t.f field,
                    final Object value)
            {
                return (Builder) super.setField_2(field, value);
            }

            @Override
            public final Builder clearField_2(
                    final t.f field)
            {
                return (Builder) super.clearField_2(field);
            }

            @Override
            public final Builder clearOneof_2(
                    final t.j oneof)
            {
                return (Builder) super.clearOneof_2(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    final t.f field,
                    final int index,
                    final Object value)
            {
                return (Builder) super.setRepeatedField(field, index,
                        value);
            }

            @Override
            public final Builder addRepeatedField_2(
                    final t.f field,
                    final Object value)
            {
                return (Builder) super.addRepeatedField_2(field, value);
            }

            /**
             * A RequestPkg goes through the typed merge below. Any other message type goes through
             * the superclass's generic merge.
             */
            @Override
            public final Builder mergeFrom_14(final bg other)
            {
                if (other instanceof RequestPkg)
                {
                    return mergeFrom((RequestPkg) other);
                } else
                {
                    super.mergeFrom_14(other);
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
                // Compared by identity with n.a, not by content. Any other instance is copied,
                // even one with the same content.
                if (other.getSBuffer() != n.a)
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
                        .a(other.internalGetReserved());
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
                mergeUnknownFields_2(other.unknownFields);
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
        }

        @Override
        public final RequestPkg getDefaultInstanceForType_2()
        {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final bi.a toBuilder_2()
        {
            return toBuilder();
        }

        @Override
        public final bi.a newBuilderForType_2()
        {
            return newBuilderForType();
        }

        @Override
        public final bg getDefaultInstanceForType()
        {
            return getDefaultInstanceForType_2();
        }

        // Default entry of the reserved string map, used to build its entries
        static final class ReservedEntryHolder
        {
            /**
             * Template entry with a string key and a string value, both defaulting to "".
             * getSerializedSize builds every reserved entry from it.
             */
            static final ay<
                    String, String> reservedEntry =
                    ay
                            .a(
                                    SightPkg.internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                                    cw.a.STRING,
                                    "",
                                    cw.a.STRING,
                                    "");
        }

        /**
         * The single parser shared by all parseFrom overloads, parser() and getParserForType. Each
         * parse builds the message through the RequestPkg(o, aa) constructor.
         */
        private static final bu<RequestPkg>
                PARSER =
                new com.tencent.crashSight.proguard.h()
                {
                    @Override
                    public final Object a(
                            final o codedInput,
                            final aa extensionRegistry)
                            throws ap
                    {
                        return new RequestPkg(codedInput, extensionRegistry);
                    }
                };

        public static bu<RequestPkg> parser()
        {
            return PARSER;
        }

        @Override
        public final bu<RequestPkg> getParserForType()
        {
            return PARSER;
        }
    }
}
