/*
 * Serves as two zero-argument suppliers for the given activity, chosen by kind: 0 returns its
 * ViewModelStore, and any other value returns its default ViewModel creation extras.
 */
package unnamed;

import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import kotlin.jvm.internal.Lambda;

public final class PlayHistoryViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final PlayHistoryActivity activity;

    public PlayHistoryViewModelLambda(PlayHistoryActivity playHistoryActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = playHistoryActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
