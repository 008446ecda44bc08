/*
 * Load-more footer for a list adapter that maps the adapter library's loading, failure and end
 * states to views inside one layout.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.elrinix.app.generic.R

class LiveListLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.item_load_more_layout
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }

    /**
     * Inflates a new, unattached copy of the layout and returns only its loading view. The !!
     * throws if that id is missing.
     */
    fun getLayout(context: Context): LinearLayout {
        return LayoutInflater.from(context).inflate(layoutId, null).findViewById<LinearLayout>(R.id.load_more_loading_view)!!
    }
}
