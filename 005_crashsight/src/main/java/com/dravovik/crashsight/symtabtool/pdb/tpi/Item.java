/*
 * Item pairs a type index with the bytes of its record and turns them into type data: indices
 * below 4096 resolve to primitives without reading the buffer, and any other index is parsed from
 * the buffer. The record kind can also be read on its own.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class Item {
    long index;
    ParseBuffer buffer;

    public TypeData parse() {
        // indices below 4096 refer to primitive types
        if (index < 4096L) {
            return Primitive.typeDataForPrimitive(new TypeIndex(index));
        } else {
            return TypeData.parseTypeData(buffer);
        }
    }

    public Item(long index, ParseBuffer buffer) {
        this.index = index;
        this.buffer = buffer;
    }

    public long index() {
        return index;
    }

    public long len() {
        return buffer.len();
    }

    public boolean isEmpty() {
        return buffer.isEmpty();
    }

    /**
     * Reads the first two bytes as an unsigned little-endian 16-bit kind, so the record must hold
     * at least two bytes.
     */
    public int rawKind() {
        assert this.buffer.len() >= 2;
        return (buffer.get(0) & 0xFF) | ((buffer.get(1) & 0xFF) << 8);
    }
}
