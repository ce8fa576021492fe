package com.dravovik.crashsight.symtabtool;

import static com.dravovik.crashsight.symtabtool.ChildRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * "-p win" on a PDB and its PE. x.dll and x.pdb are built here with clang and lld-link
 * (Debian clang, lld); the expected functions and lines come from llvm-pdbutil (Debian llvm).
 * The tool runs in a child JVM because it ends with System.exit.
 */
public class WinJobTest {

    private static final String SOURCE = "int add(int a, int b) {\n    return a + b;\n}\n\n"
            + "int mul(int a, int b) {\n    int r = 0;\n    for (int i = 0; i < b; i++)\n"
            + "        r = add(r, a);\n    return r;\n}\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** "-m generic": the .stif maps every line address to its function and line, the CFI zip has a STACK CFI record per function. */
    @Test
    public void genericWritesStifAndCfi() throws Exception {
        File dir = build();
        File stifZip = new File(dir, "stif.zip");
        File symZip = new File(dir, "sym.zip");
        tool(0, "-i", dir.getPath(), "-p", "win", "-m", "generic", "-ostif", stifZip.getPath(), "-osym", symZip.getPath());

        ByteBuffer stif = ByteBuffer.wrap(entry(stifZip, ".stif"));
        Map<Long, Long> lines = lines(dir);
        for (Map.Entry<Long, Long> line : lines.entrySet()) {
            String[] record = stifRecord(stif, line.getKey());
            assertEquals("x.c", record[1]);
            assertEquals(line.getValue().toString(), record[3]);
        }
        String cfi = new String(entry(symZip, ".sym"), StandardCharsets.UTF_8);
        for (Map.Entry<String, long[]> f : functions(dir).entrySet()) {
            assertTrue(f.getKey(), stifRecord(stif, f.getValue()[0])[2].startsWith(f.getKey() + "("));
            assertTrue(cfi, cfi.contains(String.format("STACK CFI INIT %x %x ", f.getValue()[0], f.getValue()[1])));
        }
    }

    /** "-m ori" zips the .pdb and .dll unchanged. */
    @Test
    public void oriZipsInputs() throws Exception {
        File dir = build();
        tool(0, "-i", dir.getPath(), "-p", "win", "-m", "ori");
        File[] zips = dir.listFiles((d, n) -> n.endsWith("_WinSymbol.zip"));
        assertEquals(1, zips.length);
        for (String name : new String[] {"x.pdb", "x.dll"}) {
            assertTrue(name, java.util.Arrays.equals(Files.readAllBytes(new File(dir, name).toPath()), entry(zips[0], name)));
        }
    }

    /**
     * "-sym" zips the .sym made from the PDB: FUNC and line records from the PDB and the stack
     * records of the PE beside it. A file that is no PDB ends the run with exit code -2.
     */
    @Test
    public void symFromPdbAndNoPdb() throws Exception {
        File dir = build();
        File symZip = new File(dir, "sym.zip");
        tool(0, "-i", dir.getPath(), "-p", "win", "-m", "generic", "-sym", "-osym", symZip.getPath());
        String sym = new String(entry(symZip, ".sym"), StandardCharsets.UTF_8);
        assertTrue(sym, sym.contains(" x.pdb\nINFO CODE_ID ") && sym.contains(" x.dll\n"));
        for (Map.Entry<String, long[]> f : functions(dir).entrySet()) {
            assertTrue(sym, sym.contains(String.format("FUNC %x %x 0 %s(", f.getValue()[0], f.getValue()[1], f.getKey())));
            assertTrue(sym, sym.contains(String.format("STACK CFI INIT %x %x ", f.getValue()[0], f.getValue()[1])));
        }
        for (Map.Entry<Long, Long> line : lines(dir).entrySet()) {
            assertTrue(sym, Pattern.compile(String.format("(?m)^%x [0-9a-f]+ %d 0$", line.getKey(), line.getValue())).matcher(sym).find());
        }

        File bad = new File(tmp.newFolder(), "y.pdb");
        Files.write(bad.toPath(), "not a pdb".getBytes(StandardCharsets.UTF_8));
        String out = tool(254, "-i", bad.getPath(), "-p", "win", "-m", "generic");
        assertTrue(out, out.contains(bad.getPath() + " is not a PDB file"));
    }

    /**
     * The code id is TimeDateStamp in eight hex digits, then SizeOfImage in hex: a stamp below
     * 0x10000000 keeps its leading zero.
     */
    @Test
    public void codeIdPadsTimestamp() throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "x.c").toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        run(dir, 0, "clang", "--target=x86_64-pc-windows-msvc", "-g", "-gcodeview", "-O0", "-c", "x.c", "-o", "x.obj");
        run(dir, 0, "lld-link", "/debug", "/dll", "/noentry", "/timestamp:0x0abcdef1", "/out:x.dll", "/pdb:x.pdb", "x.obj");
        Matcher size = Pattern.compile("SizeOfImage: (\\d+)").matcher(run(dir, 0, "llvm-readobj", "--file-headers", "x.dll"));
        assertTrue(size.find());
        File symZip = new File(dir, "sym.zip");
        tool(0, "-i", dir.getPath(), "-p", "win", "-m", "generic", "-sym", "-osym", symZip.getPath());
        String sym = new String(entry(symZip, ".sym"), StandardCharsets.UTF_8);
        assertTrue(sym, sym.contains(String.format("INFO CODE_ID 0abcdef1%x x.dll\n", Long.parseLong(size.group(1)))));
    }

    /** Builds x.dll and x.pdb from SOURCE in a new folder. */
    private File build() throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "x.c").toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        run(dir, 0, "clang", "--target=x86_64-pc-windows-msvc", "-g", "-gcodeview", "-O0", "-c", "x.c", "-o", "x.obj");
        run(dir, 0, "lld-link", "/debug", "/dll", "/noentry", "/out:x.dll", "/pdb:x.pdb", "x.obj");
        new File(dir, "x.obj").delete();
        new File(dir, "x.lib").delete();
        return dir;
    }

    /** Line records of llvm-pdbutil: RVA to line number (all code is in section 1). */
    private static Map<Long, Long> lines(File dir) throws Exception {
        String out = run(dir, 0, "llvm-pdbutil", "dump", "-l", "-section-headers", "x.pdb");
        Matcher va = Pattern.compile("(?m)^\\s+([0-9A-F]+) virtual address$").matcher(out);
        assertTrue(out, va.find());
        long base = Long.parseLong(va.group(1), 16);
        Map<Long, Long> lines = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(\\d+) ([0-9A-F]{8}) !").matcher(out);
        while (m.find()) {
            lines.put(base + Long.parseLong(m.group(2), 16), Long.parseLong(m.group(1)));
        }
        assertTrue(out, lines.size() > 4);
        return lines;
    }

    /** Functions of llvm-pdbutil: name to {RVA, size}. */
    private static Map<String, long[]> functions(File dir) throws Exception {
        String out = run(dir, 0, "llvm-pdbutil", "dump", "-symbols", "-section-headers", "x.pdb");
        Matcher va = Pattern.compile("(?m)^\\s+([0-9A-F]+) virtual address$").matcher(out);
        assertTrue(out, va.find());
        long base = Long.parseLong(va.group(1), 16);
        Map<String, long[]> functions = new LinkedHashMap<>();
        Matcher m = Pattern.compile("S_GPROC32 \\[size = \\d+\\] `(\\w+)`\\s+parent = \\d+, end = \\d+, addr = 0001:(\\d+), code size = (\\d+)").matcher(out);
        while (m.find()) {
            functions.put(m.group(1), new long[] {base + Long.parseLong(m.group(2)), Long.parseLong(m.group(3))});
        }
        assertEquals(out, 2, functions.size());
        return functions;
    }

    /**
     * Reads the stif record indexed at rva: {dir, file, function, line}. The header holds
     * big-endian longs; the index slot at rva - min start and the record hold ULEB128 offsets.
     */
    static String[] stifRecord(ByteBuffer stif, long rva) {
        int index = (int) (stif.getLong(0x38) + rva - stif.getLong(0x20));
        int[] pos = {(int) (stif.getLong(0x48) + uleb(stif, new int[] {index})) + 1};
        String[] record = new String[4];
        for (int i = 0; i < 4; i++) {
            int start = (int) (stif.getLong(0x58) + uleb(stif, pos));
            int end = start;
            while (stif.get(end) != 0) {
                end++;
            }
            record[i] = new String(stif.array(), start, end - start, StandardCharsets.UTF_8);
        }
        return record;
    }

    private static long uleb(ByteBuffer b, int[] pos) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b.get(pos[0]++);
            value |= (long) (x & 0x7f) << shift;
            if (x >= 0) {
                return value;
            }
        }
    }

    /** The bytes of the zip entry whose name ends with suffix. */
    private static byte[] entry(File zip, String suffix) throws Exception {
        try (ZipFile z = new ZipFile(zip)) {
            List<ZipEntry> found = new ArrayList<>();
            z.stream().filter(e -> e.getName().endsWith(suffix)).forEach(found::add);
            assertEquals(zip + " " + suffix, 1, found.size());
            return z.getInputStream(found.get(0)).readAllBytes();
        }
    }

    private static String tool(int exit, String... args) throws Exception {
        return run(null, exit, ChildRun.java(SymtabToolClient.class.getName(), args));
    }
}
