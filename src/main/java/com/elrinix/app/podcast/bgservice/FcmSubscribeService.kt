/*
 * Brings the device's FCM topic subscriptions in line with the podcast ids passed in the intent.
 * Stored ids are read from a comma-joined preference. Ids not yet stored are subscribed as "ent-"
 * plus the id, and stored ids no longer in the intent are unsubscribed. The preference is
 * rewritten only when something changed, and it holds raw ids without the topic prefix.
 */
package com.elrinix.app.podcast.bgservice

import android.content.Intent
import android.text.TextUtils
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Arrays
import unnamed.Preferences
import unnamed.BaseIntentService
import unnamed.Logger2

class FcmSubscribeService : BaseIntentService("fcm-helper") {
    override fun onHandleIntent(intent: Intent?) {
        intent?.run {
            val topicArray = getStringArrayExtra("podcast_id_array")

            Logger2.d("latest podcast ids = %s", Arrays.toString(topicArray))

            val topicStr = Preferences.prefs.getString("subscribed_podcast_ids", "")
            Logger2.d("subscribed topics is = %s", topicStr)

            // Splitting a trailing-comma value such as "a,b," gives ["a","b",""]; the empty entry
            // is kept but later skipped by the isEmpty checks.
            val subscribedTopics: MutableList<String> = if (topicStr != null) {
                ArrayList<String>(topicStr.split(","))
            } else {
                ArrayList<String>()
            }
            var hasChanged = false

            // 订阅
            topicArray?.isNotEmpty()?.let {
                for (poId in topicArray) {
                    if (!subscribedTopics.contains(poId) && !TextUtils.isEmpty(poId)) {
                        var topic = "ent-" + poId
                        // The catch only sees errors thrown while starting the request; the id is
                        // recorded as subscribed before the asynchronous task completes.
                        try {
                            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnSuccessListener {
                                Logger2.d("subscribe topic success: %s", topic)
                            }
                            subscribedTopics.add(poId)
                            hasChanged = true
                            Logger2.d("Subscribe one topic:%s", topic)

                            hasChanged = true
                        } catch (e: Throwable) {
                            Logger2.d("Subscribe one topic: %s, FAILED!!! ERROR = %s", topic, e)
                        }

                    }

                }
            }

            // 取消订阅
            val iterator = subscribedTopics.iterator()
            while (iterator.hasNext()) {
                val subscribedTopic = iterator.next()
                // Reads as (present in the intent) or (empty), so when the array is null every
                // non-empty stored id is unsubscribed.
                val shouldSubscribe = topicArray != null && topicArray.indexOf(
                        subscribedTopic) >= 0 || TextUtils.isEmpty(subscribedTopic)
                if (shouldSubscribe) {
                    continue
                }
                var topic = "ent-" + subscribedTopic
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnSuccessListener {
                    Logger2.d("unsubscribe topic success: %s", topic)
                }

                Logger2.d("Unsubscribe one topic:%s", topic)

                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the same list.
                iterator.remove()
                hasChanged = true
            }

            Logger2.d("subscribed ids = %s", subscribedTopics)

            if (hasChanged) {
                if (subscribedTopics.isNotEmpty()) {
                    // Example: stored "a,b," with intent [b,c] subscribes c, unsubscribes a, and
                    // stores "b,c,", always with a trailing comma.
                    val ids = StringBuilder()
                    for (s in subscribedTopics) {
                        if (!TextUtils.isEmpty(s)) {
                            ids.append(s + ",")
                        }
                    }
                    Logger2.d("all subscribed ids = %s", ids.toString())
                    Preferences.putString("subscribed_podcast_ids", ids.toString())
                } else {
                    Preferences.putString("subscribed_podcast_ids", "")
                }
            }
        }
    }
}
