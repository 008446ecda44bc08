/*
 * Keeps the six views of the organization screen in a data binding with no expressions.
 * mapBindings collects seven slots: the root in slot 0 and the views listed in sViewsWithIds in
 * slots 1 to 6. The constructor casts each slot to its widget type, and the remaining methods only
 * track one dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of activity_input_orgnization, the organization screen. The layout declares no
 * variables; its views are looked up by id (slot 0 is the root).
 */
public final class ActivityInputOrgnizationBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; for example, slot 4 is cast to
        // ProgressBar, so loading_view must be a ProgressBar in the layout.
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.done_button, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.search_button, 5);
        sViewsWithIds.put(R.id.back_button, 6);
    }

    public final Button backButton;
    public final Button clearButton;
    public final Button doneButton;
    public final ProgressBar loadingView;
    public final Button searchButton;
    /** The organization name; its drop-down shows the organizations found. */
    public final AutoCompleteTextView searchInput;

    public long mDirtyFlags = -1L;

    public ActivityInputOrgnizationBinding(View root, DataBindingComponent component) {
        // The count of 7 is the root plus six ids, so the highest slot is 6.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ActivityInputOrgnizationBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.searchInput = (AutoCompleteTextView) bindings[1];
        this.doneButton = (Button) bindings[2];
        this.clearButton = (Button) bindings[3];
        this.loadingView = (ProgressBar) bindings[4];
        this.searchButton = (Button) bindings[5];
        this.backButton = (Button) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings clears it.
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
        // No observable fields are tracked, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, because there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
}
