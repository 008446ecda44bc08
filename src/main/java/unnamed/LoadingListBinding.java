package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding holding a progress bar and a list.
 */
public abstract class LoadingListBinding extends ViewDataBinding {
    public static final int FLAG;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    static {
        FLAG = 0;
    }

    public LoadingListBinding(DataBindingComponent component, View view, ProgressBar progressBar2, RecyclerView recyclerView2) {
        // Passes 0 as the local field count, so this binding observes no fields.
        super((Object) component, view, 0);
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
    }
}
