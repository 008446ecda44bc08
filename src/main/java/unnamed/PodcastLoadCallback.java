/*
 * Kotlin callback whose mode picks the work. Mode 0 refreshes the view model's hot keywords from
 * stored history. Any other mode merges a received map into the following map. Both paths return
 * Unit.
 */
package unnamed;

import com.elrinix.app.podcast.model.HotKeywords;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PodcastLoadCallback implements Function1 {
    public final int mode;
    public final PodcastViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        String body;
        Map<String, Integer> eMap;
        switch (this.mode) {
            case 0:
                body = (String) obj;
                HotKeywords loadHistoryKeywords = UserSessionUtils.loadHistoryKeywords();
                // Takes the else branch when the stored history is null, its keyword list is null,
                // or that list is empty.
                if (loadHistoryKeywords != null && loadHistoryKeywords.getHot_keywords() != null && loadHistoryKeywords.getHot_keywords().size() > 0) {
                    this.viewModel.hotKeywords.postValue(loadHistoryKeywords.getHot_keywords());
                } else {
                    // Re-post the current value so observers are still notified
                    this.viewModel.hotKeywords.postValue(this.viewModel.hotKeywords.getValue());
                }
                break;
            default:
                Map<String, Integer> data = (Map) obj;
                // The merge happens only when both the incoming map and the current followingMap
                // value are non-null. It updates that map in place and posts no new value.
                if (!(data == null || (eMap = (Map) this.viewModel.followingMap.getValue()) == null)) {
                    Map<String, Integer> followingMap = eMap;
                    followingMap.putAll(data);
                }
                Map value = (Map) this.viewModel.followingMap.getValue();
                // Logs the map size, or the text null when followingMap holds no map.
                Logger2.debug("init following podcast id map size = " + (value != null ? Integer.valueOf(value.size()) : null));
                break;
        }
        return Unit.INSTANCE;
    }

    public PodcastLoadCallback(PodcastViewModel podcastViewModel, int i) {
        this.mode = i;
        this.viewModel = podcastViewModel;
    }
}
