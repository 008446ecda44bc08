// Stand-in for xUtils 2's (DbUtils) DbException, written from the tree's calls: the checked
// exception every DbUtils operation throws, wrapping the SQLite or reflection error.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
