package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of failed_downloading_item_divider, the row that separates failed downloads. The
 * layout has no variables and no bound views; the binding the mapper builds is SimpleDataBinding.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public DataBindingBase2(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
