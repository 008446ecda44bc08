package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of episode_chapter_item_layout, one chapter row. The chapters adapter fills the row's
 * title, start time and playing-position bar by id; the binding keeps the divider.
 */
public abstract class PlayingPositionBindingBase extends ViewDataBinding {
    public final View divider;

    public PlayingPositionBindingBase(DataBindingComponent component, View root, View divider) {
        super((Object) component, root, 0);
        this.divider = divider;
    }
}
