/*
 * Integer codes for CodeView type-record leaf kinds, held as static int constants in a class with
 * no methods. Values fall in bands: small codes and padding below 0x1000, bands based at 0x1000,
 * 0x1200, 0x1400 and 0x1500, and numeric leaves from 0x8000. A leaf read as a Java short turns
 * negative from 0x8000 up, e.g. 0x8002 reads as -32766, so it equals LF_USHORT only after masking
 * with 0xffff.
 */
package com.dravovik.crashsight.symtabtool.pdb;

public class Leaf {

    /**
     * Codes here are 0x000a to 0x0016 plus 0x0203 and 0x020c, so a value from 0xf0 to 0xff matches
     * only an LF_PADn constant.
     */
    public final static int LF_VTSHAPE = 0x000a;
    public final static int LF_COBOL1 = 0x000c;
    public final static int LF_LABEL = 0x000e;
    public final static int LF_NULL = 0x000f;
    public final static int LF_NOTTRAN = 0x0010;
    public final static int LF_ENDPRECOMP = 0x0014;
    public final static int LF_TYPESERVER_ST = 0x0016;
    public final static int LF_LIST = 0x0203;
    public final static int LF_REFSYM  = 0x020c;

    /**
     * Differs from LF_ENUMERATE at 0x1502, so accepting both forms needs both constants.
     */
    public final static int LF_ENUMERATE_ST = 0x0403;

    //types between 0x1000 and 0x1200 (exclusive)
    public final static int LF_TI16_MAX = 0x1000;
    /**
     * Since LF_TI16_MAX is this band's base, LF_TI16_MAX <= leaf < LF_SKIP holds for every code
     * from LF_MODIFIER 0x1001 to LF_OEM2 0x1011.
     */
    public final static int LF_MODIFIER = 0x1001;
    public final static int LF_POINTER = 0x1002;
    /**
     * LF_ARRAY_ST through LF_ENUM_ST sit exactly 0x500 below LF_ARRAY through LF_ENUM, e.g. 0x1004
     * + 0x500 = 0x1504 for LF_CLASS; other _ST codes keep no fixed offset, e.g. LF_DIMARRAY_ST is
     * 0x100c while LF_DIMARRAY is 0x1508.
     */
    public final static int LF_ARRAY_ST = 0x1003;
    public final static int LF_CLASS_ST = 0x1004;
    public final static int LF_STRUCTURE_ST = 0x1005;
    public final static int LF_UNION_ST = 0x1006;
    public final static int LF_ENUM_ST = 0x1007;
    public final static int LF_PROCEDURE = 0x1008;
    public final static int LF_MFUNCTION = 0x1009;
    public final static int LF_COBOL0 = 0x100a;
    public final static int LF_BARRAY = 0x100b;
    public final static int LF_DIMARRAY_ST = 0x100c;
    public final static int LF_VFTPATH = 0x100d;
    public final static int LF_PRECOMP_ST = 0x100e;
    public final static int LF_OEM = 0x100f;
    public final static int LF_ALIAS_ST = 0x1010;
    public final static int LF_OEM2 = 0x1011;

    //type records between 0x1200 and 0x1400 (exclusive)
    public final static int LF_SKIP = 0x1200;
    /**
     * The listed codes run without gaps from 0x1201 to 0x120a above the base LF_SKIP.
     */
    public final static int LF_ARGLIST = 0x1201;
    public final static int LF_DEFARG_ST = 0x1202;
    public final static int LF_FIELDLIST = 0x1203;
    public final static int LF_DERIVED = 0x1204;
    public final static int LF_BITFIELD = 0x1205;
    public final static int LF_METHODLIST = 0x1206;
    public final static int LF_DIMCONU = 0x1207;
    public final static int LF_DIMCONLU = 0x1208;
    public final static int LF_DIMVARU = 0x1209;
    public final static int LF_DIMVARLU = 0x120a;

    //field list members between 0x1400 and 0x1600 (exclusive)
    public final static int LF_BCLASS = 0x1400;
    /**
     * Sixteen codes run without gaps from LF_BCLASS 0x1400 to LF_MANAGED_ST 0x140f.
     */
    public final static int LF_VBCLASS = 0x1401;
    public final static int LF_IVBCLASS = 0x1402;
    public final static int LF_FRIENDFCN_ST = 0x1403;
    public final static int LF_INDEX = 0x1404;
    public final static int LF_MEMBER_ST = 0x1405;
    public final static int LF_STMEMBER_ST = 0x1406;
    public final static int LF_METHOD_ST = 0x1407;
    public final static int LF_NESTTYPE_ST = 0x1408;
    public final static int LF_VFUNCTAB = 0x1409;
    public final static int LF_FRIENDCLS = 0x140a;
    public final static int LF_ONEMETHOD_ST = 0x140b;
    public final static int LF_VFUNCOFF = 0x140c;
    public final static int LF_NESTTYPEEX_ST = 0x140d;
    public final static int LF_MEMBERMODIFY_ST = 0x140e;
    public final static int LF_MANAGED_ST = 0x140f;

    // Types w/ SZ names
    public final static int LF_ST_MAX = 0x1500;
    /**
     * Codes 0x1501 to 0x1515 follow LF_ST_MAX without gaps, so LF_ST_MAX < leaf <= LF_TYPESERVER2
     * selects every one of them.
     */
    public final static int LF_TYPESERVER = 0x1501;
    public final static int LF_ENUMERATE = 0x1502;
    public final static int LF_ARRAY = 0x1503;
    public final static int LF_CLASS = 0x1504;
    public final static int LF_STRUCTURE = 0x1505;
    public final static int LF_UNION = 0x1506;
    public final static int LF_ENUM = 0x1507;
    public final static int LF_DIMARRAY = 0x1508;
    public final static int LF_PRECOMP = 0x1509;
    public final static int LF_ALIAS = 0x150a;
    public final static int LF_DEFARG = 0x150b;
    public final static int LF_FRIENDFCN = 0x150c;
    public final static int LF_MEMBER = 0x150d;
    public final static int LF_STMEMBER = 0x150e;
    public final static int LF_METHOD = 0x150f;
    public final static int LF_NESTTYPE = 0x1510;
    public final static int LF_ONEMETHOD = 0x1511;
    public final static int LF_NESTTYPEEX = 0x1512;
    public final static int LF_MEMBERMODIFY = 0x1513;
    public final static int LF_MANAGED = 0x1514;
    public final static int LF_TYPESERVER2 = 0x1515;

    // numeric leaf indices

    public final static int LF_NUMERIC = 0x8000;
    /**
     * LF_CHAR repeats 0x8000 from LF_NUMERIC, so one switch cannot list both; every code from here
     * to LF_UTF8STRING lies above all codes outside this group, so leaf >= LF_NUMERIC singles them
     * out.
     */
    public final static int LF_CHAR = 0x8000;
    public final static int LF_SHORT = 0x8001;
    public final static int LF_USHORT = 0x8002;
    public final static int LF_LONG = 0x8003;
    public final static int LF_ULONG = 0x8004;
    public final static int LF_REAL32 = 0x8005;
    public final static int LF_REAL64 = 0x8006;
    public final static int LF_REAL80 = 0x8007;
    public final static int LF_REAL128 = 0x8008;
    public final static int LF_QUADWORD = 0x8009;
    public final static int LF_UQUADWORD = 0x800a;
    public final static int LF_COMPLEX32 = 0x800c;
    public final static int LF_COMPLEX64 = 0x800d;
    public final static int LF_COMPLEX80 = 0x800e;
    public final static int LF_COMPLEX128 = 0x800f;
    public final static int LF_VARSTRING = 0x8010;
    /**
     * Codes 0x8011 to 0x8016, like 0x800b, have no constant here.
     */
    public final static int LF_OCTWORD = 0x8017;
    public final static int LF_UOCTWORD = 0x8018;
    public final static int LF_DECIMAL = 0x8019;
    public final static int LF_DATE = 0x801a;
    public final static int LF_UTF8STRING = 0x801b;

    //padding bytes at end of fieldlist
    public final static int LF_PAD0 = 0x00f0;
    /**
     * Each LF_PADn equals 0xf0 + n, so leaf & 0x0f gives n, e.g. LF_PAD12 is 0xfc and 0xfc & 0x0f
     * = 12.
     */
    public final static int LF_PAD1 = 0x00f1;
    public final static int LF_PAD2 = 0x00f2;
    public final static int LF_PAD3 = 0x00f3;
    public final static int LF_PAD4 = 0x00f4;
    public final static int LF_PAD5 = 0x00f5;
    public final static int LF_PAD6 = 0x00f6;
    public final static int LF_PAD7 = 0x00f7;
    public final static int LF_PAD8 = 0x00f8;
    public final static int LF_PAD9 = 0x00f9;
    public final static int LF_PAD10 = 0x00fa;
    public final static int LF_PAD11 = 0x00fb;
    public final static int LF_PAD12 = 0x00fc;
    public final static int LF_PAD13 = 0x00fd;
    public final static int LF_PAD14 = 0x00fe;
    public final static int LF_PAD15 = 0x00ff;
}
