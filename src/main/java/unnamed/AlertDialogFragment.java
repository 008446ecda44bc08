/*
 * Supplies the dialog shown by this fragment and forwards cancel events to an optional listener.
 * The dialog is chosen in this order: a preset `dialog`, then a cached `alertDialog`, then a new
 * empty AlertDialog, which is cached for later calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.internal.Preconditions;

public class AlertDialogFragment extends DialogFragment {
   public DialogInterface.OnCancelListener cancelListener;
   public AlertDialog alertDialog;
   public Dialog dialog;

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      // With no listener set, a cancel is ignored here.
      if(cancelListener != null) {
         cancelListener.onCancel(dialogInterface);
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = this.dialog;
      if(dialog == null) {
         setShowsDialog(false);
         dialog = alertDialog;
         if(dialog == null) {
            Context context = getContext();
            // Throws when the fragment is not attached, because there is no context to build the
            // dialog with.
            Preconditions.checkNotNull(context);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            dialog = alertDialogBuilder.create();
            // The new dialog is cached so that later calls return the same instance.
            alertDialog = (AlertDialog) dialog;
         }
      }
      return dialog;
   }
}
