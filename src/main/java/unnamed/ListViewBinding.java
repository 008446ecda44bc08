/*
 * Abstract data binding for a layout that holds a single ListView, exposed as a field.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListViewBinding extends ViewDataBinding {

    public final ListView listView;

    public ListViewBinding(DataBindingComponent dataBindingComponent, View view, ListView listView) {
        // The third argument tells ViewDataBinding that this binding observes no local fields.
        super((Object) dataBindingComponent, view, (0));
        this.listView = listView;
    }

    public static final int NO_FLAGS = 0;
}
