/*
 * Abstract data-binding base that exposes a layout's check box and radio group as fields set once
 * at construction.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CheckBox checkBox;
    public final RadioGroup radioGroup;

    public CheckableGroupBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox, RadioGroup radioGroup) {
        // Passes zero as the local field count, so the binding tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
    }
}
