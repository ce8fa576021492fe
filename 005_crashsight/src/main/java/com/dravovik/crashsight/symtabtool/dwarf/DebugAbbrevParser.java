/*
 * Reads abbreviation tables from a .debug_abbrev section of a file into maps keyed by abbreviation
 * code. getAbbrevTable opens a SectionReader over the section, or resets one that already uses a
 * parse buffer, and skips to the requested table. It then reads entries (code, tag, children byte,
 * attribute/form pairs ending in 0/0) until a zero code, and closes the reader. A small LRU cache
 * keyed by table offset is offered through GetAbbrvByCache and PutAbbrvByCache; getAbbrevTable
 * does not consult it itself. Failures are logged and reported as null.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.file.SectionReader;
import com.dravovik.crashsight.symtabtool.common.utils.LRUCache;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import lombok.Data;

/**
 * Debug Abbr Info Parser
 *
 * Parses the .debug_abbrev section: reads the abbrev table at a given offset.
 */
@Data
public class DebugAbbrevParser {
    public static class DebugAbbrevAttribute {
        private long attribute = 0;

        private long form = 0;

        public DebugAbbrevAttribute() {
            setAttribute(0);
            setForm(0);
        }

        public DebugAbbrevAttribute(long attribute, long form) {
            setAttribute(attribute);
            setForm(form);
        }

        public void setAttribute(long attribute) {
            this.attribute = attribute;
        }

        public void setForm(long form) {
            this.form = form;
        }

        public long getAttribute() {
            return attribute;
        }

        public long getForm() {
            return form;
        }
    }

    /**
     * One abbreviation: code, tag, the raw children byte, and the attribute list, which stays null
     * until parsing fills it.
     */
    public static class DebugAbbrevEntry {
        private long code = 0;

        private long tag = 0;

        private byte hasChild = 0;

        private Vector<DebugAbbrevAttribute> attributeTable = null;

        public void setCode(long code) {
            this.code = code;
        }

        public void setTag(long tag) {
            this.tag = tag;
        }

        public void setHasChild(byte hasChild) {
            this.hasChild = hasChild;
        }

        public void setAttributeTable(Vector<DebugAbbrevAttribute> attributeTable) {
            this.attributeTable = attributeTable;
        }

        public DebugAbbrevEntry() {
            setCode(0);
            setTag(0);
            setHasChild((byte) 0);
            setAttributeTable(null);
        }

        public DebugAbbrevEntry(long code) {
            setCode(code);
            setTag(0);
            setHasChild((byte) 0);
            setAttributeTable(null);
        }

        public long getCode() {
            return code;
        }

        public long getTag() {
            return tag;
        }

        public byte getHasChild() {
            return hasChild;
        }

        public Vector<DebugAbbrevAttribute> getAttributeTable() {
            return attributeTable;
        }
    }

    /**
     * A zero code ends a table, and a zero attribute paired with a zero form ends an attribute
     * list.
     */
    private static final long RESERVED_CODE = 0;

    private String  fileName = null;

    /**
     * File offset where the section starts; it is passed to SectionReader, so table offsets given
     * to getAbbrevTable are relative to it.
     */
    public long      sectionOffset = 0;
    private long     sectionSize   = 0;

    private SectionReader binaryFileReader = null;

    private boolean littleEndian;

    // cache debug abbr table
    private LRUCache<Long, HashMap<Long, DebugAbbrevEntry>> abbrvCache = new LRUCache<>(5);
    /**
     * Returns null on a miss by checking containsKey first, instead of relying on get.
     */
    public HashMap<Long, DebugAbbrevEntry> GetAbbrvByCache(long offset) {
        if (! abbrvCache.containsKey(offset)) {
            return null;
        }

        return abbrvCache.get(offset);
    }
    /**
     * Replaces any table already stored for the same offset and always reports true.
     */
    public boolean PutAbbrvByCache(long offset, HashMap<Long, DebugAbbrevEntry> abbrvTable) {
        abbrvCache.put(offset, abbrvTable);
        return true;
    }

    // constructor
    public DebugAbbrevParser(String fileName, long sectionOffset, long sectionSize, boolean littleEndian) {
        this.fileName = fileName;
        this.sectionOffset = sectionOffset;
        this.sectionSize = sectionSize;
        this.littleEndian = littleEndian;
    }

    /**
     * A negative offset or a section size of zero or less means there is nothing to open.
     */
    private boolean checkInit() {
        if (sectionOffset < 0 || sectionSize <= 0) {
            return false;
        }

        return true;
    }

    /**
     * In parse-buffer mode the reader is kept so that openFile can reset and reuse it. Otherwise
     * the field is nulled only after a successful close.
     */
    public void close() {
        if (null == this.binaryFileReader) {
            return;
        }

        if (this.binaryFileReader.isUseParseBuffer())
            return;

        if (! this.binaryFileReader.close()) {
            Log.error("Failed to open file：%s", fileName);
            return;
        }

        this.binaryFileReader = null;
        return;
    }

    /**
     * A reader already in parse-buffer mode is reset and reused without the checkInit test.
     * Otherwise any old reader is closed and a new SectionReader is built. If construction throws,
     * the exception is logged and false is returned.
     */
    private boolean openFile() {
        if (null != this.binaryFileReader
                && this.binaryFileReader.isUseParseBuffer()) {
            this.binaryFileReader.resetParseBuffer();
            return true;
        }

        // check parameters
        if (! checkInit()) {
            return false;
        }

        // open file
        if (null != this.binaryFileReader) {
            close();
        }

        try {
            this.binaryFileReader = new SectionReader(fileName,
                                                            sectionOffset,
                                                            sectionSize,
                                                            littleEndian);
        }
        catch (Exception e) {
            Log.error(e);
            return false;
        }

        return true;
    }

    /**
     * Requires an open reader, which is why it is only called after openFile has succeeded.
     */
    public long getSectionRestLength() {
        return (this.binaryFileReader.getSectionRestLength());
    }

    /**
     * Collects ULEB128 attribute/form pairs up to and including the 0/0 terminator, which is not
     * stored. For example, bytes 03 08 00 00 give one pair (3, 8). Any read error discards the
     * pairs and returns null.
     */
    private Vector<DebugAbbrevAttribute> parseAttributeTable() {
        Vector<DebugAbbrevAttribute> vecAttributeTable = new Vector<>();

        while (true) {
            long attribute = 0;
            long form = 0;

            try {
                attribute = this.binaryFileReader.parseULeb128();
                form = this.binaryFileReader.parseULeb128();

                // DW_FORM_implicit_const: the constant is stored right after the
                // form in the abbreviation, so skip over it
                if (0x21 == form) {
                    this.binaryFileReader.parseULeb128();
                }
            }
            catch (IOException e) {
                Log.error(e);
                return null;
            }

            // Both values must be zero to stop the loop, so a pair such as (0, 8) is still added
            // to the list.
            if (RESERVED_CODE == attribute && RESERVED_CODE == form) {
                break;
            }
            else {
                DebugAbbrevAttribute debugAbbrevAttribute = new DebugAbbrevAttribute();
                debugAbbrevAttribute.setAttribute(attribute);
                debugAbbrevAttribute.setForm(form);
                vecAttributeTable.add(debugAbbrevAttribute);
            }
        }

        return  vecAttributeTable;
    }

    /**
     * The caller has already consumed the code. This method reads the tag as ULEB128 and the
     * children flag as a single raw byte, then the attribute list.
     */
    private DebugAbbrevEntry parseAbbrevEntry(long code) {
        long tag = 0;
        byte hasChild = 0;

        try {
            tag = this.binaryFileReader.parseULeb128();
            hasChild = this.binaryFileReader.readByte();
        }
        catch (IOException e) {
            Log.error(e);
            return null;
        }

        Vector<DebugAbbrevAttribute> vecAttribute = parseAttributeTable();
        if (null == vecAttribute) {
            Log.error("Failed to parse attribute table of abbrev entry");
            return null;
        }

        DebugAbbrevEntry debugAbbrevEntry = new DebugAbbrevEntry(code);
        debugAbbrevEntry.setTag(tag);
        debugAbbrevEntry.setHasChild(hasChild);
        debugAbbrevEntry.setAttributeTable(vecAttribute);
        return debugAbbrevEntry;
    }

    /**
     * Returns null when nothing remains after the skip. Entries are read one after another until a
     * zero code, and any read or entry failure abandons the whole table.
     */
    private HashMap<Long, DebugAbbrevEntry> parseAbbrevTable() {
        long restSize = getSectionRestLength();
        if (restSize <= 0) {
            return null;
        }

        HashMap<Long, DebugAbbrevEntry> mapAbbrevTable = new HashMap<Long, DebugAbbrevEntry>();

        long code = 0;

        while (true) {
            try {
                // parse CODE
                code = this.binaryFileReader.parseULeb128();
                if (RESERVED_CODE == code) {
                    break;
                }
            }
            catch (IOException e)
            {
                Log.error(e);
                return null;
            }

            // parse abbrev entry
            DebugAbbrevEntry debugAbbrevEntry = parseAbbrevEntry(code);
            if (null == debugAbbrevEntry) {
                Log.error("Failed to parse abbrev entry");
                return null;
            }

            // If a code appears twice, the later entry replaces the earlier one in the map.
            mapAbbrevTable.put(new Long(debugAbbrevEntry.getCode()), debugAbbrevEntry);
        }

        return mapAbbrevTable;
    }

    /**
     * The offset must lie in [0, sectionSize); otherwise null is returned before any file access.
     */
    public HashMap<Long, DebugAbbrevEntry> getAbbrevTable(long debugAbbrevOffset) {
        // check parameter
        if (debugAbbrevOffset < 0 || debugAbbrevOffset >= sectionSize) {
            return null;
        }

        // open file and skip to section offset
        if (! openFile()) {
            close();
            return null;
        }
        // The skip is relative to the start of the section, because the reader has just been
        // opened or reset.
        if (! this.binaryFileReader.skip(debugAbbrevOffset)) {
            close();
            return null;
        }

        // parse abbrev table
        HashMap<Long, DebugAbbrevEntry> mapAbbrevTable = parseAbbrevTable();
        if (null == mapAbbrevTable) {
            Log.error("Failed to parse abbrev table");
        }

        // The reader is closed on success too, so a reader that is not in parse-buffer mode is
        // reopened on every call.
        close();
        return mapAbbrevTable;
    }
}
