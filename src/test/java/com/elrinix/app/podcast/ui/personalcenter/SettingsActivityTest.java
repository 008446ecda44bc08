/*
 * Stores autoplay mode 1, creates the player service and then the settings screen, and expects
 * mode 1 to show as an unchecked switch. Each click must write the new mode to preferences and
 * reach the running service's autoPlayNextMode. It must also set the ExoPlayer's pause-at-end
 * flag: mode 0 clears it and mode 1 sets it. A freshly built screen at the end shows that the
 * stored value drives the switch.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.Preferences;

/** The settings screen: the autoplay switch shows the stored mode, and the player follows a change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void autoplaySwitchShowsTheStoredModeAndThePlayerFollowsIt() {
        Preferences.putInt("autoplay_next_settings_key_v2", 1);
        // The service is created before the screen, so a change has a live instance to reach. Only
        // create() is run.
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(settings.binding.autoPlaySwitch.isChecked());

        settings.binding.autoPlaySwitch.performClick();
        // Runs posted main-looper work, so a change delivered asynchronously has reached the
        // service before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Preferences.prefs.getInt("autoplay_next_settings_key_v2", -1));
        assertEquals(0, service.autoPlayNextMode);
        assertFalse(((ExoPlayer) service.player.currentPlayer).getPauseAtEndOfMediaItems());

        settings.binding.autoPlaySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.autoPlayNextMode);
        assertTrue(((ExoPlayer) service.player.currentPlayer).getPauseAtEndOfMediaItems());
        // A new screen reads mode 1 back from preferences and shows it unchecked again.
        assertFalse(Robolectric.buildActivity(SettingsActivity.class).setup().get().binding.autoPlaySwitch.isChecked());
    }
}
