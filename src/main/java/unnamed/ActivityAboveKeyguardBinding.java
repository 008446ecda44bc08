/*
 * Concrete binding for the lock-screen player layout. It forwards views to the abstract parent and
 * tracks only whether a rebind is pending, through mDirtyFlags. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the mark. With no variables or observed
 * fields, a bind changes nothing in the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * The binding the app mapper builds for activity_above_keyguard. The mapper maps the views by the
 * slots below (0 is the root) and passes them in the constructor's order.
 */
public final class ActivityAboveKeyguardBinding extends AboveKeyguardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the mapped view array. Slot 0 is the root, so the ids run
        // from 1 to 11 and the array has 12 slots.
        sViewsWithIds.put(R.id.tv_keyguard_time, 1);
        sViewsWithIds.put(R.id.tv_keyguard_date, 2);
        sViewsWithIds.put(R.id.tv_keyguard_title, 3);
        sViewsWithIds.put(R.id.sb_keyguard_progress, 4);
        sViewsWithIds.put(R.id.tv_keyguard_elapsed, 5);
        sViewsWithIds.put(R.id.iv_keyguard_logo, 6);
        sViewsWithIds.put(R.id.tv_keyguard_remaining, 7);
        sViewsWithIds.put(R.id.iv_keyguard_play_pause, 8);
        sViewsWithIds.put(R.id.btn_keyguard_seek_back, 9);
        sViewsWithIds.put(R.id.btn_keyguard_seek_forward, 10);
        sViewsWithIds.put(R.id.tv_keyguard_shimmer, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Parameter names carry their slot numbers. For example, button9 (btn_keyguard_seek_back, slot
     * 9) becomes countdownLeftView, image8 becomes playPauseView, and layout0, the root, becomes
     * rootLayout.
     */
    public ActivityAboveKeyguardBinding(DataBindingComponent component, View root, Button button9, Button button10,
            ImageView image8, ImageView image6, DraggableLayout layout0, SeekBar seekBar4, TextView text3,
            TextView text2, TextView text7, TextView text5, ShimmerTextView shimmerText11, TextView text1) {
        super(component, root, button9, button10, image8, image6, layout0, seekBar4, text3, text2, text7, text5,
                shimmerText11, text1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is a single thing to rebind. requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a bind has been requested but not yet run.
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
        // No fields are observed, so a change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
