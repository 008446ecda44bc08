/*
 * Routes an incoming intent to a screen, then finishes. If the link's query has action ssoLogin
 * and an access_token, the token fields and the email are parsed into tokenInfo and email. They
 * are saved as the login session, MainActivity starts in a fresh task, and a LoginSuccessEvent is
 * posted so the pre-login screens close. With no token in the link, an empty stored access token
 * sends the user to the launcher. Otherwise either the link's openEpisode action or a
 * notification's action extra picks the main, podcast or comments screen.
 */
package com.elrinix.app.podcast.ui.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.lidroid.xutils.DbUtils
import com.elrinix.app.podcast.App
import com.elrinix.app.podcast.model.TokenInfo
import com.elrinix.app.podcast.ui.comments.CommentsActivity
import com.elrinix.app.podcast.ui.home.biz.MainActivity
import java.net.URLDecoder
import unnamed.AppUtils
import unnamed.CommonBaseActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LoginSuccessEvent
import unnamed.Logger2
import unnamed.MediaUtil2
import unnamed.Preferences
import unnamed.UserSessionUtils

class DispatchActivity : CommonBaseActivity() {
    /**
     * Filled only for an ssoLogin link that carries an access_token; otherwise it stays null.
     */
    var tokenInfo: TokenInfo? = null
    /**
     * Starts as an empty string and is replaced by the email query parameter, which is null when
     * the link lacks it.
     */
    var email: String? = ""
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        Logger2.d("dispatch activity on create")
        val intent = intent
        // Selects the branch below. It is set only inside the link branch, so an intent without
        // data is always treated as having no token.
        var hasToken = false
        if (intent != null && intent.data != null) {
            val data = intent.data
            // the link carries the tokens in its query, so only the query-less form is logged
            Logger2.d("parse access token: data = %s", data!!.buildUpon().clearQuery().build())
            val action = data!!.getQueryParameter("action")
            val accessToken = data.getQueryParameter("access_token")
            // The token itself is logged as *** so its value never reaches the log; null is logged
            // when it is absent.
            Logger2.d("parse access token: action = %s, access token = %s", action, if (accessToken != null) "***" else null)
            // The action match ignores case, so SSOLOGIN also qualifies; without an access_token,
            // tokenInfo stays null.
            if ("ssoLogin".equals(action, ignoreCase = true) && accessToken != null) {
                tokenInfo = TokenInfo().apply {
                    this.access_token = accessToken
                }
                email = data.getQueryParameter("email")
                val expires_in = data.getQueryParameter("expires_in")
                if (tokenInfo != null) {
                    // A missing or non-numeric expires_in, for example "3600s", becomes 0 instead
                    // of throwing.
                    tokenInfo!!.expires_in = expires_in?.toIntOrNull() ?: 0
                }
                val tokenType = data.getQueryParameter("token_type")
                if (tokenInfo != null) {
                    tokenInfo!!.token_type = tokenType
                }
                val scope = data.getQueryParameter("scope")
                if (tokenInfo != null) {
                    tokenInfo!!.scope = scope
                }
                val refreshToken = data.getQueryParameter("refresh_token")
                if (tokenInfo != null) {
                    tokenInfo!!.refresh_token = refreshToken
                }
                Logger2.d("parse access token: token info = %s, email = %s", tokenInfo, email)
            }
            hasToken = !TextUtils.isEmpty(accessToken)
        } else {
            Logger2.d("intent = null or intent.data = null!")
        }
        if (hasToken) {
            // The session is saved before the preferences below, so it persists even if a later
            // step throws and is caught.
            UserSessionUtils.saveLoginState(email, tokenInfo, this)
            try {
                val db2: DbUtils? = App.dbUtils
                MediaUtil2.getContext()
                val username = URLDecoder.decode(email.orEmpty(), "utf-8")
                Preferences.putString("user_name", username)
                Preferences.setSsoLoginState(true)
                Preferences.setGuestMode(false)
                val mainIntent = Intent(this@DispatchActivity, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the task before MainActivity starts, so back
                // does not return to earlier login screens.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(mainIntent)
                // Posted after MainActivity is started; each pre-login activity subscribes to this
                // event and finishes on it.
                EventBus.getDefault().post(LoginSuccessEvent())
            } catch (e: Exception) {
                // Any failure in this block is printed and swallowed, and finish still runs below.
                e.printStackTrace()
            }
        } else {
            val db2: DbUtils? = App.dbUtils
            MediaUtil2.getContext()
            // Reads the stored token, not the link. When it is empty, the user goes to the
            // launcher and no link or notification is handled.
            val accessToken = Preferences.getAccessToken()
            if (TextUtils.isEmpty(accessToken)) {
                UserSessionUtils.redirectToLauncher()
            } else {
                // Link data takes priority: when it is present, the notification extras below are
                // never read.
                val linkData = if (intent.data != null) getIntent().data else null
                if (linkData != null) {
                    Logger2.d("link data = %s", linkData)
                    val action = linkData.getQueryParameter("action")
                    // Only openEpisode is handled; any other link action does nothing beyond the
                    // log before finish.
                    if ("openEpisode".equals(action, ignoreCase = true)) {
                        val episodeId = linkData.getQueryParameter("episodeId")
                        val episodeIdTag = linkData.getQueryParameter("episodeIdTag")
                        val podcastId = linkData.getQueryParameter("podcastId")
                        val podcastIdTag = linkData.getQueryParameter("podcastIdTag")
                        Logger2.d(
                            "app link action = %s, epiId = %s, epiIdTag = %s, pdcId= %s, pdcIdTag = %s",
                            action, episodeId, episodeIdTag, podcastId, podcastIdTag
                        )
                        Logger2.d(
                            "dynamic link enter player = pocId = %s, podIdTad = %s, epiId = %s, epiIdTag = %s",
                            podcastId, podcastIdTag, episodeId, episodeIdTag
                        )
                        // MainActivity becomes the root of a cleared task before handleMailto
                        // receives the episode id and tag.
                        val mainIntent = Intent(this@DispatchActivity, MainActivity::class.java)
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(mainIntent)
                        AppUtils.handleMailto(this, episodeId, episodeIdTag)
                    }
                } else {
                    // With no link data, the intent is treated as a notification and every value
                    // comes from its extras.
                    val intent1 = intent
                    val action = intent1.getStringExtra("action")
                    if (action == null) {
                        Logger2.e("action is null!")
                    } else {
                        Logger2.d("handle notification action = %s", action)
                        // Three episode actions, matched without case. The podcast id and tag are
                        // read for all three, but only newEpisode and audio_player use them.
                        if ("newEpisode".equals(action, ignoreCase = true) || "showEpisode".equals(action, ignoreCase = true) || "audio_player".equals(action, ignoreCase = true)) {
                            val episodeId = intent1.getStringExtra("episode_id")
                            val episodeIdTag = intent1.getStringExtra("episode_id_tag")
                            val podcastId = intent1.getStringExtra("podcast_id")
                            val podcastIdTag = intent1.getStringExtra("podcast_id_tag")
                            Logger2.d(
                                "notification episode id = %s, episode tag = %s, podcast id = %s, podcast tag = %s",
                                episodeId,
                                episodeIdTag,
                                podcastId,
                                podcastIdTag
                            )
                            // Starts MainActivity and PodcastActivity as one back stack.
                            // PodcastActivity is on top with the podcast id and tag and an empty
                            // from value, so back from the podcast returns to MainActivity.
                            if ("newEpisode".equals(action, ignoreCase = true) || "audio_player".equals(action, ignoreCase = true)) {
                                val mainIntent = Intent(this@DispatchActivity, MainActivity::class.java)

                                val well = Intent(this@DispatchActivity, PodcastActivity::class.java)
                                well.putExtra("podcast_id", podcastId)
                                well.putExtra("podcast_id_tag", podcastIdTag)
                                well.putExtra("from", "")
                                val list = listOf(mainIntent, well)
                                startActivities(list.toTypedArray())
                                AppUtils.handleMailto(this, episodeId, episodeIdTag)
                            } else if ("showEpisode".equals(action, ignoreCase = true)) {
                                // showEpisode opens only MainActivity in a cleared task, without
                                // the podcast screen.
                                val mainIntent = Intent(this@DispatchActivity, MainActivity::class.java)
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(mainIntent)
                                AppUtils.handleMailto(this, episodeId, episodeIdTag)
                            }
                        } else if (action.equals("new_comment_received", ignoreCase = true)) {
                            val episodeId = intent1.getStringExtra("episode_id")
                            val episodeIdTag = intent1.getStringExtra("episode_id_tag")
                            Logger2.d("episode id:%s, episode id tag:%s", episodeId, episodeIdTag)
                            CommentsActivity.start(this, episodeId, episodeIdTag)
                        }
                    }
                }
            }
        }
        // Reached on every branch, including redirects, unmatched actions and caught failures, so
        // this activity does not stay in the back stack.
        finish()
    }
}
