/*
 * Holds the one symbol kept for an address while private procedure symbols and public symbols are
 * merged into it. updatePrivate and updatePublic decide whether each new candidate replaces the
 * stored name, type, range and parameter size, and mvToPdbSymbol then turns the result into a
 * PDBSymbol paired with its section offset. The isMultiple and preferredPrivate flags set while
 * merging private symbols later change how updatePublic treats a public symbol at the same offset.
 * Parameter size comes from the stored value, from a decoded public name, or from the frame
 * entries in getStackParamSize. mvToPdbSymbol finalizes the source lines against an rva, so it
 * runs after all merging.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.common.PdbInternalSectionOffset;
import com.dravovik.crashsight.symtabtool.pdb.framedata.FrameTable;
import com.dravovik.crashsight.symtabtool.pdb.module.source.Lines;
import com.dravovik.crashsight.symtabtool.pdb.module.source.SourceLineCollector;
import com.dravovik.crashsight.symtabtool.pdb.omap.AddressMap;
import com.dravovik.crashsight.symtabtool.pdb.tpi.TypeIndex;
import com.dravovik.crashsight.symtabtool.pdb.types.PFuncName;
import com.dravovik.crashsight.symtabtool.pdb.types.TypeDumper;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class SelectedSymbol {
    String name;// 符号名称
    long typeIndex;// 类型索引
    boolean isPublic;// 是否公共符号
    boolean isMultiple;// 是否多重符号
    PdbInternalSectionOffset offset;// 符号的偏移量
    PdbInternalSectionOffset symOffset;// 符号的偏移量
    long len; // 符号的长度
    long parameterSize; // 参数大小，or unknown function
    Lines source;// 源码行信息
    List<EBPInfo> ebp; // 帧指针信息
    long id;// 唯一ID
    int moduleIndex;// 模块索引
    /**
     * Starts false and is set only in updatePrivate, when either competing symbol comes from the
     * target contribution module; nothing here resets it.
     */
    boolean preferredPrivate;// 是否优选的私有符号

    public SelectedSymbol(String name, long typeIndex, boolean isPublic, boolean isMultiple,
                          PdbInternalSectionOffset offset, PdbInternalSectionOffset symOffset,
                          long len, long parameterSize, Lines source, List<EBPInfo> ebp, long id,
                          int moduleIndex) {
        this.name = name;
        this.typeIndex = typeIndex;
        this.isPublic = isPublic;
        this.isMultiple = isMultiple;
        this.offset = offset;
        this.symOffset = symOffset;
        this.len = len;
        this.parameterSize = parameterSize;
        this.source = source;
        this.ebp = ebp;
        this.id = id;
        this.moduleIndex = moduleIndex;
    }


    /**
     * Resolves the name together with its type through TypeDumper, and falls back to decoding the
     * bare name with PFuncName.getUnknown when dumpFunction yields null.
     */
    public PFuncName getUnd(TypeDumper types) {
        PFuncName func = types.dumpFunction(this.name, new TypeIndex(this.typeIndex));
        if (func != null) {
            return func;
        } else {
            return PFuncName.getUnknown(this.name);
        }
    }

    /**
     * With no ebp entries this returns the stored parameterSize. Otherwise it measures the span
     * the entries cover and stores that span back into parameterSize as a side effect. Example:
     * entries at offset 8 (size 4) and offset 12 (size 2) give min 8 and max 14; 14 rounds up to
     * 16, so the result is 8.
     */
    public long getStackParamSize(TypeDumper types, AddressMap addressMap, FrameTable frameTable) {
        if (this.ebp.isEmpty()) {
            return this.parameterSize;
        } else {
            // Starts at the largest unsigned 32-bit value, so the first entry always lowers it.
            long minOffset = 4294967295L;
            long maxOffset = 0L;
            for (EBPInfo ebp : this.ebp) {
                minOffset = Math.min(minOffset, ebp.offset);
                maxOffset = Math.max(maxOffset, ebp.offset + types.getTypeSize(new TypeIndex(ebp.typeIndex)));
            }
            // Offsets below 4 are raised to 4, so entries there never widen the span.
            minOffset = Math.max(minOffset, 4L);
            // The end is rounded up to a multiple of 4 ((max + 3) & ~3) before the start is
            // subtracted; an empty or inverted span gives 0.
            this.parameterSize = (minOffset < maxOffset) ? ((maxOffset + 3L) & ~3L) - minOffset : 0L;
            return this.parameterSize;
        }
    }

    /**
     * Always marks the symbol as contested. When the two names match once template arguments are
     * collapsed, a candidate from the target module or the one just before it beats one that is
     * not; if both or neither qualify, the lexicographically smaller name wins. Example: with
     * target 5, a candidate from module 4 replaces a stored symbol from module 2.
     */
    public void updatePrivate(ProcedureSymbol procedureSymbol, BlockInfo blockInfo, SourceLineCollector sourceLineCollector,
                              int moduleIndex, int targetModuleIndex) {
        this.isMultiple = true;
        String newName = procedureSymbol.getName();
        boolean shouldReplace;
        if (isSameFunctionFamily(this.name, newName)) {
            boolean existingTarget = isSameContributionModule(this.moduleIndex, targetModuleIndex);
            boolean candidateTarget = isSameContributionModule(moduleIndex, targetModuleIndex);
            // Set when either side qualifies, even if the stored symbol is kept.
            if (existingTarget || candidateTarget) {
                this.preferredPrivate = true;
            }
            // Prefer symbols from the same module as the PE contribution.
            shouldReplace = existingTarget != candidateTarget ? candidateTarget : newName.compareTo(this.name) < 0;
        } else {
            // Names from different families compare only by string order, so the smallest name is
            // kept whatever order the candidates arrive in.
            shouldReplace = newName.compareTo(this.name) < 0;
        }
        // Select stable keep the minimal name
        if (shouldReplace) {
            updatePrivateSymbol(procedureSymbol, blockInfo, sourceLineCollector, moduleIndex);
        }
    }

    /**
     * Takes the name, type, block range and module from the winner and collects source lines again
     * for the new block range; parameterSize, ebp and id keep their earlier values, and isPublic
     * is cleared.
     */
    private void updatePrivateSymbol(ProcedureSymbol procedureSymbol, BlockInfo blockInfo, SourceLineCollector sourceLineCollector,
                                     int moduleIndex) {
        this.name = procedureSymbol.getName();
        this.typeIndex = procedureSymbol.getTypeIndex();
        this.offset = blockInfo.getOffset();
        this.symOffset = procedureSymbol.getOffset();
        this.len = blockInfo.getLen();
        this.source = sourceLineCollector.collectSourceLines(blockInfo.getOffset(), blockInfo.getLen());
        this.moduleIndex = moduleIndex;
        this.isPublic = false;
    }

    /**
     * A negative target never matches. With target 5, modules 5 and 4 match and module 6 does not.
     */
    private boolean isSameContributionModule(int moduleIndex, int targetModuleIndex) {
        // The module matches the target or directly precedes it.
        return targetModuleIndex >= 0 && (moduleIndex == targetModuleIndex || moduleIndex + 1 == targetModuleIndex);
    }

    private static boolean isSameFunctionFamily(String left, String right) {
        if (left == null || right == null) {
            return false;
        }
        return stripTemplateArgs(left).equals(stripTemplateArgs(right));
    }

    /**
     * Keeps one "<>" for each outermost template argument list and drops everything inside it.
     * Example: "Foo<int, Bar<char>>::f" becomes "Foo<>::f": the first '<' appends "<>", the nested
     * '<' and both '>' only change depth, and "::f" is copied at depth 0.
     */
    private static String stripTemplateArgs(String name) {
        StringBuilder result = new StringBuilder();
        int depth = 0;
        for (int i = 0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (ch == '<') {
                depth++;
                if (depth == 1) {
                    result.append("<>");
                }
                continue;
            }
            if (ch == '>') {
                depth--;
                continue;
            }
            if (depth == 0) {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * True when the name ends, ignoring case, in a C or C++ source or header extension; null gives
     * false.
     */
    static boolean isBadName(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase();
        return lower.endsWith(".c") || lower.endsWith(".cc") || lower.endsWith(".cpp")
                || lower.endsWith(".cxx") || lower.endsWith(".h") || lower.endsWith(".hh")
                || lower.endsWith(".hpp") || lower.endsWith(".hxx") || lower.endsWith(".inl")
                || lower.endsWith(".ipp");
    }


    /**
     * If the stored symbol is public, the smaller of the two names wins along with its offset. If
     * it is private, the public symbol can only supply a parameter size and, in some cases, a
     * decoded name.
     */
    public void updatePublic(PublicSymbol publicSymbol) {
        String newName = publicSymbol.getName();
        if (this.isPublic) {
            this.isMultiple = true;
            if (newName.compareTo(this.name) < 0) {
                this.name = newName;
                this.offset = publicSymbol.getOffset();
            }
        } else {
            // A null symOffset counts as a different offset.
            boolean offsetEq = (this.symOffset != null) && this.symOffset.isEq(publicSymbol.getOffset());
            // A contested private symbol chosen by module proximity keeps its name and takes only
            // the parameter size decoded from the public name.
            if (offsetEq && this.isMultiple && this.preferredPrivate) {
                this.parameterSize = PFuncName.getUnknown(newName).getUnknown().getParamSize();
                return;
            }
            // A typeless private symbol adopts the public name. This makes the check below
            // succeed, so it also ends with the decoded name and its parameter size.
            if (this.typeIndex == 0 && offsetEq) {
                this.name = newName;
            }

            PFuncName func = PFuncName.getUnknown(newName);
            String undecorated = func.getUnknown().getName();
            if (undecorated.equals(this.name) || newName.equals(this.name)) {
                this.name = undecorated;
                this.parameterSize = func.getUnknown().getParamSize();
            }
        }
    }

    /**
     * When type information yields an undecorated function, its name is used and the parameter
     * size comes from the frame entries; otherwise both come from decoding the bare name. The
     * PDBSymbol gets rva 0 and only the pair carries this.offset; the rva argument is used only to
     * finalize the source lines.
     */
    public Pair<PDBSymbol, PdbInternalSectionOffset> mvToPdbSymbol(TypeDumper types,
                                                                   long rva,
                                                                   AddressMap addressMap,
                                                                   FrameTable frameTable) {
        PFuncName func = getUnd(types);
        String name;
        long parameterSize;
        if (func.getUndecorated() != null) {
            name = func.getUndecorated().getName();
            parameterSize = getStackParamSize(types, addressMap, frameTable);
        } else {
            name = func.getUnknown().getName();
            parameterSize = func.getUnknown().getParamSize();
        }

        this.source.finalize(rva, this.len, addressMap);
        PDBSymbol symbol = new PDBSymbol(name, this.isPublic, this.isMultiple, 0L, this.len, parameterSize,
                this.source, this.id);
        return new ImmutablePair<>(symbol, this.offset);
    }

}
