/*
 * Ships gita.db inside the app and serves it through SQLiteOpenHelper: createDataBase copies the
 * asset to the databases folder once, then openDataBase and getData work on that copy.
 * createDataBase must run before anything opens the helper, because opening first would create an
 * empty gita.db that the existence check would then take for the copy.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database (Shlok_table and dataparts), shipped in assets and copied to the databases
 * folder on first use.
 */
public class DataBaseVachan extends SQLiteOpenHelper {

    private static final String DB_NAME = "gita.db";
    private final Context context;

    public DataBaseVachan(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the database from assets, unless an earlier call copied it already.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // The databases folder may not exist yet on a fresh install, and FileOutputStream does not
        // create parent folders.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public SQLiteDatabase openDataBase() {
        return getWritableDatabase();
    }

    /**
     * Runs the query with its ? values and returns the first column of each row.
     */
    public List<String> getData(String sql, String... args) {
        ArrayList<String> data = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Only column 0 is read, so each query selects the one column it wants; a query with
            // no rows gives an empty list.
            data.add(cursor.getString(0));
        }
        cursor.close();
        return data;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
