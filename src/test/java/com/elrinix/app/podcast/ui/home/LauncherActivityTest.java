/*
 * Checks where LauncherActivity sends the user. A new install goes to the organization screen, and
 * a refresh token the server accepts goes to the main screen. A rejected token goes back to the
 * organization screen with the stored refresh token emptied. With no session, the launcher opens
 * whichever pre-login screen the product string names. Managed app restrictions lead to sign-in,
 * the SSO page or the organization screen, depending on the enterprise code. launch() drives the
 * launcher and returns the intent it started, and other test classes call it too.
 */
package com.elrinix.app.podcast.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.ProductResources;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Preferences;

/**
 * The start: the launcher sends a new install to the organization screen, or to the
 * pre-login screen that R.string.pre_login_activity names, and a stored session to the main
 * screen; a managed configuration (I2) chooses the organization.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Before
    public void newProcess() {
        // A static field, so it is set before every test whatever an earlier test left in it.
        App.needValidateToken = true;
    }

    /**
     * Builds the launcher from a MAIN/LAUNCHER intent and returns the first activity it starts,
     * failing if none comes.
     */
    public static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = null;
        // waited counts main-looper time in 100 ms steps, so at most 200 rounds of 20 000 ms are
        // tried.
        for (long waited = 0; next == null && waited < 20_000; waited += 100) {
            // Advances the paused main looper's clock by 100 ms, running whatever became due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) {
                try {
                    // A short real sleep gives work off the main thread, such as network calls,
                    // time to post its result back.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt becomes a test failure instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("the launcher started no screen", next);
        return next;
    }

    @Test
    public void newInstallOpensTheOrganizationScreen() {
        assertEquals(InputOrganizationActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void acceptedRefreshTokenOpensTheMainScreen() throws Exception {
        // Real tokens from the server, so the launcher's token check succeeds.
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void rejectedRefreshTokenOpensTheOrganizationScreen() {
        // Values the server doesn't know, so the refresh is rejected.
        Preferences.putString("access_token", "stale");
        Preferences.putString("refresh_token", "revoked");
        assertEquals(InputOrganizationActivity.class.getName(), launch().getComponent().getClassName());
        // After a rejected refresh, the stored refresh token reads back as an empty string.
        assertEquals("", Preferences.getString("refresh_token"));
    }

    @Test
    public void noSessionOpensThePreLoginScreenTheResourceNames() {
        // For each of these four screens, naming it in the resource is enough for the launcher to
        // open it.
        for (Class<?> screen : new Class<?>[]{PreLoginActivity.class, GTPreLoginActivity.class, SlalomPreLoginActivity.class, VinCastsPreLoginActivity.class}) {
            ProductResources.set(R.string.pre_login_activity, screen.getName());
            assertEquals(screen.getName(), launch().getComponent().getClassName());
        }
        // This pre-login screen stays named for the steps below, which check its buttons and the
        // organization screen's Back.
        ProductResources.set(R.string.pre_login_activity, OxfordPreLoginActivity.class.getName());
        assertEquals(OxfordPreLoginActivity.class.getName(), launch().getComponent().getClassName());

        InputOrganizationActivity organization = Robolectric.buildActivity(InputOrganizationActivity.class).setup().get();
        // With this screen named, Back on the organization screen returns to it.
        organization.mBinding.backButton.performClick();
        assertEquals(OxfordPreLoginActivity.class.getName(), shadowOf(organization).getNextStartedActivity().getComponent().getClassName());

        OxfordPreLoginActivity oxford = Robolectric.buildActivity(OxfordPreLoginActivity.class).setup().get();
        oxford.binding.signUpButton.performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(oxford).getNextStartedActivity().getComponent().getClassName());
        oxford.binding.loginButton.performClick();
        assertEquals(OxfordLoginActivity.class.getName(), shadowOf(oxford).getNextStartedActivity().getComponent().getClassName());

        // a product without the organization screen signs in by SSO to the organization its strings name
        ProductResources.set(R.string.pre_login_activity, GTPreLoginActivity.class.getName());
        // Run for what the launcher does with this resource; its started intent isn't checked.
        launch();
        GTPreLoginActivity gt = Robolectric.buildActivity(GTPreLoginActivity.class).setup().get();
        gt.findViewById(R.id.continue_button).performClick();
        // The SSO screen is built from the intent that Continue started, and its own next intent
        // carries the page URL.
        SSOLoginActivityV2 sso = Robolectric.buildActivity(SSOLoginActivityV2.class, shadowOf(gt).getNextStartedActivity()).setup().get();
        assertEquals(PbConf.apiBaseUrl + "sso/DEMO/login?from=elrinix-pro", shadowOf(sso).getNextStartedActivity().getDataString());
    }

    /**
     * Puts the two restriction keys into a Bundle and sets it as the app restrictions on
     * Robolectric's RestrictionsManager shadow. This must happen before launch() so the launcher
     * sees them.
     */
    private static Intent launchManaged(String enterpriseCode, boolean enforceSso) {
        Bundle restrictions = new Bundle();
        restrictions.putString("enterprise_code", enterpriseCode);
        restrictions.putBoolean("enforce_sso", enforceSso);
        RestrictionsManager manager = (RestrictionsManager) RuntimeEnvironment.getApplication().getSystemService(Context.RESTRICTIONS_SERVICE);
        shadowOf(manager).setApplicationRestrictions(restrictions);
        return launch();
    }

    @Test
    public void managedOrganizationOpensItsSignIn() {
        assertEquals(ProPreLoginActivity.class.getName(), launchManaged("ACME", false).getComponent().getClassName());
        // The managed code is stored as the login code, and no base URL is stored.
        assertEquals("ACME", Preferences.getString("email_login_code"));
        assertEquals("", Preferences.getString("base_url_key"));
    }

    @Test
    public void managedOrganizationWithEnforcedSsoOpensItsSsoPage() {
        Intent next = launchManaged("GLOBEX", true);
        assertEquals(SSOLoginActivityV2.class.getName(), next.getComponent().getClassName());
        SSOLoginActivityV2 sso = Robolectric.buildActivity(SSOLoginActivityV2.class, next).setup().get();
        // The expected SSO path carries the managed code in lower case.
        assertEquals(PbConf.apiBaseUrl + "sso/globex/login?from=elrinix-pro", shadowOf(sso).getNextStartedActivity().getDataString());
    }

    @Test
    public void unknownManagedOrganizationOpensTheOrganizationScreen() {
        // A code the server doesn't know falls back to the organization screen.
        assertEquals(InputOrganizationActivity.class.getName(), launchManaged("NOSUCH", false).getComponent().getClassName());
    }
}
