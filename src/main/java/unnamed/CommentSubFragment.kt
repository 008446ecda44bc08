/*
 * Shows the reply thread under one selected comment, loads it in pages, and lets the user post a
 * comment or reply to it. Pull refresh and load more both go through loadComments, which runs
 * CommentsRequest on an io thread and hands the result to CommentLiveDataUpdater on the main
 * thread; the subCommentsLiveData observer then rebuilds or extends viewModel.comments and redraws
 * the adapter. sendComment posts through the view model, and the alternateResultLiveData observer
 * clears the input and starts a refresh. All list and result state lives in the activity-scoped
 * PodcastDetailViewModel, so onDestroy clears it for the next thread.
 */
package unnamed

import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.intune.mam.client.widget.MAMPopupWindow
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.CommentResultV2
import com.elrinix.app.podcast.model.CommentV2
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.ui.comments.CommentAdapterV2
import java.util.Objects
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommentSubFragment : BaseFragment(), RefreshListener, OnLoadMoreListener {
    lateinit var binding: FragmentCommentSubBinding
    lateinit var viewModel: PodcastDetailViewModel
    lateinit var baseViewModel: BaseViewModel
    lateinit var adapter: CommentAdapterV2

    /**
     * replyMode and replyingTo are set together by setReplying; replyingTo decides the parent id
     * that sendComment posts with.
     */
    var replyMode = false
    var commentWindow: MAMPopupWindow? = null
    var replyingTo: CommentV2? = null
    /**
     * setReplying(true) copies this into replyingTo only when it is non-null; otherwise the
     * previous target and hint stay.
     */
    var replyComment: CommentV2? = null
    /**
     * Null is treated like true: load more is re-enabled unless it is exactly false, and
     * loadComments stops paging only on false.
     */
    var hasMore: Boolean? = true
    val lazyHelper: Lazy<Unit> = lazy {
        if (view != null) onRefresh()
    }

    var firstLoad = true

    /**
     * Every click closes the popup first; only the reply item also switches to reply mode.
     */
    val clickListener: View.OnClickListener = View.OnClickListener {
        commentWindow?.dismiss()
        if (it.id == R.id.comment_reply) setReplying(true)
    }

    /**
     * Empty unless the arguments carry "target_comment_id"; it is passed unchanged to each
     * CommentsRequest.
     */
    var targetCommentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = getArguments()
        if (bundle != null) {
            targetCommentId = bundle.getString("target_comment_id", "")
        }
        Logger2.d("target comment id = $targetCommentId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = getLayoutInflater()
        binding =
            FragmentCommentSubBinding.inflate(layoutInflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val application = requireActivity().getApplication()
        val factory = ViewModelFactory()
        factory.application = application
        // Scoped to the activity, so the comment list and permissions outlive this fragment and
        // can be shared with other screens of the activity.
        this.viewModel = ViewModelProvider(activity, factory).get(
            PodcastDetailViewModel::class.java
        )
        this.baseViewModel = ViewModelProvider(Objects.requireNonNull(requireActivity())).get(
            BaseViewModel::class.java
        )
        viewModel.subCommentsLiveData.observe(viewLifecycleOwner) { commentResult: CommentResultV2? ->
            hasMore = commentResult?.hasMore
            // The first page, or a pull refresh, starts the list again with the parent comment on top.
            if (commentResult != null && commentResult.error == null) {
                // A load-more page skips this block and is appended. For example, a refresh that
                // returns 20 replies gives a list of 21 rows, the parent first.
                if (firstLoad || binding.refreshLayout.isRefreshing) {
                    firstLoad = false
                    viewModel.comments.clear()
                    viewModel.selectedComment.value?.let { viewModel.comments.add(it) }
                    viewModel.permissions.clear()
                    commentResult.rights?.let { viewModel.permissions.addAll(it) }
                }
                commentResult.comments?.let { viewModel.comments.addAll(it) }
                // Load more is only switched on here; switching it off happens in loadComments
                // once no more pages remain.
                if (hasMore != false) binding.refreshLayout.setLoadMoreEnabled(true)
                adapter.notifyDataSetChanged()
            }
            // This runs even for a null or failed result, so the spinners never stay on and
            // sending is possible again.
            binding.refreshLayout.setRefreshing(false)
            binding.refreshLayout.setLoadingMore(false)
            binding.sendButton.isEnabled = true
        }
        viewModel.likeCountLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        viewModel.errorResult.observe(viewLifecycleOwner) {
            binding.refreshLayout.setRefreshing(false)
            binding.refreshLayout.setLoadingMore(false)
            binding.sendButton.isEnabled = true
        }
        viewModel.alternateResultLiveData.observe(viewLifecycleOwner) { result ->
            binding.sendButton.isEnabled = true
            if (result != null && result.error == null) {
                binding.commentInput.setText("")
                setReplying(false)
                // Cleared so the result is not handled again; the refresh reloads the thread.
                viewModel.alternateResultLiveData.value = null
                binding.refreshLayout.setRefreshing(true)
            } else if (result != null) {
                ToastUtils.showError(requireContext(), result.error, 0)
            }
        }
        binding.container.setKeyboardViews(binding.inputLayout, this)
        // Posted so the first load runs after the layout is attached, which makes the refresh
        // layout's state readable.
        binding.refreshLayout.post { onRefresh() }

        binding.toolbar.setDisplay(5)
        binding.toolbar.init(R.drawable.back_btn_bg, 0, R.string.comments)
        binding.toolbar.leftBtn.setOnClickListener {
            activity.supportFragmentManager.popBackStack()
        }

        val context = context
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        adapter = CommentAdapterV2(requireContext(), viewModel, true)
        binding.recyclerView.setAdapter(adapter)
        // The adapter shares the view model's list, so the observers mutate viewModel.comments and
        // only call notifyDataSetChanged.
        adapter.setNewData(viewModel.comments)
        binding.recyclerView.setItemAnimator(null)
        adapter.setOnItemChildClickListener(DispatchingCallback(this, 0))

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)

        binding.commentInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment()
            }
            // Returning false leaves the editor's default action handling in place after the send.
            false
        }
        binding.sendButton.setOnClickListener { sendComment() }
    }

    override fun onPause() {
        super.onPause()
        // isLoading is true only while this fragment is resumed.
        viewModel.isLoading = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.isLoading = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared state here means the next opened thread does not first show this
        // thread's replies or replay its last results.
        viewModel.comments.clear()
        viewModel.subCommentsLiveData.value = null
        viewModel.selectedComment.value = null
        viewModel.likeCountLiveData.value = null
        viewModel.alternateResultLiveData.value = null
        viewModel.profileLiveData.value = null
        viewModel.permissions.clear()
        viewModel.errorResult.value = null
    }

    fun sendComment() {
        val comment = binding.commentInput.getText().toString().trim()
        // Checks run in order: empty after trimming, longer than 2000 characters, then no network;
        // each stops without sending.
        if (TextUtils.isEmpty(comment)) {
            return
        }
        if (comment.length > 2000) {
            ToastUtils.showToast(R.string.comment_too_long, getContext())
            return
        }

        if (!ToastUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(R.string.no_network, getContext())
            return
        }
        // Gives "" when answering the top comment, null when not in reply mode (null id differs
        // from the selected id), and otherwise the answered reply's id.
        val parentId = if (replyingTo?.id == viewModel.selectedComment.value?.id) "" else replyingTo?.id
        // Re-enabled by the send result or errorResult observer.
        binding.sendButton.isEnabled = false
        // Podcast comments and episode comments are posted through different view model calls; the
        // episode is looked up in profileCache by the selected comment's episodeId.
        if (viewModel.isPodcastComment) {
            viewModel.fetchEpisodes(comment, viewModel.selectedComment.value?.id, parentId, true)
        } else {
            val episode = viewModel.profileCache.get(viewModel.selectedComment.value?.episodeId) as Episode?
            viewModel.updateProfile(
                episode?.id, episode?.id_tag, comment,
                viewModel.selectedComment.value?.id, parentId, true
            )
        }
    }

    fun loadComments(offset: Int) {
        // A pull refresh passes through even with hasMore false, so it can still reload page one;
        // only load more is stopped.
        if (hasMore == false) {
            if (binding.refreshLayout.isLoadingMore) {
                ToastUtils.showToast(R.string.no_more_comments, getContext())
                binding.refreshLayout.setRefreshing(false)
                binding.refreshLayout.setLoadingMore(false)
                binding.refreshLayout.setLoadMoreEnabled(false)
                return
            }
        }
        val model = viewModel
        val targetId = targetCommentId
        // Without a selected comment there is no thread to request, so a toast is shown and
        // nothing is loaded.
        if (model.selectedComment.value?.id == null) {
            ToastUtils.showToast(R.string.invalid_param, model.getApplication())
            return
        }
        // The empty string only starts the chain; the request runs on an io thread and its result
        // is delivered on the main thread.
        val pipeline = Observable.just("")
            .map { CommentsRequest(model, targetId, offset, 0).invoke(it) as CommentResultV2? }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The subscription is registered with the view model rather than kept by this fragment.
        model.addSubscription(
            pipeline.subscribe(
                { CommentLiveDataUpdater(model, 3).invoke(it) },
                {
                    // A failed request only stops the spinners; the list and the send button are
                    // left as they were.
                    it.printStackTrace()
                    binding.refreshLayout.setRefreshing(false)
                    binding.refreshLayout.setLoadingMore(false)
                })
        )
    }

    fun setReplying(replying: Boolean) {
        this.replyMode = replying
        // Entering reply mode puts the replied user's nickname in the hint, or the generic hint
        // when no profile is known.
        if (replying) {
            val comment = replyComment
            if (comment != null) {
                this.replyingTo = comment
                val profile = viewModel.getUserProfile(comment.userId)
                val hint =
                    if (profile == null) getString(R.string.leave_your_comments) else (getString(R.string.comment_reply) + " " + profile.nickname + ":")
                binding.commentInput.setHint(hint)
            }
            return
        }
        this.replyingTo = null
        binding.commentInput.setHint(getString(R.string.leave_your_comments))
    }

    override fun onRefresh() {
        loadComments(0)
    }

    override fun onLoadMore() {
        val commentResult = viewModel.subCommentsLiveData.value
        // The next offset is the last result's offset plus 20: after offset 0 it asks for 20, then
        // 40; a missing offset counts as 0.
        val offset = if (commentResult == null) 0 else ((commentResult.offset ?: 0) + 20)
        loadComments(offset)
    }
}
