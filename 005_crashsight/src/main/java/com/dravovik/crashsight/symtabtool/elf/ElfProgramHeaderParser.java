/*
 * Reads the program header table of an ELF file into a Vector of ProgramHeader entries. The caller
 * supplies the word size and byte order, normally taken from ElfHeaderParser. The public
 * getProgramHeaderInfoTable opens the file, skips to the table offset and reads the requested
 * number of entries one after another. It closes the file before returning.
 */
package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.ProgramHeader;
import com.dravovik.crashsight.symtabtool.common.file.BinaryFileReader;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.Vector;

public class ElfProgramHeaderParser {

    private String fileName = null;
    /**
     * A value of 32 selects the ELF32 entry layout; any other value is read with the ELF64 layout.
     */
    private long fileFormat = 0;
    private long endian = 0;
    private BinaryFileReader binaryFileReader = null;

    public ElfProgramHeaderParser(String fileName, long fileFormat, long endian) {
        setFileName(fileName);
        setFileFormat(fileFormat);
        setEndian(endian);
    }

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

    private boolean openFile(){
        if(null != binaryFileReader){
            close();
        }

        try {
            binaryFileReader = new BinaryFileReader(fileName, endian);
            return true;
        } catch (Exception e) {
            Log.error(e);
            return false;
        }
    }

    /**
     * Reads one entry at the reader's current position, leaving the reader positioned at the next
     * entry.
     */
    private ProgramHeader parsePhdrInfo(){
        ProgramHeader header = new ProgramHeader();

        try{

            if(32 == fileFormat){
                header.setP_type(binaryFileReader.readUInt());
                header.setP_offset(binaryFileReader.readUInt());
                header.setP_vaddr(binaryFileReader.readUInt());
                header.setP_paddr(binaryFileReader.readUInt());
                header.setP_filesz(binaryFileReader.readUInt());
                header.setP_memsz(binaryFileReader.readUInt());
                header.setP_flags(binaryFileReader.readUInt());
                header.setP_align(binaryFileReader.readUInt());
            }else{
                header.setP_type(binaryFileReader.readUInt());
                header.setP_flags(binaryFileReader.readUInt());
                header.setP_offset(binaryFileReader.readULong());
                header.setP_vaddr(binaryFileReader.readULong());
                header.setP_paddr(binaryFileReader.readULong());
                header.setP_filesz(binaryFileReader.readULong());
                header.setP_memsz(binaryFileReader.readULong());
                header.setP_align(binaryFileReader.readULong());
            }

        } catch (IOException e){
            Log.error(e);
            // On a read error the entry is null, and the loop below stores it unchanged.
            return null;
        }

        Log.info("current flag is : %d; it's vaddr is %d", header.getP_flags(), header.getP_vaddr());

        return header;
    }

    /**
     * Entries are read back to back at the fixed sizes above; the entry size from the ELF header
     * is not consulted.
     */
    private Vector<ProgramHeader> getProgramHeaderInfoTable(long programHeaderNumber){
        Vector<ProgramHeader> programHeaders = new Vector<ProgramHeader>();
        for(int i = 0; i < programHeaderNumber; i++){
            programHeaders.add(parsePhdrInfo());
        }
        return programHeaders;
    }

    /**
     * The freshly opened reader starts at file offset 0, so skipping programHeaderTableOffset
     * bytes lands on the first entry. The method returns null if opening or skipping fails, and it
     * closes the file on every path.
     */
    public Vector<ProgramHeader> getProgramHeaderInfoTable(long programHeaderTableOffset, long programHeaderNumber){
        if(!openFile()){
            close();
            return null;
        }

        if(!binaryFileReader.skip(programHeaderTableOffset)){
            close();
            return null;
        }

        Vector<ProgramHeader> programHeaders = getProgramHeaderInfoTable(programHeaderNumber);
        close();
        return programHeaders;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(long fileFormat) {
        this.fileFormat = fileFormat;
    }

    public long getEndian() {
        return endian;
    }

    public void setEndian(long endian) {
        this.endian = endian;
    }

    public BinaryFileReader getBinaryFileReader() {
        return binaryFileReader;
    }

    public void setBinaryFileReader(BinaryFileReader binaryFileReader) {
        this.binaryFileReader = binaryFileReader;
    }

}
