/*
 * Manages a second static SQLiteDatabase handle on the file AppInfo.backupDir plus
 * AppInfo.backupName, with the same lazy open and close as DbConnection. createTables calls
 * AssetCopier.createFile for that path and then creates the notes_content and money tables, which
 * NoteDao and MoneyDao read and write through this class.
 */
package com.evtato.life.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtato.life.help.AppInfo;
import com.evtato.life.help.AssetCopier;

import java.io.File;
import java.io.IOException;

public final class NoteMoneyDb {
    /**
     * Separate from the DbConnection handle, so both files can be open at the same time.
     */
    private static SQLiteDatabase database = null;

    private static void openDatabase() {
        if (null == database || !database.isOpen()) {
            try {
                database = SQLiteDatabase.openOrCreateDatabase(
                        new File(AppInfo.backupDir + AppInfo.backupName), null);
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

    private static boolean execSql(String sql) {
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

    /**
     * An IOException from createFile is logged, and table creation still goes ahead. execSql
     * catches its own errors and its results are not checked, so a create table that fails, such
     * as on a table that already exists, still leaves the return value true. The false branch is
     * reached only by an exception from closeDatabase.
     */
    public static boolean createTables() {
        try {
            AssetCopier.createFile(AppInfo.backupDir, AppInfo.backupName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            execSql("create table notes_content(notes_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "notes_type integer,notes_title text,notes_content text,notes_time timestamp)");
            execSql("create table money(money_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "money_ioro integer,money_type integer,money_note text,"
                    + "money_num float,money_date timestamp)");
            closeDatabase();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
