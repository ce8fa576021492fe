/*
 * Decodes the Windows-specific part of a PE optional header from a ParseBuffer and keeps it as a
 * plain value object. The static parse method creates an instance and fills each field in on-disk
 * order. Every read advances the shared buffer position, so callers must place the buffer at the
 * start of these fields before the call. The pe32 flag picks 4-byte or 8-byte reads for the image
 * base and the four stack and heap sizes. The rest of the class is accessors plus equals, hashCode
 * and toString, each built over all twenty-one fields.
 */
package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

/**
 * The Windows-specific fields of the PE optional header, 64-bit or, with pe32, 32-bit.
 *
 */
public class WindowsFields {

    /**
     * Fields are declared in the order parse reads them. The 16-bit header values are kept in int
     * and the 32- and 64-bit ones in long, so a value read as 8 bytes and the same field read as 4
     * bytes under pe32 share one Java type. Being package-private, they can also be assigned
     * directly by other classes in this package, bypassing the setters.
     */
    long   image_base;
    long   section_alignment;
    long   file_alignment;
    int    major_operating_system_version;
    int    minor_operating_system_version;
    int    major_image_version;
    int    minor_image_version;
    int    major_subsystem_version;
    int    minor_subsystem_version;
    long   win32_version_value;
    long   sizeOfImage;
    long   size_of_headers;
    long   check_sum;
    int    subsystem;
    int    dll_characteristics;
    long   size_of_stack_reserve;
    long   size_of_stack_commit;
    long   size_of_heap_reserve;
    long   size_of_heap_commit;
    long   loader_flags;
    long   number_of_rva_and_sizes;

    /**
     * 0x58 is 88, the number of bytes parse consumes when pe32 is false: 8 for the image base, 40
     * for the two alignments through the DLL characteristics, 32 for the four stack and heap
     * sizes, and 8 for loader flags and the RVA count.
     */
    final private static long SIZEOF_WINDOWS_FIELDS_64 = 0x58;


    /**
     * Reads the Windows-specific fields of a PE32+ (64-bit) optional header in file order. The
     * buffer must already sit just past the standard fields. Each read advances it, so a call
     * consumes exactly 88 bytes. A 32-bit (PE32) header uses a 4-byte image base and 4-byte stack
     * and heap sizes, so with pe32 set those five are read as 4 bytes and the call consumes 68.
     */
    public static WindowsFields parse(ParseBuffer buffer, boolean pe32) {
        // Each call builds a fresh instance with nothing cached. Parsing the same bytes twice
        // therefore gives two objects that are equal under equals but not identical.
        WindowsFields windowsFields = new WindowsFields();

        // The reads below must follow the header layout exactly, because each one advances the
        // buffer. Swapping or dropping a read would shift every later field onto the wrong bytes.
        windowsFields.image_base = pe32 ? buffer.readU32() : buffer.readU64();
        windowsFields.section_alignment = buffer.readU32();
        windowsFields.file_alignment = buffer.readU32();
        windowsFields.major_operating_system_version = buffer.readU16();
        windowsFields.minor_operating_system_version = buffer.readU16();
        windowsFields.major_image_version = buffer.readU16();
        windowsFields.minor_image_version = buffer.readU16();
        windowsFields.major_subsystem_version = buffer.readU16();
        windowsFields.minor_subsystem_version = buffer.readU16();
        windowsFields.win32_version_value = buffer.readU32();
        windowsFields.sizeOfImage = buffer.readU32();
        windowsFields.size_of_headers = buffer.readU32();
        windowsFields.check_sum = buffer.readU32();
        windowsFields.subsystem = buffer.readU16();
        windowsFields.dll_characteristics = buffer.readU16();
        // Like the image base, these four sizes widen to 8 bytes in the 64-bit layout. That is why
        // the PE32 form is 5 × 4 = 20 bytes shorter: 68 versus 88.
        windowsFields.size_of_stack_reserve = pe32 ? buffer.readU32() : buffer.readU64();
        windowsFields.size_of_stack_commit = pe32 ? buffer.readU32() : buffer.readU64();
        windowsFields.size_of_heap_reserve = pe32 ? buffer.readU32() : buffer.readU64();
        windowsFields.size_of_heap_commit = pe32 ? buffer.readU32() : buffer.readU64();
        windowsFields.loader_flags = buffer.readU32();
        // This is the final read, so on return the buffer sits directly after the Windows-specific
        // fields.
        windowsFields.number_of_rva_and_sizes = buffer.readU32();

        return windowsFields;
    }

    public long getImage_base() {
        return image_base;
    }

    public long getSection_alignment() {
        return section_alignment;
    }

    public long getFile_alignment() {
        return file_alignment;
    }

    public int getMajor_operating_system_version() {
        return major_operating_system_version;
    }

    public int getMinor_operating_system_version() {
        return minor_operating_system_version;
    }

    public int getMajor_image_version() {
        return major_image_version;
    }

    public int getMinor_image_version() {
        return minor_image_version;
    }

    public int getMajor_subsystem_version() {
        return major_subsystem_version;
    }

    public int getMinor_subsystem_version() {
        return minor_subsystem_version;
    }

    public long getWin32_version_value() {
        return win32_version_value;
    }

    public long getSizeOfImage() {
        return sizeOfImage;
    }

    public long getSize_of_headers() {
        return size_of_headers;
    }

    public long getCheck_sum() {
        return check_sum;
    }

    public int getSubsystem() {
        return subsystem;
    }

    public int getDll_characteristics() {
        return dll_characteristics;
    }

    public long getSize_of_stack_reserve() {
        return size_of_stack_reserve;
    }

    public long getSize_of_stack_commit() {
        return size_of_stack_commit;
    }

    public long getSize_of_heap_reserve() {
        return size_of_heap_reserve;
    }

    public long getSize_of_heap_commit() {
        return size_of_heap_commit;
    }

    public long getLoader_flags() {
        return loader_flags;
    }

    public long getNumber_of_rva_and_sizes() {
        return number_of_rva_and_sizes;
    }

    /**
     * Setters store values as given, with no range check, so a field can hold a value no 4-byte
     * read could produce. Any change also alters equals and hashCode results, so an instance
     * should not be mutated while it sits in a hash-based collection.
     */
    public void setImage_base(long image_base) {
        this.image_base = image_base;
    }

    public void setSection_alignment(long section_alignment) {
        this.section_alignment = section_alignment;
    }

    public void setFile_alignment(long file_alignment) {
        this.file_alignment = file_alignment;
    }

    public void setMajor_operating_system_version(int major_operating_system_version) {
        this.major_operating_system_version = major_operating_system_version;
    }

    public void setMinor_operating_system_version(int minor_operating_system_version) {
        this.minor_operating_system_version = minor_operating_system_version;
    }

    public void setMajor_image_version(int major_image_version) {
        this.major_image_version = major_image_version;
    }

    public void setMinor_image_version(int minor_image_version) {
        this.minor_image_version = minor_image_version;
    }

    public void setMajor_subsystem_version(int major_subsystem_version) {
        this.major_subsystem_version = major_subsystem_version;
    }

    public void setMinor_subsystem_version(int minor_subsystem_version) {
        this.minor_subsystem_version = minor_subsystem_version;
    }

    public void setWin32_version_value(long win32_version_value) {
        this.win32_version_value = win32_version_value;
    }

    public void setSizeOfImage(long sizeOfImage) {
        this.sizeOfImage = sizeOfImage;
    }

    public void setSize_of_headers(long size_of_headers) {
        this.size_of_headers = size_of_headers;
    }

    public void setCheck_sum(long check_sum) {
        this.check_sum = check_sum;
    }

    public void setSubsystem(int subsystem) {
        this.subsystem = subsystem;
    }

    public void setDll_characteristics(int dll_characteristics) {
        this.dll_characteristics = dll_characteristics;
    }

    public void setSize_of_stack_reserve(long size_of_stack_reserve) {
        this.size_of_stack_reserve = size_of_stack_reserve;
    }

    public void setSize_of_stack_commit(long size_of_stack_commit) {
        this.size_of_stack_commit = size_of_stack_commit;
    }

    public void setSize_of_heap_reserve(long size_of_heap_reserve) {
        this.size_of_heap_reserve = size_of_heap_reserve;
    }

    public void setSize_of_heap_commit(long size_of_heap_commit) {
        this.size_of_heap_commit = size_of_heap_commit;
    }

    public void setLoader_flags(long loader_flags) {
        this.loader_flags = loader_flags;
    }

    public void setNumber_of_rva_and_sizes(long number_of_rva_and_sizes) {
        this.number_of_rva_and_sizes = number_of_rva_and_sizes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WindowsFields)) return false;
        WindowsFields other = (WindowsFields) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse comparison
        // with a plain WindowsFields. This keeps equals symmetric whichever side calls it.
        if (!other.canEqual((Object) this)) return false;
        // Each field is compared with primitive !=, and the first mismatch returns false. All
        // twenty-one fields must match for the result to be true.
        if (this.getImage_base() != other.getImage_base()) return false;
        if (this.getSection_alignment() != other.getSection_alignment()) return false;
        if (this.getFile_alignment() != other.getFile_alignment()) return false;
        if (this.getMajor_operating_system_version() != other.getMajor_operating_system_version()) return false;
        if (this.getMinor_operating_system_version() != other.getMinor_operating_system_version()) return false;
        if (this.getMajor_image_version() != other.getMajor_image_version()) return false;
        if (this.getMinor_image_version() != other.getMinor_image_version()) return false;
        if (this.getMajor_subsystem_version() != other.getMajor_subsystem_version()) return false;
        if (this.getMinor_subsystem_version() != other.getMinor_subsystem_version()) return false;
        if (this.getWin32_version_value() != other.getWin32_version_value()) return false;
        if (this.getSizeOfImage() != other.getSizeOfImage()) return false;
        if (this.getSize_of_headers() != other.getSize_of_headers()) return false;
        if (this.getCheck_sum() != other.getCheck_sum()) return false;
        if (this.getSubsystem() != other.getSubsystem()) return false;
        if (this.getDll_characteristics() != other.getDll_characteristics()) return false;
        if (this.getSize_of_stack_reserve() != other.getSize_of_stack_reserve()) return false;
        if (this.getSize_of_stack_commit() != other.getSize_of_stack_commit()) return false;
        if (this.getSize_of_heap_reserve() != other.getSize_of_heap_reserve()) return false;
        if (this.getSize_of_heap_commit() != other.getSize_of_heap_commit()) return false;
        if (this.getLoader_flags() != other.getLoader_flags()) return false;
        if (this.getNumber_of_rva_and_sizes() != other.getNumber_of_rva_and_sizes()) return false;
        return true;
    }

    /**
     * This version accepts any WindowsFields, subclasses included. A subclass that adds state
     * would override it to accept only its own type, which the check in equals then enforces.
     */
    protected boolean canEqual(Object other) {
        return other instanceof WindowsFields;
    }

    @Override
    public int hashCode() {
        // The hash folds fields in the same order equals compares them, multiplying the running
        // result by 59 before each addition. Equal objects therefore always hash alike, and int
        // overflow simply wraps around.
        int PRIME = 59;
        int result = 1;
        final long $image_base = this.getImage_base();
        // Each long is folded to 32 bits by XORing its high half into its low half, which matches
        // Long.hashCode. For example, an image base of 0x140000000 gives 0x1 ^ 0x140000000 =
        // 0x140000001, and its low 32 bits, 0x40000001, are added to 1 × 59.
        result = result * PRIME + (int) ($image_base >>> 32 ^ $image_base);
        final long $section_alignment = this.getSection_alignment();
        result = result * PRIME + (int) ($section_alignment >>> 32 ^ $section_alignment);
        final long $file_alignment = this.getFile_alignment();
        result = result * PRIME + (int) ($file_alignment >>> 32 ^ $file_alignment);
        // Int fields are added as they are, without any folding.
        result = result * PRIME + this.getMajor_operating_system_version();
        result = result * PRIME + this.getMinor_operating_system_version();
        result = result * PRIME + this.getMajor_image_version();
        result = result * PRIME + this.getMinor_image_version();
        result = result * PRIME + this.getMajor_subsystem_version();
        result = result * PRIME + this.getMinor_subsystem_version();
        final long $win32_version_value = this.getWin32_version_value();
        result = result * PRIME + (int) ($win32_version_value >>> 32 ^ $win32_version_value);
        final long $sizeOfImage = this.getSizeOfImage();
        result = result * PRIME + (int) ($sizeOfImage >>> 32 ^ $sizeOfImage);
        final long $size_of_headers = this.getSize_of_headers();
        result = result * PRIME + (int) ($size_of_headers >>> 32 ^ $size_of_headers);
        final long $check_sum = this.getCheck_sum();
        result = result * PRIME + (int) ($check_sum >>> 32 ^ $check_sum);
        result = result * PRIME + this.getSubsystem();
        result = result * PRIME + this.getDll_characteristics();
        final long $size_of_stack_reserve = this.getSize_of_stack_reserve();
        result = result * PRIME + (int) ($size_of_stack_reserve >>> 32 ^ $size_of_stack_reserve);
        final long $size_of_stack_commit = this.getSize_of_stack_commit();
        result = result * PRIME + (int) ($size_of_stack_commit >>> 32 ^ $size_of_stack_commit);
        final long $size_of_heap_reserve = this.getSize_of_heap_reserve();
        result = result * PRIME + (int) ($size_of_heap_reserve >>> 32 ^ $size_of_heap_reserve);
        final long $size_of_heap_commit = this.getSize_of_heap_commit();
        result = result * PRIME + (int) ($size_of_heap_commit >>> 32 ^ $size_of_heap_commit);
        final long $loader_flags = this.getLoader_flags();
        result = result * PRIME + (int) ($loader_flags >>> 32 ^ $loader_flags);
        final long $number_of_rva_and_sizes = this.getNumber_of_rva_and_sizes();
        result = result * PRIME + (int) ($number_of_rva_and_sizes >>> 32 ^ $number_of_rva_and_sizes);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field by name in read order. Values are concatenated as Java numbers, so
        // alignments, flags and the image base print in decimal rather than hex.
        return "WindowsFields(image_base=" + this.getImage_base() + ", section_alignment=" + this.getSection_alignment() + ", file_alignment=" + this.getFile_alignment() + ", major_operating_system_version=" + this.getMajor_operating_system_version() + ", minor_operating_system_version=" + this.getMinor_operating_system_version() + ", major_image_version=" + this.getMajor_image_version() + ", minor_image_version=" + this.getMinor_image_version() + ", major_subsystem_version=" + this.getMajor_subsystem_version() + ", minor_subsystem_version=" + this.getMinor_subsystem_version() + ", win32_version_value=" + this.getWin32_version_value() + ", sizeOfImage=" + this.getSizeOfImage() + ", size_of_headers=" + this.getSize_of_headers() + ", check_sum=" + this.getCheck_sum() + ", subsystem=" + this.getSubsystem() + ", dll_characteristics=" + this.getDll_characteristics() + ", size_of_stack_reserve=" + this.getSize_of_stack_reserve() + ", size_of_stack_commit=" + this.getSize_of_stack_commit() + ", size_of_heap_reserve=" + this.getSize_of_heap_reserve() + ", size_of_heap_commit=" + this.getSize_of_heap_commit() + ", loader_flags=" + this.getLoader_flags() + ", number_of_rva_and_sizes=" + this.getNumber_of_rva_and_sizes() + ")";
    }
}
