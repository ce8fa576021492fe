/*
 * ItemInformation holds the parsed stream header and the buffer it was read from. It also provides
 * sequential iteration from the minimum index and a finder with 8-record chunks (shift 3).
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ItemInformation {
    ParseBuffer buffer;
    Header header;


    public static ItemInformation parse(ParseBuffer buffer) {
        ItemInformation it = new ItemInformation();
        it.header = Header.parse(buffer);
        it.buffer = buffer;
        return it;
    }

    public ItemIter iter() {
        return new ItemIter(this.buffer, this.header.minimumIndex);
    }

    /**
     * Counts type indices, not bytes; maximumIndex is exclusive.
     */
    public long len() { return header.maximumIndex - header.minimumIndex; }

    public ItemFinder finder() {
        return new ItemFinder(this, (short) 3);
    }
}
