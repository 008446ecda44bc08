/*
 * Data binding for a home page item row showing the podcast cover, new-episode count, podcast
 * title and last publish time. bind stores the item, sets a dirty bit and requests a rebind, and
 * executeBindings later clears the flags under the lock and pushes the item's values into the
 * views. setVariable routes variable id 3 to bind, and invalidateAll forces a full refresh.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.Podcast;

public final class PodcastItemBinding extends PlayerBaseBinding {
    /**
     * Bit 1 marks a changed item and bit 2 a full invalidation; guarded by this object's monitor.
     */
    public long mDirtyFlags;

    public PodcastItemBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, linearLayout, imageView, textView, textView2, textView3);
    }

    @Override
    public final void bind(HomePageItem homePageItem) {
        this.item = homePageItem;
        // Setting the bit under the lock keeps it from being lost while executeBindings is
        // clearing the flags on another thread.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Reading and clearing together means changes arriving after this point set fresh bits and
        // trigger another pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomePageItem homePageItem = this.item;
        int visibility = 0;
        String logo = null;
        String newCountText;
        long lastPublishTime;
        String podcastTitle;
        if ((dirty & 3) != 0) {
            int newCount;
            Podcast podcast;
            if (homePageItem != null) {
                newCount = homePageItem.getNewCount();
                podcast = homePageItem.getPodcast();
            } else {
                newCount = 0;
                podcast = null;
            }
            // With no item the count is 0, so the count text is "0" and the view is hidden.
            boolean hasNew = newCount > 0;
            newCountText = Integer.toString(newCount);
            if ((dirty & 3) != 0) {
                dirty |= hasNew ? 8L : 4L;
            }
            if (podcast != null) {
                logo = podcast.getLogo();
                lastPublishTime = podcast.getLast_publish_time();
                podcastTitle = podcast.getTitle();
            } else {
                lastPublishTime = 0;
                podcastTitle = null;
            }
            if (!hasNew) {
                // 8 is View.GONE, so the count view disappears when there are no new episodes;
                // otherwise it stays at 0, View.VISIBLE.
                visibility = 8;
            }
        } else {
            lastPublishTime = 0;
            podcastTitle = null;
            newCountText = null;
        }
        if ((dirty & 3) != 0) {
            ImageBindings.loadImage(this.cover, logo);
            title.setVisibility(visibility);
            TextViewBindingAdapter.setText(title, newCountText);
            TextViewBindingAdapter.setText(subtitle, podcastTitle);
            try {
                // The stored time is multiplied by 1000 before formatting, so it is treated as
                // seconds: 86400 becomes 86400000 milliseconds. A formatting failure is logged and
                // leaves the view unchanged.
                this.duration.setText(ImageBindings.DATE_FORMAT.format(Long.valueOf(lastPublishTime * 1000)));
            } catch (Exception e) {
                Logger2.error("date format failed: %s", e);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        bind((HomePageItem) obj);
        return true;
    }
}
