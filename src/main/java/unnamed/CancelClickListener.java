/*
 * Shows a request-cancelled toast through the owning ProgressHandler's context when the dialog
 * button is clicked. It then unsubscribes that handler's callback subscriber if it is still
 * subscribed.
 */
package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.generic.R;

import rx.Subscriber;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ProgressHandler owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProgressHandler owner = this.owner;
        ToastUtils.showToast(R.string.request_cancel, owner.context);
        Subscriber subscriber = owner.callback;
        // The check means a second click, after the request is already cancelled, does not
        // unsubscribe again.
        if (!subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }

    public CancelClickListener(ProgressHandler progressHandler) {
        this.owner = progressHandler;
    }

}
