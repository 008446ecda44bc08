/*
 * Holds the views of the episode details sheet for data binding. mapBindings finds the root and
 * the two text views by id, and the constructor keeps the text views in fields. The inflate
 * helpers create the binding through DataBindingUtil. The layout binds no variables, so the dirty
 * flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of episode_item_detail_dialog, the episode details sheet: title and description.
 */
public final class EpisodeItemDetailDialogBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is not mapped
     * by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_episode_detail_title, 1);
        sViewsWithIds.put(R.id.tv_episode_detail_description, 2);
    }

    public final TextView tvEpisodeDetailDescription;
    public final TextView tvEpisodeDetailTitle;

    public long mDirtyFlags = -1L;

    public EpisodeItemDetailDialogBinding(View root, DataBindingComponent component) {
        // The 3 is the slot count: the root plus the two mapped text views.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private EpisodeItemDetailDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.tvEpisodeDetailTitle = (TextView) bindings[1];
        this.tvEpisodeDetailDescription = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EpisodeItemDetailDialogBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default binding component.
        return inflate(inflater, null, false);
    }

    public static EpisodeItemDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.episode_item_detail_dialog, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and it marks that a rebind is pending.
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
            // There are no expressions to evaluate, so binding only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
