package unnamed;

/**
 * The search tab's delayed tasks: kind 0 searches the text of the search box in the current
 * section (on the search key or a suggestion tap), kind 1 asks for suggestions of the text typed
 * so far.
 */
public final class ClearHintTask implements Runnable {
    public final HomeSearchFragment fragment;
    public final int kind;

    public ClearHintTask(HomeSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        String text = fragment.binding.searchInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        PodcastViewModel viewModel = fragment.viewModel;
        if (kind == 0) {
            viewModel.clearSearchPages();
            fragment.binding.resultList.setAdapter(HomeSearchFragment.tabIndex == 0 ? fragment.podcastAdapter : fragment.episodeAdapter);
            viewModel.search(text, HomeSearchFragment.tabIndex, fragment.getActivity());
        } else {
            viewModel.autoComplete(text);
        }
    }
}
