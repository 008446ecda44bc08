package unnamed;

import android.database.Cursor;
import android.net.Uri;

// Usage: A single-abstract-method interface for content queries.
public interface ContentQueryProvider {
    /**
     * Having a single method lets callers pass a lambda or method reference.
     */
    Cursor query(Uri uri);
}
