/*
 * Holds the notification settings views in a data binding without expressions. inflate goes
 * through DataBindingUtil, which asks the registered mapper for the binding object of this layout.
 * The public constructor takes views that have already been found. sViewsWithIds gives each id a
 * slot from 1 to 5. After that only the dirty flag changes: invalidateAll sets it and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

/**
 * Binding of activity_notification_settings (NotificationSettingsActivity). The layout declares no
 * variables; the app mapper collects the views (slot 0 is the root) and builds this binding.
 */
public final class ActivityNotificationSettingsBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must agree with the order in which the views are passed to the constructor.
        sViewsWithIds.put(R.id.enable_all_button, 1);
        sViewsWithIds.put(R.id.disable_all_button, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.podcast_list, 4);
        sViewsWithIds.put(R.id.empty_hint, 5);
    }

    public final TextView disableAllButton;
    public final View dividerLine;
    /** Shown instead of the list when no podcast is followed. */
    public final TextView emptyHint;
    public final TextView enableAllButton;
    public final RecyclerView podcastList;
    public final ConstraintLayout rootLayout;

    /**
     * The constructor does not change this value, so it stays -1 and hasPendingBindings reports
     * true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityNotificationSettingsBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout,
            View dividerLine, RecyclerView podcastList, TextView enableAllButton, TextView disableAllButton,
            TextView emptyHint) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
        this.dividerLine = dividerLine;
        this.podcastList = podcastList;
        this.enableAllButton = enableAllButton;
        this.disableAllButton = disableAllButton;
        this.emptyHint = emptyHint;
    }

    public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater) {
        // The generic result is assigned to this class, so the mapper must return an
        // ActivityNotificationSettingsBinding for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.activity_notification_settings, null, false,
                DataBindingUtil.getDefaultComponent());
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
        // Returns true for any id, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, because no expression exists.
            mDirtyFlags = 0;
        }
    }
}
