/*
 * Bundles an unwind section with the object's architecture and load address, plus base addresses
 * whose eh_frame base is the section's address. When the CPU family reports a pointer size, that
 * size is handed to the section as its address size.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

// An unwind section together with the object's architecture, load address and base addresses.
class UnwindInfo<U> {
    Arch arch;
    long loadAddress;
    U section;
    BaseAddresses bases;

    public static <O extends ObjectLike, U extends UnwindSectionExt> UnwindInfo<U> _new(final O object, final long sectionAddress, final U unwind) {
        final UnwindInfo<U> info = new UnwindInfo<>();
        info.arch = object.arch();
        info.loadAddress = object.loadAddress();
        info.bases = new BaseAddresses().setEhFrame(sectionAddress);
        final Long pointer_bytes = info.arch.cpuFamily().pointerSize();
        if (pointer_bytes != null) {
            unwind.setAddressSize(pointer_bytes.byteValue());
        }
        info.section = unwind;

        return info;
    }
}
