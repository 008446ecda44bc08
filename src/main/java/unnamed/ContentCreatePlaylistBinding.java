/*
 * Builds the create-playlist form's binding from an inflated root. mapBindings fills a six-slot
 * array using the ids in sViewsWithIds, and the parent PodcastSettingBinding receives the typed
 * views. The dirty flag then schedules a first pass, which only clears itself because the layout
 * has no variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.SwitchButton;

/**
 * The binding com.elrinix.app.podcast.DataBinderMapperImpl builds for content_create_playlist (the
 * form of CreatePlaylistActivity): playlist name, sort order, public switch and the rows of the
 * chosen podcasts. Slot 0 is the LinearLayout root; the others are found by id. No variables.
 */
public final class ContentCreatePlaylistBinding extends PodcastSettingBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * array needs six entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_playlist_name, 1);
        sViewsWithIds.put(R.id.sp_sort_type, 2);
        sViewsWithIds.put(R.id.switch_public, 3);
        sViewsWithIds.put(R.id.ll_podcasts, 4);
        sViewsWithIds.put(R.id.ll_footer, 5);
    }

    public ContentCreatePlaylistBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ContentCreatePlaylistBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order (switch, name, podcasts, footer,
        // spinner), not in slot order. A changed id map must be matched here slot by slot.
        super(component, root, (SwitchButton) bindings[3], (EditText) bindings[1], (LinearLayout) bindings[4],
                (LinearLayout) bindings[5], (Spinner) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
    }
}
