/*
 * Holds the views of the channels screen: a drawer with a menu panel (like, suggest-topic, play
 * history and settings entries, dividers and a close icon), a channel list with its loading bar
 * and empty hint, and a title bar. It performs no inflation or lookup of its own. The constructor
 * stores whatever views it receives, and getRoot returns rootView, so the holder works wherever a
 * ViewBinding is expected.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * View binding of activity_channels (ChannelsActivity, which looks the views up itself and builds
 * this holder).
 */
public final class ActivityChannelsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is held apart from drawerLayout even though both have the same type.
     */
    public final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final ImageView drawerCloseIcon;
    public final ListItemMenu likeMenu;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final ConstraintLayout drawerContainer;
    public final ListItemMenu suggestTopicMenu;
    public final View suggestTopicDivider;
    public final ProgressBar loadingBar;
    public final ListItemMenu playHistoryMenu;
    public final RecyclerView channelsList;
    public final ListItemMenu settingsMenu;
    public final TitleBar titleBar;
    public final TextView emptyHint;

    /**
     * Arguments are stored in declaration order, one per field, without checks.
     */
    public ActivityChannelsBinding(DrawerLayout rootView, DrawerLayout drawerLayout, ImageView drawerCloseIcon,
            ListItemMenu likeMenu, View line1, View line2, View line3, View line4, ConstraintLayout drawerContainer,
            ListItemMenu suggestTopicMenu, View suggestTopicDivider, ProgressBar loadingBar,
            ListItemMenu playHistoryMenu, RecyclerView channelsList, ListItemMenu settingsMenu, TitleBar titleBar,
            TextView emptyHint) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerCloseIcon = drawerCloseIcon;
        this.likeMenu = likeMenu;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.drawerContainer = drawerContainer;
        this.suggestTopicMenu = suggestTopicMenu;
        this.suggestTopicDivider = suggestTopicDivider;
        this.loadingBar = loadingBar;
        this.playHistoryMenu = playHistoryMenu;
        this.channelsList = channelsList;
        this.settingsMenu = settingsMenu;
        this.titleBar = titleBar;
        this.emptyHint = emptyHint;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        // Returns the constructor's rootView as given.
        return rootView;
    }
}
