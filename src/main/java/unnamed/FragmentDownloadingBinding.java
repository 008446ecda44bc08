package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

/**
 * Binding of fragment_downloading, the downloading tab. The app mapper maps the list and the stub of
 * the empty view (slots 1 and 2; 0 is the root).
 */
public final class FragmentDownloadingBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_downloading, 1);
        sViewsWithIds.put(R.id.vs_downloading_empty, 2);
    }

    public final RecyclerView recyclerView;
    /** Stub of the empty view (no_data_placeholder_layout), inflated the first time the list is empty. */
    public final ViewStubProxy stubProxy;

    public long mDirtyFlags = -1L;

    public FragmentDownloadingBinding(DataBindingComponent component, View root, RecyclerView recyclerView,
            ViewStubProxy stubProxy) {
        super((Object) component, root, 0);
        this.recyclerView = recyclerView;
        this.stubProxy = stubProxy;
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
        // An inflated stub keeps its own binding, which is run with this one.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
}
