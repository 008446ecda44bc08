/*
 * Shows the downloaded-episode list from an activity-scoped DownloadedViewModel in a RecyclerView,
 * with an empty view that is inflated on first use. onViewCreated sets up the adapter, gets the
 * view model, sends six LiveData streams to DownloadListCallback instances told apart by an index
 * from 0 to 5, and registers for EventBus events until onDestroyView. A successful
 * DownloadProgressEvent refreshes the list at once while the fragment is resumed; otherwise it
 * sets pendingRefresh so that onResume reloads. Context-menu deletions and finished-playback
 * events change the list through the view model, and its LiveData then drives the UI.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Objects

class DownloadedFragment : BaseFragment() {
    /**
     * Set when a download finishes while the fragment is not resumed, so that onResume refreshes
     * even if the list already has items.
     */
    private var pendingRefresh = false
    lateinit var vm: DownloadedViewModel
    private lateinit var binding: FragmentDownloadedBinding
    private var emptyView: View? = null
    @JvmField var adapter: DownloadedAdapter? = null



    override fun onContextItemSelected(item: MenuItem): Boolean {
        Logger2.d("downloaded fragment: context item is clicked: ${item.itemId}")
        if (item.groupId != 0) {
            // don't handle this MenuItem
            return false
        }
        // The menu item id is used as the list position. With 3 episodes, id 2 deletes the third
        // and id 3 deletes nothing, yet the item is still reported as handled.
        val selectedPos = item.itemId
        if (selectedPos < (vm.downloadedEpisodes.getValue()?.size ?: 0)) {
            val id = vm.downloadedEpisodes.getValue()!![selectedPos].id
            // deleteEpisodes takes a map keyed by episode id, so a single deletion is wrapped in a
            // one-entry map.
            val deleteItems = ArrayMap<String, Boolean>()
            deleteItems[id] = true
            vm.deleteEpisodes(0, deleteItems)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDownloadedBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent) {
        // Only completed downloads lead to a refresh, and other states are ignored.
        if (event.state == HttpHandler.State.SUCCESS.value()) {
            if (isResumed) { // doesn't send request if the user is not in the fragment.
                vm.refresh()
            } else {
                pendingRefresh = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: EpisodeCompletedEvent) {
        Logger2.d("player played event: event = %s", event)
        var i = 0
        for (episode in vm.downloadedEpisodes.getValue()!!) {
            if (episode.id == event.episode?.id) {
                // The removal is followed at once by break, so the loop never iterates over the
                // changed list.
                vm.downloadedEpisodes.getValue()?.removeAt(i)
                // removeAt changes the list without notifying anyone, so setting the same list
                // back on the LiveData is what notifies its observers.
                vm.downloadedEpisodes.setValue(vm.downloadedEpisodes.getValue())
                break
            }
            i++
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload is skipped only when the list has items and no download finished while away.
        // A null or empty list always refreshes.
        if ((vm.downloadedEpisodes.getValue()?.size ?: 0) > 0 && !pendingRefresh) {
            return
        }
        vm.refresh()
    }

    fun showEmptyView(show: Boolean) {
        if (emptyView == null) {
            // The stub is inflated once, and later calls reuse the cached emptyView.
            emptyView = binding.stubProxy.getViewStub()?.inflate()
            emptyView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.no_downloads)
            emptyView?.findViewById<TextView>(R.id.hintMessage)?.setText(R.string.no_downloads)
        }
        // After each call, exactly one of the empty view and the recycler view is visible.
        if (show == true) {
            emptyView?.setVisibility(View.VISIBLE)
            binding.recyclerView.visibility = View.GONE
        } else {
            emptyView?.setVisibility(View.GONE)
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        adapter = DownloadedAdapter(Objects.requireNonNull(requireContext()))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemAnimator(null)
        // Because the view model is scoped to the activity, other fragments of that activity see
        // the same state. vm is assigned here, before onResume and before EventBus registration,
        // which the lateinit reads in those handlers rely on.
        vm = ViewModelProvider(Objects.requireNonNull(requireActivity())).get(
            DownloadedViewModel::class.java
        )

        vm.downloadedEpisodes.observe(getViewLifecycleOwner(), FunctionObserverWrapper(0, DownloadListCallback(this, 0)))
        vm.removeMode.observe(getViewLifecycleOwner(), FunctionObserverWrapper(0, DownloadListCallback(this, 1)))
        vm.selectedIndex.observe(getViewLifecycleOwner(), FunctionObserverWrapper(0, DownloadListCallback(this, 2)))
        vm.deleteIndex.observe(getViewLifecycleOwner(), FunctionObserverWrapper(0, DownloadListCallback(this, 3)))
        PodcastPlaybackHelper.mappedEpisodeLiveData.observe(getViewLifecycleOwner(), FunctionObserverWrapper(0, DownloadListCallback(this, 4)))
        PodcastPlaybackHelper.progressLiveData.observe(getViewLifecycleOwner(), FunctionObserverWrapper(0, DownloadListCallback(this, 5)))
        EventBus.getDefault().register(this)
    }
}
