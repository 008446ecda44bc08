/*
 * Keeps the forgot-password form in step with an ApplicationViewModel through two dirty bits.
 * setViewModel stores the model, sets bit 1, notifies property 5 and requests a rebind. Each
 * rebind then writes the model's values into the email field and the submit button. The
 * constructor's invalidateAll sets bit 2, so the first pass also attaches the text watcher that
 * sends edits back.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Binding of activity_forget_pwd and its variable viewModel: the email field is two-way bound to
 * viewModel.userName (edits are copied back by HolderAdapter), and the submit button's click goes
 * to viewModel.refreshAction. Dirty bits: 1 the view model was replaced, 2 everything.
 */
public final class ActivityForgetPwdBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and progress bar are found by id. Slots 1 and 2, the email field and
        // the submit button, are located through their binding tags, which the constructor clears
        // once read.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public final ProgressBar progressBar;
    public final Button submitButton;
    /** The email field (binding_1). */
    public final EditText textView;
    public final TitleBar titleBar;

    protected ApplicationViewModel viewModel;
    /** Copies the edited email into viewModel.userName. */
    private final InverseBindingListener textViewAttrChanged = new HolderAdapter(this);

    public long mDirtyFlags = -1L;

    public ActivityForgetPwdBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ActivityForgetPwdBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.textView = (EditText) bindings[1];
        this.submitButton = (Button) bindings[2];
        this.titleBar = (TitleBar) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used to place this view in its slot.
        this.textView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ApplicationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 5, the same id that setVariable maps to viewModel.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, and executeBindings treats it as covering both the model values
            // and the watcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** Variable id 5 is viewModel. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setViewModel((ApplicationViewModel) variable);
            return true;
        }
        // Other ids return false, telling the caller the variable is not part of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplicationViewModel viewModel = this.viewModel;
        // Mask 0x3 runs this on either a model change or a full pass. For example, after
        // setViewModel alone dirtyFlags is 1, so the text and the listener are refreshed but the
        // watcher is not added again. With no model, both are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(textView, viewModel != null ? viewModel.userName : null);
            submitButton.setOnClickListener(viewModel != null ? viewModel.refreshAction : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change hook is supplied; the before-change, on-change and
            // after-change-listener hooks are null.
            TextViewBindingAdapter.setTextWatcher(textView, null, null, null, textViewAttrChanged);
        }
    }
}
