/*
 * Reads the 4-byte PE signature and the 20-byte COFF file header from a ParseBuffer in field
 * order. The section count it reads then sizes the section header table that parseSection reads at
 * a caller-given offset.
 */
package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pe.Section;

import lombok.Data;

@Data
public class CoffHeader {
    int machine;
    int number_of_sections;
    long timeDateStamp;
    long pointer_to_symbol_table;
    long number_of_symbol_table;
    int size_of_optional_header;
    int characteristics;

    public static CoffHeader parse(ParseBuffer buffer) {
        CoffHeader header = new CoffHeader();

        // Skip the PE signature.
        buffer.readU32();

        header.machine = buffer.readU16();
        header.number_of_sections = buffer.readU16();
        header.timeDateStamp = buffer.readU32();
        header.pointer_to_symbol_table = buffer.readU32();
        header.number_of_symbol_table = buffer.readU32();
        header.size_of_optional_header = buffer.readU16();
        header.characteristics = buffer.readU16();

        return header;
    }

    /**
     * Each section header takes 40 bytes, so with limit 1000 and offset 600 at most 10 headers
     * fit. With 11 sections it returns null and leaves the buffer position unchanged. It needs
     * number_of_sections already filled by parse.
     */
    public Section[] parseSection(ParseBuffer buffer, long offset) {
        Section[] sections = new Section[this.number_of_sections];

        // Verify that we don't read past the end of the buffer.
        if ((buffer.limit() - offset) / 40 < this.number_of_sections) {
            return null;
        }
        // Move the offset to the start of the sections header
        buffer.pos(offset);

        for (int i = 0; i < this.number_of_sections; i++) {
            sections[i] = Section.parse(buffer);
        }

        return sections;
    }

}
