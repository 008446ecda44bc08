/*
 * Shows a fixed list of ten languages in a RecyclerView with a checkmark on at most one row, and
 * tracks the checked row in selectedIndex. onMAMCreate inflates the layout and builds the binding.
 * It then sets up the title bar with a done button and a listener that receives this activity, and
 * finally calls initRecyclerView. That method binds the adapter and loads the locales. After
 * layout it marks the row whose language matches the device default, and each tap moves the
 * checkmark and updates selectedIndex.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.generic.R

import java.util.Locale

import unnamed.BaseActivity
import unnamed.LanguageSwitchClickListener
import unnamed.RecyclerBinding

class SwitchLanguageActivity : BaseActivity() {

    /**
     * Built on first access. The array order is the adapter position order, so selectedIndex
     * indexes into this array as well as into the list rows.
     */
    @JvmField
    val locales = lazy {
        arrayOf(
            Locale.ENGLISH,
            Locale.CHINA,
            Locale.JAPANESE,
            Locale.FRANCE,
            Locale.GERMANY,
            Locale.forLanguageTag("pt-BR"),
            Locale("es"),
            Locale("ru"),
            Locale("tr"),
            Locale("sv")
        )
    }

    private lateinit var binding: RecyclerBinding

    /**
     * Adapter position of the checked row, or -1 while none is checked. It stays -1 after layout
     * when the default language is not among the locales.
     */
    @JvmField var selectedIndex = -1

    @JvmField var languageAdapter: BaseQuickAdapter<Locale, BaseViewHolder>? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_switch_language, null, false)
        // Fails fast with the resource name when the layout lacks the list view, instead of going
        // on with a null view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view)
            )
        val layout = root as ConstraintLayout
        binding = RecyclerBinding(layout, recyclerView, 0)
        setContentLayout(layout)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.switch_language)
        titleBar.setRightBtnText(getString(R.string.done))
        titleBar.setListener(LanguageSwitchClickListener(this@SwitchLanguageActivity))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.switch_language_divider))
        binding.recyclerView.addItemDecoration(divider)
        languageAdapter = object :
            BaseQuickAdapter<Locale, BaseViewHolder>(R.layout.item_switch_language) {
            override fun convert(helper: BaseViewHolder, item: Locale?) {
                // Labels are chosen by language code only, so Locale.CHINA maps through "zh" and
                // the pt-BR tag through "pt". Any code not listed falls back to the English label.
                val activityStr = when (item?.language) {
                    "en" -> getString(R.string.language_en)
                    "zh" -> getString(R.string.language_zh)
                    "ja" -> getString(R.string.language_ja)
                    "fr" -> getString(R.string.language_fr)
                    "de" -> getString(R.string.language_de)
                    "pt" -> getString(R.string.language_pt)
                    "es" -> getString(R.string.language_es)
                    "ru" -> getString(R.string.language_ru)
                    "tr" -> getString(R.string.language_tr)
                    "sv" -> getString(R.string.language_sv)
                    else -> {
                        getString(R.string.language_en)
                    }
                }
                helper.getView<TextView>(R.id.tv_country_name).text = activityStr
                // Each bind, for example after scrolling or a data reset, redraws the checkmark
                // from selectedIndex rather than keeping the recycled view's old state.
                helper.getView<ImageView>(R.id.ivCheck).visibility =
                    if (helper.layoutPosition == selectedIndex) View.VISIBLE else View.GONE
            }
        }.apply {
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    adapter as BaseQuickAdapter<out Any, out BaseViewHolder>
                    // getViewByPosition gives null for a row without a bound view, so the nullable
                    // casts leave such rows alone. The old mark is cleared before the new one is
                    // shown.
                    if (selectedIndex >= 0) {
                        (adapter.getViewByPosition(
                            selectedIndex,
                            R.id.ivCheck
                        ) as? ImageView)?.visibility =
                            View.GONE
                    }
                    (adapter.getViewByPosition(position, R.id.ivCheck) as? ImageView)?.visibility =
                        View.VISIBLE
                    // Stored after the views change, so later binds in convert agree with the tap.
                    selectedIndex = position
                }
        }
        languageAdapter?.bindToRecyclerView(binding.recyclerView)
        // The array is turned into a list for the adapter, and rows are bound from this data.
        languageAdapter?.setNewData(locales.value.toList())
        // Marks the current language once the rows have been laid out
        binding.recyclerView.post {
            // Only the language part is compared. A default of zh-TW matches Locale.CHINA at index
            // 1, and a default of pt-PT matches pt-BR at index 5.
            val currentLanguage = Locale.getDefault().language
            selectedIndex = locales.value.indexOfFirst { it.language == currentLanguage }
            if (selectedIndex >= 0) {
                // The child index of the RecyclerView is used here as the row index.
                val itemView = binding.recyclerView.getChildAt(selectedIndex)
                itemView?.findViewById<ImageView>(R.id.ivCheck)?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
