/*
 * Holds typed references to a panel made of a seek bar and a text label inside a ConstraintLayout.
 * DataBindingUtil.inflate returns the concrete binding subclass for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

public abstract class SeekBarPanelBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of local observable fields; 0 means this binding
     * observes none.
     */
    public static final int DEFAULT_FLAGS = 0;

    public final ConstraintLayout container;

    public final SeekBar seekBar;

    public final TextView label;

    public SeekBarPanelBinding(DataBindingComponent component, View view, ConstraintLayout container, SeekBar seekBar, TextView label) {
        super((Object) component, view, DEFAULT_FLAGS);
        this.container = container;
        this.seekBar = seekBar;
        this.label = label;
    }

    /** Inflates vplayer_speed_dialog unattached; the caller puts the root in a popup. */
    public static SeekBarPanelBinding inflate(LayoutInflater inflater) {
        // The return type is inferred from the method signature, so the layout's binding class
        // must be a subclass of SeekBarPanelBinding.
        return DataBindingUtil.inflate(inflater, R.layout.vplayer_speed_dialog, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
