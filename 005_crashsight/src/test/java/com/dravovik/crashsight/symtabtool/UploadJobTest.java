package com.dravovik.crashsight.symtabtool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Web upload (-u) and object storage upload (-uploadcos) against the stand-in symbol server
 * (stubs/symbolserver), started here on loopback. Its control plane is on port 443, as the tool
 * always uses, so the test must be allowed to bind it (root, as in CI). The tool calls
 * System.exit, so it runs in a child JVM that trusts the stand-in's certificate.
 */
public class UploadJobTest extends WithSymbolServer {

    @Test
    public void webUploadSendsEveryOutputAndReportsStatistics() throws Exception {
        File in = sharedObjects("alpha");
        String output = runTool(0, "aos", in, APP_KEY);

        List<File> outputs = zipsIn(in.getParentFile());
        assertFalse(outputs.isEmpty());
        for (File zip : outputs) {
            Path kept = serverRoot.resolve("web").resolve(APP_ID).resolve(zip.getName());
            assertArrayEquals(output, Files.readAllBytes(zip.toPath()), Files.readAllBytes(kept));
        }
        assertTrue(output, output.contains("Successfully uploaded."));
        String statistics = controlLog("saveErrorUploadMessage");
        assertTrue(statistics, statistics.contains("jar-statistics"));
        assertTrue(statistics, statistics.contains("\\\"success\\\":" + outputs.size()));
    }

    @Test
    public void objectStorageUploadSkipsHeldFilesAndNotifies() throws Exception {
        File in = sharedObjects("alpha");
        runTool(0, "aos", in, APP_KEY, "-uploadcos");
        assertEquals(1, objects().size());

        // The second run makes alpha's file again, byte for byte, and beta's: only beta's is new.
        sharedObjects("beta");
        zipsIn(in.getParentFile()).forEach(File::delete);
        String output = runTool(0, "aos", in, APP_KEY, "-uploadcos");
        assertEquals(output, 2, objects().size());
        assertTrue(output, output.contains("file has been uploaded: "));
        assertFalse(Files.exists(serverRoot.resolve("web")));
        assertEquals(2, controlLog("getSymbolTokenInfo").split("\n").length);
        String[] notifies = controlLog("upload").split("\n");
        assertEquals(2, notifies.length);
        assertTrue(notifies[1], notifies[1].contains("alpha") && notifies[1].contains("beta"));
        assertEquals(2, serverRoot.resolve("held").resolve(APP_ID).toFile().list().length);
    }

    /** -m ori zips x.dll and x.pdb together; under -uploadcos each becomes its own object. */
    @Test
    public void objectStorageUploadKeepsFilesSharingABaseName() throws Exception {
        File dir = tmp.newFolder("win");
        Files.write(new File(dir, "x.c").toPath(), "__declspec(dllexport) int add(int a, int b) { return a + b; }\n".getBytes(StandardCharsets.UTF_8));
        ChildRun.run(dir, 0, "clang", "--target=x86_64-pc-windows-msvc", "-g", "-gcodeview", "-O0", "-c", "x.c", "-o", "x.obj");
        ChildRun.run(dir, 0, "lld-link", "/debug", "/dll", "/noentry", "/out:x.dll", "/pdb:x.pdb", "x.obj");

        String output = runTool(0, "win", dir, APP_KEY, "-m", "ori", "-uploadcos");
        assertEquals(output, 2, objects().size());
    }

    /** A ps5 file becomes its own object, named after the whole file name after the build id. */
    @Test
    public void objectStorageUploadNamesPs5FilesInFull() throws Exception {
        File in = sharedObjects("my_game");
        Files.move(new File(in, "libmy_game.so").toPath(), new File(in, "libmy_game.prx").toPath());
        String output = runTool(0, "ps5", in, APP_KEY, "-uploadcos");
        assertEquals(output, 1, objects().size());
        assertTrue(controlLog("upload"), controlLog("upload").contains("libmy_game.prx"));
    }

    @Test
    public void serverAnswerWithoutCodeZeroFailsTheRun() throws Exception {
        File in = sharedObjects("alpha");
        String output = runTool(253, "aos", in, "not-the-app-key");
        assertTrue(output, output.contains("Failed to upload symtab file."));
        assertFalse(Files.exists(serverRoot.resolve("web")));
    }

    /**
     * Builds lib<name>.so with debug info into the input folder and returns that folder; the
     * tool writes its zips beside it.
     */
    private File sharedObjects(String name) throws Exception {
        File dir = new File(tmp.getRoot(), "in");
        dir.mkdirs();
        File source = new File(tmp.getRoot(), name + ".c");
        Files.write(source.toPath(), ("int " + name + "(int x) { return x * 3 + 1; }\n").getBytes(StandardCharsets.UTF_8));
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-g", "-o",
                new File(dir, "lib" + name + ".so").getPath(), source.getPath()).inheritIO().start();
        assertEquals(0, gcc.waitFor());
        return dir;
    }

    private static List<File> zipsIn(File dir) {
        File[] zips = dir.listFiles((d, n) -> n.endsWith(".zip"));
        return zips == null ? new ArrayList<>() : Arrays.asList(zips);
    }

    private List<Path> objects() throws Exception {
        try (Stream<Path> files = Files.walk(serverRoot.resolve("cos"))) {
            return files.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    private String controlLog(String name) throws Exception {
        return new String(Files.readAllBytes(serverRoot.resolve("control").resolve(name + ".log")),
                StandardCharsets.UTF_8);
    }
}
