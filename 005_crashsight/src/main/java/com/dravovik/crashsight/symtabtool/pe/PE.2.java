package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.pdb.Cpu;
import com.dravovik.crashsight.symtabtool.pdb.dbi.MachineType;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pe.header.Header;

import lombok.Data;

import org.apache.commons.codec.binary.Hex;

/**
 * PE file object.
 */
@Data
public class PE {
    public Header header;
    public Section[] sections;
    public DebugData debugData;
    public ExceptionData exceptionData;
    public long fileAlignment;

    public static PE parse(ParseBuffer buffer) {
        return parseWithOpts(buffer, true);
    }

    public static PE parseWithOpts(ParseBuffer buffer, boolean parseOption) {
        PE pe = new PE();
        pe.header = Header.parse(buffer);
        long offset = pe.header.getDosHeader().pePointer +
                4 + 20 + pe.header.getCoffHeader().getSize_of_optional_header();

        pe.fileAlignment = pe.header.getOptionalHeader().getWindowsFields().getFile_alignment();

        pe.sections = pe.header.getCoffHeader().parseSection(buffer, offset);

        // Parse debug data for PDB file info
        pe.debugData = DebugData.parse(buffer,
                pe.header.getOptionalHeader().getDataDirectories().getDebugTable(),
                pe.sections,
                pe.fileAlignment);

        // Parse exceptionData
        if (pe.header.getCoffHeader().getMachine() == 0x8664) {
            pe.exceptionData = ExceptionData.parse(buffer, pe.header.getOptionalHeader().getDataDirectories().getExceptionTable(), pe.sections, pe.fileAlignment);
        }

        return pe;
    }

    public Cpu getCpu() {
        MachineType mt = MachineType.fromInt(header.getCoffHeader().getMachine());
        switch (mt) {
            case X86:
                return Cpu.X86;
            case Amd64:
            case Ia64:
                return Cpu.X86_64;
            default:
                return Cpu.Unknown;
        }
    }

    public String getDebugId() {
        if (debugData == null || debugData.codeviewPDB70DebugInfo.signature == null) {
            return "";
        }
        String uuidStr = Hex.encodeHexString(debugData.codeviewPDB70DebugInfo.signature.getBytes()).toUpperCase();
        StringBuilder sb = new StringBuilder();
        sb.append(uuidStr);
        sb.append(Long.toHexString(debugData.codeviewPDB70DebugInfo.age));
        return sb.toString().toUpperCase();
    }
}
