package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only the checks that reported themselves supported when this object was built.
 */
public final class PlatformChecks extends BaseRequestTracker {
    public Context context;
    public final ArrayList checks;

    public PlatformChecks() {
        AndroidSocketAdapter atomicNameAdapter = new AndroidSocketAdapter();
        ConstantCheck constantCheck = new ConstantCheck(CheckConstants.DEFAULT);
        ConstantCheck constantCheck2 = new ConstantCheck(ShellConstants.VALUE);
        ConstantCheck constantCheck3 = new ConstantCheck(NetworkConstants.VALUE);
        // Candidate order is kept in the filtered list.
        ArrayList result = DialogUtils.asList(
                new SupportCheck[] {atomicNameAdapter, constantCheck, constantCheck2, constantCheck3});
        // Keep only the checks that report themselves as supported.
        ArrayList accumulator = new ArrayList();
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            Object o = (Object) iterator.next();
            SupportCheck constantCheck4 = (SupportCheck) o;
            if (constantCheck4.isSupported()) {
                accumulator.add(o);
            }
        }

        // Fixed after construction. Support is not re-evaluated later. context is not set here.
        checks = accumulator;
    }
}
