/*
 * Turns the processor code stored in a symbol record into an enum constant. parse reads an
 * unsigned 16-bit value from the ParseBuffer and passes it to fromInt, whose switch returns the
 * constant declared with that code. Codes cluster in steps of 0x10, such as 0x10–0x18 for the MIPS
 * names and 0x60–0x69 for the ARM names, which leaves gaps that no constant covers.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol.constant;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

/**
 * Constants are declared in ascending code order, from 0x0 up to 0x100.
 */
public enum  CPUType {
    /**
     * Code 0x0 is also what fromInt returns for every code it does not list.
     */
    Intel8080(0x0),
    Intel8086(0x01),
    Intel80286(0x02),
    Intel80386(0x03),
    Intel80486(0x04),
    Pentium(0x05),
    PentiumPro(0x06),
    Pentium3(0x07),
    MIPS(0x10),
    MIPS16(0x11),
    MIPS32(0x12),
    MIPS64(0x13),
    MIPSI(0x14),
    MIPSII(0x15),
    MIPSIII(0x16),
    MIPSIV(0x17),
    MIPSV(0x18),
    M68000(0x20),
    M68010(0x21),
    M68020(0x22),
    M68030(0x23),
    M68040(0x24),
    Alpha(0x30),
    Alpha21164(0x31),
    Alpha21164A(0x32),
    Alpha21264(0x33),
    Alpha21364(0x34),
    PPC601(0x40),
    PPC603(0x41),
    PPC604(0x42),
    PPC620(0x43),
    PPCFP(0x44),
    PPCBE(0x45),
    SH3(0x50),
    SH3E(0x51),
    SH3DSP(0x52),
    SH4(0x53),
    SHMedia(0x54),
    ARM3(0x60),
    ARM4(0x61),
    ARM4T(0x62),
    ARM5(0x63),
    ARM5T(0x64),
    ARM6(0x65),
    ARM_XMAC(0x66),
    ARM_WMMX(0x67),
    ARM7(0x68),
    ARM64(0x69),
    Omni(0x70),
    Ia64(0x80),
    Ia64_2(0x81),
    CEE(0x90),
    AM33(0xa0),
    M32R(0xb0),
    TriCore(0xc0),
    X64(0xd0),
    EBC(0xe0),
    Thumb(0xf0),
    /**
     * ARMNT at 0xf4 shares the 0xf0 group with Thumb rather than starting a group of its own.
     */
    ARMNT(0xf4),
    /**
     * This is the only code above 0xff; an 8-bit read could never produce it, while the 16-bit
     * read in parse can.
     */
    D3D11_Shader(0x100),
    ;

    /**
     * Holds the code given at declaration. fromInt never reads it and repeats every code as a case
     * label instead, so a new constant needs a matching case or it resolves to Intel8080.
     */
    int value;

    CPUType(int value) {
        this.value = value;
    }

    /**
     * Maps a code to its constant with a direct switch; for example, 0xd0 returns X64 and 0x69
     * returns ARM64.
     */
    public static CPUType fromInt(int value){
        switch (value){
            case 0x0:
                return Intel8080;
                case 0x01:
                return Intel8086;
            case 0x02:
                return Intel80286;
            case 0x03:
                return Intel80386;
            case 0x04:
                return Intel80486;
            case 0x05:
                return Pentium;
            case 0x06:
                return PentiumPro;
            case 0x07:
                return Pentium3;
            case 0x10:
                return MIPS;
            case 0x11:
                return MIPS16;
            case 0x12:
                return MIPS32;
            case 0x13:
                return MIPS64;
            case 0x14:
                return MIPSI;
            case 0x15:
                return MIPSII;
            case 0x16:
                return MIPSIII;
            case 0x17:
                return MIPSIV;
            case 0x18:
                return MIPSV;
            case 0x20:
                return M68000;
            case 0x21:
                return M68010;
            case 0x22:
                return M68020;
            case 0x23:
                return M68030;
            case 0x24:
                return M68040;
            case 0x30:
                return Alpha;
            case 0x31:
                return Alpha21164;
            case 0x32:
                return Alpha21164A;
            case 0x33:
                return Alpha21264;
            case 0x34:
                return Alpha21364;
            case 0x40:
                return PPC601;
            case 0x41:
                return PPC603;
            case 0x42:
                return PPC604;
            case 0x43:
                return PPC620;
            case 0x44:
                return PPCFP;
            case 0x45:
                return PPCBE;
            case 0x50:
                return SH3;
            case 0x51:
                return SH3E;
            case 0x52:
                return SH3DSP;
            case 0x53:
                return SH4;
            case 0x54:
                return SHMedia;
            case 0x60:
                return ARM3;
            case 0x61:
                return ARM4;
            case 0x62:
                return ARM4T;
            case 0x63:
                return ARM5;
            case 0x64:
                return ARM5T;
            case 0x65:
                return ARM6;
            case 0x66:
                return ARM_XMAC;
            case 0x67:
                return ARM_WMMX;
            case 0x68:
                return ARM7;
            case 0x69:
                return ARM64;
            case 0x70:
                return Omni;
            case 0x80:
                return Ia64;
            case 0x81:
                return Ia64_2;
            case 0x90:
                return CEE;
            case 0xa0:
                return AM33;
            case 0xb0:
                return M32R;
            case 0xc0:
                return TriCore;
            case 0xd0:
                return X64;
            case 0xe0:
                return EBC;
            case 0xf0:
                return Thumb;
            case 0xf4:
                return ARMNT;
            case 0x100:
                return D3D11_Shader;
        }
        // Any code without a case, such as 0x08 or 0xf1, ends up here and yields Intel8080, which
        // is the same result that code 0x0 gives.
        return Intel8080;
    }

    /**
     * readU16 yields a value from 0 to 0xffff, and only the declared codes map to their own
     * constants.
     */
    public static CPUType parse(ParseBuffer buffer){
        int value = buffer.readU16();
        return fromInt(value);
    }
}
