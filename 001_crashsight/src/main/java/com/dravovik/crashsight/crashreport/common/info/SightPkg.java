package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.ProtoDescriptors;
import com.tencent.crashSight.proguard.ProtoMessage;

// Static descriptor and accessor-table fields used for the protobuf message types defined in the class.
public final class SightPkg
{
	/**
	 * Every message type has a descriptor and a field accessor table, declared side by side. A new
	 * type needs both. Being static final, each must be assigned exactly once while the class
	 * initializes.
	 */
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ResponsePkg_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ResponsePkg_fieldAccessorTable;
	/**
	 * Names ending in Entry are nested under the type named before them. ResponsePkg_ValueMapEntry
	 * belongs to ResponsePkg; under protobuf convention it is the key/value message behind one map
	 * field.
	 */
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ResponsePkg_ValueMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ResponsePkg_ValueMapEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_RequestPkg_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RequestPkg_fieldAccessorTable;
	/**
	 * RequestPkg's entry is ReservedEntry rather than ValueMapEntry, so the field name is not
	 * uniform across types.
	 */
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_RequestPkg_ReservedEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RequestPkg_ReservedEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_UniPacket_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UniPacket_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_UserInfoPackage_descriptor;
  private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UserInfoPackage_fieldAccessorTable;
  private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor;
  private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UserInfoPackage_ValueMapEntry_fieldAccessorTable;
  private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_UserInfoList_descriptor;
  private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_UserInfoList_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_SummaryInfo_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_SummaryInfo_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_SummaryInfo_ValueMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_SummaryInfo_ValueMapEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_AttachUpTime_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AttachUpTime_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_AttachUpTime_ValueMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AttachUpTime_ValueMapEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_RqdStrategy_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RqdStrategy_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_RqdStrategy_ValueMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RqdStrategy_ValueMapEntry_fieldAccessorTable;
	/**
	 * RqdSecurity, AppSession, Attachment and ExceptionUploadPackage have no entry pair declared
	 * here, unlike their neighbours.
	 */
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_RqdSecurity_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_RqdSecurity_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_AppSession_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppSession_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_AppInfo_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppInfo_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppInfo_ValueMapEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_Attachment_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_Attachment_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_fieldAccessorTable;
	/**
	 * ExceptionUpload is the only type with three entry pairs: AllStacks, ValueMap and UserMap.
	 * Each pair must keep its parent prefix, or it will be read as a separate top-level type.
	 */
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_AllStacksEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_AllStacksEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_ValueMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_ValueMapEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUpload_UserMapEntry_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUpload_UserMapEntry_fieldAccessorTable;
	private static final ProtoDescriptors.ProtoDescriptor internal_static_SightPkg_ExceptionUploadPackage_descriptor;
	private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_ExceptionUploadPackage_fieldAccessorTable;
	/**
	 * This field is the only one not declared final, so it can be reassigned after initialization.
	 * The per-type fields above cannot be reassigned.
	 */
	private static ProtoDescriptors.ProtoFileDescriptor descriptor;
}
