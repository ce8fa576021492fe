/*
 * Queues and runs upload tasks, and keeps per-ID last-upload times and daily network consumption
 * in the local record database. Synchronous posts run the task on a new thread and make the caller
 * wait for it up to a timeout. Asynchronous posts go into an urgent or a normal queue, and the
 * queue is drained at once. Urgent tasks get their own threads up to a cap, and the rest go to
 * AsyncTaskHandler. The two queues and the running-thread count are guarded by
 * uploadTaskQueueLock, while the last-time cache and its records are changed only in methods
 * synchronized on the instance. init must be called before getInstance returns anything but null.
 */
package com.dravovik.crashsight.crashreport.common.upload;

import android.content.Context;
import android.os.Process;

import com.dravovik.crashsight.proguard.SdkSettings;
import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.db.LocalRecordBean;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachBean;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.utils.AsyncTaskHandler;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 上传管理类
 */
public class UploadManager {

    /**
     * 立即上传数据。
     */
    public static final int UPLOADTYPE_LAUNCHED = 1;
    /**
     * 循环上传数据。
     */
    public static final int UPLOADTYPE_LOOP = 2;
    /**
     * 用于上传Crash信息的时间和频率限制。
     */
    public static final int UPLOADDATE_CRASHINFO = 0;
    /**
     * 用于上传Strategy请求的频率限制。
     */
    public static final int UPLOADDATE_STRATEGY = 1;
    /**
     * 用于上传UserInfo请求的频率限制。
     */
    public static final int UPLOADDATE_USERINFO = 2;

    /**
     * 30s的上传时间间隔。
     */
    public static final long UPLOAD_LIMITED = 30 * 1000;

    /**
     * 安全信息文件锁名
     */
    protected static final String SECURITY_FILE_LOCK_NAME = "security_info";
    /**
     * 安全信息文件锁的过期时间
     */
    protected static final long SECURITY_FILE_LOCK_EXPIRED_TIME = 30 * 1000;
    /**
     * 尝试获取文件锁的最大时间
     */
    protected static final int WAIT_SECURITY_FILE_LOCK_MAX_TIME = 500 * 10;
    /**
     * AES密钥byte长度
     */
    protected static final int AES_KEY_BYTE_LENGTH = 128;
    /**
     * 用户session的默认过期时间
     */
    protected static final long SESSSION_DEFAULT_EXPIRED_TIME = 3 * 24 * 60 * 60 * 1000;
    private static final int DB_SECURITY_INFO_COUNT = 4;
    /**
     * Record ID passed with DB_PREF_SECURITY_INFO to removePrefs when the security info is
     * dropped.
     */
    private static final int DB_PREF_SECURITY_ID = 555;
    // Security文件名
    private static final String DB_PREF_SECURITY_INFO = "security_info";
    /**
     * Set once by the first init call and never replaced.
     */
    private static UploadManager instance = null;
    /**
     * Taken once in the constructor, whereas dropSecurityInfoOfDatabase fetches its own DbManager
     * and checks it for null.
     */
    private final DbManager dbManager;
    private final Context mContext;
    public UploadListener extraUserListener;
    // 上次上传时间（内存缓存）
    private Map<Integer, Long> lastUpTime = new HashMap();
    /**
     * 紧急上传任务同时运行的最大线程数
     */
    private static final int MAX_URGENT_UPLOAD_COUNT = 2;
    /**
     * 同步上传线程名
     */
    private static final String SYNC_UPLOAD_THREAD_NAME = "CS_SYNC_UPLOAD";
    /**
     * 异步上传线程名
     */
    private static final String ASYNC_UPLOAD_THREAD_NAME = "CS_ASYNC_UPLOAD";
    /**
     * In-memory copy of today's crash-upload byte count, stored as record type 3; the next field
     * holds the same for block uploads, record type 5.
     */
    private long totalNetConsume;
    private long totalBlockNetConsume;
    /**
     * 需要尽快执行的上传请求
     */
    private LinkedBlockingQueue<Runnable> urgentUploadTaskQueue = new LinkedBlockingQueue();
    /**
     * 可延迟执行的上传请求
     */
    private LinkedBlockingQueue<Runnable> uploadTaskQueue = new LinkedBlockingQueue();
    /**
     * 操作上传请求的锁
     */
    private final Object uploadTaskQueueLock = new Object();
    /**
     * 与服务器的时间差
     */
    private long timeLagOfServer = 0;
    /**
     * 记录当前运行中的上传线程数
     */
    private int runningThreadCount = 0;

    /**
     * The context is kept and handed to every task built by the post methods.
     */
    protected UploadManager(Context context) {
        mContext = context;
        dbManager = DbManager.getInstance();
    }

    /**
     * Only the first call creates the instance, so contexts passed to later calls are ignored;
     * synchronization keeps racing callers to a single instance.
     */
    public static synchronized UploadManager init(Context context) {
        if (instance == null) {
            instance = new UploadManager(context);
        }

        return instance;
    }

    /**
     * Returns null until init has run.
     */
    public static synchronized UploadManager getInstance() {
        return instance;
    }

    /**
     * 上传信息点，直到获得结果或超时再返回
     *
     * @param moduleId    上传信息请求的模块ID。如crash
     * @param cmd         命令号
     * @param content     上传的数据
     * @param url         上传URL
     * @param backupUrl   备份URL
     * @param listener    返回结果监听器
     * @param syncTimeout 超时时间
     */
    public void postSyncUploadTask(int moduleId, int cmd, byte[] content, String url, String backupUrl, UploadListener listener, long syncTimeout, boolean forBlock) {
        // Any Throwable from building or running the task is caught; the stack trace is printed
        // only when ELog.warn returns false.
        try {
            UploadTask task = new UploadTask(mContext, moduleId, cmd, content, url, backupUrl, listener, true, forBlock);
            // Because isSync is true, the urgent flag has no effect here: if no thread can start,
            // the sync path always falls back to the urgent queue.
            addUploadTask(task, true, true, syncTimeout);
        } catch (Throwable e) {
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same path as the byte-array sync post, but the task is built from an attachment bean.
     */
    public void postSyncUploadAttachTask(int moduleId, int cmd, CrashAttachBean attBean, String url, String backupUrl, UploadListener listener, long syncTimeout, boolean forBlock) {
        try {
            UploadAttachTask task = new UploadAttachTask(mContext, moduleId, cmd, attBean, url, backupUrl, listener, true, forBlock);
            addUploadTask(task, true, true, syncTimeout);
        } catch (Throwable e) {
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传信息点，直到获得结果或超时再返回
     *
     * @param moduleId    上传信息请求的模块ID。如crash
     * @param req         请求包
     * @param url         上传URL
     * @param backupUrl   备用URL
     * @param listener    返回结果监听器
     * @param syncTimeout 超时时间
     */
    public void postSyncUploadTask(int moduleId, SightPkg.RequestPkg req, String url, String backupUrl, UploadListener listener, long syncTimeout, boolean forBlock) {
        // The command number comes from the request package, and the body is its ProtocolHelper
        // encoding.
        postSyncUploadTask(moduleId, req.getCmd(), ProtocolHelper.encode2SendDatas(req), url, backupUrl, listener, syncTimeout, forBlock);
    }

    /**
     * 上传信息点，立即返回
     *
     * @param moduleId             上传信息请求的模块ID。如crash
     * @param cmd                  命令号
     * @param content              上传的数据
     * @param url                  上传URL
     * @param backupUrl            备份URL
     * @param listener             返回结果监听器
     * @param maxRetryTimes        上传重试次数
     * @param waitMillsTillPostEnd 等待返回的时间
     * @param urgent               是否需要尽快执行
     * @param metaDatas            header参数
     */
    public void postAsyncUploadTask(int moduleId, int cmd, byte[] content, String url, String backupUrl, UploadListener listener, int maxRetryTimes, int waitMillsTillPostEnd, boolean urgent, Map<String, String> metaDatas) {
        try {
            UploadTask task = new UploadTask(mContext, moduleId, cmd, content, url, backupUrl, listener, true, maxRetryTimes, waitMillsTillPostEnd, false, metaDatas);
            // Not synchronous, so the task is queued and the whole queue is drained right away
            // (taskNum 0).
            addUploadTask(task, urgent, false, 0);
        } catch (Throwable e) {
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传信息点，立即返回
     *
     * @param moduleId  上传信息请求的模块ID。如crash
     * @param cmd       命令号
     * @param content   上传的数据
     * @param url       上传URL
     * @param backupUrl 备份URL
     * @param listener  返回结果监听器
     * @param urgent    是否需要尽快执行
     * @param metaDatas header参数
     */
    public void postAsyncUploadTask(int moduleId, int cmd, byte[] content, String url, String backupUrl, UploadListener listener, boolean urgent, Map<String, String> metaDatas) {
        // Zero retries and zero wait are passed on to the full overload.
        postAsyncUploadTask(moduleId, cmd, content, url, backupUrl, listener, 0, 0, urgent, metaDatas);

    }

    /**
     * 上传信息点，立即返回
     *
     * @param moduleId  上传信息请求的模块ID。如crash
     * @param req       请求包
     * @param url       上传URL
     * @param backupUrl 备份URL
     * @param listener  返回结果监听器
     * @param urgent    是否需要尽快执行
     */
    public void postAsyncUploadTask(int moduleId, SightPkg.RequestPkg req, String url, String backupUrl, UploadListener listener, boolean urgent) {
        // No header map is passed, so metaDatas reaches the task as null.
        postAsyncUploadTask(moduleId, req.getCmd(), ProtocolHelper.encode2SendDatas(req), url, backupUrl, listener, 0, 0, urgent, null);

    }

    /**
     * 读取当天的网络流量消耗，过期记录会被清除
     */
    public long loadTotalNetConsume(boolean forBlock) {
        long result = 0;
        long todayTime = Utils.getTodayTimes();
        // Type 5 holds the block count and type 3 the crash count; the save and clear methods use
        // the same IDs.
        int uploadId = forBlock ? 5 : 3;

        List<LocalRecordBean> list = dbManager.loadLocalRecord(uploadId);
        if (list != null && list.size() > 0) {
            try {
                LocalRecordBean b = list.get(0);
                // Only the first row is checked. If it was recorded at or after the start of
                // today, its bytes become the result and it is taken out of the list so it
                // survives. Every row left in the list is then deleted, including a stale first
                // row, in which case the result stays 0 and the cached field is left unchanged.
                if (b.recordTime >= todayTime) {
                    result = Utils.byte2Long(b.datas);
                    if (uploadId == 3) {
                        totalNetConsume = result;

                    } else {
                        totalBlockNetConsume = result;
                    }
                    list.remove(b);
                }
            } catch (Throwable e) {
                ELog.warn(e);
            }
            if (list.size() > 0) {
                dbManager.removeLocalRecord(list);
            }
        } else {
            // With no rows stored, the in-memory value is returned, which is 0 before anything was
            // saved in this process.
            result = forBlock ? totalBlockNetConsume : totalNetConsume;
        }
        // Integer division, so for example 2047 bytes is logged as 1 KB.
        ELog.debug("[UploadManager] Local network consume: %d KB", result / 1024);
        return result;
    }

    /**
     * 清理crash网络流量统计信息
     */
    public void clearNetConsume() {
        // The cached count is reset only when rows exist; with none stored the field keeps its
        // value.
        List<LocalRecordBean> list = dbManager.loadLocalRecord(3);
        if (list != null && list.size() != 0) {
            totalNetConsume = 0;
            dbManager.removeLocalRecord(list);
            ELog.debug("[UploadManager] Clear network consume.");
        }
    }

    /**
     * 清理卡顿网络流量统计信息
     */
    public void clearBlockNetConsume() {
        List<LocalRecordBean> list = dbManager.loadLocalRecord(5);
        if (list != null && list.size() != 0) {
            totalBlockNetConsume = 0;
            dbManager.removeLocalRecord(list);
            ELog.debug("[UploadManager] Clear network consume of stuck.");
        }
    }

    /**
     * Stores the given value as the full total, not an increment. Every old row of the type is
     * replaced by one row stamped with today's start, so loadTotalNetConsume accepts it until the
     * day changes.
     */
    protected synchronized void saveTotalNetConsume(long consume, boolean forBlock) {
        int uploadId = forBlock ? 5 : 3;
        LocalRecordBean b = new LocalRecordBean();
        b.type = uploadId;
        b.recordTime = Utils.getTodayTimes();
        b.recordProcess = "";
        b.recordThread = "";
        b.datas = Utils.long2Bytes(consume);
        dbManager.removeLocalRecord(uploadId);
        dbManager.saveLocalRecord(b);
        if (forBlock) {
            totalBlockNetConsume = consume;
        } else {
            totalNetConsume = consume;
        }
        ELog.debug("[UploadManager] Network total consume: %d KB", consume / 1024);
    }

    /**
     * 设置指定标识符的最后上传时间。
     *
     * @param uploadId 标识符ID
     * @param time     记录
     */
    public synchronized void setLastUpTime(int uploadId, long time) {
        // Negative IDs are only logged, and neither the cache nor the database changes.
        if (uploadId >= 0) {
            lastUpTime.put(uploadId, time);
            LocalRecordBean b = new LocalRecordBean();
            b.type = uploadId;
            b.recordTime = time;
            b.recordProcess = "";
            b.recordThread = "";
            // Only recordTime matters for these records; the payload is empty.
            b.datas = new byte[0];
            // Removing first keeps one row per ID, which getLastUpTime relies on to skip its merge
            // step.
            dbManager.removeLocalRecord(uploadId);
            dbManager.saveLocalRecord(b);
            ELog.debug("[UploadManager] Uploading(ID:%d) time: %s", uploadId, Utils.getTime(time));
        } else {
            ELog.error("[UploadManager] Unknown uploading ID: %d", uploadId);
        }
    }

    /**
     * 获取指定标识符最后上传的时间
     *
     * @param uploadId 标识符ID
     * @return 上次记录时间
     */
    public synchronized long getLastUpTime(int uploadId) {
        // The memory cache is checked first. When the database holds several rows, the latest time
        // is returned and kept as the only row and in the cache. With nothing recorded the result
        // is 0, so checkShouldUpload then allows the upload.
        long result = 0;
        if (uploadId >= 0) {
            Long time = lastUpTime.get(uploadId);
            if (time != null) {
                return time;
            }
            List<LocalRecordBean> list = dbManager.loadLocalRecord(uploadId);
            if (list != null && list.size() > 0) {
                if (list.size() > 1) {
                    for (LocalRecordBean b : list) {
                        if (b.recordTime > result) {
                            result = b.recordTime;
                        }
                    }
                    setLastUpTime(uploadId, result);
                } else {
                    try {
                        LocalRecordBean b = list.get(0);
                        // A single stored row is returned without filling the cache, so later
                        // calls read the database again until setLastUpTime runs.
                        result = b.recordTime;
                    } catch (Throwable e) {
                        ELog.warn(e);
                    }
                }
            }

        } else {
            ELog.error("[UploadManager] Unknown upload ID: %d", uploadId);
        }
        return result;
    }

    /**
     * 检查当前信息点是否可上传（最小间隔30秒以上才允许上传）。
     *
     * @param uploadId 标识符ID
     * @return false为不可以上传,true为可以上传
     */
    public boolean checkShouldUpload(int uploadId) {
        // In debug mode the 30-second limit is skipped entirely.
        if (SdkSettings.debugMode) {
            ELog.debug("Uploading frequency will not be checked if SDK is in debug mode.");
            return true;
        }
        // Example: the last upload was 20 000 ms ago, and 20 000 < 30 000 gives false. With no
        // record, the last time is 0, the gap is the whole current time, and the result is true. A
        // stored time in the future gives a negative gap and false.
        long allow = System.currentTimeMillis() - getLastUpTime(uploadId);
        ELog.debug("[UploadManager] Time interval is %d seconds since last uploading(ID: %d).", allow / 1000, uploadId);
        if (allow < UPLOAD_LIMITED) {
            ELog.info("[UploadManager] Data only be uploaded once in %d seconds.", UPLOAD_LIMITED / 1000);
            return false;
        }

        return true;

    }

    /**
     * Returns false when no DbManager is available or removePrefs throws; otherwise it returns
     * whatever removePrefs reports.
     */
    private boolean dropSecurityInfoOfDatabase() {
        ELog.debug("[UploadManager] Drop security info of database (pid=%d | tid=%d)", Process.myPid(), Process.myTid());

        try {
            DbManager dbManager = DbManager.getInstance();
            if (dbManager == null) {
                ELog.warn("[UploadManager] Failed to get Database");
                return false;
            } else {
                return dbManager.removePrefs(DB_PREF_SECURITY_ID, DB_PREF_SECURITY_INFO, null, true);
            }
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }

    /**
     * taskNum 0 takes every queued task, and a positive value takes urgent tasks first. Example:
     * with 3 urgent and 4 normal tasks, 5 gives 3 urgent and 2 normal, 2 gives 2 urgent and 0
     * normal, and 10 takes all 7.
     */
    private void executeUploadTaskQueue(int taskNum) {
        if (taskNum < 0) {
            ELog.info("[UploadManager] Number of task to execute should >= 0");
        } else {
            AsyncTaskHandler asyncTaskHandler = AsyncTaskHandler.getInstance();
            LinkedBlockingQueue<Runnable> tempUrgentQueue = new LinkedBlockingQueue<Runnable>();
            LinkedBlockingQueue<Runnable> tempNormalQueue = new LinkedBlockingQueue<Runnable>();
            int urgentNum;
            int normalNum;
            // Tasks are picked under the lock into local queues, so they run outside the lock
            // while other threads keep adding.
            synchronized (uploadTaskQueueLock) {
                ELog.debug("[UploadManager] Try to poll all upload task need and put them into temp queue (pid=%d | tid=%d)", Process.myPid(), Process.myTid());
                int urgentQueueSize = urgentUploadTaskQueue.size();
                int normalQueueSize = uploadTaskQueue.size();
                if (urgentQueueSize == 0 && normalQueueSize == 0) {
                    ELog.debug("[UploadManager] There is no upload task in queue.");
                    return;
                }

                urgentNum = urgentQueueSize;
                normalNum = normalQueueSize;
                if (taskNum != 0) {
                    if (taskNum < urgentQueueSize) {
                        urgentNum = taskNum;
                        normalNum = 0;
                    } else if (taskNum < urgentQueueSize + normalQueueSize) {
                        normalNum = taskNum - urgentQueueSize;
                        urgentNum = urgentQueueSize;
                    }
                }

                // 异步服务不可用时，普通任务留在队列中
                if (asyncTaskHandler == null || !asyncTaskHandler.isServiceAvaliable()) {
                    normalNum = 0;
                }

                Runnable e;
                for (int i = 0; i < urgentNum; ++i) {
                    // Peek comes before poll, and poll runs only after put succeeds, so a task
                    // that cannot enter the temp queue stays in its original queue.
                    e = urgentUploadTaskQueue.peek();
                    if (e == null) {
                        break;
                    }

                    try {
                        tempUrgentQueue.put(e);
                        urgentUploadTaskQueue.poll();
                    } catch (Throwable ex) {
                        ELog.error("[UploadManager] Failed to add upload task to temp urgent queue: %s", new Object[]{ex.getMessage()});
                    }
                }

                for (int t = 0; t < normalNum; ++t) {
                    e = uploadTaskQueue.peek();
                    if (e == null) {
                        break;
                    }

                    try {
                        tempNormalQueue.put(e);
                        uploadTaskQueue.poll();
                    } catch (Throwable ex) {
                        ELog.error("[UploadManager] Failed to add upload task to temp urgent queue: %s", new Object[]{ex.getMessage()});
                    }
                }
            }

            Runnable urgentTask;
            if (urgentNum > 0) {
                ELog.debug("[UploadManager] Execute urgent upload tasks of queue which has %d tasks (pid=%d | tid=%d)", urgentNum, Process.myPid(), Process.myTid());
            }

            // Runs outside the lock; each urgent task either gets its own thread or is handed to
            // the async handler.
            for (int urgentCount = 0; urgentCount < urgentNum; ++urgentCount) {
                urgentTask = tempUrgentQueue.poll();
                if (urgentTask == null) {
                    break;
                }

                final Runnable task = urgentTask;
                // 运行中的线程数已达上限时交给异步任务处理
                synchronized (uploadTaskQueueLock) {
                    // Once MAX_URGENT_UPLOAD_COUNT (2) threads are counted as running, further
                    // urgent tasks run as normal async jobs. If the handler is null, a new thread
                    // is started even past the cap.
                    if (runningThreadCount >= MAX_URGENT_UPLOAD_COUNT && asyncTaskHandler != null) {
                        asyncTaskHandler.postANormalTask(urgentTask);
                        continue;
                    }
                }
                ELog.info("[UploadManager] Create and start a new thread to execute a upload task: %s", ASYNC_UPLOAD_THREAD_NAME);
                // The wrapper lowers the running count after the task returns. The count is raised
                // only when startNewThread returns a thread.
                if (Utils.startNewThread(new Runnable() {
                    @Override
                    public final void run() {
                        task.run();
                        synchronized (uploadTaskQueueLock) {
                            --runningThreadCount;
                        }

                    }
                }, ASYNC_UPLOAD_THREAD_NAME) != null) {
                    synchronized (uploadTaskQueueLock) {
                        ++runningThreadCount;
                    }
                } else {
                    ELog.warn("[UploadManager] Failed to start a thread to execute asynchronous upload task, will try again next time.");
                    // The task goes back to the urgent queue and runs on the next drain; this call
                    // does not retry it.
                    addUploadTaskToQueue(urgentTask, true);
                }

            }

            if (normalNum > 0) {
                ELog.debug("[UploadManager] Execute upload tasks of queue which has %d tasks (pid=%d | tid=%d)", normalNum, Process.myPid(), Process.myTid());
            }

            // Final copy so the anonymous Runnable can capture the count.
            final int normalCount = normalNum;
            if (asyncTaskHandler != null) {
                // All picked normal tasks run one after another, in queue order, inside one async
                // job. When the handler is null, normalNum was already forced to 0, so no picked
                // task is dropped.
                asyncTaskHandler.postANormalTask(new Runnable() {
                    @Override
                    public final void run() {

                        for (int i = 0; i < normalCount; ++i) {
                            Runnable task = tempNormalQueue.poll();
                            if (task == null) {
                                break;
                            }

                            task.run();
                        }

                    }
                });
            }

        }
    }

    /**
     * Returns false for a null task or a failed put. The queues are created without a capacity, so
     * put does not wait for space.
     */
    private boolean addUploadTaskToQueue(Runnable uploadTask, boolean urgent) {
        if (uploadTask == null) {
            ELog.info("[UploadManager] Upload task should not be null");
            return false;
        } else {
            try {
                ELog.debug("[UploadManager] Add upload task to queue (pid=%d | tid=%d)", Process.myPid(), Process.myTid());
                synchronized (uploadTaskQueueLock) {
                    if (urgent) {
                        urgentUploadTaskQueue.put(uploadTask);
                    } else {
                        uploadTaskQueue.put(uploadTask);
                    }
                }

                return true;
            } catch (Throwable e) {
                ELog.error("[UploadManager] Failed to add upload task to queue: %s", new Object[]{e.getMessage()});
                return false;
            }
        }
    }

    /**
     * The caller waits up to timeout ms. By Thread.join, a timeout of 0 waits until the task ends.
     */
    private void executeSyncUploadTask(Runnable uploadTask, long timeout) {
        if (uploadTask == null) {
            ELog.warn("[UploadManager] Upload task should not be null");
        } else {
            ELog.debug("[UploadManager] Execute synchronized upload task (pid=%d | tid=%d) timeout (%d)", Process.myPid(), Process.myTid(), timeout);
            Thread thread = Utils.startNewThread(uploadTask, SYNC_UPLOAD_THREAD_NAME);
            if (thread == null) {
                ELog.error("[UploadManager] Failed to start a thread to execute synchronized upload task, add it to queue.");
                // The task is only queued here, with no drain, so it runs when the next async post
                // drains the queue.
                addUploadTaskToQueue(uploadTask, true);
            } else {
                try {
                    thread.join(timeout);
                } catch (Throwable e) {
                    // The started thread still runs the task, so it is not queued again.
                    ELog.error("[UploadManager] Failed to join upload synchronized task with message: %s.", new Object[]{e.getMessage()});
                }

            }
        }
    }

    /**
     * A null task is only logged at this point and is passed on; the next step logs it or returns
     * false for it.
     */
    private void addUploadTask(Runnable uploadTask, boolean urgent, boolean isSync, long syncTimeout) {
        if (uploadTask == null) {
            ELog.warn("[UploadManager] Upload task should not be null");
        }

        ELog.debug("[UploadManager] Add upload task (pid=%d | tid=%d)", Process.myPid(), Process.myTid());
        if (isSync) {
            executeSyncUploadTask(uploadTask, syncTimeout);
        } else {
            addUploadTaskToQueue(uploadTask, urgent);
            // Draining with 0 also runs tasks left in the queues by earlier calls, not just the
            // one added now.
            executeUploadTaskQueue(0);
        }

    }

}
