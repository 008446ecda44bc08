/*
 * Looks up the base screen's title bar, content container and empty view once, and fails fast with
 * the missing view's resource name if the layout lacks one. Lookups run in a fixed nested order,
 * and the image and hint are searched only inside the empty view, not the whole root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * View binding of base_activity, the frame of BaseActivity screens: title bar, content container,
 * and the empty view (no_data_placeholder_layout) with its image and hint.
 */
public final class BaseBinding implements ViewBinding {
    public final ImageView emptyImage;
    public final LinearLayout emptyView;
    public final TextView hintMessage;
    public final LinearLayout rootContainer;
    private final LinearLayout rootView;
    public final TitleBar titleBar;

    /**
     * Private, so bind is the only way to build one, and every field it sets is non-null.
     */
    private BaseBinding(LinearLayout rootView, TitleBar titleBar, LinearLayout rootContainer, LinearLayout emptyView,
            ImageView emptyImage, TextView hintMessage) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rootContainer = rootContainer;
        this.emptyView = emptyView;
        this.emptyImage = emptyImage;
        this.hintMessage = hintMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated base_activity; a missing view is reported by its id. */
    public static BaseBinding bind(View rootView) {
        // id always holds the id being looked up, so a failed lookup is named by it: if title_bar
        // and root_container are found but empty_view is not, the message names empty_view and the
        // later ids are never tried.
        int id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar != null) {
            id = R.id.root_container;
            LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer != null) {
                id = R.id.empty_view;
                LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    id = R.id.empty;
                    ImageView emptyImage = ViewBindings.findChildViewById(emptyView, id);
                    if (emptyImage != null) {
                        id = R.id.hintMessage;
                        TextView hintMessage = ViewBindings.findChildViewById(emptyView, id);
                        if (hintMessage != null) {
                            // The root must be a LinearLayout; any other root type fails here with
                            // ClassCastException instead of the missing-view message.
                            return new BaseBinding((LinearLayout) rootView, titleBar, rootContainer, emptyView,
                                    emptyImage, hintMessage);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
