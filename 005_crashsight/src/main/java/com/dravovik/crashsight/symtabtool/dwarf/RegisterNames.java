/*
 * Each table is indexed by DWARF register number, so an entry's position is its number. Inserting
 * or removing one entry shifts every later name onto the wrong register. The tables differ in
 * length and none is padded to a common size.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

/**
 * Register names by DWARF register number, as STACK CFI records write them. The numbering follows
 * each architecture's DWARF ABI (System V i386 and x86-64 psABI, ARM IHI 0040A and 0057A); MIPS
 * takes the order other Breakpad symbol writers use ($lo, $hi and $pc right after the GPRs).
 * Numbers with no name hold null, so CpuFamily.cfiRegisterName reports them as unnamed.
 */
class RegisterNames {

    /**
     * "$unusedN" entries hold the numbers that have no register, so later names keep their places.
     * For example, $eip is 8, $eflags is 9, $st0 is 11 and $xmm0 is 21.
     */
    static final String[] I386 = {
            "$eax", "$ecx", "$edx", "$ebx", "$esp", "$ebp", "$esi", "$edi", "$eip", "$eflags",
            "$unused1", "$st0", "$st1", "$st2", "$st3", "$st4", "$st5", "$st6", "$st7", "$unused2",
            "$unused3", "$xmm0", "$xmm1", "$xmm2", "$xmm3", "$xmm4", "$xmm5", "$xmm6", "$xmm7",
            "$mm0", "$mm1", "$mm2", "$mm3", "$mm4", "$mm5", "$mm6", "$mm7", "$fcw", "$fsw",
            "$mxcsr", "$es", "$cs", "$ss", "$ds", "$fs", "$gs", "$unused4", "$unused5", "$tr",
            "$ldtr"
    };

    /**
     * DWARF numbers $rdx before $rcx (1 and 2), and $rsi and $rdi before $rbp and $rsp. $rip is 16
     * and $xmm0 is 17.
     */
    static final String[] X86_64 = {
            "$rax", "$rdx", "$rcx", "$rbx", "$rsi", "$rdi", "$rbp", "$rsp", "$r8", "$r9", "$r10",
            "$r11", "$r12", "$r13", "$r14", "$r15", "$rip", "$xmm0", "$xmm1", "$xmm2", "$xmm3",
            "$xmm4", "$xmm5", "$xmm6", "$xmm7", "$xmm8", "$xmm9", "$xmm10", "$xmm11", "$xmm12",
            "$xmm13", "$xmm14", "$xmm15", "$st0", "$st1", "$st2", "$st3", "$st4", "$st5", "$st6",
            "$st7", "$mm0", "$mm1", "$mm2", "$mm3", "$mm4", "$mm5", "$mm6", "$mm7", "$rflags",
            "$es", "$cs", "$ss", "$ds", "$fs", "$gs", "$unused1", "$unused2", "$fs.base",
            "$gs.base", "$unused3", "$unused4", "$tr", "$ldtr", "$mxcsr", "$fcw", "$fsw"
    };

    /**
     * r0-r12, sp, lr and pc are 0-15, and f0-f7 are 16-23. The 38 nulls cover 26-63, so s0 is 64
     * and s31 is 95. The trailing f0-f7 are 96-103 and repeat names already used at 16-23.
     */
    static final String[] ARM = {
            "r0", "r1", "r2", "r3", "r4", "r5", "r6", "r7", "r8", "r9", "r10", "r11", "r12", "sp",
            "lr", "pc", "f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "fps", "cpsr", null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, "s0", "s1", "s2", "s3", "s4", "s5",
            "s6", "s7", "s8", "s9", "s10", "s11", "s12", "s13", "s14", "s15", "s16", "s17", "s18",
            "s19", "s20", "s21", "s22", "s23", "s24", "s25", "s26", "s27", "s28", "s29", "s30",
            "s31", "f0", "f1", "f2", "f3", "f4", "f5", "f6", "f7"
    };

    /**
     * x0-x30 are 0-30 and sp is 31. The 32 nulls fill 32-63, so v0 lands on 64 and v31 on 95.
     */
    static final String[] ARM64 = {
            "x0", "x1", "x2", "x3", "x4", "x5", "x6", "x7", "x8", "x9", "x10", "x11", "x12", "x13",
            "x14", "x15", "x16", "x17", "x18", "x19", "x20", "x21", "x22", "x23", "x24", "x25",
            "x26", "x27", "x28", "x29", "x30", "sp", null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, "v0", "v1", "v2",
            "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11", "v12", "v13", "v14", "v15",
            "v16", "v17", "v18", "v19", "v20", "v21", "v22", "v23", "v24", "v25", "v26", "v27",
            "v28", "v29", "v30", "v31"
    };

    /**
     * The GPRs are 0-31, then $lo is 32, $hi is 33, $pc is 34 and $f0 is 35. The last two names,
     * $fcsr and $fir, sit at 66 and 67.
     */
    static final String[] MIPS = {
            "$zero", "$at", "$v0", "$v1", "$a0", "$a1", "$a2", "$a3", "$t0", "$t1", "$t2", "$t3",
            "$t4", "$t5", "$t6", "$t7", "$s0", "$s1", "$s2", "$s3", "$s4", "$s5", "$s6", "$s7",
            "$t8", "$t9", "$k0", "$k1", "$gp", "$sp", "$fp", "$ra", "$lo", "$hi", "$pc", "$f0",
            "$f2", "$f3", "$f4", "$f5", "$f6", "$f7", "$f8", "$f9", "$f10", "$f11", "$f12", "$f13",
            "$f14", "$f15", "$f16", "$f17", "$f18", "$f19", "$f20", "$f21", "$f22", "$f23", "$f24",
            "$f25", "$f26", "$f27", "$f28", "$f29", "$f30", "$f31", "$fcsr", "$fir"
    };
}
