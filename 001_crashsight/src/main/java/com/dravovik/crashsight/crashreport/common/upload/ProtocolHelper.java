package com.dravovik.crashsight.crashreport.common.upload;

import android.content.Context;

import com.dravovik.crashsight.crashreport.common.info.ComInfoManager;
import com.dravovik.crashsight.crashreport.common.info.DeviceInfo;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;
import com.dravovik.crashsight.crashreport.common.strategy.StrategyManager;
import com.dravovik.crashsight.crashreport.common.utils.Constant;
import com.dravovik.crashsight.crashreport.common.utils.ELog;
import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Builds the request messages sent to the report server and reads its answers. A request goes
 * out as a UniPacket that names the remote call (Constant.SERVER_NAME, FUN_NAME, REQUEST_ID) and
 * carries the RequestPkg; UploadTask compresses and encrypts those bytes on the way.
 */
public class ProtocolHelper {
    /**
     * Version of the UniPacket envelope.
     */
    private static final int UNI_PACKET_VERSION = 3;
    /**
     * DES in CBC mode, with the key's own bytes as the initial vector; the server does the same.
     */
    private static final String DES_TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * The request of the command around sBuffer, with the app, device and session it comes from.
     */
    public static SightPkg.RequestPkg createRequestPkg(Context context, int cmd, byte[] sBuffer) {
        ComInfoManager info = ComInfoManager.getCommonInfo(context);
        SightPkg.RequestPkg.Builder builder = SightPkg.RequestPkg.newBuilder()
                .setPlatformId(info.platformId)
                .setProdId(notNull(info.getAppId()))
                .setBundleId(notNull(info.mPackageName))
                .setVersion(notNull(info.appVersion))
                .setChannel(notNull(info.appChannel))
                .setSdkVer(notNull(info.sdkVersion))
                .setSdkId(info.sdkId)
                .setCmd(cmd)
                .setSBuffer(sBuffer == null ? ByteString.EMPTY : ByteString.copyFrom(sBuffer))
                .setModel(notNull(info.getDeviceModel()))
                .setOsVer(notNull(info.osVersion))
                .setSessionId(notNull(info.getSessionId()))
                .setStrategylastUpdateTime(StrategyManager.getIntance().getStrategy().strategyLastUpdateTime)
                .setDeviceId(notNull(info.getDeviceId()))
                .setNetworkType(notNull(DeviceInfo.getNetWorkType(context)))
                .setUploadTime(System.currentTimeMillis())
                .setCachedUuid(notNull(info.getCachedUuid()))
                .setCurrentVersionUuid(notNull(info.getCurrentVersionUuid()));
        Map<String, String> extra = info.getCopyOfExtraRequestKeyValue();
        if (extra != null) {
            builder.putAllReserved(extra);
        }
        return builder.build();
    }

    /**
     * The bytes of the UniPacket that carries the request; UploadManager hands them to UploadTask.
     */
    public static byte[] encode2SendDatas(SightPkg.RequestPkg req) {
        SightPkg.UniPacket packet = SightPkg.UniPacket.newBuilder()
                .setIVersion(UNI_PACKET_VERSION)
                .setEncodeName(Constant.UTF_8)
                .setIRequestId(Constant.REQUEST_ID)
                .setSServantName(Constant.SERVER_NAME)
                .setSFuncName(Constant.FUN_NAME)
                .setRequest(req)
                .build();
        return packet.toByteArray();
    }

    /**
     * The ResponsePkg in the UniPacket that the server answered with; null when the bytes hold
     * none.
     */
    public static SightPkg.ResponsePkg decode2ResponsePkg(byte[] datas) {
        if (datas == null || datas.length == 0) {
            return null;
        }
        try {
            SightPkg.UniPacket packet = SightPkg.UniPacket.parseFrom(datas);
            return packet.hasResponse() ? packet.getResponse() : null;
        } catch (Throwable e) {
            if (!ELog.warn(e)) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Compresses the bytes in the form that type names (Constant.TYPE_COMPRESS_*); TYPE_COMPRESS_NONE
     * returns them unchanged.
     */
    public static byte[] compress(byte[] datas, int type) throws Exception {
        if (type == Constant.TYPE_COMPRESS_NONE) {
            return datas;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream out;
        if (type == Constant.TYPE_COMPRESS_GZIP) {
            out = new GZIPOutputStream(bytes);
        } else if (type == Constant.TYPE_COMPRESS_ZIP) {
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("zip"));
            out = zip;
        } else {
            throw new IllegalArgumentException("unknown compression type " + type);
        }
        out.write(datas);
        out.close();
        return bytes.toByteArray();
    }

    /**
     * Undoes compress.
     */
    public static byte[] decompress(byte[] datas, int type) throws Exception {
        if (type == Constant.TYPE_COMPRESS_NONE) {
            return datas;
        }
        InputStream in;
        if (type == Constant.TYPE_COMPRESS_GZIP) {
            in = new GZIPInputStream(new ByteArrayInputStream(datas));
        } else if (type == Constant.TYPE_COMPRESS_ZIP) {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(datas));
            zip.getNextEntry();
            in = zip;
        } else {
            throw new IllegalArgumentException("unknown compression type " + type);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Encrypts the bytes with the key in the way that type names (Constant.TYPE_ENCRY_*). The
     * library speaks DES, whose 8-byte key the strategy holds (StrategyBean.encKey);
     * TYPE_ENCRY_NONE returns the bytes unchanged.
     */
    public static byte[] encrypt(byte[] datas, int type, String key) throws Exception {
        return des(datas, type, key, Cipher.ENCRYPT_MODE);
    }

    /**
     * Undoes encrypt.
     */
    public static byte[] decrypt(byte[] datas, int type, String key) throws Exception {
        return des(datas, type, key, Cipher.DECRYPT_MODE);
    }

    private static byte[] des(byte[] datas, int type, String key, int mode) throws Exception {
        if (type == Constant.TYPE_ENCRY_NONE) {
            return datas;
        }
        if (type != Constant.TYPE_ENCRY_DES) {
            throw new IllegalArgumentException("unsupported encryption type " + type);
        }
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                new IvParameterSpec(keyBytes, 0, 8));
        return cipher.doFinal(datas);
    }

    private static String notNull(String str) {
        return str == null ? "" : str;
    }
}
