/*
 * Drives a search screen that switches between a main view of hot-key labels, a history list and a
 * tabbed result list, all fed by an activity-scoped PodcastViewModel. onCreateView inflates the
 * binding, and onViewCreated then wires the LiveData observers, click listeners and adapters and
 * starts two background loads whose subscriptions are handed to the view model. onPause and
 * onResume are paired: pause cancels delayed tasks, disposes the search and history subscriptions
 * and detaches the text watcher, and resume reattaches it. convertPodcast fills one podcast row,
 * and toggleFollow updates follow state locally before the background update finishes.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.ui.home.biz.SearchFragmentInitView12
import com.elrinix.app.podcast.ui.home.biz.SearchFragmentInitView6
import com.elrinix.app.podcast.ui.home.biz.SearchFragmentInitView9
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeSearchFragment : BaseFragment() {

  /**
   * It lives in the companion, so the selected tab survives recreation of the fragment and is
   * handed to searchTabs.setIndex in onViewCreated.
   */
  companion object { @JvmField var tabIndex = 1 }

  lateinit var binding: FragmentSearchBinding
  lateinit var viewModel: PodcastViewModel

  @JvmField var podcastAdapter: SearchFragmentInitView6? = null
  @JvmField var episodeAdapter: SearchFragmentInitView9? = null
  @JvmField var historyAdapter: SearchFragmentInitView12? = null

  @JvmField var searchPending = false

  /**
   * Both tasks are kept as fields because Handler.removeCallbacks only removes the same instance
   * that was posted, which cancelPendingTasks depends on.
   */
  @JvmField val clearHintTask = ClearHintTask(this, 0)
  @JvmField val clearHintHandler = Handler(Looper.getMainLooper())

  @JvmField val showResultTask = ClearHintTask(this, 1)
  @JvmField val showResultHandler = Handler(Looper.getMainLooper())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let { }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSearchBinding.inflate(inflater)
    return binding.root
  }

  /**
   * It is held as one instance so the watcher removed in onPause is the same one added in
   * onResume; creating a new one each time would stack listeners.
   */
  val searchTextWatcher = SearchTextWatcher(this, 2)

  override fun onPause() {
    super.onPause()
    Logger2.d("search fragment on pause")
    // Delayed tasks are cancelled first so none runs against the view after the fragment pauses;
    // postValue clears the loading flag asynchronously on the main thread.
    cancelPendingTasks()
    viewModel.loadingFlag().postValue(false)
    RxDisposableUtils.dispose(viewModel.searchDisposable)
    viewModel.loadingFlag().postValue(false)
    RxDisposableUtils.dispose(viewModel.historyDisposable)
    binding.searchEditText.removeTextChangedListener(searchTextWatcher)
  }

  override fun onResume() {
    super.onResume()
    Logger2.d("search fragment on resume")
    val text = binding.searchEditText.text
    // This restores the clear button after returning with text still in the field, since the
    // watcher was detached while paused and saw no changes.
    if (text.isNotEmpty()) {
      binding.clearButton.visibility = View.VISIBLE
    } else {
      hideClearButton()
    }
    binding.searchEditText.addTextChangedListener(searchTextWatcher)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model is scoped to the activity, so its state outlives this fragment's view and is
    // shared with other fragments of that activity; the call throws if the fragment is detached.
    viewModel = ViewModelProvider(activity!!).get(PodcastViewModel::class.java)
    binding.setViewModel(viewModel)
    binding.setLifecycleOwner(this)
    // Observers are bound to viewLifecycleOwner so they are dropped when the view is destroyed and
    // not duplicated when it is recreated.
    viewModel.mainViewFlag.observe(viewLifecycleOwner, FunctionObserverWrapper(15, LiveDataChangeHandler(this, 0)))
    viewModel.searchResultFlag.observe(viewLifecycleOwner, FunctionObserverWrapper(15, LiveDataChangeHandler(this, 1)))
    viewModel.historyList.observe(viewLifecycleOwner, FunctionObserverWrapper(15, LiveDataChangeHandler(this, 2)))
    viewModel.hotKeyLabels.observe(viewLifecycleOwner, FunctionObserverWrapper(15, LiveDataChangeHandler(this, 3)))
    binding.backButton.setOnClickListener(ClickActionListener(this, 3))
    binding.clearButton.setOnClickListener(ClickActionListener(this, 2))
    hideClearButton()
    binding.searchEditText.setOnEditorActionListener(EditorActionDispatcher(this, 4))
    binding.clearHistoryButton.setOnClickListener(ClickActionListener(this, 1))
    binding.searchTabs.setIndex(tabIndex)
    binding.searchTabs.setListener(SearchClickListener(this, 4))
    // Clearing the item animators turns off change animations on both lists.
    binding.resultRecyclerView.itemAnimator = null
    binding.historyRecyclerView.itemAnimator = null
    binding.resultRecyclerView.setHasFixedSize(true)
    podcastAdapter = SearchFragmentInitView6(this)
    podcastAdapter?.setOnItemClickListener(SearchClickListener(this, 5))
    podcastAdapter?.setOnItemChildClickListener(SearchClickListener(this, 6))
    podcastAdapter?.setNewData(viewModel.podcasts)
    episodeAdapter = SearchFragmentInitView9(this)
    episodeAdapter?.setOnItemClickListener(SearchClickListener(this, 0))
    episodeAdapter?.setOnItemChildClickListener(SearchClickListener(this, 1))
    episodeAdapter?.setNewData(viewModel.episodes)
    // The adapter is built with the current historyList value, but its data is then replaced by
    // viewModel.searchHistory.
    historyAdapter = SearchFragmentInitView12(this, viewModel.historyList.value)
    historyAdapter?.setOnItemClickListener(SearchClickListener(this, 2))
    historyAdapter?.setOnItemChildClickListener(SearchClickListener(this, 3))
    binding.historyRecyclerView.adapter = historyAdapter
    historyAdapter?.setNewData(viewModel.searchHistory)
    // The podcast and episode adapters both bind to resultRecyclerView, and bindToRecyclerView
    // sets the list's adapter, so the later call decides which adapter is attached at first.
    podcastAdapter?.bindToRecyclerView(binding.resultRecyclerView)
    // The empty view is inflated with no parent and hidden right away, so "no podcast found"
    // cannot show before a search; showSearchResult makes it visible.
    val podcastEmptyView = LayoutInflater.from(activity).inflate(R.layout.search_fragment_empty_view, null)
    val podcastViewMessage = podcastEmptyView?.findViewById<TextView>(R.id.hintMessage)
    podcastViewMessage?.text = getString(R.string.no_podcast_found)
    podcastAdapter?.setEmptyView(podcastEmptyView)
    podcastAdapter?.emptyView?.visibility = View.GONE
    episodeAdapter?.bindToRecyclerView(binding.resultRecyclerView)
    val episodeEmptyView = LayoutInflater.from(activity).inflate(R.layout.search_fragment_empty_view, null)
    val episodeEmptyMessage = episodeEmptyView?.findViewById<TextView>(R.id.hintMessage)
    episodeEmptyMessage?.text = getString(R.string.no_episode_found)
    episodeAdapter?.setEmptyView(episodeEmptyView)
    episodeAdapter?.emptyView?.visibility = View.GONE
    // Both startup loads run their work on the io scheduler and deliver results on the main
    // thread; registering them with addSubscription keeps them with the view model.
    viewModel.addSubscription(Observable.just("")
          .map { ResultHandler(22).invoke(it) }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(MultiResultCallback(PodcastLoadCallback(viewModel, 1), 17)::accept, StatsAndErrorHandler(16)::call_2))
    viewModel.addSubscription(Observable.just("")
          .map(MultiResultCallback(PodcastLoadCallback(viewModel, 0), 28))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(MultiResultCallback(ResultHandler(21), 29)::accept, StatsAndErrorHandler(22)::call_2))
  }

  /**
   * The change is applied locally first. With followMap {42: 1}, podcast 42 gets is_follow 0 and
   * its key is removed; any other value or a missing key sets 1. If the map's value is null, only
   * is_follow flips. The event is posted without waiting for the background call.
   */
  fun toggleFollow(podcast: Podcast) {
    if (viewModel.followMap.value?.get(podcast.id) == 1) {
      podcast.is_follow = 0
      viewModel.followMap.value?.remove(podcast.id)
    } else {
      podcast.is_follow = 1
      viewModel.followMap.value?.set(podcast.id, 1)
    }
    viewModel.addSubscription(Observable.just("")
                        .map(MultiResultCallback(SwitchCallback(9, viewModel, podcast), 24))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MultiResultCallback(ResultHandler(19), 25)::accept, StatsAndErrorHandler(20)::call_2))
    org.greenrobot.eventbus.EventBus.getDefault().post(FollowChangedEvent())
  }

  fun hideClearButton() {
    binding.clearButton.visibility = View.GONE
  }

  fun cancelPendingTasks() {
    clearHintHandler.removeCallbacks(clearHintTask)
    showResultHandler.removeCallbacks(showResultTask)
  }

  /**
   * The loop count comes from the argument, but each label's text is read from
   * viewModel.hotKeyLabels, so both must hold the same list. A null list adds nothing, and
   * existing labels are not removed, so each call appends.
   */
  fun addHotKeyLabels(hotKeyList: List<String>?) {
    val inflater = LayoutInflater.from(activity)
    for (i in 0 until (hotKeyList?.size ?: 0)) {
      // Inflating with attachToRoot false gives the label the layout params of hotKeysLayout, and
      // the addView call below then attaches it.
      val textView = inflater.inflate(R.layout.hot_keys_label_layout, binding.hotKeysLayout, false) as TextView
      val hotKey = viewModel.hotKeyLabels.value?.get(i)
      textView.text = hotKey
      textView.setOnClickListener(ActionClickListener(10, this, hotKey))
      binding.hotKeysLayout.addView(textView)
    }
  }

  /**
   * The result and history lists use INVISIBLE, which keeps their layout space, while the tabs use
   * GONE.
   */
  fun showMainView() {
    Logger2.d("search fragment show main view")
    binding.resultRecyclerView.visibility = View.INVISIBLE
    binding.searchTabs.visibility = View.GONE
    binding.historyRecyclerView.visibility = View.INVISIBLE
    binding.mainView.visibility = View.VISIBLE
  }

  /**
   * A null item leaves the row untouched; the title and author are highlighted against the current
   * search text.
   */
  fun convertPodcast(helper: BaseViewHolder, item: Podcast?) {
    item?.let {helper.setText(R.id.podcast_title_tv, HighlightUtils.highlight(item.title, binding.searchEditText.text.toString()))
          if (viewModel.followMap.value?.get(item.id) == 1) {
            helper.setImageResource(R.id.iv_follow_btn, R.mipmap.following_btn_bg)
          } else {
            helper.setImageResource(R.id.iv_follow_btn, R.mipmap.follow_btn_bg)
          }
          // In setGone the boolean means visible, so a true value shows the views. Counts below
          // 1000 print as is (999 gives "999"), and larger ones scale to thousands (1500 gives
          // "1.5k", 1000 gives "1.0k"), using the device's default locale.
          if (item.hits_count > 0) {
            helper.setGone(R.id.iv_played_icon, true)
            helper.setGone(R.id.tv_played_count, true)
            val count = item.hits_count
            val timeText = if (count >= 1000) String.format("%.1fk", count * 1.0f / 1000) else String.format("%d", count)
            Logger2.trace("formatCount: count = $count")
            Logger2.trace("formatCount: result = $timeText")
            helper.setText(R.id.tv_played_count, timeText)
          } else {
            helper.setGone(R.id.iv_played_icon, false)
            helper.setGone(R.id.tv_played_count, false)
          }
          // TextUtils.isEmpty treats both null and "" as empty, and either one hides the author
          // icon and name.
          if (TextUtils.isEmpty(item.author)) {
            helper.setGone(R.id.iv_author, false)
            helper.setGone(R.id.tv_author_name, false)
          } else {
            helper.setGone(R.id.iv_author, true)
            helper.setGone(R.id.tv_author_name, true)
            helper.setText(R.id.tv_author_name, HighlightUtils.highlight(item.author, binding.searchEditText.text.toString()))
          }
          val request = Glide.with(requireActivity())
                .load(item.logo)
                .placeholder(R.mipmap.placeholder)
          val ctx = context
          // The corner radius is read from resources once and cached
          var cornerRadius = CornerRadiusCache.radius
          // A value of zero or less means the radius is not loaded yet; the ctx!! read throws if
          // the fragment has no context.
          if (cornerRadius <= 0) {
            cornerRadius = ctx!!.resources.getDimensionPixelSize(R.dimen.global_img_corner)
            CornerRadiusCache.radius = cornerRadius
          }
          request.transform(RoundedCorners(cornerRadius))
                .error(R.mipmap.placeholder)
                .into(helper.getView<ImageView>(R.id.podcast_icon_imageview))
          // Registering the child click sends taps on the follow button to the adapter's
          // child-click listener instead of the row click.
          helper.addOnClickListener(R.id.iv_follow_btn)
        }
  }

  fun showSearchResult() {
    Logger2.d("search fragment show search result")
    binding.resultRecyclerView.visibility = View.VISIBLE
    // The adapters show their empty views only when they have no data, so making them visible here
    // lets the not-found message appear for an empty result.
    podcastAdapter?.emptyView?.visibility = View.VISIBLE
    episodeAdapter?.emptyView?.visibility = View.VISIBLE
    binding.searchTabs.visibility = View.VISIBLE
    binding.historyRecyclerView.visibility = View.INVISIBLE
    binding.mainView.visibility = View.INVISIBLE
  }
}
