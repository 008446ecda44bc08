package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Kind 4: the sign-up form's email inverse binding; an edit of the email field is copied into the
 * view model's email (nothing happens while the view model is not set).
 */
public final class CommentHolder implements InverseBindingListener {
    public final Object target;
    public final int kind;

    public CommentHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        SignUpBinding binding = (SignUpBinding) this.target;
        String emailText = TextViewBindingAdapter.getTextString(binding.emailInput);
        SignUpViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> email = viewModel.email;
            if (email != null) {
                email.setValue(emailText);
            }
        }
    }
}
