/*
 * Reads NUL-terminated strings from one string section of a file, mapping that section into memory
 * on the first lookup and resolving each offset from the section start. ElfSectionParser uses it
 * for section names, and ElfSymtabParser receives one from its caller for symbol names. close only
 * drops the mapping reference, and a later getString maps the section again.
 */
package com.dravovik.crashsight.symtabtool.elf;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;

import java.nio.MappedByteBuffer;

public class ElfStringParser {

    private String fileName = null;

    private long sectionOffset = 0;

    private long sectionSize = 0;

    MappedByteBuffer mapper = null;

    public void setSectionSize(long sectionSize) {
        this.sectionSize = sectionSize;
    }

    public void setSectionOffset(long sectionOffset) {
        this.sectionOffset = sectionOffset;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ElfStringParser(String fileName, long sectionOffset, long sectionSize) {
        setFileName(fileName);
        setSectionOffset(sectionOffset);
        setSectionSize(sectionSize);
    }

    /**
     * A section at file offset 0 or of size 0 counts as absent, so every lookup on it returns
     * null.
     */
    private boolean checkInit() {
        if (0 == sectionOffset || 0 == sectionSize) {
            return false;
        }
        return true;
    }

    public void close() {

        if (null == mapper) {
            return;
        }
        mapper = null;
    }

    private boolean openFile() {

        if (false == checkInit()) {
            return false;
        }

        if (null == mapper) {
            mapper = FileHelper.mapSymtabIndexFile(fileName,sectionOffset,sectionSize);
            if (null == mapper) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects bytes from offset up to the first zero byte, each widened to a char from 0 to 255,
     * then passes them to StrUtils.decodeUtf8 to rebuild multi-byte characters.
     */
    private String pickString(long offset) {
        long i = 0;
        StringBuffer stringBuffer = new StringBuffer();
        while(true) {
            byte c = mapper.get((int)(offset + i));
            if (0 == c) {
                break;
            }
            stringBuffer.append((char)(c & 0xFF));
            i++;
        }
        return StrUtils.decodeUtf8(stringBuffer);
    }

    /**
     * A negative offset, or one at or past the section size, returns null before the file is
     * touched.
     */
    public String getString(long offset) {
        if (offset < 0 || offset >= sectionSize) {
            return null;
        }

        if (null == mapper) {
            if (false == this.openFile()) {
                return null;
            }
        }

        return pickString(offset);
    }
}
