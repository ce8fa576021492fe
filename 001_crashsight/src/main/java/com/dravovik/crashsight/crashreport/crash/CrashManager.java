/*
 * Sets up and drives crash capture for the app as a single shared instance built by init;
 * getInstance returns null until then. The constructor creates one CrashHandlerHelper and hands it
 * to the Java, native and ANR handlers, so all three save and upload through it. Public methods
 * switch those handlers on or off, push strategy changes to all three, and schedule a locked
 * background upload of stored crashes capped at the newest twenty. Stored crash records also
 * answer whether the previous run of this process crashed or hit an ANR. A bit mask plus one flag
 * decides which crash kinds get callbacks.
 */
package com.dravovik.crashsight.crashreport.crash;

import android.content.Context;

import com.dravovik.crashsight.proguard.c;
import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.db.LocalRecordBean;
import com.dravovik.crashsight.crashreport.common.info.AppInfo;
import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.OomInfoManager;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.common.utils.AsyncTaskHandler;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;
import com.dravovik.crashsight.crashreport.crash.anr.AnrHandler;
import com.dravovik.crashsight.crashreport.crash.jni.NativeCrashHandler;
import com.dravovik.crashsight.crashreport.crash.jni.NativeExceptionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashManager {
	/**
	 * Overwritten with the moduleId passed to the constructor.
	 */
	public static int MODULE_ID = 0;
	public static boolean isRqd = false;
	private final Context mContext;

	// 24 hour
	public static final int ONE_DAY_MILLI_SECOND			= 86400 * 1000;
	/**
	 * Delay in milliseconds before the upload task runs when onStrategyChanged calls
	 * uploadCrashes.
	 */
	public static final int CRASH_UPLOAD_INTERVAL_TIME		= 3000;
	public static final int MAX_CRASH_PROCESS_TIME			= 3000;
	public static final int MAX_CRASH_MESSAGE_LENGTH		= 1000;
	public static final int MAX_MERGE_PERIOD				= ONE_DAY_MILLI_SECOND;
	public static final long MAX_RECORD_UPLOAD_COUNT			= 3;
	/**
	 * Cap on crashes sent by one uploadCrashes run; older ones beyond it are left out of that
	 * batch.
	 */
	public static final long MAX_UPLOAD_COUNT					= 20;

	public static int		MIN_CRASH_DO_MERGE = 2;
	public static boolean	MERGE_ENABLE = true;
	public static int		MAX_CRASH_LOG_LENGTH = 20 * 1024;
	public static int		MAX_CRASH_STACK_LENGTH = 20 * 1024;
	/**
	 * 7 × 86,400,000 = 604,800,000 ms, computed in int arithmetic, which still fits below
	 * 2,147,483,647 before being widened to long.
	 */
	public static long		MAX_CRASH_AVAIL_RERIOD = 7 * ONE_DAY_MILLI_SECOND;
	public static String 	LOG_TAG_FILTER = null;
	public static boolean 	IS_CRASH_STORE_SDCARD = false;
	public static String 	CRASH_STORE_PATH = null;
	public static int		CRASH_STORE_MAX_SIZE = 5000;
	public static boolean	UPLOAD_SPOT_CRASH = true;
	public static boolean 	keepPreLog = false;

	private static final String LOCAL_CRASH_FILE_LOCK_NAME = "local_crash_lock";
	/**
	 * Expiry of the file lock taken by uploadCrashes, passed to Utils.tryLockSecurityFile together
	 * with the lock name above.
	 */
	private static final long LOCAL_CRASH_FILE_LOCK_EXPIRED_TIME = 10 * 1000; // 10s

	public static String crashFilter = null;
	public static String crashRegularFilter = null;

	/**
	 * Stays null until init runs; the constructor is protected, so init is the route to it.
	 */
	private static CrashManager instance = null;
	private final NativeCrashHandler	nativeHandler;
	private final JavaCrashHandler		javaHandler;
	private final AnrHandler			anrHandler;
	public final CrashHandlerHelper		crashHandler;
	public final StrategyManager		strategyManager;
	public final AsyncTaskHandler		asyncTaskHandler;
	public c.a		crashSightCallback;
	public RqdCrashListener		rqdCallback;
	/**
	 * Cache for isLastProcessCrashed: null before the first call, then fixed for the rest of the
	 * process, because that first call deletes the matching records it counted.
	 */
	private Boolean						isLastCrashed;
	/**
	 * 31 sets the five low bits, which the should methods read as 16 crash, 8 ANR, 4 U3D, 2 JS and
	 * 1 Lua, so every callback kind starts enabled.
	 */
	private int							callBackType = 31; //0001 1111
	private boolean						closeErrorCallback = false;
	
	protected CrashManager(int moduleId, Context context, AsyncTaskHandler asyncTaskHandler, boolean isDebug, c.a listener, RqdCrashListener rqdListener, String tombPath)
	{
		MODULE_ID = moduleId;
		// Swapped for the application context before anything keeps a reference to it.
		context = Utils.getApplicationContext(context);
		mContext = context;
		strategyManager = StrategyManager.getIntance();
		this.asyncTaskHandler = asyncTaskHandler;
		crashSightCallback = listener;
		rqdCallback = rqdListener;
		
		// This one helper is shared by the Java, native and ANR handlers built below and is
		// exposed as crashHandler, so saving and uploading go through one instance.
		crashHandler		= new CrashHandlerHelper(moduleId, context, UploadManager.getInstance(), DbManager.getInstance(), strategyManager, crashSightCallback, rqdCallback);
		ComInfoManager infoManager = ComInfoManager.getCommonInfo(context);
		javaHandler			= new JavaCrashHandler(context, crashHandler, strategyManager, infoManager);
		nativeHandler		= NativeCrashHandler.getInstance(context, infoManager, crashHandler, strategyManager, this.asyncTaskHandler, isDebug, tombPath);
		// The native handler is attached to the common info and handed to OomInfoManager before
		// the ANR handler is built.
		infoManager.nativeInterface = nativeHandler;
		OomInfoManager.initOomInfo(nativeHandler);

		anrHandler			= AnrHandler.getInstance(context, strategyManager, infoManager, this.asyncTaskHandler, DbManager.getInstance(), crashHandler, crashSightCallback);
	}

	/**
	 * Only the first call builds the manager; later calls return it and ignore all their
	 * arguments, including a different listener or tombPath.
	 */
	public static synchronized CrashManager init(int moduleId, Context context, boolean isDebug, c.a listener, RqdCrashListener rqdListener, String tombPath)
	{
		if (instance == null)
		{
			instance = new CrashManager(moduleId, context, AsyncTaskHandler.getInstance(), isDebug, listener, rqdListener, tombPath);
		}
		return instance;
	}

	/**
	 * Replaces the listener on the shared helper after construction, so Java, native and ANR paths
	 * all see the new one.
	 */
	public synchronized void setRqdHandler(RqdCrashListener rqdListener) {
		if (crashHandler != null) {
			crashHandler.rqdListener = rqdListener;
		}
	}

	public static synchronized CrashManager getInstance()
	{
		return instance;
	}

	/**
	 * Each handler gets the new strategy first; the stored-crash upload then follows 3000 ms later
	 * on the async handler.
	 */
	public void onStrategyChanged(StrategyBean strategy)
	{
		javaHandler.onStrategyChanged(strategy);
		nativeHandler.onStrategyChanged(strategy);
		anrHandler.onStrategyChanged(strategy);
		uploadCrashes(CRASH_UPLOAD_INTERVAL_TIME);
	}

	public boolean isLastProcessCrashed()
	{
		if (isLastCrashed != null) {
			return isLastCrashed.booleanValue();
		}

		String procName = ComInfoManager.getInstance().processName;
		List<LocalRecordBean> recordList = DbManager.getInstance().loadLocalRecord(CrashHandlerHelper.RECORD_TYPE_CRASHED);
		List<LocalRecordBean> removeList = new ArrayList<LocalRecordBean>();
		if (recordList != null && recordList.size() > 0)
		{
			for (LocalRecordBean record : recordList)
			{
				if (procName.equals(record.recordProcess))
				{
					isLastCrashed = true;
					removeList.add(record);
				}
			}
			// Matching records are deleted once counted, so querying the database again would find
			// none; the cached flag keeps the answer stable for later calls.
			if (removeList.size() > 0)
			{
				DbManager.getInstance().removeLocalRecord(removeList);
				return true;
			}
		}
		// Reached when no record names this process, including a null or empty list.
		isLastCrashed = false;
		return false;
	}

	/**
	 * True when the newest stored crash of this process from an earlier launch is an ANR.
	 */
	public boolean isLastProcessAnr()
	{
		CrashDetailBean last = loadLastExitCrash();
		return last != null && last.type == CrashDetailBean.TYPE_ANR_CRASH;
	}

	/**
	 * The id of the newest stored crash of this process from an earlier launch, "" when there is
	 * none.
	 */
	public String getLastExitExpuid()
	{
		CrashDetailBean last = loadLastExitCrash();
		return last != null ? last.recordUId : "";
	}

	private CrashDetailBean loadLastExitCrash()
	{
		ComInfoManager info = ComInfoManager.getInstance();
		List<CrashDetailBean> list = crashHandler.loadCrashDetailList();
		CrashDetailBean last = null;
		if (list != null)
		{
			for (CrashDetailBean detail : list)
			{
				// Only crashes of this same process from another launch count, since an equal
				// launchTime marks the current launch. Among those the greatest exceptionTime
				// wins; on equal times the first one found stays.
				if (info.processName.equals(detail.processName) && detail.launchTime != info.launchTime
						&& (last == null || detail.compareTo(last) > 0))
				{
					last = detail;
				}
			}
		}
		return last;
	}

	/**
	 * Starts Java and native capture only; ANR capture needs startAnrMonitor, whereas
	 * closeAllMonitor stops all three.
	 */
	public synchronized void startAllMonitor()
	{
		startJavaMonitor();
		startNativeMonitor();
	}

	public synchronized void closeAllMonitor()
	{
		closeJavaMonitor();
		closeNativeMonitor();
		closeAnrMonitor();
	}

	public void closeJavaMonitor()
	{
		javaHandler.unregistJavaCrashHandler();
	}

	public void startJavaMonitor()
	{
		javaHandler.registJavaCrashHandler();
	}

	public void closeNativeMonitor()
	{
		nativeHandler.setUserOpened(false);
	}

	public void startNativeMonitor()
	{
		nativeHandler.setUserOpened(true);
	}

	public void startAnrMonitor()
	{
		anrHandler.setUserOpend(true);
	}

	public void closeAnrMonitor()
	{
		anrHandler.setUserOpend(false);
	}

	public void startCatchAnrTrace() {
		nativeHandler.enableCatchAnrTrace();
	}

	public void setCrashHandleTimeout(int timeout) {
		nativeHandler.setCrashHandleTimeout(timeout);
	}

	public synchronized void testNativeCrash()
	{
		nativeHandler.testNativeCrash();
	}

	public synchronized void testNativeCrash(boolean split, boolean sigabrt, boolean pending)
	{
		nativeHandler.testNativeCrash(split, sigabrt, pending);
	}

	public synchronized void testAnrCrash()
	{
		anrHandler.testAnrCrash();
	}

	public boolean isProcessingAnr()
	{
		return anrHandler.isProcessingAnr();
	}
	
	public void postJavaThrowable(final Thread thread, final Throwable thr, final boolean isCrash, final String msg, final byte[] extraData, final boolean clearUserData)
	{
		// Runs on the async handler so the caller returns at once. isCrash only reaches the debug
		// log, and the Java handler is always called with false as its third argument. User key
		// values are cleared only after that call returns normally.
		asyncTaskHandler.postANormalTask(new Runnable() {
			@Override
			public void run() {
				try
				{
					ELog.debug("post a throwable %b", isCrash);
					javaHandler.uncaughtException(thread, thr, false, msg, extraData);
					if (clearUserData) {
						ELog.info("clear user datas");
						ComInfoManager.getCommonInfo(mContext).clearUserKeyValue();
					}
					// Returning here skips the error log below, which runs only after the handler
					// threw.
					return;
				}
				catch (Throwable e)
				{
					// The stack trace is printed only when ELog.error reports that it did not log
					// the throwable.
					if (!ELog.error(e))
					{
						e.printStackTrace();
					}
				}
				ELog.error("java catch error: %s", thr.toString());
			}
		});
	}

	public void saveCrash(CrashDetailBean detail)
	{
		crashHandler.saveCrash(detail);
	}

	public void uploadCrashes(long delayMillis)
	{
		AsyncTaskHandler.getInstance().postANomalTaskDelay(new Thread(){
				public void run()
				{
					List<CrashDetailBean> list;

					// If another run holds the lock, until it unlocks or the 10 s expiry passes,
					// this run returns without loading or uploading anything.
					if (!Utils.tryLockSecurityFile(mContext, LOCAL_CRASH_FILE_LOCK_NAME, LOCAL_CRASH_FILE_LOCK_EXPIRED_TIME))
					{
						return;
					}
					list = crashHandler.loadCrashDetailList();

					if (list != null && list.size() > 0)
					{
						ELog.debug("Size of crash list: %s", list.size());
						// keep only the newest crashes
						if (list.size() > MAX_UPLOAD_COUNT) {
							List<CrashDetailBean> newList = new ArrayList<CrashDetailBean>();
							Collections.sort(list);
							int size = list.size();
							for (int i = 0; i < MAX_UPLOAD_COUNT; i++) {
								newList.add(list.get(size - 1 - i));
							}
							list = newList;
						}
						crashHandler.doUploadCrash(list, 0L, false, false, false);
					}
					// Reached with an empty or null list as well, so the lock is given back
					// whenever it was taken and the handling above completes.
					Utils.unLockSecurityFile(mContext, LOCAL_CRASH_FILE_LOCK_NAME);
				}
			}, delayMillis);
	}

	public byte[] getUploadCrashesAndMarkUploaded(Context context) {
		// Unlike uploadCrashes, the whole stored list is passed on with no lock and no cap of
		// twenty.
		List<CrashDetailBean> list = crashHandler.loadCrashDetailList();
		return crashHandler.getCrashUploadBytes(list, true);
	}

	public int countCrash() {
		List<CrashDetailBean> list = crashHandler.loadCrashDetailList();
		if (list != null)
		{
			return list.size();
		}
		return 0;
	}

	public NativeExceptionHandler getNativeExceptionHandler()
	{
		return nativeHandler.getNativeExceptionHandler();
	}

	public void uploadNativeRecordCrash() {
		nativeHandler.checkUploadRecordCrash();
	}

	public void uploadMmkvliteRecordCrash() {
		nativeHandler.checkUploadMmkvliteRecordCrash();
	}

	public void uploadOomMmkvliteRecordCrash() {
		nativeHandler.checkUploadOomMmkvliteRecordCrash();
	}

	public void uploadOomRecordCrash() {
		nativeHandler.checkUploadOomRecordCrash();
	}

	public void clearUselessNativeRecordFiles()
	{
		// Only the process whose name equals the package name removes the files, so other
		// processes of the app leave them alone.
		if (ComInfoManager.getInstance().processName.equals(AppInfo.getPackageName(mContext))) {
			nativeHandler.removeEmptyNativeRecordFiles();
		}
	}

	public AnrHandler getAnrHandler()
	{
		return anrHandler;
	}

	public void setCallBackType(int callBackType) {
		this.callBackType = callBackType;
	}

	public int getCallBackType() {
		return callBackType;
	}

	public void setCloseErrorCallback(boolean isClose) {
		closeErrorCallback = isClose;
	}

	public boolean getCloseErrorCallback() {
		return closeErrorCallback;
	}

	/**
	 * Crash and ANR checks test only their bit, while U3D, JS and Lua also require error callbacks
	 * not to be closed. For example callBackType 20, binary 10100, allows crash callbacks, blocks
	 * ANR, and allows U3D only while closeErrorCallback is false, its starting value.
	 */
	public boolean shouldCrashCallBack() {
		//0001 0000
		if ((callBackType & 16) > 0) {
			return true;
		}
		return false;
	}

	public boolean shouldAnrCallBack() {
		//0000 1000
		if((callBackType & 8) != 0){
			return true;
		}
		return false;
	}

	public boolean shouldU3dCallBack() {
		//0000 0100
		if((callBackType & 4) == 0){
			return false;
		}
		return shouldErrorCallBack();
	}

	public boolean shouldJsCallBack() {
		//0000 0010
		if((callBackType & 2) == 0){
			return false;
		}
		return shouldErrorCallBack();
	}

	public boolean shouldLuaCallBack() {
		//0000 0001
		if((callBackType & 1) == 0){
			return false;
		}
		return shouldErrorCallBack();
	}

	/**
	 * True unless setCloseErrorCallback(true) was called; gates the U3D, JS and Lua callbacks
	 * only.
	 */
	public boolean shouldErrorCallBack() {
		if (!getCloseErrorCallback()) {
			return true;
		}
		return false;
	}
}
