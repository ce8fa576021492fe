package com.dravovik.crashsight.symtabtool.generic;

import static com.dravovik.crashsight.symtabtool.ChildRun.run;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.symtabtool.ChildRun;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * "-uuid" on an ELF shared object prints its path, arch and UUID. The library is built here
 * with gcc and a fixed build id; the tool runs in a child JVM because it ends with System.exit.
 */
public class SymtabToolClientTest {

    private static final String BUILD_ID = "0123456789abcdef0123456789abcdef01234567";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uuidPrintsArchAndBuildId() throws Exception {
        File dir = tmp.newFolder();
        File src = new File(dir, "x.c");
        Files.write(src.toPath(), "int add(int a, int b) { return a + b; }\n".getBytes(StandardCharsets.UTF_8));
        File so = new File(dir, "libx.so");
        run(null, 0, "gcc", "-shared", "-fPIC", "-Wl,--build-id=0x" + BUILD_ID, "-o", so.getPath(), src.getPath());

        String out = run(null, 0, ChildRun.java(SymtabToolClient.class.getName(), "-i", so.getPath(), "-p", "aos", "-uuid"));

        // The UUID is the build id cut to its last 16 bytes.
        String arch = System.getProperty("os.arch").equals("aarch64") ? "arm64-v8a" : "x86_64";
        assertTrue(out, out.contains("libx.so [" + arch + "] " + BUILD_ID.substring(8) + "\n"));
    }

    /** "output" in a settings file (-s) names the zip, as -o does. */
    @Test
    public void settingsFileOutputNamesTheZip() throws Exception {
        File dir = tmp.newFolder();
        File src = new File(dir, "x.c");
        Files.write(src.toPath(), "int add(int a, int b) { return a + b; }\n".getBytes(StandardCharsets.UTF_8));
        File so = new File(dir, "libx.so");
        run(null, 0, "gcc", "-shared", "-fPIC", "-g", "-o", so.getPath(), src.getPath());
        File zip = new File(tmp.newFolder(), "out.zip");
        File settings = new File(dir, "settings.txt");
        Files.write(settings.toPath(), ("output=" + zip.getPath() + "\n").getBytes(StandardCharsets.UTF_8));

        String out = run(null, 0, ChildRun.java(SymtabToolClient.class.getName(), "-s", settings.getPath(), "-i", so.getPath(), "-p", "aos"));

        assertTrue(out, zip.isFile());
    }
}
