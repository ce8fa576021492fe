package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.ByteString;
import com.tencent.crashSight.proguard.MessageOrBuilder;
import java.util.List;
import java.util.Map;

/**
 * Read-only views of the message types this package exchanges. Each OrBuilder interface is
 * implemented by both a message and its builder, so code that only reads fields can take either
 * without building first.
 */
public final class SightPkg {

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

    public interface AttachmentOrBuilder extends MessageOrBuilder {
        int getType();

        String getFileName();

        ByteString getFileNameBytes();

        /**
         * Attachment content has no String form, so it is not assumed to be text.
         */
        ByteString getData();
    }

    public interface AppInfoOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getArch();

        ByteString getArchBytes();

        String getUUID();

        ByteString getUUIDBytes();

        String getBaseAddr();

        ByteString getBaseAddrBytes();

        String getVer();

        ByteString getVerBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);
    }

    /**
     * Events are a repeated string field, so the same value may appear more than once and order is
     * kept.
     */
    public interface AppSessionOrBuilder extends MessageOrBuilder {
        String getSessionId();

        ByteString getSessionIdBytes();

        List<String> getEventsList();

        int getEventsCount();

        String getEvents(int index);

        /**
         * Takes the same index range as getEvents(int), from 0 to getEventsCount() - 1.
         */
        ByteString getEventsBytes(int index);
    }

    /**
     * Both key fields are plain strings with no presence flag, so an unset key reads the same as
     * an empty one.
     */
    public interface RqdSecurityOrBuilder extends MessageOrBuilder {
        String getEncKey();

        ByteString getEncKeyBytes();

        String getEncPubKey();

        ByteString getEncPubKeyBytes();
    }

    /**
     * Only the nested security message has a has-method. The flags and intervals read as false or
     * zero when unset.
     */
    public interface RqdStrategyOrBuilder extends MessageOrBuilder {
        boolean getEnable();

        boolean getEnableUserInfo();

        boolean getEnableQuery();

        String getUrl();

        ByteString getUrlBytes();

        String getExpUrl();

        ByteString getExpUrlBytes();

        boolean hasSecurity();

        RqdSecurity getSecurity();

        RqdSecurityOrBuilder getSecurityOrBuilder();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        long getStrategylastUpdateTime();

        String getHttpsUrl();

        ByteString getHttpsUrlBytes();

        String getHttpsExpUrl();

        ByteString getHttpsExpUrlBytes();

        int getEventRecordCount();

        int getEventTimeInterval();
    }

    public interface AttachUpTimeOrBuilder extends MessageOrBuilder {
        int getType();

        int getRetCode();

        String getRetMsg();

        ByteString getRetMsgBytes();

        long getAttachSize();

        long getZipAttachSize();

        String getNetworkType();

        ByteString getNetworkTypeBytes();

        long getTotalTime();

        long getCopyTime();

        long getZipTime();

        long getUploadTime();

        long getDeleteTime();

        String getExpUid();

        ByteString getExpUidBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);
    }

    public interface SummaryInfoOrBuilder extends MessageOrBuilder {
        long getStartTime();

        int getStartType();

        String getUserId();

        ByteString getUserIdBytes();

        String getProceName();

        ByteString getProceNameBytes();

        String getSessionId();

        ByteString getSessionIdBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);

        String getGatewayIp();

        ByteString getGatewayIpBytes();

        boolean getColdStart();
    }

    public interface UserInfoListOrBuilder extends MessageOrBuilder {
        List<UserInfoPackage> getListList();

        UserInfoPackage getList(int index);

        int getListCount();

        List<? extends UserInfoPackageOrBuilder> getListOrBuilderList();

        UserInfoPackageOrBuilder getListOrBuilder(int index);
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
     * A packet may carry a request, a response, or neither. Check hasRequest() and hasResponse()
     * before relying on either body.
     */
    public interface UniPacketOrBuilder extends MessageOrBuilder {
        int getIVersion();

        String getEncodeName();

        ByteString getEncodeNameBytes();

        int getIRequestId();

        String getSServantName();

        ByteString getSServantNameBytes();

        String getSFuncName();

        ByteString getSFuncNameBytes();

        boolean hasRequest();

        RequestPkg getRequest();

        RequestPkgOrBuilder getRequestOrBuilder();

        boolean hasResponse();

        ResponsePkg getResponse();

        ResponsePkgOrBuilder getResponseOrBuilder();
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
     * As in the request, each map here offers OrDefault for optional keys and OrThrow for keys
     * that must exist.
     */
    public interface ResponsePkgOrBuilder extends MessageOrBuilder {
        long getResult();

        int getCmd();

        ByteString getSBuffer();

        String getGatewayIp();

        ByteString getGatewayIpBytes();

        long getServerTime();

        String getStatus();

        ByteString getStatusBytes();

        String getQimei();

        ByteString getQimeiBytes();

        int getValueMapCount();

        boolean containsValueMap(String key);

        @Deprecated
        Map<String, String> getValueMap();

        Map<String, String> getValueMapMap();

        String getValueMapOrDefault(String key, String defaultValue);

        String getValueMapOrThrow(String key);
    }
}
