/*
 * Click listener for OxfordLoginActivity whose action is fixed by the type given at construction,
 * so one class can serve several buttons of that screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.forgetpwd.ForgetPwdActivity;
import com.elrinix.app.podcast.ui.home.OxfordLoginActivity;

/**
 * Type 0 opens the forgot-password screen, 2 logs in with the typed email and password. Any other
 * type opens the registration address from resources with a view intent.
 */
public final class LoginClickListener3 implements View.OnClickListener {
    /**
     * Type 1, like every value other than 0 and 2, takes the default branch.
     */
    public final int type;
    public final OxfordLoginActivity activity;

    public LoginClickListener3(OxfordLoginActivity oxfordLoginActivity, int i) {
        this.type = i;
        this.activity = oxfordLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.type) {
            case 0:
                context = this.activity;
                context.startActivity(new Intent(context, ForgetPwdActivity.class));
                return;
            case 2:
                // ViewModelProvider scoped to the activity returns the same LoginViewModel on
                // every click. Both fields are read at click time and passed as typed, including
                // empty text.
                new ViewModelProvider(this.activity).get(LoginViewModel.class).login(
                        this.activity.binding.emailInput.getText().toString(), this.activity.binding.passwordInput.getText().toString());
                return;
            default:
                context = this.activity;
                Intent intent = new Intent();
                // This is Intent.ACTION_VIEW. If no installed app can open the address,
                // startActivity throws ActivityNotFoundException.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.activity.getString(R.string.oxford_register_url)));
                context.startActivity(intent);
                return;
        }
    }
}
