/*
 * Abstract base for the cellular settings screen's binding. Subclasses hand in the scroll view and
 * the two switches. inflate builds the concrete binding from activity_cellular_control_settings
 * through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.SwitchButton;

/**
 * Views of activity_cellular_control_settings: the switches for downloading and for streaming over
 * mobile data. The binding the mapper builds is CellularSwitchBinding.
 */
public abstract class CellularControlSettingsBinding extends ViewDataBinding {
    /** toggle_cellular_stream. */
    public final SwitchButton allowCellularStreamSwitch;
    /** toggle_cellular_download. */
    public final SwitchButton allowCellularSwitch;
    public final ScrollView scrollView;

    /**
     * The parameters come in the order scroll view, download switch, stream switch, which differs
     * from the field order, so callers must match this signature rather than the field list.
     */
    protected CellularControlSettingsBinding(DataBindingComponent component, View root, ScrollView scrollView,
            SwitchButton allowCellularSwitch, SwitchButton allowCellularStreamSwitch) {
        super((Object) component, root, 0);
        this.scrollView = scrollView;
        this.allowCellularSwitch = allowCellularSwitch;
        this.allowCellularStreamSwitch = allowCellularStreamSwitch;
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself;
     * the default binding component is used.
     */
    public static CellularControlSettingsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_cellular_control_settings, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
