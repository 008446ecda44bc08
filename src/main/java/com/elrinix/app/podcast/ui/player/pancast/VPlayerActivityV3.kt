/*
 * Runs a player screen built around a ViewPager2. On create it reads an episode id, an id tag and
 * an id array from the launching intent, inflates the layout into a PlayerLayoutBinding and
 * observes the view model's episodes through CallbackDispatcher2. It collects player state in
 * lifecycleScope and, when the id is not empty, asks the view model to load podcasts for the id
 * array and id. playEpisode preloads a page only for episodes without a local file, and cancels
 * the previous preload so just one runs at a time.
 */
package com.elrinix.app.podcast.ui.player.pancast

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.Episode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CallbackDispatcher2
import unnamed.collectPlayerState
import unnamed.CommonBaseActivity
import unnamed.EpisodePlayHelper
import unnamed.Logger2
import unnamed.ParamChecks
import unnamed.PlaybackViewModel
import unnamed.PlayerLayoutBinding
import unnamed.loadPodcasts
import unnamed.preloadPage

class VPlayerActivityV3 : CommonBaseActivity() {

    lateinit var binding: PlayerLayoutBinding
    val viewModel: PlaybackViewModel by viewModels()

    private var episodeId: String? = null
    private var idTag: String? = null
    private var idList: Array<String>? = null
    private var loadJob: Job? = null

    /**
     * The container's padding is cleared and the insets become top and bottom margins on the pager
     * instead; for example, insets with top 24 and bottom 48 give the pager a 24px top margin and
     * a 48px bottom margin.
     */
    override fun onInsetsApplied(insets: Insets) {
        Logger2.d("v player activity v2 on sys bars set, insets = %s", insets.toString())
        binding.container.setPadding(0, 0, 0, 0)
        val layoutParams = binding.viewPager.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = insets.top
        layoutParams.bottomMargin = insets.bottom
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        episodeId = intent.getStringExtra("id")
        idTag = intent.getStringExtra("id_tag")
        idList = intent.getStringArrayExtra("ids")
        Logger2.d("vplayer v3: id = $episodeId, id tag = $idTag, isd = $idList")
        val frameLayout = layoutInflater.inflate(R.layout.vplayer_v3_activity, null, false) as FrameLayout
        windowBgColor = ContextCompat.getColor(this, R.color.title_bar_bg)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(frameLayout, R.id.viewPager2)
        // The return after the check stops creation before binding is assigned, so nothing below
        // it runs without the pager.
        if (viewPager == null) {
            ParamChecks.throwNullParameter("Missing required view with ID: ".plus(frameLayout.resources.getResourceName(R.id.viewPager2)))
            return
        }
        binding = PlayerLayoutBinding(frameLayout, frameLayout, viewPager)
        setContentView(frameLayout)
        viewModel.episodes.observe(this) {
            CallbackDispatcher2(this, 13).invoke(it)
        }
        lifecycleScope.launch { collectPlayerState(this@VPlayerActivityV3) }
        // Local copies are captured so the coroutine works with the values read from the intent at
        // creation.
        val viewModel = viewModel
        val id = episodeId
        val ids = idList
        // Loading runs only for a non-null, non-empty id; the id array may still be null and is
        // passed as is.
        if (!TextUtils.isEmpty(id)) {
            viewModel.viewModelScope.launch {
                viewModel.loadPodcasts(ids, id)
            }
        }
    }

    fun playEpisode(pos: Int, episode: Episode?) {
        // An earlier preload is cancelled before a new one starts, so fast paging leaves only the
        // latest running; the job belongs to lifecycleScope and ends with the activity.
        if (EpisodePlayHelper.isMissingLocalFile(episode)) {
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                viewModel.preloadPage(pos, episode)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
