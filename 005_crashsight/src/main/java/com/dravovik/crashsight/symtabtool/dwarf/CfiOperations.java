/*
 * Defines DWARF call frame instruction opcodes as int constants; the class holds no state and no
 * behavior.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class CfiOperations {

	/**
	 * These three primary opcodes are matched on the top two bits only, with their operand packed
	 * into the low six bits, so 0x45 is an advance of 5.
	 */
	public static final int DW_CFA_advance_loc = 0x40;
	public static final int DW_CFA_offset = 0x80;
	public static final int DW_CFA_restore = 0xC0;
	/**
	 * The opcodes from here on use the whole byte, with the top two bits zero.
	 */
	public static final int DW_CFA_nop = 0x0;
	public static final int DW_CFA_set_loc = 0x1;
	public static final int DW_CFA_advance_loc1 = 0x2;
	public static final int DW_CFA_advance_loc2 = 0x3;
	public static final int DW_CFA_advance_loc4 = 0x4;
	public static final int DW_CFA_offset_extended = 0x5;
	public static final int DW_CFA_restore_extended = 0x6;
	public static final int DW_CFA_undefined = 0x7;
	public static final int DW_CFA_same_value = 0x8;
	public static final int DW_CFA_register = 0x9;
	public static final int DW_CFA_remember_state = 0xA;
	public static final int DW_CFA_restore_state = 0xB;
	public static final int DW_CFA_def_cfa = 0xC;
	public static final int DW_CFA_def_cfa_register = 0xD;
	public static final int DW_CFA_def_cfa_offset = 0xE;
	public static final int DW_CFA_def_cfa_expression = 0xF;
	public static final int DW_CFA_expression = 0x10;
	public static final int DW_CFA_offset_extended_sf = 0x11;
	public static final int DW_CFA_def_cfa_sf = 0x12;
	public static final int DW_CFA_def_cfa_offset_sf = 0x13;
	public static final int DW_CFA_val_offset = 0x14;
	public static final int DW_CFA_val_offset_sf = 0x15;
	public static final int DW_CFA_val_expression = 0x16;
	/**
	 * The vendor range spans 0x1C to 0x3F, so the MIPS and GNU codes that follow all fall inside
	 * it.
	 */
	public static final int DW_CFA_lo_user = 0x1C;
	public static final int DW_CFA_hi_user = 0x3F;
	public static final int DW_CFA_MIPS_advance_loc8 = 0x1D;
	public static final int DW_CFA_GNU_window_save = 0x2D;
	public static final int DW_CFA_GNU_args_size = 0x2E;
	public static final int DW_CFA_GNU_negative_offset_extended = 0x2F;
}
