package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup buttonToggleGroup) {
        this.group = buttonToggleGroup;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Each button is reported as a cell in a single-row collection.
        super.onInitializeAccessibilityNodeInfo(host, info);
        int columnIndex = -1;
        if (host instanceof MaterialButton) {
            // Column index counts only the visible buttons before the host.
            int columnIndex2 = 0;
            for (int i = 0; i < this.group.getChildCount(); i++) {
                View child = this.group.getChildAt(i);
                if (child == host) {
                    columnIndex = columnIndex2;
                    // The arguments are row 0, row span 1, the computed column, column span 1 and
                    // not a heading. The selected flag is the button's checked state.
                    info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, columnIndex, 1, false, ((MaterialButton) host).isChecked()));
                    return;
                } else {
                    // Gone children and children that are not buttons
                    // are not counted.
                    if ((this.group.getChildAt(i) instanceof MaterialButton) && this.group.getChildAt(i).getVisibility() != View.GONE) {
                        columnIndex2++;
                    }
                }
            }
        }
        // When the host is not found among the children, the column is reported as -1.
        columnIndex = -1;
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, columnIndex, 1, false, ((MaterialButton) host).isChecked()));
    }
}
