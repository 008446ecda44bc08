/*
 * Data binding base for a podcast list item, holding the cover, title, author and date views plus
 * the bound podcast and position, which subclasses set through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.model.Podcast;

public abstract class PodcastItemBinding2 extends ViewDataBinding {
   public final ImageView coverView;
   public final TextView authorView;
   public final TextView dateView;

   public abstract void setPodcast(Podcast podcast);

   public abstract void setPosition(Integer position);

   /**
    * Argument order differs from field order: the title view comes second, after the cover, and
    * the component comes last.
    */
   public PodcastItemBinding2(View view, ImageView coverView, TextView titleView, TextView authorView, TextView dateView, DataBindingComponent component) {
      // 0 means no observable local fields are tracked.
      super((Object) component, view, 0);
      this.coverView = coverView;
      this.titleView = titleView;
      this.authorView = authorView;
      this.dateView = dateView;
   }

   public final TextView titleView;
   public Podcast podcast;
   public Integer position;
}
