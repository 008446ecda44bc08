/*
 * Holds the login form's views, found by id in one pass over the inflated layout. The account and
 * password inputs, the show-password box, the submit button and the loading indicator are exposed
 * for the screen to wire up. Because nothing is bound from data, a rebind only moves the dirty
 * flag from 1 to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Binding of activity_pro_login, the email login of an organization. The layout declares no
 * variables; its views are looked up by id (slot 0 is the root).
 */
public final class ActivityProLoginBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 are the views found by id; mapBindings is told there are 8 slots, so slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_input, 1);
        sViewsWithIds.put(R.id.password_input, 2);
        sViewsWithIds.put(R.id.show_password_check_box, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.register_view, 6);
        sViewsWithIds.put(R.id.help_view, 7);
    }

    public final EditText accountInput;
    /** Signs up as a guest (ProLoginClickListener kind 2). */
    public final TextView helpView;
    public final ProgressBar loadingView;
    public final EditText passwordInput;
    /** Opens password recovery (ProLoginClickListener kind 1). */
    public final TextView registerView;
    public final CheckBox showPasswordCheckBox;
    public final Button submitButton;

    /**
     * Starts at -1, so everything is dirty; invalidateAll sets it to 1 and executeBindings resets
     * it to 0, each under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityProLoginBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ActivityProLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked.
        super((Object) component, root, 0);
        this.accountInput = (EditText) bindings[1];
        this.passwordInput = (EditText) bindings[2];
        this.showPasswordCheckBox = (CheckBox) bindings[3];
        this.submitButton = (Button) bindings[4];
        this.loadingView = (ProgressBar) bindings[5];
        this.registerView = (TextView) bindings[6];
        this.helpView = (TextView) bindings[7];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityProLoginBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component; the mapper
        // picks the binding class, and the cast to this type happens in the generic return.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pro_login, null, false,
                DataBindingUtil.getDefaultComponent());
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
            // True from an invalidateAll until the next executeBindings.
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
