/*
 * Dirty bits drive the binding: setItem ORs in bit 1, invalidateAll sets bit 2, and
 * executeBindings takes and clears the flags under the lock, then rewrites the title if either bit
 * was set. The flags start at -1, so the first pass always binds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.HomePageResult;

/**
 * Data binding of home_page_category_item: a section title on the home page. The one variable is
 * the item (variable id 3); the title shows its category's name.
 */
public final class HomePageCategoryItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** Bit 1: item set, bit 2: invalidateAll. */
    public long mDirtyFlags = -1L;
    public final View dividerLine;
    public final TextView textView;
    public HomePageItem item;

    static {
        // The divider is registered by id only; no expression in this class writes to it.
        sViewsWithIds.put(R.id.divider_line, 2);
    }

    public HomePageCategoryItemBinding(DataBindingComponent component, View root, View dividerLine, TextView textView) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super((Object) component, root, 0);
        this.dividerLine = dividerLine;
        this.textView = textView;
    }

    public void setItem(HomePageItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 is lost, but bit 2 alone still passes
            // the mask-3 check.
            mDirtyFlags = 2L;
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
        if (3 == variableId) {
            setItem((HomePageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            // Clearing inside the lock means a setItem arriving during the pass sets its bit again
            // and gets its own rebind.
            mDirtyFlags = 0L;
        }
        if ((flags & 3L) != 0) {
            HomePageItem item = this.item;
            // A null item or null category gives null text, blanking the title.
            HomePageResult.Category category = item != null ? item.getCategory() : null;
            TextViewBindingAdapter.setText(textView, category != null ? category.getName() : null);
        }
    }
}
