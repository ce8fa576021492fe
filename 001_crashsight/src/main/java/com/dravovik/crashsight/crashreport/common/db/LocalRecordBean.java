package com.dravovik.crashsight.crashreport.common.db;

/**
 * One row of the library's local records: a record type (0, 1 and 2 the upload ids of the last
 * upload times, 3 and 5 the daily traffic totals, 6 a crash of a process), when, by which process
 * and thread, and its data.
 */
public class LocalRecordBean {
    /**
     * Row id, set when the record was loaded; -1 for a record not yet saved.
     */
    public long id = -1;
    public int type;
    public long recordTime;
    public String recordProcess;
    public String recordThread;
    public byte[] datas;
}
