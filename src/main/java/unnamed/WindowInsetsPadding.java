/*
 * Insets listener that keeps a view clear of the system bars. On each insets pass, it sets the
 * left, top and right padding to the stored base values plus the system bar insets, and it can
 * also set a height. Because the bases are stored rather than read back from the view, repeated
 * passes do not stack the insets.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadding implements OnApplyWindowInsetsListener {
    public final View target;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int fixedHeight;

    public WindowInsetsPadding(View target, int fixedHeight, int paddingLeft, int paddingTop, int paddingRight) {
        this.fixedHeight = fixedHeight;
        this.target = target;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // A negative fixedHeight leaves the height alone. Otherwise the top inset is added, so a
        // fixedHeight of 56 with a top inset of 24 gives a height of 80.
        if (fixedHeight >= 0) {
            target.getLayoutParams().height = fixedHeight + systemBarsInsets.top;
            target.setLayoutParams(target.getLayoutParams());
        }

        // The bottom padding keeps the view's current value, because the bottom inset is not
        // applied.
        target.setPadding(paddingLeft + systemBarsInsets.left,
            paddingTop + systemBarsInsets.top,
            paddingRight + systemBarsInsets.right,
            target.getPaddingBottom());
        return insets;
    }
}
