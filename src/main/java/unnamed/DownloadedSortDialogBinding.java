/*
 * Gives the downloaded tab's sort dialog typed access to its group-by check box and its new-to-old
 * and old-to-new radio buttons, which sit in one radio group. mapBindings fills five slots, with
 * the LinearLayout root first. The binding has no variables, so rebinding only clears the dirty
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of downloaded_sort_dialog_layout, the sort options of the downloaded tab (prefs
 * downloaded_sort_group_by_podcast and downloaded_sort_new_to_old).
 */
public final class DownloadedSortDialogBinding extends ViewDataBinding {

    /**
     * Slot numbers for the four child ids. Slot 0 is the root, giving a five-entry bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_sort_group_by_podcast, 1);
        sViewsWithIds.put(R.id.rg_sort_order, 2);
        sViewsWithIds.put(R.id.rb_sort_new_to_old, 3);
        sViewsWithIds.put(R.id.rb_sort_old_to_new, 4);
    }

    public final CheckBox cbSortGroupByPodcast;
    public final RadioButton rbSortNewToOld;
    public final RadioButton rbSortOldToNew;
    public final RadioGroup rgSortOrder;

    /**
     * All bits are set at construction, so a binding pass is pending until executeBindings clears
     * the flag.
     */
    public long mDirtyFlags = -1L;

    public DownloadedSortDialogBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private DownloadedSortDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.cbSortGroupByPodcast = (CheckBox) bindings[1];
        this.rgSortOrder = (RadioGroup) bindings[2];
        this.rbSortNewToOld = (RadioButton) bindings[3];
        this.rbSortOldToNew = (RadioButton) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DownloadedSortDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, for use as dialog content that the caller
        // places itself.
        return inflate(inflater, null, false);
    }

    public static DownloadedSortDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.downloaded_sort_dialog_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it; executeBindings then resets the flag to 0.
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
        // Returns false because no observable field is registered, so nothing outside can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
