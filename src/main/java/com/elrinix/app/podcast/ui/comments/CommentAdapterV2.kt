/*
 * Binds CommentV2 items into the item_comment_group row for a BaseQuickAdapter. It looks up user
 * profiles, episodes and liked ids in the PodcastDetailViewModel passed in. isReplyMode picks one
 * of two layouts. The top-level list shows up to two inline child replies and a "view more" row.
 * The reply thread prefixes each comment with the replied-to user's @nickname and sets divider
 * margins by row position. Recycled rows are reset on every bind, so each view's visibility, text
 * and children are set again each time.
 */
package com.elrinix.app.podcast.ui.comments

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.generic.R
import com.elrinix.app.generic.databinding.ItemCommentChildBinding
import com.elrinix.app.podcast.model.CommentV2
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.widget.RoundBackgroundColorSpan

import kotlin.math.min

import unnamed.CommentClickListener
import unnamed.CommentColorSupplier
import unnamed.ItemCommentViewMoreBinding
import unnamed.Logger2
import unnamed.MiscUtils
import unnamed.PodcastDetailViewModel
import unnamed.ToastUtils

class CommentAdapterV2(@JvmField val context: Context, val dataSource: PodcastDetailViewModel,
                       val isReplyMode: Boolean)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_comment_group) {

    /**
     * Each lazy value comes from CommentColorSupplier with its own index and is computed once, on
     * first read. The values are untyped, so each use casts them to Number or, for stickyLabel, to
     * String.
     */
    private val replyNickColor by lazy(CommentColorSupplier(this, 0))

    private val likedColor by lazy(CommentColorSupplier(this, 1))

    private val unlikedColor by lazy(CommentColorSupplier(this, 2))

    private val stickyTextColor by lazy(CommentColorSupplier(this, 3))

    private val stickyBackgroundColor by lazy(CommentColorSupplier(this, 4))

    private val stickyLabel by lazy(CommentColorSupplier(this, 5))

    private val childMarginStart by lazy(CommentColorSupplier(this, 6))

    /**
     * A non-CommentV2 item throws on the cast. A null item binds defaults such as zero likes and
     * no children.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        item as CommentV2?
        val dividerLineView = helper.getView<View>(R.id.divider_line)
        val layoutParams = dividerLineView.layoutParams as ConstraintLayout.LayoutParams

        if (isReplyMode) {
            // Position 0 gets a full-width divider and middle rows get one indented by
            // childMarginStart. With a single row, position 0 matches first, so its divider stays
            // visible.
            val position = helper.layoutPosition
            when {
                position == 0 -> {
                    // First item.
                    dividerLineView.visibility = View.VISIBLE
                    layoutParams.marginStart = 0
                }
                position == data.size - 1 -> {
                    // Last child comment, no divider.
                    dividerLineView.visibility = View.GONE
                }
                else -> {
                    dividerLineView.visibility = View.VISIBLE
                    layoutParams.marginStart = (childMarginStart as Number).toInt()
                }
            }
        } else {
            when {
                // Outside reply mode, every row but the last gets a divider indented by
                // comment_item_margin_start.
                helper.layoutPosition == data.size - 1 -> {
                    // Last top level item, no divider.
                    dividerLineView.visibility = View.GONE
                }
                else -> {
                    dividerLineView.visibility = View.VISIBLE
                    layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.comment_item_margin_start)
                }
            }
        }

        val profile = dataSource.getUserProfile(item?.userId)
        // profileCache is keyed by episode id here. Any entry that is not an Episode would fail
        // the cast.
        val episode = dataSource.profileCache[item?.episodeId] as Episode?

        Glide.with(context)
                .load(profile?.photo).placeholder(R.mipmap.my_pdc_logo_default)
                .error(R.mipmap.my_pdc_logo_default)
                .circleCrop()
                .into(helper.getView<ImageView>(R.id.iv_user_head))

        // The VIP badge shows only when a profile was found and is_vip is set.
        helper.setGone(R.id.iv_is_vip, profile != null && profile.is_vip)
        helper.setText(R.id.tv_user_nickname, profile?.nickname)

        // createTime is in seconds, so it is scaled to milliseconds before subtracting. For
        // example, a comment made 90 s ago passes 90,000 to formatTimeAgo.
        val current = System.currentTimeMillis()
        val createTime = item?.createTime ?: 0L
        helper.setText(R.id.tv_create_time, ToastUtils.formatTimeAgo(context, current - createTime * 1000L))

        // The live data value is read as a list of liked comment ids. A null list or a missing id
        // gives the unliked icon and colour.
        if ((dataSource.resultsLiveData.value as List<*>?)?.let { likedComments ->
                    likedComments.contains(item?.id)
                } == true) {
            helper.setImageResource(R.id.iv_praise_label, R.mipmap.comments_zan_pressed)
            helper.setTextColor(R.id.tv_praise_count, (likedColor as Number).toInt())
        } else {
            helper.setImageResource(R.id.iv_praise_label, R.mipmap.comments_zan)
            helper.setTextColor(R.id.tv_praise_count, (unlikedColor as Number).toInt())
        }

        val likeCount = item?.likeCount ?: 0
        helper.setText(R.id.tv_praise_count, likeCount.toString())

        val originContent: String? = item?.content
        val isSticky = item?.sticky == true
        // The sticky branch runs before the reply branch, so a sticky reply shows its label but no
        // @nickname. The badge span covers the first stickyLabel.length characters.
        if (isSticky) {
            val spanSticky = SpannableString(MiscUtils.concatPair(stickyLabel as String, originContent))
            spanSticky.setSpan(RoundBackgroundColorSpan((stickyBackgroundColor as Number).toInt(),
                    (stickyTextColor as Number).toInt()), 0, (stickyLabel as String).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_comment_content, spanSticky)
        } else {
            if (isReplyMode) {
                val replyUserId = item?.replyUserId
                // With no replyUserId there is no prefix. A found, non-empty nickname "Ann"
                // becomes "@Ann", and the span below then colours characters 0 to 4.
                var replyNickname: String? =
                        if (replyUserId != null) {
                            val replyUserProfile: UserProfile? = dataSource.getUserProfile(replyUserId)
                            val nick = replyUserProfile?.nickname
                            if (nick.isNullOrEmpty().not()) {
                                "@$nick"
                            } else {
                                nick
                            }
                        } else {
                            ""
                        }

                val replyNickColor = (this.replyNickColor as Number).toInt()

                // A null nickname falls back to an empty string, so the text then starts with the
                // separating space.
                val spannableTargetEp = SpannableString("${replyNickname ?: ""} $originContent")

                if (!replyNickname.isNullOrEmpty()) {
                    spannableTargetEp.setSpan(ForegroundColorSpan(replyNickColor), 0, replyNickname?.length ?: 0,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                helper.setText(R.id.tv_comment_content, spannableTargetEp)
            } else {
                helper.setText(R.id.tv_comment_content, originContent)
            }
        }

        // The episode row is shown only outside reply mode and on a podcast's comments, where it
        // names the episode each comment belongs to.
        if (isReplyMode || dataSource.isPodcastComment.not()) {
            // Reply threads and non-podcast comment lists never show the episode row.
            helper.setGone(R.id.layer_episode, false)
        } else {
            // On a podcast's comments, the row appears only when the episode was found in the
            // cache.
            helper.setGone(R.id.layer_episode, episode != null)
            helper.setText(R.id.tv_episode_title, episode?.title)
        }

        // total can exceed the number of loaded children. For example, total 5 with one loaded
        // child gives one preview row plus the "view more" row.
        val childSize = item?.childComments?.total ?: 0
        Logger2.d("comment adapter v2 convert child size = $childSize")

        if (isReplyMode.not()) {
            // Has child comments in normal top level comment mode.
            val childRootGroup = helper.getView<LinearLayout>(R.id.ll_child_root)
            // Recycled holders still hold the previous item's child rows, so they are cleared
            // before rebuilding.
            childRootGroup.removeAllViews()

            if (childSize > 0) {
                childRootGroup.visibility = View.VISIBLE
                val childToShow = min(childSize, 2)

                for (i in 0 until childToShow) {
                    // Indices past the loaded list are skipped rather than read, so fewer than
                    // childToShow rows may appear.
                    if (item?.childComments?.list?.size ?: 0 > i) {
                        val child = item?.childComments?.list?.get(i)
                        val childProfile = dataSource.getUserProfile(child?.userId)
                        val childView = mLayoutInflater.inflate(R.layout.item_comment_child,
                                childRootGroup, false)
                        val childBinding = ItemCommentChildBinding.bind(childView)

                        // Each preview row gets a listener built from the parent comment and this
                        // adapter.
                        childBinding.root.setOnClickListener(
                                CommentClickListener(item, this)
                        )
                        childRootGroup.addView(childBinding.root)
                        Glide.with(context).load(childProfile?.photo).placeholder(R.mipmap.my_pdc_logo_default)
                                .error(R.mipmap.my_pdc_logo_default)
                                .circleCrop()
                                .into(childBinding.ivChildHeader)

                        val grandUserId = child?.replyUserId
                        var grandNickname: String? =
                                if (grandUserId != null) {
                                    val nick = dataSource.getUserProfile(grandUserId)?.nickname
                                    if (nick.isNullOrEmpty().not()) {
                                        "@$nick"
                                    } else {
                                        nick
                                    }
                                } else {
                                    ""
                                }

                        val replyNickColor = (this.replyNickColor as Number).toInt()
                        val childdContent = child?.content

                        // The text reads "nick: @grand content". The bold span covers the
                        // nickname, and the colour span starts 2 characters later to skip ": ".
                        // With "Bo" and "@Cy", bold covers 0 to 2 and colour covers 4 to 7.
                        val spannableChild = SpannableString("${childProfile?.nickname}: ${grandNickname ?: ""} $childdContent")
                        spannableChild.setSpan(StyleSpan(Typeface.BOLD), 0,
                                childProfile?.nickname?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        if (grandNickname.isNullOrEmpty().not()) {
                            spannableChild.setSpan(ForegroundColorSpan(replyNickColor), 2 + (childProfile?.nickname?.length
                                    ?: 0), 2 + (childProfile?.nickname?.length
                                    ?: 0) + (grandNickname?.length ?: 0),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        childBinding.tvChildComment.text = spannableChild
                    }
                }

                // View more.
                if (childSize > 2) {
                    // The "view more" row is added after the previews only when total is above the
                    // two that are shown.
                    val viewMoreBinding: ItemCommentViewMoreBinding = ItemCommentViewMoreBinding.inflate(mLayoutInflater,
                            childRootGroup, false)
                    viewMoreBinding.root.setOnClickListener(CommentClickListener(this, item))
                    childRootGroup.addView(viewMoreBinding.root)
                }
            } else {
                childRootGroup.visibility = View.GONE
            }
        }

        // These ids are registered so that taps on them reach the adapter's item child click
        // listener. The child container itself is one of them.
        helper.addOnClickListener(R.id.iv_user_head, R.id.layer_praise,
                R.id.layer_comment, R.id.layer_episode, R.id.ll_child_root)
    }
}
