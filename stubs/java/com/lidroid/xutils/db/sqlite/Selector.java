// Stand-in for xUtils 2's (DbUtils) Selector, written from the tree's calls: a SELECT on one
// entity's table with a WHERE built as in WhereBuilder (a second where() is joined with AND),
// ORDER BY (desc = true for descending) and LIMIT.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private final WhereBuilder whereBuilder = WhereBuilder.b();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(String columnName, String op, Object value) {
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        whereBuilder.or(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(WhereBuilder.quote(columnName) + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The query on tableName selecting columns (a ready SQL column list, e.g. "*"). */
    public SqlInfo toSqlInfo(String tableName, String columns) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns)
                .append(" FROM ").append(WhereBuilder.quote(tableName));
        List<Object> args = new ArrayList<>(whereBuilder.getBindArgs());
        if (whereBuilder.getWhereClause().length() > 0) {
            sql.append(" WHERE ").append(whereBuilder.getWhereClause());
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ?");
            args.add(limit);
        }
        return new SqlInfo(sql.toString(), args.toArray());
    }
}
