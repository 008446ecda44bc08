package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of activity_slalom_pre_login (SlalomPreLoginActivity). The layout declares no variables;
 * its buttons are looked up by id (slot 0 is the root).
 */
public final class ActivitySlalomPreLoginBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sso_button, 1);
        sViewsWithIds.put(R.id.login_button, 2);
    }

    /** Signs up as a guest (PreLoginClickListener kind 0). */
    public final Button loginButton;
    public final Button ssoButton;

    public long mDirtyFlags = -1L;

    public ActivitySlalomPreLoginBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivitySlalomPreLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.ssoButton = (Button) bindings[1];
        this.loginButton = (Button) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variables, so every id is accepted and nothing is stored. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
