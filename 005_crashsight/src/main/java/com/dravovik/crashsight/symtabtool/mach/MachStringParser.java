/*
 * Looks up zero-terminated strings by offset in a region of a file, which MachParser uses as the
 * symbol string table. The region is memory-mapped lazily on the first getString call and kept
 * until close, and offsets are relative to the region start.
 */
package com.dravovik.crashsight.symtabtool.mach;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;

import java.nio.MappedByteBuffer;

public class MachStringParser {
    private String fileName = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;
    MappedByteBuffer mapper = null;

    // 
    // Public Set Information Interface
    //
    public void setSectionSize(long sectionSize) {
        this.sectionSize = sectionSize;
    }

    public void setSectionOffset(long sectionOffset) {
        this.sectionOffset = sectionOffset;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    // 
    // Public Interface
    //
    public MachStringParser(String fileName, long sectionOffset, long sectionSize) {
        setFileName(fileName);
        setSectionOffset(sectionOffset);
        setSectionSize(sectionSize);
    }

    /**
     * A zero offset or size counts as unset, so no mapping is made and getString returns null.
     */
    private boolean checkInit() {
        if(0 == sectionOffset || 0 == sectionSize) {
            return false;
        }
        return true;
    }

    public void close() {
        if(null == mapper) {
            return;
        }
        mapper = null;
    }

    private boolean openFile() {
        if(!checkInit()) {
            return false;
        }

        if(null == mapper) {
            mapper = FileHelper.mapSymtabIndexFile(fileName, sectionOffset, sectionSize);
            if(null == mapper) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each byte is stored as one char with a value from 0 to 255, and the collected bytes are then
     * handed to StrUtils.decodeUtf8; reading stops at the first zero byte.
     */
    private String pickString(long offset) {
        byte c;
        long i = 0;
        StringBuffer sb = new StringBuffer();
        for(; ; ++i) {
            c = mapper.get((int)(offset + i));
            if(0 == c) {
                return StrUtils.decodeUtf8(sb);
            }
            sb.append((char)(c & 0xFF));
        }
    }

    //
    // Return the string of the specified offset
    //
    public String getString(long offset) {
        // Offsets outside 0 to sectionSize minus one give null rather than a read.
        if(offset < 0 || offset >= sectionSize) {
            return null;
        }

        if(null == mapper) {
            if(!openFile()) {
                return null;
            }
        }

        return pickString(offset);
    }
}
