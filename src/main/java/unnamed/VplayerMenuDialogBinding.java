package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/**
 * The binding the app mapper builds for vplayer_menu_dialog. The mapper maps the views by the
 * slots below (0 is the root) and passes the three menu rows, top row first.
 */
public final class VplayerMenuDialogBinding extends ListMenuBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_menu_third, 1);
        sViewsWithIds.put(R.id.vp_menu_second, 2);
        sViewsWithIds.put(R.id.vp_menu_first, 3);
    }

    public long mDirtyFlags = -1L;

    public VplayerMenuDialogBinding(DataBindingComponent component, View root, ListItemMenu menu3,
            ListItemMenu menu2, ListItemMenu menu1) {
        super(component, root, menu3, menu2, menu1);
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
