/*
 * Opens and manages the SQLite file prep.db at schema version 1. Table creation and upgrades are
 * handed to the solved, favorite-question and level stores in that order. One static database
 * handle is shared by all instances: openDatabase fills it, clearTables uses it and close releases
 * it.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.storage.FavoriteQuestionStore;
import app.storage.LevelTable;
import app.storage.SolvedStore;

public class PrepDatabase extends SQLiteOpenHelper {

    private static PrepDatabase instance;
    /**
     * Stays null until openDatabase runs, and close sets it back to null so the next openDatabase
     * reopens it.
     */
    private static SQLiteDatabase database;

    public PrepDatabase(Context context) {
        super(context, "prep.db", null, 1);
    }

    /**
     * Keeps the first helper created and ignores the context passed on later calls.
     */
    public static PrepDatabase getInstance(Context context) {

        if (instance == null)
            instance = new PrepDatabase(context);

        return instance;

    }

    public void clearTables() {
        try {
            // Does nothing until openDatabase has been called; any SQL failure is only logged, not
            // rethrown.
            if (database != null) {
                database.execSQL("delete from solved");
                database.execSQL("delete from favorite_question");
                database.execSQL("delete from levels");
            }
        } catch (Exception e) {
            Log.e("", " Message = " + e.getMessage());
        }
    }

    @Override
    public void close() {
        super.close();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public SQLiteDatabase openDatabase() {
        // Also reopens a handle that was closed elsewhere.
        if (database == null || !database.isOpen())
            database = getWritableDatabase();
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when prep.db does not exist yet; onUpgrade runs only once the version given to
        // the constructor is raised above 1.
        SolvedStore.createTable(db);
        FavoriteQuestionStore.createTable(db);
        LevelTable.createTable(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SolvedStore.upgradeTable(db, oldVersion, newVersion);
        FavoriteQuestionStore.upgradeTable(db, oldVersion, newVersion);
        LevelTable.upgradeTable(db, oldVersion, newVersion);
    }
}
