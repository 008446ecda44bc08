/*
 * Adds an accessibility click action to a MaterialCalendar toggle, labelled with the view that a
 * click will switch to.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.datepicker.MaterialCalendar;
import com.elrinix.app.generic.R;

public final class DatePickerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialCalendar picker;

    public DatePickerAccessibilityDelegate(MaterialCalendar picker) {
        this.picker = picker;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // While the day grid is visible, the label offers year selection; otherwise it offers day
        // selection. The label is rebuilt each time the node info is initialised, so it follows
        // the calendar's current view.
        String actionText =
                (picker.dayFrame.getVisibility() == View.VISIBLE)
                        ? picker.getString(R.string.mtrl_picker_toggle_to_year_selection)
                        : picker.getString(R.string.mtrl_picker_toggle_to_day_selection);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, actionText));
    }
}
