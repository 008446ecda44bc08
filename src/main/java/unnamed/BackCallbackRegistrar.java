/*
 * Registers at most one predictive-back callback for a MaterialBackHandler with the dispatcher
 * found from a view, and removes it again. The callback field doubles as the registered flag.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    /**
     * Throws NullPointerException for a null handler before the adapter is built.
     */
    public OnBackInvokedCallback createCallback(final MaterialBackHandler handler) {
        Objects.requireNonNull(handler);

        return new BackInvokedCallbackAdapter(handler, 2);
    }

    @DoNotInline
    public void register(@NonNull MaterialBackHandler handler, @NonNull final View navigationRailView, final boolean primary) {
        // A second register while a callback is held does nothing, even with another handler or
        // priority.
        if (this.callback == null) {
            final OnBackInvokedDispatcher onBackInvokedDispatcher = navigationRailView.findOnBackInvokedDispatcher();
            // With no dispatcher, such as for a detached view, nothing is stored, so a later call
            // can retry.
            if (onBackInvokedDispatcher != null) {
                final int m;
                if (primary) {
                    // PRIORITY_OVERLAY
                    m = 1000000;
                } else {
                    // 0 is the dispatcher's default priority, below overlay callbacks.
                    m = 0;
                }

                this.callback = this.createCallback(handler);
                onBackInvokedDispatcher.registerOnBackInvokedCallback(m, this.callback);
            }
        }
    }

    @DoNotInline
    public void unregister(@NonNull final View navigationRailView) {
        if (this.callback != null) {
            final OnBackInvokedDispatcher onBackInvokedDispatcher = navigationRailView.findOnBackInvokedDispatcher();
            // If no dispatcher is found the callback stays set, so register remains a no-op until
            // an unregister succeeds.
            if (onBackInvokedDispatcher != null) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callback);
                this.callback = null;
            }
        }
    }
}
