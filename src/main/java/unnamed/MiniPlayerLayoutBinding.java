package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.MarqueeText;

/**
 * Views of mini_player_layout, the mini player bar. The layout has no variables; the binding the
 * mapper builds for it is MiniPlayerBinding.
 */
public abstract class MiniPlayerLayoutBinding extends ViewDataBinding {
    public final ImageView albumArt;
    /** Shown instead of the play/pause button while the player is buffering. */
    public final ProgressBar loadingView;
    public final ImageView playPauseBtn;
    public final ProgressBar progressBar;
    /** Seeks back by the seek step, which it shows in seconds. */
    public final Button rewindBtn;
    public final MarqueeText titleText;

    public MiniPlayerLayoutBinding(DataBindingComponent component, View root, Button rewindBtn,
            ImageView playPauseBtn, ImageView albumArt, ProgressBar loadingView, ProgressBar progressBar,
            MarqueeText titleText) {
        super((Object) component, root, 0);
        this.rewindBtn = rewindBtn;
        this.playPauseBtn = playPauseBtn;
        this.albumArt = albumArt;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public static MiniPlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mini_player_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
