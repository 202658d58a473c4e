/*
 * Static read-only queries over the category and dua tables through one shared DatabaseHelper.
 * initDB must run before any query, or helper is still null. Each query fills a new list from a
 * cursor that try-with-resources closes, even on failure. Search text goes in as bound arguments
 * wrapped in %, while the table name is concatenated into the SQL.
 */
package com.melvolio.db;

import android.content.Context;
import android.database.Cursor;

import com.items.CategoryItem;
import com.items.DuaItem;

import java.util.ArrayList;

/**
 * Queries over the category and dua tables; the table names come from MainActivity's language
 * choice, every other value is a parameter.
 */
public class DatabaseAccessor {

    /**
     * The column order here fixes the indexes 0 to 4 that duas() reads.
     */
    private static final String DUA_COLUMNS = "SELECT id, title, arabic, translation, reference FROM ";
    /**
     * Holds three placeholders, so each caller passes the LIKE pattern three times.
     */
    private static final String TEXT_MATCH = "(title LIKE ? OR arabic LIKE ? OR translation LIKE ?)";
    /**
     * Set by initDB and shared by every query.
     */
    private static DatabaseHelper helper;

    public static void initDB(Context context) {
        helper = new DatabaseHelper(context);
    }

    public static ArrayList<CategoryItem> getAllCategoryItems(String table) {
        ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT id, title FROM " + table + " ORDER BY id", null)) {
            while (c.moveToNext()) {
                items.add(new CategoryItem(c.getInt(0), c.getString(1)));
            }
        }
        return items;
    }

    public static ArrayList<DuaItem> getDuaByCategoryId(String catId, String table) {
        return duas(DUA_COLUMNS + table + " WHERE cat_id = ? ORDER BY id", catId);
    }

    public static ArrayList<DuaItem> getDuaByCategoryId(String catId, String text, String table) {
        // Example: text "sleep" gives "%sleep%", which matches it anywhere in title, arabic or
        // translation; % or _ inside text also act as LIKE wildcards.
        String like = "%" + text + "%";
        // The arguments follow placeholder order: cat_id first, then the three LIKE patterns.
        return duas(DUA_COLUMNS + table + " WHERE cat_id = ? AND " + TEXT_MATCH + " ORDER BY id", catId, like, like, like);
    }

    public static ArrayList<DuaItem> getDua(String text, String table) {
        String like = "%" + text + "%";
        return duas(DUA_COLUMNS + table + " WHERE " + TEXT_MATCH + " ORDER BY id", like, like, like);
    }

    private static ArrayList<DuaItem> duas(String sql, String... args) {
        ArrayList<DuaItem> items = new ArrayList<DuaItem>();
        // The varargs become the bound selection arguments, one for each ? in sql and in the same
        // order.
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                items.add(new DuaItem(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return items;
    }
}
