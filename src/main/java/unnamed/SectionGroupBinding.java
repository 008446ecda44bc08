package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of section_group_layout, the two options merged into a SectionGroup. Each option is a
 * root of the layout (tags layout/section_group_layout_0 and _1), so the binding is built from the
 * array of roots; the layout declares no variables.
 */
public final class SectionGroupBinding extends ViewDataBinding {
    public final RadioButton firstSection;
    public final RadioButton secondSection;

    public long mDirtyFlags = -1L;

    public SectionGroupBinding(DataBindingComponent component, View[] roots) {
        this(component, roots, mapBindings(component, roots, 2, null, null));
    }

    private SectionGroupBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
        super((Object) component, roots[0], 0);
        this.firstSection = (RadioButton) bindings[0];
        this.secondSection = (RadioButton) bindings[1];
        this.firstSection.setTag(null);
        this.secondSection.setTag(null);
        setRootTag(roots);
        invalidateAll();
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
