/*
 * Inflates the play history layout and finds its list and its included empty view by id once, at
 * construction, so callers use the fields instead of repeating the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.generic.R;

/** View binding of activity_play_history (PlayHistoryActivity). */
public final class PlayHistoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final EmptyLayout layoutEmpty;

    /** The included empty view (no_data_placeholder_layout). */
    public static final class EmptyLayout implements ViewBinding {
        private final LinearLayout root;
        public final ImageView icon;
        public final TextView hintText;

        /**
         * The ids are searched only inside the included layout's root.
         */
        EmptyLayout(LinearLayout root) {
            this.root = root;
            this.icon = root.findViewById(R.id.empty);
            this.hintText = root.findViewById(R.id.hintMessage);
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    private PlayHistoryBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        // The layout must contain layout_empty. A missing id would hand null to EmptyLayout, which
        // fails on its first lookup.
        this.layoutEmpty = new EmptyLayout(rootView.findViewById(R.id.layout_empty));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlayHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand when asked, so a null
        // parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.activity_play_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new PlayHistoryBinding((FrameLayout) root);
    }
}
