/*
 * Wraps the player description page's root and its WebViewDes child so callers reach them without
 * repeated lookups. inflate always inflates unattached and then binds the result, and bind checks
 * the one required child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.WebViewDes;

/**
 * View binding of player_description_page, the audio player's second vp_top page (the episode
 * description).
 */
public final class DescriptionBinding implements ViewBinding {
    public final NestedScrollView rootLayout;
    public final WebViewDes webView;

    private DescriptionBinding(NestedScrollView rootLayout, WebViewDes webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootLayout;
    }

    public static DescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the page root itself, which
        // bind casts to NestedScrollView. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.player_description_page, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated player_description_page; throws naming the child view it lacks. */
    public static DescriptionBinding bind(View rootView) {
        WebViewDes webView = ViewBindings.findChildViewById(rootView, R.id.wv_des);
        if (webView != null) {
            return new DescriptionBinding((NestedScrollView) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wv_des));
    }
}
