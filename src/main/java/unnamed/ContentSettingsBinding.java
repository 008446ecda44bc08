/*
 * Abstract data-binding base for a settings layout, giving subclasses typed access to its seek
 * bar, switch button and title view.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.widget.SwitchButton;

public abstract class ContentSettingsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final SeekBar seekBar;
    public final SwitchButton switchButton;
    public final TextView titleView;

    public ContentSettingsBinding(DataBindingComponent bindingComponent, View root, SeekBar seekBar, SwitchButton switchButton, TextView titleView) {
        // The 0 is the ViewDataBinding count of observable local fields, so this layout tracks
        // none.
        super((Object) bindingComponent, root, 0);
        this.seekBar = seekBar;
        this.switchButton = switchButton;
        this.titleView = titleView;
    }
}
