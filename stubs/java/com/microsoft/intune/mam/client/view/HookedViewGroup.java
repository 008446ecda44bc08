/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * what a hooked ViewGroup offers its behaviour; the real* methods run the platform's own code.
 */
package com.microsoft.intune.mam.client.view;

import android.view.ActionMode;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface HookedViewGroup {
    ViewGroup asViewGroup();

    InputConnection onMAMCreateInputConnection(EditorInfo outAttrs);

    ActionMode startActionModeMAM(ActionMode.Callback callback, int type);

    InputConnection realOnCreateInputConnection(EditorInfo outAttrs);

    ActionMode realStartActionMode(ActionMode.Callback callback, int type);
}
