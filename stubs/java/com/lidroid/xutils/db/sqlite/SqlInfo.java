// Stand-in for xUtils 2's (DbUtils) SqlInfo, written from the tree's calls: an SQL statement with
// its ? placeholders' values, run by DbUtils.execNonQuery.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlInfo {
    private final String sql;
    private final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        if (bindArgs != null) {
            this.bindArgs.addAll(Arrays.asList(bindArgs));
        }
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }
}
