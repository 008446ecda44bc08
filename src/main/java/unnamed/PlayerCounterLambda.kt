package unnamed

import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class PlayerCounterLambda(
    private val viewModel: PlaybackViewModel,
    private val variant: Int,
) {
    /** Runs this block in the view model's scope (for callers in Java). */
    fun launch(): Job = viewModel.viewModelScope.launch { run() }

    suspend fun run() {
        when (variant) {
            0 -> {
                withContext(Dispatchers.IO) {
                    // The player state is loaded on the IO dispatcher so the calling context is
                    // not blocked.
                    loadPlayerState(viewModel)
                }
            }
            else -> {
                // A null current index counts as 0, so the emitted command is never below 1.
                val idx = (viewModel.currentIndex.value ?: 0) + 1
                viewModel.commandChannel.emit(idx)
            }
        }
    }
}

/** Reads the autoplay-next setting the page listener consults when an episode ends. */
private fun loadPlayerState(viewModel: PlaybackViewModel) {
    viewModel.autoPlayMode = Preferences.prefs.getInt("autoplay_next_settings_key_v2", 0)
}

/**
 * Follows the view model's page commands (the index to show next, sent when an episode played to
 * its end) with the video pager, while the activity's scope lives.
 */
suspend fun collectPlayerState(activity: VPlayerActivityV3) {
    activity.viewModel.commandChannel.collect { index ->
        val size = activity.viewModel.episodes.value?.size ?: 0
        if (index < size) {
            activity.binding.viewPager.currentItem = index
        }
    }
}
