/*
 * Collects headers: add passes the name and value through Assertions.w, x and l, and removeAll
 * deletes every pair whose name matches, ignoring case.
 */
package unnamed;

import java.util.ArrayList;

public final class HeaderList {
    public final ArrayList headers = new ArrayList(20);

    public final void add(String name, String value) {
        Assertions.w(name);
        Assertions.x(value, name);
        Assertions.l(this, name, value);
    }

    public final void removeAll(String name) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.headers;
            if (i >= arrayList.size()) {
                return;
            }
            // entries are stored as name, value pairs
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                // Stepping back two cancels the step below, so the pair that slid into index i is
                // checked next: removing "a" from [A,1,a,2,B,3] drops both first pairs and leaves
                // [B,3].
                i -= 2;
            }
            i += 2;
        }
    }
}
