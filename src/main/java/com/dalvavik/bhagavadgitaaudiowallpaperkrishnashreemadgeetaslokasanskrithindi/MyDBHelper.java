/*
 * Keeps a text flag per integer id in a one-table SQLite database, with a single shared connection
 * held in the static m_db. open() must run before the static getLikes and insertLike, which read
 * and write through m_db, and close() releases both the connection and the helper. Every
 * constructor call replaces the static helper, while getInstance returns the first instance it
 * made.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyDBHelper {
    private final Context m_context;

    private static final String DATABASE_NAME = "favouritedb";
    private static final String TABLE_FAV = "favourite";
    private static final String KEY_ID = "id";
    private static final String IS_FAV = "is_fav";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHandler m_dbHelper;
    public static SQLiteDatabase m_db;
    private static MyDBHelper instance;

    public MyDBHelper(Context ctx) {
        m_context = ctx;
        m_dbHelper = new DatabaseHandler(m_context);
    }

    public static MyDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MyDBHelper(context);
        }
        return instance;
    }

    private static class DatabaseHandler extends SQLiteOpenHelper {
        DatabaseHandler(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String CREATE_TABLE = "CREATE TABLE " + TABLE_FAV + "("
                    + KEY_ID +" INTEGER PRIMARY KEY,"+ IS_FAV + " TEXT "+")";
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and recreates it empty, so every stored flag is
            // lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
            // Create tables again
            onCreate(db);
        }
    }

    public static String getLikes(int id) {
        m_dbHelper.getReadableDatabase();
        Log.e("testuserrrr :","here :"+id);
        // select query
        Cursor c1 = m_db.rawQuery("SELECT " + IS_FAV + " FROM " + TABLE_FAV + " WHERE " + KEY_ID + "=" + id, null);
        c1.moveToFirst();
        Log.e("kakakakakka", String.valueOf(c1.getCount()));
        // An id with no row yields the empty string.
        String like = "";
        if (c1.moveToFirst()) {
            like = c1.getString(0);

        }

        c1.close();
        return like;
    }

    /**
     * Updates the row for the id, or creates it when the id has no row yet.
     */
    public static void insertLike(int id,String likes) {
        ContentValues data = new ContentValues();
        String strFilter = KEY_ID + "=" + id;
        data.put(IS_FAV,likes);
        // For example, insertLike(5, "1") on a new id updates no rows, so a row with id 5 is
        // inserted. Calling it again updates that row instead.
        if (m_db.update(TABLE_FAV,data , strFilter, null) == 0) {
            data.put(KEY_ID, id);
            m_db.insert(TABLE_FAV, null, data);
        }
    }

    public void close() {
        if(m_db != null) {
            m_db.close();
        }

        if(m_dbHelper != null) {
            m_dbHelper.close();
        }
    }

    public void open() {
        m_db = m_dbHelper.getWritableDatabase();
    }
}
