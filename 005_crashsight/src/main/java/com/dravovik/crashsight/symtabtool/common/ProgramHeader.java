/*
 * Holds one ELF program header entry with every numeric field stored as long, and turns the raw
 * p_type number into a p_type_enum constant through setP_type. The other fields are plain stored
 * values with no checks.
 */
package com.dravovik.crashsight.symtabtool.common;

public class ProgramHeader {
    /**
     * Stays null both before setP_type is called and after it receives a value that matches no
     * case.
     */
    private p_type_enum p_type;
    private long p_flags;
    private long p_offset;
    private long p_vaddr;
    private long p_paddr;
    private long p_filesz;
    private long p_memsz;
    private long p_align;

    public p_type_enum getP_type()
    {
        return  p_type ;
    }
    /**
     * Matches by exact equality only, so a value such as 0x60000001, which lies after PT_LOOS but
     * before PT_HIOS, matches no case and sets p_type to null.
     */
    public void setP_type(long value)
    {
        if (value == 0L) { // 0x0
            this.p_type = p_type_enum.PT_NULL; // unused 0
        } else if (value == 1L) { // 0x1
            this.p_type = p_type_enum.PT_LOAD; // 1
        } else if (value == 2L) {  // 0x2
            this.p_type = p_type_enum.PT_DYNAMIC; // 2
        } else if (value == 3L) { // 0x3
            this.p_type = p_type_enum.PT_INTERP; // 3
        }else if (value == 4L) { // 0x4
            this.p_type = p_type_enum.PT_NOTE; // 4
        } else if (value == 5L) { // 0x5
            this.p_type = p_type_enum.PT_SHLIB; // reserved 5
        } else if (value == 6L) { // 0x6
            this.p_type = p_type_enum.PT_PHDR; // 6
        } else if (value == 7L) { // 0x7
            this.p_type = p_type_enum.PT_TLS; // 7
        } else if (value == 8L){ // 0x8
            this.p_type = p_type_enum.PT_NUM; //number
        }else if (value == 0x60000000L) {
            this.p_type = p_type_enum.PT_LOOS; // start of OS-specific
        } else if (value == 0x6474E550L){
            this.p_type = p_type_enum.PT_GNU_EH_FRAME;
        } else if (value == 0x6474E551L ){
            this.p_type = p_type_enum.PT_GNU_STACK;
        } else if (value == 0x6474E552L) {
            this.p_type = p_type_enum.PT_GNU_RELRO;
        } else if (value == 0x6FFFFFFAL) {
            this.p_type = p_type_enum.PT_SUNWBSS;
        } else if (value == 0x6FFFFFFBL) {
            this.p_type = p_type_enum.PT_SUNWSTACK;
        } else if (value == 0x6FFFFFFFL) {
            this.p_type = p_type_enum.PT_HIOS; // end of OS-specific
        } else if (value == 0x70000000L) {
            this.p_type = p_type_enum.PT_LOPROC;
        } else if (value == 0x7FFFFFFFL) {
            this.p_type = p_type_enum.PT_HIPROC;
        }else{
            this.p_type = null;
        }

    }
    public long getP_flags() {
        return p_flags;
    }
    public void setP_flags(long p_flags) {
        this.p_flags = p_flags;
    }
    public long getP_offset() {
        return p_offset;
    }
    public void setP_offset(long p_offset) {
        this.p_offset = p_offset;
    }
    public long getP_vaddr() {
        return p_vaddr;
    }
    public void setP_vaddr(long p_vaddr) {
        this.p_vaddr = p_vaddr;
    }
    public long getP_paddr() {
        return p_paddr;
    }
    public void setP_paddr(long p_paddr) {
        this.p_paddr = p_paddr;
    }
    public long getP_filesz() {
        return p_filesz;
    }
    public void setP_filesz(long p_filesz) {
        this.p_filesz = p_filesz;
    }
    public long getP_memsz() {
        return p_memsz;
    }
    public void setP_memsz(long p_memsz) {
        this.p_memsz = p_memsz;
    }
    public long getP_align() {
        return p_align;
    }
    public void setP_align(long p_align) {
        this.p_align = p_align;
    }



}
