/*
 * Abstract data binding that holds a progress bar and a recycler view. Its static inflate builds
 * it from the activity_playlist layout using the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

public abstract class LoadingListBinding extends ViewDataBinding {
    /**
     * Assigned zero in the static block; nothing else sets it.
     */
    public static final int FLAG;
    public final ProgressBar progressBar;
    /** The same view as progressBar. */
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;

    static {
        FLAG = 0;
    }

    public LoadingListBinding(DataBindingComponent component, View view, ProgressBar progressBar2, RecyclerView recyclerView2) {
        super((Object) component, view, 0);
        this.progressBar = progressBar2;
        this.loadingView = progressBar2;
        this.recyclerView = recyclerView2;
    }

    /**
     * Inflates activity_playlist; the mapper builds its PlaylistBinding2.
     */
    public static LoadingListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // binding's root view itself.
        return inflateInternal(inflater, R.layout.activity_playlist, null, false, DataBindingUtil.getDefaultComponent());
    }
}
