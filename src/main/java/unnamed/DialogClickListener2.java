package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (kind 2: the password recovery result). */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
