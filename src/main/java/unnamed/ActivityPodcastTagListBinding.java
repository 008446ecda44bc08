/*
 * Binds the tag list screen: the root and four views are looked up once into five slots, and the
 * included header is bound as its own data binding. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag and then the header, so the two act as one
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * The binding com.elrinix.app.podcast.DataBinderMapperImpl builds for activity_podcast_tag_list.
 * Slot 0 is the root; the others are found by id. The included header gets its own binding, which
 * this one holds and rebinds along with itself.
 */
public final class ActivityPodcastTagListBinding extends PodcastTagListBinding {
    /**
     * Maps view ids to array slots for mapBindings; each slot number must match its cast in the
     * private constructor, e.g. recycler_view is slot 3 and becomes the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts non-zero, so the binding reports pending work before the first invalidateAll;
     * afterwards only 1 or 0 is written, always under the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_blur_bg, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    public ActivityPodcastTagListBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ActivityPodcastTagListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1],
                (PodcastInfoHeaderBinding) DataBindingUtil.bind((View) bindings[2], component),
                (RecyclerView) bindings[3], (TitleBar) bindings[4]);
        // Links the header to this binding, so the header's rebind requests go through the parent.
        setContainedBinding(header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no work of its own pending, a header that still needs rebinding keeps this binding
        // pending.
        return header.hasPendingBindings();
    }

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
            mDirtyFlags = 0L;
        }
        executeBindingsOn(header);
    }
}
