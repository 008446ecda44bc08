/*
 * Kotlin function object that lets one EpisodeChaptersDialog react to two event streams, chosen by
 * kind. Kind 0 takes an EpisodeChapter and refills the dialog's chapter list; any other kind takes
 * a PlayerProgressEvent and updates the dialog's playback position. Both branches return Unit and
 * throw Kotlin's uninitialized-property exception when the dialog's binding or adapter has not
 * been set.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChaptersDialogHandler implements Function1 {
    public final int kind;
    public final EpisodeChaptersDialog dialog;

    public ChaptersDialogHandler(EpisodeChaptersDialog episodeChaptersDialog, int i) {
        this.kind = i;
        this.dialog = episodeChaptersDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EpisodeChapter episodeChapter = (EpisodeChapter) obj;
                EpisodeChaptersDialog chaptersDialog = dialog;
                Logger2.debug("receive chapters list: %s", Arrays.copyOf(new Object[]{episodeChapter}, 1));
                RecyclerBinding binding = chaptersDialog.mBinding;
                if (binding != null) {
                    // The update is posted to the chapter list view's queue rather than applied
                    // directly.
                    // The same refill as the dialog's own chapters observer.
                    binding.recyclerView.post(() -> {
                        // The field named episodeTitle receives the episode id here, and the
                        // progress branch compares incoming episode ids against it; a null
                        // EpisodeChapter leaves it null and the list empty.
                        chaptersDialog.episodeTitle = episodeChapter != null ? episodeChapter.getEpiId() : null;
                        chaptersDialog.getChapters().clear();
                        if (episodeChapter != null) {
                            chaptersDialog.getChapters().addAll(episodeChapter.getChapters());
                        }
                        chaptersDialog.mAdapter.notifyDataSetChanged();
                    });
                } else {
                    // A chapter list that arrives before mBinding is set throws instead of being
                    // queued.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                return Unit.INSTANCE;
            default:
                PlayerProgressEvent playerProgressEvent = (PlayerProgressEvent) obj;
                EpisodeChaptersDialog progressDialog = dialog;
                if (playerProgressEvent != null) {
                    String str = playerProgressEvent.episodeId;
                    // Progress for any other episode, or a null event or id, is ignored, so the
                    // position only follows the episode whose chapters are shown.
                    if (str != null && str.equals(progressDialog.episodeTitle)) {
                        // The position is narrowed to int, and the whole adapter is then refreshed
                        // rather than a single row.
                        progressDialog.currentPosition = (int) playerProgressEvent.position;
                        Logger2.debug("progress is %d",
                                progressDialog.currentPosition);
                        RecyclerView.Adapter adapter = progressDialog.mAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
