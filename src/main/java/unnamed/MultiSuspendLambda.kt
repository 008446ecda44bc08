package unnamed

import android.content.Context
import android.text.TextUtils
import com.elrinix.app.podcast.App
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.ValidateRefreshToken
import kotlinx.coroutines.withContext

public suspend fun produceChannelFlow(flow: ProducerFlow<*>, scope: FlowProducerScope) {
    flow.produce(scope)
}

public suspend fun collectEpisodeFlow(source: EpisodeFlowSource, collector: EventEmitter): Unit = source.flow.collect(collector)

@Suppress("NOTHING_TO_INLINE")
public inline suspend fun loadToken(repo: TokenRepository, context: Context): Unit = withContext(DispatcherIO) { repo.loadLatestToken(context) }

public suspend fun validateRefreshToken(refreshToken: String, viewModel: LauncherViewModel) {
    AppLogger.d("req validate refresh token: " + App.needValidateToken)
    // The flag allows one remote validation; later calls only check that a token is present.
    val token = if (!App.needValidateToken) {
        // An empty refresh token yields an invalid result.
        ValidateRefreshToken(!TextUtils.isEmpty(refreshToken))
    } else {
        // The flag is cleared before the suspending call, so a failed or cancelled validation is
        // not retried and later calls fall back to the local check.
        App.needValidateToken = false
        withContext(DispatcherIO) { viewModel.validateRefreshToken(refreshToken) }
    }
    // LiveData.setValue must run on the main thread, so callers must invoke this from a
    // main-thread coroutine.
    viewModel.tokenLiveData.value = token
}

@Suppress("NOTHING_TO_INLINE")
public inline suspend fun emitValue(value: Any?, emitter: EventEmitter): Unit = emitter.emit(value)

@Suppress("NOTHING_TO_INLINE")
public inline suspend fun loadEpisode(vm: PlaybackViewModel, episode: Episode): Unit = withContext(DispatcherIO) { vm.loadEpisode(episode) }
