/*
 * A data-binding class for a playlist row that has no bound variables, so binding only tracks a
 * dirty flag. sViewsWithIds maps four view ids to the indices 1 to 4, and mDirtyFlags is read and
 * written only while holding this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;

public final class PlaylistItemBinding extends BasePlaylistItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final void executeBindings() {
        synchronized (this) {
            // With nothing to write to the views, running the bindings only marks them as up to
            // date.
            this.mDirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, once the flag already shows a rebind
        // is pending.
        requestRebind();
    }

    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public final boolean setVariable(int i, Object obj) {
        // Any variable id is accepted, and nothing is stored.
        return true;
    }

    public PlaylistItemBinding(View view, ImageView imageView, TextView textView, TextView secondTextView, TextView thirdTextView, DataBindingComponent bindingComponent) {
        super(view, imageView, textView, secondTextView, thirdTextView, bindingComponent);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivPlaylistIcon, 1);
        sViewsWithIds.put(R.id.tvPlaylistName, 2);
        sViewsWithIds.put(R.id.tvEpiCount, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
    }
}
