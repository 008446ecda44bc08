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

    val viewModel by viewModels<HomeViewModel>()

    /**
     * Zero makes the interval check pass on the first load.
     */
    var lastLoadTime = 0L

    var needsRefresh: Boolean = false

    lateinit var binding: ChannelsBinding

    lateinit var adapter: ChannelAdapter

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
                // View type 0 fills one of the three columns; every other type spans the whole
                // row.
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
        adapter = ChannelAdapter().apply {
            this.context = context
            this.items = ArrayList()
            this.inflater = LayoutInflater.from(context)
            this.listener = object : ChannelItemListener {
                override fun onHeaderClick(
                    viewHolder: ChannelViewHolder
                ) {
                    // A holder with no position is skipped, so a stale click cannot index the
                    // list.
                    viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { adapterPosition ->
                            val adapterItem = this@apply.items[adapterPosition]
                            if (adapterItem is ChannelHeaderWrapper) {
                                viewModel.setChannelHeaderIndex(adapterItem.index)
                            }
                        }
                }

                override fun onItemClick(
                    viewHolder: ChannelViewHolder
                ) {
                    viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { adapterPosition ->
                        val item = this@apply.items[adapterPosition]
                        if (item is ChannelWrapper) {
                            ChannelActivity.start(item, requireActivity())
                        }
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        viewModel.b().observe(viewLifecycleOwner, Observer {
            // True shows the loading state; false only stops a pull-to-refresh spinner that is
            // running.
            if (it) {
                binding.statusLayoutManager.showLoading()
            } else if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
        })
        viewModel.i.observe(viewLifecycleOwner, Observer {
            // A null value hides the header bar.
            it?.let { headerIndex ->
                binding.channelHeaders.visibility = View.VISIBLE
                binding.channelHeaders.setHeaders(it.first, it.second, headerIndex)
            } ?: run {
                binding.channelHeaders.visibility = View.GONE
            }
        })
        viewModel.e.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                Utils.asyncRun({
                    it
                }, {
                })
            }
        })
        viewModel.j.observe(viewLifecycleOwner, Observer {
            // A null or empty list shows the empty state, and the adapter keeps its previous
            // items.
            if (it != null && it.isNotEmpty()) {
                adapter.items = it
                adapter.notifyDataSetChanged()
                binding.statusLayoutManager.showContent()
            } else {
                binding.statusLayoutManager.showEmpty()
            }
        })
        viewModel.g.observe(viewLifecycleOwner, Observer {
            // Acts only when the load-more state changes, so loadMoreCompleted is not called again
            // for the same value.
            if (it != binding.statusLayoutManager.isLoadMore) {
                binding.statusLayoutManager.isLoadMore = it
                binding.statusLayoutManager.loadMoreCompleted()
            }
        })
        // Requires the binding to be set and makes sure the view model is created.
        binding
        viewModel
    }

    fun loadData(forceRefresh: Boolean) {
        // A true loading flag means a load is already running, so the call does nothing.
        if (viewModel.b().value != true) {
            // Reloads only after a follow change, an explicit refresh, or once the poll interval
            // has passed; 60 seconds becomes 60000 ms.
            if (needsRefresh || forceRefresh || System.currentTimeMillis() - lastLoadTime > PbConf.pollIntervalSeconds * 1000L) {
                Logger2.d("to load home page data")
                viewModel.g.value = false
                viewModel.h.value = -1
                // Set before launching so that a second call arriving in the meantime is skipped.
                viewModel.b().value = true
                viewModel.viewModelScope.launch {
                    HomePageLoader3(
                        viewModel,
                        forceRefresh,
                    )
                }
                // Cleared once a load starts, so only a later follow event forces another reload.
                needsRefresh = false
            }
            // Runs whenever a list already exists, whether or not a reload started above.
            if (viewModel.j.value != null) {
                viewModel.c()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads here only when no channels are held yet.
        val channelList = viewModel.j.value as ArrayList<*>?
        val channelListSize = channelList?.size ?: 0
        if (channelListSize <= 0) {
            loadData(false)
        }
    }
}
