package com.dravovik.crashsight.crashreport.common.strategy;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.upload.ProtocolHelper;
import com.dravovik.crashsight.crashreport.common.upload.UploadListener;
import com.dravovik.crashsight.crashreport.common.upload.UploadManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;
import com.dravovik.crashsight.crashreport.crash.CrashManager;
import com.dravovik.crashsight.proguard.CloudControl;

import java.util.HashMap;

/**
 * Holds the strategy in force. Until one comes from the server it is the default StrategyBean,
 * pointed at StrategyBean.defaultUrl and defaultCrashUrl.
 */
public class StrategyManager {
    private static StrategyManager instance = null;
    private StrategyBean strategy;

    protected StrategyManager() {
        strategy = new StrategyBean();
    }

    public static synchronized StrategyManager getIntance() {
        if (instance == null) {
            instance = new StrategyManager();
        }
        return instance;
    }

    public synchronized StrategyBean getStrategy() {
        return strategy;
    }

    /**
     * Asks the server in force for its strategy (Constant.CMD_REQUEST_RQD_STRATEGY), at most once
     * in UploadManager's upload interval; the answer is applied by onStrategyResponse.
     */
    public void queryStrategy(Context context) {
        final UploadManager uploadManager = UploadManager.getInstance();
        if (uploadManager == null || !uploadManager.checkShouldUpload(UploadManager.UPLOADDATE_STRATEGY)) {
            return;
        }
        String url = getStrategy().url;
        String backupUrl = url.equals(StrategyBean.defaultUrl) ? null : StrategyBean.defaultUrl;
        SightPkg.RequestPkg req = ProtocolHelper.createRequestPkg(context, Constant.CMD_REQUEST_RQD_STRATEGY, null);
        uploadManager.postAsyncUploadTask(CrashManager.MODULE_ID, req, url, backupUrl, new UploadListener() {
            @Override
            public void onUploadStart(int cmdId) {
            }

            @Override
            public void onUploadEnd(int cmdId, Object response, long requestSize, long responseSize, boolean isSuccess, String errMsg) {
                if (isSuccess) {
                    uploadManager.setLastUpTime(UploadManager.UPLOADDATE_STRATEGY, System.currentTimeMillis());
                    onStrategyResponse((SightPkg.ResponsePkg) response);
                }
            }
        }, true);
    }

    /**
     * A response that carries a RqdStrategy (Constant.CMD_RESPONSE_RQD_STRATEGY) becomes the
     * strategy in force: the crash handlers get it, then cloud control its value map. A response
     * without one leaves the strategy as it is.
     */
    public void onStrategyResponse(SightPkg.ResponsePkg response) {
        if (response == null || response.getCmd() != Constant.CMD_RESPONSE_RQD_STRATEGY || response.getSBuffer().isEmpty()) {
            ELog.info("[Strategy] no new strategy from the server");
            return;
        }
        StrategyBean bean;
        try {
            bean = toStrategyBean(SightPkg.RqdStrategy.parseFrom(response.getSBuffer()));
        } catch (Throwable e) {
            ELog.warn(e);
            return;
        }
        synchronized (this) {
            strategy = bean;
        }
        ELog.info("[Strategy] strategy of %d in force", bean.strategyLastUpdateTime);
        CrashManager crashManager = CrashManager.getInstance();
        if (crashManager != null) {
            crashManager.onStrategyChanged(bean);
        }
        try {
            CloudControl.getInstance().applyStrategy(bean.valueMap);
        } catch (Throwable e) {
            ELog.warn(e);
        }
    }

    /**
     * An address the server leaves empty keeps the one in force, as does an empty key.
     */
    private StrategyBean toStrategyBean(SightPkg.RqdStrategy rqd) {
        StrategyBean current = getStrategy();
        StrategyBean bean = new StrategyBean();
        bean.enableCrashReport = rqd.getEnable();
        bean.enableUserInfo = rqd.getEnableUserInfo();
        bean.enableQuery = rqd.getEnableQuery();
        bean.url = Utils.isEmpty(rqd.getUrl()) ? current.url : rqd.getUrl();
        bean.crashUrl = Utils.isEmpty(rqd.getExpUrl()) ? current.crashUrl : rqd.getExpUrl();
        bean.encKey = Utils.isEmpty(rqd.getSecurity().getEncKey()) ? current.encKey : rqd.getSecurity().getEncKey();
        bean.valueMap = new HashMap<String, String>(rqd.getValueMapMap());
        // The ANR monitor's switch (AnrHandler) comes in the value map.
        String anr = bean.valueMap.get(Constant.IS_ANR_ENABLE);
        bean.enableAnr = "true".equalsIgnoreCase(anr) || "1".equals(anr);
        bean.strategyLastUpdateTime = rqd.getStrategylastUpdateTime();
        return bean;
    }
}
