/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the behaviour that a view's drag and drop goes through.
 */
package com.microsoft.intune.mam.client.view;

import android.content.ClipData;
import android.view.View;

public interface ViewManagementBehavior {
    boolean startDragAndDrop(View view, ClipData data, View.DragShadowBuilder shadowBuilder, Object localState, int flags);
}
