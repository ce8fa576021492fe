/*
 * Parses a PDB into a PDBInfo, optionally writes a .sym text file from it, and converts its
 * symbols into a SymbolTable. create builds the parser and runs load, returning null on any
 * failure. Both load and getPdbDebugId call StreamManager.init with the path before a PDBInfo is
 * built. breakpadToSymbolTab reads a .sym text file back into Symbol records.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.module.source.Line;
import com.dravovik.crashsight.symtabtool.pdb.stream.StreamManager;
import com.dravovik.crashsight.symtabtool.pdb.symbol.PDBSymbol;
import com.dravovik.crashsight.symtabtool.pe.PeObject;
import com.dravovik.crashsight.symtabtool.symtab.Symbol;
import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class PdbParser {
    public String fileName;
    public long fileFormat = 0;
    public String uuid = null;
    public String arch = null;
    public SymbolTable symbolTable = null;
    public DumpSymType dumpSymType;
    public boolean dumpCfi;
    // Writes the .sym file to the system temp dir instead of beside the PDB.
    public boolean useTempDir = false;

    public PDBInfo pdbInfo = null;
    public String symbolPath = "";
    public String appName = "";

    /**
     * dmpSymbol outranks dmpCfi: (true, any) gives DumpAll, (false, true) gives DumpCfi, (false,
     * false) gives DumpNone. dumpCfi is also kept apart, and load uses it alone to decide whether
     * to open the PE.
     */
    private PdbParser(String path, boolean dmpSymbol, boolean dmpCfi) {
        fileName = path;
        dumpCfi = dmpCfi;
        if (dmpSymbol) {
            dumpSymType = DumpSymType.DumpAll;
        } else if (dmpCfi) {
            dumpSymType = DumpSymType.DumpCfi;
        } else {
            dumpSymType = DumpSymType.DumpNone;
        }
    }

    public static boolean isPdb(String path) {
        return PdbHeaderParser.isPdb(path);
    }

    /**
     * useTempDir is set before load because load builds the .sym path from it.
     */
    public static PdbParser create(String path, boolean dmpSymbol, boolean dmpCfi, boolean useTempDir) {
        PdbParser result = new PdbParser(path, dmpSymbol, dmpCfi);
        result.useTempDir = useTempDir;
        if (!result.load()) {
            return null;
        }

        return result;
    }

    public static String getPdbDebugId(String path) {
        StreamManager.init(path);
        return new PDBInfo().parseDebugId();
    }

    private boolean load() {
        try {
            Log.info("Begin to parse file: %s", fileName);

            // Parse PDB symbol file.
            StreamManager.init(fileName);

            PeObject pe = null;
            if (dumpCfi) {
                // The x64 unwind data for the STACK CFI records lives in the PE beside the PDB
                // (same base name, .exe tried before .dll).
                pe = new PeObject(fileName, "PDB");
            }

            // This is only a warning; parsing continues without PE unwind data.
            if (dumpSymType == DumpSymType.DumpAll || dumpSymType == DumpSymType.DumpCfi) {
                if (pe == null || pe.pe == null) {
                    Log.warn("No PE file beside %s, so its .sym gets no stack records.", fileName);
                }
            }

            // Parse failure is reported through the parsed flag rather than an exception, so it is
            // checked here.
            pdbInfo = new PDBInfo(null, fileName, null, pe);
            if (!pdbInfo.parsed) {
                return false;
            }

            arch = pdbInfo.getCpu().toString();
            uuid = pdbInfo.getDebugId();
            // Any CPU name containing "64" counts as 64-bit; every other name gives 32.
            fileFormat = arch.contains("64") ? 64L : 32L;


            // symbolPath is built from arch and uuid, so it must come after they are set above.
            if (dumpSymType != DumpSymType.DumpNone) {
                symbolPath = pdbSymtabFileNameFormatter();
                try (BufferedWriter bufferedWriter = FileHelper.openFileWriter(new File(symbolPath))) {
                    pdbInfo.display(bufferedWriter, dumpSymType);
                    assert bufferedWriter != null;
                    bufferedWriter.flush();
                }
            }

            // getSymbolTable reads pdbInfo.symbols and pdbInfo.files, so it has to run before
            // pdbInfo is set to null on the next line.
            symbolTable = getSymbolTable();
            pdbInfo = null;
        } catch (Exception e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * A symbol with no line entries yields one record covering the whole function. For example,
     * RVA 0x1000 and length 0x20 give the range 0x1000 to 0x1020. Otherwise it yields one record
     * per line entry, each using that line's own RVA and length. The line's file id, cast to int,
     * indexes pdbInfo.files.
     */
    SymbolTable getSymbolTable() {
        SymbolTable tab = new SymbolTable();
        for (PDBSymbol sym : pdbInfo.symbols.getMap().values()) {
            if (sym.getSource().getLines().isEmpty()) {
                Symbol record = new Symbol();
                record.setFunction(sym.getName());
                record.setAddress(sym.getRva());
                record.setEndAddress(sym.getRva() + sym.getLen());
                tab.add(record);
            } else {
                for (Line line : sym.getSource().getLines()) {
                    Symbol record = new Symbol();
                    record.setFunction(sym.getName());
                    record.setAddress(line.getRva());
                    record.setEndAddress(line.getRva() + line.getLen());
                    record.setSourceLine(line.getNum());
                    record.setSourceFile(pdbInfo.files.get((int) line.getFileId()));
                    tab.add(record);
                }
            }
        }
        // The stif writer draws symbols from the merge map, so the table is sorted and the map
        // built here, as the ELF parser does.
        if (SymbolTable.isMergeOptimized) {
            // A sort failure is only logged; the merge map is still built from the table.
            if (!tab.sort()) {
                Log.error("Failed to sort symbol table");
            }
            tab.initMergeFileOptimize();
        }

        return tab;
    }

    /**
     * FILE records are collected into an id-to-name map. A FUNC record followed by line records
     * yields one Symbol per line, with its source file and line number. A FUNC record followed
     * directly by FUNC, PUBLIC or FILE yields one Symbol for the whole function. Any exception is
     * logged and the symbols read so far are returned.
     */
    public static Vector<Symbol> breakpadToSymbolTab(String path) {
        Vector<Symbol> symbolList = new Vector<>();

        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            Map<String, String> files = new HashMap<>();
            while (line != null) {
                // The split limit of 3 keeps spaces inside the path. "FILE 3 a b.cpp" maps "3" to
                // "a b.cpp".
                if (line.startsWith("FILE ")) {
                    String[] splitted = line.split(" ", 3);
                    files.put(splitted[1], splitted[2]);
                    line = reader.readLine();
                } else if (line.startsWith("FUNC ")) {
                    String[] splitted = line.split(" ");
                    StringBuilder func = new StringBuilder();
                    // Tokens from index 4 on (5 after the "m" token) are joined without separators.
                    // "FUNC 1000 20 4 foo bar" gives the name "foobar".
                    for (int i = (splitted.length > 1 && splitted[1].equals("m")) ? 5 : 4; i < splitted.length; i++) {
                        func.append(splitted[i]);
                    }

                    // At end of input, continue returns to the loop test, which ends the loop, so
                    // a FUNC on the last line adds nothing.
                    line = reader.readLine();
                    if (line == null) {
                        continue;
                    }

                    if (line.startsWith("FUNC ") || line.startsWith("PUBLIC ") || line.startsWith("FILE ")) {
                        Symbol symbol = new Symbol();
                        // The "m" token shifts each field by one place. "FUNC m 1000 20 4 f" gives
                        // a start of 0x1000 and a length of 0x20, the same values as "FUNC 1000 20
                        // 4 f".
                        String startRva = splitted[1].equals("m") ? splitted[2] : splitted[1];
                        String len = splitted[1].equals("m") ? splitted[3] : splitted[2];
                        symbol.setAddress(Long.parseLong(startRva, 16));
                        symbol.setEndAddress(symbol.getAddress() + Long.parseLong(len, 16));
                        symbol.setFunction(func.toString());
                        symbolList.add(symbol);
                    } else {
                        // Line records are consumed up to the next FUNC, PUBLIC, FILE or STACK
                        // line. That line stays in `line` for the outer loop, so no record is
                        // skipped. Any line starting with INLINE is passed over.
                        while (line != null && !line.startsWith("FUNC ") && !line.startsWith("PUBLIC ") && !line.startsWith("FILE ") && !line.startsWith("STACK ")) {
                            if (line.startsWith("INLINE")) {
                                line = reader.readLine();
                                continue;
                            }
                            splitted = line.split(" ");

                            Symbol symbol = new Symbol();
                            symbol.setAddress(Long.parseLong(splitted[0], 16));
                            symbol.setEndAddress(symbol.getAddress() + Long.parseLong(splitted[1], 16));
                            symbol.setFunction(func.toString());
                            symbol.setSourceFile(files.get(splitted[3]));
                            symbol.setSourceLine(Long.parseLong(splitted[2]));
                            symbolList.add(symbol);

                            line = reader.readLine();
                        }
                    }
                } else {
                    // Every other record, including PUBLIC and STACK, is skipped.
                    line = reader.readLine();
                }
            }

            Log.info("breakpad symbol list len: " + symbolList.size());
        } catch (Exception e) {
            Log.error(e);
        }

        return symbolList;
    }

    /**
     * The name is cut at the first dot: "app.v2.pdb" gives "app".
     */
    private String parseAppName(String path) {
        File file = new File(path);
        String name = file.getName();
        if (name.contains(".")) {
            name = name.substring(0, name.indexOf("."));
        }
        return name;
    }

    // 符号表文件命名规范:
    // "crashsightSymbol"&${arch}&${appName}&${debugId}.sym
    private String pdbSymtabFileNameFormatter() {
        // The .sym file is placed in the same directory as the PDB, or in the temp dir.
        String pdbFileDir = Paths.get(fileName).toAbsolutePath().getParent().toString();
        if (this.useTempDir) {
            pdbFileDir = System.getProperty("java.io.tmpdir");
        }
        String pdbFileName = null;

        // The name is cut at the last dot here, so "game.app.pdb" gives "game.app". A pdbName with
        // no dot makes substring throw, which load catches and reports as failure.
        appName = pdbInfo.pdbName.substring(0, pdbInfo.pdbName.lastIndexOf('.'));
        pdbFileName = "crashsightSymbol";
        pdbFileName += "&";
        pdbFileName += arch;
        pdbFileName += "&";
        // Only appName is URL-encoded; arch and uuid go into the name as they are.
        pdbFileName += com.dravovik.crashsight.symtabtool.common.utils.Utils.urlEncodeString(appName);
        pdbFileName += "&";
        pdbFileName += uuid;
        pdbFileName += ".sym";

        return Paths.get(pdbFileDir, pdbFileName).toString();
    }
}
