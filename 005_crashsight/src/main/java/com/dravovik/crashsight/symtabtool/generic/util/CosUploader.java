/*
 * Uploads zipped symbol files to object storage and registers them with a server reached at
 * uploadUrl. The main constructor first asks that server for temporary storage credentials, a
 * bucket and a region, and uploadFile only runs if that step succeeded. uploadFile gathers the
 * target zips and asks the server which MD5s it already holds. It then uploads the rest: to COS
 * through a TransferManager on a thread pool, or one by one to S3 when the bucket is
 * crashsight-east. Finally it reports statistics and notifies the server in batches of five. The
 * pieces share fields: the credentials, the lazily built clients and the uploadedSymFiles list
 * that upload tasks fill and notifyServer reads.
 */
package com.dravovik.crashsight.symtabtool.generic.util;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.endpoint.UserSpecifiedEndpointBuilder;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.model.StorageClass;
import com.qcloud.cos.model.UploadResult;
import com.qcloud.cos.region.Region;
import com.qcloud.cos.transfer.TransferManager;
import com.qcloud.cos.transfer.TransferManagerConfiguration;
import com.qcloud.cos.transfer.Upload;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Holds one session's credentials and clients. uploadFile clears uploadedSymFiles at its start and
 * shuts the clients down at its end, while credentials persist across calls.
 */
public class CosUploader {
    private COSClient cosClient = null;
    /**
     * The credential fields, together with bucketName, cosRegion, platformId and cosInnerDomain,
     * are filled only by getDirectUploadEnable from the decrypted token response.
     */
    private String cosAccessKey = "";
    private String cosSecreteKey = "";
    private String cosSessionToken = "";
    private String cosRegion = "";
    /**
     * Sent as-is in every notify request; it stays 1 unless the token response supplies another
     * value.
     */
    private int platformId = 1;
    /**
     * Besides naming the target bucket, the exact value crashsight-east selects the S3 client
     * instead of COS in both uploadFile and deleteFiles.
     */
    private String bucketName = "";
    /**
     * Overwritten for each S3 upload with that file's generated key; COS tasks use a local key
     * instead.
     */
    private String fileObjectKey = "";
    private TransferManager transferManager = null;
    private String appId = "";
    private String appKey = "";
    private String bundleId = "";
    private String appVersion = "";
    private final static String NOTIFY_URL_SUFFIX = "/symbolTool/upload";
    private final static String COS_TOKEN_URL_SUFFIX = "/symbolTool/getSymbolTokenInfo";
    private final static String REPORT_ERROR_URL_SUFFIX = "/symbolTool/saveErrorUploadMessage";
    private final static String LIST_BY_MD5 = "/symbolTool/listByMd5";
    /**
     * Upload tasks add to this list concurrently, which the synchronized Vector allows. Its size
     * is later compared with the target count, and notifyServer sends its entries to the server.
     */
    private Vector<SymbolFileInfo> uploadedSymFiles = new Vector<>();
    /**
     * Recorded only when the S3 client is given an HTTPS proxy, and read only by the S3 failure
     * log.
     */
    private String cosProxyHost = null;
    /**
     * Batch size for notifyServer: twelve uploaded files go out in three requests of 5, 5 and 2.
     */
    private final static int MAX_NOTIFY_FILE_LIMIT = 5;
    private String uploadUrl;
    private String cosInnerDomain;
    private AmazonS3 s3client = null;
    /**
     * Becomes true only after a complete token response has been parsed; uploadFile refuses to run
     * while it is false.
     */
    private boolean cosInit;
    /**
     * Collects upload error messages from all tasks and is sent by reportError when not every
     * target file ends up recorded.
     */
    private ErrorInfo errorInfo = new ErrorInfo();
    private String platform;

    /**
     * Symbol type codes passed as the type argument. getCosDstPath turns most of them into an
     * object-key prefix, but MAPPING_PLUGIN and MAPPING_UNITY have no branch there.
     */
    public interface MappingTypeUtil {
        String MAPPING_JAVA = "1";
        String MAPPING_IOS = "2";
        String MAPPING_NATIVE = "3";
        String MAPPING_PLUGIN = "4";
        String MAPPING_UNITY = "5";
        String MAPPING_WINDOWS = "6";
        String MAPPING_WINDOWS_STIF = "11";
        String MAPPING_WINDOWS_SYM = "12";
        String MAPPING_JS = "30";
        String MAPPING_PS = "14";

        String MAPPING_NSS = "13";
        String MAPPING_XBOX = "15";
        String MAPPING_LINUX_STIF = "20";
        String MAPPING_LINUX_SYM = "21";
    }

    /**
     * Fetches credentials during construction, so network access happens here, and the outcome
     * shows only through cosInit. The secret id is copied into errorInfo after the fetch, so it
     * carries the fetched key when the fetch worked.
     */
    public CosUploader(String appId, String appKey, String url,
                       String bundleId, String appversion, String platform) {
        this.appId = appId;
        this.appKey = appKey;
        this.uploadUrl = url;
        this.bundleId = bundleId;
        this.appVersion = appversion;
        this.platform = platform;
        this.cosInit = false;
        getDirectUploadEnable();
        errorInfo.setAppId(appId);
        errorInfo.setAppKey(appKey);
        errorInfo.setSecretId(cosSecreteKey);
    }

    /**
     * Sets only the server address and leaves cosInit false. uploadFile on such an instance
     * therefore returns false at once, while reportError still works because it needs only
     * uploadUrl.
     */
    public CosUploader(String url) {
        this.uploadUrl = url;
    }

    /**
     * Builds an S3 client over HTTPS from the temporary session credentials, pinned to region
     * us-east-2.
     */
    private AmazonS3 getS3Client() {
        String region = "crashsight-east";
        BasicSessionCredentials credentials =
                new BasicSessionCredentials(cosAccessKey, cosSecreteKey, cosSessionToken);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setProtocol(Protocol.HTTPS);
        try {
            // Reuses the JVM's https.proxyHost and https.proxyPort properties, and both must be
            // set. A non-numeric port throws before anything is applied, is logged, and leaves the
            // client without a proxy.
            Properties pro = System.getProperties();
            String proxyHost = pro.getProperty("https.proxyHost");
            String proxyPort = pro.getProperty("https.proxyPort");
            if (proxyHost != null && proxyPort != null) {
                int port = Integer.parseInt(proxyPort);
                cosProxyHost = proxyHost;
                configuration.setProxyHost(proxyHost);
                configuration.setProxyPort(port);
                Log.info("Success to set s3 client proxy.");
            }
        } catch (Exception e) {
            Log.error(e.getMessage());
        }
        AmazonS3 client = AmazonS3ClientBuilder
                .standard()
                .withCredentials(new AWSStaticCredentialsProvider(credentials))
                .withRegion("us-east-2")
                .withClientConfiguration(configuration)
                .build();

        return client;
    }

    /**
     * Creates the COS client and a TransferManager over it. The cosClient field is assigned as a
     * side effect, and deleteFiles uses that field directly.
     */
    private TransferManager createTransferManager() {
        ClientConfig clientConfig = new ClientConfig(new Region(cosRegion));
        // The token's internalDomain names the storage host to use instead of the region's public one.
        if (cosInnerDomain != null) {
            clientConfig.setEndpointBuilder(new UserSpecifiedEndpointBuilder(cosInnerDomain, cosInnerDomain));
        }
        // 设置建立连接超时为 2s
        clientConfig.setConnectionTimeout(2 * 1000);


        // 生成 cos 客户端
        com.qcloud.cos.auth.BasicSessionCredentials cred = new com.qcloud.cos.auth.BasicSessionCredentials(cosAccessKey,
                cosSecreteKey, cosSessionToken);

        cosClient = new COSClient(cred, clientConfig);

        // 设置用于上传文件分块的线程池
        ExecutorService threadPool = Executors.newFixedThreadPool(16);

        // 创建 TransferManager 实例，这个实例用来后续调用高级接口
        TransferManager transferManager = new TransferManager(cosClient, threadPool);

        // 设置高级接口的配置项
        // 设置分块上传的阈值和分块大小分别为 50MB 和 10MB
        TransferManagerConfiguration transferManagerConfiguration = new TransferManagerConfiguration();
        // For example, a 40MB file is sent in one request, while a 120MB file exceeds the 50MB
        // threshold and goes up in parts of at least 10MB.
        transferManagerConfiguration.setMultipartUploadThreshold(50 * 1024 * 1024);
        transferManagerConfiguration.setMinimumUploadPartSize(10 * 1024 * 1024);
        transferManager.setConfiguration(transferManagerConfiguration);

        return transferManager;
    }

    /**
     * Uploads one file, or every .zip under a directory, then reports statistics and notifies the
     * server. Returns true only if every target file was recorded as uploaded or already present
     * and every notify batch was accepted.
     */
    public boolean uploadFile(File file, String type) {
        if (!cosInit) {
            Log.error("get cos credentials failed");
            return false;
        }

        // The backend choice rests solely on the bucket name from the token response.
        boolean useS3 = bucketName.equals("crashsight-east");
        Log.info("Start to upload symbol file to cos.");

        Vector<String> targetFiles = new Vector<>();
        if (file.isDirectory()) {
            try {
                // Collects .zip files at any depth and ignores other files; an IO error during the
                // walk aborts the whole upload with false.
                Files.walkFileTree(file.toPath(), new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                        if (file.toFile().getName().endsWith(".zip")) {
                            targetFiles.add(file.toAbsolutePath().toString());
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException e) {
                Log.error("Failed to collect zip file path:%s", e.getMessage());
                return false;
            }
        } else {
            // A single file argument is taken whatever its extension.
            targetFiles.add(file.getPath());
        }
        Log.info("Target file list size is:%s", targetFiles.size());
        if (transferManager == null && !useS3) {
            transferManager = createTransferManager();
        }

        if (useS3 && s3client == null) {
            s3client = getS3Client();
        }
        // Cleared so that a second call on the same instance does not count or notify files from
        // an earlier call.
        uploadedSymFiles.clear();
        // Each COS file becomes one task in this pool; S3 uploads bypass it and run on the calling
        // thread.
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        List<Future<JsonObject>> futureList = new ArrayList<>();
        // One server lookup covers all targets before any upload starts. A null result means no
        // file is treated as already present, so every file is uploaded.
        JsonObject retJson = listByMd5(targetFiles, type);
        for (String fileName : targetFiles) {
            File dstFile = new File(fileName);
            // Missing or empty files are skipped without an upload. That leaves uploadedSymFiles
            // shorter than targetFiles, so the final size check fails.
            if (!dstFile.exists() || dstFile.length() <= 0) {
                continue;
            }
            Log.info("Uploading file %s with size %s", fileName,
                    dstFile.length());
            if (!useS3) {
                String platform = this.platform;
                Future<JsonObject> retFuture = pool.submit(new Callable<JsonObject>() {
                    @Override
                    public JsonObject call() throws Exception {
                        JsonObject retObj = new JsonObject();
                        // A file whose MD5 appears in the lookup result is recorded from the
                        // server's data instead of being sent again.
                        JsonObject fileInfo = hasFile(fileName, retJson);
                        if (fileInfo == null) {
                            // Every upload gets a fresh random key, so the same file uploaded
                            // twice lands under two different keys.
                            String dstPath = getCosDstPath(type);
                            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, dstPath, dstFile);
                            putObjectRequest.setStorageClass(StorageClass.Standard_IA);
                            boolean uploadSuccess = false;
                            boolean needRetry = true;
                            int retryTimes = 0;
                            // Retries happen only for platform win with more than 100 target
                            // files: up to 10 more attempts, each after a one-minute sleep, so one
                            // file can wait about ten minutes. Each failed attempt still logs and
                            // adds an error message to errorInfo.
                            while (needRetry) {
                                try {
                                    // Tasks share the transferManager field and rebuild it here if
                                    // it is null when the attempt starts.
                                    if (transferManager == null) {
                                        transferManager = createTransferManager();
                                    }

                                    long begin = System.currentTimeMillis();
                                    Upload upload = transferManager
                                            .upload(putObjectRequest);
                                    // 同步执行，返回上传结果值
                                    UploadResult uploadResult = upload
                                            .waitForUploadResult();
                                    // The recorded path joins the bucket, the literal segment cos
                                    // and the key; bucket b with key k gives b/cos/k, and the S3
                                    // branch puts s3 in the same place.
                                    SymbolFileInfo symbolFileInfo = new SymbolFileInfo(bucketName + "/cos/" + dstPath,
                                            dstFile, type, uploadResult, dstPath);
                                    uploadedSymFiles.add(symbolFileInfo);
                                    uploadSuccess = true;
                                    retObj.addProperty("time",
                                            System.currentTimeMillis() - begin);
                                    needRetry = false;
                                } catch (Exception e) {
                                    // 如果是win平台并且非常大的目录上传失败，尝试重试。
                                    if (platform.equals("win") && targetFiles.size() > 100 && retryTimes < 10) {
                                        Thread.sleep(1000 * 60);
                                        retryTimes++;
                                    } else {
                                        needRetry = false;
                                    }
                                    Log.error("cos error is: " + e.getMessage());
                                    errorInfo.addErrorMsg("Upload failed:" + e.getMessage());
                                } finally {
                                    if (uploadSuccess) {
                                        Log.info("Success to Upload file " + dstFile.getName());
                                    } else {
                                        Log.error("Upload failed:" + dstFile.getName());
                                    }
                                }
                            }
                            // The task result carries name, result and, on success, time; the
                            // collector below reads only result.
                            retObj.addProperty("name", dstFile.getName());
                            retObj.addProperty("result", uploadSuccess);
                        } else {
                            retObj.addProperty("name", dstFile.getName());
                            retObj.addProperty("time", 0);
                            retObj.addProperty("result", true);
                            // An already-present file is rebuilt from the lookup entry's cosPath,
                            // sourceFileName and zippedFileSize, plus the md5 that hasFile added.
                            // A missing field throws inside the task, and the collector then skips
                            // that future.
                            SymbolFileInfo symbolFileInfo = new SymbolFileInfo(fileInfo.get("cosPath").getAsString(),
                                    fileInfo.get("sourceFileName").getAsString(),
                                    fileInfo.get("zippedFileSize").getAsLong(),
                                    type, fileInfo.get("md5").getAsString());
                            uploadedSymFiles.add(symbolFileInfo);
                            Log.info("file has been uploaded: " + dstFile.getName());
                        }
                        return retObj;
                    }
                });
                futureList.add(retFuture);
            } else {
                // upload to aws s3
                fileObjectKey = getCosDstPath(type);
                boolean uploadSuccess = false;
                try {
                    PutObjectResult result;
                    // S3 files are sent one at a time on this thread, with no check against the
                    // MD5 lookup result.
                    result = s3client.putObject(bucketName, fileObjectKey, dstFile);
                    SymbolFileInfo symbolFileInfo = new SymbolFileInfo(bucketName + "/s3/" + fileObjectKey,
                            dstFile, type, result, fileObjectKey);
                    uploadedSymFiles.add(symbolFileInfo);
                    uploadSuccess = true;
                } catch (Exception e) {
                    Log.error("Upload to s3 file error:%s", e.getMessage());
                } finally {
                    if (uploadSuccess) {
                        Log.info("Success to Upload file %s", dstFile.getName());
                    } else {
                        // A failed S3 upload stops the loop, so later files are neither uploaded
                        // nor recorded, and the count check returns false.
                        Log.error("Upload failed with proxyHost:%s", cosProxyHost);
                        // 上传失败时不再处理剩余文件
                        break;
                    }
                }

            }
        }

        JsonObject resultObj = new JsonObject();
        JsonArray results = new JsonArray();
        int finalCount = 0;
        // Waits on each COS task in submission order. Only successful results are counted, and a
        // task that threw is printed and counted as failed.
        for (Future<JsonObject> objFuture : futureList) {
            try {
                JsonObject retObj = objFuture.get();
                if (retObj.get("result").getAsBoolean()) {
                    results.add(retObj);
                    finalCount++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every submitted task has already finished, because each future was waited on above.
        pool.shutdown();
        // For example, 10 targets with 8 successful COS tasks report all 10 and success 8. S3
        // uploads add no futures, so they never count toward success.
        resultObj.addProperty("all", targetFiles.size());
        resultObj.addProperty("success", finalCount);
        resultObj.addProperty("info", results.toString());
        // Statistics go out in a fresh ErrorInfo, so the messages accumulated in errorInfo are
        // sent only on the failure path below.
        ErrorInfo e = new ErrorInfo();
        e.setAppKey(this.errorInfo.getAppKey());
        e.setAppId(this.errorInfo.getAppId());
        e.setSecretId(this.errorInfo.getSecretId());
        e.setType("jar-statistics");
        e.setUploadResult(resultObj.toString());
        reportError(e);
        // Clients are closed after every run, so the next call builds new ones from the stored
        // credentials.
        if (transferManager != null) {
            transferManager.shutdownNow(true);
            transferManager = null;
        }
        if (s3client != null) {
            s3client.shutdown();
            s3client = null;
        }
        // The counts must match exactly; one skipped, failed or unrecorded file sends the error
        // report and returns before any notify.
        if (uploadedSymFiles.size() != targetFiles.size()) {
            reportError(this.errorInfo);
            return false;
        }

        return notifyServer(file, type);
    }

    /**
     * Posts uploadedSymFiles to the notify endpoint in batches of MAX_NOTIFY_FILE_LIMIT. It stops
     * at the first batch that fails all its tries, and batches already accepted stay sent.
     */
    private boolean notifyServer(File file, String type) {
        int notifySymbolNumIndex = 0;
        int endPosition = 0;
        boolean notifyOver = false;

        // 开始循环提示上传文件
        NotifyParam notifyParam = new NotifyParam();

        while (true) {
            Vector<SymbolFileInfo> notifySymbolInfos;
            // Trace with 12 files: 12-0>5 sends 0..5, then 12-5>5 sends 5..10, then 12-10 is not
            // above 5, so 10..12 is the last batch. Five or fewer files go in one batch, and with
            // none an empty batch is still sent once.
            if (uploadedSymFiles.size() - endPosition > MAX_NOTIFY_FILE_LIMIT) {
                endPosition = notifySymbolNumIndex + MAX_NOTIFY_FILE_LIMIT;
                notifySymbolInfos = new Vector<SymbolFileInfo>(uploadedSymFiles.subList(notifySymbolNumIndex, endPosition));
                notifySymbolNumIndex += MAX_NOTIFY_FILE_LIMIT;
            } else {
                notifySymbolInfos = new Vector<SymbolFileInfo>(uploadedSymFiles.subList(notifySymbolNumIndex, uploadedSymFiles.size()));
                notifyOver = true;
            }

            // The same NotifyParam object is reused, and only its file list differs between
            // batches.
            notifyParam.appId = appId;
            notifyParam.appKey = appKey;
            notifyParam.bundleId = bundleId;
            notifyParam.version = appVersion;
            notifyParam.platformId = platformId;
            notifyParam.symbolFileInfos = notifySymbolInfos;
            notifyParam.secretId = this.cosSecreteKey;

            String url = "https://" + uploadUrl + NOTIFY_URL_SUFFIX;
            MediaType JSON = MediaType.parse("application/json");
            Gson gson = new Gson();
            Log.info("request param is :%s", gson.toJson(notifySymbolInfos));
            RequestBody body = RequestBody.create(JSON, gson.toJson(notifyParam));

            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            String responseMsg = "";
            Response response = null;
            JsonParser parser = new JsonParser();
            // Up to 3 attempts, with 3 seconds between them, until the response code is 0, whereas
            // the token, report and lookup calls here expect 200. An exception is logged, and the
            // next attempt follows without the pause.
            int tries = 3;
            do {
                try {
                    responseMsg = doPostServer(request);
                    if (responseMsg == null) {
                        Thread.sleep(3000);
                        continue;
                    }
                    Log.info("Upload result is :%s", responseMsg);
                    JsonObject jsonTree = (JsonObject) parser.parse(responseMsg);
                    if (jsonTree != null && jsonTree.get("code") != null && jsonTree.get("code").getAsString().equals("0")) {
                        break;
                    } else {
                        Thread.sleep(3000);
                    }
                } catch (Exception e) {
                    Log.error("Failed to notify server with msg: %s", e.getMessage());
                }
            } while (--tries > 0);
            // A break on success leaves tries above zero; reaching zero means all three attempts
            // failed.
            if (tries <= 0) {
                Log.error("Failed to notify server after retry 3 times.");
                return false;
            } else {
                Log.info("Success to notify server");
            }
            if(notifyOver) {
                break;
            }
        }

        return true;
    }

    /**
     * Asks the server for temporary storage credentials using appId and appKey. With code 200, the
     * data string is passed with appKey to DESUtil.decrypt, and the result is read as JSON holding
     * keys, bucket, region and platformId. Another code is logged as an error, and any exception,
     * such as a missing field, as a warning; cosInit then stays false.
     */
    public void getDirectUploadEnable() {
        long t = System.currentTimeMillis();
        try {
            String url = "https://" + this.uploadUrl + COS_TOKEN_URL_SUFFIX;
            JsonObject body = new JsonObject();
            body.addProperty("appId", this.appId);
            body.addProperty("appKey", this.appKey);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), String.valueOf(body));
            Request request = new Request.Builder().url(url).post(requestBody).build();

            String res = "";
            String realKey = "";
            JsonParser parser = new JsonParser();
            Response response = null;
            String infoList = null;
            res = doPostServer(request);
            JsonObject jsonTree = (JsonObject) parser.parse(res);
            if (jsonTree.get("code").getAsString().equals("200")) {
                String info = jsonTree.get("data").getAsString();
                infoList = DESUtil.decrypt(this.appKey, info);
                JsonObject output = (JsonObject) parser.parse(infoList);
                this.cosAccessKey = output.get("tmpSecretId").getAsString();
                this.cosSecreteKey = output.get("tmpSecretKey").getAsString();
                this.cosSessionToken = output.get("sessionToken").getAsString();
                this.bucketName = output.get("bucket").getAsString();
                this.cosRegion = output.get("region").getAsString();
                this.platformId = output.get("platformId").getAsInt();
                // internalDomain is optional; when absent, cosInnerDomain keeps its previous value
                // and is not overwritten.
                if (output.get("internalDomain") != null) {
                    this.cosInnerDomain = output.get("internalDomain").getAsString();
                }
                // Set last, so a missing field above throws before cosInit becomes true.
                this.cosInit = true;
            } else {
                Log.error("Failed to get code with info:%s,appId:%s ", res, appId);
            }
        } catch (Exception e) {
            Log.warn("The target server is not support upload with slices: %s", e.getMessage());
        } finally {
            long t2 = System.currentTimeMillis();
            Log.info("get cos tmp key cost time: %dms", t2 - t);
        }
    }

    /**
     * Sends one request with a newly built OkHttp client and returns the response body as text. An
     * IOException is logged, and the method then returns the initial value of responseMsg instead
     * of throwing.
     */
    private static String doPostServer(Request request) throws InterruptedException, IOException {
        String responseMsg = "";
        Response response = null;
        // 连接池不保留空闲连接，闲置5秒销毁
        ConnectionPool connectionPool = new ConnectionPool(0, 5, TimeUnit.SECONDS);
        // 创建OkHttpClient的builder
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 设置超时时间
        clientBuilder.connectTimeout(20, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);

        // 把设置好的connectionPool设置进去
        clientBuilder.connectionPool(connectionPool);

        // 使用设置好的OkHttpClient的builder生成OkHttpClient
        OkHttpClient httpClient = clientBuilder.build();
        try {
            response = httpClient.newCall(request).execute();
            assert response.body() != null;
            responseMsg = response.body().string();
        } catch (IOException e) {
            Log.error("http send throw Exception:%s", e.getMessage());
        } finally {
            if (response != null) {
                response.close();
            }
        }
        // Shuts down the dispatcher's executor, which releases the threads of this one-off client.
        httpClient.dispatcher().executorService().shutdown();
        return responseMsg;
    }

    /**
     * Builds a unique object key from cst-, a type prefix with the current date as yyyy-MM-dd, a
     * dash, a random UUID and .zip. Type 3 gives cst-native-<date>-<uuid>.zip, while an unmatched
     * type such as 5 leaves the prefix empty and gives cst--<uuid>.zip.
     */
    private String getCosDstPath(String type) {
        Date date = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = sdf.format(date);
        String typePrefix = "";
        if (type.equals(MappingTypeUtil.MAPPING_JAVA)) {
            typePrefix = "java-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_IOS)) {
            typePrefix = "ios-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_NATIVE)) {
            typePrefix = "native-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_WINDOWS)) {
            typePrefix = "win-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_WINDOWS_STIF)) {
            typePrefix = "win-stif-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_WINDOWS_SYM)) {
            typePrefix = "win-sym-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_JS)) {
            typePrefix = "ts-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_PS)) {
            typePrefix = "ps-" + formattedDate;
        }
        else if (type.equals(MappingTypeUtil.MAPPING_NSS)) {
            typePrefix = "switch-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_LINUX_STIF)) {
            typePrefix = "linux-stif-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_LINUX_SYM)) {
            typePrefix = "linux-sym-" + formattedDate;
        } else if (type.equals(MappingTypeUtil.MAPPING_XBOX)) {
            typePrefix = "xbox-" + formattedDate;
        }
        return "cst-" + typePrefix + "-" + UUID.randomUUID().toString() + ".zip";
    }

    /**
     * Deletes the given objects from the backend chosen by the same bucket-name rule as
     * uploadFile, then closes the clients.
     */
    private void deleteFiles(Vector<SymbolFileInfo> infos) {
        boolean useS3 = bucketName.equals("crashsight-east");
        if (useS3 && s3client == null) {
            s3client = getS3Client();
        }

        // For COS, credentials are fetched again before the manager is built, because
        // createTransferManager is what sets the cosClient used below.
        if (transferManager == null && !useS3) {
            getDirectUploadEnable();
            transferManager = createTransferManager();
        }

        for (SymbolFileInfo fileInfo : infos) {
            Log.info("delete file object key:%s,bucket:%s", fileInfo.getFileObjectKey(), bucketName);
            // An S3 delete error propagates to the caller, while a COS delete error is printed and
            // the loop moves on to the next object.
            if (useS3) {
                s3client.deleteObject(bucketName, fileInfo.getFileObjectKey());
            } else {
                try {
                    cosClient.deleteObject(bucketName, fileInfo.getFileObjectKey());
                    Log.info("delete success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (transferManager != null) {
            transferManager.shutdownNow(true);
            transferManager = null;
        }
        if (s3client != null) {
            s3client.shutdown();
            s3client = null;
        }
    }

    /**
     * Posts errorInfo as JSON to the error endpoint and returns true only when the response code
     * is 200; every other outcome is logged and yields false.
     */
    public boolean reportError(ErrorInfo errorInfo) {
        long t = System.currentTimeMillis();
        String url = "https://" + uploadUrl + REPORT_ERROR_URL_SUFFIX;
        MediaType json = MediaType.parse("application/json");
        // Any field named version, at any nesting level, is left out of the serialized JSON.
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                return fieldAttributes.getName().equals("version");
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        }).create();
        String tt = gson.toJson(errorInfo);
        Log.info("Report statistic param info: appId " + errorInfo.getAppId());
        RequestBody requestBody = RequestBody.create(json, tt);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        String res = "";
        Response response = null;
        JsonParser parser = new JsonParser();
        try {
            res = doPostServer(request);
            if (res != null) {
                Log.info("Report statistic result is: " + res);
                JsonObject jsonTree = (JsonObject) parser.parse(res);
                if (jsonTree != null && jsonTree.get("code") != null && jsonTree.get("code").getAsString().equals("200")) {
                    Log.info("Success to report statistic");
                    return true;
                }
            } else {
                Log.error("Report statistic response msg is null.");
            }
        } catch (Exception e) {
            Log.error("Failed to report statistic with msg: " + e.getMessage());
        } finally {
            long t2 = System.currentTimeMillis();
            Log.info("report statistic cost %dms", t2 - t);
        }
        return false;
    }

    /**
     * Hashes each file with MD5 and asks the server which of those hashes it already stores for
     * this app and type. Returns the data object from a code-200 response; hasFile reads that
     * object by MD5 key. Returns null when no file could be hashed, the call fails or data is
     * absent.
     */
    public JsonObject listByMd5(Vector<String> files, String type) {
        long t = System.currentTimeMillis();
        List<String> md5List = new ArrayList<>();
        for (String file : files) {
            File tmpFile = new File(file);
            try {
                try (InputStream fis = new FileInputStream(tmpFile)) {
                    String md5 = DigestUtils.md5Hex(fis);
                    md5List.add(md5);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (md5List.isEmpty()) {
            return null;
        }
        String url = "https://" + uploadUrl + LIST_BY_MD5;
        MediaType json = MediaType.parse("application/json");
        SymbolDuplicateRequestBean symbol = new SymbolDuplicateRequestBean();
        symbol.setMd5List(md5List);
        symbol.setAppId(appId);
        symbol.setAppKey(appKey);
        symbol.setSymbolType(type);
        String tt = new Gson().toJson(symbol);
        Log.info("request param:%s", md5List);
        RequestBody requestBody = RequestBody.create(json, tt);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        String res = "";
        Response response = null;
        JsonParser parser = new JsonParser();
        try {
            res = doPostServer(request);
            Log.info("response msg:%s", res);
            if (res != null) {
                JsonObject jsonTree = (JsonObject) parser.parse(res);
                if (jsonTree != null && jsonTree.get("code") != null && jsonTree.get("code").getAsString().equals("200")) {
                    if (jsonTree.has("data")) {
                        return jsonTree.get("data").getAsJsonObject();
                    }
                }
            }
        } catch (Exception e) {
            // do nothing here
        } finally {
            long t2 = System.currentTimeMillis();
            Log.info("listByMd5 request cost %dms", t2 - t);
        }
        return null;
    }

    /**
     * Hashes the file again and returns the lookup entry for that MD5, with the hash added under
     * md5 for the caller. Returns null when info is null, the hash is absent or the file cannot be
     * read.
     */
    private JsonObject hasFile(String fileName, JsonObject info) {
        try (InputStream fis = new FileInputStream(fileName)) {
            String md5 = DigestUtils.md5Hex(fis);
            if (info != null && info.has(md5)) {
                JsonObject ret = info.get(md5).getAsJsonObject();
                // Writes into the object held inside the lookup result, so that entry keeps the
                // md5 field afterwards.
                ret.addProperty("md5", md5);
                return ret;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
