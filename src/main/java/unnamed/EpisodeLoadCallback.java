/*
 * Result callback for an EpisodeViewModel's data load: kind 0 handles an Integer status and any
 * other kind handles an error. Both clear the loading flag with postValue, which may be called off
 * the main thread.
 */
package unnamed;

import java.util.Arrays;

public final class EpisodeLoadCallback implements Callback3 {
    public final int kind;
    public final EpisodeViewModel viewModel;

    public EpisodeLoadCallback(EpisodeViewModel episodeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = episodeViewModel;
    }

    @Override
    public final void call(Object result) {
        EpisodeViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Integer value = (Integer) result;

                viewModel.getLoading().postValue(false);
                Logger2.debug("episode = %s, podcast = %s",viewModel.currentEpisode, viewModel.currentPodcast);
                // Only status 0 publishes the podcast and episode and sets progressState; these
                // setValue calls must run on the main thread.
                if (value == 0) {
                    viewModel.playState.setValue(viewModel.currentPodcast);
                    viewModel.downloadState.setValue(viewModel.currentEpisode);
                    viewModel.progressState.setValue(true);
                }
                return;
            default:
                viewModel.getLoading().postValue(false);
                Logger2.error("init data failed: %s", Arrays.copyOf(new Object[]{(Throwable) result}, 1));
        }
    }
}
