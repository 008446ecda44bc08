/*
 * Binding for the playback speed dialog layout, whose views it passes up to
 * ContentSettingsBinding. It has no variables or expressions: setVariable accepts any id, and
 * field changes never trigger a rebind. mDirtyFlags is its only state; invalidateAll sets it to 1,
 * and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.SwitchButton;

public final class SpeedDialogBinding extends ContentSettingsBinding {
    /**
     * Maps each view's resource id to its slot index, 1 through 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_speed_title, 1);
        sViewsWithIds.put(R.id.ll_value_list, 2);
        sViewsWithIds.put(R.id.sk_bar, 3);
        sViewsWithIds.put(R.id.tv_speed_value, 4);
        sViewsWithIds.put(R.id.tv_aplly_all, 5);
        sViewsWithIds.put(R.id.tb_keep_speed, 6);
    }

    public SpeedDialogBinding(DataBindingComponent bindingComponent, View view, SeekBar seekBar, SwitchButton switchButton, TextView textView) {
        super(bindingComponent, view, seekBar, switchButton, textView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning true reports every variable as handled, although nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so binding only clears the dirty flags. Every
        // access to mDirtyFlags holds this lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind is called outside the lock, after the flag is already visible to
        // hasPendingBindings.
        requestRebind();
    }
}
