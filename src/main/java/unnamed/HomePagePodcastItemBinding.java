package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.Podcast;

/**
 * The binding com.elrinix.app.podcast.DataBinderMapperImpl builds for home_page_podcast_item: a
 * podcast cell of the home page. The one variable is the item (variable id 3): the cover shows the
 * podcast's logo, durationView the last update, countView the number of new episodes (gone when
 * none) and subtitleView the podcast's title.
 */
public final class HomePagePodcastItemBinding extends HomePagePodcastItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** Bit 1: item set, bit 2: invalidateAll. */
    public long mDirtyFlags = -1L;
    // The same views under the names the mapper uses (rootLayout is the base's).
    public final ImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    static {
        sViewsWithIds.put(R.id.iv_play_icon, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    public HomePagePodcastItemBinding(DataBindingComponent component, View root, TextView title,
            ConstraintLayout container, ImageView imageView, TextView subtitle, TextView duration, TextView count) {
        super(component, root, title, container, imageView, subtitle, duration, count);
        this.imageView = imageView;
        this.firstTextView = duration;
        this.secondTextView = count;
        this.thirdTextView = subtitle;
    }

    @Override
    public void bind(HomePageItem hpItem) {
        this.item = hpItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            bind((HomePageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((flags & 3L) == 0) {
            return;
        }
        HomePageItem item = this.item;
        int newCount = item != null ? item.getNewCount() : 0;
        Podcast podcast = item != null ? item.getPodcast() : null;
        ImageBindings.loadImage(coverImage, podcast != null ? podcast.getLogo() : null);
        countView.setVisibility(newCount > 0 ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(countView, Integer.toString(newCount));
        TextViewBindingAdapter.setText(subtitleView, podcast != null ? podcast.getTitle() : null);
        // last_publish_time is in seconds.
        TextViewBindingAdapter.setText(durationView, podcast != null
                ? ImageBindings.DATE_FORMAT.format(podcast.getLast_publish_time() * 1000L) : null);
    }
}
