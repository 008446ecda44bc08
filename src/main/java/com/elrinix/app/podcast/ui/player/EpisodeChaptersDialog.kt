/*
 * Bottom-sheet list of the current episode's chapters. Each row shows the chapter title, its start
 * time as hh:mm:ss, and a progress bar that fills only for the chapter containing the playback
 * position. onCreateView inflates the layout and builds the binding. onViewCreated then wires the
 * adapter and observes the playback queue and progress LiveData for the view's lifetime. Queue
 * updates refill the shared chapters list and progress updates replace currentPosition; both
 * redraw every row, and convert reads those two fields. Tapping a chapter asks the view model to
 * play the current queue from that chapter's start, then closes the sheet.
 */
package com.elrinix.app.podcast.ui.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.events.PlayerProgressEvent
import com.elrinix.app.podcast.model.ChapterItem
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

import java.util.Locale

import unnamed.EpisodeViewModel
import unnamed.Logger2
import unnamed.PodcastPlaybackHelper
import unnamed.RecyclerBinding

class EpisodeChaptersDialog : CustomBottomSheetDialogFragment() {

    private val viewModel: EpisodeViewModel by activityViewModels()

    lateinit var mAdapter: ChaptersAdapter

    lateinit var mBinding: RecyclerBinding

    /**
     * Playback position, in the same units as each chapter's startTs and endTs, against which
     * convert compares it.
     */
    @JvmField var currentPosition: Int = 0

    /**
     * Same list instance the adapter is built with, so the queue observer can clear and refill it
     * in place before notifying.
     */
    val chapters: ArrayList<ChapterItem> = arrayListOf()

    @JvmField var episodeTitle: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.episode_chapter_dialog_layout, null, false)
        // missingId follows which lookup is being checked, so the exception names the first view
        // the layout lacks: the list first, then the chapters title.
        var missingId = R.id.rvChaptersList
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvChaptersList)
        if (recyclerView != null) {
            missingId = R.id.tvChapters
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvChapters) != null) {
                val layout = view as ConstraintLayout
                this.mBinding = RecyclerBinding(layout, recyclerView, 1)
                return layout
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ChaptersAdapter(chapters)
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mAdapter

        val progressEvent: PlayerProgressEvent? = PodcastPlaybackHelper.progressLiveData.value
        // Seeds the position from the latest progress value so the first bind already fills the
        // right bar. It is 0 when no progress has been posted.
        currentPosition = progressEvent?.position?.toInt() ?: 0
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // The chapter's startTs is passed as a Double start point together with the current
            // queue value, and the sheet closes right after.
            viewModel.playQueue(PodcastPlaybackHelper.queueLiveData.value, item.startTs.toDouble())
            dismiss()
        }

        with(viewModel) {
            PodcastPlaybackHelper.queueLiveData.observe(
                viewLifecycleOwner,
                Observer { item ->
                    episodeTitle = item?.epiId
                    // The list is cleared before the null check, so a null queue item leaves the
                    // list empty.
                    chapters.clear()
                    item?.let {
                        if (it.chapters.isNotEmpty()) {
                            chapters.addAll(it.chapters)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
            )
            PodcastPlaybackHelper.progressLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    // A new episode starts with no progress yet.
                    if (it == null) return@Observer
                    // Every row is redrawn because the position may have moved from one chapter
                    // into another.
                    currentPosition = it.position.toInt()
                    mAdapter.notifyDataSetChanged()
                }
            )
        }
    }

    inner class ChaptersAdapter(dataList: ArrayList<ChapterItem>) :
        BaseQuickAdapter<ChapterItem, BaseViewHolder>(R.layout.episode_chapter_item_layout, dataList) {

        override fun convert(helper: BaseViewHolder, item: ChapterItem?) {
            if (item == null) {
                return
            }
            helper.getView<TextView>(R.id.tvTitle).text = item.title
            helper.getView<TextView>(R.id.tvStartTs).run {
                // startTs is divided by 1000 into whole seconds and then split. For example,
                // 3725000 gives 3725 seconds, hour 1, minute 2, second 5, shown as 01:02:05, while
                // 65000 gives 00:01:05. Locale.US keeps the digits ASCII whatever the device
                // language.
                val duration = item.startTs / 1000
                val hour = duration / 3600
                val minute = (duration - hour * 3600) / 60
                val second = duration - hour * 3600 - minute * 60
                this.text = if (hour > 0) {
                    String.format(Locale.US,"%02d:%02d:%02d", hour, minute, second)
                } else {
                    String.format(Locale.US,"%02d:%02d:%02d", 0 ,minute, second)
                }
            }

            helper.getView<ProgressBar>(R.id.pbPlayingPos).apply {
                // The bar spans the chapter's length. For a chapter from 60000 to 120000 with the
                // position at 90000, max is 60000 and progress is 30000. The start is inclusive
                // and the end exclusive, so a position equal to endTs fills only the next chapter.
                max = (item.endTs - item.startTs)
                if (item.startTs <= currentPosition && item.endTs > currentPosition) {
                    Logger2.d("refresh item: 0")
                    progress = (currentPosition - item.startTs)
                } else {
                    Logger2.d("refresh item: 1")
                    progress = 0
                }
                Logger2.d("refresh item: title=%s, startTs=%d, endTs=%d, progress=%d, max = %d",
                    item.title,
                    item.startTs,
                    item.endTs,
                    currentPosition,
                    max
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return super.onCreateViewHolder(parent, viewType).also {
                // Set once per created holder. ANDing with 0x55FFFFFF keeps the color's RGB bits
                // and limits its alpha byte to the bits of 0x55, so an opaque color becomes
                // translucent.
                it.getView<ProgressBar>(R.id.pbPlayingPos).progressTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.elrinix_color) and 0x55FFFFFF
                    )
            }
        }
    }
}
