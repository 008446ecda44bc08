/*
 * Adjusts a helper view's accessibility importance when touch exploration is turned on or off. The
 * adjustment happens only if the helper has a text view and that text view's input type is 0.
 * While exploration is on the view is set to 2 (IMPORTANT_FOR_ACCESSIBILITY_NO), and when it is
 * off the view is set to 1 (IMPORTANT_FOR_ACCESSIBILITY_YES).
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityTextHelper helper;

    public TouchExplorationListener(AccessibilityTextHelper accessibilityTextHelper) {
        this.helper = accessibilityTextHelper;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibilityTextHelper accessibilityTextHelper = this.helper;
        TextView textView = accessibilityTextHelper.textView;
        if (textView != null) {
            if (textView.getInputType() == 0) {
                accessibilityTextHelper.view.setImportantForAccessibility(z ? 2 : 1);
            }
        }
    }
}
