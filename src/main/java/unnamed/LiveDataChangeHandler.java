package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The search tab's view model observers, by kind: 0 the main view (history) is to be shown, 1 a
 * search finished, 2 the suggestions changed, 3 the history keywords changed.
 */
public final class LiveDataChangeHandler implements Function1 {
    public final HomeSearchFragment fragment;
    public final int kind;

    public LiveDataChangeHandler(HomeSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        HomeSearchFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (Boolean.TRUE.equals(value)) {
                    fragment.showMainView();
                }
                break;
            case 1:
                if (Boolean.TRUE.equals(value)) {
                    if (fragment.podcastAdapter != null) {
                        fragment.podcastAdapter.notifyDataSetChanged();
                    }
                    if (fragment.episodeAdapter != null) {
                        fragment.episodeAdapter.notifyDataSetChanged();
                    }
                    fragment.showSearchResult();
                }
                break;
            case 2: {
                boolean any = value != null && !((List) value).isEmpty();
                if (fragment.historyAdapter != null) {
                    fragment.historyAdapter.notifyDataSetChanged();
                }
                // The suggestions cover the main view while there are any.
                fragment.binding.historyRecyclerView.setVisibility(any ? 0 : 4);
                break;
            }
            default:
                fragment.binding.hotKeysLayout.removeAllViews();
                fragment.addHotKeyLabels((List<String>) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
