/*
 * An accessibility delegate whose type code selects one change, applied after the default node
 * info has been filled in. Types 0 and 2 clear the collection info. Type 1 marks the node as not
 * scrollable. Any other type marks the node as not visible to the user.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NodeInfoDelegate extends AccessibilityDelegateCompat {
    public final int type;

    public NodeInfoDelegate(int i) {
        this.type = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (this.type) {
            case 0:
                // super runs first so that the default fields are populated before the one
                // override. Running it afterwards would overwrite the change.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setCollectionInfo(null);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setScrollable(false);
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setCollectionInfo(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setVisibleToUser(false);
                return;
        }
    }
}
