package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.jvm.functions.Function4;

/**
 * Cursor factory whose argument type depends on kind. Kind 0 needs a SupportSQLiteQuery and every
 * other kind a Function4; a mismatched pair fails with ClassCastException inside newCursor.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object argument;

    public QueryCursorFactory(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        int kind = this.kind;
        Object argument = this.argument;
        // kind 0 wraps a query object, any other kind a cursor-producing function
        switch (kind) {
            case 0:
                ((SupportSQLiteQuery) argument).bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            default:
                return (Cursor) ((Function4) argument).invoke(database, driver, editTable, query);
        }
    }
}
