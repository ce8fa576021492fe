package com.dravovik.crashsight.symtabtool.pe.header;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public class DataDirectories {

    final public static long NUM_DATA_DIRECTORYS = 16;

    public static class DataDirectory {
        /**
         * RVA of the data, to get the raw offset of the data, you'll have to
         * 1. check in which section it is (parse sections)
         * 2. take the difference (_rva_ - section->virtual_address)
         * 3. file_offset = (section->pointer_to_raw_data + (_rva_ - section->virtual_address))
         */
        public long virtualAddress;
        public long size;

        DataDirectory(ParseBuffer buffer) {
            this.virtualAddress = buffer.readU32();
            this.size = buffer.readU32();
        }
    }

    DataDirectory[] data;

    /**
     * Reads size_of_data_directories 8-byte entries from the current position. Returns null for a
     * negative count or one above 16.
     */
    public static DataDirectories parse(ParseBuffer buffer, long size_of_data_directories) {
        DataDirectories directories = new DataDirectories();

        if (size_of_data_directories > NUM_DATA_DIRECTORYS || size_of_data_directories < 0) {
            // More directories than a PE file is supposed to have.
            return null;
        }
        directories.data = new DataDirectory[(int) size_of_data_directories];

        for(int i = 0; i < size_of_data_directories; i++) {
            directories.data[i] = new DataDirectory(buffer);
        }
        return directories;
    }

    /**
     * Index 3 is the exception table. It needs at least 4 parsed entries, otherwise the array
     * index is out of bounds.
     */
    public DataDirectory getExceptionTable(){
        return this.data[3];
    }

    /**
     * Index 6 is the debug table and needs at least 7 parsed entries.
     */
    public DataDirectory getDebugTable(){
        return this.data[6];
    }
}
