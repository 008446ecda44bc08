/*
 * Data binding for a search layout with no variables. mapBindings fills a nine-slot array, and
 * seven of those views are cast and passed to the base class. A dirty flag set by invalidateAll
 * and cleared by executeBindings drives hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

public final class SearchViewBinding extends BaseSearchViewBinding {

    /**
     * Ids map to slots 1 to 8, and slot 0 holds the root ConstraintLayout, giving the 9 slots
     * requested below.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_view, 1);
        sViewsWithIds.put(R.id.pb_search_view, 2);
        sViewsWithIds.put(R.id.iv_clear_query_text, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.rl_search_result, 5);
        sViewsWithIds.put(R.id.listview_search_result, 6);
        sViewsWithIds.put(R.id.tv_empty_results, 7);
        sViewsWithIds.put(R.id.pb_searching, 8);
    }


    public SearchViewBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class takes slots 4, 3, 6, 2, 8, 5 and 7 in that order, and slot 1 is mapped
        // but not passed on. Each cast throws if the layout view at that slot has another type.
        super(bindingComponent, root, (TextView) bindings[4],
                (ImageView) bindings[3],
                (RecyclerView) bindings[6],
                (EditText) bindings[2],
                (ProgressBar) bindings[8],
                (RelativeLayout) bindings[5],
                (TextView) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field starts at -1, and invalidateAll then sets it to 1, so the first pass counts as
        // pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is read under the same lock that invalidateAll and executeBindings use to write
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This only clears the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
