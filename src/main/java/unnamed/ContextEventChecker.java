/*
 * Runs one of two store operations for a BackendEntry key. kind 0 reports whether any event row
 * exists for the key's context. Any other kind returns the Iterable that the store's runQuery
 * produces from a BackgroundTask. owner.store must be an EventStore, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventChecker implements Cancellable {
    public final int kind;
    public final TaskContext owner;
    public final BackendEntry key;

    public ContextEventChecker(TaskContext taskContext, BackendEntry backendEntry, int kind) {
        this.kind = kind;
        this.owner = taskContext;
        this.key = backendEntry;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0: {
                EventStore eventStore = (EventStore) owner.store;
                SQLiteDatabase database = eventStore.getDatabase();
                // The context-id lookup and the event query share one transaction. endTransaction
                // in the finally block commits only if setTransactionSuccessful was reached;
                // otherwise it rolls back.
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = EventStore.findContextId(database, this.key);
                    // A key with no stored context id yields false without querying events.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 makes moveToNext true when at least one event matches and false
                        // when none do; the cursor is closed in every case.
                        Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventStore eventStore = (EventStore) owner.store;
                return (Iterable) eventStore.runQuery(new BackgroundTask(19, eventStore, this.key));
            }
        }
    }
}
