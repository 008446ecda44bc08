/*
 * Platform subclass that builds its list of socket adapters. Four candidates are created in a
 * fixed order, and the list keeps only those that are supported, in the same order. isSupported()
 * is evaluated once here, so the contents of checks stay fixed after construction.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class PlatformChecks extends Platform {
    public Context context;
    public final ArrayList checks;

    public PlatformChecks() {
        SslSocketsAdapter atomicNameAdapter = new SslSocketsAdapter();
        DeferredSocketAdapter constantCheck = new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory());
        DeferredSocketAdapter constantCheck2 = new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory());
        DeferredSocketAdapter constantCheck3 = new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory());
        // The order is SslSocketsAdapter first, then the deferred adapters for the play provider
        // factory, Conscrypt and BouncyCastle.
        ArrayList result = CollectionsKt.arrayListOf(
                new SocketAdapter[] {atomicNameAdapter, constantCheck, constantCheck2, constantCheck3});
        // Keep only the checks that report themselves as supported.
        ArrayList accumulator = new ArrayList();
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            Object o = (Object) iterator.next();
            SocketAdapter constantCheck4 = (SocketAdapter) o;
            if (constantCheck4.isSupported()) {
                accumulator.add(o);
            }
        }

        // checks receives the filtered list, not result. If no candidate is supported, checks is
        // an empty list rather than null.
        checks = accumulator;
    }
}
