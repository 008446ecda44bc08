/*
 * Drives one view of the listening analysis screen from its view model. setVm stores the model and
 * marks it dirty. executeBindings then reads vm.getLoadingState(), registers it as observed field
 * 0 and shows or hides the progress view. A later change to that LiveData reaches onFieldChange,
 * which sets bit 1 so the next pass repeats the read. The other thirteen views are found by id and
 * handed to ListeningAnalysisBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * The binding the app mapper builds for activity_listening_analysis. Its one expression shows the
 * progress view (slot 1) while vm.loadingState holds true; the LiveData is followed once a
 * lifecycle owner is set.
 */
public final class ActivityListeningAnalysisBinding extends ListeningAnalysisBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this table because the progress view is located by its binding tag,
        // since it carries an expression.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.cl_analysis_header, 3);
        sViewsWithIds.put(R.id.tv_analysis_user_name, 4);
        sViewsWithIds.put(R.id.iv_analysis_prev_year, 5);
        sViewsWithIds.put(R.id.tv_analysis_year, 6);
        sViewsWithIds.put(R.id.iv_analysis_year_arrow, 7);
        sViewsWithIds.put(R.id.layer_analysis_year, 8);
        sViewsWithIds.put(R.id.iv_analysis_next_year, 9);
        sViewsWithIds.put(R.id.tv_analysis_duration, 10);
        sViewsWithIds.put(R.id.rv_analysis, 11);
        sViewsWithIds.put(R.id.tv_analysis_footer, 12);
        sViewsWithIds.put(R.id.tv_analysis_date_range, 13);
        sViewsWithIds.put(R.id.tv_analysis_export, 14);
    }

    /** The progress view bound to vm.loadingState. */
    private final ProgressBar mboundView1;

    /** 0x1: vm.loadingState changed, 0x2: vm set, 0x4: everything. */
    public long mDirtyFlags = -1L;

    public ActivityListeningAnalysisBinding(View root, DataBindingComponent component) {
        // The 15 slots are the root, the progress view and the thirteen views found by id.
        this(component, root, mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private ActivityListeningAnalysisBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (TitleBar) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (Layer) bindings[8],
                (ImageView) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (ProgressBar) bindings[1];
        // Clears the binding tag once the view has been placed in slot 1.
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVm(ListeningAnalysisViewModel vm) {
        mVm = vm;
        synchronized (this) {
            // Setting bit 2 makes the next pass register the new model's LiveData under id 0,
            // which replaces any observer left on a previous model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout's only variable is vm, so a view model is taken as vm whatever the id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ListeningAnalysisViewModel) {
            setVm((ListeningAnalysisViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is vm.loadingState as registered in executeBindings, and returning true makes
        // the library schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x7 covers all three bits, so any change re-reads the whole expression. For
        // example, after a LiveData update dirtyFlags is 0x1, and the same LiveData is registered
        // again, which leaves the observer in place.
        if ((dirtyFlags & 0x7L) != 0) {
            ListeningAnalysisViewModel vm = mVm;
            LiveData<Boolean> loadingState = vm != null ? vm.getLoadingState() : null;
            // When vm is null the LiveData is null, and this drops any earlier registration for id
            // 0.
            updateLiveDataRegistration(0, loadingState);
            Boolean loading = loadingState != null ? loadingState.getValue() : null;
            // Both null and false give GONE, so the view stays hidden until the LiveData holds
            // true.
            mboundView1.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
