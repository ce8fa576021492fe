/*
 * Reads a PDB's symbol streams and feeds the results into a Collector. collectPublicSymbols walks
 * a public, global or name table. collectFunctions walks each module's symbols and routes every
 * parsed record through handleSymbol, which hands blocks and separated code to addBlock and
 * addSepcode. Every section:offset pair is turned into an RVA through the AddressMap given at
 * construction, and records whose address can't be mapped are skipped silently. Each module gets
 * its own SourceLineCollector built from that module's line program. Symbols reach the collector
 * in stream order, so register-relative records and scope ends arrive after the procedure that
 * precedes them.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.pdb.dbi.DebugInformation;
import com.dravovik.crashsight.symtabtool.pdb.dbi.ModuleIter;
import com.dravovik.crashsight.symtabtool.pdb.module.ModuleInfo;
import com.dravovik.crashsight.symtabtool.pdb.module.PSymbolTable;
import com.dravovik.crashsight.symtabtool.pdb.module.source.LineProgram;
import com.dravovik.crashsight.symtabtool.pdb.module.source.Lines;
import com.dravovik.crashsight.symtabtool.pdb.module.source.SourceFiles;
import com.dravovik.crashsight.symtabtool.pdb.module.source.SourceLineCollector;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.omap.Rva;
import com.dravovik.crashsight.symtabtool.pdb.symbol.BlockInfo;
import com.dravovik.crashsight.symtabtool.pdb.symbol.BlockSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.PSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.ProcedureSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.PublicSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SelectedSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SeparatedCodeSymbol;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SymbolData;
import com.dravovik.crashsight.symtabtool.pdb.symbol.SymbolIter;

/**
 * 从PDB文件中找到调试信息, 转换成工具内部使用的Collector
 */
public class PDBData {

    /**
     * Shared by every method here to translate section:offset pairs into RVAs.
     */
    AddressMap addressMap;

    public PDBData(AddressMap addressMap){
        this.addressMap = addressMap;
    }

    /**
     * 用符号名 地址 所在模块等信息填充collector
     * @param sourceLines 解析后的源代码
     * @param module 当前模块
     * @param moduleIndex 当前模块在所有模块中的index
     */
    public void handleSymbol(
            SymbolData symbol,
            Collector collector,
            SourceLineCollector sourceLines,
            ModuleInfo module,
            int moduleIndex
    ){
        // Only the first matching kind is handled; a record that is none of these kinds is
        // ignored.
        if (symbol.getProcedure() != null){ // 获取procedure的符号信息
            ProcedureSymbol procedureSymbol = symbol.getProcedure();
            // 判断procedure的符号是否有效
            Rva rva = procedureSymbol.getOffset().toRva(addressMap);
            // A null or none RVA means the offset can't be mapped, so the procedure is dropped
            // rather than added at an unknown address.
            if (rva == null || rva.isNone()) return;
            // procedure对应的block地址和偏移长度
            BlockInfo block = new BlockInfo(
                    rva.getAddress(),
                    procedureSymbol.getOffset(),
                    procedureSymbol.getLen()
            );
            // 添加procedure
            collector.addProcedureSymbol(
                    procedureSymbol,
                    block,
                    sourceLines,
                    moduleIndex
            );
        }else if (null != symbol.getBlock()){ // 获取block的符号信息
            addBlock(module, symbol.getBlock(), collector, sourceLines, moduleIndex);
        }else if (null != symbol.getSeparatedCode()){ // 获取分离代码块的符号信息
            // Separated code is resolved against symbols already in the collector, so its parent
            // procedure must have been added earlier in the stream.
            addSepcode(symbol.getSeparatedCode(), collector, sourceLines);
        }else if (null != symbol.getRegisterRelative()){ // 获取寄存器相对的符号信息
            // Passed on without any address check or mapping.
            collector.addRegRel(symbol.getRegisterRelative());
        }else if (null != symbol.getScopeEnd()){ // 关闭procedure
            // Scope ends are forwarded as closeProcedure calls, so they must be seen in the same
            // order as the procedure records they follow.
            collector.closeProcedure();
        }
    }

    /**
     *
     * @param table public或global或name table
     * @param collector 收集publicSymbol
     */
    public void collectPublicSymbols(
            PSymbolTable table,
            Collector collector
    ){
        SymbolIter symbolIter = table.iter();
        PSymbol symbol;

        while((symbol = symbolIter.next()) != null){
            // 读取PDB调试信息
            SymbolData symData = symbol.parse();
            // Skips records that fail to parse, parse as none, or aren't publics; publics whose
            // section number is greater than 7 are also skipped below before the rest go to the
            // collector.
            if (null == symData || symData.isNone() || symData.getPublic_() == null) continue;
            // 解析PublicSymbol
            PublicSymbol publicSymbol = symData.getPublic_();
            // 跳过section大于7的publics
            if (publicSymbol.getOffset().getSection()  > 7) continue;
            // 添加publicSymbol到collector中
            collector.addPublicSymbol(publicSymbol, addressMap);
        }
    }

    /**
     * 收集函数相关信息，包括block和source信息
     * 按module解析
     */
    public void collectFunctions(
            PDBInfo pdbInfo,
            DebugInformation dbi,
            Collector collector,
            SourceFiles sourceFiles
    ){
        ModuleIter moduleIter = dbi.getModules();
        Module module;
        int moduleIndex = 0;

        while (null != (module = moduleIter.next())){
            ModuleInfo moduleInfo = pdbInfo.getModuleInfo(module);
            // Modules without info still advance moduleIndex, so each index keeps matching the
            // module's position in the DBI module order.
            if (null == moduleInfo){++moduleIndex; continue;}
            // 行信息和符号的大小超出module缓冲区时，中断解析
            if(moduleInfo.getLinesSize() + moduleInfo.getSymbolsSize() > moduleInfo.getBuffer().getBuffer().limit()){
                // This returns rather than continues, so one module whose line and symbol sizes
                // exceed its buffer limit stops the whole walk; with sizes 0x300 and 0x200 against
                // a limit of 0x400, no later module is read.
                return;
            }
            // 获得module的line program
            LineProgram lineProgram = moduleInfo.getLineProgram();
            // 用来根据地址解析对应行的代码
            SourceLineCollector sourceLines = new SourceLineCollector(
                    addressMap,
                    sourceFiles,
                    lineProgram
            );
            // 在module中收集符号
            SymbolIter symbolIter = moduleInfo.getSymbols();
            PSymbol symbol; // PDB中存储的原始符号数据的格式
            while((symbol = symbolIter.next()) != null){
                SymbolData symbolData = symbol.parse(); // PDB调试信息
                // A record that fails to parse is skipped without stopping the rest of the module.
                if (symbolData == null) continue;
                handleSymbol(
                        symbolData,
                        collector,
                        sourceLines,
                        moduleInfo,
                        moduleIndex
                );
            }
            // Incremented only after all of a module's symbols are handled, so every symbol of the
            // first module gets index 0.
            ++moduleIndex;
        }
    }

    /**
     * 添加block符号
     */
    public void addBlock(
            ModuleInfo module,
            BlockSymbol block,
            Collector collector,
            SourceLineCollector sourceLines,
            int moduleIndex
    ){
        // 获得父procedure
        PSymbol parent = module.symbolsAt(block.getParent()).next();
        // The first record at the block's parent offset is taken as the parent; unless it parses
        // as a procedure, the block is ignored.
        if (null == parent) return;

        SymbolData symbolData = parent.parse();
        if (null == symbolData) return;

        ProcedureSymbol procedure = symbolData.getProcedure();
        if (null == procedure) return;
        // 获得block的地址
        Rva addressBlock = block.getOffset().toRva(addressMap);
        if (null == addressBlock) return;
        // 获得procedure符号地址
        Rva addressProcedure = procedure.getOffset().toRva(addressMap);
        if (null == addressProcedure) return;

        // The range check is inclusive at both ends: for a procedure at 0x1000 with length 0x80, a
        // block at 0x1080 counts as inside and adds nothing, while a block at 0x2000 is added as
        // the procedure with the block's own address and length.
        if (addressBlock.getAddress() < addressProcedure.getAddress() ||
                addressBlock.getAddress() > addressProcedure.getAddress() + procedure.getLen())
        {
            // block在procedure范围外时，以block的地址和长度添加procedure
            collector.addProcedureSymbol(procedure,
                    new BlockInfo(
                            addressBlock.getAddress(), block.getOffset(), block.getLen()
                    ),
                    sourceLines,
                    moduleIndex
            );
        }
    }

    /**
     * Adds a symbol for separated code only when it lies outside the parent symbol already held by
     * the collector.
     */
    public void addSepcode(
            SeparatedCodeSymbol separatedCode,
            Collector collector,
            SourceLineCollector sourceLines
    ){
        Rva rva = separatedCode.getOffset().toRva(addressMap);
        if (null == rva) return;

        Rva parentRva = separatedCode.getParentOffset().toRva(addressMap);
        if (null == parentRva) return;

        // 获取父procedure对应的已收集符号
        SelectedSymbol parent = collector.getSymbolAt(parentRva.getAddress());
        // Without a collected symbol at the parent's RVA there is nothing to copy, so the
        // separated code is dropped.
        if (null == parent) return;
        // separated code在procedure外时添加符号
        if (rva.getAddress() < parentRva.getAddress() ||
                rva.getAddress() > parentRva.getAddress() + parent.getLen())
        {
            // 以父procedure的信息创建separated code对应的符号
            Lines lines = sourceLines.collectSourceLines(
                    separatedCode.getOffset(),
                    separatedCode.getLen()
            );

            // The new symbol copies the parent's name, type, public flag, frame data, id and
            // module index, but takes its offset, length and source lines from the separated code
            // itself.
            collector.addSymbol(new SelectedSymbol(
                            parent.getName(),
                            parent.getTypeIndex(),
                            parent.isPublic(),
                            false,
                            separatedCode.getOffset(),
                            parent.getSymOffset(),
                            separatedCode.getLen(),
                            parent.getParameterSize(),
                            lines,
                            parent.getEbp(),
                            parent.getId(),
                            parent.getModuleIndex()
                    ),
                    new BlockInfo(
                            rva.getAddress(), separatedCode.getOffset(), separatedCode.getLen()
                    )
            );
        }
    }
}
