/*
 * Dialog button handler that opens an episode and channel in the activity it was built with; the
 * type fixed at construction decides which activity method runs, and the button index passed to
 * onClick is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final String channelName;
    public final Episode episode;
    public final CommonBaseActivity activity;

    public ItemClickListener(CommonBaseActivity commonBaseActivity, Episode episode, String str, int i) {
        this.type = i;
        this.activity = commonBaseActivity;
        this.episode = episode;
        this.channelName = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any nonzero type requires the activity to be a HomePageActivity and type 0 requires a
        // CategoryActivity; a mismatched pair throws ClassCastException at click time.
        if (this.type != 0) {
            CommonBaseActivity commonBaseActivity = this.activity;
            Episode episode = this.episode;
            String channelName = this.channelName;
            HomePageActivity homePageActivity = (HomePageActivity) commonBaseActivity;
            homePageActivity.openEpisode(episode, channelName);
            return;
        }
        ((CategoryActivity) this.activity).openPlayer(this.episode, this.channelName);
    }
}
