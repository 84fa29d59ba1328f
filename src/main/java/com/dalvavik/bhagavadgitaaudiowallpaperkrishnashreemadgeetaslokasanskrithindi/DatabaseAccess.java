/*
 * Keeps one DataBaseVachan for the whole app behind a lazily made singleton; screens call open
 * before getData so that the asset copy happens first.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import android.content.Context;

import java.io.IOException;
import java.util.List;

/**
 * One shared access to the shlok database for the whole app.
 */
public class DatabaseAccess {

    private static DatabaseAccess instance;
    private final DataBaseVachan database;

    private DatabaseAccess(Context context) {
        database = new DataBaseVachan(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to the first
            // activity that asked for it.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    public void open() {
        try {
            database.createDataBase();
        } catch (IOException e) {
            // A failed copy stops the screen rather than letting queries run on a missing
            // database.
            throw new IllegalStateException("The shlok database could not be copied", e);
        }
        database.openDataBase();
    }

    public List<String> getData(String sql, String... args) {
        return database.getData(sql, args);
    }
}
