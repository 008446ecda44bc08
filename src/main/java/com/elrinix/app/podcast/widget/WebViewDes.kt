/*
 * WebView that shows a description page on a transparent background, with JavaScript enabled and a
 * JsBridge for the given content.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.microsoft.intune.mam.client.widget.MAMWebView
import com.elrinix.app.generic.R

class WebViewDes @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MAMWebView(context, attrs, defStyleAttr) {

    fun loadContent(content: String?, fileUrl: String) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        settings.javaScriptEnabled = true
        // The bridge is added before loadUrl because an injected interface only becomes visible to
        // pages loaded after it is added.
        addJavascriptInterface(JsBridge(content, context), "bridge")
        this.isNestedScrollingEnabled = true
        loadUrl(fileUrl)
    }
}
