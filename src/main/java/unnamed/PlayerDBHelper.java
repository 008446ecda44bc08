package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.podcasttag.PodcastTagListActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A podcast's "more" sheet (pdcinfo_menu_pop_layout), opened from the title bar of the podcast
 * and tag screens: its title, its HTML description (WebViewDes, assets description.html), share
 * (only when the podcast allows sharing: its title and author as text), its tags (PodcastTagListActivity;
 * not on the tag screen) and cancel. callback is the screen's
 * handler; the sheet does its work itself.
 */
public final class PlayerDBHelper {
    public final Activity activity;
    public final Object callback;
    private BottomSheetDialog dialog;

    public PlayerDBHelper(Activity activity, Object callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void start(Podcast podcast) {
        cancel();
        PdcinfoMenuPopBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.pdcinfo_menu_pop_layout, null, false);
        binding.tvPdcTitle.setText(podcast.getTitle());
        binding.wvDes.loadContent(podcast.getDesc(), activity.getString(R.string.player_description_url));
        boolean canShare = "true".equalsIgnoreCase(podcast.getEnableShare());
        binding.shareMenu.setVisibility(canShare ? View.VISIBLE : View.GONE);
        binding.shareMenu.setOnClickListener(v -> {
            cancel();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, podcast.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(podcast.getAuthor()) ? podcast.getTitle()
                    : podcast.getTitle() + " - " + podcast.getAuthor());
            activity.startActivity(Intent.createChooser(send, podcast.getTitle()));
        });
        // The podcast's tags, except on the tag screen itself.
        View tagsMenu = binding.getRoot().findViewById(R.id.tags_menu);
        tagsMenu.setVisibility(activity instanceof PodcastTagListActivity ? View.GONE : View.VISIBLE);
        tagsMenu.setOnClickListener(v -> {
            cancel();
            Intent tags = new Intent(activity, PodcastTagListActivity.class);
            tags.putExtra("podcast_id", podcast.getId());
            tags.putExtra("podcast_id_tag", podcast.getId_tag());
            activity.startActivity(tags);
        });
        binding.cancelMenu.setOnClickListener(v -> cancel());
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /** Closes the sheet if it is showing. */
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
