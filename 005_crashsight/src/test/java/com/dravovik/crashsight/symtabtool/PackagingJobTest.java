package com.dravovik.crashsight.symtabtool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * -p js, ps5, switch and the .usym platforms package their inputs into zips. Each run uploads
 * to the stand-in symbol server (stubs/symbolserver, control plane on port 443 as the tool always
 * uses), which keeps every zip with the symbolType it came with, and the errors of a failed run.
 * The tool calls System.exit, so it runs in a child JVM.
 */
public class PackagingJobTest extends WithSymbolServer {

    @Test
    public void jsZipsScriptsAndSourceMapsOfTheFolder() throws Exception {
        File in = tmp.newFolder("js");
        write(new File(in, "app.js"), "function f(){return 1}\n//# sourceMappingURL=app.js.map\n");
        write(new File(in, "sub/app.js.map"), "{\"version\":3,\"sources\":[\"a.ts\"],\"mappings\":\"AAAA\"}");
        write(new File(in, "notes.txt"), "not packed");
        runTool(0, "js", in, APP_KEY);
        assertEquals("{30=[app.js, sub/app.js.map]}", uploads().toString());
    }

    @Test
    public void ps5KeepsOneFilePerBuildIdNamedAfterIt() throws Exception {
        File in = tmp.newFolder("ps5");
        File c = write(new File(tmp.getRoot(), "f.c"), "int f(int x) { return x + 1; }\n");
        String a = "00112233445566778899aabbccddeeff01020304";
        String b = "ffeeddccbbaa99887766554433221100aabbccdd";
        gcc(c, "-Wl,--build-id=0x" + a, new File(in, "game.prx"));
        gcc(c, "-Wl,--build-id=0x" + a, new File(in, "copy/game.self"));
        gcc(c, "-Wl,--build-id=0x" + b, new File(in, "lib.sym"));
        write(new File(in, "notes.txt"), "not packed");
        runTool(0, "ps5", in, APP_KEY);
        // game.prx and game.self share a build id, so only one of them is packed.
        String entries = uploads().toString();
        assertTrue(entries, entries.matches("\\{14=\\[" + a + "_game\\.(prx|self), " + b + "_lib\\.sym]}"));
    }

    @Test
    public void switchZipsEveryNssFile() throws Exception {
        File in = tmp.newFolder("nss");
        write(new File(in, "a.nss"), "a");
        write(new File(in, "x/b.nss"), "b");
        write(new File(in, "c.txt"), "c");
        runTool(0, "switch", in, APP_KEY);
        assertEquals("{13=[a.nss, b.nss]}", uploads().toString());
    }

    /** aos.usym and win.usym take the same path as ios.usym with codes 3 and 11. */
    @Test
    public void usymFileBecomesStifNamedAfterItsBuildId() throws Exception {
        File in = tmp.newFolder("usym");
        // "sym-" layout: six header fields, 24-byte lines, then the strings with a NUL-ended id.
        byte[] legacy = usym("sym-", new int[] {1, 1, 4}, 24, "abc\0" + "0123456789abcdef01234567\0");
        // "usym" (lite) layout: seven header fields, 36-byte lines, an id with a 2-byte length.
        byte[] lite = usym("usym", new int[] {1, 2, 2, 0}, 36, "xx\u001e\0" + "abcdefabcdefabcdefabcdefabcdef");
        Files.write(new File(in, "legacy.usym").toPath(), legacy);
        Files.write(new File(in, "lite.usym").toPath(), lite);
        Files.write(new File(in, "bad.usym").toPath(), new byte[40]);
        runTool(0, "ios.usym", in, APP_KEY);

        // Short ids are padded with '0' to 32 characters: at the end for "sym-", in front for "usym".
        Map<String, byte[]> stifs = new TreeMap<>();
        for (File zip : zips()) {
            try (ZipFile z = new ZipFile(zip)) {
                z.stream().forEach(e -> stifs.put(e.getName(), read(z, e)));
            }
            assertTrue(fields(zip).contains("\"symbolType\":\"2\""));
        }
        String prefix = "crashsightSymbol&arm64-v8a&libilcpp&USym";
        assertEquals(new TreeSet<>(Arrays.asList(prefix + "0123456789abcdef0123456700000000.stif",
                prefix + "00abcdefabcdefabcdefabcdefabcdef.stif")), stifs.keySet());
        assertArrayEquals(legacy, stifs.get(prefix + "0123456789abcdef0123456700000000.stif"));
        assertArrayEquals(lite, stifs.get(prefix + "00abcdefabcdefabcdefabcdefabcdef.stif"));
    }

    @Test
    public void inputWithWrongSuffixOrMagicIsRefused() throws Exception {
        File txt = write(new File(tmp.getRoot(), "x/notes.txt"), "text");
        File bad = new File(tmp.newFolder("bad"), "bad.usym");
        Files.write(bad.toPath(), new byte[40]);
        // -2, the symtab stage's exit code; the errors go to the server.
        runTool(254, "js", txt, APP_KEY);
        runTool(254, "aos.usym", txt, APP_KEY);
        runTool(254, "win.usym", bad.getParentFile(), APP_KEY);
        String errors = new String(Files.readAllBytes(serverRoot.resolve("control/saveErrorUploadMessage.log")),
                StandardCharsets.UTF_8);
        assertTrue(errors, errors.contains("not map file found"));
        assertTrue(errors, errors.contains("File is not a usym file: " + txt.getPath()));
        assertTrue(errors, errors.contains(bad.getPath() + " is not valid usym file"));
        assertTrue(zips().isEmpty());
    }

    /** Header fields after the magic, lineCount lines of lineLength bytes, then the strings. */
    private static byte[] usym(String magic, int[] fields, int lineLength, String strings) {
        int headerFields = magic.equals("usym") ? 6 : 5;
        ByteBuffer buffer = ByteBuffer.allocate(4 + 4 * headerFields + fields[1] * lineLength + strings.length())
                .order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(magic.getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < headerFields; i++) {
            buffer.putInt(i < fields.length ? fields[i] : 0);
        }
        buffer.position(buffer.position() + fields[1] * lineLength);
        buffer.put(strings.getBytes(StandardCharsets.ISO_8859_1));
        return buffer.array();
    }

    /** Type code to the sorted entry names of every uploaded zip. */
    private Map<String, List<String>> uploads() throws Exception {
        Map<String, List<String>> uploads = new TreeMap<>();
        for (File zip : zips()) {
            String type = JsonParser.parseString(fields(zip)).getAsJsonObject().get("symbolType").getAsString();
            try (ZipFile z = new ZipFile(zip)) {
                z.stream().forEach(e -> uploads.computeIfAbsent(type, k -> new ArrayList<>()).add(e.getName()));
            }
            Collections.sort(uploads.get(type));
        }
        return uploads;
    }

    private List<File> zips() {
        File[] zips = serverRoot.resolve("web").resolve(APP_ID).toFile().listFiles((d, n) -> n.endsWith(".zip"));
        return zips == null ? new ArrayList<>() : Arrays.asList(zips);
    }

    private static String fields(File zip) throws Exception {
        return new String(Files.readAllBytes(new File(zip.getPath() + ".fields.json").toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] read(ZipFile zip, java.util.zip.ZipEntry entry) {
        try {
            return zip.getInputStream(entry).readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void gcc(File source, String buildId, File out) throws Exception {
        out.getParentFile().mkdirs();
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", buildId, "-o", out.getPath(), source.getPath())
                .inheritIO().start();
        assertEquals(0, gcc.waitFor());
    }
}
