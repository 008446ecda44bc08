package unnamed;

import android.app.AlertDialog;

/**
 * Holds MainActivity's rate-us dialog, so that at most one of them is on screen.
 */
public final class ConfirmDialogHost {
    public AlertDialog dialog;
}
