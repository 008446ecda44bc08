/*
 * Writes a next-request time in milliseconds for one backend context, either into the
 * transport_contexts table or into SharedPreferences. The constructor used decides which method
 * can run, since each casts the shared context field. apply needs the BackendEntry form and edit
 * needs the String form.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.microsoft.intune.mam.client.telemetry.SessionDurationStore;

public final class TransportContextWriter implements DatabaseFunction, EditorAction {
    public final long nextRequestMs;
    public final Object context;

    public TransportContextWriter(long nextRequestMs, BackendEntry context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    @Override
    public Object apply(Object obj) {
        BackendEntry backendEntry = (BackendEntry) this.context;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        String backendName = backendEntry.backendName;
        BackendType backendType = backendEntry.priority;
        String[] whereArgs = {backendName, String.valueOf(PriorityMapping.priorityToValue(backendType))};
        // Update-or-insert. When no row matches the backend name and numeric priority, the key
        // columns are added to the same values and a new row is inserted. Example: the first write
        // for a backend finds zero rows and inserts one, and later writes update that row in
        // place.
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", whereArgs) < 1) {
            contentValues.put("backend_name", backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapping.priorityToValue(backendType)));
            database.insert("transport_contexts", null, contentValues);
        }
        // Always returns null, so the function's result carries no data.
        return null;
    }

    @Override
    public void edit(SharedPreferences.Editor editor) {
        // Passes the context string, the time and the editor on unchanged.
        SessionDurationStore.d((String) this.context, this.nextRequestMs, editor);
    }

    public TransportContextWriter(String context, long nextRequestMs) {
        this.context = context;
        this.nextRequestMs = nextRequestMs;
    }
}
