package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type of guest_redirect_external_dialog, a guest's confirmation before an external page
 * opens (buttons btnContinue and btnCancel). The binding the mapper builds is ConfirmDialogBinding.
 */
public abstract class ConfirmDialogBindingBase extends ViewDataBinding {

    protected ConfirmDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
