/*
 * Data-binding class for a menu layout with two ListItemMenu views, a divider and a cancel
 * TextView, none of them bound to variables. The constructor resolves the views into a five-slot
 * array, hands them to the superclass, tags the root and schedules one rebind. mDirtyFlags then
 * records whether that rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrinix.app.generic.R;

public final class ListItemMenuBinding extends DownloadsPopupBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
     * ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_menu, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
        sViewsWithIds.put(R.id.batch_delete, 3);
        sViewsWithIds.put(R.id.cancel_menu, 4);
    }

    public ListItemMenuBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ListItemMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.elrinix.app.podcast.ui.customized.ListItemMenu) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.elrinix.app.podcast.ui.customized.ListItemMenu) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a rebind as pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set. The constructor's invalidateAll narrows it to 1, and executeBindings
     * clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
