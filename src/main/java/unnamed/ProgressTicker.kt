/*
 * Saves playback progress for a PlaybackViewModel once a second. Each tick reads the current
 * window's episode, the buffered position and the duration, and saves them on the IO dispatcher.
 * The loop sets seeking on entry and stops at the first tick after seeking is cleared, or when
 * viewModelScope is cancelled during delay.
 */
package unnamed

import com.elrinix.app.podcast.model.Episode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PlaybackViewModel.invokeSuspend() {
    this.seeking = true
    while (true) {
        if (!this.seeking) {
            return
        }

        val episode = this.player
        val episodeList = this.episodes.value
        // The episode list must be indexed like the player's windows; a null list passes a null
        // episode to the saver.
        val episode1: Episode? = if (episodeList != null) episodeList.get(episode.getCurrentWindowIndex()) else null
        val bufferedPosition = episode.getContentBufferedPosition()
        val duration = this.player.duration
        if (bufferedPosition > 0) {
            withContext(Dispatchers.IO) {
                PlaybackProgressSaver.saveProgressSync(this@invokeSuspend, duration, bufferedPosition, episode1)
            }
        }
        delay(1000L)
    }
}

/** Starts the once-a-second progress loop in the view model's scope (for callers in Java). */
fun PlaybackViewModel.launchProgressTicker(): Job = viewModelScope.launch { invokeSuspend() }
