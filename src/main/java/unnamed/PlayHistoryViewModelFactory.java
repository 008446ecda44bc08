/*
 * Supplies the play history activity's default ViewModelProvider factory each time it is invoked.
 */
package unnamed;

import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayHistoryViewModelFactory extends Lambda implements Function0 {
    public final PlayHistoryActivity activity;

    public PlayHistoryViewModelFactory(PlayHistoryActivity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
