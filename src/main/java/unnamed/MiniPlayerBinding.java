package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.MarqueeText;

/**
 * The binding the app mapper builds for mini_player_layout. The mapper maps the views by the slots
 * below (0 is the root card) and passes them in the constructor's order.
 */
public final class MiniPlayerBinding extends MiniPlayerLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mini_player_logo, 1);
        sViewsWithIds.put(R.id.tv_mini_player_title, 2);
        sViewsWithIds.put(R.id.btn_rewind, 3);
        sViewsWithIds.put(R.id.ib_play_pause, 4);
        sViewsWithIds.put(R.id.pb_mini_player_loading, 5);
        sViewsWithIds.put(R.id.pb_mini_player_progress, 6);
    }

    public long mDirtyFlags = -1L;

    public MiniPlayerBinding(DataBindingComponent component, View root, Button button3, ImageView image4,
            ImageView image1, ProgressBar progressBar5, ProgressBar progressBar6, MarqueeText marqueeText2) {
        super(component, root, button3, image4, image1, progressBar5, progressBar6, marqueeText2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variables, so every id is accepted and nothing is stored. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
