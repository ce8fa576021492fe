package com.dravovik.crashsight.symtabtool.pdb;

import java.util.ArrayList;
import java.util.List;

/**
 * One stream of the MSF directory: its byte size and the pages that hold it, in order.
 */
public class StreamPair {
    public long size;
    // Streams without pages (size 0 or 0xFFFFFFFF) keep this empty list.
    public List<Long> pageIndices = new ArrayList<>();

    public StreamPair(long size) {
        this.size = size;
    }
}
