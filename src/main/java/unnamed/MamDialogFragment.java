/*
 * Routes dialog creation for an Intune MAM dialog fragment through its hooked base. onCreateDialog
 * calls the base's onMAMCreateDialog, and this class's onMAMCreateDialog in turn calls the base's
 * onCreateDialogReal. initialize and onAttach only pass through to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.microsoft.intune.mam.client.app.DialogFragmentBehavior;
import com.microsoft.intune.mam.client.app.HookedDialogFragmentBase;

public class MamDialogFragment extends DialogFragmentBase implements DialogFragmentBehavior {
   public MamDialogFragment() {
      super();
   }

   @Override
   public void initialize(final HookedDialogFragmentBase base) {
      super.initialize(base);
   }

   @Override
   public void onAttach(final Activity activity, final HookedDialogFragmentBase base) {
      super.onAttach(activity, base);
   }

   @Override
   public Dialog onCreateDialog(final Bundle savedInstanceState) {
      // hookedBase must hold a HookedDialogFragmentBase by the time a dialog is requested, or the
      // cast or the call fails.
      return ((HookedDialogFragmentBase) this.hookedBase).onMAMCreateDialog(savedInstanceState);
   }

   @Override
   public Dialog onMAMCreateDialog(final Bundle savedInstanceState) {
      return ((HookedDialogFragmentBase) this.hookedBase).onCreateDialogReal(savedInstanceState);
   }
}
