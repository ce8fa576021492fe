package com.dravovik.crashsight.symtabparser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.symtabtool.ChildRun;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SymtabFileParser -i <.symbol|.zip> [-o dir] writes the .stif that the symbol tool wrote for
 * the same binary. The .so is built here by gcc with DWARF; the symbol tool (-p aos -symbol) puts
 * its .symbol file and .stif into one zip, which is the input of both tests. Both programs run in
 * child JVMs, as their users start them.
 */
public class SymtabParserJobTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static File toolZip;
    private static File symbolFile;
    private static byte[] toolStif;

    @BeforeClass
    public static void runSymbolTool() throws Exception {
        File dir = tmp.newFolder("so");
        File source = new File(dir, "a.c");
        Files.write(source.toPath(), ("static int sq(int x) { return x * x; }\n"
                + "int add(int a, int b) { return sq(a) + b; }\n").getBytes(StandardCharsets.UTF_8));
        File lib = new File(dir, "liba.so");
        ChildRun.run(null, 0, "gcc", "-shared", "-fPIC", "-g", "-O1", "-o", lib.getPath(), source.getPath());
        java("com.dravovik.crashsight.symtabtool.generic.SymtabToolClient", "-p", "aos", "-i", lib.getPath(), "-symbol");
        toolZip = dir.listFiles((d, n) -> n.endsWith(".zip"))[0];
        File out = tmp.newFolder("tool");
        toolStif = unzip(toolZip, out);
        symbolFile = out.listFiles()[0];
        // The tool's stif holds the functions, so equal files are not equal by being empty.
        assertTrue(new String(toolStif, StandardCharsets.ISO_8859_1).contains("add\0"));
    }

    @Test
    public void symbolFileGivesTheToolsStif() throws Exception {
        File out = tmp.newFolder();
        java(SymtabFileParser.class.getName(), "-i", symbolFile.getPath(), "-o", out.getPath());
        assertArrayEquals(toolStif, Files.readAllBytes(stif(out).toPath()));
    }

    @Test
    public void zipGivesTheToolsStifBesideIt() throws Exception {
        File dir = tmp.newFolder();
        File zip = new File(dir, "symbols.zip");
        Files.copy(toolZip.toPath(), zip.toPath());
        java(SymtabFileParser.class.getName(), "-i", zip.getPath());
        assertArrayEquals(toolStif, Files.readAllBytes(stif(dir).toPath()));
    }

    @Test
    public void wrongSuffixOrMissingFileEndsWithTheParsersMessage() throws Exception {
        File text = tmp.newFile("notes.txt");
        File missing = new File(tmp.getRoot(), "missing.symbol");
        String output = java(SymtabFileParser.class.getName(), "-i", text.getPath());
        assertTrue(output, output.contains("The input is not symtab file: " + text.getPath()));
        output = java(SymtabFileParser.class.getName(), "-i", missing.getPath());
        assertTrue(output, output.contains("The input is not file：" + missing.getPath()));
        assertEquals(0, tmp.getRoot().listFiles((d, n) -> n.endsWith(".stif")).length);
    }

    /**
     * A C++ operator-> keeps its name in a PDB, so its .symbol row holds "->" inside the function
     * name too: "-->P::operator->() const->dir/p.cpp->3". The parser must still give the tool's stif.
     */
    @Test
    public void arrowInFunctionNameGivesTheToolsStif() throws Exception {
        File dir = tmp.newFolder();
        Files.write(new File(dir, "p.cpp").toPath(), ("struct In { int v; };\n"
                + "struct P { In *p; In *operator->() const; };\n"
                + "In *P::operator->() const { return p; }\n"
                + "int get(P q) { return q->v; }\n").getBytes(StandardCharsets.UTF_8));
        ChildRun.run(dir, 0, "clang", "--target=x86_64-pc-windows-msvc", "-g", "-gcodeview", "-O0", "-c", "p.cpp", "-o", "p.obj");
        ChildRun.run(dir, 0, "lld-link", "/debug", "/dll", "/noentry", "/out:p.dll", "/pdb:p.pdb", "p.obj");
        File zip = new File(dir, "out.zip");
        java("com.dravovik.crashsight.symtabtool.generic.SymtabToolClient", "-p", "win", "-m", "generic", "-i",
                new File(dir, "p.pdb").getPath(), "-symbol", "-o", zip.getPath());
        File out = tmp.newFolder();
        byte[] stif = unzip(zip, out);
        File symbol = out.listFiles()[0];
        assertTrue(new String(Files.readAllBytes(symbol.toPath()), StandardCharsets.UTF_8).contains("-->P::operator->() const->"));
        File parsed = tmp.newFolder();
        java(SymtabFileParser.class.getName(), "-i", symbol.getPath(), "-o", parsed.getPath());
        assertArrayEquals(stif, Files.readAllBytes(stif(parsed).toPath()));
    }

    /** Writes the zip's entries other than its .stif (the .symbol file) into out and returns the .stif's bytes. */
    private static byte[] unzip(File zip, File out) throws Exception {
        byte[] stif = null;
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry entry : z.stream().toArray(ZipEntry[]::new)) {
                byte[] bytes = z.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".stif")) {
                    stif = bytes;
                } else {
                    Files.write(new File(out, entry.getName()).toPath(), bytes);
                }
            }
        }
        return stif;
    }

    private static File stif(File dir) {
        File[] stifs = dir.listFiles((d, n) -> n.endsWith(".stif"));
        assertEquals(1, stifs.length);
        return stifs[0];
    }

    /** Runs a main class of the jar's classes in a child JVM; it must end with 0. */
    private static String java(String mainClass, String... args) throws Exception {
        return ChildRun.run(null, 0, ChildRun.java(mainClass, args));
    }
}
