/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the managed PopupWindow. With no app-protection policy it is a plain PopupWindow.
 */
package com.microsoft.intune.mam.client.widget;

import android.view.View;
import android.widget.PopupWindow;

public class MAMPopupWindow extends PopupWindow {
    public MAMPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public MAMPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * Whether policy wants popup windows shown as secure (kept out of screenshots), as a Boolean:
     * with no policy, never.
     */
    public static Object a() {
        return Boolean.FALSE;
    }
}
