package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * MainActivity's first-idle app-link request: asks the server for the link waiting for this
 * device (by its fingerprint) and hands a non-empty answer to the view model's one-shot events,
 * which MainActivity opens. A failed request only logs. Started with a null completion; kind 1
 * is the only request.
 */
class ViewModelCoroutine(
    private val viewModel: LoadingViewModel,
    private val fingerprint: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            ApiClient.getServiceExt().requestMyAppLink(fingerprint)
        } catch (e: Exception) {
            Logger2.error("request install app link failed: %s", e)
            return
        }
        Logger2.d("request install app link: kind = %d, result = %s", kind, result)
        if (result != null && result.error == null) {
            viewModel.events.value = result
        }
    }
}
