/*
 * Handles a click on one option of a dialog list: it applies that option if it differs from the
 * current selection, then closes the popup.
 */
package unnamed;

import android.view.View;

public final class DialogItemClickListener implements View.OnClickListener {
    public final DialogHolder owner; public final int position;
    public DialogItemClickListener(DialogHolder owner, int position) { this.owner = owner; this.position = position; }
    @Override public final void onClick(View view) {
        DialogHolder holder = owner; DialogController dialog = holder.controller;
        int previousIndex = holder.selectedIndex; int currentIndex = position;
        // Clicking the already selected option skips applySelection but still dismisses the popup.
        if (currentIndex != previousIndex) {
            DialogController.applySelection(dialog, holder.options[currentIndex]);
        }
        dialog.popup.dismiss();
    }
}
