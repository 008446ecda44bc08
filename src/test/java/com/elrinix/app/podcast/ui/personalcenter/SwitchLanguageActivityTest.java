/*
 * Signs in, then switches language through the real language screen. The logout button's text on a
 * freshly built SettingsActivity shows which strings are in use. Setting the JVM default locale
 * and Robolectric's resource qualifiers to US English checks that LocaleUtils still reports French
 * and the label stays French. Switching to German and then English checks each label and ends with
 * the app in English.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

import unnamed.LocaleUtils;
import unnamed.Preferences;

/** Switching the app's language: the chosen language shows, and stays across a restart of the app. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLanguageActivityTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    /** Picks the row of language and taps Done, as the user does; returns the screen started next. */
    private static Intent switchTo(String language) throws InterruptedException {
        SwitchLanguageActivity screen = Robolectric.buildActivity(SwitchLanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int row = 0;
        // Finds the first locale with that language code. A language that isn't offered runs past
        // the end and throws ArrayIndexOutOfBoundsException.
        while (!screen.locales.getValue()[row].getLanguage().equals(language)) {
            row++;
        }
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out, so the
        // language must be among the rows shown at first.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The title bar's right button is Done.
        screen.getTitleBar().tvRightButton.performClick();
        Intent next = null;
        // Waits up to 10 000 ms of looper time in 50 ms steps, with real sleeps in between, for
        // Done to start the next screen.
        for (int waited = 0; next == null && waited < 10_000; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("no screen started after Done", next);
        return next;
    }

    private static String logoutLabel() {
        // A new SettingsActivity each time, so the label resolves under the locale in force now.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get().binding.logoutButton.getText().toString();
    }

    @Test
    public void chosenLanguageShowsAndStaysAcrossARestart() throws Exception {
        StandInServer.Tokens tokens = server.login("alice@acme.example", "alice1234", "ACME");
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);

        assertEquals(MainActivity.class.getName(), switchTo("fr").getComponent().getClassName());
        assertEquals("Se déconnecter", logoutLabel());

        // a new process starts in the device's language
        Locale.setDefault(Locale.US);
        RuntimeEnvironment.setQualifiers("en-rUS");
        // Picking the fr row must yield Locale.FRANCE, language fr with country FR, even with the
        // device default now US English.
        assertEquals(Locale.FRANCE, LocaleUtils.getLocale(RuntimeEnvironment.getApplication()));
        assertEquals("Se déconnecter", logoutLabel());

        // The started screen is ignored here; the label alone shows the switch took hold.
        switchTo("de");
        assertEquals("Abmelden", logoutLabel());
        switchTo("en");
        assertEquals("Log out", logoutLabel());
    }
}
