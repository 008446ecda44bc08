/*
 * Binds one downloaded-tab row. mapBindings collects the eight views (the LinearLayout root in
 * slot 0, the rest by the ids in sViewsWithIds), and the constructor keeps typed references that
 * DownloadedAdapter fills directly. Because the layout has no variables, the binding's rebind pass
 * only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of downloaded_item_layout, one row of the downloaded tab. The select box shows in
 * remove mode; the more button opens the episode options.
 */
public final class DownloadedItemBinding extends ViewDataBinding {

    /**
     * Slot numbers for the seven child ids. Together with the root they size the bindings array at
     * eight.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_downloaded_select, 1);
        sViewsWithIds.put(R.id.iv_downloaded_logo, 2);
        sViewsWithIds.put(R.id.tv_downloaded_title, 3);
        sViewsWithIds.put(R.id.tv_downloaded_podcast, 4);
        sViewsWithIds.put(R.id.tv_downloaded_date, 5);
        sViewsWithIds.put(R.id.tv_downloaded_duration, 6);
        sViewsWithIds.put(R.id.iv_downloaded_more, 7);
    }

    public final CheckBox cbDownloadedSelect;
    public final ImageView ivDownloadedLogo;
    public final ImageView ivDownloadedMore;
    public final TextView tvDownloadedDate;
    public final TextView tvDownloadedDuration;
    public final TextView tvDownloadedPodcast;
    public final TextView tvDownloadedTitle;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public DownloadedItemBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private DownloadedItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.cbDownloadedSelect = (CheckBox) bindings[1];
        this.ivDownloadedLogo = (ImageView) bindings[2];
        this.tvDownloadedTitle = (TextView) bindings[3];
        this.tvDownloadedPodcast = (TextView) bindings[4];
        this.tvDownloadedDate = (TextView) bindings[5];
        this.tvDownloadedDuration = (TextView) bindings[6];
        this.ivDownloadedMore = (ImageView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DownloadedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil resolves the layout through the registered mapper and returns the built
        // binding, cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.downloaded_item_layout, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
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
        // No observable fields are tracked (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
