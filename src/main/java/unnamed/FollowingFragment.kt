/*
 * Shows the followed podcasts list and the buttons that open the library screens. EventBus
 * follow-change events only mark the data dirty, and onResume reloads when the data is dirty, when
 * the podcast list is null or empty, or when PbConf.refreshIntervalMillis has passed since
 * lastRefreshTime. Loads run on an io thread and are handed to FollowingViewModel, whose four
 * LiveData streams update the screen through FollowingObserver. The view model is created in
 * onViewCreated, which runs before onResume uses it.
 */
package unnamed

import android.content.Intent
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

class FollowingFragment : BaseFragment() {
    lateinit var binding: FragmentFollowingBinding
    lateinit var viewModel: FollowingViewModel
    lateinit var adapter: FollowingAdapter

    /**
     * Null or empty forces a reload on every resume; when non-empty, each resume also fetches the
     * following ids.
     */
    @JvmField var podcasts: List<*>? = null
    /**
     * Set by follow-change events and by a failed load; cleared once a reload has been scheduled.
     */
    var dirty = false
    @JvmField var lastRefreshTime: Long = 0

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
        // Registered with the view and unregistered in onDestroyView; EventBus throws when a
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this)
        Logger2.d("dev following fragment on create view")
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, the same thread onResume reads the flag on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChanged(event: FollowChangedEvent) {
        dirty = true
    }

    override fun onResume() {
        super.onResume()
        Logger2.d("dev following fragment on resume = %b", dirty)
        val interval = PbConf.refreshIntervalMillis
        Logger2.d("dev following fragment init data dirty = %b, time = %b", dirty, System.currentTimeMillis() - lastRefreshTime > interval)
        // Any one condition suffices. For example, with an interval of 60000 ms and a last refresh
        // 90000 ms ago, the list reloads even when it is not dirty.
        if (dirty || podcasts.isNullOrEmpty() ||
            System.currentTimeMillis() - lastRefreshTime > interval) {

            val model = viewModel
            // The spinner is turned on before the load; the error branch below turns it off again.
            model.loading.value = true
            val pipeline = Observable.just(0)
                .map { model.loadFollowedPodcasts() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            model.addSubscription(
                pipeline.subscribe(
                    { model.onFollowedPodcastsLoaded(it) },
                    {
                        it.printStackTrace()
                        model.loading.value = false
                        dirty = true
                    })
            )
            // Cleared once the load is scheduled, not when it finishes. A failed load is printed,
            // hides the spinner and sets the flag again so the next resume retries.
            dirty = false
        }
        // Runs on every resume while the list has entries, independent of the reload above; a
        // failure is only printed.
        podcasts?.run {
            if (size > 0) {
                val model = viewModel
                val pipeline = Observable.just(0)
                    .map { PodcastRepository(0).fetchFollowingIds() }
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
        // The adapter gets its empty list, extras map, activity and inflater before it is attached
        // to the RecyclerView.
        adapter.items = ArrayList()
        adapter.extras = ArrayMap()
        adapter.activity = activity
        adapter.inflater = LayoutInflater.from(activity)
        this.adapter = adapter
        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false))
        binding.recyclerView.setAdapter(this.adapter)
        binding.recyclerView.setItemAnimator(null)
        // The entries open the library screens: downloads, favorites, play history, playlists, the
        // yearly listening analysis.
        binding.communityButton.setOnClickListener { v: View? -> startActivity(Intent().setClassName(requireContext(), "com.elrinix.app.podcast.ui.downloads.DownloadsActivity")) }
        binding.shortcutButton.setOnClickListener { v: View? -> startActivity(Intent().setClassName(requireContext(), "com.elrinix.app.podcast.ui.favorite.FavoriteActivity")) }
        binding.doneButton.setOnClickListener { v: View? -> startActivity(Intent().setClassName(requireContext(), "com.elrinix.app.podcast.ui.history.PlayHistoryActivity")) }
        binding.reloadButton.setOnClickListener { v: View? -> startActivity(Intent().setClassName(requireContext(), "com.elrinix.app.podcast.ui.playlist.PlaylistListActivity")) }
        view.findViewById<View>(R.id.layer_analysis)!!.setOnClickListener { v: View? -> startActivity(Intent().setClassName(requireContext(), "com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity")) }
        // Scoped to this fragment, so its loaded data lives as long as the fragment.
        viewModel = ViewModelProvider(this).get(
            FollowingViewModel::class.java
        )
        // The second FollowingObserver argument differs per stream: 0 for loading, 1 for podcasts,
        // 2 for counts, 3 for the timestamp.
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserverWrapper(0, FollowingObserver(this, 0)))
        viewModel.podcastsLive.observe(viewLifecycleOwner, FunctionObserverWrapper(0, FollowingObserver(this, 1)))
        viewModel.countsLive.observe(viewLifecycleOwner, FunctionObserverWrapper(0, FollowingObserver(this, 2)))
        viewModel.timestampLive.observe(viewLifecycleOwner, FunctionObserverWrapper(0, FollowingObserver(this, 3)))
        Logger2.d("dev following fragment on view created podcast list = %s", podcasts)
    }
}
