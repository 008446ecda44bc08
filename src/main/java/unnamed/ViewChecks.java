package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Helpers of the app's data-binding mapper: the failure for an untagged root, and public access to
 * the two ViewDataBinding steps the mapper runs while it builds a binding (collecting the layout's
 * views, and tagging the root with its binding).
 */
public abstract class ViewChecks extends ViewDataBinding {

    private ViewChecks() {
        super((Object) null, null, 0);
    }

    /** Reports an inflated root view without a layout tag. */
    public static void fail(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Collects the views of a layout: slot N gets the view tagged "binding_N" (or the root tagged
     * "layout/&lt;name&gt;_N"), and the views whose ids are in viewsWithIds get the slot stored for
     * their id.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Stores the binding on its root view, where DataBindingUtil.getBinding and later binds look it
     * up (the tag ViewDataBinding.setRootTag sets).
     */
    public static void setRootTag(ViewDataBinding binding, View root) {
        root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    }
}
