package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Views and the variable viewModel of activity_sign_up. The two fields are bound to the view model;
 * nameInput is the layout's second field, the password. The binding the mapper builds is
 * SignUpBinding.
 */
public abstract class SignUpBindingBase extends ViewDataBinding {
    public final EditText emailInput;
    /** btn_sign_up; SignUpActivity makes it open the privacy notice. */
    public final Button linkView;
    public final ProgressBar loadingView;
    /** The second field of the form, the password. */
    public final EditText nameInput;
    public final TitleBar titleBar;

    protected SignUpViewModel viewModel;

    protected SignUpBindingBase(DataBindingComponent component, View root, Button linkView, EditText emailInput,
            EditText nameInput, ProgressBar loadingView, TitleBar titleBar) {
        super((Object) component, root, 2);
        this.linkView = linkView;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.loadingView = loadingView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(SignUpViewModel viewModel);
}
