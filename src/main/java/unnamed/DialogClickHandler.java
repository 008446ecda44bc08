/*
 * One dialog click listener serves five actions. Kind picks the action in onClick, and first and
 * second hold that action's two arguments, cast to the types the chosen branch expects. Kinds 0 to
 * 3 start an episode download, follow a podcast, open the store from the company-portal prompt, or
 * open it from the blocked-startup screen. Any other kind blocks a comment. A mismatch between
 * kind and the stored objects only shows up on click, as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lidroid.xutils.DbUtils;
import com.microsoft.intune.mam.client.app.offline.OfflineInstallCompanyPortalDialogActivity;
import com.microsoft.intune.mam.client.app.offline.OfflineStartupBlockedActivity;
import com.microsoft.intune.mam.log.MAMLogger;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.google.gson.Gson;

import rx.Subscription;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 2. The activity goes in second and the context in first, matching the casts in
     * case 2.
     */
    public DialogClickHandler(OfflineInstallCompanyPortalDialogActivity activity, Context context) {
        this.kind = 2;
        this.second = activity;
        this.first = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n2) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                String[] values = (String[]) second;
                EpisodeDownloader downloader = EpisodeDownloader.INSTANCE;
                EpisodeDownloader.startDownload(context, values);
                return;
            }
            case 1: {
                HomePageActivity activity = (HomePageActivity) first;
                Podcast podcast = (Podcast) second;
                HomePodcastViewModel viewModel = activity.viewModel;
                // Without a view model the click does nothing.
                if (viewModel != null) {
                    viewModel.followPodcast(podcast);
                }
                return;
            }
            case 2: {
                OfflineInstallCompanyPortalDialogActivity activity = (OfflineInstallCompanyPortalDialogActivity) second;
                Context context = (Context) first;
                OfflineInstallCompanyPortalDialogActivity.l.e("User clicked positive button to go to Play Store.");
                PlayStoreLauncher.open(activity.j, dialogInterface, context);
                activity.finish();
                return;
            }
            case 3: {
                String target = (String) first;
                OfflineStartupBlockedActivity activity = (OfflineStartupBlockedActivity) second;
                MAMLogger logger = OfflineStartupBlockedActivity.h;
                PlayStoreLauncher.open(target, dialogInterface, activity);
                return;
            }
            default: {
                BaseActivity activity = (PodcastCommentActivity) first;
                CommentV2 comment = (CommentV2) second;
                int offset = PodcastCommentActivity.INITIAL_OFFSET;
                String id = comment.getId();
                DbUtils dbUtils = App.dbUtils;
                MediaUtil2.getDbUtils();
                new Gson();
                // The returned Subscription is added to the activity's subscriptions, and the
                // dialog is dismissed at once without waiting for the block to complete.
                Subscription task = CommentCache.blockComment(id, new ClickAction(activity, activity, 5));
                activity.subscriptions.add(task);
                dialogInterface.dismiss();
                return;
            }
        }
    }

    /**
     * The objects must match the casts of the chosen kind's branch, in order. For example, kind 1
     * needs a HomePageActivity as first and a Podcast as second, or the click throws.
     */
    public DialogClickHandler(int kind, Object object, Object object2) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
    }
}
