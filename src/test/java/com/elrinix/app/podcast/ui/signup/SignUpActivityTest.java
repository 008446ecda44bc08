/*
 * Exercises the sign-up form through its own views. submit builds the activity once per test,
 * types into the first two children of the field container and clicks the submit button. One test
 * follows an accepted sign-up through an androidx confirmation dialog to MainActivity. The other
 * sends three refused forms in turn to the same activity: a framework alert for the password rule,
 * a toast for the email rule, and an alert carrying the server's reply for an email already in
 * use.
 */
package com.elrinix.app.podcast.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.testing.MainLooper;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating an account: the form's submit, its checks and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh activity and its
     * later submits reuse it.
     */
    private SignUpActivity signUp;

    private void submit(String email, String password) {
        if (signUp == null) {
            signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        }
        // Assumes child 0 is the email field and child 1 the password field; reordering the
        // layout's children breaks the casts or swaps the values.
        LinearLayout fields = signUp.findViewById(R.id.ll_edit_container);
        ((EditText) fields.getChildAt(0)).setText(email);
        ((EditText) fields.getChildAt(1)).setText(password);
        signUp.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void newEmailSignsUpAndInToTheMainScreen() {
        submit("frank@acme.example", "frank1234");
        // The confirmation is an androidx AlertDialog, a different class from the
        // android.app.AlertDialog the refusals use, hence the instanceof wait before the cast.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog,
                "no confirmation of the sign-up");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(MainActivity.class.getName(), MainLooper.nextStartedActivity(signUp).getComponent().getClassName());
    }

    @Test
    public void refusedFormsShowTheirMessage() {
        submit("gina@acme.example", "letters");
        // Read with no idling, so the password check happens during the click itself; "letters"
        // has no digit.
        AlertDialog weak = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signUp.getString(R.string.signup_pwd_check), shadowOf(weak).getMessage());

        // Without an @ the email is refused with a toast, not a dialog.
        submit("gina.acme.example", "gina12345");
        assertEquals(signUp.getString(R.string.signup_email_check), ShadowToast.getTextOfLatestToast());

        submit("alice@acme.example", "alice12345");
        // The server's refusal comes later. getLatestAlertDialog would still return the password
        // alert until then, so the wait is for a different dialog.
        MainLooper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != weak, "no reply to the sign-up");
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // The message text is the server's own, shown unchanged.
        assertEquals("This email has already been registered.", shadowOf(refused).getMessage());
    }
}
