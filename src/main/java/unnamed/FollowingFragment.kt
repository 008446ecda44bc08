package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.PbConf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Shows the followed podcasts. On each resume it reloads when a follow change was flagged, when
 * the list is null or empty, or when the refresh interval has passed.
 */
class FollowingFragment : BaseFragment() {
    lateinit var binding: FragmentFollowingBinding
    lateinit var viewModel: FollowingViewModel
    lateinit var adapter: FollowingAdapter

    var podcasts: List<PodcastInfo?>? = null
    var dirty = false
    var lastRefreshTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.d("dev following fragment on create")
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_following,
            container,
            false
        )
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists. A recreated view registers again only after the earlier
        // unregister, and EventBus throws on a double register.
        EventBus.getDefault().register(this)
        Logger2.d("dev following fragment on create view")
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChanged(event: FollowChangedEvent) {
        // Only marks the list stale; the reload waits for the next onResume. Delivery on the main
        // thread keeps this write on the same thread as the read in onResume.
        dirty = true
    }

    override fun onResume() {
        super.onResume()
        Logger2.d("dev following fragment on resume = %b", dirty)
        // Converts seconds to milliseconds; for example, 300 seconds gives 300000 ms.
        val interval = PbConf.refreshIntervalSeconds * 1000L
        Logger2.d("dev following fragment init data dirty = %b, time = %b", dirty, System.currentTimeMillis() - lastRefreshTime > interval)
        // lastRefreshTime starts at 0, so the elapsed time since the epoch exceeds the interval
        // and the first resume always loads.
        if (dirty || ListUtils.isNullOrEmpty(podcasts) ||
            System.currentTimeMillis() - lastRefreshTime > interval) {

            // viewModel is assigned in onViewCreated, which the fragment lifecycle runs before
            // onResume.
            val model = viewModel
            model.loading.value = true
            val pipeline = Observable.just(0)
                .map { model.loadFollowedPodcasts() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            model.addSubscription(
                pipeline.subscribe(
                    { model.onFollowedPodcastsLoaded(it) },
                    { it.printStackTrace() })
            )
            // Cleared once the load is scheduled, not when it finishes. A failed load is only
            // printed and does not set the flag again.
            dirty = false
        }
        // This second request runs only for a non-null, non-empty list; null or empty skips it.
        podcasts?.run {
            if (size > 0) {
                val model = viewModel
                val pipeline = Observable.just(0)
                    .map { ChannelsRequestBuilder<String?>().getFollowedPodcastList() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                model.addSubscription(
                    pipeline.subscribe(
                        { model.onPodcastListLoaded(it) },
                        { it.printStackTrace() })
                )
            }
        }
        ActivityTracker.register(0, getActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        val adapter = FollowingAdapter()
        adapter.items = ArrayList()
        adapter.itemMap = ArrayMap()
        adapter.activity = activity
        adapter.inflater = LayoutInflater.from(activity)
        this.adapter = adapter
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false))
        binding.recyclerView.setAdapter(this.adapter)
        // With no item animator, rebinding rows does not play change animations.
        binding.recyclerView.setItemAnimator(null)
        binding.refreshLayout.visibility = View.VISIBLE
        binding.reloadButton.setOnClickListener { v: View? ->
            viewModel.loading.value = true
            viewModel.loadAllLocalRecents()
        }
        binding.refreshLayout.setOnClickListener { v: View? -> viewModel.fetchHomeRecommendation() }
        binding.doneButton.setOnClickListener { v: View? -> viewModel.doneTabLayout() }
        binding.communityButton.setOnClickListener { v: View? ->
            getAppComponent()!!.activityControlHub().openCommunityPage(context, "")
        }
        viewModel = ViewModelProvider(this).get(
            FollowingViewModel::class.java
        )
        // The non-null assertion throws if loading is ever set to null.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            binding.refreshLayout.isRefreshing = isLoading!!
        }
        viewModel.recommendations.observe(viewLifecycleOwner) {
            binding.executePendingBindings()
        }
        viewModel.updateList.observe(viewLifecycleOwner) {
            binding.executePendingBindings()
        }
        viewModel.followedList.observe(viewLifecycleOwner) {
            binding.executePendingBindings()
        }
        Logger2.d("dev following fragment on view created podcast list = %s", podcasts)
    }
}
