/*
 * Lists CPU families and maps each one to a pointer size and to the register names used in call
 * frame information. Each method switches on the constant. Families with no case return null, so
 * callers must handle null for both the pointer size and the name.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

enum CpuFamily {
  Unknown(0),
  Intel32(1),
  Amd64(2),
  Arm32(3),
  Arm64(4),
  Ppc32(5),
  Ppc64(6),
  Mips32(7),
  Mips64(8),
  Arm64_32(9),
  /// WebAssembly (wasm32)
  Wasm32(10);

  private final int val;

  CpuFamily(int val){
    this.val = val;
  }

  /**
   * Returns 4 for the 32-bit families, including Arm64_32 and Wasm32, and 8 for the 64-bit ones.
   * Unknown returns null.
   */
  public Long pointerSize() {
      switch (this){
        case Intel32:
        case Arm32:
        case Ppc32:
        case Mips32:
        case Arm64_32:
        case Wasm32:
          return 4L;
        case Amd64:
        case Arm64:
        case Ppc64:
        case Mips64:
          return 8L;
        default:
          return null;
      }
  }

  /**
   * i indexes the family's RegisterNames table. For example, Amd64 with i at or past the X86_64
   * table length yields null. Unknown, Ppc32, Ppc64 and Wasm32 have no table and reach the default
   * case, which returns null.
   */
  public String cfiRegisterName (int i){
    switch (this) {
      case Intel32:
        if (i >= RegisterNames.I386.length) {
          return null;
        } else {
          return RegisterNames.I386[i];
        }
      case Amd64:
        if (i >= RegisterNames.X86_64.length) {
          return null;
        } else {
          return RegisterNames.X86_64[i];
        }
      case Arm32:
        if (i >= RegisterNames.ARM.length) {
          return null;
        } else {
          return RegisterNames.ARM[i];
        }
      // ARM64_32 uses the same DWARF register mapping as ARM64
      case Arm64:
      case Arm64_32:
        if (i >= RegisterNames.ARM64.length) {
          return null;
        } else {
          return RegisterNames.ARM64[i];
        }
      case Mips32:
      case Mips64:
        if (i >= RegisterNames.MIPS.length) {
          return null;
        } else {
          return RegisterNames.MIPS[i];
        }
      default:
        return null;
    }
  }
}
