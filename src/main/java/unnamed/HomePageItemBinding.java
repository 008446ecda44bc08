/*
 * Data binding that shows a home page item's playlist name. setItem stores the item, sets dirty
 * bit 1 and requests a rebind. executeBindings later takes and clears the flags under the same
 * lock and writes the name into nameView. invalidateAll sets bit 2, which forces the same write.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.json.DownloadPlaylistObject;

public final class HomePageItemBinding extends HomePageItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The field is read and written only
     * while holding this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray viewIdToIndex = new SparseIntArray();
        sViewsWithIds = viewIdToIndex;
        viewIdToIndex.put(R.id.clLogoContainer, 2);
        sViewsWithIds.put(R.id.ivOne, 3);
        sViewsWithIds.put(R.id.ivTwo, 4);
        sViewsWithIds.put(R.id.ivThree, 5);
        sViewsWithIds.put(R.id.ivFour, 6);
        sViewsWithIds.put(R.id.iv_only_one, 7);
    }

    @Override
    public final void setItem(HomePageItem homePageItem) {
        this.item = homePageItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 3 is the same variable id that setVariable routes to setItem.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are taken and reset together, so a setItem arriving during binding sets a
        // fresh bit and triggers another pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomePageItem item = this.item;
        String str = null;
        // This is nonzero for either bit. After invalidateAll the flags are 2, and 3 & 2 = 2, so
        // the text is rewritten.
        long itemFlags = 3 & flags;
        DownloadPlaylistObject playlist = null;
        if (itemFlags != 0 && item != null) {
            playlist = item.getPlaylist();
        }
        if (itemFlags != 0 && playlist != null) {
            str = playlist.getName();
        }
        if (itemFlags != 0) {
            // A missing item or playlist passes null instead of a name.
            TextViewBindingAdapter.setText(nameView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2 rather than adding to them.
            mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result;
        result = true;
        // Only id 3 is known here. Returning false tells the caller that the variable does not
        // belong to this layout.
        if (3 == variableId) {
            setItem((HomePageItem) value);
            return result;
        }
        result = false;
        return result;
    }

    public HomePageItemBinding(DataBindingComponent component, View root, ConstraintLayout clContainer, LinearLayout clLogoContainer, ImageView ivFour, ImageView ivOne, ImageView ivThree, ImageView ivTwo, ImageView IvOnlyOne, TextView nameView) {
        super(component, root, clContainer, clLogoContainer, ivFour, ivOne, ivThree, ivTwo, IvOnlyOne, nameView);
    }
}
