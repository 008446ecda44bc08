/*
 * Static one-line helpers over platform back-invoked callbacks, typed intent extras and ICU
 * hour-cycle values; each makes one platform call and keeps no state.
 */
package unnamed;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackNavigationCompat {
    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Unchecked cast; any other type throws ClassCastException.
        return (OnBackInvokedCallback) obj;
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackAdapter backInvokedCallbackAdapter) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backInvokedCallbackAdapter);
    }

    public static void registerOverlayCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback bVar) {
        // Priority 1000000 is above the 0 used by registerDefaultCallback, so the dispatcher
        // offers back events to this callback first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, bVar);
    }

    public static Object getParcelableIntent(Intent intent) {
        // Typed read of the nested Intent extra; it is null when the extra is absent.
        return intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
    }

    public static int hourCycle11() {
        // Returns the enum position, not an hour count, so the values follow HourCycle's
        // declaration order.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int hourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle24() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
