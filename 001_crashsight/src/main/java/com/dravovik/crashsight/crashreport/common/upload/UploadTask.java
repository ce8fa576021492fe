package com.dravovik.crashsight.crashreport.common.upload;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.util.Map;

/**
 * One request to the report server: the encoded request (ProtocolHelper.encode2SendDatas) is
 * compressed (TYPE_COMPRESS_GZIP) and encrypted (TYPE_ENCRY_DES, with the strategy's encKey),
 * POSTed to the url, and the answer, a UniPacket with the ResponsePkg treated the same way, is
 * decoded and handed to the listener. The bytes of every try count in UploadManager's traffic of
 * the day.
 */
public class UploadTask implements Runnable {
    public static final int STEP_BEFORE_REQUEST = 0;
    public static final int STEP_AFTER_REQUEST = 1;
    public static final int STEP_PROCESS_RESPONSE = 2;
    public static final byte COMPRESS_TYPE = Constant.TYPE_COMPRESS_GZIP;
    public static final byte ENCRYPT_TYPE = Constant.TYPE_ENCRY_DES;
    /**
     * Pause before another try, when the caller gives none.
     */
    protected static final int WAIT_NEXT_UPLOAD_MAX_TIME = 10 * 1000;

    private final Context mContext;
    private final int moduleId;
    private final int reqCmd;
    private final byte[] content;
    private final String url;
    private final String backupUrl;
    private final UploadListener listener;
    private final int maxRetryTimes;
    private final int waitMillsTillPostEnd;
    private final boolean forBlock;
    private final Map<String, String> metaDatas;

    protected long sendedSize = 0;
    protected long receivedSize = 0;

    /**
     * A single try, as a synchronous upload has no time to wait for another.
     */
    public UploadTask(Context context, int moduleId, int reqCmd, byte[] content, String url, String backupUrl,
                      UploadListener listener, boolean shouldMerge, boolean forBlock) {
        this(context, moduleId, reqCmd, content, url, backupUrl, listener, shouldMerge, 0, 0, forBlock, null);
    }

    /**
     * @param maxRetryTimes        tries after the first one
     * @param waitMillsTillPostEnd pause before each of them; 0 or less keeps WAIT_NEXT_UPLOAD_MAX_TIME
     * @param metaDatas            headers of the request
     */
    public UploadTask(Context context, int moduleId, int reqCmd, byte[] content, String url, String backupUrl,
                      UploadListener listener, boolean shouldMerge, int maxRetryTimes, int waitMillsTillPostEnd,
                      boolean forBlock, Map<String, String> metaDatas) {
        mContext = context;
        this.moduleId = moduleId;
        this.reqCmd = reqCmd;
        this.content = content;
        this.url = url;
        this.backupUrl = backupUrl;
        this.listener = listener;
        this.maxRetryTimes = Math.max(0, maxRetryTimes);
        this.waitMillsTillPostEnd = waitMillsTillPostEnd > 0 ? waitMillsTillPostEnd : WAIT_NEXT_UPLOAD_MAX_TIME;
        this.forBlock = forBlock;
        this.metaDatas = metaDatas;
    }

    protected void onUploadStart() {
        if (listener != null) {
            listener.onUploadStart(reqCmd);
        }
    }

    protected void onUploadEnd(SightPkg.ResponsePkg response, boolean isSuccess, int step, String errorMsg) {
        if (isSuccess) {
            ELog.info("[Upload] Success: %d", reqCmd);
        } else {
            ELog.warn("[Upload] Failed to upload(%d) %d: %s", step, reqCmd, errorMsg);
        }
        if (listener != null) {
            listener.onUploadEnd(reqCmd, response, sendedSize, receivedSize, isSuccess, errorMsg);
        }
    }

    /**
     * Counts each send, retries included, in this task's sizes.
     */
    public void onSend(String url, long sendedSize, String connWay) {
        this.sendedSize += sendedSize;
    }

    public void onReceived(long receivedSize) {
        this.receivedSize += receivedSize;
    }

    public void run() {
        try {
            if (content == null || Utils.isEmpty(url)) {
                onUploadEnd(null, false, STEP_BEFORE_REQUEST, "no data or no url");
                return;
            }
            onUploadStart();
            String encKey = StrategyManager.getIntance().getStrategy().encKey;
            byte[] body = ProtocolHelper.encrypt(ProtocolHelper.compress(content, COMPRESS_TYPE), ENCRYPT_TYPE, encKey);
            RequestImp requester = RequestImp.getInstance(mContext);
            byte[] answer = null;
            for (int tryTime = 0; tryTime <= maxRetryTimes && answer == null; tryTime++) {
                // Later tries go to the backup address where there is one.
                String target = tryTime > 0 && !Utils.isEmpty(backupUrl) ? backupUrl : url;
                if (tryTime > 0) {
                    ELog.warn("[Upload] Failed to upload last time, wait and try(%d) again.", tryTime + 1);
                    Utils.sleep(waitMillsTillPostEnd);
                }
                ELog.debug("[Upload] Upload to %s with cmd %d (module %d).", target, reqCmd, moduleId);
                answer = requester.execute(target, body, metaDatas, this);
            }
            addNetConsume();
            if (answer == null) {
                onUploadEnd(null, false, STEP_AFTER_REQUEST, "no answer from the server");
                return;
            }
            SightPkg.ResponsePkg response = ProtocolHelper.decode2ResponsePkg(
                    ProtocolHelper.decompress(ProtocolHelper.decrypt(answer, ENCRYPT_TYPE, encKey), COMPRESS_TYPE));
            if (response == null) {
                onUploadEnd(null, false, STEP_PROCESS_RESPONSE, "no response in the answer");
                return;
            }
            if (response.getServerTime() > 0) {
                ComInfoManager.getCommonInfo(mContext).serverTimeGap = response.getServerTime() - System.currentTimeMillis();
            }
            if (response.getResult() != Constant.RESULT_OK) {
                onUploadEnd(response, false, STEP_PROCESS_RESPONSE, "result " + response.getResult() + " " + response.getStatus());
                return;
            }
            onUploadEnd(response, true, STEP_PROCESS_RESPONSE, "");
        } catch (Throwable e) {
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
            onUploadEnd(null, false, STEP_AFTER_REQUEST, e.toString());
        }
    }

    /**
     * Adds this task's bytes to the day's traffic, crash and stuck reports counted apart.
     */
    private void addNetConsume() {
        UploadManager upManager = UploadManager.getInstance();
        if (upManager != null && sendedSize + receivedSize > 0) {
            synchronized (upManager) {
                upManager.saveTotalNetConsume(upManager.loadTotalNetConsume(forBlock) + sendedSize + receivedSize, forBlock);
            }
        }
    }
}
