/*
 * Data binding for a podcast list row. setPodcast and setPosition store their value, set a dirty
 * bit under this object's lock and request a rebind. executeBindings later takes and clears the
 * bits in one synchronized step and writes only the view groups whose bits are set. The podcast
 * drives the cover image, the author view text and the date, while the position number goes to
 * titleView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;

public final class PodcastItemBinding3 extends PodcastItemBinding2 {
    public static final SparseIntArray viewIdIndexes;
    /**
     * Bit 1 is the podcast, bit 2 the position and bit 4 a full refresh. The starting value -1
     * sets every bit, so the first pass writes all views.
     */
    public long mDirtyFlags = -1L;
    

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdIndexes = ids;
        // iv_arrow has no binding expression and is only located, into slot 5 of the 6 slots that
        // mapBindings fills.
        ids.put(R.id.iv_arrow, 5);

    }

    public PodcastItemBinding3(View outRoot, DataBindingComponent bindingComponent) {
        this(outRoot, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, outRoot, 6, null, viewIdIndexes));
    }

    /**
     * Slot 0 is the root layout and slots 1 to 4 are the bound views. Their tags are cleared after
     * lookup, and invalidateAll schedules the first bind.
     */
    private PodcastItemBinding3(View outRoot, DataBindingComponent bindingComponent, Object[] bindings) {
        super(outRoot, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], bindingComponent);
        ImageView imageView;
        imageView = (ImageView) bindings[5];
        this.coverView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(outRoot);
        invalidateAll();
    }

    
 
    @Override
    public final void setPodcast(Podcast podcast) {
        super.podcast = podcast;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    
      
    @Override
    public final void setPosition(Integer num) {
        super.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    
    
    
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long lastPublishTime;
        String logo;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        Podcast podcast = super.podcast;
        Integer num = super.position;
        // Masks 5 and 6 each include the full-refresh bit. A null podcast with its bit set still
        // updates the views, passing null strings and time 0.
        if ((dirtyFlags & 5L) == 0 || podcast == null) {
            logo = null;
            title = null;
            lastPublishTime = 0;
        } else {
            lastPublishTime = podcast.getLast_publish_time();
            logo = podcast.getLogo();
            title = podcast.getTitle();
        }
        // A null position unboxes to 0. titleView shows this position number, while authorView
        // shows the podcast title.
        String str = (dirtyFlags & 6L) == 0 ? null : Integer.toString(ViewDataBinding.safeUnbox(num));
        if ((dirtyFlags & 5L) != 0) {
            ImageBindings.loadImage(this.coverView, logo);
            TextViewBindingAdapter.setText(this.authorView, title);
            ImageBindings.setLastUpdate(this.dateView, lastPublishTime);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 4 and 2 match the ids the setters announce. Other ids return false, and a value of
        // the wrong type throws ClassCastException.
        if (4 == i) {
            setPodcast((Podcast) obj);
            return true;
        }
        if (2 != i) {
            return false;
        }
        setPosition((Integer) obj);
        return true;
    }

    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit alone, which both masks in
            // executeBindings cover.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    
   
}
