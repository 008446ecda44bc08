/*
 * A zero-argument Kotlin lambda that returns the activity's current default ViewModel provider
 * factory each time it is invoked.
 */
package unnamed;

import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider
        extends Lambda implements Function0 {
    public final VPlayerActivityV3 activity;

    public ViewModelFactoryProvider(VPlayerActivityV3 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
