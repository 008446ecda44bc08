// Stand-in for xUtils 2's (DbUtils) DbModel, written from the tree's calls: one row of a
// DbModelSelector query, read by column name.
package com.lidroid.xutils.db.table;

import java.util.HashMap;

public class DbModel {
    private final HashMap<String, String> values = new HashMap<>();

    public void add(String column, String value) {
        values.put(column, value);
    }

    public String getString(String column) {
        return values.get(column);
    }

    /** A NULL column reads as 0. */
    public long getLong(String column) {
        String value = values.get(column);
        return value == null ? 0L : Long.parseLong(value);
    }
}
