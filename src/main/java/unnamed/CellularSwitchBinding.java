/*
 * Data-binding class for a layout with two SwitchButton toggles and no bindable variables. Its
 * binding state is a single dirty flag: invalidateAll sets the flag and asks for a rebind, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.SwitchButton;

public final class CellularSwitchBinding extends CellularControlSettingsBinding {
    /**
     * Maps each switch's view id to its slot (1 or 2) in the binding's view table. The static
     * block at the end of the class fills it once.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public CellularSwitchBinding(
            DataBindingComponent bindingComponent, View root, ScrollView root2
            , SwitchButton toggle, SwitchButton mediaBtn) {
        super(bindingComponent, root, root2, toggle, mediaBtn);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable as handled, although none is stored, because this layout declares
        // none.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero flag makes hasPendingBindings true until executeBindings clears it. Every
            // access to mDirtyFlags is synchronized on this.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, since there are no variable values to push
            // into the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int value) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.toggle_cellular_download, 1);
        sViewsWithIds.put(R.id.toggle_cellular_stream, 2);
    }
}
