package unnamed;

import android.app.Activity;

import com.microsoft.intune.mam.client.app.HookedDialogFragmentBase;

/**
 * Base of a dialog-fragment behaviour: it keeps the hooked dialog fragment it serves, set when the
 * fragment is created and again when it is attached.
 */
public abstract class DialogFragmentBase {
    public Object hookedBase;

    public void initialize(HookedDialogFragmentBase base) {
        this.hookedBase = base;
    }

    public void onAttach(Activity activity, HookedDialogFragmentBase base) {
        this.hookedBase = base;
    }
}
