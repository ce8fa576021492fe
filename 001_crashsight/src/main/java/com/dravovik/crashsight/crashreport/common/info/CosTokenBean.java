/*
 * Holds a storage bucket location and temporary token fields, with a check that the required
 * strings are filled and a debug dump of all fields to ELog.
 */
package com.dravovik.crashsight.crashreport.common.info;

import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

public class CosTokenBean {

    public String bucket = null;
    public String region = null;
    public String domain = null;
    public String tmpSecretId = null;
    public String tmpSecretKey = null;
    public String sessionToken = null;
    public String expiration = null;
    /**
     * A value of -1 marks startTime, expiredTime and serverTime as unset.
     */
    public long startTime = -1;
    public long expiredTime = -1;

    // 服务器时间
    public long serverTime = -1;

    /**
     * Returns false if any of the six fields from bucket to sessionToken fails Utils.isEmpty.
     * Expiration and the time fields are not checked, so a bean with past times can still pass.
     */
    public boolean isValid() {
        if (Utils.isEmpty(bucket) || Utils.isEmpty(region) || Utils.isEmpty(domain) || Utils.isEmpty(tmpSecretId) || Utils.isEmpty(tmpSecretKey) || Utils.isEmpty(sessionToken)) {
            return false;
        }
        return true;
    }

    public void print() {
        // Returning early skips building the format string when ELog.isEnable is false.
        if (!ELog.isEnable) {
            return;
        }
        // secret values are masked so they never reach the log
        ELog.info("[attach]CosTokenBean\nbucket:[%s]\nregion:[%s]\ndomain:[%s]\ntmpSecretId:[%s]\ntmpSecretKey:[%s]\nsessionToken:[%s]\nexpiration:[%s]\nstartTime:[%d]\nexpiredTime:[%d]\nserverTime:[%d]", bucket, region, domain, tmpSecretId, tmpSecretKey == null ? null : "***", sessionToken == null ? null : "***", expiration, startTime, expiredTime, serverTime);
    }

}
