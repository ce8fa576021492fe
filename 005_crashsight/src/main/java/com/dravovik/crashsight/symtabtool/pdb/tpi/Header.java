/*
 * Reads the fixed header of a type-record stream from a ParseBuffer that must start at position 0,
 * checks its size and type index bounds, and moves the buffer to the declared header end. An empty
 * buffer yields an all-default header from empty(), in which tiOff and hashAdj are zero-length
 * slices while hashValues stays null. Any failed check is logged and makes parse return null.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Header {
    long version;
    long headSize;
    long minimumIndex;
    long maximumIndex;
    long gprecSize;
    int tpiHashStream;
    int tpiHashPadStream;
    long hashKeySize;
    long hashBucketSize;
    Slice hashValues;
    Slice tiOff;
    Slice hashAdj;

    public static Header empty() {
        Header header = new Header();
        header.tiOff = new Slice(0, 0L);
        header.hashAdj = new Slice(0, 0L);
        return header;
    }

    public static Header parse(ParseBuffer pb) {
        assert pb.pos() == 0L;
        if (pb.isEmpty()) {
            return empty();
        }
        Header h = new Header();
        h.version = pb.readU32();
        h.headSize = pb.readU32();
        h.minimumIndex = pb.readU32();
        h.maximumIndex = pb.readU32();
        h.gprecSize = pb.readU32();
        h.tpiHashStream = pb.readU16();
        h.tpiHashPadStream = pb.readU16();
        h.hashKeySize = pb.readU32();
        h.hashBucketSize = pb.readU32();
        // Java evaluates arguments left to right, so each Slice gets a signed 32-bit first word
        // and an unsigned 32-bit second word, in stream order.
        h.hashValues = new Slice(pb.readI32(), pb.readU32());
        h.tiOff = new Slice(pb.readI32(), pb.readU32());
        h.hashAdj = new Slice(pb.readI32(), pb.readU32());
        long posAfterHead = pb.pos();

        // The fields read so far take 56 bytes (five u32, two u16, two u32, three 8-byte slices),
        // so headSize must be at least that.
        if (h.headSize < posAfterHead) {
            Log.error("header size is impossibly small");
            return null;
        }
        if (h.headSize > 0x400) {
            Log.error("header size is unreasonably large");
            return null;
        }
        // Skips any bytes past the known fields, for example headSize 64 skips 8 bytes, before the
        // index checks run.
        pb.pos(h.headSize);
        // Type indexes below 4096 are rejected, and the maximum may equal the minimum but not be
        // smaller.
        if (h.minimumIndex < 4096L) {
            Log.error("minimum type index is < 4096");
            return null;
        }
        if (h.maximumIndex < h.minimumIndex) {
            Log.error("maximum type index is < minimum type index");
            return null;
        }
        return h;
    }
}
