package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: the subscriptions they keep end when the fragment is destroyed.
 */
open class BaseFragment : Fragment() {
    /** True once subscriptions has been created. */
    var ready: Boolean = false

    val subscriptions: CompositeSubscription by lazy {
        ready = true
        CompositeSubscription()
    }

    override fun onDestroy() {
        if (ready) subscriptions.unsubscribe()
        super.onDestroy()
    }
}
