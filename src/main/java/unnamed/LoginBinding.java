/*
 * Binds a ten-view login layout. A static table maps view ids to array slots, mapBindings fills
 * the array from the layout, and four of the text views are handed to the base binding. Binding
 * state is one dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, each under the instance lock. No variables or observable
 * fields are bound, so executing does no view updates.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

public final class LoginBinding extends ActivityOxfordPreLoginBinding {
    /**
     * The listed ids take slots 1 to 9; slot 0, the root ScrollView, is not in the table.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.iv_logo, 1);
        viewIdToIndex.put(R.id.tv_app_name, 2);
        viewIdToIndex.put(R.id.btn_email_login, 3);
        viewIdToIndex.put(R.id.tv_no_account, 4);
        viewIdToIndex.put(R.id.tv_register_txt_oxford, 5);
        viewIdToIndex.put(R.id.tv_sso_tips, 6);
        viewIdToIndex.put(R.id.tv_sso_login, 7);
        viewIdToIndex.put(R.id.tv_login_txt_oxford, 8);
        viewIdToIndex.put(R.id.left_btn, 9);
    }

    public long pendingFlags;

    public LoginBinding(View view, DataBindingComponent dataBindingComponent) {
        // The layout's views are mapped once and shared by the main constructor
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdToIndex));
    }

    private LoginBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slots 3, 2, 5 and 7 hold btn_email_login, tv_app_name, tv_register_txt_oxford and
        // tv_sso_login, in the order the base constructor takes them.
        super(
                dataBindingComponent,
                view,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[7]);
        // Starts fully dirty; the invalidateAll call below then narrows it to 1.
        pendingFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[0];
        // The root's layout tag is cleared so that setRootTag can store this binding on the view.
        scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int position, Object object) {
        // Every variable is reported as accepted, though nothing is stored.
        return true;
    }
}
