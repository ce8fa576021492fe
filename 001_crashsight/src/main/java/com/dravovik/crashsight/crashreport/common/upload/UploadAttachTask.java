/*
 * Runs one crash-attachment upload as a resumable state machine driven by the persisted record on
 * the attachment bean. After the network and cloud-control checks, it zips the file if needed and
 * then follows the record's nextOperation. That is either a single whole-file request, or the
 * multipart path: get an upload id, send fixed-size parts, then post the completion body. The
 * record is saved between stages, so a later run can resume from where the last one stopped. Each
 * network step retries up to maxTryTimes with a sleep between tries, the requester reports traffic
 * back through onSend and onReceived, and the listener hears the start and the final outcome.
 */
package com.dravovik.crashsight.crashreport.common.upload;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachBean;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachUpRecord;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.info.DeviceInfo;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.AttachmentUtil;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.File;
import java.util.Map;

/**
 * 附件上传控制 <br>
 */
public class UploadAttachTask implements Runnable {
    /**
     * Default sleep between retries, 10 seconds in milliseconds; also kept when the constructor
     * receives a non-positive period.
     */
    protected static final int WAIT_NEXT_UPLOAD_MAX_TIME = 10 * 1000;
    /**
     * Default attempts per network step; kept when the constructor receives a non-positive count.
     */
    protected static final int UPLOAD_MAX_TRY_TIMES = 2;

    /**
     * The retry loops run tryTime from 1 to maxTryTimes, so a value of 2 means one first try plus
     * one retry.
     */
    public int maxTryTimes = UPLOAD_MAX_TRY_TIMES;
    public int maxTryPeriod = WAIT_NEXT_UPLOAD_MAX_TIME;
    /**
     * Step codes that reach only the failure log line in onUploadEnd; the listener never sees
     * them.
     */
    public static final int STEP_BEFORE_REQUEST = 0;
    public static final int STEP_AFTER_REQUEST = 1;
    public static final int STEP_PROCESS_RESPONSE = 2;

    private final CrashAttachBean attachBean;
    private final ComInfoManager comInfoManager;
    private final StrategyManager strategyManager;
    private final RequestImp requester;
    private final UploadManager upManager;
    private final UploadListener listener;
    private final String backupUrl;

    /**
     * Incremented once per onSend callback from the requester.
     */
    protected int requestCount = 0;
    /**
     * Running totals reported to the listener in onUploadEnd; run resets them so a reused task
     * does not carry counts over.
     */
    protected long sendedSize = 0;
    protected long receivedSize = 0;
    private String url;
    private final Context mContext;
    private final int reqCmd;

    /**
     * Convenience constructor that applies the default retry count and period and passes no extra
     * headers.
     */
    public UploadAttachTask(Context context, int moduleId, int reqCmd, CrashAttachBean attachBean, String url,
                            String backupUrl, UploadListener listener, boolean shouldMerge,
                            boolean forBlock) {
        this(context, moduleId, reqCmd, attachBean, url, backupUrl, listener, shouldMerge,
                UPLOAD_MAX_TRY_TIMES, WAIT_NEXT_UPLOAD_MAX_TIME, forBlock, null);
    }

    /**
     * Only the arguments assigned below are kept; a zero or negative maxTryTimes or maxTryPeriod
     * leaves the default in place.
     */
    public UploadAttachTask(Context context, int moduleId, int reqCmd, CrashAttachBean attachBean, String url,
                            String backupUrl, UploadListener listener, boolean shouldMerge,
                            int maxTryTimes, int maxTryPeriod, boolean forBlock,
                            Map<String, String> addHeader) {
        mContext = context;
        comInfoManager = ComInfoManager.getCommonInfo(context);
        this.attachBean = attachBean;

        strategyManager = StrategyManager.getIntance();
        requester = RequestImp.getInstance(context);
        upManager = UploadManager.getInstance();
        this.url = url;
        this.backupUrl = backupUrl;
        this.listener = listener;
        this.reqCmd = reqCmd;
        if (maxTryTimes > 0) {
            this.maxTryTimes = maxTryTimes;
        }
        if (maxTryPeriod > 0) {
            this.maxTryPeriod = maxTryPeriod;
        }
    }

    /**
     * 上传启动回调
     */
    protected void onUploadStart() {
        // Stamps the start time on the bean's timing record before notifying the listener.
        attachBean.upTime.saveUploadStart();
        if (listener != null) {
            listener.onUploadStart(reqCmd);
        }
    }

    /**
     * 上传结束回调
     */
    protected void onUploadEnd(Object response, boolean isSuccess, int step, String errorMsg) {
        // Fixed label used only in the log lines.
        String reqType = "cosUpload";
        attachBean.upTime.saveUploadEnd();
        if (isSuccess) {
            ELog.info("[attach][Upload] Success: %s", reqType);
        } else {
            ELog.warn("[attach][Upload] Failed to upload(%d) %s: %s", step, reqType, errorMsg);
        }
        if (listener != null) {
            // Every call from run passes a null response, so the listener learns the outcome only
            // from isSuccess, errorMsg and the byte totals.
            listener.onUploadEnd(reqCmd, response, sendedSize, receivedSize, isSuccess, errorMsg);
        }
    }

    public void run() {
        try {
            if (this.attachBean == null) {
                return;
            }
            this.attachBean.print();
            // Counters are cleared here because onSend and onReceived only ever add to them.
            requestCount = 0;
            sendedSize = 0;
            receivedSize = 0;
            boolean isNetWorkEnabled = true;

            String networkType = DeviceInfo.getNetWorkType(mContext);
            attachBean.upTime.networkType = networkType;
            // A null network type is treated as no connectivity; this return happens before
            // onUploadStart, so the listener gets an end without a start.
            if (networkType == null) {
                attachBean.upTime.saveRetCode(Constant.CRASH_ATTACH_NETWORK_ERROR);
                this.onUploadEnd(null, false, STEP_BEFORE_REQUEST, "[attach] network is not available");
                return;
            }

            //云控上下行网络类型策略检查
            int cloudControlNetWorkType = CrashAttachmentManager.getInstance().getCloudControlNetworkType();
            // Cloud-control value 1 allows only Wi-Fi and 2 allows only non-Wi-Fi; any other value
            // places no restriction.
            if (cloudControlNetWorkType == 1) {
                if (!networkType.equalsIgnoreCase("WIFI")) {
                    isNetWorkEnabled = false;
                    attachBean.upTime.saveCodeMsg(Constant.CRASH_ATTACH_NETWORK_STRATEGY_ERROR,
                            "[attach] cloudControlNetWorkType is 1, but not using WIFI");
                    ELog.warn(attachBean.upTime.retMsg);
                }
            } else if (cloudControlNetWorkType == 2) {
                if (networkType.equalsIgnoreCase("WIFI")) {
                    isNetWorkEnabled = false;
                    attachBean.upTime.saveCodeMsg(Constant.CRASH_ATTACH_NETWORK_STRATEGY_ERROR,
                            "[attach] cloudControlNetWorkType is 2, but using WIFI");
                    ELog.warn(attachBean.upTime.retMsg);
                }
            }
            if (!isNetWorkEnabled) {
                this.onUploadEnd(null, false, STEP_BEFORE_REQUEST, "network mismatch");
                return;
            }
            this.onUploadStart();
            CrashAttachUpRecord upRecord = attachBean.upRecord;
            File zipFile;
            //压缩cs文件
            if (upRecord.nextOperation == CrashAttachUpRecord.TO_ZIP) {
                // Zipping happens only when the record says so; once it succeeds, the record
                // advances so a later run skips this stage.
                CrashAttachmentManager attachManager = CrashAttachmentManager.getInstance();
                File csFile = new File(upRecord.csFilePath);
                attachBean.upTime.saveZipStartError();
                zipFile = attachManager.zipCsFile(csFile, attachBean);
                // A null zip ends the run, and the failure message is whatever upTime.retMsg holds
                // at that point.
                if (zipFile == null) {
                    this.onUploadEnd(null, false, STEP_BEFORE_REQUEST, attachBean.upTime.retMsg);
                    return;
                }
                attachBean.upTime.saveZipEnd();
                upRecord.saveNextUploadOperation();
            }
            //一次上传全部文件
            if (upRecord.nextOperation == CrashAttachUpRecord.TO_UPLOAD) {
                // Single-request path: reads the whole zip from offset 0 for zipAttachSize bytes.
                File zipCsFile = new File(upRecord.csZipFilePath);
                byte[] uploadBuf = Utils.readFileData2(zipCsFile, 0, upRecord.zipAttachSize, attachBean.upTime);
                if (uploadBuf == null) {
                    this.onUploadEnd(null, false, STEP_BEFORE_REQUEST, attachBean.upTime.retMsg);
                    return;
                }

                // This branch always returns, so the multipart stages below never run in the same
                // pass; on success the record is removed so the attachment is not uploaded again.
                if (uploadOnce(uploadBuf)) {
                    upRecord.remove(attachBean);
                    this.onUploadEnd(null, true, STEP_AFTER_REQUEST, "");
                    return;
                }
                // Reached only after every attempt in uploadOnce has failed.
                this.attachBean.upTime.retCode = Constant.CRASH_ATTACH_UPLOAD_ONCE_ERROR;
                this.onUploadEnd(null, false, STEP_PROCESS_RESPONSE, attachBean.upTime.retMsg);
                return;
            }
            //获取uploadId
            if (upRecord.nextOperation == CrashAttachUpRecord.TO_UPLOAD_ID) {
                // The id is kept in the record and persisted by the save below, so a resumed run
                // reuses it instead of requesting a new one.
                upRecord.uploadId = this.getUploadId();
                if (Utils.isEmpty(upRecord.uploadId)) {
                    this.attachBean.upTime.retCode = Constant.CRASH_ATTACH_UPLOAD_ID_ERROR;
                    this.onUploadEnd(null, false, STEP_AFTER_REQUEST, attachBean.upTime.retMsg);
                    return;
                }
                // The same end-time stamp is refreshed after each successful request, so it
                // reflects the latest completed step.
                attachBean.upTime.saveUploadEnd();
                upRecord.nextOperation = CrashAttachUpRecord.TO_MULTIPART_UPLOAD;
                upRecord.save();
            }

            //分片上传
            if (upRecord.nextOperation == CrashAttachUpRecord.TO_MULTIPART_UPLOAD) {
                // Starts from the stored body so Part entries from earlier runs are kept. This
                // loop only appends Part elements and the closing tag, so any opening markup must
                // already be in the stored body.
                StringBuilder completeMultipartBody = new StringBuilder();
                completeMultipartBody.append(upRecord.completeMultipartBody);

                // Resumes at the byte offset and part number saved after the last accepted part.
                long readLen = upRecord.pos;
                int partional_number = upRecord.partNumber;
                //每次按云控的分片大小读取
                long blockSize = CrashAttachmentManager.getInstance().getCloudControlBlockSize();
                // Example: with zipAttachSize 2500 and blockSize 1000, parts 1 to 3 carry 1000,
                // 1000 and 500 bytes, and after part 3 readLen reaches 2500, which closes the
                // body.
                while (readLen < upRecord.zipAttachSize) {
                    File zipCsFile = new File(upRecord.csZipFilePath);
                    byte[] uploadBuf = Utils.readFileData2(zipCsFile, readLen, blockSize, attachBean.upTime);
                    if (uploadBuf == null) {
                        this.onUploadEnd(null, false, STEP_AFTER_REQUEST, attachBean.upTime.retMsg);
                        return;
                    }
                    String etag = this.uploadPart(upRecord.uploadId, String.valueOf(partional_number), uploadBuf);
                    if (Utils.isEmpty(etag)) {
                        this.attachBean.upTime.retCode = Constant.CRASH_ATTACH_MULTI_UPLOAD_ERROR;
                        this.onUploadEnd(null, false, STEP_AFTER_REQUEST, attachBean.upTime.retMsg);
                        return;
                    }
                    attachBean.upTime.saveUploadEnd();
                    completeMultipartBody.append("<Part>\n");
                    completeMultipartBody.append("<PartNumber>").append(partional_number).append("</PartNumber>\n");
                    completeMultipartBody.append("<ETag>").append(etag).append("</ETag>\n");
                    completeMultipartBody.append("</Part>\n");

                    // Advances by the bytes actually read, which is how the shorter last part is
                    // handled.
                    readLen += uploadBuf.length;
                    ELog.debug("[attach] readLen=[%d] zipAttachSize=[%d]", readLen, upRecord.zipAttachSize);
                    // Only an exact match moves the record to the completion stage and breaks out
                    // of the loop.
                    if (readLen == upRecord.zipAttachSize) {
                        completeMultipartBody.append("</CompleteMultipartUpload>");
                        upRecord.completeMultipartBody = completeMultipartBody.toString();
                        upRecord.nextOperation = CrashAttachUpRecord.TO_COMPLETE_MULTIPART_UPLOAD;
                        upRecord.save();
                        break;
                    } else {
                        partional_number++;
                        // Saving the next part number, offset and partial body after each part
                        // lets a failed run resume with the next part instead of resending earlier
                        // ones.
                        upRecord.save(upRecord.uploadId, partional_number, readLen, completeMultipartBody.toString());
                    }
                }
            }
            //请求CompleteMultipartUpload，进行合并上传
            if (upRecord.nextOperation == CrashAttachUpRecord.TO_COMPLETE_MULTIPART_UPLOAD) {
                // The accumulated XML body is sent as UTF-8 bytes.
                boolean isSuccess = this.completeUploadPart(upRecord.uploadId,
                        AttachmentUtil.getUtf8Byte(upRecord.completeMultipartBody));
                if (!isSuccess) {
                    attachBean.upTime.retCode = Constant.CRASH_ATTACH_COMPLETE_MULTI_UPLOAD_ERROR;
                    this.onUploadEnd(null, false, STEP_AFTER_REQUEST, attachBean.upTime.retMsg);
                    return;
                }
                // Removing the record on success ends the resumable state for this attachment.
                upRecord.remove(attachBean);
                this.onUploadEnd(null, true, STEP_PROCESS_RESPONSE, "");
            }
        } catch (Throwable e) {
            // Falls back to printing the stack trace when ELog.warn returns false.
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
            // Any unexpected throwable, including one thrown from a callback, is reported as a
            // generic upload error carrying the exception text.
            attachBean.upTime.retCode = Constant.CRASH_ATTACH_UPLOAD_ERROR;
            attachBean.upTime.retMsg = e.toString();
            this.onUploadEnd(null, false, STEP_AFTER_REQUEST, attachBean.upTime.retMsg);
        }
    }

    /**
     * 发送回调
     */
    public void onSend(String url, long sendedSize, String connWay) {
        // Called by the requester for each request sent; counts the requests and adds up the
        // bytes.
        this.requestCount++;
        this.sendedSize += sendedSize;
    }

    /**
     * 接收回调
     */
    public void onReceived(long receivedSize) {
        // Adds up the response bytes reported by the requester.
        this.receivedSize += receivedSize;
    }

    /**
     * 上传一次
     */
    private boolean uploadOnce(byte[] uploadBuf) {
        // The process and thread ids are used only in the debug log.
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();

        // The increment in the condition makes the body see tryTime values from 1 to maxTryTimes,
        // and the sleep applies only before the second and later attempts.
        for (int tryTime = 0; tryTime++ < maxTryTimes; ) {
            if (tryTime > 1) {
                ELog.warn("[attach][uploadOnce] Failed to upload last time, wait and try(%d) again.", tryTime);
                Utils.sleep(maxTryPeriod);
            }
            ELog.debug("[UploadOnce] Upload to %s with cmd %d (pid=%d | tid=%d).", attachBean.uploadUrl,
                    reqCmd, pid, tid);
            if (requester.requestAttachUpload(uploadBuf, this, attachBean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first non-empty upload id, or null once every attempt has returned an empty one.
     */
    private String getUploadId() {
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();

        for (int tryTime = 0; tryTime++ < maxTryTimes; ) {
            if (tryTime > 1) {
                ELog.warn("[Upload] Failed to upload last time, wait and try(%d) again.", tryTime);
                Utils.sleep(maxTryPeriod);
            }
            ELog.debug("[UploadId] Upload to %s with cmd %d (pid=%d | tid=%d).", attachBean.uploadUrl,
                    reqCmd, pid, tid);
            String uploadId = requester.requestAttachUploadId(this, attachBean);
            if (!Utils.isEmpty(uploadId)) {
                return uploadId;
            }
        }
        return null;
    }

    /**
     * Returns the part's ETag, which is needed for the completion body, or null once every attempt
     * has failed.
     */
    private String uploadPart(String uploadId, String partitionNumber, byte[] uploadBuf) {
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();

        for (int tryTime = 0; tryTime++ < maxTryTimes; ) {
            if (tryTime > 1) {
                ELog.warn("[Upload] Failed to upload last time, wait and try(%d) again.",
                        tryTime);
                Utils.sleep(maxTryPeriod);
            }
            ELog.debug("[UploadPart] Upload to %s with cmd %d (pid=%d | tid=%d).",
                    attachBean.uploadUrl, reqCmd, pid, tid);
            String etag = requester.requestAttachMultipartUpload(this, attachBean, uploadId, partitionNumber, uploadBuf);
            if (!Utils.isEmpty(etag)) {
                return etag;
            }
        }
        return null;
    }

    /**
     * Posts the assembled part list; true as soon as one attempt succeeds, otherwise false after
     * maxTryTimes attempts.
     */
    private boolean completeUploadPart(String uploadId, byte[] completeMultipartBody) {
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();

        for (int tryTime = 0; tryTime++ < maxTryTimes; ) {
            if (tryTime > 1) {
                ELog.warn("[Upload][completeUploadPart] Failed to upload last time, wait and try(%d) again.",
                        tryTime);
                Utils.sleep(maxTryPeriod);
            }
            ELog.debug("[CompleteUpload] Upload to %s with cmd %d (pid=%d | tid=%d).",
                    attachBean.uploadUrl, reqCmd, pid, tid);
            if (requester.requestCompleteMultipartUpload(this, attachBean, uploadId, completeMultipartBody)) {
                return true;
            }
        }
        return false;
    }
}
