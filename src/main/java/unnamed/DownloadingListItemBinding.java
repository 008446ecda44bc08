package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.elrinix.app.generic.R;

/**
 * The binding the app mapper builds for downloading_list_item_layout, one row of the downloading
 * tab: state icon (or the select box in selection mode), logo, title, explicit mark, publish date
 * and the status or progress text.
 */
public final class DownloadingListItemBinding extends ItemLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_downloading_state, 1);
        sViewsWithIds.put(R.id.cb_downloading_select, 2);
        sViewsWithIds.put(R.id.iv_downloading_logo, 3);
        sViewsWithIds.put(R.id.tv_downloading_title, 4);
        sViewsWithIds.put(R.id.iv_downloading_explicit, 5);
        sViewsWithIds.put(R.id.tv_downloading_date, 6);
        sViewsWithIds.put(R.id.tv_downloading_status, 7);
    }

    public long mDirtyFlags = -1L;

    public DownloadingListItemBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private DownloadingListItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CheckBox) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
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
    }
}
