/*
 * Stores favorite questions in the favorite_question SQLite table. The static createTable and
 * upgradeTable set up the schema on a given database, while the instance methods reach it through
 * PrepDatabase's shared instance and AppContext. addFavorite consults isFavorite first and skips
 * ids already present, and getAll rebuilds each row as a Question. Reads catch any exception,
 * print its stack trace and return what they had so far.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ads.AppContext;
import app.database.PrepDatabase;

import com.dorvolin.core.models.Question;

import java.util.ArrayList;
import java.util.List;

public class FavoriteQuestionStore {
    private static final String tag = "x8.a";

    /**
     * Maps each Question field to its column; _id is omitted so AUTOINCREMENT assigns it. Column
     * names must match createTable and the reads in getAll.
     */
    private ContentValues toContentValues(Question question) {
        ContentValues cv = new ContentValues();
        cv.put("question_id", question.getId());
        cv.put("question", question.getQuestion());
        cv.put("image_question", question.getImage());
        cv.put("option1", question.getOptionA());
        cv.put("option2", question.getOptionB());
        cv.put("option3", question.getOptionC());
        cv.put("option4", question.getOptionD());
        cv.put("answer", question.getAnswer());
        cv.put("explanation", question.getExplanation());
        return cv;
    }

    /**
     * IF NOT EXISTS makes a repeated call harmless; every data column is text, question_id
     * included, so isFavorite compares ids as strings.
     */
    public static void createTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS favorite_question"
                + "(_id integer PRIMARY KEY AUTOINCREMENT, question_id text , question text , image_question text , option1 text , option2 text , option3 text , option4 text , explanation text , answer text );";
        db.execSQL(CREATE_TABLE);
    }

    /**
     * The version numbers only reach the log; the table is dropped and rebuilt whatever they are,
     * so every saved favorite is lost.
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(tag, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS favorite_question");
        createTable(db);
    }

    /**
     * The row id returned by insert, -1 on failure, is ignored, so a failed insert passes
     * silently.
     */
    public void addFavorite(Question question) {
        if (!isFavorite(question.getId())) {
            ContentValues cv = toContentValues(question);
            SQLiteDatabase db = PrepDatabase.getInstance(AppContext.getContext()).openDatabase();
            db.insert("favorite_question", null, cv);
        }
    }

    /**
     * An empty table or a failing query both give an empty list, and a failure midway keeps the
     * rows already mapped. Columns are found by name, so their order in the table does not matter,
     * and finally closes the cursor on every path.
     */
    public List<Question> getAll() {
        List<Question> output = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = PrepDatabase.getInstance(AppContext.getContext()).getReadableDatabase();
            cursor = database.rawQuery("SELECT * FROM favorite_question", null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    final Question question = new Question();
                    question.setId(cursor.getString(cursor.getColumnIndex("question_id")));
                    question.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                    question.setImage(cursor.getString(cursor.getColumnIndex("image_question")));
                    question.setOptionA(cursor.getString(cursor.getColumnIndex("option1")));
                    question.setOptionB(cursor.getString(cursor.getColumnIndex("option2")));
                    question.setOptionC(cursor.getString(cursor.getColumnIndex("option3")));
                    question.setOptionD(cursor.getString(cursor.getColumnIndex("option4")));
                    question.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    question.setExplanation(cursor.getString(cursor.getColumnIndex("explanation")));
                    output.add(question);
                }
                return output;
            }
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return output;
    }

    /**
     * True when at least one row has this question_id, which is bound as a parameter; any
     * exception yields false.
     */
    public boolean isFavorite(String qid) {
        boolean output = false;
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = PrepDatabase.getInstance(AppContext.getContext()).getReadableDatabase();
            final String selectString = "select * from favorite_question where question_id=?";
            cursor = db.rawQuery(selectString, new String[]{qid});
            if (cursor.moveToFirst()) {
                output = true;
            }
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return output;

    }
}
