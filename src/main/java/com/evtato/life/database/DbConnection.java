/*
 * Keeps one static SQLiteDatabase handle on the file at AppInfo.databasePath plus
 * AppInfo.databaseName, and opens it lazily on the first exec or query after it was closed. The
 * exec methods catch any exception and report success as a boolean. The query methods return a raw
 * Cursor, which the caller must read fully and close before calling closeDatabase, because every
 * DAO closes the shared handle at the end of each operation.
 */
package com.evtato.life.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtato.life.help.AppInfo;

import java.io.File;

public final class DbConnection {
    /**
     * Shared by every caller; null until first use and reopened whenever an earlier closeDatabase
     * left it closed.
     */
    private static SQLiteDatabase database = null;

    private static void openDatabase() {
        if (null == database || !database.isOpen()) {
            try {
                database = SQLiteDatabase.openOrCreateDatabase(
                        new File(AppInfo.databasePath + AppInfo.databaseName), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeDatabase() {
        if (null != database && database.isOpen()) {
            database.close();
        }
    }

    public static boolean execSql(String sql) {
        try {
            if (null == database || !database.isOpen())
                openDatabase();
            database.execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean execSqlWithArgs(String sql, String[] args) {
        try {
            if (null == database || !database.isOpen())
                openDatabase();
            database.execSQL(sql, args);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static Cursor rawQuery(String sql) {
        if (null == database || !database.isOpen())
            openDatabase();
        return database.rawQuery(sql, null);
    }

    public static Cursor rawQueryWithArgs(String sql, String[] args) {
        if (null == database || !database.isOpen()) {
            openDatabase();
        }
        return database.rawQuery(sql, args);
    }
}
