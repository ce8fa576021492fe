/*
 * Parses the DOS header, then moves the buffer to the PE pointer that header found. It reads the
 * COFF header there, and reads the optional header after it only when the COFF header reports a
 * nonzero optional header size.
 */
package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class Header {
    DosHeader dosHeader;
    long signature;
    CoffHeader coffHeader;
    OptionalHeader optionalHeader;

    final public static long SIZEOF_PE_MAGIC = 4;
    final public static long SIZEOF_COFF_HEADER = 20;

    final public static long COFF_MACHINE_X86_64 = 0x8664;

    public static Header parse(ParseBuffer buffer) {
        Header header = new Header();

        header.dosHeader = DosHeader.parse(buffer);

        // Set pointer to peHeader
        buffer.pos(header.dosHeader.pePointer);

        header.coffHeader = CoffHeader.parse(buffer);
        if (header.coffHeader.size_of_optional_header > 0) {
            header.optionalHeader = OptionalHeader.parse(buffer);
        }

        return header;
    }
}
