/*
 * Touch listener that consumes every touch: both branches return true whatever kind is, so the
 * view's own onTouchEvent never receives the events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public final int kind;

    public TouchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
