// Stand-in for xUtils 2's (DbUtils) DbModelSelector, written from the tree's calls: a Selector
// that reads only the named columns into DbModel rows.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class DbModelSelector {
    private final Selector selector;
    private final List<String> columns = new ArrayList<>();

    private DbModelSelector(Class<?> entityType) {
        selector = Selector.from(entityType);
    }

    public static DbModelSelector from(Class<?> entityType) {
        return new DbModelSelector(entityType);
    }

    public Class<?> getEntityType() {
        return selector.getEntityType();
    }

    public DbModelSelector select(String... columnNames) {
        for (String name : columnNames) {
            columns.add(WhereBuilder.quote(name));
        }
        return this;
    }

    public DbModelSelector where(String columnName, String op, Object value) {
        selector.where(columnName, op, value);
        return this;
    }

    public SqlInfo toSqlInfo(String tableName) {
        return selector.toSqlInfo(tableName, columns.isEmpty() ? "*" : String.join(", ", columns));
    }
}
