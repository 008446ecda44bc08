/*
 * Data binding for a layout with a progress bar, a title, a start-time text view and a divider. No
 * variables or observable fields are bound. So executeBindings only clears the dirty flag, and the
 * class tracks only whether a rebind is pending. Construction maps the views into an array first
 * and then passes the divider to the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

public final class PlayingPositionBinding extends PlayingPositionBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Pairs of view id and slot number in the mapped-binding array; slot 0 is kept for the
        // root view.
        final int[] rootTag = {
                R.id.pbPlayingPos, 1,
                R.id.tvTitle, 2,
                R.id.tvStartTs, 3,
                R.id.divider, 4,
        };

        for (int i = 0; i < rootTag.length; i += 2) {
            sViewsWithIds.put(rootTag[i], rootTag[i+1]);
        }
    }

    public long dirtyFlags;

    public PlayingPositionBinding(View view, DataBindingComponent component) {
        // Five slots hold the root plus the four views listed in sViewsWithIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // the bound views are needed before the super call, so they are mapped in the public constructor
    private PlayingPositionBinding(View view, DataBindingComponent component, Object[] rawBinding) {
        // Slot 4 is the divider, per the id table above.
        super(component, view, (View)rawBinding[4]);
        // All bits set until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;

        final ProgressBar pbPlaying = (ProgressBar)rawBinding[1];
        final TextView tvStart = (TextView)rawBinding[3];
        final TextView tvTitle = (TextView)rawBinding[2];

        ((ConstraintLayout)rawBinding[0]).setTag(null);

        // Tags the root view so it can be tied back to this binding.
        super.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing just marks everything clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag that hasPendingBindings reports, then asks for a rebind, which later
            // runs executeBindings and clears it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int val) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variable, Object obj) {
        // Accepts any variable id without storing the object.
        return true;
    }
}
