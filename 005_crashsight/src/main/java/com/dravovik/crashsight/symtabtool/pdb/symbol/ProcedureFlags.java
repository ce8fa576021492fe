/*
 * Decodes one flags byte from a ParseBuffer into eight independent booleans, one for each CV_PFlag
 * mask, so that procedure records expose their attributes as named fields. Lombok @Data provides
 * the setters that parse fills in.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class ProcedureFlags {
    private boolean nofpo;
    private boolean _int;
    private boolean far;
    private boolean never;
    private boolean notreached;
    private boolean custCall;
    private boolean noinline;
    private boolean optdbginfo;

    public static ProcedureFlags parse(ParseBuffer buffer) {
        // Consumes exactly one byte, so the buffer advances by one. Each flag is true when its
        // mask shares a set bit with the value, and is tested on its own; a zero byte leaves all
        // eight false.
        short value = buffer.readU8();
        ProcedureFlags procedureFlags = new ProcedureFlags();
        procedureFlags.setNofpo((value & CV_PFlag.CV_PFLAG_NOFPO)!=0);
        procedureFlags.set_int((value & CV_PFlag.CV_PFLAG_INT)!=0);
        procedureFlags.setFar((value & CV_PFlag.CV_PFLAG_FAR)!=0);
        procedureFlags.setNever((value & CV_PFlag.CV_PFLAG_NEVER)!=0);
        procedureFlags.setNotreached((value & CV_PFlag.CV_PFLAG_NOTREACHED)!=0);
        procedureFlags.setCustCall((value & CV_PFlag.CV_PFLAG_CUST_CALL)!=0);
        procedureFlags.setNoinline((value & CV_PFlag.CV_PFLAG_NOINLINE)!=0);
        procedureFlags.setOptdbginfo((value & CV_PFlag.CV_PFLAG_OPTDBGINFO)!=0);
        return procedureFlags;
    }

}
