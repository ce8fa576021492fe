/*
 * Gives names to numeric machine codes and converts between them: each constant stores its code in
 * value, and fromInt turns a code back into its constant. Lookup runs through a hand-written
 * switch rather than through the value field.
 */
package com.dravovik.crashsight.symtabtool.pdb.dbi;

public enum MachineType {
    Unknown(0x0),
    Am33(0x13),
    Amd64(0x8664),
    Arm(0x1c0),
    Arm64(0xaa64),
    ArmNT(0x1c4),
    Ebc(0xebc),
    X86(0x14c),
    Ia64(0x200),
    M32R(0x9041),
    Mips16(0x266),
    MipsFpu(0x366),
    MipsFpu16(0x466),
    PowerPC(0x1f0),
    PowerPCFP(0x1f1),
    R4000(0x166),
    RiscV32(0x5032),
    RiscV64(0x5064),
    RiscV128(0x5128),
    SH3(0x1a2),
    SH3DSP(0x1a3),
    SH4(0x1a6),
    SH5(0x1a8),
    Thumb(0x1c2),
    WceMipsV2(0x169),
    Invalid(0xffff);


    MachineType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose code equals value. Any code without a case, 0x0 included, falls
     * to default and yields Unknown, so the result is never null. For example, 0x8664 gives Amd64
     * and 0x1234 gives Unknown.
     */
    public static MachineType fromInt(int value) {
        // The cases repeat the constant list by hand, so a constant added above also needs a case
        // here or fromInt reports its code as Unknown.
        switch (value) {
            case 0x13:
                return MachineType.Am33;
            case 0x8664:
                return MachineType.Amd64;
            case 0x1c0:
                return MachineType.Arm;
            case 0xaa64:
                return MachineType.Arm64;
            case 0x1c4:
                return MachineType.ArmNT;
            case 0xebc:
                return MachineType.Ebc;
            case 0x14c:
                return MachineType.X86;
            case 0x200:
                return MachineType.Ia64;
            case 0x9041:
                return MachineType.M32R;
            case 0x266:
                return MachineType.Mips16;
            case 0x366:
                return MachineType.MipsFpu;
            case 0x466:
                return MachineType.MipsFpu16;
            case 0x1f0:
                return MachineType.PowerPC;
            case 0x1f1:
                return MachineType.PowerPCFP;
            case 0x166:
                return MachineType.R4000;
            case 0x5032:
                return MachineType.RiscV32;
            case 0x5064:
                return MachineType.RiscV64;
            case 0x5128:
                return MachineType.RiscV128;
            case 0x1a2:
                return MachineType.SH3;
            case 0x1a3:
                return MachineType.SH3DSP;
            case 0x1a6:
                return MachineType.SH4;
            case 0x1a8:
                return MachineType.SH5;
            case 0x1c2:
                return MachineType.Thumb;
            case 0x169:
                return MachineType.WceMipsV2;
            // 0xffff has its own case so it maps to Invalid rather than falling through to
            // Unknown.
            case 0xffff:
                return MachineType.Invalid;
            default:
                return MachineType.Unknown;
        }
    }

    /**
     * Package-private code set by the constructor; for every constant except Unknown, passing it
     * to fromInt returns that same constant.
     */
    final int value;
}
