/*
 * Zero-argument Kotlin lambda that returns the sign-up activity's default ViewModel provider
 * factory, fetched at each call rather than at construction.
 */
package unnamed;

import com.elrinix.app.podcast.ui.signup.SignUpActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {

    public final SignUpActivity activity;

    public DefaultViewModelFactoryProvider(SignUpActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
