/*
 * Builds the stream table once per file and then serves stream contents on demand. init reads the
 * header, gathers the directory pages into one buffer, and parses from it the stream count, every
 * stream size and a page-index list for each stream with a real size. getBuffer later seeks those
 * pages in order on the still-open file and concatenates them into one little-endian buffer cut to
 * the stream size, which getParseBuffer wraps. Both read the open file and the stream list, so
 * init must succeed first.
 */
package com.dravovik.crashsight.symtabtool.pdb.stream;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.PdbHeaderParser;
import com.dravovik.crashsight.symtabtool.pdb.StreamPair;
import com.dravovik.crashsight.symtabtool.pdb.Utils;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the MSF page layout of a PDB file and assembles each stream from its pages. init replaces
 * the shared instance; failures are logged and close the file, leaving later fields unset.
 */
public class StreamManager {
    /**
     * Fixed stream indices, usable as the index argument of getBuffer and getParseBuffer.
     */
    public static final int PDB_STREAM = 1;
    public static final  int TPI_STREAM = 2;
    public static final  int DBI_STREAM = 3;
    public static final  int IPI_STREAM = 4;
    public static StreamManager instance = null;
    String filename;
    long pageSize;
    long numPages;
    RandomAccessFile randomAccessFile;
    List<StreamPair> streams;



    /**
     * The previous file is closed before the shared reference is overwritten, so its handle is not
     * left open.
     */
    public static StreamManager init(String filename){
        if (instance != null && instance.randomAccessFile != null) {
            try {
                instance.randomAccessFile.close();
            } catch (Exception e) {
                Log.error(e);
            }
        }
        instance = new StreamManager();
        instance.filename = filename;
        instance.init();
        return instance;

    }

    private void init() {
        try {
            PdbHeaderParser pdbHeaderParser = PdbHeaderParser.create(filename);
            assert pdbHeaderParser != null;
            pageSize = pdbHeaderParser.pageSize;
            this.numPages = pdbHeaderParser.pagesUsed;
            long directoryNumPages = getNumPages(pdbHeaderParser.directorySize, pageSize);
            randomAccessFile = new RandomAccessFile(filename, "r");
            // Refuses a directory whose pages could not fit in the file, before any allocation is
            // sized from it.
            if (directoryNumPages < 0 || directoryNumPages * pageSize > randomAccessFile.length()) {
                throw new Exception("PDB stream directory exceeds file size");
            }
            // The uint at byte 52 is the page number of the list holding the directory's page
            // numbers, read right after seeking there.
            randomAccessFile.seek(52);
            long directoryPageListPage = Utils.readUInt(randomAccessFile);
            randomAccessFile.seek(directoryPageListPage * pageSize);
            ByteBuffer directoryByteBuffer = ByteBuffer.allocate(Utils.getBufferCapacity(directoryNumPages * pageSize));
            directoryByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            ParseBuffer directoryParseBuffer = new ParseBuffer(directoryByteBuffer);
            long[] pageAddressOfPages = new long[(int)directoryNumPages];
            for (int i = 0; i < directoryNumPages; i++) {
                long address =  Utils.readUInt(randomAccessFile);
                pageAddressOfPages[i] = address;
            }
            // Page i lands at offset i * pageSize; reading into the backing array does not move
            // the ByteBuffer's position, so it is advanced by hand to keep the offsets and the
            // later flip correct.
            for (int i = 0; i < directoryNumPages; i++) {
                randomAccessFile.seek(pageAddressOfPages[i] * pageSize);
                randomAccessFile.read(directoryByteBuffer.array(), directoryByteBuffer.position(), (int) this.pageSize );
                directoryByteBuffer.position((i+1)*(int)pageSize);
            }
            // directoryParseBuffer wraps this same ByteBuffer, so the flip gives it position 0,
            // where the stream count sits, and a limit at the data read.
            directoryByteBuffer.flip();
            long numStreams = directoryParseBuffer.readU32();
            // Each stream size takes four bytes, so a count above remaining / 4 is refused before
            // the list is allocated.
            if (numStreams < 0 || numStreams > directoryParseBuffer.remaining() / 4) {
                throw new Exception("PDB stream count exceeds directory size");
            }
            streams = new ArrayList<>((int)numStreams);
            for (int i = 0; i < numStreams; i++) {
                long streamSize = directoryParseBuffer.readU32();
               streams.add(new StreamPair(streamSize));
            }
            // Page lists follow all sizes in stream order; streams of size 0 or 0xFFFFFFFF consume
            // no entries, so skipping them keeps later lists aligned.
            for (int i = 0; i < numStreams; i++) {
                long streamSize = streams.get(i).size;
                if (streamSize > 0 && streamSize != 0xFFFFFFFFL) {
                    // A 5000-byte stream with 4096-byte pages needs 2 pages.
                    long streamNumPages = getNumPages(streamSize, pageSize);
                    if (streamNumPages > directoryParseBuffer.remaining() / 4) {
                        throw new Exception("PDB stream page count exceeds directory size");
                    }
                    streams.get(i).pageIndices = new ArrayList<>((int)streamNumPages);
                    for (int j = 0; j < streamNumPages; j++) {
                        streams.get(i).pageIndices.add(directoryParseBuffer.readU32());
                    }
                }
            }
        }catch (Exception e){
            Log.error(e);
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception closeException) {
                    Log.error(closeException);
                }
            }
        }
    }

    public static StreamManager getInstance(){
        assert instance !=null;
        return instance;
    }

    /**
     * Rounds up so a partial last page counts; a pageSize of 0 throws ArithmeticException.
     */
    static long getNumPages(long size, long pageSize) {
        long ret = size / pageSize;
        if (size % pageSize != 0) {
            ret++;
        }
        return ret;
    }

    /**
     * Guards the long-to-int cast, since ByteBuffer.allocate takes an int.
     */
    public static int getBufferCapacity(long value) throws Exception {
        if (value > Integer.MAX_VALUE) {
            throw new Exception("ByteBuffer capacity too big!");
        }
        return (int) value;
    }

    public ByteBuffer getBuffer(int index){
        if (index < 0 || index >= streams.size()) {
            return null;
        }
        StreamPair streamPair = streams.get(index);
        return getBuffer(streamPair);
    }

    /**
     * Only the last page of a size that is not a page multiple is read partially: 5000 bytes with
     * 4096-byte pages read 4096 then 904. A size beyond the file length, or any exception, yields
     * null with nothing logged.
     */
    public ByteBuffer getBuffer(StreamPair streamPair){
        try {
            if (streamPair.size < 0 || streamPair.size > randomAccessFile.length()) {
                return null;
            }
            ByteBuffer byteBuffer = ByteBuffer.allocate(getBufferCapacity(streamPair.size));
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < streamPair.pageIndices.size(); i++) {
                randomAccessFile.seek(streamPair.pageIndices.get(i) * pageSize );
                long readBytes = pageSize;
                if (i == streamPair.pageIndices.size() - 1 && streamPair.size % pageSize != 0){
                    readBytes = Math.min(pageSize,  (int) streamPair.size % pageSize);
                }
                randomAccessFile.read(byteBuffer.array(), byteBuffer.position(), (int)readBytes);
                int newPos = byteBuffer.position() + (int)readBytes;
                byteBuffer.position(newPos);
            }
            // Leaves position 0 and the limit at the bytes read, so a parser sees exactly the
            // stream.
            byteBuffer.flip();
            return byteBuffer;
        }catch (Exception e){

        }
        return null;
    }

    /**
     * Wraps the assembled buffer without copying, or returns null when getBuffer does.
     */
    public ParseBuffer getParseBuffer(int streamIndex){
        ByteBuffer byteBuffer = getBuffer(streamIndex);
        return byteBuffer == null? null : new ParseBuffer(byteBuffer);
    }


}
