/*
 * Keeps two text inputs of a sign-up layout in step with the name and email LiveData of a
 * SignUpViewModel, and attaches two text watchers to those inputs. The dirtyFlags bits mark the
 * name LiveData (1), the email LiveData (2), a new view model (4) and a full invalidation (8).
 * setViewModel, onFieldChange and invalidateAll set these bits, and executeBindings reads and
 * clears them under a lock, then writes only the views whose masks match.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

public final class SignUpBinding extends SignUpBindingBase {
    /**
     * Maps the ids from the static block to slots of the nine-entry array built by mapBindings.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Both watchers are built once, with this binding as their argument, and are attached only
     * when bit 8 is set.
     */
    public final SharedHelper firstFieldWatcher = new SharedHelper(this);
    public final CommentHolder secondFieldWatcher = new CommentHolder(this, 4);
    /**
     * The constructor's invalidateAll replaces this all-bits value with 8.
     */
    public long dirtyFlags = -1L;

    public SignUpBinding(View rootView, DataBindingComponent component) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, null, viewIdIndexes));
    }

    @Override
    public final void setViewModel(SignUpViewModel signUpViewModel) {
        this.viewModel = signUpViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Uses id 5, the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String name;
        String email;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignUpViewModel signUpViewModel = this.viewModel;
        // Mask 15 means any bit is set. When nothing is dirty, both values stay null and no view
        // is touched.
        if ((flags & 15) != 0) {
            // Mask 13 is 8|4|1, so the name is reread on a full bind, a new model or a name
            // change. Example: flags 2 gives 2&13 = 0, so the name input is left alone.
            if ((flags & 13) != 0) {
                LiveData<String> liveData = signUpViewModel != null ? signUpViewModel.name : null;
                // Registers the LiveData as local field 0, which matches the first branch of
                // onFieldChange, and a null model clears the registration.
                updateLiveDataRegistration(0, liveData);
                name = liveData != null ? liveData.getValue() : null;
            } else {
                name = null;
            }
            // Mask 14 is 8|4|2. A name-only change (flags 1) gives 1&14 = 0, so the email text is
            // not rewritten.
            if ((flags & 14) != 0) {
                LiveData<String> liveData2 = signUpViewModel != null ? signUpViewModel.email : null;
                updateLiveDataRegistration(1, liveData2);
                email = liveData2 != null ? liveData2.getValue() : null;
            } else {
                email = null;
            }
        } else {
            name = null;
            email = null;
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(emailInput, email);
        }
        // Watchers are attached only on full invalidation. They are set once after construction
        // and are not reattached when the view model changes. The email field gets
        // secondFieldWatcher (which fills email) and the name field gets firstFieldWatcher (password).
        if ((flags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.firstFieldWatcher);
        }
        if ((flags & 13) != 0) {
            // On a full bind the watchers are attached before this write, in the same pass.
            TextViewBindingAdapter.setText(this.nameInput, name);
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
            // Assigns rather than ORs, since bit 8 alone triggers every block.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the name LiveData and sets bit 1, while 1 is the email LiveData and
        // sets bit 2. Only fieldId 0 counts, and any other pair returns false.
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        MutableLiveData liveData2 = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id returns false. For id 5, a value that is not a SignUpViewModel fails the
        // cast.
        if (5 != variableId) {
            return false;
        }
        setViewModel((SignUpViewModel) value);
        return true;
    }

    private SignUpBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1 and 2 hold the two EditTexts, and slot 0 is the root ConstraintLayout tagged
        // below.
        super(dataBindingComponent, view, (Button) objArr[7], (EditText) objArr[1], (EditText) objArr[2], (ProgressBar) objArr[8], (TitleBar) objArr[3]);
        ImageView iconEmoji = (ImageView) objArr[4];
        LinearLayout llEditContainer = (LinearLayout) objArr[6];
        TextView tvLogo = (TextView) objArr[5];
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Links the root view to this binding, and invalidateAll then schedules the first full
        // bind, which also attaches the watchers.
        setRootTag(view);
        invalidateAll();
    }

    // Views without binding expressions, mapped to their index in the bindings array
    static {
        viewIdIndexes.put(R.id.title_bar, 3);
        viewIdIndexes.put(R.id.iv_logo, 4);
        viewIdIndexes.put(R.id.tv_logo, 5);
        viewIdIndexes.put(R.id.ll_edit_container, 6);
        viewIdIndexes.put(R.id.btn_sign_up, 7);
        viewIdIndexes.put(R.id.pb_loading, 8);
    }

}
