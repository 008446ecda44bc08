package unnamed

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class PlayerCounterLambda(
    private val viewModel: PlaybackViewModel,
    private val variant: Int,
) {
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
