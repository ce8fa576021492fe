package com.dravovik.crashsight.crashreport.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravovik.crashsight.SdkConfig;
import com.dravovik.crashsight.crashreport.common.utils.AsyncTaskHandler;
import com.dravovik.crashsight.crashreport.common.utils.ELog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's database: preferences by module and key, and local records by type. Its file
 * also tells ComInfoManager whether the app runs for the first time.
 */
public class DbManager {
    public static final String DB_NAME = "crashSight_db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_PREFS = "t_pf";
    private static final String TABLE_RECORDS = "t_lr";
    private static DbManager instance = null;
    private final DbHelper helper;

    /**
     * Told the outcome of a call that ran off the caller's thread.
     */
    public interface DbListener {
        void onResult(boolean success);
    }

    private DbManager(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * Only the first context is used; later calls return the same instance.
     */
    public static synchronized DbManager init(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
        return instance;
    }

    /**
     * Null until init has run.
     */
    public static synchronized DbManager getInstance() {
        return instance;
    }

    /**
     * Stores value under the module and key, replacing what stood there. With sync false it is
     * written on the background worker and the listener, if any, gets the outcome.
     */
    public boolean savePref(final int moduleId, final String key, final byte[] value, final DbListener listener, boolean sync) {
        if (sync) {
            return savePref(moduleId, key, value);
        }
        return AsyncTaskHandler.getInstance().postANormalTask(new Runnable() {
            @Override
            public void run() {
                boolean success = savePref(moduleId, key, value);
                if (listener != null) {
                    listener.onResult(success);
                }
            }
        });
    }

    private synchronized boolean savePref(int moduleId, String key, byte[] value) {
        if (key == null || value == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("_tp", moduleId);
            values.put("_key", key);
            values.put("_tm", System.currentTimeMillis());
            values.put("_dt", value);
            return helper.getWritableDatabase().replace(TABLE_PREFS, null, values) >= 0;
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }

    /**
     * The key of the module with its bytes, or every key of the module when key is null; null
     * when the database cannot be read. A load always runs on the caller's thread, which waits for
     * its result, whatever sync says.
     */
    public synchronized Map<String, Object> loadPrefs(int moduleId, String key, boolean sync) {
        Cursor cursor = null;
        try {
            if (key == null) {
                cursor = helper.getReadableDatabase().query(TABLE_PREFS, new String[]{"_key", "_dt"}, "_tp = ?",
                        new String[]{String.valueOf(moduleId)}, null, null, null);
            } else {
                cursor = helper.getReadableDatabase().query(TABLE_PREFS, new String[]{"_key", "_dt"}, "_tp = ? AND _key = ?",
                        new String[]{String.valueOf(moduleId), key}, null, null, null);
            }
            Map<String, Object> prefs = new HashMap<String, Object>();
            while (cursor.moveToNext()) {
                prefs.put(cursor.getString(0), cursor.getBlob(1));
            }
            return prefs;
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Removes the key of the module, or all its keys when key is null. With sync false it runs on
     * the background worker and the listener, if any, gets the outcome.
     */
    public boolean removePrefs(final int moduleId, final String key, final DbListener listener, boolean sync) {
        if (sync) {
            return removePrefs(moduleId, key);
        }
        return AsyncTaskHandler.getInstance().postANormalTask(new Runnable() {
            @Override
            public void run() {
                boolean success = removePrefs(moduleId, key);
                if (listener != null) {
                    listener.onResult(success);
                }
            }
        });
    }

    private synchronized boolean removePrefs(int moduleId, String key) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (key == null) {
                db.delete(TABLE_PREFS, "_tp = ?", new String[]{String.valueOf(moduleId)});
            } else {
                db.delete(TABLE_PREFS, "_tp = ? AND _key = ?", new String[]{String.valueOf(moduleId), key});
            }
            return true;
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }

    /**
     * Adds the record; its row id is set on it. False when it could not be written.
     */
    public synchronized boolean saveLocalRecord(LocalRecordBean record) {
        if (record == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("_tp", record.type);
            values.put("_tm", record.recordTime);
            values.put("_pc", record.recordProcess);
            values.put("_th", record.recordThread);
            values.put("_dt", record.datas);
            long id = helper.getWritableDatabase().insert(TABLE_RECORDS, null, values);
            if (id < 0) {
                return false;
            }
            record.id = id;
            return true;
        } catch (Throwable e) {
            ELog.warn(e);
            return false;
        }
    }

    /**
     * The records of the type, oldest first; null when the database cannot be read.
     */
    public synchronized List<LocalRecordBean> loadLocalRecord(int type) {
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(TABLE_RECORDS, new String[]{"_id", "_tp", "_tm", "_pc", "_th", "_dt"},
                    "_tp = ?", new String[]{String.valueOf(type)}, null, null, "_id");
            List<LocalRecordBean> list = new ArrayList<LocalRecordBean>();
            while (cursor.moveToNext()) {
                LocalRecordBean record = new LocalRecordBean();
                record.id = cursor.getLong(0);
                record.type = cursor.getInt(1);
                record.recordTime = cursor.getLong(2);
                record.recordProcess = cursor.getString(3);
                record.recordThread = cursor.getString(4);
                record.datas = cursor.getBlob(5);
                list.add(record);
            }
            return list;
        } catch (Throwable e) {
            ELog.warn(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Removes the given records by their row ids.
     */
    public synchronized int removeLocalRecord(List<LocalRecordBean> records) {
        if (records == null) {
            return 0;
        }
        int count = 0;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (LocalRecordBean record : records) {
                count += db.delete(TABLE_RECORDS, "_id = ?", new String[]{String.valueOf(record.id)});
            }
        } catch (Throwable e) {
            ELog.warn(e);
        }
        return count;
    }

    /**
     * Removes every record of the type.
     */
    public synchronized int removeLocalRecord(int type) {
        try {
            return helper.getWritableDatabase().delete(TABLE_RECORDS, "_tp = ?", new String[]{String.valueOf(type)});
        } catch (Throwable e) {
            ELog.warn(e);
            return 0;
        }
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, SdkConfig.getPrefix() + DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_PREFS + " (_tp INTEGER NOT NULL, _key TEXT NOT NULL, _tm INTEGER, _dt BLOB, "
                    + "PRIMARY KEY (_tp, _key))");
            db.execSQL("CREATE TABLE " + TABLE_RECORDS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _tp INTEGER NOT NULL, "
                    + "_tm INTEGER, _pc TEXT, _th TEXT, _dt BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
