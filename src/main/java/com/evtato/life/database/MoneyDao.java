/*
 * Reads and writes rows of the money table, converting between cursor rows and MoneyRecord objects
 * and between stored seconds and in-memory milliseconds. listAll and saveAll go through
 * NoteMoneyDb, whose file is AppInfo.backupDir plus backupName, while the other methods go through
 * DbConnection. Every method closes its cursor and then the shared connection before returning, so
 * each call reopens the database.
 */
package com.evtato.life.database;

import android.database.Cursor;

import com.evtato.life.model.MoneyRecord;

import java.util.ArrayList;
import java.util.List;

public final class MoneyDao {

    /**
     * Reads the cursor's current row by column name, so it works for any query that keeps these
     * column names; money_date is stored in seconds and multiplied by 1000, so a stored 90 becomes
     * 90000 milliseconds.
     */
    private static MoneyRecord readRecord(Cursor cursor) {
        MoneyRecord record = new MoneyRecord();
        record.setId(cursor.getInt(cursor.getColumnIndex("money_id")));
        record.setInOut(cursor.getInt(cursor.getColumnIndex("money_ioro")));
        record.setType(cursor.getInt(cursor.getColumnIndex("money_type")));
        record.setNote(cursor.getString(cursor.getColumnIndex("money_note")));
        record.setNum(cursor.getFloat(cursor.getColumnIndex("money_num")));
        record.setDate(cursor.getLong(cursor.getColumnIndex("money_date")) * 1000);
        return record;
    }

    public static List listAll() {
        String sql = "select * from money";
        List list = new ArrayList();
        Cursor cursor = NoteMoneyDb.rawQuery(sql);
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor));
        }
        cursor.close();
        NoteMoneyDb.closeDatabase();
        return list;
    }

    /**
     * moneyType picks the filter: 0 matches every row of the month, 1 only rows with money_ioro 0,
     * and 2 only rows with money_ioro 1, each newest first; 3 returns the whole table unordered
     * and ignores yearMonth.
     */
    public static List listByMonth(int moneyType, String yearMonth) {
        List list = new ArrayList();
        String sql = "";
        String[] args = null;
        switch (moneyType) {
            case 0:
                // The seconds in money_date are turned into local date-time and formatted as a
                // four-digit year followed by a two-digit month, so yearMonth must have that same
                // six-digit form, with a leading zero on months below ten, to match.
                sql = "select * from money where " +
                        "strftime('%Y%m',datetime(money_date,'unixepoch'," +
                        "'localtime'))=?"
                        + " order by money_date desc";
                args = new String[]{String.valueOf(yearMonth)};
                break;
            case 1:
                sql = "select * from money where " +
                        "strftime('%Y%m',datetime(money_date,'unixepoch'," +
                        "'localtime'))=?"
                        + " and money_ioro=0 order by money_date desc";
                args = new String[]{String.valueOf(yearMonth)};
                break;
            case 2:
                sql = "select * from money where " +
                        "strftime('%Y%m',datetime(money_date,'unixepoch'," +
                        "'localtime'))=?"
                        + " and money_ioro=1 order by money_date desc";
                args = new String[]{String.valueOf(yearMonth)};
                break;
            case 3:
                // Leaves args null, which rawQuery accepts because this statement has no
                // placeholders.
                sql = "select * from money";
                break;
        }

        Cursor cursor = DbConnection.rawQueryWithArgs(sql, args);
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor));
        }
        cursor.close();
        DbConnection.closeDatabase();
        return list;
    }

    /**
     * Inserts each record into the NoteMoneyDb file without money_id, so SQLite assigns new ids.
     * Date milliseconds are divided by 1000 with integer division, so 90500 is stored as 90. A
     * failed insert is only logged, and the loop goes on.
     */
    public static void saveAll(List list) {
        for (int i = 0; i < list.size(); i++) {
            NoteMoneyDb.execSqlWithArgs(
                    "insert into money(money_ioro,money_type,money_note,money_num,money_date) values(?,?,?,?,?)",
                    new String[]{
                            ((MoneyRecord) list.get(i)).getInOut() + "",
                            ((MoneyRecord) list.get(i)).getType() + "",
                            ((MoneyRecord) list.get(i)).getNote(),
                            ((MoneyRecord) list.get(i)).getNum() + "",
                            ((MoneyRecord) list.get(i)).getDate() / 1000 + ""});
        }
        NoteMoneyDb.closeDatabase();
    }

    public static boolean deleteById(int id) {
        String sql = "delete from money where money_id=?";
        boolean bool = DbConnection.execSqlWithArgs(sql, new String[]{id + ""});
        DbConnection.closeDatabase();
        return bool;
    }

    /**
     * sumType 0 and 1 total all rows with money_ioro 1 and 0 respectively; 2 and 3 do the same,
     * limited to the six-digit year-month in yearMonth.
     */
    public static float sumAmount(int sumType, String yearMonth) {
        String sql = "";
        String[] args = null;
        switch (sumType) {
            case 0:
                sql = "select sum(money_num) as sum from money "
                        + "where money_ioro=1";
                break;
            case 1:
                sql = "select sum(money_num) as sum from money "
                        + "where money_ioro=0";
                break;
            case 2:
                sql = "select sum(money_num) as sum from money "
                        + "where money_ioro=1 and "
                        + "strftime('%Y%m',datetime(money_date,'unixepoch','localtime'))=?";
                args = new String[]{String.valueOf(yearMonth)};
                break;
            case 3:
                sql = "select sum(money_num) as sum from money "
                        + "where money_ioro=0 and "
                        + "strftime('%Y%m',datetime(money_date,'unixepoch','localtime'))=?";
                args = new String[]{String.valueOf(yearMonth)};
                break;
        }

        Cursor cursor = DbConnection.rawQueryWithArgs(sql, args);
        float sum = 0;
        // An aggregate query without grouping yields exactly one row, so this branch is taken even
        // when no money rows match.
        if (cursor.moveToNext()) {
            sum = cursor.getFloat(cursor.getColumnIndex("sum"));
        }
        cursor.close();
        DbConnection.closeDatabase();
        return sum;

    }

    /**
     * Returns a fresh MoneyRecord with default fields when no row has this id, so the result is
     * never null.
     */
    public static MoneyRecord findById(int id) {
        MoneyRecord moneyRecord = new MoneyRecord();
        Cursor cursor = DbConnection.rawQueryWithArgs(
                "select * from money where money_id=?",
                new String[]{id + ""});
        if (cursor.moveToNext()) {
            moneyRecord = readRecord(cursor);
        }
        cursor.close();
        DbConnection.closeDatabase();
        return moneyRecord;
    }

    /**
     * Runs the same insert as saveAll but against the DbConnection file, so calling listAll and
     * then insertAll copies rows from the NoteMoneyDb file into this one.
     */
    public static void insertAll(List<MoneyRecord> records) {
        for (int i = 0; i < records.size(); i++) {
            DbConnection.execSqlWithArgs("insert into money(money_ioro,money_type,money_note,money_num,money_date) values(?,?,?,?,?)",
                    new String[]{
                            records.get(i).getInOut() + "",
                            records.get(i).getType() + "",
                            records.get(i).getNote(),
                            records.get(i).getNum() + "",
                            records.get(i).getDate() / 1000 + ""});

        }
        DbConnection.closeDatabase();
    }
}
