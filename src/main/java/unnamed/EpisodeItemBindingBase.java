package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.model.Episode;

/**
 * Data binding of favorite_item, an episode row of the favourites: logo, title, publish time and
 * duration bound from the episode (variable id 3), plus the explicit mark and the played mark. The
 * implementation the mapper builds is EpisodeItemBinding.
 */
public abstract class EpisodeItemBindingBase extends ViewDataBinding {
    public final ImageView ivLogo;
    public final ImageView ivExplicit;
    public final TextView tvPublishTime;
    public final TextView tvTitle;
    public final TextView tvDuration;
    public final TextView tvPlayedCompletion;
    public Episode mEpisode;

    public EpisodeItemBindingBase(DataBindingComponent component, View root, ImageView ivLogo, ImageView ivExplicit,
            TextView tvPublishTime, TextView tvTitle, TextView tvDuration, TextView tvPlayedCompletion) {
        super((Object) component, root, 0);
        this.ivLogo = ivLogo;
        this.ivExplicit = ivExplicit;
        this.tvPublishTime = tvPublishTime;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
        this.tvPlayedCompletion = tvPlayedCompletion;
    }

    public abstract void setEpisode(Episode episode);
}
