/*
 * Opens duas.db at schema version 1 and, when the database does not yet exist, fills it by running
 * the asset script one statement at a time. manageDatabase forces that creation by opening and
 * then closing a writable handle. onUpgrade is empty, so raising the version leaves the existing
 * tables unchanged.
 */
package com.melvolio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Creates the dua database on first run from the SQL script assets/duas.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "duas.db";
    private static final String SCRIPT = "duas.sql";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    public static void manageDatabase(Context context) {
        new DatabaseHelper(context).getWritableDatabase().close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // The script is split on a semicolon directly followed by a newline because execSQL
            // runs one statement, so every statement in the script must end that way.
            for (String statement : out.toString("UTF-8").split(";\n")) {
                // Skips blank pieces, such as the text after the final separator.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException; the database is then
            // not created.
            throw new IllegalStateException("Cannot read " + SCRIPT, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
