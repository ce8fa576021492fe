/*
 * The decoded unwind actions; processCfi changes the frame size only for pushes, allocs and
 * machine frames.
 */
package com.dravovik.crashsight.symtabtool.pe;

enum UnwindOperation {
    PushNonVolatile,
    Alloc,
    SetFPRegister,
    SaveNonVolatile,
    SaveXMM,
    Epilog,
    SaveXMM128,
    PushMachineFrame,
    Noop
}
