package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.AbstractProtoParser;
import com.tencent.crashSight.proguard.ByteBlob;
import com.tencent.crashSight.proguard.CodedStream;
import com.tencent.crashSight.proguard.ExtensionRegistry;
import com.tencent.crashSight.proguard.MapEntryType;
import com.tencent.crashSight.proguard.ProtoMap;
import com.tencent.crashSight.proguard.ProtoMessage;
import com.tencent.crashSight.proguard.ProtoParseException;
import com.tencent.crashSight.proguard.ProtoParser;
import com.tencent.crashSight.proguard.WireFieldType;

import java.io.IOException;
import java.util.Map;

/**
 * Container for message types; it declares no state of its own, only nested types.
 */
public final class SightPkg {
    /**
     * Request message, built through Builder and read through RequestPkgOrBuilder. Instances come
     * from PARSER reading a CodedStream.
     */
    public static final class RequestPkg extends ProtoMessage implements RequestPkgOrBuilder {

        /**
         * Keeps every text field as either a String or a ByteBlob and converts between the two on
         * demand. Setters reject null, so the casts in the getters never meet null.
         */
        public static final class Builder extends ProtoMessage.Builder implements RequestPkgOrBuilder {
            /**
             * Each Object field holds exactly one of String or ByteBlob. It starts as the empty
             * string, so a fresh builder's getters return "".
             */
            private Object bundleId_ = "";
            private Object apn_ = "";
            private Object sessionId_ = "";
            private Object channel_ = "";
            private Object deviceId_ = "";
            /**
             * Bytes field: it is never decoded, so it has no String form and gets no UTF-8 check
             * on set.
             */
            private ByteBlob sBuffer_ = ByteBlob.EMPTY;
            private Object imei_ = "";
            private Object version_ = "";
            private Object model_ = "";
            private Object imsi_ = "";
            private Object mac_ = "";
            private Object sdkId_ = "";
            private Object sdkVer_ = "";
            private Object qimei_ = "";
            private Object osVer_ = "";
            /**
             * Stays null until the first write. Reads before that go through an empty map built
             * from the entry defaults.
             */
            private ProtoMap<String, String> reserved_;
            /**
             * The numeric fields start at 0, and their clear methods reset them to 0 or 0L.
             */
            private int cmd_;
            private long uploadTime_;
            private int platformId_;
            private long strategylastUpdateTime_;
            private Object prodId_ = "";

            /**
             * Parses a whole RequestPkg from input and merges it into this builder. On a parse
             * error, the finally block still merges the partly read message before the error is
             * rethrown, so the builder keeps every field read up to the failure.
             */
            @Override
            public final Builder mergeFrom(CodedStream input, ExtensionRegistry extensionRegistry) throws IOException {
                RequestPkg parsedMessage = null;
                try {
                    parsedMessage = (RequestPkg) PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (ProtoParseException e) {
                    // The portion decoded before the error, if any. This is the object the finally
                    // block merges.
                    parsedMessage = (RequestPkg) e.getUnfinished();
                    throw e.asException();
                } finally {
                    // This is null when the parser threw something other than ProtoParseException,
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
                    prodId_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) prodId_;
            }

            /**
             * Inverse of getProdId: a held String is encoded once and the ByteBlob is kept. The
             * field switches form according to whichever getter ran last, but its value stays the
             * same.
             */
            @Override
            public final ByteBlob getProdIdBytes() {
                Object ref = prodId_;
                if (ref instanceof String) {
                    prodId_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) prodId_;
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
            public final Builder setProdIdBytes(ByteBlob value) {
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
                    bundleId_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) bundleId_;
            }

            @Override
            public final ByteBlob getBundleIdBytes() {
                Object ref = bundleId_;
                if (ref instanceof String) {
                    bundleId_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) bundleId_;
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

            public final Builder setBundleIdBytes(ByteBlob value) {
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
                    version_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) version_;
            }

            @Override
            public final ByteBlob getVersionBytes() {
                Object ref = version_;
                if (ref instanceof String) {
                    version_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) version_;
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

            public final Builder setVersionBytes(ByteBlob value) {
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
                    channel_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) channel_;
            }

            @Override
            public final ByteBlob getChannelBytes() {
                Object ref = channel_;
                if (ref instanceof String) {
                    channel_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) channel_;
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

            public final Builder setChannelBytes(ByteBlob value) {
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
                    sdkVer_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) sdkVer_;
            }

            @Override
            public final ByteBlob getSdkVerBytes() {
                Object ref = sdkVer_;
                if (ref instanceof String) {
                    sdkVer_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) sdkVer_;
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

            public final Builder setSdkVerBytes(ByteBlob value) {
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
            public final ByteBlob getSBuffer() {
                return sBuffer_;
            }

            /**
             * Stored as given with no encoding check. Only null is refused.
             */
            public final Builder setSBuffer(ByteBlob value) {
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
                    model_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) model_;
            }

            @Override
            public final ByteBlob getModelBytes() {
                Object ref = model_;
                if (ref instanceof String) {
                    model_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) model_;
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

            public final Builder setModelBytes(ByteBlob value) {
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
                    osVer_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) osVer_;
            }

            @Override
            public final ByteBlob getOsVerBytes() {
                Object ref = osVer_;
                if (ref instanceof String) {
                    osVer_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) osVer_;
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

            public final Builder setOsVerBytes(ByteBlob value) {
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
            private ProtoMap<String, String> internalGetReserved() {
                if (reserved_ == null) {
                    return ProtoMap.fromDefault(
                            ReservedEntryHolder.reservedEntry);
                }
                return reserved_;
            }

            /**
             * Write path: onChanged is called up front, even if the caller's change turns out to
             * be a no-op, such as removing an absent key.
             */
            private ProtoMap<String, String> internalGetMutableReserved() {
                onChanged();
                // The first write allocates the builder's own map from the same entry defaults the
                // read path uses.
                if (reserved_ == null) {
                    reserved_ = ProtoMap.newMutable(
                            ReservedEntryHolder.reservedEntry);
                }
                // A map that isn't mutable is replaced by a mutable copy. Writes land in the copy,
                // and the earlier instance is left as it was.
                if (!reserved_.isMutable()) {
                    reserved_ = reserved_.mutableCopy();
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
                    sessionId_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) sessionId_;
            }

            @Override
            public final ByteBlob getSessionIdBytes() {
                Object ref = sessionId_;
                if (ref instanceof String) {
                    sessionId_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) sessionId_;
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

            public final Builder setSessionIdBytes(ByteBlob value) {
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
                    sdkId_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) sdkId_;
            }

            @Override
            public final ByteBlob getSdkIdBytes() {
                Object ref = sdkId_;
                if (ref instanceof String) {
                    sdkId_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) sdkId_;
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

            public final Builder setSdkIdBytes(ByteBlob value) {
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
                    deviceId_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) deviceId_;
            }

            @Override
            public final ByteBlob getDeviceIdBytes() {
                Object ref = deviceId_;
                if (ref instanceof String) {
                    deviceId_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) deviceId_;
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

            public final Builder setDeviceIdBytes(ByteBlob value) {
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
                    apn_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) apn_;
            }

            @Override
            public final ByteBlob getApnBytes() {
                Object ref = apn_;
                if (ref instanceof String) {
                    apn_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) apn_;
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

            public final Builder setApnBytes(ByteBlob value) {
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
                    imei_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) imei_;
            }

            @Override
            public final ByteBlob getImeiBytes() {
                Object ref = imei_;
                if (ref instanceof String) {
                    imei_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) imei_;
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

            public final Builder setImeiBytes(ByteBlob value) {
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
                    qimei_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) qimei_;
            }

            @Override
            public final ByteBlob getQimeiBytes() {
                Object ref = qimei_;
                if (ref instanceof String) {
                    qimei_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) qimei_;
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

            public final Builder setQimeiBytes(ByteBlob value) {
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
                    imsi_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) imsi_;
            }

            @Override
            public final ByteBlob getImsiBytes() {
                Object ref = imsi_;
                if (ref instanceof String) {
                    imsi_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) imsi_;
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

            public final Builder setImsiBytes(ByteBlob value) {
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
                    mac_ = ((ByteBlob) ref).toStringUtf8();
                }
                return (String) mac_;
            }

            @Override
            public final ByteBlob getMacBytes() {
                Object ref = mac_;
                if (ref instanceof String) {
                    mac_ = ByteBlob.fromString((String) ref);
                }
                return (ByteBlob) mac_;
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
        }

        // Default entry (string key, string value) backing the reserved map field.
        static final class ReservedEntryHolder {
            /**
             * Held in a nested class, so the entry is created only when that class is first used,
             * on the first access to the reserved map.
             */
            static final MapEntryType<
                    String, String> reservedEntry =
                    MapEntryType.newDefaultInstance(
                            internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                            WireFieldType.Kind.STRING,
                            "",
                            WireFieldType.Kind.STRING,
                            "");
        }

        /**
         * These fields are volatile, so a value written into one of them on one thread is visible
         * to later reads of the same message on other threads.
         */
        private volatile Object bundleId_;
        private volatile Object apn_;
        private volatile Object sessionId_;
        private volatile Object channel_;
        private volatile Object deviceId_;
        private ByteBlob sBuffer_;
        private volatile Object imei_;
        private volatile Object version_;
        private volatile Object model_;
        private volatile Object imsi_;
        private volatile Object mac_;
        private volatile Object sdkId_;
        private volatile Object sdkVer_;
        private volatile Object qimei_;
        private volatile Object osVer_;
        /**
         * Not volatile, unlike the text fields around it.
         */
        private ProtoMap<String, String> reserved_;
        private int cmd_;
        private long uploadTime_;
        private int platformId_;
        private long strategylastUpdateTime_;
        private volatile Object prodId_;

        /**
         * Each call builds a new RequestPkg directly from the stream. Builder.mergeFrom relies on
         * this, and on ProtoParseException carrying the partial result.
         */
        private static final ProtoParser<RequestPkg>
                PARSER = new AbstractProtoParser<RequestPkg>() {
            @Override
            public final RequestPkg parsePartialFrom(CodedStream input, ExtensionRegistry extensionRegistry)
                    throws ProtoParseException {
                return new RequestPkg(input, extensionRegistry);
            }

        };
    }
}
