/*
 * Keeps process-wide state for crash attachment uploads and for cleaning up their local files and
 * stored records. initCrashAttachmentManager must run first: until then getInstance returns null,
 * and it fixes the cache directory from the package name. createCsFilePath builds a file path in
 * that directory, zipCsFile compresses the file and records its zipped size, and updateToken
 * stores upload credentials. loadFailedRecords and loadAttachUpRecords return the newest entries
 * and delete at most five stale files or records per pass; loadAttachUpTimes drains every stored
 * timing entry. Size limits arrive in MB and are stored in bytes.
 */
package com.dravovik.crashsight.crashreport.common.info;

import com.dravovik.crashsight.crashreport.common.db.DbManager;
import com.dravovik.crashsight.crashreport.common.utils.AttachmentUtil;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.dravovik.crashsight.crashreport.common.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CrashAttachmentManager {
  private static CrashAttachmentManager mCrashAttachment = null;

  /**
   * 是否云控锁住
   */
  private boolean cloudControl = false;

  /**
   * 云控传输压缩包大小阈值
   */
  private int cloudControlZipAttachSize = 10 * 1024 * 1024;

  /**
   * 云控传输原始文件尺寸阈值
   */
  private int cloudControlAttachSize = 3 * cloudControlZipAttachSize;

  /**
   * 控制上传网络类型
   */
  private int cloudControlNetworkType = 0;

  /**
   * 上传分块大小
   */
  private int cloudControlBlockSize = 1024 * 1024;

  /**
   * 上传成功标记
   */
  private boolean isUploaded = false;

  /**
   * 缓存临时目录
   */
  private String cachedDir = "";

  /**
   * 附件路径
   */
  private String attachmentPath = "";

  /**
   * COS 重要参数
   */
  private CosTokenBean tokenBean = null;

  /**
   * COS 连接协议
   */
  public static final String HTTP = "https";

  /**
   * COS 签名过期时间 秒。
   */
  public static final int COS_SIGNATURE_EXPIRES = 900;

  /**
   * COS Header "x-cos-storage-class"字段，"STANDARD_IA"指低频
   */
  public static final String X_COS_STORAGE_CLASS = "STANDARD_IA";

  /**
   * COS 服务端加密算法
   */
  public static final String CUSTOMER_ALGORITHM = "AES256";

  /**
   * COS 传输方法
   */
  public static final String UPLOAD_METHOD = "PUT";

  /**
   * 压缩文件缓冲区大小
   */
  public static final int BUFFER_SIZE = 128 * 1024;

  /**
   * 模块 ID
   */
  public static final int MODULE_ID = 1004;

  public static synchronized CrashAttachmentManager getInstance() {
    return mCrashAttachment;
  }

  /**
   * Only the first call creates the instance and sets cachedDir from the package name. Later calls
   * leave both unchanged, so a different ComInfoManager passed later has no effect.
   */
  public static synchronized void initCrashAttachmentManager(ComInfoManager comInfoManager) {
    if (mCrashAttachment == null) {
      mCrashAttachment = new CrashAttachmentManager();
      String boundId = comInfoManager.mPackageName;
      mCrashAttachment.cachedDir = "/data/data/" + boundId + "/app_crashSight/attachCached";
    }
  }

  /**
   * 获取缓存目录
   */
  public synchronized String getCachedDir() {
    return cachedDir;
  }

  /**
   * 设置缓存目录
   */
  public synchronized void setCachedDir(String cachedDir) {
    this.cachedDir = cachedDir;
  }

  /**
   * Accepts the map only when all six required fields are non-empty; otherwise the previous
   * tokenBean stays. expiration is copied even when absent, and the three time fields are parsed
   * only when present. Because tokenBean is replaced before parsing, a value that Long.parseLong
   * rejects is logged and leaves the new bean with only the fields set before it.
   */
  public synchronized void updateToken(Map<String, String> data) {
    try {
      if (data == null || data.isEmpty()) {
        ELog.debug("[attach] update token failed: map is empty");
        return;
      }

      if (Utils.isEmpty(data.get("bucket"))
        || Utils.isEmpty(data.get("region"))
        || Utils.isEmpty(data.get("domain"))
        || Utils.isEmpty(data.get("tmpSecretId"))
        || Utils.isEmpty(data.get("tmpSecretKey"))
        || Utils.isEmpty(data.get("sessionToken"))) {
        ELog.debug("[attach]token field is empty");
        return;
      }

      tokenBean = new CosTokenBean();
      tokenBean.bucket = data.get("bucket");
      tokenBean.region = data.get("region");
      tokenBean.domain = data.get("domain");
      tokenBean.tmpSecretId = data.get("tmpSecretId");
      tokenBean.tmpSecretKey = data.get("tmpSecretKey");
      tokenBean.sessionToken = data.get("sessionToken");
      tokenBean.expiration = data.get("expiration");

      if (!Utils.isEmpty(data.get("startTime"))) {
        tokenBean.startTime = Long.parseLong(data.get("startTime"));
      }

      if (!Utils.isEmpty(data.get("expiredTime"))) {
        tokenBean.expiredTime = Long.parseLong(data.get("expiredTime"));
      }

      if (!Utils.isEmpty(data.get("serverTime"))) {
        tokenBean.serverTime = Long.parseLong(data.get("serverTime"));
      }
    } catch (Throwable e) {
      ELog.error("[attach]update token failed");
      ELog.error(e);
    }
  }

  /**
   * 功能描述 获取已缓存的崩溃记录
   *
   * @param limit 查询数量
   * @return String[]
   */
  public synchronized String[] loadFailedRecords(int limit) {
    // Returns null for a missing cache directory, an unreadable one, an empty listing or any
    // thrown error.
    if (cachedDir == null || cachedDir.isEmpty()) {
      return null;
    }
    try {
      File dir = new File(cachedDir);
      if (dir.canRead() && dir.isDirectory()) {
        List<String> filenames = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
          for (File file : files) {
            filenames.add(file.getName());
          }
        }
        if (filenames.size() <= 0) {
          return null;
        }

        // sort 按文件名降序
        Collections.sort(filenames, new Comparator<String>() {
          // Sorts in descending string order. For names from createCsFilePath, which begin with
          // cs_ and the epoch seconds, this puts later files first as long as the seconds keep the
          // same digit count.
          @Override
          public int compare(String o1, String o2) {
            return o2.compareTo(o1);
          }
        });

        String[] exceptions = new String[Math.min(filenames.size(), limit)];

        for (int i = 0; i < exceptions.length; i++) {
          exceptions[i] = filenames.get(i);
        }

        // 返回最新的记录，并删除过老的文件
        int maxIndex = filenames.size() - 1;
        // Deletes from the end of the sorted list, the oldest names, moving up towards the kept
        // ones and stopping after five attempts, whether or not they succeed. With 12 files and
        // limit 3 it returns indexes 0 to 2 and tries to delete 11 down to 7, leaving 3 to 6 for
        // later calls.
        int maxFileOprCnt = 5;
        for (int i = maxIndex; i >= exceptions.length && maxFileOprCnt > 0; i--, maxFileOprCnt--) {
          String oldFileName = cachedDir + "/" + filenames.get(i);
          File oldFile = new File(oldFileName);
          if (oldFile.delete()) {
            ELog.debug("[attach] delete old record:" + filenames.get(i));
          }
        }

        return exceptions;
      }
      return null;
    } catch (Throwable e) {
      if (!ELog.warn(e)) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * 功能描述 创建cs文件路径
   */
  public synchronized String createCsFilePath(String crashUuid, String attachmentPath) {
    // The file name joins the current epoch seconds, the dashless uuid cut by Utils.subString to
    // 32, the app id and the first eight characters of the lower-cased MD5 of the app version. The
    // text after the last dot of attachmentPath is appended as the extension. With no dot, or a
    // dot only at index 0, the extension is empty and the name ends in a dot.
    String uuid = crashUuid.replace("-", "");//去除 uuid 中的中划线
    uuid = Utils.subString(uuid, 32);
    ComInfoManager comInfoManager = ComInfoManager.getInstance();
    String md5 = AttachmentUtil.toMd5String(comInfoManager.appVersion);
    String versionMd5 = md5.substring(0, 8).toLowerCase(Locale.ROOT);//获取版本号md5 前8位
    String fileExtension = "";
    int index = attachmentPath.lastIndexOf(".");//获取文件后缀名
    if (index > 0) {
      fileExtension = attachmentPath.substring(index + 1);
      ELog.debug("[attach] attachment file extension:[%s]", fileExtension);
    }
    return getCachedDir() + "/cs_" + System.currentTimeMillis() / 1000 + "_" + uuid + "_" + comInfoManager.getAppId() + "_" + versionMd5 + "." + fileExtension;//获取文件路径
  }

  /**
   * 功能描述 压缩文件
   *
   * @param csFile      文件
   * @param attachBean  bean
   * @return 生成的压缩文件
   */
  public synchronized File zipCsFile(File csFile, CrashAttachBean attachBean) {
    String csFilePath = csFile.getAbsolutePath();
    String csZipFilePath = attachBean.csZipFilePath;
    ELog.debug("[attach][zipCsFile]\ncsFilePath[%s]\ncsZipFilePath[%s]", csFilePath, csZipFilePath);
    boolean success;
    File csZipFile = new File(csZipFilePath);
    // When the zip path equals the source path ignoring case, nothing is compressed and the
    // existing file is measured as it is. Otherwise the source is deleted only after a successful
    // zip, and a failed zip returns null with both sizes untouched.
    if (!csFilePath.equalsIgnoreCase(csZipFilePath)) {
      success = Utils.zipAttachFile(csFile, csZipFile, BUFFER_SIZE, attachBean);
      if (success) {
        if (!csFile.delete()) {
          ELog.warn("[attach][zipCsFile] failed delete file [%s]", csFilePath);
        }
      } else {
        return null;
      }
    }
    // 更新压缩大小尺寸
    attachBean.upTime.zipAttachSize = csZipFile.length();
    attachBean.upRecord.zipAttachSize = csZipFile.length();
    return csZipFile;
  }

  /**
   * 功能描述 加载上传摘要数据，加载后从存储中删除
   */
  public synchronized List<SightPkg.AttachUpTime> loadAttachUpTimes() {
    List<SightPkg.AttachUpTime> attachUpTimes = new ArrayList<>();

    try {
      // MODULE_ID holds both timing and record entries, so only keys with the timing prefix are
      // taken.
      Map<String, Object> attachUpTimeMaps = DbManager.getInstance().loadPrefs(MODULE_ID, null, true);
      if (attachUpTimeMaps == null) {
        return attachUpTimes;
      }
      for (String key : attachUpTimeMaps.keySet()) {
        if (key.startsWith(CrashAttachUpTime.KEY_PREFIX)) {
          byte[] data = (byte[]) attachUpTimeMaps.get(key);
          if (data != null) {
            CrashAttachUpTime attachUpTime = Utils.unmarshall(data, CrashAttachUpTime.CREATOR);
            if (attachUpTime != null) {
              attachUpTimes.add(attachUpTime.toPb());
              ELog.debug("[attach] loaded up time, key=[%s]", key);
              attachUpTime.print();
            }
          }
          // The key is removed whether or not its bytes decoded. A stored timing entry is
          // therefore read back once and then dropped, even if it could not be decoded.
          DbManager.getInstance().removePrefs(MODULE_ID, key, null, true);
        }
      }
    } catch (Throwable e) {
      if (!ELog.warn(e)) {
        e.printStackTrace();
      }
    }
    return attachUpTimes;
  }

  /**
   * 功能描述 加载崩溃记录
   *
   * @param limit 查询数量
   * @return List<CrashAttachUpRecord> 崩溃记录
   */
  public synchronized List<CrashAttachUpRecord> loadAttachUpRecords(@SuppressWarnings("SameParameterValue") int limit) {
    try {
      DbManager dbManager = DbManager.getInstance();
      if (dbManager == null) {
        return null;
      }
      List<CrashAttachUpRecord> sortRecords = new ArrayList<>();
      // Collects both file paths of every decoded record, so the directory sweep below keeps any
      // file a record still refers to.
      Set<String> crashIndexList = new HashSet<>();//引用状态，避免垃圾文件的大量调用
      Map<String, Object> attachUpRecordMaps = dbManager.loadPrefs(MODULE_ID, null, true);
      if (attachUpRecordMaps != null) {
        for (String key : attachUpRecordMaps.keySet()) {
          // UP记录
          if (key.startsWith(CrashAttachUpRecord.KEY_PREFIX)) {
            byte[] data = (byte[]) attachUpRecordMaps.get(key);
            if (data != null) {
              CrashAttachUpRecord attachUpRecord = Utils.unmarshall(data, CrashAttachUpRecord.CREATOR);
              if (attachUpRecord != null) {
                ELog.debug("[attach] loaded attach up record, key=[%s]", key);
                attachUpRecord.print();
                sortRecords.add(attachUpRecord);
                crashIndexList.add(attachUpRecord.csFilePath);
                crashIndexList.add(attachUpRecord.csZipFilePath);
              }
            }
          }
        }
      }
      ELog.debug("[attach] load up records [%d]", sortRecords.size());
      // 清理垃圾文件，单次最多处理 5 个
      int delFileLoop = 5;
      // Deletes up to five unreferenced files per call, counting failed deletions too. Referenced
      // files are skipped without using the quota.
      File[] listFiles = Utils.listDir(cachedDir);// 系统层文件枚举
      if (listFiles != null) {
        for (File file : listFiles) {
          if (file != null) {
            if (crashIndexList.contains(file.getAbsolutePath())) {// 引用，则不清理
              continue;
            }
            if (delFileLoop <= 0) {// 清理配额限制
              break;
            }
            if (file.delete()) {
              ELog.debug("[attach] success delete dirty file [%s]", file.getAbsolutePath());
            } else {
              ELog.debug("[attach] failed delete dirty file [%s]", file.getAbsolutePath());
            }
            // 递减
            delFileLoop--;
          }
        }
      }

      if (sortRecords.isEmpty()) {
        return sortRecords;
      }
      // sort 按时间排序
      Collections.sort(sortRecords, new Comparator<CrashAttachUpRecord>() {
        @Override
        public int compare(CrashAttachUpRecord record1, CrashAttachUpRecord record2) {
          // 降序
          long gap = record2.timestamp - record1.timestamp;
          // Compares by sign instead of returning the long difference cast to int, which could
          // flip sign for large gaps. Newest timestamps come first.
          if (gap > 0) {
            return 1;
          } else if (gap < 0) {
            return -1;
          }
          return 0;
        }
      });
      List<CrashAttachUpRecord> attachUpRecords = new ArrayList<>();
      // 待清理的记录
      List<CrashAttachUpRecord> dirtyRecords = new ArrayList<>();
      for (int i = 0; i < sortRecords.size(); i++) {
        // A record is set aside instead of returned when it has five or more retries, is older
        // than seven days (604800000 ms), or exceeds either size threshold.
        CrashAttachUpRecord record = sortRecords.get(i);
        // 重试达到5次、超过7天或尺寸超限的，清理
        if (record.retryTimes >= 5 || System.currentTimeMillis() - record.timestamp > 7 * 24 * 3600 * 1000L
          || record.attachSize > getCloudControlAttachSize() || record.zipAttachSize > getCloudControlZipAttachSize()) {
          dirtyRecords.add(record);
          continue;
        }
        // 重试次数
        record.retryTimes++;
        // Every kept record has its retry count raised and saved, including records beyond limit
        // that are not returned this time. A record counted up to five is discarded on the next
        // load.
        record.save();
        // 限制投递数据
        if (attachUpRecords.size() < limit) {
          attachUpRecords.add(record);
        }
      }

      // Removes at most five discarded records per call, starting from the end of the list, the
      // oldest under the descending sort. The rest wait for later calls.
      int i = dirtyRecords.size() - 1;
      int maxFileOprCnt = 5;
      while (i >= 0 && maxFileOprCnt > 0) {
        // 需要清理的数据
        CrashAttachUpRecord record = dirtyRecords.get(i);
        record.remove();
        i--;
        maxFileOprCnt--;
      }

      return attachUpRecords;
    } catch (Throwable e) {
      if (!ELog.warn(e)) {
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * 附件路径
   */
  public synchronized void setAttachmentPath(String attachmentPath) {
    // A second non-empty path replaces the first; the log line only notes the replacement.
    if (!Utils.isEmpty(this.attachmentPath)) {
      ELog.debug("[attach] attachmentPath has been overwrite with:" + attachmentPath);
    }
    this.attachmentPath = attachmentPath;
  }

  public synchronized String getAttachmentPath() {
    return attachmentPath;
  }

  /**
   * 上传成功标记
   */
  public synchronized boolean isUploaded() {
    return isUploaded;
  }

  public synchronized void setUploaded(boolean uploaded) {
    this.isUploaded = uploaded;
  }

  /**
   * 是否云控
   */
  public synchronized boolean isCloudControl() {
    return cloudControl;
  }

  public synchronized void setCloudControl(boolean cloudControl) {
    this.cloudControl = cloudControl;
  }

  /**
   * 压缩包尺寸门限
   */
  public synchronized int getCloudControlZipAttachSize() {
    // Default 10485760 bytes (10 MiB). loadAttachUpRecords discards records whose zipped size is
    // above this.
    return cloudControlZipAttachSize;
  }

  public synchronized void setCloudControlZipAttachSize(int cloudControlZipAttachSize) {
    // Input is in MB, and each shift by 10 multiplies by 1024. So 5 becomes 5242880 bytes, and the
    // original-size threshold becomes 15728640.
    this.cloudControlZipAttachSize = ((cloudControlZipAttachSize << 10) << 10); //MB to Byte
    this.cloudControlAttachSize = 3 * this.cloudControlZipAttachSize;
  }

  /**
   * 原始文件尺寸门限
   */
  public synchronized int getCloudControlAttachSize() {
    // Three times the zip threshold: 31457280 bytes by default, recomputed whenever
    // setCloudControlZipAttachSize runs.
    return cloudControlAttachSize;
  }

  /**
   * 上传网络类型
   */
  public synchronized int getCloudControlNetworkType() {
    return cloudControlNetworkType;
  }

  public synchronized void setCloudControlNetworkType(int cloudControlNetworkType) {
    this.cloudControlNetworkType = cloudControlNetworkType;
  }

  /**
   * 上传分块大小
   */
  public synchronized int getCloudControlBlockSize() {
    return cloudControlBlockSize;
  }

  public synchronized void setCloudControlBlockSize(int cloudControlBlockSize) {
    // Also converts MB to bytes: 2 becomes 2097152.
    this.cloudControlBlockSize = (cloudControlBlockSize << 10) << 10; //MB to Byte
  }

  /**
   * COS的Token参数
   */
  public synchronized CosTokenBean getTokenBean() {
    return tokenBean;
  }

  public synchronized void setTokenBean(CosTokenBean tokenBean) {
    this.tokenBean = tokenBean;
  }
}
