/*
 * Exposes methods that a WebView page's script can call to get the description text, the button
 * colour and localized "less" and "more" labels. The label getters read the context's locale on
 * every call, so they follow the current locale. The WebView runs these methods on its own bridge
 * thread, not the main thread.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.webkit.JavascriptInterface
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.App
import unnamed.LocaleUtils
import unnamed.Logger2
import unnamed.Preferences

class JsBridge(var content: String?, val context: Context) {

    @JavascriptInterface
    fun getBtnColor(): Int {
        Logger2.tag("WebViewDes").log("js bridge color")
        // The colour comes from App.context, not from the constructor's context, and is returned
        // as a packed ARGB int.
        return App.context.resources.getColor(R.color.pb_red)
    }

    @JavascriptInterface
    fun getDesc(): String {
        // Null content becomes an empty string, so the script always receives a string.
        return content ?: ""
    }

    @JavascriptInterface
    fun isBPPodcast(): Boolean{
        // Always returns false.
        return false
    }

    @JavascriptInterface
    fun getLessText(): String {
        // The label is resolved through Preferences for the locale's language and country, not
        // through a plain resource lookup.
        val locale = LocaleUtils.getLocale(context)
        val less = Preferences.getLocalizedString(
            context, R.string.less,
            locale.language,
            locale.country
        )
        Logger2.d("web view des less text = $less")
        return less
    }

    @JavascriptInterface
    fun getMoreText(): String {
        val locale = LocaleUtils.getLocale(context)
        val more = Preferences.getLocalizedString(
            context, R.string.view_more,
            locale.language,
            locale.country
        )
        Logger2.d("web view des more text = $more")
        return more
    }
}
