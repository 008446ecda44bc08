/*
 * One accessibility delegate class serves three kinds of host, chosen by the int type given at
 * construction: 0 for a SheetDialog, 1 for a CheckableImageButton, and any other value for a
 * NavigationMenuItemView. Node and event setup first runs the AndroidX default and then adds state
 * read from the wrapped object. view must be of the class that matches type, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class AccessibilityHelperDelegate extends AccessibilityDelegateCompat {
    public final int type;
    public final KeyEvent.Callback view;

    public AccessibilityHelperDelegate(KeyEvent.Callback obj, int i) {
        this.type = i;
        this.view = obj;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Type 0 offers the action id 1048576 and marks the node dismissable only while the dialog
        // is cancelable, so the action is advertised exactly when performAccessibilityAction can
        // carry it out.
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                SheetDialog bottomSheetDialog = (SheetDialog) this.view;
                if (bottomSheetDialog.cancelable) {
                    info.addAction(1048576);
                    info.setDismissable(true);
                    return;
                } else {
                    info.setDismissable(false);
                    return;
                }
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.view;
                // Checkable comes from the button's field i and checked from its field h; type 1
                // also copies h into events in onInitializeAccessibilityEvent.
                info.setCheckable(checkableImageButton.i);
                info.setChecked(checkableImageButton.h);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(((NavigationMenuItemView) this.view).p);
                return;
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Only type 0 handles an action itself: action 1048576 on a cancelable dialog cancels it
        // and reports true, while every other case, including that action on a non-cancelable
        // dialog, goes to the default handler.
        switch (this.type) {
            case 0:
                if (action == 1048576) {
                    SheetDialog bottomSheetDialog = (SheetDialog) this.view;
                    if (bottomSheetDialog.cancelable) {
                        bottomSheetDialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.type) {
            case 1:
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(((CheckableImageButton) this.view).h);
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }
}
