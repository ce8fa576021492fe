package com.dravovik.crashsight.symtabtool.mach;

import static com.dravovik.crashsight.symtabtool.ChildRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.symtabtool.ChildRun;
import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * "-uuid -p ios", "-p ios" and "-onlyrebuild" on Mach-O files. For each
 * architecture a.c is built with clang, linked into a dylib with ld64.lld, and its debug info is
 * linked into a flat dSYM file by dsymutil; the fat file joining both slices is written here. The
 * tool runs in a child JVM because it ends with System.exit.
 */
public class MachJobTest {

    private static final String SOURCE = "int add(int a, int b) {\n  return a + b;\n}\n\n"
            + "int twice(int x) {\n  int y = add(x, x);\n  return y;\n}\n";
    /** x86_64 first and arm64 second, as llvm-lipo orders them. */
    private static final String[] ARCHS = {"x86_64", "arm64"};
    private static final int[][] CPU = {{0x1000007, 3}, {0x100000c, 0}};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private File[] dylibs = new File[2];
    private File[] dsyms = new File[2];
    private File fat;

    @Before
    public void build() throws Exception {
        dir = tmp.newFolder().getCanonicalFile();
        Files.write(new File(dir, "a.c").toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < ARCHS.length; i++) {
            String arch = ARCHS[i];
            run(dir, 0, tool("clang"), "-target", arch + "-apple-macos11", "-g", "-O0", "-c", "a.c", "-o", arch + ".o");
            dylibs[i] = new File(dir, "lib_" + arch + ".dylib");
            run(dir, 0, tool("ld64.lld"), "-platform_version", "macos", "11.0", "11.0", "-dylib", "-arch", arch,
                    arch + ".o", "-o", dylibs[i].getPath());
            dsyms[i] = new File(dir, arch + ".dwarf");
            run(dir, 0, tool("dsymutil"), "-f", dylibs[i].getPath(), "-o", dsyms[i].getPath());
        }
        fat = new File(dir, "fat.dwarf");
        writeFat(fat, dsyms);
    }

    @Test
    public void uuidPrintsArchAndUuidOfEachSlice() throws Exception {
        String out = tool(0, "-uuid", "-p", "ios", "-i", fat.getPath());
        // llvm-dwarfdump prints "UUID: 4C4C4475-5555-... (x86_64) file"; the tool prints it
        // without dashes in lower case.
        String uuids = run(dir, 0, tool("llvm-dwarfdump"), "--uuid", fat.getPath());
        Matcher m = Pattern.compile("UUID: ([0-9A-F-]+) \\((\\w+)\\)").matcher(uuids);
        StringBuilder expected = new StringBuilder();
        while (m.find()) {
            expected.append(fat.getPath()).append(" [").append(m.group(2)).append("] ")
                    .append(m.group(1).replace("-", "").toLowerCase()).append("\n");
        }
        assertTrue(uuids, expected.indexOf("[x86_64]") < expected.indexOf("[arm64]"));
        assertTrue(out, out.contains(expected.toString()));
    }

    @Test
    public void iosWritesStifOfEverySliceMatchingDwarf() throws Exception {
        File zip = new File(dir, "out.zip");
        tool(0, "-p", "ios", "-i", fat.getPath(), "-o", zip.getPath());
        for (int i = 0; i < ARCHS.length; i++) {
            ByteBuffer stif = readStif(zip, ARCHS[i]);
            TreeMap<Long, String> functions = nm(dsyms[i]);
            String lines = run(dir, 0, tool("llvm-dwarfdump"), "--debug-line", dsyms[i].getPath());
            Matcher m = Pattern.compile("(?m)^0x([0-9a-f]{16})\\s+(\\d+)\\s+(\\d+)\\s+\\d+\\s+\\d+\\s+\\d+ *(.*)$").matcher(lines);
            int rows = 0;
            while (m.find()) {
                if (m.group(4).contains("end_sequence")) {
                    continue;
                }
                long address = Long.parseLong(m.group(1), 16);
                String expected = String.join("|", dir.getPath(), "a.c",
                        functions.floorEntry(address).getValue(), m.group(2) + ":" + m.group(3));
                assertEquals(ARCHS[i] + " " + m.group(), expected, entry(stif, address));
                rows++;
            }
            assertTrue(lines, rows >= 10);
        }
    }

    @Test
    public void onlyRebuildWritesSectionsOrderedBySize() throws Exception {
        File dsym = dsyms[1];
        tool(0, "-p", "ios", "-onlyrebuild", "-i", dsym.getPath());
        File rebuilt = new File(dsym.getPath() + "_rebuild");
        assertEquals(dsym.length(), rebuilt.length());
        // The debug data is unchanged, only moved: the dumps match apart from the file name.
        String before = run(dir, 0, tool("llvm-dwarfdump"), "--debug-info", "--debug-line", dsym.getPath());
        String after = run(dir, 0, tool("llvm-dwarfdump"), "--debug-info", "--debug-line", rebuilt.getPath());
        assertEquals(before.replace(dsym.getPath(), ""), after.replace(rebuilt.getPath(), ""));
        long last = 0;
        int count = 0;
        for (String line : run(dir, 0, tool("llvm-objdump"), "--macho", "-h", rebuilt.getPath()).split("\n")) {
            if (line.contains("DEBUG")) {
                long size = Long.parseLong(line.trim().split("\\s+")[2], 16);
                assertTrue(line, size >= last);
                last = size;
                count++;
            }
        }
        assertTrue(count > 3);
    }

    /**
     * A dylib without DWARF gives the functions of its symbol table, and a file that is no Mach-O
     * ends with the tool's message and the extraction exit code. A sorted table holds its symbols
     * even while its queued temp-file write has not started, so each of many runs in a row gives
     * them.
     */
    @Test
    public void symbolsOnlyDylibAndNoMachO() throws Exception {
        for (int i = 0; i < 20; i++) {
            SymbolTable table = new SymbolTable();
            Symbol symbol = new Symbol();
            symbol.setAddress(0x1000);
            symbol.setEndAddress(0x1010);
            table.add(symbol);
            assertTrue(table.sort());
            assertTrue(table.initMergeFileOptimize());
            assertEquals("run " + i, 0x1000, table.lastNext().getAddress());
            table.close();
        }

        File zip = new File(dir, "sym.zip");
        tool(0, "-p", "ios", "-i", dylibs[1].getPath(), "-o", zip.getPath());
        ByteBuffer stif = readStif(zip, "arm64");
        TreeMap<Long, String> functions = nm(dylibs[1]);
        assertEquals(2, functions.size());
        for (Map.Entry<Long, String> function : functions.entrySet()) {
            assertEquals("||" + function.getValue() + "|", entry(stif, function.getKey()));
        }

        String out = tool(254, "-p", "ios", "-i", new File(dir, "a.c").getPath());
        assertTrue(out, out.contains("There is no dSYM file in the path: a.c"));
    }

    /** Writes a fat file: 8 + 20 * n header bytes, then each slice at a 16 KiB boundary. */
    private static void writeFat(File fat, File[] slices) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0xcafebabe);
        out.writeInt(slices.length);
        long offset = 0x4000;
        for (int i = 0; i < slices.length; i++) {
            out.writeInt(CPU[i][0]);
            out.writeInt(CPU[i][1]);
            out.writeInt((int) offset);
            out.writeInt((int) slices[i].length());
            out.writeInt(14);
            offset += (slices[i].length() + 0x3fff) & ~0x3fffL;
        }
        for (File slice : slices) {
            out.write(new byte[(int) (((bytes.size() + 0x3fff) & ~0x3fffL) - bytes.size())]);
            out.write(Files.readAllBytes(slice.toPath()));
        }
        Files.write(fat.toPath(), bytes.toByteArray());
    }

    /** Function start addresses and names from llvm-nm. */
    private TreeMap<Long, String> nm(File file) throws Exception {
        TreeMap<Long, String> functions = new TreeMap<>();
        for (String line : run(dir, 0, tool("llvm-nm"), file.getPath()).split("\n")) {
            String[] parts = line.trim().split(" ");
            if (parts.length == 3 && parts[1].equalsIgnoreCase("t")) {
                functions.put(Long.parseLong(parts[0], 16), parts[2]);
            }
        }
        return functions;
    }

    /** The .stif of one architecture from the zip. */
    private static ByteBuffer readStif(File zip, String arch) throws Exception {
        try (ZipFile zipFile = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(zipFile.entries())) {
                if (entry.getName().endsWith(".stif") && entry.getName().contains("&" + arch + "&")) {
                    return ByteBuffer.wrap(zipFile.getInputStream(entry).readAllBytes());
                }
            }
        }
        throw new AssertionError("no stif for " + arch + " in " + zip);
    }

    /**
     * The directory, file, function and line strings of the first record of the symbol that
     * starts at address. The big-endian header gives the lowest address and where the index,
     * record and string sections start; the index slot of an address holds its record offset.
     */
    private static String entry(ByteBuffer stif, long address) {
        int[] pos = {(int) (stif.getLong(56) + address - stif.getLong(32))};
        pos[0] = (int) (stif.getLong(72) + uleb(stif, pos) + 1);
        StringBuilder entry = new StringBuilder();
        for (int k = 0; k < 4; k++) {
            int start = (int) (stif.getLong(88) + uleb(stif, pos));
            int end = start;
            while (stif.get(end) != 0) {
                end++;
            }
            entry.append(k == 0 ? "" : "|").append(new String(stif.array(), start, end - start, StandardCharsets.UTF_8));
        }
        return entry.toString();
    }

    private static long uleb(ByteBuffer buffer, int[] pos) {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get(pos[0]++);
            value |= (long) (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    /** Runs the tool in a child JVM, checks its exit code and returns its output. */
    private String tool(int exitCode, String... args) throws Exception {
        return run(dir, exitCode, ChildRun.java(SymtabToolClient.class.getName(), args));
    }

    /** An installed tool: on the PATH, or in Debian's versioned LLVM folders. */
    private static String tool(String name) {
        for (String path : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(path, name).canExecute()) {
                return name;
            }
        }
        File[] llvm = new File("/usr/lib").listFiles((d, n) -> n.startsWith("llvm-"));
        if (llvm != null) {
            for (File folder : llvm) {
                File file = new File(folder, "bin/" + name);
                if (file.canExecute()) {
                    return file.getPath();
                }
            }
        }
        return name;
    }
}
