/*
 * Defines the int leaf codes that tag type and id records, grouped by numeric range: _16t forms
 * below LF_TI16_MAX, 32-bit forms above it, renamed forms above LF_ST_MAX, id leaves from 0x1601,
 * numeric leaves from 0x8000 and pad codes 0x00f0 to 0x00ff. As compile-time int constants they
 * can serve directly as switch case labels, provided two names with the same value are not used in
 * one switch. The one byte array, PRIMITIVE_TYPE, is not a leaf code.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

public class Constants {
    // Leaf types with 16-bit type indices
    public static final int LF_MODIFIER_16t = 0x0001;
    /**
     * Here the 16-bit form and its 32-bit counterpart differ by exactly 0x1000, as LF_POINTER_16t
     * 0x0002 against LF_POINTER 0x1002, but that offset does not hold for every pair further down.
     */
    public static final int LF_POINTER_16t = 0x0002;
    public static final int LF_ARRAY_16t = 0x0003;
    public static final int LF_CLASS_16t = 0x0004;
    public static final int LF_STRUCTURE_16t = 0x0005;
    public static final int LF_UNION_16t = 0x0006;
    public static final int LF_ENUM_16t = 0x0007;
    public static final int LF_PROCEDURE_16t = 0x0008;
    public static final int LF_MFUNCTION_16t = 0x0009;
    public static final int LF_VTSHAPE = 0x000a;
    public static final int LF_COBOL0_16t = 0x000b;
    public static final int LF_COBOL1 = 0x000c;
    public static final int LF_BARRAY_16t = 0x000d;
    public static final int LF_LABEL = 0x000e;
    public static final int LF_NULL = 0x000f;
    public static final int LF_NOTTRAN = 0x0010;
    public static final int LF_DIMARRAY_16t = 0x0011;
    public static final int LF_VFTPATH_16t = 0x0012;
    public static final int LF_PRECOMP_16t = 0x0013;  //  not referenced from symbol
    public static final int LF_ENDPRECOMP = 0x0014;  //  not referenced from symbol
    public static final int LF_OEM_16t = 0x0015; // oem definable type string
    public static final int LF_TYPESERVER_ST = 0x0016;

    // leaf indices starting records but referenced only from type records

    public static final int LF_SKIP_16t = 0x0200;
    public static final int LF_ARGLIST_16t = 0x0201;
    public static final int LF_DEFARG_16t = 0x0202;
    /**
     * LF_LIST at 0x0203 has no 32-bit counterpart, and the offset breaks after it:
     * LF_FIELDLIST_16t is 0x0204 while LF_FIELDLIST is 0x1203, so one form cannot be computed from
     * the other by adding 0x1000.
     */
    public static final int LF_LIST = 0x0203;
    public static final int LF_FIELDLIST_16t = 0x0204;
    public static final int LF_DERIVED_16t = 0x0205;
    public static final int LF_BITFIELD_16t = 0x0206;
    public static final int LF_METHODLIST_16t = 0x0207;
    public static final int LF_DIMCONU_16t = 0x0208;
    public static final int LF_DIMCONLU_16t = 0x0209;
    public static final int LF_DIMVARU_16t = 0x020a;
    public static final int LF_DIMVARLU_16t = 0x020b;
    public static final int LF_REFSYM = 0x020c;

    /**
     * Member leaves with 16-bit indices start at 0x0400; LF_ENUMERATE_ST at 0x0403 is the only _ST
     * name in this block, and its renamed form LF_ENUMERATE is at 0x1502.
     */
    public static final int LF_BCLASS_16t = 0x0400;
    public static final int LF_VBCLASS_16t = 0x0401;
    public static final int LF_IVBCLASS_16t = 0x0402;
    public static final int LF_ENUMERATE_ST = 0x0403;
    public static final int LF_FRIENDFCN_16t = 0x0404;
    public static final int LF_INDEX_16t = 0x0405;
    public static final int LF_MEMBER_16t = 0x0406;
    public static final int LF_STMEMBER_16t = 0x0407;
    public static final int LF_METHOD_16t = 0x0408;
    public static final int LF_NESTTYPE_16t = 0x0409;
    public static final int LF_VFUNCTAB_16t = 0x040a;
    public static final int LF_FRIENDCLS_16t = 0x040b;
    public static final int LF_ONEMETHOD_16t = 0x040c;
    public static final int LF_VFUNCOFF_16t = 0x040d;

    /**
     * Boundary between the index widths: every _16t constant in this class is below 0x1000, and
     * the 32-bit forms start at 0x1001.
     */
    public static final int LF_TI16_MAX = 0x1000;

    // Leaf types with 32-bit type indices

    public static final int LF_MODIFIER = 0x1001;
    public static final int LF_POINTER = 0x1002;
    /**
     * _ST leaves have renamed counterparts above LF_ST_MAX, LF_ARRAY_ST 0x1003 pairing with
     * LF_ARRAY 0x1503 and LF_CLASS_ST 0x1004 with LF_CLASS 0x1504, so a test for one of a pair
     * does not match the other.
     */
    public static final int LF_ARRAY_ST = 0x1003;
    public static final int LF_CLASS_ST = 0x1004;
    public static final int LF_STRUCTURE_ST = 0x1005;
    public static final int LF_UNION_ST = 0x1006;
    public static final int LF_ENUM_ST = 0x1007;
    public static final int LF_PROCEDURE = 0x1008;
    public static final int LF_MFUNCTION = 0x1009;
    public static final int LF_COBOL0 = 0x100a;
    public static final int LF_BARRAY = 0x100b;
    public static final int LF_DIMARRAY_ST = 0x100c;
    public static final int LF_VFTPATH = 0x100d;
    public static final int LF_PRECOMP_ST = 0x100e;   // not referenced from symbol
    public static final int LF_OEM = 0x100f;  // oem definable type string
    public static final int LF_ALIAS_ST = 0x1010; // alias (typedef) type
    public static final int LF_OEM2 = 0x1011;  // oem definable type string


    //  leaf indices starting records but referenced only from type records

    public static final int LF_SKIP = 0x1200;
    public static final int LF_ARGLIST = 0x1201;
    public static final int LF_DEFARG_ST = 0x1202;
    public static final int LF_FIELDLIST = 0x1203;
    public static final int LF_DERIVED = 0x1204;
    public static final int LF_BITFIELD = 0x1205;
    public static final int LF_METHODLIST = 0x1206;
    public static final int LF_DIMCONU = 0x1207;
    public static final int LF_DIMCONLU = 0x1208;
    public static final int LF_DIMVARU = 0x1209;
    public static final int LF_DIMVARLU = 0x120a;

    /**
     * 32-bit member leaves start at 0x1400; names without the _ST suffix, such as LF_BCLASS,
     * LF_INDEX and LF_VFUNCTAB, have no 0x15xx twin, whereas _ST ones such as LF_MEMBER_ST 0x1405
     * pair with LF_MEMBER 0x150d.
     */
    public static final int LF_BCLASS = 0x1400;
    public static final int LF_VBCLASS = 0x1401;
    public static final int LF_IVBCLASS = 0x1402;
    public static final int LF_FRIENDFCN_ST = 0x1403;
    public static final int LF_INDEX = 0x1404;
    public static final int LF_MEMBER_ST = 0x1405;
    public static final int LF_STMEMBER_ST = 0x1406;
    public static final int LF_METHOD_ST = 0x1407;
    public static final int LF_NESTTYPE_ST = 0x1408;
    public static final int LF_VFUNCTAB = 0x1409;
    public static final int LF_FRIENDCLS = 0x140a;
    public static final int LF_ONEMETHOD_ST = 0x140b;
    public static final int LF_VFUNCOFF = 0x140c;
    public static final int LF_NESTTYPEEX_ST = 0x140d;
    public static final int LF_MEMBERMODIFY_ST = 0x140e;
    public static final int LF_MANAGED_ST = 0x140f;

    // Types w/ SZ names

    public static final int LF_ST_MAX = 0x1500;

    /**
     * Everything from here to LF_TYPE_MAX lies above LF_ST_MAX (0x1500), so the range 0x1501 to
     * 0x151d holds the renamed forms plus the leaves that follow them.
     */
    public static final int LF_TYPESERVER = 0x1501; // not referenced from symbol
    public static final int LF_ENUMERATE = 0x1502;
    public static final int LF_ARRAY = 0x1503;
    public static final int LF_CLASS = 0x1504;
    public static final int LF_STRUCTURE = 0x1505;
    public static final int LF_UNION = 0x1506;
    public static final int LF_ENUM = 0x1507;
    public static final int LF_DIMARRAY = 0x1508;
    public static final int LF_PRECOMP = 0x1509;     // not referenced from symbol
    public static final int LF_ALIAS = 0x150a;    // alias (typedef) type
    public static final int LF_DEFARG = 0x150b;
    public static final int LF_FRIENDFCN = 0x150c;
    public static final int LF_MEMBER = 0x150d;
    public static final int LF_STMEMBER = 0x150e;
    public static final int LF_METHOD = 0x150f;
    public static final int LF_NESTTYPE = 0x1510;
    public static final int LF_ONEMETHOD = 0x1511;
    public static final int LF_NESTTYPEEX = 0x1512;
    public static final int LF_MEMBERMODIFY = 0x1513;
    public static final int LF_MANAGED = 0x1514;
    public static final int LF_TYPESERVER2 = 0x1515;

    public static final int LF_STRIDED_ARRAY = 0x1516; // same as LF_ARRAY, but with stride between adjacent elements
    public static final int LF_HLSL = 0x1517;
    public static final int LF_MODIFIER_EX = 0x1518;
    public static final int LF_INTERFACE = 0x1519;
    public static final int LF_BINTERFACE = 0x151a;
    public static final int LF_VECTOR = 0x151b;
    public static final int LF_MATRIX = 0x151c;

    public static final int LF_VFTABLE = 0x151d;     // a virtual function table
    /**
     * An alias rather than a new code: it equals LF_VFTABLE, 0x151d, so the two names compare
     * equal but cannot both be case labels in one switch.
     */
    public static final int LF_ENDOFLEAFRECORD = LF_VFTABLE;

    public static final int LF_TYPE_LAST = 0x151e;   // one greater than the last type record
    /**
     * Inclusive bound 0x151d, the same value as LF_VFTABLE; a check code <= LF_TYPE_MAX gives the
     * same result as code < LF_TYPE_LAST.
     */
    public static final int LF_TYPE_MAX = (LF_TYPE_LAST - 1);

    // Id leaf indices
    public static final int LF_FUNC_ID = 0x1601;
    public static final int LF_MFUNC_ID = 0x1602;
    public static final int LF_BUILDINFO = 0x1603;
    public static final int LF_SUBSTR_LIST = 0x1604;
    public static final int LF_STRING_ID = 0x1605;
    public static final int LF_UDT_SRC_LINE = 0x1606;
    public static final int LF_UDT_MOD_SRC_LINE = 0x1607;

    /**
     * At 0x1609 this value is above LF_ID_LAST (0x1608) and above LF_TYPE_LAST (0x151e), so a
     * range check on either of those bounds does not include it.
     */
    public static final int LF_STRUCTURE19 = 0x1609;

    /**
     * Exclusive bound 0x1608 paired with the inclusive LF_ID_MAX 0x1607, mirroring LF_TYPE_LAST
     * and LF_TYPE_MAX; the id range 0x1601 to 0x1607 does not overlap the type range.
     */
    public static final int LF_ID_LAST = (LF_UDT_MOD_SRC_LINE + 1);
    public static final int LF_ID_MAX = LF_UDT_MOD_SRC_LINE;
    // Numeric leaf types (variable length)
    public static final int LF_NUMERIC = 0x8000;
    /**
     * Same value as LF_NUMERIC, 0x8000, so the two names compare equal and only one of them may be
     * a case label in a switch.
     */
    public static final int LF_CHAR = 0x8000;
    /**
     * From 0x8000 upward every code exceeds Short.MAX_VALUE: a leaf read as a signed Java short
     * comes back negative, 0x8000 as -32768, and must be widened with & 0xFFFF before comparing
     * against these ints.
     */
    public static final int LF_SHORT = 0x8001;
    public static final int LF_USHORT = 0x8002;
    public static final int LF_LONG = 0x8003;
    public static final int LF_ULONG = 0x8004;
    public static final int LF_REAL32 = 0x8005;
    public static final int LF_REAL64 = 0x8006;
    public static final int LF_REAL80 = 0x8007;
    public static final int LF_REAL128 = 0x8008;
    public static final int LF_QUADWORD = 0x8009;
    public static final int LF_UQUADWORD = 0x800a;
    public static final int LF_REAL48 = 0x800b;
    public static final int LF_COMPLEX32 = 0x800c;
    public static final int LF_COMPLEX64 = 0x800d;
    public static final int LF_COMPLEX80 = 0x800e;
    public static final int LF_COMPLEX128 = 0x800f;
    public static final int LF_VARSTRING = 0x8010;

    /**
     * No constant here uses 0x8011 to 0x8016; the numeric codes resume at 0x8017.
     */
    public static final int LF_OCTWORD = 0x8017;
    public static final int LF_UOCTWORD = 0x8018;

    public static final int LF_DECIMAL = 0x8019;
    public static final int LF_DATE = 0x801a;
    public static final int LF_UTF8STRING = 0x801b;

    public static final int LF_REAL16 = 0x801c;

    /**
     * Each LF_PADn equals 0xf0 plus n, for example LF_PAD10 is 0x00fa, so for a single byte value
     * b the test (b & 0xf0) == 0xf0 matches exactly LF_PAD0 to LF_PAD15.
     */
    public static final int LF_PAD0 = 0x00f0;
    public static final int LF_PAD1 = 0x00f1;
    public static final int LF_PAD2 = 0x00f2;
    public static final int LF_PAD3 = 0x00f3;
    public static final int LF_PAD4 = 0x00f4;
    public static final int LF_PAD5 = 0x00f5;
    public static final int LF_PAD6 = 0x00f6;
    public static final int LF_PAD7 = 0x00f7;
    public static final int LF_PAD8 = 0x00f8;
    public static final int LF_PAD9 = 0x00f9;
    public static final int LF_PAD10 = 0x00fa;
    public static final int LF_PAD11 = 0x00fb;
    public static final int LF_PAD12 = 0x00fc;
    public static final int LF_PAD13 = 0x00fd;
    public static final int LF_PAD14 = 0x00fe;
    public static final int LF_PAD15 = 0x00ff;




    /**
     * Both bytes are 0xFF; the (byte) casts are needed because the int literal 0xFF is 255,
     * outside the signed byte range, so each element is stored as -1 and input bytes must be
     * compared as bytes rather than against the int 0xFF.
     */
    public static final byte[] PRIMITIVE_TYPE = new byte[]{(byte) 0xFF, (byte) 0xFF};
}
