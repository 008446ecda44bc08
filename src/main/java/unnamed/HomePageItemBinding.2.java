package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.model.HomePageItem;

/**
 * Holds the views of one home page item. item stays null until set, and the 0 passed up is the
 * count of observed local fields.
 */
// Abstract binding of home_page_podcast_item (implementation: HomePagePodcastItemBinding). Package-private,
// as a public class would have to live in a file of its own name.
abstract class HomePagePodcastItemBindingBase extends ViewDataBinding {
    public final TextView countView;
    public HomePageItem item;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView coverImage;
    public final TextView durationView;

    public HomePagePodcastItemBindingBase(DataBindingComponent bindingComponent, View root, TextView title, ConstraintLayout container, ImageView imageView, TextView sub, TextView dur, TextView count) {
        super((Object) bindingComponent, root, 0);
        this.titleView = title;
        this.rootLayout = container;
        this.coverImage = imageView;
        this.subtitleView = sub;
        this.durationView = dur;
        this.countView = count;
    }

    /**
     * Subclasses put hpItem's data into the views.
     */
    public abstract void bind(HomePageItem hpItem);
}
