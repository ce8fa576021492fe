/*
 * Gives dense ids to source files across a PDB's modules: each distinct file name from a module's
 * line program gets the next id, in order of first appearance. refToId and idToRef hold the two
 * directions of that mapping. getMapping resolves the ids to names through the string table, so
 * each list position equals an id. Without a string table, no ids are assigned and getMapping
 * returns an empty list.
 */
package com.dravovik.crashsight.symtabtool.pdb.module.source;

import com.dravovik.crashsight.symtabtool.pdb.Module;
import com.dravovik.crashsight.symtabtool.pdb.PDBInfo;
import com.dravovik.crashsight.symtabtool.pdb.dbi.DebugInformation;
import com.dravovik.crashsight.symtabtool.pdb.dbi.ModuleIter;
import com.dravovik.crashsight.symtabtool.pdb.mapping.PathMappings;
import com.dravovik.crashsight.symtabtool.pdb.module.ModuleInfo;
import com.dravovik.crashsight.symtabtool.pdb.strings.StringTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SourceFiles {
    StringTable stringTable;
    Map<Long, Long> refToId;
    List<Long> idToRef;
    Map<String, String> mapping;

    public SourceFiles(PDBInfo pdbInfo, DebugInformation dbi, PathMappings mappings) {
        refToId = new LinkedHashMap<>(0);
        idToRef = new ArrayList<>(0);
        mapping = null;

        stringTable = pdbInfo.getStringTable();
        if (stringTable == null) {
            return;
        }

        ModuleIter moduleIter = dbi.getModules();
        Module module;
        long fileId = 0;
        while ((module = moduleIter.next()) != null) {
            ModuleInfo moduleInfo = pdbInfo.getModuleInfo(module);
            if (moduleInfo == null) {
                continue;
            }
            // Scanning stops at the first module whose declared line and symbol sizes exceed its
            // buffer, so later modules are skipped too.
            if (moduleInfo.getLinesSize() + moduleInfo.getSymbolsSize() > moduleInfo.getBuffer().getBuffer().limit()) {
                break;
            }
            LineProgram lineProgram = moduleInfo.getLineProgram();
            // Modules with no checksum table add no files.
            if (lineProgram.inner.getFileChecksums() == null) {
                continue;
            }
            FileIterator fileIter = lineProgram.getFiles();
            FileInfo fileInfo;
            while ((fileInfo = fileIter.next()) != null) {
                // A name seen again, even in another module, keeps its first id. Example: names
                // 40, 12, 40 give ids 0 and 1 and leave idToRef as [40, 12].
                if (!refToId.containsKey(fileInfo.name)) {
                    refToId.put(fileInfo.name, fileId);
                    idToRef.add(fileInfo.name);
                    fileId += 1;
                }
            }
        }
    }

    /**
     * Unboxing a missing map entry throws NullPointerException when ref was never seen in the
     * constructor.
     */
    public long getId(long ref) {
        return refToId.get(ref);
    }

    public List<String> getMapping() {
        if (stringTable == null) {
            return new ArrayList<>(0);
        }

        List<String> names = new ArrayList<>();
        for (Long ref : idToRef) {
            String filename = stringTable.get(ref);
            // Names missing from the table become empty strings, so list positions stay aligned
            // with ids.
            names.add(filename != null ? filename : "");
        }
        return names;
    }
}
