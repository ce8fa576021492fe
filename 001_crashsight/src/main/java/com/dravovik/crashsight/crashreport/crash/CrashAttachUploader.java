package com.dravovik.crashsight.crashreport.crash;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.CrashAttachBean;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachUpRecord;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachUpTime;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyBean;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.upload.ProtocolHelper;
import com.dravovik.crashsight.crashreport.common.upload.UploadListener;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Sends the app's attachment (CrashAttachmentManager.setAttachmentPath) to object storage with a
 * crash: the storage token is asked of the report server at each start; at a crash the attachment
 * is copied into the cache (step TO_COPY of its CrashAttachUpRecord) and UploadAttachTask zips and
 * sends it while the process waits; uploads left unfinished are taken up again from their records
 * at the next start, and the CrashAttachUpTime statistics of earlier uploads are sent then.
 */
public class CrashAttachUploader {
    /**
     * How long a crashing process waits for its attachment, and a start for its token.
     */
    public static final int SYNC_TIMEOUT = 15 * 1000;
    /**
     * Unfinished uploads taken up at one start.
     */
    public static final int MAX_RESUMED_RECORDS = 1;

    /**
     * At a start, on a thread of its own (an upload may take long): the token, the statistics of
     * earlier uploads, then the uploads that were left unfinished.
     */
    public static void onStart(final Context context) {
        Utils.startNewThread(new Runnable() {
            @Override
            public void run() {
                CrashAttachmentManager manager = CrashAttachmentManager.getInstance();
                UploadManager uploadManager = UploadManager.getInstance();
                if (manager == null || uploadManager == null) {
                    return;
                }
                requestToken(context, uploadManager);
                List<SightPkg.AttachUpTime> upTimes = manager.loadAttachUpTimes();
                if (!upTimes.isEmpty()) {
                    SightPkg.UserInfoPackage pkg = SightPkg.UserInfoPackage.newBuilder().addAllUpTimeList(upTimes).build();
                    uploadManager.postSyncUploadTask(CrashAttachmentManager.MODULE_ID, ProtocolHelper.createRequestPkg(context,
                            Constant.CMD_REQUEST_SECURITY_CS_UPLOAD_COS_ATTACHMENT, pkg.toByteArray()), serverUrl(), null, null, SYNC_TIMEOUT, false);
                }
                List<CrashAttachUpRecord> records = manager.loadAttachUpRecords(MAX_RESUMED_RECORDS);
                if (records == null) {
                    return;
                }
                for (CrashAttachUpRecord record : records) {
                    CrashAttachBean attachBean = new CrashAttachBean(record);
                    if (attachBean.isValid) {
                        uploadManager.postSyncUploadAttachTask(CrashAttachmentManager.MODULE_ID,
                                Constant.CMD_REQUEST_SECURITY_CS_UPLOAD_COS_ATTACHMENT, attachBean, attachBean.uploadUrl, null, null, 0, false);
                    }
                }
            }
        }, "CS_ATTACH");
    }

    /**
     * Asks the report server for the storage token; the answer's valueMap holds its fields.
     */
    private static void requestToken(Context context, UploadManager uploadManager) {
        SightPkg.RequestPkg req = ProtocolHelper.createRequestPkg(context, Constant.CMD_REQUEST_SECURITY_CS_REQUEST_COS_TOKEN, null);
        uploadManager.postSyncUploadTask(CrashAttachmentManager.MODULE_ID, req, serverUrl(), null, new UploadListener() {
            @Override
            public void onUploadStart(int cmdId) {
            }

            @Override
            public void onUploadEnd(int cmdId, Object response, long requestSize, long responseSize, boolean isSuccess, String errMsg) {
                if (isSuccess && response != null) {
                    CrashAttachmentManager.getInstance().updateToken(((SightPkg.ResponsePkg) response).getValueMap());
                }
            }
        }, SYNC_TIMEOUT, false);
    }

    private static String serverUrl() {
        StrategyBean strategy = StrategyManager.getIntance().getStrategy();
        return Utils.isEmpty(strategy.crashUrl) ? strategy.url : strategy.crashUrl;
    }

    /**
     * The attachment of the crash, copied into the cache and sent; waits SYNC_TIMEOUT at most.
     * Without an attachment path nothing is done.
     */
    public static void uploadForCrash(String crashUuid) {
        CrashAttachmentManager manager = CrashAttachmentManager.getInstance();
        UploadManager uploadManager = UploadManager.getInstance();
        if (manager == null || uploadManager == null || Utils.isEmpty(manager.getAttachmentPath())) {
            return;
        }
        CrashAttachBean attachBean = new CrashAttachBean(crashUuid, manager.getAttachmentPath());
        if (!attachBean.isValid) {
            attachBean.upTime.saveCodeMsg(Constant.CRASH_ATTACH_INIT_ERROR, "[attach] no valid token");
            return;
        }
        if (copyAttachment(new File(manager.getAttachmentPath()), attachBean, manager.getCloudControlAttachSize())) {
            uploadManager.postSyncUploadAttachTask(CrashAttachmentManager.MODULE_ID, Constant.CMD_REQUEST_SECURITY_CS_UPLOAD_COS_ATTACHMENT,
                    attachBean, attachBean.uploadUrl, null, null, SYNC_TIMEOUT, false);
        }
    }

    /**
     * Copies the attachment to the bean's csFilePath, so that later changes of the app's file do
     * not reach an upload that is resumed; the record then stands at TO_ZIP.
     */
    private static boolean copyAttachment(File attachment, CrashAttachBean attachBean, long maxSize) {
        CrashAttachUpTime upTime = attachBean.upTime;
        long size = attachment.length();
        if (!attachment.isFile()) {
            upTime.saveCodeMsg(Constant.CRASH_ATTACH_COPY_ERROR, "[attach] no attachment at " + attachment.getAbsolutePath());
            return false;
        }
        if (size > maxSize) {
            upTime.saveAttachSizeError(size, "[attach] attachment of " + size + " bytes is above " + maxSize);
            return false;
        }
        upTime.saveAttachSize(size);
        upTime.saveCopyStartError();
        File csFile = new File(attachBean.csFilePath);
        csFile.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(attachment); OutputStream out = new FileOutputStream(csFile)) {
            byte[] buffer = new byte[CrashAttachmentManager.BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            ELog.warn(e);
            csFile.delete();
            upTime.saveCopyError("[attach] copy failed: " + e);
            return false;
        }
        upTime.saveCopyEnd();
        CrashAttachUpRecord upRecord = attachBean.upRecord;
        upRecord.attachSize = size;
        upRecord.nextOperation = CrashAttachUpRecord.TO_ZIP;
        upRecord.save();
        return true;
    }
}
