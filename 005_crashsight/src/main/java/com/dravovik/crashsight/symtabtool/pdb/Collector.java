package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.pdb.module.source.SourceLineCollector;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.symbol.BlockInfo;
import com.dravovik.crashsight.symtabtool.pdb.symbol.ProcedureSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.PublicSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.RegisterRelativeSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.RvaSymbols;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SelectedSymbol;

/**
 * Collects information about symbols of one PDB
 */
public class Collector {
    /**
     * Only Cpu.X86 lets addRegRel store anything; other values make it a no-op.
     */
    Cpu cpu;
    /** ordered list of symbols in the PDB */
    RvaSymbols symbols;
    /** information about the section headers of the PDB */
    PDBSections pdbSections;
    /** contributions of symbols to sections */
    PDBContributions pdbContributions;

    /**
     * Collects information about the symbols in a PDB
     * @param cpuType cpu_type one of X86, X86_64 or Unknown
     * @param symbols ordered list of symbols
     * @param pdbSections information about the section headers of the PDB
     * @param pdbContributions contributions of symbols to sections
     */
    public Collector(Cpu cpuType, RvaSymbols symbols, PDBSections pdbSections,
                     PDBContributions pdbContributions) {
        // Stores the given references, so later changes the caller makes to symbols or sections
        // are seen here.
        this.cpu = cpuType;
        this.symbols = symbols;
        this.pdbSections = pdbSections;
        this.pdbContributions = pdbContributions;
    }

    /**
     * add a public symbol to symbols
     * @param p_sym        public symbol
     * @param addressMap   address map to get relocated addresses
     */
    public void addPublicSymbol(PublicSymbol p_sym, AddressMap addressMap) {
        // Public symbols are placed using section headers, contributions and the relocation map;
        // procedure symbols need none of these.
        symbols.addPublicSymbol(p_sym, pdbSections, pdbContributions, addressMap);
    }

    /**
     * add a procedure symbol to symbols
     * @param proc         procedure symbol
     * @param sourceRecord block information of the procedure
     * @param actPos       collector of the source lines
     * @param moduleIndex  index of the module whose stream holds the procedure
     */
    public void addProcedureSymbol(ProcedureSymbol proc, BlockInfo sourceRecord, SourceLineCollector actPos, int moduleIndex) {
        // The module that contributes the block's code to the PE decides between same-named
        // private symbols at one address.
        int targetModuleIndex = pdbContributions.getContributingModule(
                sourceRecord.getOffset().getSection(), sourceRecord.getOffset().getOffset());
        // RvaSymbols takes the line collector first, unlike this method's parameter order.
        symbols.addProcedureSymbol(actPos, proc, sourceRecord, moduleIndex, targetModuleIndex);
    }

    /**
     * find the symbol for an RVA
     * @param rva postion
     * @return symbol retrieved for pos or null
     */
    public SelectedSymbol getSymbolAt(long rva) {
        // Null when no symbol is found for rva, so callers must check before use.
        SelectedSymbol selectedSymbol = symbols.getSymbolAt(rva);
        return selectedSymbol;
    }

    /**
     * add a symbol to symbols
     * @param sym          symbol
     * @param sourceRecord block information of the symbol
     */
    public void addSymbol(SelectedSymbol sym, BlockInfo sourceRecord) {
        symbols.addSymbol(sym, sourceRecord);
    }

    /** add RegisterRelativeSymbol (x86 only, register 22 with a positive offset) */
    public void addRegRel(RegisterRelativeSymbol regRel) {
        // Any other CPU, any other register, or a zero or negative offset is dropped without
        // notice.
        if (cpu == Cpu.X86 && regRel.getRegister() == 22 && regRel.getOffset() > 0) {
            symbols.addEbp(regRel);
        }
    }

    /** closes the current procedure */
    public void closeProcedure() {
        symbols.closeProcedure();
    }
}
