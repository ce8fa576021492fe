/*
 * Callback taking a buffer together with an offset and a chunk size.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import java.nio.ByteBuffer;

public interface ModuleReadCallback {
    void read(ByteBuffer buf, int offset, int chunkSize);
}
