/*
 * Checks the home-screen player widget against real playback. The test places a widget of
 * PlayerWidgetProvider on the launcher before anything plays, then opens episode 1001. It waits
 * until the widget's button shows the pause icon and both titles are filled in. Clicking that
 * button must pause playback and switch the icon to play. Two helpers read a text and the button's
 * icon from the widget's view.
 */
package com.elrinix.app.podcast.player;

import static com.elrinix.app.podcast.testing.PlayerServiceHost.until;
import static com.elrinix.app.podcast.testing.SignedInUser.isPlaying;
import static com.elrinix.app.podcast.testing.SignedInUser.mainScreen;
import static com.elrinix.app.podcast.testing.SignedInUser.openEpisode;
import static com.elrinix.app.podcast.testing.SignedInUser.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.testing.PlayerServiceHost;
import com.elrinix.app.podcast.testing.StandInServer;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen player widget, placed on the launcher before alice plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerWidgetProviderTest {
    @ClassRule
    public static final StandInServer server = new StandInServer();

    @Rule
    public final PlayerServiceHost host = new PlayerServiceHost();

    @Test
    public void showsThePlayingEpisodeAndItsButtonPauses() throws Exception {
        ActivityController<MainActivity> main = mainScreen(server);
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(App.instance));
        // createWidget inflates player_widget for a new widget id and lets the provider update it.
        int widget = launcher.createWidget(PlayerWidgetProvider.class, R.layout.player_widget);

        openEpisode(main, "1001");
        // the service's state broadcasts repaint the widget
        until(() -> isPlaying("1001") && icon(launcher.getViewFor(widget)) == R.mipmap.widget_player_pause);
        assertEquals("Welcome to Acme Weekly", text(launcher.getViewFor(widget), R.id.tv_player_widget_title));
        assertEquals("Acme Weekly", text(launcher.getViewFor(widget), R.id.tv_player_widget_pdc_title));

        // The widget's own button, not the session controller, issues the pause here.
        launcher.getViewFor(widget).findViewById(R.id.btn_play_pause).performClick();
        until(() -> state() == PlaybackStateCompat.STATE_PAUSED && icon(launcher.getViewFor(widget)) == R.mipmap.widget_player_play);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int icon(View widget) {
        // The drawable's source resource id, so it can be compared with the mipmap ids above.
        return shadowOf(((ImageView) widget.findViewById(R.id.btn_play_pause)).getDrawable()).getCreatedFromResId();
    }
}
