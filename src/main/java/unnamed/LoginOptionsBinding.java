/*
 * Data binding for a login options layout with no variables. It maps the layout's views into an
 * array and hands three TextViews to the base class. One dirty flag, set by invalidateAll and
 * cleared by executeBindings, is all that hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

public final class LoginOptionsBinding extends BaseLoginOptionsBinding {

    /**
     * Ids map to slots 1 to 6, and slot 0 holds the root ConstraintLayout, which is why 7 slots
     * are requested below.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.btn_sso_login, 3);
        sViewsWithIds.put(R.id.btn_email_login, 4);
        sViewsWithIds.put(R.id.btn_sign_up, 5);
        sViewsWithIds.put(R.id.pb_loading, 6);
    }


    public LoginOptionsBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LoginOptionsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 5 and 3 are the email login, sign-up and SSO buttons, passed as TextViews; the
        // logo, name and loading views are mapped but not passed on.
        super(bindingComponent, root, (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This is set under the same lock that hasPendingBindings and executeBindings take,
            // before a rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
