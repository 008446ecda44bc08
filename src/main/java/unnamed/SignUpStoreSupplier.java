/*
 * Zero-argument Kotlin function over a SignUpActivity: variant 0 yields its ViewModelStore and any
 * other variant its default creation extras, so one class serves both suppliers.
 */
package unnamed;

import com.elrinix.app.podcast.ui.signup.SignUpActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpStoreSupplier extends Lambda implements Function0 {
  public final int variant;
  public final SignUpActivity activity;

  public SignUpStoreSupplier(SignUpActivity signUpActivity, int variant) {
    // Declares an arity of zero to Lambda, matching Function0.
    super(0);
    this.variant = variant;
    this.activity = signUpActivity;
  }

  @Override
  public final Object invoke() {
    int variant = this.variant;
    SignUpActivity signUpActivity = this.activity;
    switch (variant) {
      case 0:
        return signUpActivity.getViewModelStore();
      default:
        return signUpActivity.getDefaultViewModelCreationExtras();
    }
  }
}
