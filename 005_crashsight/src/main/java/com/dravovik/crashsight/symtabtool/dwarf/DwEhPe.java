/*
 * Wraps one pointer-encoding byte and splits it into a value format (low nibble), an application
 * mode (bits 4 to 6) and an indirect flag (bit 7). format and application each return a new
 * wrapper that holds only their own bits. isValidEncoding checks both parts against the known
 * values.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class DwEhPe {
        public static final int DW_EH_PE_uleb128 = 0x01;
        public static final int DW_EH_PE_udata2 = 0x02;
        public static final int DW_EH_PE_udata4 = 0x03;
        public static final int DW_EH_PE_udata8 = 0x04;
        public static final int DW_EH_PE_sleb128 = 0x09;
        public static final int DW_EH_PE_sdata2 = 0x0A;
        public static final int DW_EH_PE_sdata4 = 0x0B;
        public static final int DW_EH_PE_sdata8 = 0x0C;

        public static final int DW_EH_PE_pcrel = 0x10;
        public static final int DW_EH_PE_textrel = 0x20;
        public static final int DW_EH_PE_datarel = 0x30;
        public static final int DW_EH_PE_funcrel = 0x40;
        public static final int DW_EH_PE_aligned = 0x50;

        public static final int DW_EH_PE_indirect = 0x80;
        public static final int DW_EH_PE_absptr = 0x00;
        /**
         * 0xff means the pointer is absent; its low nibble 0x0F is no known format, so
         * isValidEncoding tests for it first.
         */
        public static final int DW_EH_PE_omit = 0xff;

        public static final int DW_EH_PE_FORMAT_MASK = 0x0f;
        public static final int DW_EH_PE_APPLICATION_MASK = 0x70;

        int val;

        public DwEhPe(int val) {
                this.val = val;
        }

        /**
         * For val 0x1B this yields 0x0B (sdata4), while application yields 0x10 (pcrel).
         */
        public DwEhPe format() {
                return new DwEhPe(val & DW_EH_PE_FORMAT_MASK);
        }

        public DwEhPe application() {
                return new DwEhPe(val & DW_EH_PE_APPLICATION_MASK);
        }

        public boolean isAbsent() {
                return val == DW_EH_PE_omit;
        }

        /**
         * Only bit 7 counts, so 0x9B is indirect while 0x1B is not.
         */
        public boolean isIndirect() {
                return (val & DW_EH_PE_indirect) != 0;
        }

        /**
         * The indirect bit falls outside both masks and does not affect the result: 0x9B passes,
         * 0x05 fails on format and 0x60 fails on application.
         */
        public boolean isValidEncoding() {
                if (isAbsent()) { return true; }
                switch (format().val) {
                case DW_EH_PE_absptr:
                case DW_EH_PE_uleb128:
                case DW_EH_PE_udata2:
                case DW_EH_PE_udata4:
                case DW_EH_PE_udata8:
                case DW_EH_PE_sleb128:
                case DW_EH_PE_sdata2:
                case DW_EH_PE_sdata4:
                case DW_EH_PE_sdata8:
                    break;
                default:
                    return false;
                }
                switch (application().val) {
                case DW_EH_PE_absptr:
                case DW_EH_PE_pcrel:
                case DW_EH_PE_textrel:
                case DW_EH_PE_datarel:
                case DW_EH_PE_funcrel:
                case DW_EH_PE_aligned:
                    break;
                default:
                    return false;
                }
                return true;
        }
}
