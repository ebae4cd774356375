/*
 * Keeps solved-question state in the solved table, using Question2's fields as carriers: title
 * holds qid, question holds status, answer holds time and explanation holds level. save inserts or
 * updates depending on isSolved, and both list queries map rows back by column position. save and
 * isSolved open a connection through PrepDatabase and close it before returning.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ads.AppContext;
import app.database.PrepDatabase;
import app.database.Question2;

import java.util.ArrayList;
import java.util.List;

public class SolvedStore {
    /**
     * SQLite assigns id as INTEGER PRIMARY KEY when save leaves it out; qid has no UNIQUE
     * constraint, so one row per qid rests on save checking isSolved first.
     */
    public static void createTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS solved" + "(" + "id" + " INTEGER PRIMARY KEY,"
                + "qid" + " TEXT," + "status" + " TEXT,"
                + "time" + " TEXT," + "level" + " TEXT" + ")";
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Ignores both version numbers; existing solved rows are lost.
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS solved");
        createTable(db);
    }

    /**
     * When no row has the title as qid a new row is inserted; otherwise every row with that qid
     * gets the new status, time and level. Only the update branch catches exceptions.
     */
    public void save(Question2 item) {
        SQLiteDatabase database;
        if (!isSolved(item.getTitle())) {
            database = PrepDatabase.getInstance(AppContext.getContext()).openDatabase();
            ContentValues values = new ContentValues();
            values.put("qid", item.getTitle());
            values.put("status", item.getQuestion());
            values.put("time", item.getAnswer());
            values.put("level", item.getExplanation());
            database.insert("solved", null, values);
            database.close(); // Closing database connection
        } else {
            database = PrepDatabase.getInstance(AppContext.getContext()).openDatabase();
            ContentValues values = new ContentValues();
            values.put("qid", item.getTitle());
            values.put("status", item.getQuestion());
            values.put("time", item.getAnswer());
            values.put("level", item.getExplanation());
            try {
                database.update("solved", values, "qid" + "=?", new String[]{String.valueOf(item.getTitle())});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                database.close();
            }
        }
    }

    /**
     * The do-while walks the rest of the matches without using them, so the result is just whether
     * moveToFirst succeeded. String.valueOf turns a null qid into "null", so the query still gets
     * a bound value.
     */
    public boolean isSolved(String qid) {
        SQLiteDatabase database = PrepDatabase.getInstance(AppContext.getContext()).openDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM solved WHERE qid = ?", new String[]{String.valueOf(qid)});
        boolean status = false;
        if (cursor.moveToFirst()) {
            do {
            } while (cursor.moveToNext());

            status = true;
        }
        cursor.close();
        database.close();

        return status;
    }

    /**
     * Columns are read by position in createTable order, and the id lands in level: a row (7,
     * "q12", s, t, "2") gives level 7, title "q12" and explanation "2". An empty table yields an
     * empty list.
     */
    public List<Question2> getAllSolved() {
        List<Question2> solved = new ArrayList<>();
        String selectQuery = "SELECT  * FROM solved";
        SQLiteDatabase database = PrepDatabase.getInstance(AppContext.getContext().getApplicationContext()).openDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question2 question = new Question2();
                question.setLevel(Integer.parseInt(cursor.getString(0)));
                question.setTitle(cursor.getString(1));
                question.setQuestion(cursor.getString(2));
                question.setAnswer(cursor.getString(3));
                question.setExplanation(cursor.getString(4));
                solved.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return solved;
    }

    /**
     * Same mapping as getAllSolved, filtered on level as text, so "3" matches rows saved with
     * explanation "3" but not "03".
     */
    public List<Question2> getSolvedByLevel(String level) {
        List<Question2> solved = new ArrayList<>();
        String selectQuery = "SELECT  * FROM solved" + " WHERE level" + "=?";
        SQLiteDatabase database = PrepDatabase.getInstance(AppContext.getContext().getApplicationContext()).openDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(level)});
        if (cursor.moveToFirst()) {
            do {
                Question2 question = new Question2();
                question.setLevel(Integer.parseInt(cursor.getString(0)));
                question.setTitle(cursor.getString(1));
                question.setQuestion(cursor.getString(2));
                question.setAnswer(cursor.getString(3));
                question.setExplanation(cursor.getString(4));
                solved.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return solved;
    }
}
