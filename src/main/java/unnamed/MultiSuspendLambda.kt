package unnamed

import android.content.Context
import android.text.TextUtils
import com.elrinix.app.podcast.App
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.ValidateRefreshToken
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

public suspend fun validateRefreshToken(refreshToken: String, viewModel: RefreshTokenViewModel) {
    Logger2.d("req validate refresh token: " + App.needValidateToken)
    // The flag allows one remote validation; later calls only check that a token is present.
    val token = if (!App.needValidateToken) {
        // An empty refresh token yields an invalid result.
        ValidateRefreshToken(!TextUtils.isEmpty(refreshToken))
    } else {
        // The flag is cleared before the suspending call, so a failed or cancelled validation is
        // not retried and later calls fall back to the local check.
        App.needValidateToken = false
        withContext(Dispatchers.IO) { viewModel.validateRefreshToken(refreshToken) }
    }
    // LiveData.setValue must run on the main thread, so callers must invoke this from a
    // main-thread coroutine.
    viewModel.validationLiveData.value = token
}

@Suppress("NOTHING_TO_INLINE")
public inline suspend fun emitValue(value: Any?, emitter: EventEmitter): Unit { emitter.emit(value) }

@Suppress("NOTHING_TO_INLINE")
public inline suspend fun loadEpisode(vm: PlaybackViewModel, episode: Episode): Unit = withContext(Dispatchers.IO) { vm.loadEpisode(episode) }

/**
 * The suspending blocks that screens launch, one class for several: kind selects the block and
 * what first and second are (3: validate the refresh token first with the launcher's view model
 * second; 5: load the episode second into the player's view model first).
 */
class MultiSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            3 -> validateRefreshToken(first as String, second as RefreshTokenViewModel)
            5 -> loadEpisode(first as PlaybackViewModel, second as Episode)
        }
    }
}
