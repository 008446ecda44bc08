/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * what a hooked dialog fragment offers its DialogFragmentBehavior. onCreateDialogReal runs the
 * platform's own dialog creation; onMAMCreateDialog is the app's hook.
 */
package com.microsoft.intune.mam.client.app;

import android.app.Dialog;
import android.os.Bundle;

public interface HookedDialogFragmentBase {
    Dialog onMAMCreateDialog(Bundle savedInstanceState);

    Dialog onCreateDialogReal(Bundle savedInstanceState);
}
