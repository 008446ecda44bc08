/*
 * Lazily supplies a value from the dialog's host activity: kind 0 yields that activity's
 * ViewModelStore, and any other kind yields its default view-model creation extras.
 * requireActivity() runs at invoke time, so the dialog must be attached then.
 */
package unnamed;

import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;
import kotlin.jvm.internal.Lambda;

public final class EpisodeChaptersDialogSupplier extends Lambda implements Function0 {

    public final EpisodeChaptersDialog dialog;
    public final int kind;
    public EpisodeChaptersDialogSupplier(EpisodeChaptersDialog dialog, int kind) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EpisodeChaptersDialog dialog = this.dialog;
        switch (i) {
            case 0:
                return dialog.requireActivity().getViewModelStore();
            default:
                return dialog.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
