/*
 * Stores favorite items as URL-encoded JSON strings in a Favorite table and skips duplicates. The
 * helper and the database handle are static, so all instances share one connection and each new
 * instance replaces the helper; open() closes any handle that is open before getting a writable
 * one. insertFavorite opens and closes around its own work, while isFavorite, getFavoriteId and
 * deleteFavorite use whatever handle is open, so callers call open() first and close() after.
 */
package com.valrero.mehndidesign.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valrero.mehndidesign.util.AppState;

public class FavoriteDatabase {

    private static final String TAG = FavoriteDatabase.class.getSimpleName();

    private static DatabaseHelper dbHelper;
    private static SQLiteDatabase database;
    private final Context context;

    public FavoriteDatabase(Context ctx) {
        this.context = ctx;
        dbHelper = new DatabaseHelper(context);
    }

    public FavoriteDatabase open() {
        if (database != null) {
            if (database.isOpen()) {
                database.close();
            }
        }
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Returns the new row id as text, or "-1" when the encoded JSON is already stored or any step
     * throws.
     */
    public String insertFavorite(String type, String json) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        long favoriteId = -1;
        try {
            // Both the stored value and the duplicate check use the encoded form, so isFavorite
            // and getFavoriteId must also be given encoded JSON.
            values.put("json", AppState.encodeUrl(json));
            open();
            if (isFavorite(AppState.encodeUrl(json)) == false) {
                Log.e(TAG, "Insert  : " + json.toString());
                favoriteId = database.insert("Favorite", null, values);
            } else {
                favoriteId = -1;
            }
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return favoriteId + "";
    }

    public boolean isFavorite(String json) {
        boolean isFavorite = false;
        String selectQuery = "SELECT  * FROM Favorite where json=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(json)});
        if (cursor.getCount() > 0) {
            isFavorite = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isFavorite;
    }

    public int getFavoriteId(String json) {
        int favoriteId = -1;
        String selectQuery = "SELECT  * FROM Favorite where json=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(json)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Log.e(TAG, "ID : " + cursor.getString(0));
            // The first column of the first matching row is returned as the id; with several
            // matches, only that row is read.
            favoriteId = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return favoriteId;
    }

    public void close() {
        database.close();
        dbHelper.close();
    }

    /**
     * Leaves the handle open and returns the live cursor; the caller closes the cursor and then
     * calls close().
     */
    public Cursor getAllFavorites() {
        open();
        String selectQuery = "SELECT  * FROM Favorite";
        return database.rawQuery(selectQuery, null);
    }

    public void deleteFavorite(String id) {
        String where = "id=?";
        String[] whereArgs = {id};
        // delete returns the number of rows removed, 0 when no row has that id.
        float val = database.delete("Favorite", where, whereArgs);
        Log.e(TAG, "deleteFavorite :  " + val);
    }

}
