/*
 * Builds a PE model from a buffer in a fixed order: headers, the section table at its computed
 * offset, the debug directory, and then, on one machine type only, the exception table. The
 * sections and the file alignment are passed to the later steps to turn RVAs into file offsets.
 * The CPU and the debug id are derived afterwards from the parsed header and the CodeView data.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.pdb.Cpu;
import com.dravovik.crashsight.symtabtool.pdb.dbi.MachineType;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pe.header.Header;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.codec.binary.Hex;

/**
 * PE file object.
 */
@Data
@NoArgsConstructor
public class PE {
    public Header header;
    public Section[] sections;
    public DebugData debugData;
    public ExceptionData exceptionData;
    public long fileAlignment;

    public static PE parse(ParseBuffer buffer) {
        return parseWithOpts(buffer, true);
    }

    public static PE parseWithOpts(ParseBuffer buffer, boolean validateSection) {
        PE pe = new PE();

        pe.header = Header.parse(buffer);

        // section table follows the PE signature, the COFF header and the optional header
        long sectionOffset = pe.header.getDosHeader().pePointer + 4 + 20 + pe.header.getCoffHeader().getSize_of_optional_header();

        pe.fileAlignment = pe.header.getOptionalHeader().getWindowsFields().getFile_alignment();

        pe.sections = pe.header.getCoffHeader().parseSection(buffer, sectionOffset);

        // Parse debug data for PDB file info
        pe.debugData = DebugData.parse(buffer, pe.header.getOptionalHeader().getDataDirectories().getDebugTable(), pe.sections, pe.fileAlignment);

        // Parse exceptionData
        if(pe.header.getCoffHeader().getMachine() == 0x8664) {
            // The exception table is parsed only for machine 0x8664. Otherwise exceptionData stays
            // null, and it is also null when ExceptionData.parse rejects the table.
            pe.exceptionData = ExceptionData.parse(buffer, pe.header.getOptionalHeader().getDataDirectories().getExceptionTable(), pe.sections, pe.fileAlignment);
        }

        return pe;
    }

    public Cpu getCpu() {
        // Ia64 and Amd64 both map to X86_64, and every other machine maps to Unknown.
        MachineType machineType = MachineType.fromInt(this.header.getCoffHeader().getMachine());
        switch(machineType) {
            case X86:
                return Cpu.X86;
            case Ia64:
            case Amd64:
                return Cpu.X86_64;
            default:
                return Cpu.Unknown;
        }
    }

    public String getDebugId() {
        // An empty string means no CodeView PDB info was parsed.
        if(this.debugData == null || this.debugData.codeviewPDB70DebugInfo.signature == null) {
            return "";
        }

        // The GUID bytes in hex form the first 32 characters. The age is then appended in unpadded
        // hex, so an age of 1 adds a single "1".
        String id = Hex.encodeHexString(this.debugData.codeviewPDB70DebugInfo.signature.getBytes()).toUpperCase();
        StringBuilder builder = new StringBuilder();
        builder.append(id);
        builder.append(Long.toHexString(this.debugData.codeviewPDB70DebugInfo.age));


        return builder.toString().toUpperCase();
    }
}
