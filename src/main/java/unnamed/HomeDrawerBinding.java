/*
 * Binds a home drawer layout to a HomePodcastViewModel. It shows or hides the editing group and
 * its divider from the model's isEditing flag, and it sets the model's dataLoader as the click
 * listener on the menu items and their container. The dirtyFlags bits record what changed: 1 for
 * the observed flag, 2 for the view model and 4 for a full invalidation. setViewModel,
 * onFieldChange and invalidateAll set these bits, and executeBindings reads and clears them under
 * the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.MiniPlayerView;
import com.elrinix.app.podcast.widget.TitleBar;

public final class HomeDrawerBinding extends HomeDrawerBindingBase {
    /**
     * Filled by the static block and passed to mapBindings, so each listed view lands at the given
     * slot of the 20-slot array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 4.
     */
    public long dirtyFlags = -1L;

    public HomeDrawerBinding(View rootView, DataBindingComponent component) {
        // mapBindings walks rootView and returns 20 views, which the private constructor casts to
        // their view types.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 20, null, viewIds));
    }

    @Override
    public final void setViewModel(HomePodcastViewModel homePodcastViewModel) {
        this.viewModel = homePodcastViewModel;
        synchronized (this) {
            // The model is stored first and bit 2 is marked under the lock, so the rebind that
            // requestRebind schedules sees both.
            this.dirtyFlags |= 2L;
        }
        // Uses id 5, the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing in one locked step means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomePodcastViewModel homePodcastViewModel = this.viewModel;
        ClickDispatcher clickDispatcher = null;
        // Mask 7 covers all three bits, because the isEditing value matters whenever the flag, the
        // model or everything changed.
        long editingFlags = flags & 7;
        boolean editing = false;
        if (editingFlags != 0) {
            ObservableField<Boolean> observableField = homePodcastViewModel != null ? homePodcastViewModel.isEditing : null;
            // Registers the field as local field 0, or clears the registration when it is null,
            // which is why onFieldChange reacts only to localFieldId 0.
            updateRegistration(0, observableField);
            // safeUnbox turns a missing model, field or value into false, so the editing views end
            // up hidden.
            boolean editingValue = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            if (editingFlags != 0) {
                flags |= editingValue ? 16L : 8L;
            }
            editing = editingValue;
            // Mask 6 is a model swap or a full invalidation. A lone isEditing change (flags 1)
            // leaves the listeners as they are.
            if ((flags & 6) != 0 && homePodcastViewModel != null) {
                clickDispatcher = homePodcastViewModel.dataLoader;
            }
        }
        // With a null model, clickDispatcher stays null and every listed listener is cleared.
        if ((6 & flags) != 0) {
            this.editingGroup.setOnClickListener(clickDispatcher);
            this.topMenuItem.setOnClickListener(clickDispatcher);
            this.firstMenuItem.setOnClickListener(clickDispatcher);
            secondMenuItem.setOnClickListener(clickDispatcher);
            this.thirdMenuItem.setOnClickListener(clickDispatcher);
            menuContainer.setOnClickListener(clickDispatcher);
            fourthMenuItem.setOnClickListener(clickDispatcher);
            fifthMenuItem.setOnClickListener(clickDispatcher);
        }
        if ((flags & 7) != 0) {
            // Example: isEditing true gives VISIBLE, while false or null gives GONE, which removes
            // the view from layout.
            int visibility = editing ? View.VISIBLE : View.GONE;
            this.editingGroup.setVisibility(visibility);
            editingDivider.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already triggers every block in
            // executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> observableField = (ObservableField<?>) object;
        // Only fieldId 0 marks bit 1. Returning false for any other id reports that no rebind is
        // needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id returns false. For id 5, a value that is not a HomePodcastViewModel fails
        // the cast.
        if (5 != variableId) {
            return false;
        }
        setViewModel((HomePodcastViewModel) value);
        return true;
    }

    private HomeDrawerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 0–9 and 11–19 go to the base class, while the root at slot 1 and slot 10 are
        // handled here.
        super(dataBindingComponent, view, (DrawerLayout) objArr[0], (ListItemMenu) objArr[6], (Group) objArr[15], (ListItemMenu) objArr[4], (ImageView) objArr[3], (ListItemMenu) objArr[7], (View) objArr[16], (View) objArr[5], (View) objArr[17], (View) objArr[18], (View) objArr[19], (ConstraintLayout) objArr[2], (ProgressBar) objArr[14], (ListItemMenu) objArr[8], (RecyclerView) objArr[12], (ListItemMenu) objArr[9], (TitleBar) objArr[11], (TextView) objArr[13]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.topMenuItem.setTag(null);
        this.editingGroup.setTag(null);
        this.firstMenuItem.setTag(null);
        this.secondMenuItem.setTag(null);
        this.thirdMenuItem.setTag(null);
        this.editingDivider.setTag(null);
        this.menuContainer.setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        Object obj = objArr[10];
        if (obj != null) {
            MiniPlayerView miniPlayerView = (MiniPlayerView) obj;
        }
        this.fourthMenuItem.setTag(null);
        this.fifthMenuItem.setTag(null);
        // Links the root view to this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(view);
        invalidateAll();
    }

    // Views without binding expressions, mapped to their index in the bindings array
    static {
        viewIds.put(R.id.title_bar, 11);
        viewIds.put(R.id.rv_categories, 12);
        viewIds.put(R.id.tv_empty_hint, 13);
        viewIds.put(R.id.pb_loading, 14);
        viewIds.put(R.id.group_home, 15);
        viewIds.put(R.id.line0, 16);
        viewIds.put(R.id.line2, 17);
        viewIds.put(R.id.line3, 18);
        viewIds.put(R.id.line4, 19);
    }

}
