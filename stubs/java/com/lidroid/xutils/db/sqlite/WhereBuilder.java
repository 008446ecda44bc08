// Stand-in for xUtils 2's (DbUtils) WhereBuilder, written from the tree's calls: builds a WHERE
// clause from (column, operator, value) terms joined by AND / OR. Values become ? placeholders
// bound by DbUtils; an IN value may be an array or an Iterable; a null value with = or <> becomes
// IS NULL / IS NOT NULL.
package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    private final List<Object> bindArgs = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append("OR", columnName, op, value);
    }

    /** The clause without the WHERE keyword; empty when no term was added. */
    public String getWhereClause() {
        return clause.toString();
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }

    private WhereBuilder append(String joiner, String columnName, String op, Object value) {
        if (clause.length() > 0 && joiner != null) {
            clause.append(' ').append(joiner).append(' ');
        }
        clause.append(quote(columnName)).append(' ');
        String operator = op.trim().toUpperCase();
        if (value == null && ("=".equals(operator) || "==".equals(operator))) {
            clause.append("IS NULL");
        } else if (value == null && ("<>".equals(operator) || "!=".equals(operator))) {
            clause.append("IS NOT NULL");
        } else if (operator.endsWith("IN")) {
            clause.append(operator).append(" (");
            List<Object> items = new ArrayList<>();
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    items.add(item);
                }
            } else if (value != null && value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            } else {
                items.add(value);
            }
            for (int i = 0; i < items.size(); i++) {
                clause.append(i == 0 ? "?" : ",?");
            }
            clause.append(')');
            bindArgs.addAll(items);
        } else {
            clause.append(operator).append(" ?");
            bindArgs.add(value);
        }
        return this;
    }

    /**
     * Back-quotes a plain column name (some, like desc, are SQL keywords); unlike double quotes,
     * an unknown name stays an error rather than turning into a string.
     */
    static String quote(String name) {
        return name.matches("[A-Za-z_][A-Za-z0-9_]*") ? "`" + name + "`" : name;
    }
}
