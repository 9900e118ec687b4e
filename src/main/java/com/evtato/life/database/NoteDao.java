/*
 * Maps rows of the notes_content table to Note objects and back, storing times in seconds and
 * exposing them in milliseconds. listAll and saveAll use the NoteMoneyDb file, while listNotes,
 * deleteById and insertAll use the DbConnection file. Every method closes its cursor and then the
 * connection before returning.
 */
package com.evtato.life.database;

import android.database.Cursor;

import com.evtato.life.model.Note;

import java.util.ArrayList;
import java.util.List;

public final class NoteDao {
    /**
     * Reads the current cursor row by column name; notes_time seconds are multiplied by 1000, so a
     * stored 90 becomes 90000.
     */
    public static Note readNote(Cursor cursor) {
        Note note = new Note();
        note.setId(cursor.getInt(cursor.getColumnIndex("notes_id")));
        note.setType(cursor.getInt(cursor.getColumnIndex("notes_type")));
        note.setTitle(cursor.getString(cursor.getColumnIndex("notes_title")));
        note.setContent(cursor.getString(cursor.getColumnIndex("notes_content")));
        note.setTime(cursor.getLong(cursor.getColumnIndex("notes_time")) * 1000);
        return note;
    }

    public static List listAll() {
        String sql = "select * from notes_content";
        Cursor cursor = NoteMoneyDb.rawQuery(sql);
        //loop
        List list = new ArrayList();
        while (cursor.moveToNext()) {
            list.add(readNote(cursor));
        }
        cursor.close();
        NoteMoneyDb.closeDatabase();
        return list;
    }

    /**
     * typeId 0 returns every note unordered, 1 the ten newest with shortened content, and 2 the
     * notes of the six-digit local year-month yearAndMonth, newest first; yearAndMonth is used
     * only by 2.
     */
    public static List<Note> listNotes(int typeId, String yearAndMonth) {
        String sql = "";
        String[] args = null;
        switch (typeId) {
            case 0:
                sql = "select * from notes_content";
                break;
            case 1:
                // The shortened content is aliased back to notes_content so that readNote can
                // still find the column by name.
                sql = "select notes_id,notes_type,notes_title,substr(notes_content,0,15) as notes_content,notes_time from notes_content "
                        + "order by notes_time desc limit 10";
                break;
            case 2:
                sql = "select notes_id,notes_type,notes_title,substr(notes_content,0,15) as notes_content,notes_time from notes_content "
                        + "where strftime('%Y%m',datetime(notes_time,'unixepoch','localtime')) = ?"
                        + " order by notes_time desc";
                args = new String[]{String.valueOf(yearAndMonth)};
                break;
        }
        Cursor cursor = DbConnection.rawQueryWithArgs(sql, args);
        List noteList = new ArrayList();
        while (cursor.moveToNext()) {
            noteList.add(readNote(cursor));
        }
        cursor.close();
        DbConnection.closeDatabase();
        return noteList;
    }

    /**
     * Inserts each note into the NoteMoneyDb file and lets SQLite assign notes_id; milliseconds
     * are divided by 1000, dropping any remainder. Failures are only logged.
     */
    public static void saveAll(List list) {
        for (int i = 0; i < list.size(); i++) {
            NoteMoneyDb.execSqlWithArgs("insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(?,?,?,?)",
                    new String[]{
                            ((Note) list.get(i)).getType() + "",
                            ((Note) list.get(i)).getTitle(),
                            ((Note) list.get(i)).getContent(),
                            ((Note) list.get(i)).getTime() / 1000 + ""});
        }
        NoteMoneyDb.closeDatabase();
    }

    public static boolean deleteById(int id) {
        String sql = "delete from notes_content where notes_id=?";
        boolean bool = DbConnection.execSqlWithArgs(sql, new String[]{id + ""});
        DbConnection.closeDatabase();
        return bool;
    }

    /**
     * Runs the same insert as saveAll against the DbConnection file, so listAll followed by
     * insertAll copies notes from the NoteMoneyDb file into it.
     */
    public static void insertAll(List list) {
        for (int i = 0; i < list.size(); i++) {
            DbConnection.execSqlWithArgs("insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(?,?,?,?)",
                    new String[]{
                            ((Note) list.get(i)).getType() + "",
                            ((Note) list.get(i)).getTitle(),
                            ((Note) list.get(i)).getContent(),
                            ((Note) list.get(i)).getTime() / 1000 + ""});

        }
        DbConnection.closeDatabase();
    }
}
