/*
 * Abstract data binding for a row that shows a HomePageItem: a LinearLayout holding a cover image
 * and title, subtitle and duration text. Each view is held under two field names that point to the
 * same object. Subclasses supply bind to fill the views from an item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.model.HomePageItem;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    public HomePageItem item;
    public final LinearLayout container;
    public final ImageView cover;
    public final TextView duration;
    public final TextView subtitle;
    public final TextView title;
    // The same views under the names com.elrinix.app.podcast.DataBinderMapperImpl uses.
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    public abstract void bind(HomePageItem item);

    public PlayerBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayout container, ImageView cover, TextView title, TextView subtitle, TextView duration) {
        // The final 0 is the local field count, so no observable fields are tracked.
        super((Object) bindingComponent, view, 0);
        this.container = container;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        // These are assigned from the same arguments as above, so each alias always equals its
        // counterpart.
        this.rootLayout = container;
        this.imageView = cover;
        this.firstTextView = title;
        this.secondTextView = subtitle;
        this.thirdTextView = duration;
    }
}
