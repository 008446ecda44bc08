/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the behaviour a hooked dialog fragment hands its set-up and dialog creation to.
 */
package com.microsoft.intune.mam.client.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public interface DialogFragmentBehavior {
    void initialize(HookedDialogFragmentBase base);

    void onAttach(Activity activity, HookedDialogFragmentBase base);

    Dialog onCreateDialog(Bundle savedInstanceState);

    Dialog onMAMCreateDialog(Bundle savedInstanceState);
}
