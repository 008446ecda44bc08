/*
 * Builds a screen that lists third-party libraries, each with a link and a credit line. On
 * creation it sets the content layout and sets up the title bar with a back button and a title. It
 * then inflates one row for each entry of a fixed table and appends the rows, in table order, to a
 * root linear layout. Each row's link view keeps its link in the view tag rather than in its text,
 * and each link view gets its own click dispatcher.
 */
package com.elrinix.app.podcast.ui.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.elrinix.app.generic.R

import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.TitleBarLeftClickListener

class LicenseActivity : BaseActivity() {
    /**
     * Looked up in onMAMCreate after the content layout is set; the row loop asserts it is
     * non-null, so a layout without ll_root fails at the first addView.
     */
    private var rootLayout: LinearLayout? = null
    /**
     * Each entry is read by position: index 0 is the shown name, index 1 goes into the link view's
     * tag, and index 2 is the credit text. Every entry therefore needs at least three strings, and
     * the table order is the display order.
     */
    private val libraries = arrayOf(
            arrayOf("gson", "https://github.com/google/gson", "by Google, licensed under the Apache Licence v2"),
            arrayOf("disklrucache", "https://github.com/JakeWharton/DiskLruCache", "by JakeWharton, licensed under the Apache Licence v2"),
            arrayOf("commons-io", "https://github.com/apache/commons-io", "by Apache, licensed under the Apache Licence v2"),
            arrayOf("Calligraphy", "https://github.com/chrisjenx/Calligraphy", "by Chrisjenx, licensed under the Apache Licence v2"),
            arrayOf("retrofit2", "https://github.com/square/retrofit", "by JakeWharton, licensed under the Apache Licence v2"),
            arrayOf("rxandroid", "https://github.com/ReactiveX/RxAndroid", "by JakeWharton, licensed under the Apache Licence v2"),
            arrayOf("rxjava", "https://github.com/ReactiveX/RxJava", "by Benjchristensen, licensed under the Apache Licence v2"),
            arrayOf("ShortcutBadger", "https://github.com/leolin310148/ShortcutBadger", "by Leolin, licensed under the Apache Licence v2"),
            arrayOf("circleindicator", "https://github.com/ongakuer/CircleIndicator", "by Ongakuer, licensed under the Apache Licence v2"),
            arrayOf("shimmer", "https://github.com/RomainPiel/Shimmer-android", "by RomainPiel, licensed under the Apache Licence v2"),
            arrayOf("glide", "https://github.com/bumptech/glide", "by Bumptech, licensed under the Apache Licence v2"),
            arrayOf("glide-transformations", "https://github.com/wasabeef/glide-transformations", "by Wasabeef, licensed under the Apache Licence v2"),
            arrayOf("gpuimage-library", "https://github.com/CyberAgent/android-gpuimage", "by CyberAgent, licensed under the Apache Licence v2"),
            arrayOf("logger", "https://github.com/orhanobut/logger", "by Orhanobut, licensed under the Apache Licence v2")
    )

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // Must run before findViewById, or the root lookup finds nothing.
        setContentLayoutRes(R.layout.activity_license)
        rootLayout = findViewById(R.id.ll_root)
        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, DEFAULT_VALUE, R.string.license_and_credits)
        titleBar.setListener(TitleBarLeftClickListener(this))
        for (i in libraries.indices) {
            // Inflating with a null parent drops the layout params set on the item root in XML,
            // and addView then gives the row the root layout's default params.
            val itemView = LayoutInflater.from(this).inflate(R.layout.license_item_layout, null)
            (itemView.findViewById<View>(R.id.tv_lib_name) as TextView).text = libraries[i][0]
            (itemView.findViewById<View>(R.id.tv_lib_link) as TextView).tag = libraries[i][1]
            (itemView.findViewById<View>(R.id.tv_lib_link) as TextView).setOnClickListener(ClickDispatcher(this, 9))
            (itemView.findViewById<View>(R.id.tv_lib_author) as TextView).text = libraries[i][2]
            rootLayout!!.addView(itemView)
        }
    }

    companion object {
        /**
         * Passed to the title bar as the argument between the back drawable and the title string.
         */
        private val DEFAULT_VALUE = 0
    }
}
