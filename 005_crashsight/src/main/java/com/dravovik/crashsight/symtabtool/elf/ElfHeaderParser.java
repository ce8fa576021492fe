/*
 * Reads the fixed-size ELF file header and keeps its fields for later table parsing. The static
 * create method opens the file, reads the 16 identification bytes, and checks the magic, class and
 * data encoding. It then switches the reader to the file's byte order and reads the remaining
 * fields in file order. The reader is closed before create returns, so only the parsed values stay
 * on the object. isElf is a separate quick check that needs only the first four bytes.
 */
package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.HashMap;

import lombok.Data;

@Data
public class ElfHeaderParser {
    private String fileName = null;
    private BinaryFileReader binaryFileReader = null;
    /**
     * Word size in bits, either 32 or 64, taken from identification byte 4; it stays 0 until
     * parsed.
     */
    private long fileFormat = 0;
    /**
     * One of BinaryFileReader's endian constants, decoded from identification byte 5 and also
     * applied to the reader.
     */
    private long endian = 0;
    /**
     * Its length of 16 sets how many identification bytes parseHeaderIndent reads.
     */
    private byte[] elfIdentification = new byte[16];
    private long fileType = 0;
    private long arch = 0;
    /**
     * Null when the machine code is not a key of archTable.
     */
    private String archName = null;
    private long version = 0;
    private long entryAddress = 0;
    private long programHeaderTableOffset = 0;
    private long sectionHeaderTableOffset = 0;
    private long processorSpecificFlags = 0;
    private long headerSize = 0;
    private long programHeaderTableEntrySize = 0;
    private long programNumber = 0;
    private long sectionHeaderTableEntrySize = 0;
    private long sectionNumber = 0;
    private long stringTableHeaderIndex = 0;

    /**
     * Maps e_machine codes to ABI names; several codes share one name, and getArchName splits the
     * MIPS entries into 32- and 64-bit names.
     */
    private static final HashMap<Long, String> archTable = new HashMap<Long, String>();

    public static final String ARCH_ARM = "armeabi";
    public static final String ARCH_MIPS = "mips";
    public static final String ARCH_MIPS_64 = "mips64";


    static{
        archTable.put(new Long(0x03), "x86");
        archTable.put(new Long(0x07), "x86");
        archTable.put(new Long(0x08), ARCH_MIPS);
        archTable.put(new Long(0x0a), ARCH_MIPS);
        archTable.put(new Long(0x28), ARCH_ARM);
        archTable.put(new Long(0x3e), "x86_64");
        archTable.put(new Long(0xb7), "arm64-v8a");
    }

    /**
     * Looks up the machine code, then promotes MIPS for 64-bit files. Code 0x08 with fileFormat 64
     * gives mips64, the same code with fileFormat 32 gives mips, and an unlisted code gives null.
     */
    private static String getArchName(long arch, long fileFormat){
        String archName = archTable.get(arch);
        if(64 == fileFormat && ARCH_MIPS.equals(archName)){
            archName = ARCH_MIPS_64;
        }
        return  archName;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }



    private ElfHeaderParser(String fileName){
        setFileName(fileName);
    }

    /**
     * The reference is dropped only when close reports success, so after a failed close the field
     * stays set and a later openFile tries to close it again.
     */
    private void close(){
        if(null == binaryFileReader){
            return;
        }

        if(!binaryFileReader.close()){
            return;
        } else {
            binaryFileReader = null;
        }
    }

    /**
     * Any earlier reader is released first, so each parse starts at offset 0 of the file.
     */
    private boolean openFile(){
        if(null != binaryFileReader){
            close();
        }

        try {
            binaryFileReader = new BinaryFileReader(fileName);
            return true;
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
    }

    private static boolean checkMagic(byte[] indent){
        if(3 > indent.length){
            return false;
        }

        // 7f "ELF"
        if(0x7f != indent[0]){
            return false;
        }

        if('E' != indent[1]){
            return false;
        }

        if('L' != indent[2]){
            return false;
        }

        if('F' != indent[3]){
            return false;
        }

        return true;
    }

    /**
     * Maps the ELF class byte to a bit width; 0 marks an unknown class and makes parseHeaderIndent
     * fail.
     */
    private long parseFileFormat(byte fileFormat){
        if(1 == fileFormat){
            return 32;
        }
        if(2 == fileFormat){
            return 64;
        }
        return 0;
    }

    private long parseEndian(byte endian){
        if(1 == endian){
            return BinaryFileReader.LITTLE_ENDIAN;
        }
        if(2 == endian){
            return BinaryFileReader.BIG_ENDIAN;
        }
        return BinaryFileReader.INVALID_ENDIAN;
    }

    /**
     * Checks the magic, then the class, then the data encoding. The byte order must be set on the
     * reader here, before parseHeader reads any multi-byte field.
     */
    private boolean parseHeaderIndent(){

        if(!binaryFileReader.readByteArray(this.elfIdentification)){
            Log.error("Failed to parse elf indentification");
            return false;
        }

        if(!checkMagic(elfIdentification)){
            Log.error("Not a elf file: %s", fileName);
            return false;
        }

        this.fileFormat = parseFileFormat(elfIdentification[4]);
        if(0 == fileFormat){
            Log.error("File format error: 0x%x", elfIdentification[4]);
            return false;
        }

        this.endian = parseEndian(elfIdentification[5]);
        if(BinaryFileReader.INVALID_ENDIAN == this.endian){
            Log.error("Endian error: 0x%x", elfIdentification[5]);
            return false;
        }

        binaryFileReader.setEndian(this.endian);
        return true;
    }

    /**
     * Fields must be read strictly in file order because each read advances the reader. The entry
     * point and both table offsets are 4 bytes wide in 32-bit files and 8 bytes in 64-bit files.
     */
    private boolean parseHeader(){
        if(!parseHeaderIndent()){
            Log.error("Failed to parse header indent of elf");
            return false;
        }

        try {
            this.fileType = binaryFileReader.readUShort();
            this.arch = binaryFileReader.readUShort();
            this.archName = getArchName(this.arch, this.fileFormat);
            this.version = binaryFileReader.readUInt();

            if(32 == this.fileFormat){
                this.entryAddress = binaryFileReader.readUInt();
                this.programHeaderTableOffset = binaryFileReader.readUInt();
                this.sectionHeaderTableOffset = binaryFileReader.readUInt();
            } else if(64 == this.fileFormat){
                this.entryAddress = binaryFileReader.readULong();
                this.programHeaderTableOffset = binaryFileReader.readULong();
                this.sectionHeaderTableOffset = binaryFileReader.readULong();
            } else {
                Log.error("File format error");
                return false;
            }

            // From here on, every field has the same width in both classes.
            this.processorSpecificFlags = binaryFileReader.readUInt();
            this.headerSize = binaryFileReader.readUShort();
            this.programHeaderTableEntrySize = binaryFileReader.readUShort();
            this.programNumber = binaryFileReader.readUShort();
            this.sectionHeaderTableEntrySize = binaryFileReader.readUShort();
            this.sectionNumber = binaryFileReader.readUShort();
            this.stringTableHeaderIndex = binaryFileReader.readUShort();
            return true;
        } catch (IOException e) {
            Log.error(e);
            return false;
        }

    }

    /**
     * Closes the file on both the success and the failure path.
     */
    private boolean parse(){
        if(!openFile()){
            return false;
        }
        if(!parseHeader()){
            close();
            return false;
        }
        close();
        return true;
    }

    /**
     * Returns null instead of throwing when the file cannot be opened or its header does not
     * parse.
     */
    public static ElfHeaderParser create(String file){
        ElfHeaderParser parser = new ElfHeaderParser(file);
        if(!parser.parse()){
            return null;
        }
        return parser;
    }

    /**
     *@return 判断文件是否是ELF文件
     * */
    public static boolean isElf(String fileName){
        // Uses its own reader and reads only the magic bytes. Any exception, such as a missing
        // file, is logged and gives false.
        try{
            BinaryFileReader binaryFileReader = new BinaryFileReader(fileName);

            byte[] indent = new byte[4];

            boolean read = binaryFileReader.readByteArray(indent);
            binaryFileReader.close();
            if(!read){
                return false;
            }
            return checkMagic(indent);

        } catch (Exception e){
            Log.error(e.getMessage());
        }
        return false;
    }
}
