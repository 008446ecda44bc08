/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the managed PopupMenu. With no app-protection policy it is a plain PopupMenu.
 */
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class MAMPopupMenu extends PopupMenu {
    public MAMPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    /**
     * Whether policy wants popup menus shown as secure (kept out of screenshots), as a Boolean:
     * with no policy, never.
     */
    public static Object a() {
        return Boolean.FALSE;
    }
}
