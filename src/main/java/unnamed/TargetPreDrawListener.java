/*
 * Waits for a view to have a usable size, then reports it to the callbacks queued on a
 * ViewSizeResolver. On each pre-draw pass it computes width and height through getTargetDimen from
 * the view's current size, layout params and padding. Once both are usable it notifies the
 * callbacks, unregisters the resolver's listener and empties the queue.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Weak, so a registered listener does not keep the resolver alive; once the resolver is
     * collected, each pass does nothing.
     */
    public final WeakReference targetRef;

    @Override
    public final boolean onPreDraw() {
        // Level 2 is Log.VERBOSE.
        if (Log.isLoggable("ViewTarget", 2)) {
            String message = "OnGlobalLayoutListener called attachStateListener=" + this;
            Log.v("ViewTarget", message);
        }

        ViewSizeResolver viewTarget = (ViewSizeResolver) this.targetRef.get();
        if (viewTarget != null) {
            ArrayList callbacks = viewTarget.callbacks;
            View view = viewTarget.view;
            if (!callbacks.isEmpty()) {
                int paddingLeft = view.getPaddingLeft();
                int horizontalPadding = view.getPaddingRight() + paddingLeft;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int index = 0;
                // Missing layout params count as 0.
                int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                int width = viewTarget.getTargetDimen(view.getWidth(), layoutWidth, horizontalPadding);
                int paddingTop = view.getPaddingTop();
                int verticalPadding = view.getPaddingBottom() + paddingTop;
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                int layoutHeight = layoutParams2 != null ? layoutParams2.height : 0;
                int height = viewTarget.getTargetDimen(view.getHeight(), layoutHeight, verticalPadding);
                // A dimension that is zero or negative, other than Integer.MIN_VALUE, means the
                // size is not known yet, so the method waits for a later pass.
                if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
                    return true;
                }

                // Callbacks run on a copy, so one that adds or removes callbacks cannot disturb
                // the iteration.
                ArrayList copy = new ArrayList<>(callbacks);
                int size = copy.size();
                while (index < size) {
                    Object next = copy.get(index);
                    index++;
                    SizeCallback callback = (SizeCallback) next;
                    callback.onSizeReady(width, height);
                }

                ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(viewTarget.layoutListener);
                }
                viewTarget.layoutListener = null;
                callbacks.clear();
            }
        }

        // Always true, so drawing is never cancelled.
        return true;
    }

    public TargetPreDrawListener(ViewSizeResolver target) {
        this.targetRef = new WeakReference<>(target);
    }
}
