package com.dravovik.crashsight.symtabtool.pdb;

/**
 * List of stream types with a well-known structure
 */
public enum KnownStreams {
    /** root stream */
    Root,
    /** stream containing the streams */
    Streams,
    /** type information */
    TypeInfoStream,
    /** debug information */
    DebugInfo
}
