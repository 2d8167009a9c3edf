package com.brivarix.santa_vs_zombies_2.util.savedata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The save database: events (a name that is set or not) and codes (text stored under a key).
 */
public class DataHelper extends SQLiteOpenHelper {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String DATABASE_NAME = "save.db";
    private static final int DATABASE_VERSION = 1;

    // ===========================================================
    // Fields
    // ===========================================================

    private final Context context;

    // ===========================================================
    // Constructors
    // ===========================================================

    public DataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (name TEXT PRIMARY KEY, value INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE codes (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * An event never set, or set to false, reads as false.
     */
    public boolean isEvent(String name) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM events WHERE name = ?", new String[]{name});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    public void setEvent(String name) {
        setEvent(name, true);
    }

    public void setEvent(String name, boolean value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value ? 1 : 0);
        getWritableDatabase().insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * @return the text stored under the key, else defaultValue.
     */
    public Object getCode(String key, Object defaultValue) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM codes WHERE key = ?", new String[]{key});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the value's text (String.valueOf), so true becomes "true".
     */
    public void setCode(String key, Object value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", String.valueOf(value));
        getWritableDatabase().insertWithOnConflict("codes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Closes the helper and removes the whole save file; a new DataHelper starts empty.
     */
    public void deleteDatabase() {
        close();
        context.deleteDatabase(DATABASE_NAME);
    }
}
