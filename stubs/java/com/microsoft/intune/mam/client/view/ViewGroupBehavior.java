/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the behaviour a hooked ViewGroup hands its input connections and action modes to.
 */
package com.microsoft.intune.mam.client.view;

import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface ViewGroupBehavior {
    void init(HookedViewGroup viewGroup);

    InputConnection onCreateInputConnection(EditorInfo outAttrs);

    InputConnection onMAMCreateInputConnection(EditorInfo outAttrs);

    ActionMode startActionMode(ActionMode.Callback callback, int type);

    ActionMode startActionModeMAM(ActionMode.Callback callback, int type);
}
