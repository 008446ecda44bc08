package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.PbConf
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChannelsFragment : BaseFragment() {

    val viewModel by viewModels<HomePodcastViewModel>()

    /**
     * Zero makes the interval check pass on the first load.
     */
    var lastLoadTime = 0L

    var needsRefresh: Boolean = false

    lateinit var binding: ChannelsBinding

    lateinit var adapter: HomeItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channels, container, false)
        // Must stay paired with the matching call in onDestroyView.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChanged(
        event: FollowChangedEvent
    ) {
        // Picked up and cleared by the next loadData call.
        needsRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 (a podcast) fills one of the three columns; every other type spans
                // the whole row.
                return if (adapter.getItemViewType(position) == 0) {
                    1
                } else {
                    3
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        val context = requireContext()
        adapter = HomeItemsAdapter().apply {
            this.context = context
            this.items = ArrayList()
            this.inflater = LayoutInflater.from(context)
            // Podcast and playlist taps are handled by ActionClickListener through this fragment.
            this.clickHandler = ItemClickHandler(this@ChannelsFragment)
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // True shows the loading spinner; false stops it.
            binding.refreshLayout.isRefreshing = it == true
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<Any?> {
            if (it != null) {
                ToastUtils.showToast(requireContext(), it.toString(), 0)
            }
        })
        viewModel.homeItems.observe(viewLifecycleOwner, Observer<Any?> {
            // A null or empty list shows the empty hint, and the adapter keeps its previous
            // items.
            val items = it as ArrayList<Any>?
            if (items != null && items.isNotEmpty()) {
                adapter.items = items
                adapter.notifyDataSetChanged()
                binding.emptyHint.visibility = View.GONE
            } else {
                binding.emptyHint.visibility = View.VISIBLE
            }
        })
        viewModel.refreshing.observe(viewLifecycleOwner, Observer<Any?> {
            // Flipped after the new-episode counts were reread.
            adapter.notifyDataSetChanged()
        })
        // Requires the binding to be set and makes sure the view model is created.
        binding
        viewModel
    }

    fun loadData(forceRefresh: Boolean) {
        // A true loading flag means a load is already running, so the call does nothing.
        if (viewModel.loading.value != true) {
            // Reloads only after a follow change, an explicit refresh, or once the poll interval
            // has passed; 60 seconds becomes 60000 ms.
            if (needsRefresh || forceRefresh || System.currentTimeMillis() - lastLoadTime > PbConf.pollIntervalSeconds * 1000L) {
                Logger2.d("to load home page data")
                viewModel.refreshing.value = false
                viewModel.followSuccess.value = -1
                // Set before launching so that a second call arriving in the meantime is skipped.
                viewModel.loading.value = true
                lastLoadTime = System.currentTimeMillis()
                viewModel.viewModelScope.launch {
                    viewModel.fetchHomePage(
                        forceRefresh,
                    )
                }
                // Cleared once a load starts, so only a later follow event forces another reload.
                needsRefresh = false
            }
            // Runs whenever a list already exists, whether or not a reload started above.
            if (viewModel.homeItems.value != null) {
                viewModel.refreshNewCounts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // loadData reloads only after a follow change or once the poll interval has passed (so
        // always the first time); otherwise it refreshes the new-episode counts.
        loadData(false)
    }
}
