package com.dravovik.crashsight.symtabtool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symbolserver.SymbolServer;

/**
 * The symbol tool on ELF shared objects: -uuid with -p hm, -p aos (with -sym, -symbol, -mapping,
 * -jsFile and upload) and -p linux. The inputs are built here by gcc from one small C file: with
 * DWARF, without it, and with compressed DWARF sections (-gz); 32-bit ARM Thumb ones by clang and
 * lld. What the tool writes is compared with what binutils (nm, readelf) or LLVM (llvm-nm,
 * llvm-dwarfdump) read from the same files. The tool calls System.exit, so it runs in a child JVM.
 */
public class ElfJobTest {
    private static final String SOURCE = "int helper(int x) { return x * 3 + 1; }\n"
            + "static int twice(int x) { return helper(x) * 2; }\n"
            + "int entry(int a, int b) {\n"
            + "  int s = 0;\n"
            + "  for (int i = 0; i < a; i++) s += twice(i + b);\n"
            + "  return s;\n"
            + "}\n";
    private static final List<String> FUNCTIONS = Arrays.asList("helper", "twice", "entry");
    /** Three functions that lld places back to back: compute_total, helper, second_fn. */
    private static final String THUMB_SOURCE = "int helper(int x);\n"
            + "int compute_total(int n) {\n"
            + "  int s = 0;\n"
            + "  for (int i = 0; i < n; i++) s += helper(i);\n"
            + "  return s;\n"
            + "}\n"
            + "int helper(int x) { return x * 3 + 1; }\n"
            + "int second_fn(int a, int b) { return compute_total(a) - helper(b); }\n";

    /**
     * gcc -O2 splits process into a hot part and process.cold (DW_AT_ranges on the function), and
     * both compilers inline sq in two pieces (DW_AT_ranges on DW_TAG_inlined_subroutine).
     */
    private static final String RANGES_SOURCE = "extern void report(const char *m, int a) __attribute__((cold));\n"
            + "int process(int *p, int n) {\n"
            + "  int s = 0;\n"
            + "  for (int i = 0; i < n; i++) {\n"
            + "    if (p[i] < 0) { report(\"negative\", p[i]); s -= p[i] * 7 + i; report(\"fixed\", s); continue; }\n"
            + "    s += p[i] * 3;\n"
            + "  }\n"
            + "  return s;\n"
            + "}\n"
            + "static inline int sq(int x) { volatile int y = x; if (__builtin_expect(y > 100000, 0)) { report(\"big\", y); return 0; } return y * y; }\n"
            + "int uses_inline(int *p, int n) {\n"
            + "  int s = 0;\n"
            + "  for (int i = 0; i < n; i++) s += sq(p[i]) + sq(p[i] + 1);\n"
            + "  return s;\n"
            + "}\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uuidWithHmPrintsBuildId() throws Exception {
        File lib = lib(tmp.newFolder("in"), "libg.so", "-g");
        String buildId = lines("readelf", "-n", lib.getPath()).stream().filter(l -> l.contains("Build ID:"))
                .findFirst().get().replaceAll(".*Build ID: ", "").trim();
        String output = run(0, "-uuid", "-p", "hm", "-i", lib.getPath());
        // The UUID is the build id's last 16 bytes.
        Matcher m = Pattern.compile(Pattern.quote(lib.getAbsolutePath()) + " \\[(\\S+)\\] ([0-9a-f]{32})\n").matcher(output);
        assertTrue(output, m.find());
        assertNotEquals("unknown", m.group(1));
        assertTrue(buildId + " " + m.group(2), buildId.endsWith(m.group(2)));
    }

    @Test
    public void androidJobWritesStifAndBreakpadFilesAndUploadsExtras() throws Exception {
        File in = tmp.newFolder("in");
        File g = lib(in, "libg.so", "-g");
        File gz = lib(in, "libgz.so", "-g", "-gz");
        File nog = lib(in, "libnog.so");
        File mapping = tmp.newFile("mapping.txt");
        Files.write(mapping.toPath(), "com.example.A -> a:\n".getBytes(StandardCharsets.UTF_8));
        File js = tmp.newFile("app.js.map");
        Files.write(js.toPath(), "{\"version\":3}\n".getBytes(StandardCharsets.UTF_8));
        File stifZip = new File(tmp.getRoot(), "stif.zip");
        File symZip = new File(tmp.getRoot(), "sym.zip");

        File serverRoot = tmp.newFolder("server");
        try (SymbolServer server = new SymbolServer(serverRoot.toPath(), 0, 0, Collections.singletonMap("app", "key"))) {
            run(0, "-p", "aos", "-i", in.getPath(), "-sym", "-o", stifZip.getPath(), "-osym", symZip.getPath(),
                    "-mapping", mapping.getPath(), "-jsFile", js.getName(), "-u", "-id", "app", "-key", "key",
                    "-version", "1.0", "-package", "com.example", "-url", "http://127.0.0.1:" + server.webPort() + "/upload");
        }

        Map<String, byte[]> stifs = unzip(Files.readAllBytes(stifZip.toPath()));
        Map<String, byte[]> syms = unzip(Files.readAllBytes(symZip.toPath()));
        assertEquals(stifs.keySet().toString(), 3, stifs.size());
        assertEquals(syms.keySet().toString(), 3, syms.size());
        for (File lib : Arrays.asList(g, gz, nog)) {
            boolean dwarf = lib != nog;
            String soName = lib.getName().replace(".so", "");
            assertStifMatches(entry(stifs, "&" + soName + "&", ".stif"), lib, dwarf);
            assertSymMatches(new String(entry(syms, "&" + soName + "&", ".sym"), StandardCharsets.UTF_8), lib, dwarf);
        }

        // Each output went up with its own type code: native 3, mapping 1, JavaScript 30.
        Map<String, String> types = new TreeMap<>();
        for (File fields : new File(serverRoot, "web/app").listFiles((d, n) -> n.endsWith(".fields.json"))) {
            String json = new String(Files.readAllBytes(fields.toPath()), StandardCharsets.UTF_8);
            types.put(fields.getName().replace(".fields.json", ""), json.replaceAll(".*\"symbolType\":\"(\\d+)\".*", "$1"));
        }
        assertEquals(types.toString(), 4, types.size());
        assertEquals("3", types.get("stif.zip"));
        assertEquals("3", types.get("sym.zip"));
        assertTrue(types.toString(), types.entrySet().stream().anyMatch(e -> e.getKey().endsWith("mappingFile.zip") && e.getValue().equals("1")));
        assertTrue(types.toString(), types.entrySet().stream().anyMatch(e -> e.getKey().endsWith("jsFile.zip") && e.getValue().equals("30")));
    }

    @Test
    public void linuxJobWritesStifForDwarfAndCfiOtherwise() throws Exception {
        File in = tmp.newFolder("in");
        File g = lib(in, "libg.so", "-g");
        File gz = lib(in, "libgz.so", "-g", "-gz");
        File nog = lib(in, "libnog.so");
        File stifZip = new File(tmp.getRoot(), "stif.zip");
        File symZip = new File(tmp.getRoot(), "sym.zip");
        run(0, "-p", "linux", "-i", in.getPath(), "-o", stifZip.getPath(), "-osym", symZip.getPath());

        Map<String, byte[]> stifs = unzip(Files.readAllBytes(stifZip.toPath()));
        assertEquals(stifs.keySet().toString(), 2, stifs.size());
        assertStifMatches(entry(stifs, "&libg&", ".stif"), g, true);
        assertStifMatches(entry(stifs, "&libgz&", ".stif"), gz, true);
        Map<String, byte[]> syms = unzip(Files.readAllBytes(symZip.toPath()));
        assertEquals(syms.keySet().toString(), 1, syms.size());
        String sym = new String(entry(syms, "&libnog&", ".sym"), StandardCharsets.UTF_8);
        assertFalse(sym, sym.contains("FUNC "));
        assertCfiMatches(sym, nog);
    }

    /**
     * 32-bit ARM Thumb code, built by clang and lld with and without -g: bit 0 of a function
     * symbol's value marks Thumb and is no part of the address. With DWARF the FUNC records and
     * the .stif rows at each function's start are llvm-dwarfdump's; without it the .stif rows
     * start where llvm-nm says. The library without -g has neither .debug_frame nor .eh_frame, so
     * it gets no .sym (a limit the README names).
     */
    @Test
    public void thumbFunctionsStartWhereDwarfAndNmSay() throws Exception {
        File in = tmp.newFolder("in");
        File source = new File(tmp.getRoot(), "t.c");
        Files.write(source.toPath(), THUMB_SOURCE.getBytes(StandardCharsets.UTF_8));
        File g = new File(in, "libthumb.so");
        File nog = new File(in, "libthumbnog.so");
        String[] clang = {"clang", "--target=armv7a-linux-androideabi21", "-mthumb", "-shared", "-fPIC", "-O0",
                "-fuse-ld=lld", "-nostdlib", "-Wl,--build-id", source.getPath(), "-o"};
        lines(Stream.concat(Arrays.stream(clang), Stream.of(g.getPath(), "-g")).toArray(String[]::new));
        lines(Stream.concat(Arrays.stream(clang), Stream.of(nog.getPath())).toArray(String[]::new));
        File stifZip = new File(tmp.getRoot(), "stif.zip");
        File symZip = new File(tmp.getRoot(), "sym.zip");
        String output = run(0, "-p", "aos", "-i", in.getPath(), "-sym", "-o", stifZip.getPath(), "-osym", symZip.getPath());

        Map<String, byte[]> stifs = unzip(Files.readAllBytes(stifZip.toPath()));
        Map<String, byte[]> syms = unzip(Files.readAllBytes(symZip.toPath()));
        assertTrue(output, output.contains("Make breakpad failed"));
        assertEquals(syms.keySet().toString(), 1, syms.size());
        String sym = new String(entry(syms, "&libthumb&", ".sym"), StandardCharsets.UTF_8);
        byte[] stif = entry(stifs, "&libthumb&", ".stif");
        Matcher m = Pattern.compile("DW_TAG_subprogram\\s+DW_AT_low_pc\\s+\\(0x(\\w+)\\)\\s+DW_AT_high_pc\\s+\\(0x(\\w+)\\)[^\"]*"
                + "DW_AT_name\\s+\\(\"(\\w+)\"\\)").matcher(ChildRun.run(null, 0, "llvm-dwarfdump", "--debug-info", g.getPath()));
        for (int i = 0; i < 3; i++) {
            assertTrue(m.find());
            long low = Long.parseLong(m.group(1), 16);
            String func = String.format("FUNC %x %x 0 %s\n", low, Long.parseLong(m.group(2), 16) - low, m.group(3));
            assertTrue(func + sym, sym.contains(func));
            assertEquals(m.group(), m.group(3), WinJobTest.stifRecord(ByteBuffer.wrap(stif), low)[2]);
        }
        assertEquals(sym, 3, sym.split("\nFUNC ").length - 1);
        stif = entry(stifs, "&libthumbnog&", ".stif");
        List<String> functions = lines("llvm-nm", "--defined-only", nog.getPath());
        for (String line : functions) {
            String[] f = line.split(" ");
            if (f[1].equals("T")) {
                assertEquals(line, f[2], WinJobTest.stifRecord(ByteBuffer.wrap(stif), Long.parseLong(f[0], 16))[2]);
            }
        }
        assertEquals(functions.toString(), 3, functions.stream().filter(l -> l.contains(" T ")).count());
    }

    /** 64-bit DWARF (gcc -gdwarf64, so DWARF 5 in the 64-bit format): the .stif that 32-bit DWARF gives. */
    @Test
    public void linuxJobReadsDwarf64() throws Exception {
        File in = tmp.newFolder("in");
        File g = lib(in, "libg64.so", "-g", "-gdwarf64");
        File stifZip = new File(tmp.getRoot(), "stif.zip");
        run(0, "-p", "linux", "-i", in.getPath(), "-o", stifZip.getPath());
        assertStifMatches(entry(unzip(Files.readAllBytes(stifZip.toPath())), "&libg64&", ".stif"), g, true);
    }

    /**
     * A source path in UTF-8 (a #line names /src/répertoire/café.c), with DWARF 4 (inline strings
     * in the line table) and DWARF 5 (.debug_line_str): the .stif holds the directory and the file
     * name as the line table has them.
     */
    @Test
    public void linuxJobKeepsUtf8SourcePaths() throws Exception {
        File in = tmp.newFolder("in");
        File source = new File(tmp.getRoot(), "a.c");
        Files.write(source.toPath(), ("#line 1 \"/src/r\u00e9pertoire/caf\u00e9.c\"\n" + SOURCE).getBytes(StandardCharsets.UTF_8));
        for (String version : Arrays.asList("4", "5")) {
            lines("gcc", "-shared", "-fPIC", "-O0", "-Wl,--build-id", "-g", "-gdwarf-" + version,
                    "-o", new File(in, "libdwarf" + version + ".so").getPath(), source.getPath());
        }
        File stifZip = new File(tmp.getRoot(), "stif.zip");
        run(0, "-p", "linux", "-i", in.getPath(), "-o", stifZip.getPath());

        Map<String, byte[]> stifs = unzip(Files.readAllBytes(stifZip.toPath()));
        for (String version : Arrays.asList("4", "5")) {
            byte[] stif = entry(stifs, "&libdwarf" + version + "&", ".stif");
            ByteBuffer header = ByteBuffer.wrap(stif);
            List<String> strings = Arrays.asList(new String(stif, (int) header.getLong(88), (int) header.getLong(96), StandardCharsets.UTF_8).split("\0"));
            assertTrue(strings.toString(), strings.contains("caf\u00e9.c"));
            assertTrue(strings.toString(), strings.contains("/src/r\u00e9pertoire"));
        }
    }

    /**
     * DWARF 5 range lists give the same .symbol rows as DWARF 4 ones: gcc's lists (by section
     * offset) for process and its .cold part, clang's (rnglistx, offset pairs from the CU's
     * low_pc) for the inlined sq.
     */
    @Test
    public void dwarf5RangesGiveTheSameRowsAsDwarf4() throws Exception {
        File source = new File(tmp.getRoot(), "r.c");
        Files.write(source.toPath(), RANGES_SOURCE.getBytes(StandardCharsets.UTF_8));
        for (String cc : Arrays.asList("gcc", "clang")) {
            Map<String, String> rows = new HashMap<>();
            for (String version : Arrays.asList("4", "5")) {
                File in = tmp.newFolder(cc + version);
                File lib = new File(in, "libr.so");
                ChildRun.run(tmp.getRoot(), 0, cc, "-shared", "-fPIC", "-O2", "-g", "-gdwarf-" + version, "-Wl,--build-id", "-o", lib.getPath(), source.getName());
                File stifZip = new File(in, "stif.zip");
                run(0, "-p", "aos", "-i", lib.getPath(), "-symbol", "-o", stifZip.getPath());
                String symbol = new String(entry(unzip(Files.readAllBytes(stifZip.toPath())), "&libr&", ".symbol"), StandardCharsets.UTF_8);
                rows.put(version, symbol.substring(symbol.indexOf("Symbol table:")));
            }
            assertTrue(cc + rows.get("4"), rows.get("4").contains("-->sq->"));
            assertEquals(cc, rows.get("4"), rows.get("5"));
        }
    }

    /**
     * -symbol with -sym on a folder of two libraries: the .stif zip holds each library's .stif and
     * its full .symbol file, from which the symtab parser makes the same .stif.
     */
    @Test
    public void symbolWithSymZipsEveryStifAndSymbolFile() throws Exception {
        File in = tmp.newFolder("in");
        File g = lib(in, "libg.so", "-g");
        File nog = lib(in, "libnog.so");
        File stifZip = new File(tmp.getRoot(), "stif.zip");
        File symZip = new File(tmp.getRoot(), "sym.zip");
        run(0, "-p", "aos", "-i", in.getPath(), "-symbol", "-sym", "-o", stifZip.getPath(), "-osym", symZip.getPath());

        Map<String, byte[]> stifs = unzip(Files.readAllBytes(stifZip.toPath()));
        assertEquals(stifs.keySet().toString(), 4, stifs.size());
        assertEquals(2, unzip(Files.readAllBytes(symZip.toPath())).size());
        File out = tmp.newFolder("parsed");
        for (File lib : Arrays.asList(g, nog)) {
            String part = "&" + lib.getName().replace(".so", "") + "&";
            byte[] stif = entry(stifs, part, ".stif");
            assertStifMatches(stif, lib, lib == g);
            File symbol = new File(out, part + ".symbol");
            Files.write(symbol.toPath(), entry(stifs, part, ".symbol"));
            ChildRun.run(null, 0, ChildRun.java("com.dravovik.crashsight.symtabparser.SymtabFileParser", "-i", symbol.getPath(), "-o", out.getPath()));
            assertArrayEquals(stif, Files.readAllBytes(new File(out, part + ".stif").toPath()));
        }
    }

    @Test
    public void badInputEndsWithTheToolsMessageAndExitCode() throws Exception {
        File notElf = tmp.newFile("libnot.so");
        Files.write(notElf.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        String missing = new File(tmp.getRoot(), "missing.so").getPath();
        for (String platform : Arrays.asList("aos", "linux")) {
            assertTrue(run(254, "-p", platform, "-i", notElf.getPath()).contains("is not a SO file!"));
            assertTrue(run(255, "-p", platform, "-i", missing).contains("Please input right args."));
        }
        assertTrue(run(252, "-uuid", "-i", notElf.getPath()).contains("Please specify SO files to dump UUID."));
    }

    /** Builds a shared object from SOURCE with gcc and the given flags. */
    private File lib(File dir, String name, String... flags) throws Exception {
        File source = new File(tmp.getRoot(), "a.c");
        Files.write(source.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        File lib = new File(dir, name);
        List<String> command = new ArrayList<>(Arrays.asList("gcc", "-shared", "-fPIC", "-O0", "-Wl,--build-id"));
        command.addAll(Arrays.asList(flags));
        command.addAll(Arrays.asList("-o", lib.getPath(), source.getPath()));
        lines(command.toArray(new String[0]));
        return lib;
    }

    /** Runs the tool in a child JVM from the temp folder; checks its exit code and returns its output. */
    private String run(int exitCode, String... args) throws Exception {
        return ChildRun.run(tmp.getRoot(), exitCode, ChildRun.java("com.dravovik.crashsight.symtabtool.generic.SymtabToolClient", args));
    }

    /** Runs a command that must succeed and returns its output lines. */
    private static List<String> lines(String... command) throws Exception {
        return Arrays.asList(ChildRun.run(null, 0, command).split("\n"));
    }

    private static Map<String, byte[]> unzip(byte[] zip) throws Exception {
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.put(e.getName(), in.readAllBytes());
            }
        }
        return entries;
    }

    private static byte[] entry(Map<String, byte[]> entries, String part, String suffix) {
        return entries.entrySet().stream().filter(e -> e.getKey().contains(part) && e.getKey().endsWith(suffix))
                .findFirst().orElseThrow(() -> new AssertionError(part + " not in " + entries.keySet())).getValue();
    }

    /** Address and size of each function of SOURCE, from nm. */
    private static Map<String, long[]> functions(File lib) throws Exception {
        Map<String, long[]> functions = new HashMap<>();
        for (String line : lines("nm", "-S", "--defined-only", lib.getPath())) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 4 && FUNCTIONS.contains(f[3])) {
                functions.put(f[3], new long[]{Long.parseLong(f[0], 16), Long.parseLong(f[1], 16)});
            }
        }
        assertEquals(functions.keySet().toString(), FUNCTIONS.size(), functions.size());
        return functions;
    }

    /**
     * The line rows of the input as {address, size, line}: a row lasts until the next row's
     * address; a row followed by one at the same address covers nothing and is left out.
     */
    private static List<long[]> lineRanges(File lib) throws Exception {
        Pattern row = Pattern.compile("^\\S+\\s+(\\d+|-)\\s+0x([0-9a-f]+)");
        List<long[]> rows = new ArrayList<>();
        for (String line : lines("readelf", "--debug-dump=decodedline", lib.getPath())) {
            Matcher m = row.matcher(line);
            if (m.find()) {
                rows.add(new long[]{Long.parseLong(m.group(2), 16), m.group(1).equals("-") ? -1 : Long.parseLong(m.group(1))});
            }
        }
        List<long[]> ranges = new ArrayList<>();
        for (int i = 0; i + 1 < rows.size(); i++) {
            long size = rows.get(i + 1)[0] - rows.get(i)[0];
            if (rows.get(i)[1] >= 0 && size > 0) {
                ranges.add(new long[]{rows.get(i)[0], size, rows.get(i)[1]});
            }
        }
        assertFalse(ranges.isEmpty());
        return ranges;
    }

    /**
     * Looks at the strings section of the .stif (its offset and size are the header's longs at 88
     * and 96): every function's name, and with DWARF the source file and the lines.
     */
    private static void assertStifMatches(byte[] stif, File lib, boolean dwarf) throws Exception {
        ByteBuffer header = ByteBuffer.wrap(stif);
        String str = new String(stif, (int) header.getLong(88), (int) header.getLong(96), StandardCharsets.UTF_8);
        List<String> strings = Arrays.asList(str.split("\0"));
        assertTrue(strings.toString(), strings.containsAll(FUNCTIONS));
        TreeSet<Long> lines = new TreeSet<>();
        for (String s : strings) {
            if (s.matches("\\d+(-\\d+)?(:\\d+)?")) {
                lines.add(Long.parseLong(s.replaceAll("\\D.*", "")));
            }
        }
        TreeSet<Long> expected = new TreeSet<>();
        if (dwarf) {
            assertTrue(strings.toString(), strings.contains("a.c"));
            // The directory is the one the line table names for a.c (gcc ran elsewhere): the test root.
            assertTrue(strings.toString(), strings.contains(lib.getParentFile().getParent()));
            lineRanges(lib).forEach(r -> expected.add(r[2]));
        }
        assertEquals(expected, lines);
    }

    /** MODULE, FUNC records as nm gives them, with DWARF the FILE and line records, and the CFI. */
    private static void assertSymMatches(String sym, File lib, boolean dwarf) throws Exception {
        List<String> records = Arrays.asList(sym.split("\n"));
        assertTrue(sym, records.get(0).matches("MODULE Linux \\S+ [0-9A-F]{33} " + Pattern.quote(lib.getName())));
        for (Map.Entry<String, long[]> f : functions(lib).entrySet()) {
            assertTrue(f.getKey() + "\n" + sym, records.contains(String.format("FUNC %x %x 0 %s", f.getValue()[0], f.getValue()[1], f.getKey())));
        }
        if (dwarf) {
            String file = records.stream().filter(r -> r.startsWith("FILE ") && r.endsWith("/a.c")).findFirst().orElse("FILE ? none");
            String fileId = file.split(" ")[1];
            for (long[] r : lineRanges(lib)) {
                String record = String.format("%x %x %d %s", r[0], r[1], r[2], fileId);
                assertTrue(record + "\n" + sym, records.contains(record));
            }
        }
        assertCfiMatches(sym, lib);
    }

    /**
     * One STACK CFI INIT record per FDE, and every .cfa rule has the offset that readelf gives for
     * the CFA at that address; where readelf's CFA is an expression, no .cfa rule is written.
     */
    private static void assertCfiMatches(String sym, File lib) throws Exception {
        Map<Long, String> cfa = new HashMap<>();
        Pattern fde = Pattern.compile("pc=([0-9a-f]+)\\.\\.([0-9a-f]+)");
        for (String line : lines("readelf", "--debug-dump=frames-interp", lib.getPath())) {
            Matcher m = fde.matcher(line);
            if (m.find()) {
                long start = Long.parseLong(m.group(1), 16);
                String init = String.format("STACK CFI INIT %x %x ", start, Long.parseLong(m.group(2), 16) - start);
                assertTrue(init + "\n" + sym, sym.contains("\n" + init));
                // An FDE without instructions keeps the CIE's rule, which readelf lists at 0.
                cfa.put(start, cfa.get(0L));
            } else if (line.matches("[0-9a-f]{8,16} \\S+.*")) {
                cfa.put(Long.parseUnsignedLong(line.substring(0, line.indexOf(' ')), 16), line.split("\\s+")[1]);
            }
        }
        Pattern stack = Pattern.compile("STACK CFI (?:INIT )?([0-9a-f]+)(?: [0-9a-f]+)? (.*)");
        int rules = 0;
        for (String record : sym.split("\n")) {
            Matcher m = stack.matcher(record);
            if (!m.matches()) {
                continue;
            }
            String expected = cfa.get(Long.parseLong(m.group(1), 16));
            Matcher rule = Pattern.compile("\\.cfa: \\S+ (-?\\d+) \\+").matcher(m.group(2));
            if (rule.lookingAt()) {
                rules++;
                assertTrue(record + " / " + expected, expected != null && expected.endsWith("+" + rule.group(1)));
            } else {
                assertFalse(record, m.group(2).startsWith(".cfa:"));
            }
        }
        assertTrue(sym, rules > 0);
    }
}
