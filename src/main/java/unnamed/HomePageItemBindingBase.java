package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrinix.app.podcast.model.HomePageItem;

/**
 * Data binding of channels_playlist_item: a playlist cell with up to four podcast logos (or one)
 * and the playlist name. The implementation the mapper builds is HomePageItemBinding; the one
 * variable is the item (variable id 3).
 */
public abstract class HomePageItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout clLogoContainer;
    /** The root view. */
    public final LinearLayout rootLayout;
    public final ImageView ivFour;
    public final ImageView ivOne;
    public final ImageView ivOnlyOne;
    public final ImageView ivThree;
    public final ImageView ivTwo;
    /** The playlist name, bound to the item's playlist name. */
    public final TextView nameView;
    /** The same view as nameView. */
    public final TextView textView;
    public HomePageItem item;

    public HomePageItemBindingBase(DataBindingComponent component, View root, ConstraintLayout clLogoContainer,
            LinearLayout rootLayout, ImageView ivFour, ImageView ivOne, ImageView ivOnlyOne, ImageView ivThree,
            ImageView ivTwo, TextView nameView) {
        super((Object) component, root, 0);
        this.clLogoContainer = clLogoContainer;
        this.rootLayout = rootLayout;
        this.ivFour = ivFour;
        this.ivOne = ivOne;
        this.ivOnlyOne = ivOnlyOne;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.nameView = nameView;
        this.textView = nameView;
    }

    public abstract void setItem(HomePageItem item);
}
