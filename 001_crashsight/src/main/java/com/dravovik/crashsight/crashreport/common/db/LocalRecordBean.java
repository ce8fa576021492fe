package com.dravovik.crashsight.crashreport.common.db;

/**
 * One row of the library's local records: a record type (1 a crash of a process, 3 and 5 the
 * daily traffic totals, upload ids for the last upload times), when, by which process and thread,
 * and its data.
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
