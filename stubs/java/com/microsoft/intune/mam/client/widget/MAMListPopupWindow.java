/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the managed ListPopupWindow. With no app-protection policy it is a plain ListPopupWindow.
 */
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.widget.ListPopupWindow;

public class MAMListPopupWindow extends ListPopupWindow {
    public MAMListPopupWindow(Context context) {
        super(context);
    }

    /**
     * Whether policy wants list popups shown as secure (kept out of screenshots), as a Boolean:
     * with no policy, never.
     */
    public static Object a() {
        return Boolean.FALSE;
    }
}
