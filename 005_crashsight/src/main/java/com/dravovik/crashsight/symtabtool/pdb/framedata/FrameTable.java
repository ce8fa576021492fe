/*
 * Pairs the old and new frame-data buffers in one object. parse only wraps the two buffers and
 * reads nothing from either, and Lombok supplies the accessors.
 */
package com.dravovik.crashsight.symtabtool.pdb.framedata;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

@Data
public class FrameTable {

    public FrameTable(ParseBuffer oldStream, ParseBuffer newStream) {
        this.oldStream = oldStream;
        this.newStream = newStream;
    }

    public static FrameTable parse(ParseBuffer oldStream, ParseBuffer newStream) {
        FrameTable table = new FrameTable(oldStream, newStream);
        return table;
    }

    ParseBuffer oldStream;
    ParseBuffer newStream;
}
