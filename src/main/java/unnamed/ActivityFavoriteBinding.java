/*
 * Wraps the favorites screen's views. inflate creates the layout, and the private constructor
 * finds the list, the loading indicator and the included empty view by id. EmptyLayout then
 * resolves the empty view's image and hint text inside that include. Nothing is bound here;
 * callers read and change the fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.generic.R;

/** View binding of activity_favorite (FavoriteActivity). */
public final class ActivityFavoriteBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvFavorite;
    public final EmptyLayout layoutEmpty;
    public final ProgressBar loadingView;

    /** The included empty view (no_data_placeholder_layout). */
    public static final class EmptyLayout {
        public final LinearLayout emptyRoot;
        public final ImageView emptyImage;
        public final TextView emptyText;

        EmptyLayout(LinearLayout root) {
            this.emptyRoot = root;
            // Both lookups search only within the include's root, not the whole screen.
            this.emptyImage = root.findViewById(R.id.empty);
            this.emptyText = root.findViewById(R.id.hintMessage);
        }
    }

    private ActivityFavoriteBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.rvFavorite = rootView.findViewById(R.id.rv_favorite);
        this.layoutEmpty = new EmptyLayout(rootView.findViewById(R.id.layout_empty));
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root afterwards, so layout params
        // still come from parent when one is given.
        View root = inflater.inflate(R.layout.activity_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the root of activity_favorite is a FrameLayout.
        return new ActivityFavoriteBinding((FrameLayout) root);
    }
}
