/*
 * Holds the views of one notification settings row: the generated mapper finds them through
 * sViewsWithIds and passes them in, and the public fields expose them to callers. Since the layout
 * has no variables, the dirty-flag cycle only records that a rebind was asked for, and
 * executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.SwitchButton;

/**
 * Binding of notification_settings_item_layout, one podcast of the notification settings. The
 * layout declares no variables; the app mapper collects the views (slot 0 is the root) and builds
 * this binding.
 */
public final class NotificationSettingsItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array of views found while inflating; slot 0 is the
     * root, so numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.podcast_logo, 1);
        sViewsWithIds.put(R.id.podcast_title, 2);
        sViewsWithIds.put(R.id.notification_switch, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
    }

    public final View dividerLine;
    public final SwitchButton notificationSwitch;
    public final ImageView podcastLogo;
    public final TextView podcastTitle;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public NotificationSettingsItemBinding(DataBindingComponent component, View root, View dividerLine,
            ImageView podcastLogo, SwitchButton notificationSwitch, TextView podcastTitle) {
        // The 0 is the count of observed local fields; with none, onFieldChange never has a field
        // to report.
        super((Object) component, root, 0);
        this.dividerLine = dividerLine;
        this.podcastLogo = podcastLogo;
        this.notificationSwitch = notificationSwitch;
        this.podcastTitle = podcastTitle;
    }

    public static NotificationSettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Goes through DataBindingUtil so the app mapper picks the binding class for this layout;
        // attachToParent true needs a non-null parent.
        return DataBindingUtil.inflate(inflater, R.layout.notification_settings_item_layout, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks the invalidate-all state; requestRebind then schedules
            // executeBindings, which clears it.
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
