/*
 * Defines the numeric kinds of PDB symbol records as int constants, arranged in blocks by high
 * byte: 0x00xx, 0x01xx, 0x02xx, 0x03xx, 0x04xx, 0x10xx and 0x11xx. The one use visible in this
 * code is S_ST_MAX in Utils.parseSymbolName, which picks how a symbol name is encoded. Many kinds
 * below that boundary carry an _ST suffix and have an unsuffixed twin above it, for example
 * S_UDT_ST at 0x1003 and S_UDT at 0x1108.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol.constant;

/**
 * Every field is a public static final int set from a literal, so each is a compile-time constant
 * that Java inlines into the code that uses it; changing a value means recompiling those users,
 * such as Utils.
 */
public class SymbolDefs {

    /** * 通用 16 位 */
    public static final int S_COMPILE = 0x0001;
    /**
     * Together with S_COMPILE, this block spans 0x0001 to 0x000e with no gaps, and all of it lies
     * below S_ST_MAX, so a name read for these kinds uses the length-prefixed form.
     */
    public static final int S_REGISTER_16t = 0x0002;
    public static final int S_CONSTANT_16t = 0x0003;
    public static final int S_UDT_16t = 0x0004;
    public static final int S_SSEARCH = 0x0005;
    public static final int S_END = 0x0006;
    public static final int S_SKIP = 0x0007;
    public static final int S_CVRESERVE = 0x0008;
    /**
     * Its unsuffixed form is S_OBJNAME at 0x1101, the first kind past S_ST_MAX.
     */
    public static final int S_OBJNAME_ST = 0x0009;
    public static final int S_ENDARG = 0x000a;
    public static final int S_COBOLUDT_16t = 0x000b;
    public static final int S_MANYREG_16t = 0x000c;
    public static final int S_RETURN = 0x000d;
    public static final int S_ENTRYTHIS = 0x000e;

    /** * 16 位 8086 */
    public static final int S_BPREL16 = 0x0100;
    /**
     * Together with S_BPREL16, this block covers 0x0100 to 0x010c consecutively: thirteen kinds,
     * none with an _ST or _16t suffix.
     */
    public static final int S_LDATA16 = 0x0101;
    public static final int S_GDATA16 = 0x0102;
    public static final int S_PUB16 = 0x0103;
    public static final int S_LPROC16 = 0x0104;
    public static final int S_GPROC16 = 0x0105;
    public static final int S_THUNK16 = 0x0106;
    public static final int S_BLOCK16 = 0x0107;
    public static final int S_WITH16 = 0x0108;
    public static final int S_LABEL16 = 0x0109;
    public static final int S_CEXMODEL16 = 0x010a;
    public static final int S_VFTABLE16 = 0x010b;
    public static final int S_REGREL16 = 0x010c;

    /** * 32 位 80x86 */
    public static final int S_BPREL32_16t = 0x0200;
    /**
     * Together with S_BPREL32_16t, this block runs from 0x0200 to 0x020f. Its _16t and _ST names
     * have counterparts in later blocks; for example, S_LDATA32_16t is 0x0201, S_LDATA32_ST is
     * 0x1007 and S_LDATA32 is 0x110c.
     */
    public static final int S_LDATA32_16t = 0x0201;
    public static final int S_GDATA32_16t = 0x0202;
    public static final int S_PUB32_16t = 0x0203;
    public static final int S_LPROC32_16t = 0x0204;
    public static final int S_GPROC32_16t = 0x0205;
    /**
     * Its unsuffixed form S_THUNK32 is 0x1102.
     */
    public static final int S_THUNK32_ST = 0x0206;
    public static final int S_BLOCK32_ST = 0x0207;
    public static final int S_WITH32_ST = 0x0208;
    public static final int S_LABEL32_ST = 0x0209;
    public static final int S_CEXMODEL32 = 0x020a;
    public static final int S_VFTABLE32_16t = 0x020b;
    public static final int S_REGREL32_16t = 0x020c;
    public static final int S_LTHREAD32_16t = 0x020d;
    public static final int S_GTHREAD32_16t = 0x020e;
    public static final int S_SLINK32 = 0x020f;

    /** * 32 位 mips */
    public static final int S_LPROCMIPS_16t = 0x0300;
    /**
     * Only two kinds sit in the 0x03xx block. The same pair appears again as S_LPROCMIPS_ST and
     * S_GPROCMIPS_ST at 0x1010–0x1011, and as S_LPROCMIPS and S_GPROCMIPS at 0x1114–0x1115.
     */
    public static final int S_GPROCMIPS_16t = 0x0301;

    /** * 混合 16 和 32 位 */
    public static final int S_PROCREF_ST = 0x0400;
    /**
     * Together with S_PROCREF_ST, this block holds 0x0400 to 0x0404. S_PROCREF_ST, S_DATAREF_ST
     * and S_LPROCREF_ST have unsuffixed forms at 0x1125, 0x1126 and 0x1127.
     */
    public static final int S_DATAREF_ST = 0x0401;
    public static final int S_ALIGN = 0x0402;
    public static final int S_LPROCREF_ST = 0x0403;
    public static final int S_OEM = 0x0404;
    /**
     * Every constant declared before this one is below 0x1000 and every one after it is above. It
     * therefore separates the 0x0xxx blocks from the 0x1xxx ones, and it sits one below
     * S_REGISTER_ST.
     */
    public static final int S_TI16_MAX = 0x1000;

    /** * 一些老的类型记录 */
    public static final int S_REGISTER_ST = 0x1001;
    /**
     * Together with S_REGISTER_ST, this block runs from 0x1001 to 0x1029 without gaps. All of it
     * is still under S_ST_MAX, so Utils.parseSymbolName reads these names as length-prefixed
     * strings.
     */
    public static final int S_CONSTANT_ST = 0x1002;
    public static final int S_UDT_ST = 0x1003;
    public static final int S_COBOLUDT_ST = 0x1004;
    public static final int S_MANYREG_ST = 0x1005;
    public static final int S_BPREL32_ST = 0x1006;
    public static final int S_LDATA32_ST = 0x1007;
    public static final int S_GDATA32_ST = 0x1008;
    public static final int S_PUB32_ST = 0x1009;
    public static final int S_LPROC32_ST = 0x100a;
    public static final int S_GPROC32_ST = 0x100b;
    public static final int S_VFTABLE32 = 0x100c;
    public static final int S_REGREL32_ST = 0x100d;
    public static final int S_LTHREAD32_ST = 0x100e;
    public static final int S_GTHREAD32_ST = 0x100f;
    public static final int S_LPROCMIPS_ST = 0x1010;
    public static final int S_GPROCMIPS_ST = 0x1011;
    /**
     * S_FRAMEPROC at 0x1012 has no suffix, yet its code falls in the length-prefixed range just as
     * its _ST neighbours do.
     */
    public static final int S_FRAMEPROC = 0x1012;
    public static final int S_COMPILE2_ST = 0x1013;
    public static final int S_MANYREG2_ST = 0x1014;
    public static final int S_LPROCIA64_ST = 0x1015;
    public static final int S_GPROCIA64_ST = 0x1016;
    public static final int S_LOCALSLOT_ST = 0x1017;
    public static final int S_PARAMSLOT_ST = 0x1018;
    /**
     * S_ANNOTATION also lacks a suffix and is below 0x1100; S_ANNOTATIONREF is a separate kind at
     * 0x1128.
     */
    public static final int S_ANNOTATION = 0x1019;
    public static final int S_GMANPROC_ST = 0x101a;
    public static final int S_LMANPROC_ST = 0x101b;
    /**
     * Four reserved codes, 0x101c to 0x101f, fill the space between S_LMANPROC_ST and
     * S_LMANDATA_ST.
     */
    public static final int S_RESERVED1 = 0x101c;
    public static final int S_RESERVED2 = 0x101d;
    public static final int S_RESERVED3 = 0x101e;
    public static final int S_RESERVED4 = 0x101f;
    public static final int S_LMANDATA_ST = 0x1020;
    public static final int S_GMANDATA_ST = 0x1021;
    public static final int S_MANFRAMEREL_ST = 0x1022;
    public static final int S_MANREGISTER_ST = 0x1023;
    public static final int S_MANSLOT_ST = 0x1024;
    public static final int S_MANMANYREG_ST = 0x1025;
    public static final int S_MANREGREL_ST = 0x1026;
    public static final int S_MANMANYREG2_ST = 0x1027;
    public static final int S_MANTYPREF = 0x1028;
    /**
     * When UsingNamespaceSymbol.parse gets this kind, it reads the name as a length-prefixed
     * string.
     */
    public static final int S_UNAMESPACE_ST = 0x1029;
    /**
     * Utils.parseSymbolName tests this boundary with a strict less-than: 0x1029 takes the
     * length-prefixed branch, while 0x1100 itself and everything from 0x1101 up take the
     * zero-terminated branch. No kind is declared between 0x1029 and 0x1100.
     */
    public static final int S_ST_MAX = 0x1100;

    /** * 部分新的类型记录 */
    public static final int S_OBJNAME = 0x1101;
    /**
     * Together with S_OBJNAME, this block runs from 0x1101 to 0x1165 with no gaps. Every value in
     * it is at least S_ST_MAX, so names read for these kinds are zero-terminated.
     */
    public static final int S_THUNK32 = 0x1102;
    public static final int S_BLOCK32 = 0x1103;
    public static final int S_WITH32 = 0x1104;
    public static final int S_LABEL32 = 0x1105;
    public static final int S_REGISTER = 0x1106;
    public static final int S_CONSTANT = 0x1107;
    public static final int S_UDT = 0x1108;
    public static final int S_COBOLUDT = 0x1109;
    public static final int S_MANYREG = 0x110a;
    public static final int S_BPREL32 = 0x110b;
    public static final int S_LDATA32 = 0x110c;
    public static final int S_GDATA32 = 0x110d;
    public static final int S_PUB32 = 0x110e;
    public static final int S_LPROC32 = 0x110f;
    public static final int S_GPROC32 = 0x1110;
    public static final int S_REGREL32 = 0x1111;
    public static final int S_LTHREAD32 = 0x1112;
    public static final int S_GTHREAD32 = 0x1113;
    public static final int S_LPROCMIPS = 0x1114;
    public static final int S_GPROCMIPS = 0x1115;
    public static final int S_COMPILE2 = 0x1116;
    public static final int S_MANYREG2 = 0x1117;
    public static final int S_LPROCIA64 = 0x1118;
    public static final int S_GPROCIA64 = 0x1119;
    public static final int S_LOCALSLOT = 0x111a;
    public static final int S_PARAMSLOT = 0x111b;
    public static final int S_LMANDATA = 0x111c;
    public static final int S_GMANDATA = 0x111d;
    public static final int S_MANFRAMEREL = 0x111e;
    public static final int S_MANREGISTER = 0x111f;
    public static final int S_MANSLOT = 0x1120;
    public static final int S_MANMANYREG = 0x1121;
    public static final int S_MANREGREL = 0x1122;
    public static final int S_MANMANYREG2 = 0x1123;
    /**
     * This is the unsuffixed counterpart of S_UNAMESPACE_ST at 0x1029; UsingNamespaceSymbol.parse
     * reads its name as a zero-terminated string.
     */
    public static final int S_UNAMESPACE = 0x1124;
    public static final int S_PROCREF = 0x1125;
    public static final int S_DATAREF = 0x1126;
    public static final int S_LPROCREF = 0x1127;
    public static final int S_ANNOTATIONREF = 0x1128;
    public static final int S_TOKENREF = 0x1129;
    public static final int S_GMANPROC = 0x112a;
    public static final int S_LMANPROC = 0x112b;
    public static final int S_TRAMPOLINE = 0x112c;
    public static final int S_MANCONSTANT = 0x112d;
    public static final int S_ATTR_FRAMEREL = 0x112e;
    public static final int S_ATTR_REGISTER = 0x112f;
    public static final int S_ATTR_REGREL = 0x1130;
    public static final int S_ATTR_MANYREG = 0x1131;
    public static final int S_SEPCODE = 0x1132;
    /**
     * The three _2005 kinds at 0x1133 to 0x1135 are distinct codes from S_LOCAL at 0x113e and
     * S_DEFRANGE at 0x113f.
     */
    public static final int S_LOCAL_2005 = 0x1133;
    public static final int S_DEFRANGE_2005 = 0x1134;
    public static final int S_DEFRANGE2_2005 = 0x1135;
    public static final int S_SECTION = 0x1136;
    public static final int S_COFFGROUP = 0x1137;
    public static final int S_EXPORT = 0x1138;
    public static final int S_CALLSITEINFO = 0x1139;
    public static final int S_FRAMECOOKIE = 0x113a;
    public static final int S_DISCARDED = 0x113b;
    public static final int S_COMPILE3 = 0x113c;
    public static final int S_ENVBLOCK = 0x113d;
    public static final int S_LOCAL = 0x113e;
    public static final int S_DEFRANGE = 0x113f;
    public static final int S_DEFRANGE_SUBFIELD = 0x1140;
    public static final int S_DEFRANGE_REGISTER = 0x1141;
    public static final int S_DEFRANGE_FRAMEPOINTER_REL = 0x1142;
    public static final int S_DEFRANGE_SUBFIELD_REGISTER = 0x1143;
    public static final int S_DEFRANGE_FRAMEPOINTER_REL_FULL_SCOPE = 0x1144;
    public static final int S_DEFRANGE_REGISTER_REL = 0x1145;
    /**
     * The _ID procedure kinds, 0x1146 to 0x114b, are separate codes from S_LPROC32 at 0x110f,
     * S_GPROC32 at 0x1110 and their MIPS and IA64 forms.
     */
    public static final int S_LPROC32_ID = 0x1146;
    public static final int S_GPROC32_ID = 0x1147;
    public static final int S_LPROCMIPS_ID = 0x1148;
    public static final int S_GPROCMIPS_ID = 0x1149;
    public static final int S_LPROCIA64_ID = 0x114a;
    public static final int S_GPROCIA64_ID = 0x114b;
    public static final int S_BUILDINFO = 0x114c;
    /**
     * S_INLINESITE at 0x114d and S_INLINESITE2 at 0x115d are distinct codes, with S_INLINESITE_END
     * at 0x114e.
     */
    public static final int S_INLINESITE = 0x114d;
    public static final int S_INLINESITE_END = 0x114e;
    public static final int S_PROC_ID_END = 0x114f;
    public static final int S_DEFRANGE_HLSL = 0x1150;
    public static final int S_GDATA_HLSL = 0x1151;
    public static final int S_LDATA_HLSL = 0x1152;
    public static final int S_FILESTATIC = 0x1153;
    public static final int S_LOCAL_DPC_GROUPSHARED = 0x1154;
    public static final int S_LPROC32_DPC = 0x1155;
    public static final int S_LPROC32_DPC_ID = 0x1156;
    public static final int S_DEFRANGE_DPC_PTR_TAG = 0x1157;
    public static final int S_DPC_SYM_TAG_MAP = 0x1158;
    public static final int S_ARMSWITCHTABLE = 0x1159;
    public static final int S_CALLEES = 0x115a;
    public static final int S_CALLERS = 0x115b;
    public static final int S_POGODATA = 0x115c;
    public static final int S_INLINESITE2 = 0x115d;
    public static final int S_HEAPALLOCSITE = 0x115e;
    public static final int S_MOD_TYPEREF = 0x115f;
    public static final int S_REF_MINIPDB = 0x1160;
    public static final int S_PDBMAP = 0x1161;
    public static final int S_GDATA_HLSL32 = 0x1162;
    public static final int S_LDATA_HLSL32 = 0x1163;
    public static final int S_GDATA_HLSL32_EX = 0x1164;
    /**
     * 0x1165 is the highest kind declared in this class.
     */
    public static final int S_LDATA_HLSL32_EX = 0x1165;

}
