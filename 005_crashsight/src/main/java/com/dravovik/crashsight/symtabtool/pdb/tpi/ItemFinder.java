/*
 * ItemFinder finds type records by index without scanning the whole stream. It divides the index
 * range into chunks of 2^shift records and stores the byte position of each chunk's first record.
 * Chunk 0 is set at construction, and update adds later chunks as an ItemIter walks forward in
 * order. find then jumps to a chunk's position and skips length-prefixed records to reach the
 * target. Indices in chunks not yet recorded cannot be found.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.Pair;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ItemFinder {
    ParseBuffer buffer;
    long minimumIndex;
    long maximumIndex;
    List<Long> positions;
    short shift;

    public ItemFinder(ItemInformation tpi, short shift) {
        // Rounds the index count up to whole chunks. With shift 3 and 20 indices, (20 + 7) & ~7 =
        // 24, and 24 >> 3 = 3 chunks.
        long tyLen = tpi.header.maximumIndex - tpi.header.minimumIndex;
        long positionsPerChunk = (1L << shift);
        long chunkMask = positionsPerChunk - 1;
        long chunks = (tyLen + chunkMask & ~chunkMask) >> shift;
        List<Long> positions = new ArrayList<>((int) chunks);

        if (chunks > 0) {
            // The first chunk always starts right after the header, so it is known before any
            // iteration.
            positions.add(tpi.header.headSize);
        }

        this.buffer = tpi.buffer.copyRef();
        this.minimumIndex = tpi.header.minimumIndex;
        this.maximumIndex = tpi.header.maximumIndex;
        this.positions = positions;
        this.shift = shift;
    }

    /**
     * Splits an index into a chunk number and a position within that chunk. With minimumIndex 4096
     * and shift 3, index 4113 is relative index 17, which gives chunk 2 and sub-chunk 1.
     */
    Pair<Long, Long> resolve(long index) {
        long relativeIndex = index - minimumIndex;
        long chunk = relativeIndex >> shift;
        long subChunk = relativeIndex & ((1L << shift) - 1);
        return new Pair<>(chunk, subChunk);
    }

    /**
     * Returns the last index covered by the recorded chunks, or 0 if none are recorded. With 2
     * chunks, shift 3 and minimum 4096, this gives 16 + 4096 - 1 = 4111.
     */
    public ItemIndex maxIndex() {
        int chunks = positions.size();
        if (chunks == 0) {
            return new ItemIndex(0);
        }
        return new ItemIndex((((long) chunks) << shift) + minimumIndex - 1);
    }

    /**
     * Records a chunk only when the iterator is at a chunk's first record and that chunk is the
     * next one missing. Calls must therefore follow the iterator in order, and repeated calls add
     * nothing.
     */
    public void update(ItemIter it) {
        Pair<Long, Long> indexes  = this.resolve(it.index);
        long subChunk = indexes.getValue();
        long chunk = indexes.getKey();

        if (subChunk == 0 && chunk == positions.size()) {
            long pos = it.buffer.pos();
            assert (pos < 4294967295L);
            positions.add(pos);
        }
    }

    public Item find(long index){
        // Indices below the table's minimum get an item over the shared primitive bytes;
        // Item.parse then handles them by index.
        if (index < minimumIndex) {
            ParseBuffer buffer = new ParseBuffer(ByteBuffer.wrap(Constants.PRIMITIVE_TYPE), 0);
            return new Item(index, buffer);
        } else if (index >= maximumIndex) {
            Log.error("TypeNotFound(%d)", index);
            return null;
        } else {
            Pair<Long, Long> indexp = this.resolve(index);
            long subChunk = indexp.getValue();
            long chunk = indexp.getKey();
            Long position = chunk < positions.size() ? positions.get((int) chunk) : null;
            if (position != null) {
                ParseBuffer parseBuffer = this.buffer.copyRef();
                parseBuffer.pos(parseBuffer.pos() + position);
                // Skips earlier records in the chunk: each one is a u16 length followed by that
                // many bytes.
                for (int i = 0; i < subChunk; ++i) {
                    long len = parseBuffer.readU16();
                    parseBuffer.pos(parseBuffer.pos() + len);
                }
                long len = parseBuffer.readU16();
                Item it = new Item(index, parseBuffer.take(len));
                return it;
            } else {
                Log.error("TypeNotIndexed");
                return null;
            }
        }
    }
}
