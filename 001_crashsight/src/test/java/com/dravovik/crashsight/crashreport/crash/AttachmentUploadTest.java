package com.dravovik.crashsight.crashreport.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.ExampleApp;
import com.dravovik.crashsight.crashreport.WithReportServer;
import com.dravovik.crashsight.crashreport.common.info.CrashAttachmentManager;
import com.dravovik.crashsight.crashreport.common.info.SightPkg;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import reportserver.ObjectStorage;

/**
 * The app's attachment, set before a crash, reaches the storage stand-in whole with the crash
 * (one PUT, or parts above the strategy's block size); an upload cut off midway goes on from its record at
 * the next start; the statistics of the uploads come back at the next start.
 */
// Robolectric's Conscrypt provider breaks the JVM's own TLS, which the storage requests use here.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AttachmentUploadTest extends WithReportServer {
    private static ObjectStorage storage;
    private static Path dir;

    @BeforeClass
    public static void startStorage() throws Exception {
        dir = Files.createTempDirectory("attach");
        storage = new ObjectStorage(dir.resolve("storage"));
        server.handle(860, storage.tokenHandler());
        // The run trusts the stand-in's certificate, as an app trusts the storage's.
        HttpsURLConnection.setDefaultSSLSocketFactory(storage.clientContext().getSocketFactory());
        // The strategy's block size for attachments, in MB: 2 where the default is 1.
        server.strategy(SightPkg.RqdStrategy.newBuilder().setEnable(true)
                .putValueMap("AOS_KEY_CRASH_UPLOAD_ATTACHMENT_BLOCK_SIZE", "2").build());
    }

    @AfterClass
    public static void stopStorage() {
        storage.stop();
    }

    @Before
    public void waitForToken() throws Exception {
        CrashAttachmentManager manager = CrashAttachmentManager.getInstance();
        // The host has no /data/data: the cache goes to a folder of the test.
        manager.setCachedDir(dir.resolve("cache").toString());
        long end = System.currentTimeMillis() + 10000;
        while ((manager.getTokenBean() == null || manager.getCloudControlBlockSize() != 2 << 20)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull(manager.getTokenBean());
    }

    @Test
    public void smallAttachmentGoesInOnePutAndItsStatisticsAtNextStart() throws Exception {
        byte[] attachment = "log line\n".repeat(500).getBytes("UTF-8");
        String expUid = crashWith(attachment, "single");
        byte[] object = waitForObject(expUid);
        assertArrayEquals(attachment, unzip(object));
        assertTrue(storage.partsKept().isEmpty());

        CrashAttachUploader.onStart(RuntimeEnvironment.getApplication());
        SightPkg.AttachUpTime upTime = waitForUpTime(expUid);
        assertEquals(0, upTime.getRetCode());
        assertEquals(attachment.length, upTime.getAttachSize());
        assertEquals(object.length, upTime.getZipAttachSize());
    }

    @Test
    public void largeAttachmentGoesInParts() throws Exception {
        byte[] attachment = randomBytes(2_500_000);
        int before = storage.partsKept().size();
        String expUid = crashWith(attachment, "parts");
        assertArrayEquals(attachment, unzip(waitForObject(expUid)));
        // Blocks of the strategy's 2 MB: 2 MB and the rest.
        assertEquals(before + 2, storage.partsKept().size());
    }

    @Test
    public void uploadCutOffMidwayGoesOnAtNextStart() throws Exception {
        byte[] attachment = randomBytes(2_500_000);
        int before = storage.partsKept().size();
        storage.refusePartsFrom(2);
        String expUid = crashWith(attachment, "resume");
        List<String> kept = storage.partsKept();
        assertEquals(before + 1, kept.size());
        assertNull(objectPath(expUid));

        storage.refusePartsFrom(Integer.MAX_VALUE);
        CrashAttachUploader.onStart(RuntimeEnvironment.getApplication());
        assertArrayEquals(attachment, unzip(waitForObject(expUid)));
        // Part 1 is not sent again: the upload went on with the same id from part 2.
        String uploadId = kept.get(before).split("#")[0];
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            expected.add(uploadId + "#" + i);
        }
        assertEquals(expected, storage.partsKept().subList(before, storage.partsKept().size()));
    }

    /**
     * Sets the attachment, crashes a thread and waits until its handling is over; the crash's
     * expUid as the storage has it (32 hex digits).
     */
    private String crashWith(byte[] attachment, final String message) throws Exception {
        File file = dir.resolve("app-" + System.nanoTime() + ".log").toFile();
        Files.write(file.toPath(), attachment);
        CrashAttachmentManager.getInstance().setAttachmentPath(file.getAbsolutePath());
        Thread crasher = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException(message);
            }
        }, "crasher");
        crasher.start();
        crasher.join(30000);
        for (SightPkg.ExceptionUpload crash : server.waitForCrashes(1, 10000)) {
            if (message.equals(crash.getExpMessage())) {
                return crash.getExpuid().replace("-", "").toLowerCase();
            }
        }
        throw new AssertionError("no crash report " + message);
    }

    /**
     * The path of the crash's object: the first 16 digits of its expUid, the app id, then the
     * version's; null while there is none.
     */
    private static String objectPath(String expUid) {
        String prefix = "/" + expUid.substring(0, 16) + "/" + ExampleApp.APP_ID + "/";
        for (String path : storage.paths()) {
            if (path.startsWith(prefix) && path.endsWith(".zip")) {
                return path;
            }
        }
        return null;
    }

    private static byte[] waitForObject(String expUid) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (objectPath(expUid) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertNotNull("no object for " + expUid, objectPath(expUid));
        return storage.object(objectPath(expUid));
    }

    private static SightPkg.AttachUpTime waitForUpTime(String expUid) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (SightPkg.AttachUpTime upTime : server.upTimes()) {
                if (expUid.equals(upTime.getExpUid())) {
                    return upTime;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no statistics for " + expUid);
    }

    private static byte[] unzip(byte[] zip) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            assertNotNull(in.getNextEntry());
            return in.readAllBytes();
        }
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        new Random(count).nextBytes(bytes);
        return bytes;
    }
}
