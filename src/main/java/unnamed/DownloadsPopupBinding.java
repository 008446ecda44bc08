package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/**
 * Views of downloaded_popmenu_layout, the downloads screen's "more" sheet. The layout has no
 * variables; the binding the mapper builds for it is ListItemMenuBinding.
 */
public abstract class DownloadsPopupBinding extends ViewDataBinding {
    /** Enters remove mode. */
    public final ListItemMenu batchDelete;
    public final TextView cancelMenu;
    /** Opens the sort options. */
    public final ListItemMenu sortMenu;
    public final View viewDivider;

    public DownloadsPopupBinding(DataBindingComponent component, View root, ListItemMenu batchDelete,
            TextView cancelMenu, ListItemMenu sortMenu, View viewDivider) {
        super((Object) component, root, 0);
        this.batchDelete = batchDelete;
        this.cancelMenu = cancelMenu;
        this.sortMenu = sortMenu;
        this.viewDivider = viewDivider;
    }
}
