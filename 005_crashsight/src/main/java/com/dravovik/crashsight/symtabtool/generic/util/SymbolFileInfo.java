/*
 * Describes one symbol archive for reporting: storage path, file name, size, numeric type, MD5 and
 * object key. The first two constructors read a local File after upload and keep either a COS
 * UploadResult or an S3 PutObjectResult, and only the COS one hashes the file. The third takes
 * known values and derives the key from the path.
 */
package com.dravovik.crashsight.symtabtool.generic.util;

import com.amazonaws.services.s3.model.PutObjectResult;
import com.qcloud.cos.model.UploadResult;

import java.io.File;
import java.io.FileInputStream;

import org.apache.commons.codec.digest.DigestUtils;

public class SymbolFileInfo {
    //符号表在COS的路径
    private String cosPath = "";
    //符号表源名称(如V1.0.zip)
    private String sourceFileName = "";
    //文件大小
    private long zippedFileSize = 0;
    //符号表类型
    private int symType = 0;
    private UploadResult uploadResult;
    private PutObjectResult putUploadResult;
    private String fileObjectKey;
    private String md5;

    public SymbolFileInfo(String cosPath, File symFile, String symType, UploadResult result, String buildUuid) {
        this.cosPath = cosPath;
        this.sourceFileName = symFile.getName();
        // A type string that is not a number throws NumberFormatException here.
        this.symType = Integer.valueOf(symType);
        this.zippedFileSize = symFile.length();
        uploadResult = result;
        this.fileObjectKey = buildUuid;
        // A hashing failure only prints a trace and leaves md5 null.
        try (FileInputStream in = new FileInputStream(symFile)) {
            md5 = DigestUtils.md5Hex(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SymbolFileInfo(String cosPath, File symFile, String symType, PutObjectResult result, String buildUuid) {
        this.cosPath = cosPath;
        this.sourceFileName = symFile.getName();
        this.symType = Integer.valueOf(symType);
        this.zippedFileSize = symFile.length();
        putUploadResult = result;
        this.fileObjectKey = buildUuid;
    }

    public SymbolFileInfo(String cosPath, String symFileName, Long zippedFileSize, String symType, String md5) {
        this.cosPath = cosPath;
        this.sourceFileName = symFileName;
        this.symType = Integer.parseInt(symType);
        this.zippedFileSize = zippedFileSize;
        this.md5 = md5;
        // The key is the last path segment, so a/b/c.zip gives c.zip; a path with no slash is used
        // whole, because lastIndexOf returns -1 and -1 + 1 is 0.
        this.fileObjectKey = cosPath.substring(cosPath.lastIndexOf("/") + 1);
    }

    public String getFileObjectKey() {
        return fileObjectKey;
    }
}
