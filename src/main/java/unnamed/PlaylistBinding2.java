/*
 * Data binding for a playlist screen with a RecyclerView, a loading bar, a mini player and a root
 * ConstraintLayout. It binds no variables, so its binding state is only a dirty flag. mapBindings
 * fills four view slots; the two ids mapped here land in slots 2 and 3, which go to the
 * LoadingListBinding superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.MiniPlayerView;

public final class PlaylistBinding2 extends LoadingListBinding {

    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
    /**
     * Starts at −1, so every bit reads dirty until the first executeBindings; invalidateAll then
     * sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES.put(R.id.rvPlaylist, 2);
        VIEW_ID_INDEXES.put(R.id.pbLoading, 3);
    }

    public PlaylistBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_ID_INDEXES));
    }

    private PlaylistBinding2(View view, DataBindingComponent dataBindingComponent, Object[] os) {
        super(dataBindingComponent, view, (ProgressBar) os[3], (RecyclerView) os[2]);
        MiniPlayerView miniPlayerView = (MiniPlayerView) os[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) os[0];
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, and clearing the flag is what makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
}
