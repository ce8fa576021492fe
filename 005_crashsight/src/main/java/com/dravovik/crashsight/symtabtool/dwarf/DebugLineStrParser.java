/*
 * Returns NUL-terminated strings from a section of a file, addressed by byte offset within that
 * section. The section is mapped lazily through FileHelper.mapSymtabIndexFile on the first
 * getString call. The mapping is kept until close drops it, and a later call maps the section
 * again.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;

import java.nio.MappedByteBuffer;

public class DebugLineStrParser {
    MappedByteBuffer mapper = null;
    private String fileName = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;

    public DebugLineStrParser(String fileName, long sectionOffset, long sectionSize){
        this.setFileName(fileName);
        this.setSectionOffset(sectionOffset);
        this.setSectionSize(sectionSize);
    }

    public void setSectionSize(long sectionSize) {
        this.sectionSize = sectionSize;
    }

    public void setSectionOffset(long sectionOffset) {
        this.sectionOffset = sectionOffset;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * A negative offset or an empty section blocks mapping, so getString returns null.
     */
    private boolean checkInit(){
        if (this.sectionOffset < 0 || this.sectionSize <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Only drops the reference to the mapping; the next getString maps the section again.
     */
    public void close() {
        if (mapper == null) {
            return;
        }

        mapper = null;
    }

    private boolean openFile() {

        if (!checkInit()) {
            return false;
        }

        if (mapper == null) {
            // A null mapping makes getString return null instead of throwing.
            mapper = FileHelper.mapSymtabIndexFile(this.fileName, this.sectionOffset, this.sectionSize);

            if (mapper == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each byte is appended as one char and the whole string is then decoded as UTF-8. If no NUL
     * appears before the end of the mapping, the buffer read throws.
     */
    private String pickString(long offset){
       StringBuffer s =  new StringBuffer();
       long i = 0;
        while(true) {
            byte b = mapper.get((int)(offset + i));
            if(b == 0){
                break;
            }
            char c = (char)(b & 0xFF);
            s.append(c);
            i += 1;
        }

       return StrUtils.decodeUtf8(s);

    }

    public String getString(long offset){
        // Offsets are relative to the section start, so valid values run from 0 to sectionSize -
        // 1. For example, a 0x40-byte section accepts 0 through 0x3f.
        if(offset < 0 || offset >= this.sectionSize){
            return null;
        }
        if(mapper == null){
            if(!openFile())
                return null;
        }
        return pickString(offset);
    }


}
