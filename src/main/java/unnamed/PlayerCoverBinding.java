/*
 * Inflates and binds the cover page, a FrameLayout holding one logo ImageView. inflate always goes
 * through bind, so a missing logo fails when the binding is created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;

/**
 * View binding of player_cover_page, the audio player's first vp_top page (the episode logo).
 */
public final class PlayerCoverBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageView logo;

    private PlayerCoverBinding(FrameLayout rootLayout, ImageView logo) {
        this.rootLayout = rootLayout;
        this.logo = logo;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static PlayerCoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and then added by hand, so the parent is used only for
        // layout params; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.player_cover_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated player_cover_page; throws naming the child view it lacks. */
    public static PlayerCoverBinding bind(View rootView) {
        // The root is cast to FrameLayout only after the logo is found, so a missing logo raises
        // the NullPointerException before the cast can fail.
        ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        if (logo != null) {
            return new PlayerCoverBinding((FrameLayout) rootView, logo);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logo));
    }
}
