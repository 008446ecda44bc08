/*
 * Gives EventBus a prebuilt table of subscriber methods. When a class registers, EventBus asks
 * getSubscriberInfo which of its methods take which event types. The static block fills one shared
 * map at class load, one entry per subscriber class. Each entry lists method names, event classes
 * and a delivery mode, and ThreadMode.MAIN is used for all of them, so every listed handler runs
 * on the main thread.
 */
package unnamed;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;
import com.elrinix.app.podcast.ui.home.GTPreLoginActivity;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.OxfordPreLoginActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.home.PreLoginActivity;
import com.elrinix.app.podcast.ui.home.ProPreLoginActivity;
import com.elrinix.app.podcast.ui.home.SlalomPreLoginActivity;
import com.elrinix.app.podcast.ui.home.VinCastsPreLoginActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.player.AboveKeyguardActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.widget.MiniPlayerView;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/* Subscriber methods of each class, keyed by the subscriber class. */
public final class EventSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Written only by register, and here only from the static initializer. One entry is kept per
     * class, so registering the same class twice keeps only the later entry.
     */
    public static final HashMap index = new HashMap<>();

    /**
     * The entry's own class is the key, so a second entry for the same class replaces the first
     * instead of merging with it.
     */
    public static void register(SubscriberEntry entry) {
        index.put(entry.subscriberClass, entry);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class with no entry gives null, since HashMap.get returns null for a missing key.
        return (SubscriberInfo) index.get(subscriberClass);
    }

    static {
        // Seven pre-login screens register the same single LoginSuccessEvent handler: this one,
        // the next two and those at 190, 195, 198 and 202. Method names are plain strings, so each
        // must match a method declared on that class whose parameter is the listed event class.
        // Renaming or retyping the method breaks lookup for that entry.
        register(new SubscriberEntry(OxfordPreLoginActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(ProPreLoginActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(GTPreLoginActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        // SettingsChangedEvent goes to both this fragment and SettingsActivity (206).
        register(new SubscriberEntry(SettingsFragment.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", SettingsChangedEvent.class, ThreadMode.MAIN)}));
        // Here and in the next entry the method named onPlayerPlayedEvent takes
        // EpisodeCompletedEvent, while in PlaylistActivity and PlaylistFromHomeActivity a method
        // of that name takes PlayerPlayedEvent. The event class, not the name, decides what is
        // delivered.
        register(new SubscriberEntry(VPlayerActivityV2.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", SubtitleCueEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onPlayerPlayedEvent", EpisodeCompletedEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(DownloadedFragment.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onPlayerPlayedEvent", EpisodeCompletedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN)}));
        // FollowChangedEvent reaches three subscribers through onFollowChanged: this fragment,
        // FollowingFragment (201) and HomePageActivity (207).
        register(new SubscriberEntry(ChannelsFragment.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onFollowChanged", FollowChangedEvent.class, ThreadMode.MAIN)}));
        // Eight handlers, seven of them named onEventMainThread. They are told apart only by their
        // event class, so each overload's parameter type must match its listed event exactly.
        register(new SubscriberEntry(PlaylistActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlaylistRenamedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlaylistUpdatedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlaylistChangedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeCompletedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onPlayerPlayedEvent", PlayerPlayedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeChangedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN)}));
        // ScreenRotationEvent is received by five screens: this one, ChannelsActivity,
        // CategoryActivity, SettingsActivity and HomePageActivity.
        register(new SubscriberEntry(MainActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN)}));
        // Subscribers are not limited to screens. This custom widget receives SeekbarStepEvent.
        register(new SubscriberEntry(MiniPlayerView.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", SeekbarStepEvent.class, ThreadMode.MAIN)}));
        // Player state, progress, playlist and control events all go to one overloaded name on
        // this class.
        register(new SubscriberEntry(AboveKeyguardActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", PlayerStateEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlayerProgressEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlaylistEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlayerControlEvent.class, ThreadMode.MAIN)}));
        // Seven handlers. EpisodeSelectedEvent and EpisodeEvent use their own method names, and
        // the rest share onEventMainThread.
        register(new SubscriberEntry(PodcastActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EpisodeCompletedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", ShowMenuEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeLoadMoreEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEnterPlayerEvent", EpisodeSelectedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEpisodeLiked", EpisodeEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(DownloadsActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", SelectionChangedEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(SlalomPreLoginActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        // PlayListWrapper is itself the event type for this class and for SelectPlaylistActivity
        // (192).
        register(new SubscriberEntry(PlaylistListActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", PlayListWrapper.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlaylistRenamedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", PlaylistUpdatedEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(SelectPlaylistActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", PlayListWrapper.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(ChannelsActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(EditPlaylistActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(PreLoginActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        // Covers most of the events PlaylistActivity handles, plus EpisodeEvent, which that class
        // does not take.
        register(new SubscriberEntry(PlaylistFromHomeActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onPlayerPlayedEvent", PlayerPlayedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeCompletedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeChangedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEpisodeLiked", EpisodeEvent.class, ThreadMode.MAIN)}));
        // DownloadProgressEvent has the widest audience, eight classes: those at 182, 184, 188,
        // 194, 196, this one, 200 and 203. This class and EpisodeFragment receive it through their
        // own method names.
        register(new SubscriberEntry(DownloadingFragment.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onDownloadingEvent", DownloadProgressEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(InputOrganizationActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        // EpisodeCompletedEvent goes to seven classes: this one, PlayHistoryActivity (204) and
        // those at 181, 182, 184, 188 and 196.
        register(new SubscriberEntry(FavoriteActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EpisodeCompletedEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(EpisodeFragment.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEpisodeDownloadEvent", DownloadProgressEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(FollowingFragment.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onFollowChanged", FollowChangedEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(VinCastsPreLoginActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", LoginSuccessEvent.class, ThreadMode.MAIN)}));
        // SubtitleCueEvent is shared with VPlayerActivityV2 (181).
        register(new SubscriberEntry(AudioPlayerActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", SubtitleCueEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(PlayHistoryActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", EpisodeCompletedEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(CategoryActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(SettingsActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", SettingsChangedEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN)}));
        register(new SubscriberEntry(HomePageActivity.class, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo("onFollowChanged", FollowChangedEvent.class, ThreadMode.MAIN)}));
    }
}
