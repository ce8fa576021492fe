/*
 * Builds the symbol data for one PDB and writes it out as the text lines of a .sym file. It reads
 * every PDB stream through the shared StreamManager singleton. The full constructor runs the
 * pipeline: it parses the DBI and PDB info streams and gathers section, contribution, source-file,
 * function and public-symbol data into a Collector. It then resolves types through a TypeDumper
 * and stores the finished symbols, file list, CPU and debug id in fields that display later
 * writes. The PDB info, extra stream indexes, FPO and frame-data buffers and the frame table are
 * parsed once and cached in fields, while parseDebugId reads only enough to compute the id.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.dbi.DBIExtraStreams;
import com.dravovik.crashsight.symtabtool.pdb.dbi.DBIHeader;
import com.dravovik.crashsight.symtabtool.pdb.dbi.DebugInformation;
import com.dravovik.crashsight.symtabtool.pdb.dbi.MachineType;
import com.dravovik.crashsight.symtabtool.pdb.framedata.FrameTable;
import com.dravovik.crashsight.symtabtool.pdb.module.ModuleInfo;
import com.dravovik.crashsight.symtabtool.pdb.module.PSymbolTable;
import com.dravovik.crashsight.symtabtool.pdb.module.source.SourceFiles;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.omap.OMAPTable;
import com.dravovik.crashsight.symtabtool.pdb.pdbi.PDBInformation;
import com.dravovik.crashsight.symtabtool.pdb.pdbi.StreamName;
import com.dravovik.crashsight.symtabtool.pdb.pe.ImageSectionHeader;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pdb.stream.StreamManager;
import com.dravovik.crashsight.symtabtool.pdb.strings.StringTable;
import com.dravovik.crashsight.symtabtool.pdb.symbol.PDBSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.PDBSymbols;
import com.dravovik.crashsight.symtabtool.pdb.symbol.RvaSymbols;
import com.dravovik.crashsight.symtabtool.pdb.symbol.Symbol;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ItemInformation;
import com.dravovik.crashsight.symtabtool.pdb.types.DumperFlags;
import com.dravovik.crashsight.symtabtool.pdb.types.TypeDumper;
import com.dravovik.crashsight.symtabtool.pe.PeObject;

import java.io.BufferedWriter;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.apache.commons.codec.binary.Hex;

/**
 * Lombok generates accessors, equals, hashCode and toString over these fields; the hand-written
 * getters for the cached streams and frame table take the place of generated ones, so reads go
 * through the cache.
 */
@Data
public class PDBInfo {
    /**
     * Filled only by the full constructor; they stay null after the no-arg constructor or an early
     * return.
     */
    PDBSymbols  symbols;
    List<String> files;
    Cpu cpu;
    String debugId;
    String pdbName;
    String peName;
    String codeId;
    String stack;
    /**
     * Lazy caches, null until the matching getter first runs; the two stream buffers become an
     * empty ParseBuffer rather than staying null when their stream is absent.
     */
    DBIExtraStreams dbiExtraStreams = null;
    PDBInformation pi = null;
    ParseBuffer oldStream = null;
    ParseBuffer newStream = null;
    FrameTable frameTable = null;
    /**
     * Set only as the constructor's last step, so it stays false when the DBI stream is missing or
     * the machine is not X86_64.
     */
    boolean parsed = false;

    public PDBInfo(ParseBuffer buffer, String name, String dummyFileFunction, PeObject pe) {
        String peName = Paths.get(name).getFileName().toString();
        long st = System.currentTimeMillis();
        long last_time = st;
        // Without a DBI stream nothing else can be read, so the object is left unparsed.
        DebugInformation dbg = getDebugInformation();
        if (dbg == null) {
            Log.warn("The pdb file does not have debug infor header.");
            return;
        }

        PDBInformation pi = getPdbInformation();

        FrameTable ft;
        ft = getFrameTable();

        // The section view and contribution list are built before the CPU check and shared with
        // the Collector below.
        PDBSections sections = new PDBSections(this);
        PDBContributions ci = new PDBContributions(dbg, sections);

        long cur_time = System.currentTimeMillis();
        Log.info("prepare stream cost[%d]", cur_time - last_time);
        last_time = cur_time;

        // Only X86_64 goes on; getCpu maps both Amd64 and Ia64 to X86_64, so X86 and unrecognised
        // machines stop here.
        Cpu cpu = getCpu(dbg);
        if (!cpu.equals(Cpu.X86_64)){
            Log.warn("Unsupport pdb file which machine type is " + cpu.toString());
            return;
        }

        String debugId = getDebugId(dbg, pi);

        SourceFiles srcFiles = new SourceFiles(this, dbg, null);
        cur_time = System.currentTimeMillis();
        Log.info("SourceFiles cost[%d]", cur_time- last_time);
        last_time = cur_time;

        // The address map built here reaches moveToPdbSymbols later through pdbData.addressMap.
        PDBData pdbData = new PDBData(getAddressMap());
        Collector collector = new Collector(cpu, RvaSymbols.empty(),sections,ci);

        // Functions are collected first, using dbg and the source files, and public symbols
        // second, into the same collector.
        pdbData.collectFunctions(this, dbg, collector, srcFiles);
        cur_time = System.currentTimeMillis();
        Log.info("collectFunctions cost[%d]", cur_time- last_time);
        last_time = cur_time;
        // The global symbol stream index is read from the DBI header here, before dbg is released
        // and nulled; nothing after this point touches dbg.
        PSymbolTable globalSymbols = getGlobalSymbols(dbg.getHeader());
        dbg.delete();
        dbg = null;
        pdbData.collectPublicSymbols(globalSymbols, collector);
        cur_time = System.currentTimeMillis();
        Log.info("collectPublicSymbols cost[%d]", cur_time- last_time);
        last_time = cur_time;

        // The global symbol table is released once its public symbols are in the collector.
        globalSymbols.delete();
        globalSymbols = null;

        ItemInformation itemInformation = getTypeInformation();
        TypeDumper typeDumper = new TypeDumper(itemInformation, cpu.getPtrSize(), DumperFlags._default());

        cur_time = System.currentTimeMillis();
        Log.info("getTypeInformation cost[%d]", cur_time- last_time);
        last_time = cur_time;

        PeObject peobject = new PeObject(name, "PDB");
        Log.info("begin to moveToPdbSymbols");

        // The collector's symbols become the final PDBSymbols, resolved against types, the address
        // map and the frame table; a dummy symbol built from dummyFileFunction is then appended.
        PDBSymbols symbols = collector.symbols.moveToPdbSymbols(typeDumper,pdbData.addressMap,ft);
        cur_time = System.currentTimeMillis();
        Log.info("moveToPdbSymbols cost[%d]", cur_time- last_time);
        symbols = Symbol.appendDummySymbol(symbols, dummyFileFunction);
        this.symbols = symbols;
        this.files = srcFiles.getMapping();

        this.cpu = cpu;
        this.debugId = debugId;
        this.pdbName = peName;
        // The matching PE gives the INFO CODE_ID line and the STACK CFI records of the .sym.
        if (pe != null && pe.pe != null && debugId.equals(pe.getDebugId())) {
            // With no matching PE, codeId, peName and stack stay null, and display then skips the
            // INFO CODE_ID line.
            this.codeId = pe.getCodeId().getInner();
            this.peName = Paths.get(pe.peFileName).getFileName().toString();
            this.stack = getStackInfo(pe);
        }

        this.parsed = true;
    }

    /**
     * Leaves every field at its default with parsed false; the getters work, but display needs the
     * fields the full constructor sets.
     */
    public PDBInfo() {};

    /**
     * Reads only the DBI and PDB info streams, so it gives the same id as the constructor without
     * collecting symbols or checking the CPU; returns null when the DBI stream is absent.
     */
    public String parseDebugId() {
        long st = System.currentTimeMillis();
        DebugInformation dbg = getDebugInformation();
        if (dbg == null) {
            Log.warn("The pdb file does not have debug info header.");
            return null;
        }
        PDBInformation pi = getPdbInformation();
        long elapsed_time = System.currentTimeMillis() - st;
        Log.info("parseDebugId cost[%d]", elapsed_time);

        String debugId = getDebugId(dbg, pi);
        return debugId;
    }


    /**
     * Parses the DBI stream afresh on each call, with no cache; returns null when the stream
     * manager has no DBI buffer.
     */
    public DebugInformation getDebugInformation()
    {
        ParseBuffer pb = StreamManager.getInstance().getParseBuffer(StreamManager.DBI_STREAM);
        if (pb == null) {
            return null;
        }
        DebugInformation dbi = DebugInformation.parse(pb);
        return dbi;
    }

    /**
     * Parsed once and cached in pi; later calls, including those from getNamedStream, reuse it.
     */
    private PDBInformation getPdbInformation(){
        if (pi == null){
            pi = PDBInformation.parse(
                    StreamManager.getInstance().getParseBuffer(StreamManager.PDB_STREAM));
        }
        return pi;
    }
    /**
     * Wraps the symbol-record stream named in the DBI header; the constructor deletes the table
     * after use.
     */
    private PSymbolTable getGlobalSymbols(DBIHeader dh){
        ParseBuffer sb = StreamManager.getInstance().getParseBuffer(
                dh.getSymbolRecordsStream());
        PSymbolTable pst = new PSymbolTable(sb);
        return pst;
    }
    /**
     * Parses its own DebugInformation the first time and keeps the extra stream indexes, so later
     * section, FPO and OMAP lookups reuse them.
     */
    private DBIExtraStreams getExtraStreams(){
        if (dbiExtraStreams != null) {
            return dbiExtraStreams;
        }
        DebugInformation dbg = getDebugInformation();
        dbiExtraStreams = new DBIExtraStreams(dbg);
        return dbiExtraStreams;
    }
    /**
     * Parses ImageSectionHeader records one after another, one per parse, until no bytes remain in
     * the buffer.
     */
    public List<ImageSectionHeader> getSections(){
        DBIExtraStreams es = getExtraStreams();
        int sections = es.getSectionHeaders();
        ParseBuffer sectionsBuf = StreamManager.getInstance().getParseBuffer(sections);
        List<ImageSectionHeader> s = new ArrayList<>();
        while (sectionsBuf.getBuffer().hasRemaining()){
            ImageSectionHeader section = ImageSectionHeader.parse(sectionsBuf);
            s.add(section);
        }
        return s;
    }
    public Cpu getCpu( DebugInformation dbg){
        MachineType machineType = dbg.getMachineType();
        switch (machineType) {
            case Amd64:
                return Cpu.X86_64;
            case X86:
                return Cpu.X86;
            case Ia64:
                return Cpu.X86_64;
        }
        return Cpu.Unknown;
    }
    /**
     * Uppercase hex of the GUID bytes followed by the DBI age in hex without padding; an age of 26
     * makes the id end in 1A, an age of 1 in 1.
     */
    public String getDebugId(DebugInformation dbg, PDBInformation pi) {
        String guid_str = Hex.encodeHexString(pi.getGuid().getBytes()).toUpperCase();
        StringBuilder sb = new StringBuilder();
        sb.append(guid_str);
        String age = Long.toHexString(dbg.getHeader().getAge());
        sb.append(age);
        return sb.toString().toUpperCase();
    }
    /**
     * Delegates to the PE object's CFI processing; display writes the returned text last.
     */
    public String getStackInfo(PeObject pe){
        return pe.processCfi();
    }
    /**
     * Matches names case-insensitively and returns the first match; when none matches it logs an
     * error and returns null.
     */
    public ParseBuffer getNamedStream(String name) {
        List<StreamName> streamNames =
                getPdbInformation().getStreamNames().getNames();
        for (StreamName sn : streamNames) {
            if (sn.getName().equalsIgnoreCase(name)) {
                return StreamManager.getInstance().getParseBuffer(sn.getStreamId());
            }
        }

        Log.error("Name[%s] stream not found!", name);

        return null;
    }
    /**
     * Falls back to an empty StringTable when the /names stream is missing, so callers always get
     * a table.
     */
    public StringTable getStringTable() {
        ParseBuffer pb = getNamedStream("/names");
        if (pb != null) {
            return StringTable.parse(pb);
        }
        return new StringTable();
    }
    public ModuleInfo getModuleInfo(Module m) {
        ParseBuffer pb = StreamManager.getInstance().getParseBuffer(m.getInfo().getStream());
        ModuleInfo info = ModuleInfo.parse(pb, m);
        return info;
    }
    /**
     * When the FPO buffer is missing an empty ParseBuffer is cached instead, so FrameTable.parse
     * always receives a buffer and the lookup is not repeated.
     */
    public ParseBuffer getOldStream() {
        if (oldStream != null)
            return oldStream;
        DBIExtraStreams es = getExtraStreams();
        oldStream = StreamManager.getInstance().getParseBuffer(
                es.getFpo());
        if (oldStream == null) {
            oldStream = ParseBuffer.empty();

        }
        return oldStream;
    }
    /**
     * Same caching and empty fallback as getOldStream, for the frame-data stream.
     */
    public ParseBuffer getNewStream() {
        if (newStream != null)
            return newStream;
        DBIExtraStreams es = getExtraStreams();
        newStream = StreamManager.getInstance().getParseBuffer(
                es.getFramedata());
        if (newStream == null) {
            newStream = ParseBuffer.empty();
        }
        return newStream;
    }
    public FrameTable getFrameTable(){
        if (frameTable != null){
            return frameTable;
        }
        frameTable = FrameTable.parse(getOldStream(),getNewStream());
        return frameTable;
    }
    /**
     * Returns null when the original section header stream is absent; getAddressMap uses that null
     * to decide whether OMAP translation applies.
     */
    public List<ImageSectionHeader> getOriginSections() {
        DBIExtraStreams es = getExtraStreams();
        int sections = es.getOriginalSectionHeaders();
        ParseBuffer buf = StreamManager.getInstance().getParseBuffer(sections);
        if (buf == null) {
            return null;
        }
        List<ImageSectionHeader> sec = new ArrayList<>();
        while (buf.getBuffer().hasRemaining()) {
            ImageSectionHeader section = ImageSectionHeader.parse(buf);
            sec.add(section);
        }
        return sec;
    }
    /**
     * Each OMAP getter returns null when its stream is absent, so AddressMap can receive null
     * tables even when original sections exist.
     */
    public OMAPTable getOmapFromSrc() {
        DBIExtraStreams es = getExtraStreams();
        int omapFSrc = es.getOmapFromSrc();
        ParseBuffer buf = StreamManager.getInstance().getParseBuffer(omapFSrc);
        if (buf == null) {
            return null;
        }
        return OMAPTable.parse(buf);
    }
    public OMAPTable getOmapToSrc() {
        DBIExtraStreams es = getExtraStreams();
        int omapTSrc = es.getOmapToSrc();
        ParseBuffer buf = StreamManager.getInstance().getParseBuffer(omapTSrc);
        if (buf == null) {
            return null;
        }
        return OMAPTable.parse(buf);
    }
    /**
     * Without original sections the current headers are the only input; with them, original
     * headers go first, then current headers and the from-source and to-source OMAP tables.
     */
    public AddressMap getAddressMap() {
        List<ImageSectionHeader> sections = getSections();
        List<ImageSectionHeader> originSections = getOriginSections();
        if (originSections == null) {
            return new AddressMap(sections, null, null, null);
        }
        OMAPTable ot1 = getOmapFromSrc();
        OMAPTable ot2 = getOmapToSrc();
        return new AddressMap(originSections, sections, ot1, ot2);
    }
    /**
     * The type and id streams share the ItemInformation parser; only the stream index differs.
     */
    public ItemInformation getTypeInformation() {
        ParseBuffer pb = StreamManager.getInstance().getParseBuffer(StreamManager.TPI_STREAM);
        ItemInformation ti = ItemInformation.parse(pb);
        return ti;
    }
    public ItemInformation getIdInformation() {
        ParseBuffer pb = StreamManager.getInstance().getParseBuffer(StreamManager.IPI_STREAM);
        ItemInformation ti = ItemInformation.parse(pb);
        return ti;
    }

    /**
     * Writes the MODULE line, the INFO CODE_ID line when a code id is known, then for DumpAll the
     * FILE lines and each symbol in map iteration order, and finally the stack text.
     */
    public void display(BufferedWriter bw, DumpSymType type){
        try {
            bw.write(String.format("MODULE windows %s %s %s\n", cpu, debugId, pdbName));
            if (codeId != null && !codeId.isEmpty()) {
                bw.write(String.format("INFO CODE_ID %s %s\n", codeId, peName));
            }
            // Other dump types write only the header lines and the stack text.
            if (type == DumpSymType.DumpAll){
                // FILE numbers are list indexes, so two files give FILE 0 and FILE 1.
                for (int i = 0; i < files.size(); i++) {
                    bw.write(String.format("FILE %d %s\n", i, files.get(i)));
                }
                for (PDBSymbol s : symbols.getMap().values()) {
                    s.display(bw);
                }
            }
            bw.write(String.format("%s\n", stack));

        }catch (Exception e){
            // Write failures are logged and rethrown unchecked, so the caller sees the failure.
            Log.error(e);
            throw new RuntimeException(e);
        }
    }

}
