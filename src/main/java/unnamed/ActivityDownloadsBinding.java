package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.generic.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding the app mapper builds for activity_downloads. Slot 0 is the root, which is also the
 * container; the remove-mode bar is a stub inflated on first use.
 */
public final class ActivityDownloadsBinding extends TabbedContentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_downloads, 1);
        sViewsWithIds.put(R.id.vs_downloads_select_bar, 2);
        sViewsWithIds.put(R.id.vp_downloads, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivityDownloadsBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ActivityDownloadsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, new ViewStubProxy((ViewStub) bindings[2]), (LinearLayout) bindings[0],
                (TabLayout) bindings[1], (ViewPager2) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        viewStub.setContainingBinding(this);
        setRootTag(root);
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
        // An inflated stub keeps its own binding, which is run with this one.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
}
