package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;

/**
 * The binding the app mapper builds for vplayer_speed_dialog. The mapper maps the views by the
 * slots below (0 is the root) and passes the options panel, the seek bar and the value label.
 */
public final class VplayerSpeedDialogBinding extends SeekBarPanelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_speed_options, 1);
        sViewsWithIds.put(R.id.tv_speed_title, 2);
        sViewsWithIds.put(R.id.tv_speed_value, 3);
        sViewsWithIds.put(R.id.ll_value_list, 4);
        sViewsWithIds.put(R.id.sk_bar, 5);
    }

    public long mDirtyFlags = -1L;

    public VplayerSpeedDialogBinding(DataBindingComponent component, View root, ConstraintLayout layout1,
            SeekBar seekBar5, TextView text3) {
        super(component, root, layout1, seekBar5, text3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
