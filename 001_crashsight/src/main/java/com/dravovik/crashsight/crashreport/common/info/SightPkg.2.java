package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.Descriptors;
import com.tencent.crashSight.proguard.ProtoMessage;

public final class SightPkg {
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppInfo_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_AppInfo_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppInfo_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_AppSession_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppSession_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AttachUpTime_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_AttachUpTime_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AttachUpTime_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_Attachment_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_Attachment_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUploadPackage_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_AllStacksEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_UserMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RequestPkg_ReservedEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_RequestPkg_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RequestPkg_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ResponsePkg_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_ResponsePkg_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ResponsePkg_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_RqdSecurity_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RqdSecurity_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RqdStrategy_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_RqdStrategy_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RqdStrategy_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_SummaryInfo_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_SummaryInfo_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_SummaryInfo_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_UniPacket_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UniPacket_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_UserInfoList_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UserInfoList_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UserInfoPackage_ValueMapEntry_fieldAccessorTable;
    private static final Descriptors.ProtoDescriptor internal_static_SightPkg_UserInfoPackage_descriptor;
    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UserInfoPackage_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    // Builds the file descriptor, then resolves each message descriptor and its accessor table.
    static {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
                new Descriptors.FileDescriptor[0]);
        internal_static_SightPkg_ResponsePkg_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_SightPkg_ResponsePkg_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ResponsePkg_descriptor,
                new String[]{"Result", "Cmd", "SBuffer", "GatewayIp", "ServerTime", "Status", "", "ValueMap"});
        internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_ResponsePkg_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_ResponsePkg_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_RequestPkg_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_SightPkg_RequestPkg_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_RequestPkg_descriptor,
                new String[]{"PlatformId", "ProdId", "BundleId", "Version", "Channel", "", "Cmd", "SBuffer",
                "Model", "", "Reserved", "SessionId", "StrategylastUpdateTime", "SdkId", "DeviceId", "",
                "UploadTime", "Imei", "", "Imsi", "Mac", "AndroidId", "NetworkType", "", "UserSetDeviceId",
                "CachedUuid", "CurrentVersionUuid"});
        internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_RequestPkg_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_RequestPkg_ReservedEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_UniPacket_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_SightPkg_UniPacket_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_UniPacket_descriptor,
                new String[]{"IVersion", "EncodeName", "IRequestId", "SServantName", "SFuncName", "Request", "Response"});
        internal_static_SightPkg_UserInfoPackage_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_SightPkg_UserInfoPackage_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_UserInfoPackage_descriptor,
                new String[]{"Type", "ProceName", "DeviceId", "List", "ValueMap", "UpTimeList"});
        internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_UserInfoPackage_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_UserInfoPackage_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_UserInfoList_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(4);
        internal_static_SightPkg_UserInfoList_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_UserInfoList_descriptor,
                new String[]{"List"});
        internal_static_SightPkg_SummaryInfo_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(5);
        internal_static_SightPkg_SummaryInfo_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_SummaryInfo_descriptor,
                new String[]{"StartTime", "StartType", "UserId", "ProceName", "SessionId", "ValueMap", "GatewayIp",
                "ColdStart"});
        internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_SummaryInfo_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_SummaryInfo_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_AttachUpTime_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(6);
        internal_static_SightPkg_AttachUpTime_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_AttachUpTime_descriptor,
                new String[]{"Type", "", "", "AttachSize", "ZipAttachSize", "NetworkType", "TotalTime",
                "CopyTime", "ZipTime", "UploadTime", "DeleteTime", "ExpUid", "ValueMap"});
        internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_AttachUpTime_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_AttachUpTime_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_RqdStrategy_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(7);
        internal_static_SightPkg_RqdStrategy_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_RqdStrategy_descriptor,
                new String[]{"Enable", "EnableUserInfo", "EnableQuery", "Url", "ExpUrl", "Security", "ValueMap",
                "StrategylastUpdateTime", "HttpsUrl", "HttpsExpUrl", "EventRecordCount", "EventTimeInterval"});
        internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_RqdStrategy_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_RqdStrategy_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_RqdSecurity_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(8);
        internal_static_SightPkg_RqdSecurity_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_RqdSecurity_descriptor,
                new String[]{"", ""});
        internal_static_SightPkg_AppSession_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(9);
        internal_static_SightPkg_AppSession_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_AppSession_descriptor,
                new String[]{"SessionId", "Events"});
        internal_static_SightPkg_AppInfo_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(10);
        internal_static_SightPkg_AppInfo_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_AppInfo_descriptor,
                new String[]{"Name", "Arch", "UUID", "BaseAddr", "", "ValueMap"});
        internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_AppInfo_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_AppInfo_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_Attachment_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(11);
        internal_static_SightPkg_Attachment_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_Attachment_descriptor,
                new String[]{"Type", "FileName", "Data"});
        internal_static_SightPkg_ExceptionUpload_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(12);
        internal_static_SightPkg_ExceptionUpload_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_descriptor,
                new String[]{"Type", "CrashTime", "ExpName", "ExpMessage", "ExpAddr", "CrashThread", "CallStack",
                "AllStacks", "Expuid", "Session", "CrashCount", "Userid", "DeviceId", "AppInfo", "LibInfos", "Plugins",
                "Attaches", "ValueMap", "UserMap", "GatewayIp", "ColdStart"});
        internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_ExceptionUpload_descriptor.getNestedTypes()
                .get(0);
        internal_static_SightPkg_ExceptionUpload_AllStacksEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_ExceptionUpload_descriptor.getNestedTypes()
                .get(1);
        internal_static_SightPkg_ExceptionUpload_ValueMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor = (Descriptors.ProtoDescriptor) internal_static_SightPkg_ExceptionUpload_descriptor.getNestedTypes()
                .get(2);
        internal_static_SightPkg_ExceptionUpload_UserMapEntry_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor,
                new String[]{"Key", "Value"});
        internal_static_SightPkg_ExceptionUploadPackage_descriptor = (Descriptors.ProtoDescriptor) getDescriptor().getMessageTypes().get(13);
        internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable = new ProtoMessage.FieldAccessorTable(internal_static_SightPkg_ExceptionUploadPackage_descriptor,
                new String[]{"List"});
    }
}
