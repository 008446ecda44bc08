/*
 * Drives sign-in and sign-out flows against the class-rule server: the email login screen, and
 * Skip from the organization screen to the default organization's SSO page and login. It also
 * covers a second account after a first, SSO deep links without an expiry or without an email, and
 * the SSO logout page. Each test checks the screen started next and what Preferences, the cache
 * and the database hold afterwards. status() makes a real HTTP request, so a 200 shows the server
 * serves the URL the app built.
 */
package com.elrinix.app.podcast.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.testing.MainLooper;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.lidroid.xutils.db.sqlite.Selector;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.CacheManager;
import unnamed.LoginViewModel;
import unnamed.MediaUtil2;
import unnamed.Preferences;
import unnamed.ToastUtils;

/**
 * Signing in and out against the stand-in API: the Oxford email login, the organization
 * screen's Skip to the default organization, an account switch, the SSO link and
 * the SSO sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static int status(String url) throws Exception {
        // getResponseCode sends the request and returns the status, including for error codes.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void oxfordLoginSignsIn() {
        OxfordLoginActivity login = Robolectric.buildActivity(OxfordLoginActivity.class).setup().get();
        login.binding.emailInput.setText("bob@acme.example");
        login.binding.passwordInput.setText("bob12345");
        login.binding.loginButton.performClick();

        assertEquals(MainActivity.class.getName(), screen(MainLooper.nextStartedActivity(login)));
        // The stored user name is the email typed in.
        assertEquals("bob@acme.example", Preferences.getUserName());
    }

    @Test
    public void skipSignsInToTheDefaultOrganization() throws Exception {
        InputOrganizationActivity organization = Robolectric.buildActivity(InputOrganizationActivity.class).setup().get();
        // Back is the organization screen's Skip; here it leads to the pro pre-login screen.
        organization.mBinding.backButton.performClick();
        assertEquals(ProPreLoginActivity.class.getName(), screen(shadowOf(organization).getNextStartedActivity()));

        Activity sso = Robolectric.buildActivity(SSOLoginActivityV2.class).setup().get();
        // The SSO screen built with no extras opens a page the server answers with 200.
        assertEquals(200, status(shadowOf(sso).getNextStartedActivity().getDataString()));

        ProLoginActivity login = Robolectric.buildActivity(ProLoginActivity.class).setup().get();
        login.binding.accountInput.setText("erin@demo.example");
        login.binding.passwordInput.setText("erin1234");
        login.binding.submitButton.performClick();
        assertEquals(MainActivity.class.getName(), screen(MainLooper.nextStartedActivity(login)));
    }

    private static void login(String email, String password, String company) {
        // The organization code is stored before the login call.
        Preferences.putString("email_login_code", company);
        LoginViewModel viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
        viewModel.login(email, password);
        // Waits until loginResult holds any value, success or failure, and fails with the message
        // if none comes.
        MainLooper.idleUntil(() -> viewModel.loginResult.getValue() != null, "no reply to the login of " + email);
    }

    @Test
    public void anotherAccountLeavesNoDataOfTheLastOne() throws Exception {
        login("alice@acme.example", "alice1234", "ACME");
        // Cache and database entries left by the first account; the second login must remove both.
        CacheManager.get(App.context, "PbAcache").put("home_page_result_key", "{\"categories\":[]}");
        Podcast podcast = new Podcast();
        podcast.setId("101");
        MediaUtil2.getDbUtils().save(podcast);
        // Only the token is cleared here, so the cache and the stored podcast are still present
        // when the second account logs in.
        Preferences.clearToken();

        login("carol@globex.example", "carol1234", "GLOBEX");

        assertNull(CacheManager.get(App.context, "PbAcache").getAsString("home_page_result_key"));
        assertEquals(0, MediaUtil2.getDbUtils().count(Selector.from(Podcast.class)));
        // The last user name becomes the second account's email.
        assertEquals("carol@globex.example", Preferences.getString("last_username"));
        assertFalse(Preferences.getAccessToken().isEmpty());
    }

    @Test
    public void ssoLinkWithoutExpirySignsTheGuestIn() throws Exception {
        // Guest mode is on before the link, so the check below shows the link turns it off.
        Preferences.setGuestMode(true);
        StandInServer.Tokens tokens = server.login("bob@acme.example", "bob12345", "ACME");
        // The link has no expires_in, and its email is percent-encoded.
        Uri link = Uri.parse("pbpodcast://sso?action=ssoLogin&access_token=" + tokens.accessToken + "&refresh_token="
                + tokens.refreshToken + "&token_type=Bearer&scope=mobile_app&email=bob%40acme.example");
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();

        assertEquals(MainActivity.class.getName(), screen(shadowOf(dispatch).getNextStartedActivity()));
        assertEquals(tokens.accessToken, Preferences.getAccessToken());
        assertFalse(ToastUtils.isGuest());
    }

    @Test
    public void ssoLinkWithoutEmailSignsInAndOpensTheMainScreen() throws Exception {
        StandInServer.Tokens tokens = server.login("bob@acme.example", "bob12345", "ACME");
        // This link has expires_in but no email.
        Uri link = Uri.parse("pbpodcast://sso?action=ssoLogin&access_token=" + tokens.accessToken + "&refresh_token="
                + tokens.refreshToken + "&token_type=Bearer&scope=mobile_app&expires_in=3600");
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();

        Intent main = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen(main));
        // Masking ignores other flags; both NEW_TASK and CLEAR_TASK must be set on the main-screen
        // intent.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, main.getFlags() & newTask);
        assertEquals(tokens.accessToken, Preferences.getAccessToken());
    }

    @Test
    public void ssoLogoutOpensTheCompanySignOutPage() throws Exception {
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // The logout screen first opens the SSO sign-out page.
        String page = shadowOf(logout).getNextStartedActivity().getDataString();

        assertEquals(PbConf.apiBaseUrl + "sso/logout", page);
        assertEquals(200, status(page));
        // After the page, the logout screen goes on to the organization screen.
        assertEquals(InputOrganizationActivity.class.getName(), screen(MainLooper.nextStartedActivity(logout)));
    }
}
