/*
 * Collects symbols, orders them by address and, while caching to files is on, spills them in
 * sorted batches into temp files that are later k-way merged. add() buffers symbols in symbolTable
 * and hands each full batch to writeToFile, which writes it either on the shared two-thread daemon
 * pool, tracked by the static workingTask counter, or on the calling thread; every batch file is
 * recorded in fileTable. sort() flushes the last batch and waits until workingTask drops to zero.
 * It then either merges all batch files into symtabFile at once, or, in merge-optimized mode,
 * leaves the merging to initMergeFileOptimize() followed by repeated next()/lastNext() calls. Both
 * merges keep a TreeMap keyed on address with one pending entry per file, and close() waits for
 * pending writes before deleting the files.
 */
package com.dravovik.crashsight.symtabtool.symtab;

import com.dravovik.crashsight.symtabtool.common.SubroutineVariable;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SymbolTable {

    /**
     * In-memory batch of symbols. add() spills it once it reaches TMP_TABLE_MAX_COUNT entries;
     * with caching off it is the whole table, walked by the next()/lastNext() cursor.
     */
    public final Vector<Symbol> symbolTable = new Vector<>();
    public final List<SubroutineVariable> subroutineVariables = new ArrayList<>();
    private static final String FILE_PREFIX = "symtab";
    /**
     * Batch size: the add() that finds 100000 symbols buffered writes them to one temp file and
     * then buffers its own symbol as the first of the next batch.
     */
    private static final long TMP_TABLE_MAX_COUNT = 100000;
    /**
     * Addresses below 0x100 are never counted: add() drops them, and both merges skip counting
     * them.
     */
    private static final long FLOOR_BORDER = 0x100;
    /**
     * These three switches are static, so changing one through its setter changes the behaviour of
     * every SymbolTable in the JVM, including tables already filled.
     */
    private static boolean cacheToFile = true;
    public static boolean isMergeOptimized = true;
    private static boolean enableAsyncWrite = true;
    /**
     * Sorted batch files waiting to be merged. Pool threads append to it concurrently through
     * Vector's synchronized add; addAll and createSymtabFile also add files here.
     */
    private final Vector<File> fileTable = new Vector<>();

    // 异步写入配置
    private static final int ASYNC_THREAD_POOL_SIZE = 2;
    private static final int ASYNC_QUEUE_CAPACITY = 100;
    /**
     * Shared by all instances: created once in the static initializer and set to null by
     * shutdownAsyncExecutor(), after which asyncExecutorInitialized is false and batches take the
     * synchronous path.
     */
    private static ExecutorService asyncWriteExecutor;
    private static final AtomicBoolean asyncExecutorInitialized = new AtomicBoolean(false);
    /**
     * Batch writes queued or running across all instances: raised before submit and lowered in
     * AsyncWriteTask.execute's finally block. sort() and close() poll it, so one table's sort also
     * waits for other tables' pending writes.
     */
    private static final AtomicInteger workingTask = new AtomicInteger(0);
    //for merge optimize
    private Vector<BufferedReader> brTable;
    /**
     * Built by initMergeFileOptimize(): each key is the smallest symbol of one batch file not yet
     * returned, mapped to that file's reader.
     */
    private TreeMap<Symbol, BufferedReader> mergMap;
    public static long total_cost = 0;

    /**
     * Compares addresses only, so a TreeMap built with it treats two symbols at the same address
     * as the same key; the merges rely on this to skip a symbol whose address is already queued.
     */
    private final Comparator<Symbol> comparator = (o1, o2) -> {
        return Long.compare(o1.getAddress(), o2.getAddress());
    };

    // 初始化异步写入线程池
    static {
        // Static initializers run in textual order, so this block has to stay below the
        // asyncExecutorInitialized field; placed above it, initializeAsyncExecutor would read a
        // null flag.
        initializeAsyncExecutor();
    }

    /**
     * 初始化异步执行器
     */
    private static synchronized void initializeAsyncExecutor() {
        // compareAndSet builds the pool only once. Core and maximum size are both 2, and the queue
        // is unbounded.
        if (asyncExecutorInitialized.compareAndSet(false, true)) {
            asyncWriteExecutor = new ThreadPoolExecutor(
                ASYNC_THREAD_POOL_SIZE,
                ASYNC_THREAD_POOL_SIZE,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    private final AtomicInteger threadNumber = new AtomicInteger(1);
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "SymbolTable-AsyncWrite-" + threadNumber.getAndIncrement());
                        // Daemon threads do not keep the JVM alive, so a queued batch can be lost
                        // at exit unless sort() or close() has first waited for workingTask to
                        // drain.
                        thread.setDaemon(true);
                        return thread;
                    }
                }
            );
        }
    }

    /**
     * 安全关闭异步执行器
     */
    public static synchronized void shutdownAsyncExecutor() {
        // Only the first call after initialization shuts the pool down. initializeAsyncExecutor()
        // is called only from the static initializer, so the pool is never rebuilt and later
        // batches are written synchronously.
        if (asyncExecutorInitialized.compareAndSet(true, false)) {
            try {
                asyncWriteExecutor.shutdown();
                // Waits up to 30 seconds for queued writes, then interrupts the workers and waits
                // up to another 10.
                if (!asyncWriteExecutor.awaitTermination(30, TimeUnit.SECONDS)) {
                    asyncWriteExecutor.shutdownNow();
                    if (!asyncWriteExecutor.awaitTermination(10, TimeUnit.SECONDS)) {
                        Log.warn("Async write executor did not terminate gracefully");
                    }
                }
            } catch (InterruptedException e) {
                asyncWriteExecutor.shutdownNow();
                // Restores the interrupt flag that the interrupted awaitTermination cleared, so
                // the caller can still see it.
                Thread.currentThread().interrupt();
                Log.warn("Async write executor shutdown interrupted");
            }
            asyncWriteExecutor = null;
        }
    }
    private boolean hasDwarfInfo = false;
    private long symbolNumber = 0;
    private int indexOfSymbolTable = 0;
    private File symtabFile = null;
    private BufferedReader symtabFileReader = null;

    public SymbolTable() {

    }

    public SymbolTable(boolean multiThread) {

    }

    public static void setCacheToFile(boolean cache) {
        cacheToFile = cache;
    }

    /**
     * 设置是否启用异步写入
     * @param enable true启用异步写入，false使用同步写入
     */
    public static void setAsyncWrite(boolean enable) {
        enableAsyncWrite = enable;
    }

    /**
     * 获取异步写入状态
     * @return true如果启用异步写入
     */
    public static boolean isAsyncWriteEnabled() {
        return enableAsyncWrite;
    }

    /**
     * 按地址排序给定的符号表
     */
    private void sortTable(Vector<Symbol> table) {
        table.sort(this.comparator);
    }

    public File getSymtabFile() {
        return symtabFile;
    }

    public long size() {
        // In file mode this is reset to 0 when sort() creates the symtab file and is then
        // recounted by the merge. After a merge-optimized sort(), it reports only the symbols
        // handed out so far by next()/lastNext().
        return symbolNumber;
    }

    public boolean isEmpty() {
        return 0 == symbolNumber;
    }

    public Symbol next() {
        // Three modes: merge-optimized file mode pulls straight from the merge tree, plain file
        // mode reads lines of the merged symtab file, and memory mode walks symbolTable.
        if (cacheToFile) {
            if (isMergeOptimized) {
               return getNextSymbol();
            }
            // The first call, or the first call after the end was reached, opens the symtab file
            // through rewind(), which runs sort() first if it has not run yet.
            if (null == symtabFileReader) {
                if (!rewind()) {
                    return null;
                }
            }
            Symbol symbol = readFromFile(symtabFileReader);
            // End of file and a read error both come back as null from readFromFile. Either one
            // closes the reader, so the following call starts again from the first symbol.
            if (null == symbol) {
                FileHelper.closeFile(symtabFileReader);
                symtabFileReader = null;
            }
            return symbol;
        }
        // The cursor is shared with lastNext(), so interleaving the two advances a single position
        // per call; rewind() resets it.
        int index = indexOfSymbolTable++;
        if (index >= symbolTable.size()) {
            return null;
        }
        return symbolTable.elementAt(index);
    }

    public Symbol lastNext() {
        if (cacheToFile) {
            if (isMergeOptimized) {
                // Draws from the same merge tree as next(), so mixing the two consumes one stream.
                Symbol symbol = getLastNextSymbol();
                if (symbol != null) {
                    return symbol;
                }
                return null;
            }
            if (null == symtabFileReader) {
                if (!rewind()) {
                    return null;
                }
            }
            // Same as next(), but each line is parsed with Symbol.parseStringLast instead of
            // parseString.
            Symbol symbol = lastReadFromFile(symtabFileReader);
            if (null == symbol) {
                FileHelper.closeFile(symtabFileReader);
                symtabFileReader = null;
            }
            return symbol;
        }
        int index = indexOfSymbolTable++;
        if (index >= symbolTable.size()) {
            return null;
        }
        // Memory mode returns the result of transformSymbol() rather than the stored element.
        return symbolTable.elementAt(index).transformSymbol();
    }

    public boolean rewind() {
        if (cacheToFile) {
            // A null symtab file means sort() has not run yet. It is run here unless nothing was
            // ever added or merged in.
            if (null == symtabFile) {
                if (symbolTable.isEmpty() && fileTable.isEmpty()) {
                    return false;
                }
                if (!sort()) {
                    return false;
                }
            }
            // Reopening the file is what moves the read position back to its first line.
            if (null != symtabFileReader) {
                FileHelper.closeFile(symtabFileReader);
            }
            symtabFileReader = FileHelper.openFileReader(symtabFile);
            if (null == symtabFileReader) {
                Log.error("SymbolTable: Failed to open symtab file！");
                return false;
            }
            return true;
        }
        // Memory mode only resets the shared cursor; symbols come out in address order only if
        // sort() has run.
        indexOfSymbolTable = 0;
        return true;
    }

    private void createSymtabFile() {
        if (null != symtabFile) {
            // A symtab file from an earlier sort() becomes one more merge input, so sorting again
            // after more adds merges the old result with the new batches.
            fileTable.add(symtabFile);
        }
        // The count restarts because the merge, or the merge-optimized cursor, counts every symbol
        // it emits.
        symbolNumber = 0;
        symtabFile = FileHelper.createTempFile(FILE_PREFIX, ".symtab");
        // This reader belonged to the old file, which is now a merge input.
        if (null != symtabFileReader) {
            FileHelper.closeFile(symtabFileReader);
            symtabFileReader = null;
        }
    }

    /**
     * 根据地址排序
     */
    public boolean sort() {
        if (cacheToFile) {
            // Flushes the last partial batch. symbolTable is sorted in place here but not cleared.
            if (!writeToFile(symbolTable)) {
                return false;
            }
            // Done before the wait, so any earlier result file is already in fileTable; the merge
            // writes into this new, empty file.
            createSymtabFile();
            // Every async batch has to add its file to fileTable before the merge opens the files.
            // The counter is global, so writes from other tables are waited for too, and an
            // interrupt aborts with a RuntimeException.
            while (workingTask.get() != 0){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Merge-optimized mode stops here without writing the symtab file. The caller has to
            // call initMergeFileOptimize() and then drain the symbols with next()/lastNext().
            if(isMergeOptimized) {
                return true;
            }
           return mergeFiles();

        }
        // Memory mode sorts the single in-memory table in place and keeps every symbol.
        sortTable(symbolTable);
        return true;
    }

    private boolean fillMergeMap(TreeMap<Symbol, BufferedReader> map, Vector<BufferedReader> brTable) {
        if (isMergeOptimized) {
            // Seeds one entry per reader with the first symbol whose address is not already a key.
            // A reader that is empty, or whose remaining symbols all collide, gets no entry and is
            // not read again.
            for (BufferedReader reader : brTable) {
                Symbol symbol = lastReadFromFile(reader);
                while (null != symbol) {
                    if (!map.containsKey(symbol)) {
                        map.put(symbol, reader);
                        break;
                    }
                    symbol = lastReadFromFile(reader);
                }
            }
        } else {
            for (BufferedReader reader : brTable) {
                Symbol symbol = readFromFile(reader);
                while (null != symbol) {
                    if (!map.containsKey(symbol)) {
                        map.put(symbol, reader);
                        break;
                    }
                    symbol = readFromFile(reader);
                }
            }
        }
        return true;
    }

    /**
     * K-way merge of every batch file into symtabFile. Example with batch A = 0x200, 0x300 and B =
     * 0x200, 0x250: seeding takes A's 0x200, skips B's 0x200 and takes 0x250. The loop then emits
     * 0x200 (refilling 0x300 from A), 0x250 (B runs dry) and 0x300.
     */
    private boolean mergeFiles() {
        Vector<BufferedReader> brTable = FileHelper.openFiles(fileTable);
        if (null == brTable) {
            Log.error("SymbolTable: Failed to open temp file！");
            return false;
        }
        BufferedWriter symtabWriter = FileHelper.openFileWriter(symtabFile);
        if (null == symtabWriter) {
            Log.error("SymbolTable: Failed to open symtab file！");
            FileHelper.closeFiles(brTable);
            return false;
        }

        // 填充树
        TreeMap<Symbol, BufferedReader> mergMap = new TreeMap<>(comparator);
        if (!fillMergeMap(mergMap, brTable)) {
            Log.error("SymbolTable: Failed to initiate merge tree！");
            return false;
        }

        Symbol prev = new Symbol();

        while (!mergMap.isEmpty()) {
            Symbol minSymbol = mergMap.firstEntry().getKey();

            // Symbols below FLOOR_BORDER still leave the map and pull the next line from their
            // reader; they are just not written or counted.
            if (minSymbol.getAddress() >= FLOOR_BORDER) {
                writeToFile(symtabWriter, minSymbol);
                prev = minSymbol;
                symbolNumber++;
            }

            BufferedReader br = mergMap.firstEntry().getValue();
            mergMap.remove(minSymbol);

            // Refills from the reader that supplied the minimum, skipping lines whose address is
            // already queued. Given sorted files, this keeps at most one entry per reader and the
            // map's first key the smallest pending address.
            Symbol symbol = readFromFile(br);
            while (null != symbol) {
                if (!mergMap.containsKey(symbol)) {
                    mergMap.put(symbol, br);
                    break;
                }
                symbol = readFromFile(br);
            }
        }

        // The batch files are deleted only after a completed merge; the symtab file stays until
        // close().
        FileHelper.closeFiles(brTable);
        deleteTmpFiles();
        if (!FileHelper.closeFile(symtabWriter)) {
            Log.error("SymbolTable: Failed to close symtab file！");
        }
        return true;
    }

    //merge 优化
    public boolean initMergeFileOptimize() {
        //初始化总reader
        brTable = FileHelper.openFiles(fileTable);
        // Must follow sort(), which waits for every batch file. The readers stay open in brTable
        // until the tree empties or close() runs.
        if (null == brTable) {
            Log.error("SymbolTable: Failed to open temp file！");
            return false;
        }
        // 填充树
        mergMap = new TreeMap<>(comparator);
        if (!fillMergeMap(mergMap, brTable)) {
            Log.error("SymbolTable: Failed to initiate merge tree！");
            FileHelper.closeFiles(brTable);
            brTable = null;
            mergMap = null;
            return false;
        }
        return true;
    }

    /**
     * Requires initMergeFileOptimize() to have run first, and returns null otherwise. When the
     * map empties, the readers are closed and the temp files are deleted.
     */
    private Symbol getNextSymbol() {
        if (null == mergMap) {
            return null;
        }
        if (mergMap.isEmpty()) {
            cleanupMergeResources();
            return null;
        }
        Symbol minSymbol = mergMap.firstEntry().getKey();

        // Below-floor symbols are returned to the caller like any other, but are not counted in
        // size().
        if (minSymbol.getAddress() >= FLOOR_BORDER) {
            symbolNumber++;
        }

        BufferedReader br = mergMap.firstEntry().getValue();
        mergMap.remove(minSymbol);

        // The refill parses with parseStringLast, the same as fillMergeMap used for seeding in
        // this mode, so every symbol in this stream is parsed the same way.
        Symbol symbol = lastReadFromFile(br);
        while (null != symbol) {
            if (!mergMap.containsKey(symbol)) {
                mergMap.put(symbol, br);
                break;
            }
            symbol = lastReadFromFile(br);
        }
        return minSymbol;
    }

    // 取出合并树中地址最小的符号，并从同一文件补充下一个符号
    private Symbol getLastNextSymbol() {
        // Unlike getNextSymbol, a null map here also runs cleanupMergeResources(), which deletes
        // every file in fileTable. Calling lastNext() in merge-optimized mode before
        // initMergeFileOptimize() therefore discards the sorted batches.
        if (mergMap == null || mergMap.isEmpty()) {
            cleanupMergeResources();
            return null;
        }
        Symbol minSymbol = mergMap.firstEntry().getKey();
        if (minSymbol.getAddress() >= FLOOR_BORDER) {
            symbolNumber++;
        }

        BufferedReader br = mergMap.firstEntry().getValue();
        mergMap.remove(minSymbol);

        Symbol symbol = lastReadFromFile(br);

        while (null != symbol) {
            if (!mergMap.containsKey(symbol)) {
                mergMap.put(symbol, br);
                break;
            }
            symbol = lastReadFromFile(br) ;
        }
        return minSymbol;
    }

    private void deleteTmpFiles() {
        for (File file : fileTable) {
            // The delete result is ignored, and the list is cleared regardless, so these files are
            // never merged or deleted again by this table.
            file.delete();
        }
        fileTable.clear();
    }

    /**
     * 清理合并资源
     */
    private void cleanupMergeResources() {
        // Each step checks for null first, so a second call, such as close() after the stream
        // ended, finds only empty state.
        if (null != brTable) {
            FileHelper.closeFiles(brTable);
            brTable = null;
        }
        if (null != mergMap) {
            mergMap.clear();
            mergMap = null;
        }
        deleteTmpFiles();
    }

    public void close() {
        //等待symbolTable异步写入完成
        while (enableAsyncWrite && asyncExecutorInitialized.get() && workingTask.get() > 0) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // 如果被中断，也要继续清理资源
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Closes the merge readers and deletes the batch files before releasing and deleting the
        // symtab file.
        cleanupMergeResources();

        if (null != symtabFileReader) {
            FileHelper.closeFile(symtabFileReader);
            symtabFileReader = null;
        }
        if (null != symtabFile) {
            symtabFile.delete();
            symtabFile = null;
        }
    }

    /**
     * Reads one line and parses it with Symbol.parseString. End of stream and a logged IOException
     * both return null, so callers treat a read error as the end of that file.
     */
    private Symbol readFromFile(BufferedReader br) {
        try {
            String line = br.readLine();
            if (null == line) {
                return null;
            }
            return new Symbol().parseString(line);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
    }

    /**
     * Same contract as readFromFile, but parses with parseStringLast.
     */
    private Symbol lastReadFromFile(BufferedReader br) {
        try {
            String line = br.readLine();
            if (null == line) {
                return null;
            }
            return new Symbol().parseStringLast(line);
        } catch (IOException e) {
            Log.error(e);
            return null;
        }
    }

    /**
     * Writes toString() as it is, with no separator, so the line break that readFromFile depends
     * on has to be part of Symbol.toString(). A null string is logged and returns false.
     */
    private boolean writeToFile(BufferedWriter br, Symbol symbol) {
        if (null == symbol.toString()) {
            Log.error("SymbolTable: Failed to write symbol to file！");
            return false;
        }
        try {
            br.write(symbol.toString());
            return true;
        } catch (IOException e) {
            Log.error(e);
            return false;
        }
    }

    /**
     * 写入临时文件（支持异步写入）
     */
    private boolean writeToFile(Vector<Symbol> table) {
        // Sorting the given vector in place before it is written makes each batch file
        // address-ordered, which both merges require.
        if (table.isEmpty()) {
            return true;
        }

        // 在写入前排序
        sortTable(table);

        // Async needs both the switch and a live pool; after shutdownAsyncExecutor(), batches are
        // written synchronously even with async enabled.
        if (enableAsyncWrite && asyncExecutorInitialized.get()) {
            return writeToFileAsync(table);
        } else {
            return writeToFileSync(table, fileTable);
        }
    }

    /**
     * 异步写入实现
     */
    private boolean writeToFileAsync(Vector<Symbol> table) {
        if (!asyncExecutorInitialized.get()) {
            Log.warn("Async executor not initialized, falling back to sync write");
            return writeToFileSync(table, fileTable);
        }

        try {
            // 任务内部会复制数据以避免并发问题
            final CountDownLatch latch = new CountDownLatch(1);
            // The task copies the table now, on the calling thread, so sort() can pass the live
            // symbolTable without a pool thread seeing later changes.
            final AsyncWriteTask task = new AsyncWriteTask(table, fileTable, latch);

            // Counted when queued, so sort() also waits for a task that has not started yet.
            workingTask.getAndIncrement();
            // Returning true means the batch was queued, not written. Errors inside the task are
            // only logged, and the file appears in fileTable only once the pool thread creates it.
            asyncWriteExecutor.submit(() -> {
                try {
                    task.execute();
                } catch (Exception e) {
                    Log.error("Async write task failed", e);
                }
            });

            // 不等待任务完成，直接返回
            return true;

        } catch (RejectedExecutionException e) {
            // Undoes the count taken above, or sort() and close() would wait for a task that never
            // runs; the batch is then written on this thread.
            workingTask.getAndDecrement();
            Log.warn("Async write queue full, falling back to sync write");
            return writeToFileSync(table, fileTable);
        } catch (Exception e) {
            workingTask.getAndDecrement();
            Log.error("Failed to submit async write task", e);
            return writeToFileSync(table, fileTable);
        }
    }

    /**
     * 同步写入实现
     */
    private static boolean writeToFileSync(Vector<Symbol> table, Vector<File> fileTable) {
        if (table.isEmpty()) {
            return true;
        }
        File file = FileHelper.createTempFile(FILE_PREFIX, null);
        if (null == file) {
            Log.error("SymbolTable: Failed to create temp file");
            return false;
        }
        // The file is registered before it is written, so a batch that fails partway still leaves
        // its file in fileTable for the merge to read and for deleteTmpFiles to remove.
        fileTable.add(file);
        BufferedWriter br = FileHelper.openFileWriter(file);
        if (null == br) {
            Log.error("SymbolTable: Failed to open file！");
            return false;
        }
        boolean ret = true;
        // Stops at the first null string or IOException. Lines written so far stay in the file,
        // and the writer is still closed.
        for (Symbol symbol : table) {
            String line = symbol.toString();
            if(line == null){
                Log.error("SymbolTable: Failed to write symbol to file！");
                ret = false;
                break;
            }
            try {
                br.write(line);
            } catch (IOException e) {
                Log.error(e);
                ret = false;
                break;
            }
        }
        if (!FileHelper.closeFile(br)) {
            Log.warn("SymbolTable: Failed to close file！");
        }
        return ret;
    }

    /**
     * 异步写入任务类
     */
    private static class AsyncWriteTask {
        private final Vector<Symbol> symbols;
        private final Vector<File> fileTableRef;
        private final CountDownLatch completionLatch;

        public AsyncWriteTask(Vector<Symbol> symbols, Vector<File> fileTableRef, CountDownLatch completionLatch) {
            // Copies the batch when the task is built, so the submitting thread can keep changing
            // its vector; the file list is shared, not copied.
            this.symbols = new Vector<>(symbols);
            this.fileTableRef = fileTableRef;
            this.completionLatch = completionLatch;
        }

        public void execute() {
            try {
                writeToFileSync(symbols, fileTableRef);
            } finally {
                // The counter was raised when the task was queued.
                workingTask.getAndDecrement();
                if (completionLatch != null) {
                    completionLatch.countDown();
                }
            }
        }
    }

    public boolean add(Symbol symbol) {
        if (null == symbol) {
            return false;
        }
        // Below-floor symbols are dropped but reported as success, so add(Vector) keeps going;
        // they are not counted in size().
        if (symbol.getAddress() < FLOOR_BORDER) {
            return true; // skip floor address
        }

        // 性能优化：使用异步批量写入减少I/O阻塞
        if (cacheToFile && symbolTable.size() >= TMP_TABLE_MAX_COUNT) {
            // 复制当前表用于异步写入，避免阻塞当前添加操作
            Vector<Symbol> tableCopy = new Vector<>(symbolTable);
            // Clearing before the write lets the batch go to the pool while adds continue into an
            // empty buffer. For example, the 100001st add spills symbols 1 to 100000 and becomes
            // the first symbol of the new buffer.
            symbolTable.clear();

            if (!writeToFile(tableCopy)) {
                // 如果写入失败，恢复数据以避免数据丢失
                symbolTable.addAll(tableCopy);
                // On failure the batch is put back into the buffer, and this symbol is neither
                // added nor counted.
                return false;
            }
        }

        symbolNumber++;
        return symbolTable.add(symbol);
    }

    public boolean add(Vector<Symbol> table) {
        if (null == table) {
            return false;
        }
        // Stops at the first failure; symbols added before it stay in the table.
        for (Symbol symbol : table) {
            if (!add(symbol)) {
                return false;
            }
        }
        return true;
    }

    public boolean addAll(SymbolTable symbolTable) {
        if (null == symbolTable) {
            return false;
        }
        if (symbolTable.isEmpty()) {
            return true;
        }
        // The parameter shadows the field, hence this.symbolTable. The other table's in-memory
        // batch is appended without the TMP_TABLE_MAX_COUNT check.
        this.symbolTable.addAll(symbolTable.symbolTable);
        if (cacheToFile) {
            File file = symbolTable.getSymtabFile();
            // In file mode, the other table needs a symtab file, which exists only after its
            // sort(). Its contents are copied into a new batch file of this table.
            if (null == file) {
                return false;
            }
            File tmpFile = FileHelper.createTempFile(FILE_PREFIX, null);
            if (null == tmpFile) {
                return false;
            }
            fileTable.add(tmpFile);
            BufferedReader br = FileHelper.openFileReader(file);
            if (null == br) {
                Log.error("SymbolTable: Failed to open symtab file！");
                return false;
            }
            BufferedWriter bw = FileHelper.openFileWriter(tmpFile);
            if (null == bw) {
                Log.error("SymbolTable: Failed to open symtab file！");
                FileHelper.closeFile(br);
                return false;
            }
            // Each line is parsed and re-serialised through Symbol rather than copied as raw text.
            Symbol symbol = readFromFile(br);
            while (null != symbol) {
                if (!writeToFile(bw, symbol)) {
                    FileHelper.closeFile(br);
                    FileHelper.closeFile(bw);
                    return false;
                }
                symbol = readFromFile(br);
            }
            FileHelper.closeFile(br);
            FileHelper.closeFile(bw);
        }
        // Adds the other table's size() as it currently stands; see size() for what that counts in
        // file mode.
        symbolNumber += symbolTable.size();

        return true;
    }

    public boolean isHasDwarfInfo() {
        return hasDwarfInfo;
    }

    public void setHasDwarfInfo(boolean hasDwarfInfo) {
        this.hasDwarfInfo = hasDwarfInfo;
    }

    /**
     * 性能测试方法 - 同步vs异步写入
     */
    public static void performanceTestAsync() {
        System.out.println("=== SymbolTable Async Write Performance Test ===");

        // 200000 symbols with a batch size of 100000 give two batch files per table: one spilled
        // by add() and one by sort().
        final int SYMBOL_COUNT = 200000;
        final int BATCH_SIZE = 10000;

        System.out.println("\n1. Testing Synchronous Write:");
        long syncStart = System.currentTimeMillis();
        SymbolTable syncTable = new SymbolTable();
        // The switch is static, so the later setAsyncWrite(true) stays in effect for every table
        // after this method returns.
        SymbolTable.setAsyncWrite(false);

        for (int i = 0; i < SYMBOL_COUNT; i++) {
            Symbol symbol = new Symbol();
            // Addresses start at 0x1000, above FLOOR_BORDER, so add() keeps every symbol.
            symbol.setAddress(0x1000 + i * 8);
            symbol.setEndAddress(0x1000 + i * 8 + 4);
            symbol.setFunction("sync_test_" + i);
            syncTable.add(symbol);
        }
        syncTable.sort();
        long syncTime = System.currentTimeMillis() - syncStart;
        System.out.printf("Sync write completed in: %d ms\n", syncTime);
        syncTable.close();

        System.out.println("\n2. Testing Asynchronous Write:");
        long asyncStart = System.currentTimeMillis();
        SymbolTable asyncTable = new SymbolTable();
        SymbolTable.setAsyncWrite(true);

        for (int i = 0; i < SYMBOL_COUNT; i++) {
            Symbol symbol = new Symbol();
            symbol.setAddress(0x1000 + i * 8);
            symbol.setEndAddress(0x1000 + i * 8 + 4);
            symbol.setFunction("async_test_" + i);
            asyncTable.add(symbol);
        }
        // The timing includes sort(), which waits for the pool to drain, so the async figure
        // covers both the adding and the finishing of every write.
        asyncTable.sort();
        long asyncTime = System.currentTimeMillis() - asyncStart;
        System.out.printf("Async write completed in: %d ms\n", asyncTime);
        asyncTable.close();

        System.out.println("\n=== Performance Comparison ===");
        System.out.printf("Symbol count: %d\n", SYMBOL_COUNT);
        System.out.printf("Sync time:  %d ms\n", syncTime);
        System.out.printf("Async time: %d ms\n", asyncTime);
        if (asyncTime > 0) {
            // Percentage of the sync time saved; for example, 1000 ms sync and 800 ms async gives
            // 20.0.
            double improvement = ((double)(syncTime - asyncTime) / syncTime) * 100;
            System.out.printf("Performance improvement: %.1f%%\n", improvement);
        }

        // Shuts down the shared pool for the whole JVM, so every table writes synchronously
        // afterwards.
        SymbolTable.shutdownAsyncExecutor();
    }

}
