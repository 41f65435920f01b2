package com.valrero.mehndidesign.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the favourites database that SplashDbTask copies from assets, at the path DatabaseCopier
 * writes to. The bundled copy already holds the Favorite table; onCreate makes it only when no
 * copy is there.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_PATH = "/data/data/com.valrero.mehndidesign/databases/mehndidesign.sql";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Every favourite row (id, type, json); the caller closes the cursor.
     */
    public Cursor getFavorites() {
        return getReadableDatabase().rawQuery("SELECT * FROM Favorite", null);
    }
}
