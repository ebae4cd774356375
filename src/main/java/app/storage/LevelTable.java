/*
 * Defines the levels table of text level_data and category_id per row; upgradeTable logs both
 * version numbers, then drops and recreates it, so every stored level is discarded whatever the
 * versions.
 */
package app.storage;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public abstract class LevelTable {
    private static final String tag = "x8.b";

    public static void createTable(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS levels"
                + "(_id integer PRIMARY KEY AUTOINCREMENT, level_data text , category_id text );";
        db.execSQL(CREATE_TABLE);
    }

    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(tag, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS levels");
        createTable(db);
    }
}
