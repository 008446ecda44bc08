package unnamed;

import android.content.DialogInterface;

import rx.Subscriber;

/** Cancelling the loading dialog (back key, touch outside) drops the request it stands for. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ProgressHandler owner;

    public DialogCancelListener(ProgressHandler progressHandler) {
        this.owner = progressHandler;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Subscriber subscriber = this.owner.callback;
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }
}
