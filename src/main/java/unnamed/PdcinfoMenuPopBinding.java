/*
 * Holds the views of the podcast page's menu popup for the code that fills and wires them. With no
 * variables, its binding cycle only tracks whether a rebind was requested and never writes to a
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.WebViewDes;

/**
 * Data binding of pdcinfo_menu_pop_layout, the popup of the podcast page's menu: the podcast
 * title, its description (in a WebViewDes inside a NestedScrollView) and two menu items. Slot 0 is
 * the LinearLayout root; the other views are found by id. No variables.
 */
public final class PdcinfoMenuPopBinding extends ViewDataBinding {
    /**
     * Slot 2, the NestedScrollView, is looked up like the others but kept in no field; only the
     * WebViewDes inside it is exposed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set at creation, so bindings count as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;
    public final ListItemMenu cancelMenu;
    public final ListItemMenu shareMenu;
    public final TextView tvPdcTitle;
    public final WebViewDes wvDes;

    static {
        sViewsWithIds.put(R.id.tv_pdc_title, 1);
        sViewsWithIds.put(R.id.nsv_desc, 2);
        sViewsWithIds.put(R.id.wv_des, 3);
        sViewsWithIds.put(R.id.share_menu, 4);
        sViewsWithIds.put(R.id.cancel_menu, 5);
    }

    public PdcinfoMenuPopBinding(DataBindingComponent component, View root, ListItemMenu cancelMenu, ListItemMenu shareMenu,
            TextView tvPdcTitle, WebViewDes wvDes) {
        // The third argument, 0, is the number of observed local fields, which is why
        // onFieldChange always returns false.
        super((Object) component, root, 0);
        this.cancelMenu = cancelMenu;
        this.shareMenu = shareMenu;
        this.tvPdcTitle = tvPdcTitle;
        this.wvDes = wvDes;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning true claims every variable id even though nothing is stored, so setting a
        // variable has no effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
