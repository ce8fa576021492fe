/*
 * ItemIter reads length-prefixed records one by one and gives them consecutive indices, starting
 * from the index it was given.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class ItemIter {
    ParseBuffer buffer;
    long index;

    public ItemIter(ParseBuffer buffer, long index) {
        this.buffer = buffer;
        this.index = index;
    }

    /**
     * Returns null both at the end of the buffer and on a record that is too short, so callers
     * cannot tell the two apart.
     */
    public Item next() {
        if (this.buffer.isEmpty()) {
            return null;
        }

        long len = this.buffer.readU16();
        // Rejects records under 2 bytes because Item.rawKind reads a two-byte kind.
        if (len < 2) {
            Log.error("TypeTooShort");
            return null;
        }
        ParseBuffer content = this.buffer.take(len);
        long index = this.index;
        this.index += 1;
        return new Item(index, content);
    }
}
