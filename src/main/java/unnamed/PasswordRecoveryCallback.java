/*
 * Handles the result of a password-recovery request. Both outcomes clear the view model's loading
 * flag. On success, the server's message is shown in an alert dialog with an OK button.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordRecoveryCallback extends ActivityContext {
    /**
     * Used both to build the dialog and to look up the localized strings, so it must be a context
     * that can show a dialog.
     */
    public final Context context;
    public final ApplicationViewModel viewModel;

    public PasswordRecoveryCallback(Context context, ApplicationViewModel applicationViewModel) {
        super(context);
        this.context = context;
        this.viewModel = applicationViewModel;
    }

    @Override
    public final void onError(String s) {
        // The error text s is not shown; only the loading indicator is turned off.
        this.viewModel.getLoading().setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the request yields a CommonBean.
        CommonBean bean = (CommonBean) obj;
        this.viewModel.getLoading().setValue(Boolean.FALSE);
        Logger2.d("common bean = %s", new Object[]{bean.toString()});
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String msg = bean.getMsg();
        // Known server messages are shown as localized text, anything else as sent
        if (Intrinsics.areEqual(msg, "The new password has been sent to your email.")) {
            builder.setMessage(this.context.getString(R.string.server_password_send_email));
        } else if (Intrinsics.areEqual(msg, "Failed to retrieve your password,please check the email and try again")) {
            builder.setMessage(this.context.getString(R.string.server_error_email));
        } else {
            builder.setMessage(bean.getMsg());
        }
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener2(2));
        builder.create().show();
    }
}
