package com.dravovik.crashsight.crashreport.crash;

/**
 * The model of crash record's store, for most properties of CrashDetailBean is
 * not necessary to store in table
 */
public class CrashBean implements Comparable<CrashBean>
{

    public long id;

    public long exceptionTime;

    public String stackHash;

    public boolean isUploaded;

    public boolean isMerged;

    public int uploadCount; // times count the crash detail has been uploaded

    /**
     * -1 in id and exceptionTime marks "not set yet".
     */
    public CrashBean()
    {
        id = -1;
        exceptionTime = -1;
        stackHash = null;

        isUploaded = false;
        isMerged = false;

        uploadCount = 0;
    }

    /**
     * Orders by exceptionTime, oldest first, so Collections.sort leaves the newest at the end. A
     * null argument ranks below this bean.
     */
    @Override
    public int compareTo(CrashBean crash)
    {
        if (crash == null)
        {
            return 1;
        }
        long result = this.exceptionTime - crash.exceptionTime;
        if (result > 0l)
        {
            return 1;
        } else if (result < 0l)
        {
            return -1;
        } else
        {
            return 0;
        }
    }
}
