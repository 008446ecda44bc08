/*
 * Shows the episodes that are still downloading, in a list backed by the `downloadingEpisodes`
 * LiveData of an activity-scoped DownloadedViewModel. `onCreateView` creates the binding, and
 * `onViewCreated` then builds the RecyclerView, gets the view model, attaches the observers and
 * registers on EventBus. Download progress events update rows in place, and a finished download
 * removes its row. Any other download state reloads the whole list. A context-menu click cancels
 * the chosen download and reloads the list a little later.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.generic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.annotations.NotNull

class DownloadingFragment : BaseFragment() {

    /**
     * Set in `onCreateView`. Every other method reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var binding: FragmentDownloadingBinding
    lateinit var vm: DownloadedViewModel

    /**
     * Inflated once, on the first `showEmptyView` call, and then kept, so later calls only switch
     * its visibility.
     */
    private var emptyView: View? = null

    @JvmField var adapter: DownloadingListAdapter? = null

    fun showEmptyView(show: Boolean) {
        if (emptyView == null) {
            emptyView = binding.stubProxy.viewStub?.inflate()
            emptyView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.no_downloads)
            emptyView?.findViewById<TextView>(R.id.hintMessage)?.setText(R.string.no_downloading)
        }

        if (show) {
            emptyView?.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }


    override fun onContextItemSelected(item: MenuItem): Boolean {
        Logger2.debug("downloading fragment: context item is clicked: ${item.itemId}")

        // The item id of a group-1 menu item is the list position of the episode. For example, id
        // 2 cancels the third downloading episode. An out-of-range position cancels nothing, but
        // the click is still handled, because this returns true.
        if (item.groupId == 1) {
            val pos = item.itemId
            if (pos < (vm.downloadingEpisodes.value?.size ?: 0)) {
                val episode = vm.downloadingEpisodes.value?.get(pos)
                episode?.id?.let { EpisodeDownloader.cancelDownloads(arrayOf(it)) }
                // The row is not removed here. The list is reloaded 200 ms after the cancel call
                // instead.
                binding.root.postDelayed({ vm.loadDownloading() }, 200)
            }
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloading, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadingEvent(@NotNull event: DownloadProgressEvent) {
        // Walks the adapter's rows but reads each episode from the view model's list, so the two
        // must have the same order and size. It returns after the first episode whose id matches.
        for (i in 0 until (adapter?.itemCount ?: 0)) {
            val item = vm.downloadingEpisodes.value?.get(i)
            if (event.episodeId == item?.id) {
                if (item != null) {
                    when (event.state) {
                        HttpHandler.State.LOADING.value() -> {
                            item.progress = event.progress
                            item.fileLength = event.fileLength
                            adapter?.notifyItemChanged(i)
                        }

                        HttpHandler.State.SUCCESS.value() -> {
                            // Removing the item in place does not notify observers. Setting the
                            // same list back on the LiveData does.
                            vm.downloadingEpisodes.value?.removeAt(i)
                            vm.downloadingEpisodes.value = vm.downloadingEpisodes.value
                        }

                        HttpHandler.State.FAILURE.value(),
                        HttpHandler.State.WAITING.value(),
                        HttpHandler.State.CANCELLED.value() -> {
                            // A failed, waiting or cancelled download reloads the whole list
                            // rather than editing one row.
                            vm.loadDownloading()
                        }
                    }
                }
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only when the list is empty or not yet loaded, so coming back to the fragment
        // keeps the rows already shown.
        if ((vm.downloadingEpisodes.value?.size ?: 0) <= 0) {
            vm.loadDownloading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter =  DownloadingListAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // With no item animator, the frequent `notifyItemChanged` calls from progress events
        // redraw rows without change animations.
        binding.recyclerView.itemAnimator = null

        // Scoped to the activity, so the other fragments of that activity get this same view model
        // instance.
        vm = ViewModelProvider(requireActivity()).get(DownloadedViewModel::class.java)

        vm.downloadingEpisodes.observe(viewLifecycleOwner, EpisodeObserver(this, 0))
        vm.loadingState.observe(viewLifecycleOwner, EpisodeObserver(this, 1))
        vm.errorState.observe(viewLifecycleOwner, EpisodeObserver(this, 2))
        vm.refreshState.observe(viewLifecycleOwner, EpisodeObserver(this, 3))

        // Registered only after `vm` is set, because event handling reads it. It is unregistered
        // in `onDestroyView`.
        EventBus.getDefault().register(this)
    }
}
