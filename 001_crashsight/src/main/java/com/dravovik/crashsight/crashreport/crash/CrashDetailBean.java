/*
 * Holds every detail of one captured crash and carries it across Android Parcels. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together; _id and anrMessages are never written and come back as -1 and null. The no-argument
 * constructor fills defaults plus a fresh random record id. compareTo orders beans by
 * exceptionTime, which CrashManager relies on both to sort stored crashes before capping an upload
 * and to pick the newest crash of an earlier launch.
 */
package com.dravovik.crashsight.crashreport.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravovik.crashsight.crashreport.common.info.PlugInBean;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.util.Map;
import java.util.UUID;

/**
 * The model of Detailed crash info
 */
public class CrashDetailBean implements Parcelable, Comparable<CrashDetailBean>
{
	/**
	 * type of crash
	 */
	public static final int TYPE_JAVA_CRASH			= 0;
	public static final int TYPE_NATIVE_CRASH		= 1;
	public static final int TYPE_JAVA_CAUGHT		= 2;
	public static final int TYPE_ANR_CRASH			= 3;
	public static final int TYPE_U3D_CRASH			= 4;
	public static final int TYPE_COCOS2DX_JS_CRASH	= 5;
	public static final int TYPE_COCOS2DX_LUA_CRASH	= 6;
	public static final int TYPE_BLOCK_CRASH		= 7;
	public static final int TYPE_H5_JS_CRASH		= 8;
	public static final int TYPE_OOM_CRASH			= 9;

	/**
	 * Lies outside the 0 to 9 range used by the crash kinds above; the type field itself defaults
	 * to TYPE_JAVA_CRASH in the no-argument constructor.
	 */
	public static final int TYPE_ENTER_SUB_MAP		= 1000;

	public static final String USERDATA_NAME_ANR_MESSAGE = "CS_CR_01";

	/**
	 * Never written to a Parcel: the Parcel constructor resets it to -1 whatever value the sending
	 * bean held.
	 */
	public long				_id;
	/**
	 * A random UUID string per new bean that survives parcelling; CrashManager.getLastExitExpuid
	 * reports it for the newest earlier-launch crash.
	 */
	public String			recordUId;
	public boolean			isUploaded;
	public String			deviceId;
	public int				type;
	public String			crashProductVersion;
	public String			crashCountry;
	public Map<String,PlugInBean> pluginList;
	public Map<String,PlugInBean> soList;
	public boolean			isMerged;
	public boolean			isFromRecord;
	public int				uploadCount;
	public String			userId;
	public String			exceptionType;
	public String			exceptionMsg;
	public String			exceptionAddr;
	public String			exceptionStack;
	public String			exceptionMonoStack;
	public long				exceptionTime;
	public String			mergedTimes;
	public int				mergedCount;
	public String			stackHash;
	public String			nativeTombPath;
	public String			nativeMinidumpPath;
	public String           sysLog;
	public String           jniLog;
	public byte[]			userLog;
	public Map<String,String>	allThreadStacks;
	public String			processName;
	public String			threadName;
	public long				availRam;
	public long				availRom;
	public long				availSdcard;
	public long				totalRam;
	public long				totalRom;
	public long				totalSdcard;
	public String			romId;
	public String			siCodeType;
	public String			sendingProcessName;
	public String			sendingType;
	public String			nativeRqdVersion;
	public long				launchTime;
	public boolean			isFrontProcess;
	public Map<String,String>	userDatas;
	/**
	 * Not included in writeToParcel, so every bean rebuilt from a Parcel has this map null.
	 */
	public Map<String,String>	anrMessages;
	public int				userSceneTag;
	public int				serverSceneTag;
	public Map<String,String>	userKeyValue;
	public Map<String,String>	serverKeyValue;
	public byte[]				userExtraByteDatas;
	public String			crashInfos;
	public String			backupRecordPath;
	/**
	 * constructor
	 * 
	 */
	public CrashDetailBean()
	{
		// Sizes, times and scene tags start at -1, text fields start as empty strings, and the
		// maps, logs and byte arrays start null; writeToParcel passes these values on unchanged.
		_id = -1L;

		type = TYPE_JAVA_CRASH;
		// Drawn per instance, so two beans built by this constructor never share a record id
		// unless one is assigned later.
		recordUId = UUID.randomUUID().toString();
		isUploaded = false;
		deviceId			= "";
		crashProductVersion	= "";
		crashCountry		= "";

		pluginList = null;
		soList = null;
		isMerged = false;
		isFromRecord = false;
		uploadCount = 0;
		userId = "";
		exceptionType		= "";
		exceptionMsg		= "";
		exceptionAddr		= "";
		exceptionStack		= "";
		exceptionMonoStack	= "";
		exceptionTime = -1;

		mergedTimes = null;
		mergedCount = 0;
		stackHash = "";
		nativeTombPath = "";
		nativeMinidumpPath = "";
        sysLog = null;
        jniLog = null;
        userLog = null;
        allThreadStacks = null;
		processName		= "";
		threadName		= "";
		availRam = -1;
		availRom = -1;
		availSdcard = -1;
		totalRam = -1;
		totalRom = -1;
		totalSdcard = -1;

		romId			= "";
		siCodeType 		= "";
		sendingProcessName 	= "";
		sendingType			= "";
		nativeRqdVersion	= "";
		launchTime			= -1;

		userDatas = null;
		anrMessages = null;
		userSceneTag = -1;
		serverSceneTag = -1;
		userKeyValue = null;
		serverKeyValue = null;
		userExtraByteDatas = null;
		crashInfos = null;
		backupRecordPath = null;
	}

	/**
	 * constructor
	 * 
	 * @param parcel
	 */
	@SuppressWarnings("unchecked")
	public CrashDetailBean(Parcel parcel)
	{
		_id = -1L;
		// Reads must mirror writeToParcel field for field, since a Parcel carries no field names;
		// one shifted read misaligns every value after it.
		type				= parcel.readInt();
		recordUId = parcel.readString();
		// Booleans travel as a single byte: 1 means true and any other byte value reads as false.
		isUploaded = parcel.readByte() == 1;
		deviceId			= parcel.readString();
		crashProductVersion	= parcel.readString();
		crashCountry		= parcel.readString();

		isMerged = parcel.readByte() == 1;
		isFromRecord = parcel.readByte() == 1;
		uploadCount = parcel.readInt();
		userId = parcel.readString();
		exceptionType		= parcel.readString();
		exceptionMsg		= parcel.readString();
		exceptionAddr		= parcel.readString();
		exceptionStack		= parcel.readString();
		exceptionMonoStack	= parcel.readString();
		exceptionTime = parcel.readLong();
		
		mergedTimes = parcel.readString();
		mergedCount = parcel.readInt();
		stackHash = parcel.readString();
		nativeTombPath		= parcel.readString();
		sysLog = parcel.readString();
		// Maps go through the Utils read helpers, each paired with the matching Utils write helper
		// at the same position in writeToParcel.
		allThreadStacks		= Utils.readStrMapFromParcel(parcel);
		processName = parcel.readString();
		threadName = parcel.readString();
		availRam = parcel.readLong();
		availRom = parcel.readLong();
		availSdcard = parcel.readLong();
		totalRam = parcel.readLong();
		totalRom = parcel.readLong();
		totalSdcard = parcel.readLong();
		romId = parcel.readString();
		siCodeType = parcel.readString();;
		sendingProcessName	= parcel.readString();
		sendingType			= parcel.readString();
		nativeRqdVersion	= parcel.readString();
		launchTime = parcel.readLong();
        isFrontProcess = parcel.readByte() == 1;
        userDatas			= Utils.readStrMapFromParcel(parcel);
        pluginList		= Utils.readPlugInMapFromParcel(parcel);
        soList				= Utils.readPlugInMapFromParcel(parcel);
        userSceneTag = parcel.readInt();
        serverSceneTag = parcel.readInt();
        userKeyValue		= Utils.readStrMapFromParcel(parcel);
        serverKeyValue		= Utils.readStrMapFromParcel(parcel);
		// createByteArray pairs with writeByteArray, so a null array written on one side comes
		// back through the same call on the other.
		userExtraByteDatas = parcel.createByteArray();
		userLog = parcel.createByteArray();
		crashInfos = parcel.readString();
		backupRecordPath = parcel.readString();
		jniLog = parcel.readString();
		// The minidump path is the last value in the Parcel; if reading it throws, the path falls
		// back to "" instead of discarding every field already read.
		try {
			nativeMinidumpPath = parcel.readString();
		} catch (Throwable e) {
			ELog.debug("old record, with no minidump path");
			nativeMinidumpPath = "";
		}
	}

	@Override
	public int describeContents()
	{
		// Only ints, longs, bytes, strings, maps and byte arrays are written, with no file
		// descriptors, so no content flags are reported.
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Each write has a matching read at the same position in the Parcel constructor; the
		// minidump path is written last, and its read is the only one wrapped in a try.
		dest.writeInt(type);
		dest.writeString(recordUId);
		// Stored as 1 or 0 so the reading side can test for 1.
		dest.writeByte((byte) (isUploaded ? 1 : 0));
		dest.writeString(deviceId);
		dest.writeString(crashProductVersion);
		dest.writeString(crashCountry);

		dest.writeByte((byte) (isMerged ? 1 : 0));
		dest.writeByte((byte) (isFromRecord ? 1 : 0));
		dest.writeInt(uploadCount);
		dest.writeString(userId);
		dest.writeString(exceptionType);
		dest.writeString(exceptionMsg);
		dest.writeString(exceptionAddr);
		dest.writeString(exceptionStack);
		dest.writeString(exceptionMonoStack);
		dest.writeLong(exceptionTime);
		dest.writeString(mergedTimes);
		dest.writeInt(mergedCount);
		dest.writeString(stackHash);
		dest.writeString(nativeTombPath);
		dest.writeString(sysLog);
		Utils.writeStrMap2Parcel(dest, allThreadStacks);
		dest.writeString(processName);
		dest.writeString(threadName);
		dest.writeLong(availRam);
		dest.writeLong(availRom);
		dest.writeLong(availSdcard);
		dest.writeLong(totalRam);
		dest.writeLong(totalRom);
		dest.writeLong(totalSdcard);
		dest.writeString(romId);
		dest.writeString(siCodeType);
		dest.writeString(sendingProcessName);
		dest.writeString(sendingType);
		dest.writeString(nativeRqdVersion);
		dest.writeLong(launchTime);
        dest.writeByte((byte) (isFrontProcess ? 1 : 0));
        Utils.writeStrMap2Parcel(dest, userDatas);
        Utils.writePlugInMap2Parcel(dest, pluginList);
        Utils.writePlugInMap2Parcel(dest, soList);
        dest.writeInt(userSceneTag);
        dest.writeInt(serverSceneTag);
        Utils.writeStrMap2Parcel(dest, userKeyValue);
        Utils.writeStrMap2Parcel(dest, serverKeyValue);
		dest.writeByteArray(userExtraByteDatas);
		dest.writeByteArray(userLog);
		dest.writeString(crashInfos);
		dest.writeString(backupRecordPath);
		dest.writeString(jniLog);
		dest.writeString(nativeMinidumpPath);
	}

	/**
	 * Android uses CREATOR to unmarshal beans; createFromParcel routes straight to the Parcel
	 * constructor, so its read order governs.
	 */
	public static final Parcelable.Creator<CrashDetailBean> CREATOR = new Parcelable.Creator<CrashDetailBean>()
	{
		@Override
		public CrashDetailBean[] newArray(int size)
		{
			return new CrashDetailBean[size];
		}

		@Override
		public CrashDetailBean createFromParcel(Parcel in)
		{
			return new CrashDetailBean(in);
		}
	};

	@Override
	public int compareTo(CrashDetailBean crash)
	{
		// A null argument counts as earlier than this bean.
		if (crash == null)
		{
			return 1;
		}
		// Ascending by exceptionTime: times 5000 and 3000 give a difference of 2000 and return 1,
		// equal times return 0; the sign of the long difference is reduced to -1, 0 or 1 to fit
		// the int result.
		long result = this.exceptionTime - crash.exceptionTime;
		if (result > 0l)
		{
			return 1;
		} else if (result < 0l)
		{
			return -1;
		} else
		{
			return 0;
		}
	}
}
