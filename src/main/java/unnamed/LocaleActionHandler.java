/*
 * Callback for the outcome of a request made from one of several screens; kind chooses the screen
 * and what payload holds. Kinds 0, 2 and 3 apply a Locale payload to a ChannelsActivity, a
 * HomePageActivity or the LoadingViewModel's application. Kind 1 opens an Episode payload from
 * EpisodeSearchActivity. Any other kind saves and applies the locale for SwitchLanguageActivity,
 * then restarts MainActivity. Every branch casts target and payload, so a kind that doesn't match
 * the constructor's arguments throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;

import java.io.Serializable;
import java.util.Locale;

public final class LocaleActionHandler extends ActivityContext {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    /**
     * kind must match the activity cast later: 0 for ChannelsActivity, 2 for HomePageActivity, or
     * a value above 3 for SwitchLanguageActivity.
     */
    public LocaleActionHandler(AppCompatActivity activity, Locale locale, int kind) {
        super(activity);
        this.kind = kind;
        this.target = activity;
        this.payload = locale;
    }

    /**
     * Fixes kind to 3, so a success applies the locale to the view model's application.
     */
    public LocaleActionHandler(LoadingViewModel loadingViewModel, Locale locale, Application application) {
        super(application);
        this.kind = 3;
        this.target = loadingViewModel;
        this.payload = locale;
    }

    /**
     * Used when payload is not a Locale; kind 1 needs an Episode here.
     */
    public LocaleActionHandler(AppCompatActivity activity, Context context, Serializable serializable, int kind) {
        super(context);
        this.kind = kind;
        this.payload = serializable;
        this.target = activity;
    }

    private final void logError(String msg) {
    }

    private final void logWarning(String msg) {
    }

    @Override
    public final void onError(String message) {
        switch (kind) {
            case 0:
                break;
            // A failed search lookup hides the loading indicator and shows the generic
            // loading_failed string, not the server message.
            case 1: {
                EpisodeSearchActivity episodeSearchActivity = (EpisodeSearchActivity) target;
                episodeSearchActivity.dismissLoading();
                ToastUtils.showToast(episodeSearchActivity, episodeSearchActivity.getString(R.string.loading_failed), 0);
            }
            break;
            case 2: {
            }
            break;
            case 3: {
                // Throws NullPointerException on a null message; nothing else happens for kind 3.
                message.getClass();
            }
            break;
            default: {
                SwitchLanguageActivity switchLanguageActivity = (SwitchLanguageActivity) target;
                switchLanguageActivity.dismissLoading();
                // Shows the error message text itself to the user.
                ToastUtils.showToast(switchLanguageActivity, message, 0);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                CommonBean bean = (CommonBean) result;
                LocaleUtils.applyLocale((ChannelsActivity) target, (Locale) payload);
            }
            break;
            case 1: {
                PodcastInfo info = (PodcastInfo) result;
                EpisodeSearchActivity searchActivity = (EpisodeSearchActivity) target;
                searchActivity.dismissLoading();
                // The episode's id and id_tag are passed to PodcastPlaybackHelper.loadEpisode once
                // loading is dismissed.
                Episode episode = (Episode) payload;
                PodcastPlaybackHelper.loadEpisode(searchActivity, episode.getId(), episode.getId_tag());
            }
            break;
            case 2: {
                CommonBean bean = (CommonBean) result;
                LocaleUtils.applyLocale((HomePageActivity) target, (Locale) payload);
            }
            break;
            case 3: {
                CommonBean bean = (CommonBean) result;
                LocaleUtils.applyLocale(((LoadingViewModel) target).application, (Locale) payload);
            }
            break;
            default: {
                CommonBean bean = (CommonBean) result;
                SwitchLanguageActivity switchLanguageActivity = (SwitchLanguageActivity) target;
                switchLanguageActivity.dismissLoading();
                // The locale is saved and applied before MainActivity starts, so the restarted
                // screens are created after the change.
                LocaleUtils.saveLocale(switchLanguageActivity, (Locale) payload);
                LocaleUtils.applyLocale(switchLanguageActivity, (Locale) payload);
                Intent intent = new Intent(switchLanguageActivity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so no screen built under the old locale stays on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                switchLanguageActivity.startActivity(intent);
            }
        }
    }
}
