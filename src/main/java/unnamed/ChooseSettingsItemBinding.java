/*
 * Data binding for the settings-choice screen. The constructor maps the root's views into a
 * two-slot array, keeps the list view from slot 1, clears the root's tag and marks the binding
 * dirty. The layout has no variables or observed fields, so a rebind only resets the dirty flags
 * and touches no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of activity_choose_settings_item (ChooseSettingsItemActivity). The layout declares no
 * variables; its list is looked up by id (slot 0 is the root).
 */
public final class ChooseSettingsItemBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is list_view; slot 0 holds the root LinearLayout, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.list_view, 1);
    }

    public final ListView listView;

    /**
     * Starts as all bits set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1L;

    public ChooseSettingsItemBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ChooseSettingsItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.listView = (ListView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public static ChooseSettingsItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_choose_settings_item, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings sets
            // the flags back to 0.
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
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
