/*
 * Touch listener that either forwards events to a DragStartHelper (kind 0) or, for any other kind,
 * tracks touch-up timing on an AccessibilityTextHelper. The drag path returns the helper's result,
 * and the other path never consumes the event.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

public final class SwitchingTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public SwitchingTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                return ((DragStartHelper) obj).onTouch(view, event);
            default:
                {
                    AccessibilityTextHelper helper = (AccessibilityTextHelper) obj;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // When the previous up was more than 300 ms ago, handleTouchUp sees
                        // popupDirty cleared; within 300 ms the flag keeps its earlier value. For
                        // example, ups at 1000 and 1200 ms keep it, while ups at 1000 and 1400 ms
                        // clear it.
                        long elapsed = SystemClock.uptimeMillis() - helper.lastTouchUpTime;
                        // The flag is cleared when the previous touch-up is older than 300 ms or lies in the future
                        if (elapsed < 0L || elapsed > 300L) {
                            helper.popupDirty = false;
                        }
                        helper.handleTouchUp();
                        helper.popupDirty = true;
                        helper.lastTouchUpTime = SystemClock.uptimeMillis();
                    }
                    return false;
                }
        }
    }
}
