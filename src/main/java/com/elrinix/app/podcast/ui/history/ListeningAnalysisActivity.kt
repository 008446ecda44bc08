/*
 * Shows how one calendar year's listening time splits across podcasts. Each row has a title, a
 * share of the total, a time in hours and minutes, and a progress bar. The year field drives the
 * screen: the previous and next buttons change it, refresh the date labels and reload the view
 * model. Loaded data and permission outcomes arrive through observers wrapped around
 * ListeningAnalysisCallback.
 */
package com.elrinix.app.podcast.ui.history

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.generic.R
import com.elrinix.app.podcast.model.ListeningAnalysis
import com.elrinix.app.podcast.widget.TitleBar
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.PermissionRequester
import unnamed.Preferences
import unnamed.CommonBaseActivity
import unnamed.FunctionObserverWrapper
import unnamed.ListeningAnalysisBinding
import unnamed.ListeningAnalysisCallback
import unnamed.ListeningAnalysisViewModel
import unnamed.ListeningAnalysisClickListener
import unnamed.YearPopupMenu

class ListeningAnalysisActivity : CommonBaseActivity() {
    lateinit var binding: ListeningAnalysisBinding
    lateinit var viewModel: ListeningAnalysisViewModel
    lateinit var adapter: BaseQuickAdapter<ListeningAnalysis, BaseViewHolder>
    /**
     * Total listening seconds for the year. While it is null, rows show only the podcast title.
     */
    @JvmField var totalDuration: Long? = null
    @JvmField var year: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * These lazy values use no locking, so they must only be touched from the main thread. Each
     * object is created on first use.
     */
    @JvmField val yearPopupMenu = lazy(LazyThreadSafetyMode.NONE) { YearPopupMenu() }
    @JvmField val permissionRequester = lazy(LazyThreadSafetyMode.NONE) { PermissionRequester(activityResultRegistry) }
    @JvmField val permissions = lazy(LazyThreadSafetyMode.NONE) { arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = ListeningAnalysisBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setDisplay(5)
        binding.titleBar.init(R.drawable.back_btn_bg, 0, R.string.listening_time_analysis)
        binding.titleBar.setListener(TitleBar.simpleListener(this@ListeningAnalysisActivity))

        // This must run after binding is assigned, since updateDateLabels writes into the
        // binding's views.
        updateDateLabels()

        binding.userNameText.text = Preferences.getUserName()
        // Both year buttons follow the same order: change the year by one with no bound, relabel,
        // then reload for the new year.
        binding.prevYearButton.setOnClickListener { _ ->
            year--
            updateDateLabels()
            viewModel.load(year)
        }
        // The same click-listener class serves the year picker and the export button, told apart
        // by the index 0 or 1.
        binding.yearLayer.setOnClickListener(ListeningAnalysisClickListener(this, 0))
        binding.exportButton.setOnClickListener(ListeningAnalysisClickListener(this, 1))
        binding.nextYearButton.setOnClickListener { _ ->
            year++
            updateDateLabels()
            viewModel.load(year)
        }

        adapter = object : BaseQuickAdapter<ListeningAnalysis, BaseViewHolder>(R.layout.item_listening_analysis) {
            override fun convert(holder: BaseViewHolder, item: ListeningAnalysis?) {
                holder.setText(R.id.tv_pdc_title, item?.podcastTitle)
                // Without a known total, the row stops after its title and leaves the other views
                // untouched.
                val total: Long = if (null != totalDuration) totalDuration!! else return
                val cu: Long = item?.listenLength ?: 0
                // Both values are cut to Int before dividing, and the division is in Float. For
                // example, 1800 of 7200 seconds gives 0.25, shown as "25%". A zero total gives
                // 0.
                val progress: Float = if (total.toInt() == 0) 0f else cu.toInt().toFloat() / total.toInt()
                val bd: BigDecimal = BigDecimal(progress.toDouble())

                val formatter = NumberFormat.getPercentInstance()
                formatter.maximumFractionDigits = 1
                // The ratio is rounded half-up to four decimals, then formatted as a percent with
                // at most one decimal in the default locale. For example, 0.33333 becomes 0.3333
                // and shows as 33.3%.
                holder.setText(R.id.tv_progress, formatter.format(bd.setScale(4, BigDecimal.ROUND_HALF_UP).toDouble()))

                // This stays "0 m" when the row has no listen length.
                var totalTxt = "0 m"
                if (null != item?.listenLength) {
                    val seconds: Long = item.listenLength!!
                    // An hour or more shows hours and minutes; for example, 5400 seconds gives "1
                    // h 30 m". Less than an hour shows minutes only; for example, 1500 seconds
                    // gives "25 m". Leftover seconds are dropped.
                    if(seconds/3600 > 0){
                        val h: Long
                        val m: Long
                        h = seconds / 3600
                        m = (seconds - 3600 * h) / 60
                        totalTxt = String.format("%d h %d m", h, m)
                    }else{
                        var m: Long
                        m = seconds % 3600 / 60
                        totalTxt = String.format("%d m", m)
                    }

                }
                holder.setText(R.id.tv_total_time, totalTxt)
                // The bar's maximum is the year's total and its progress is the row's length, both
                // cut to Int, so a missing length shows an empty bar.
                holder.setMax(R.id.pb_time, total.toInt())
                holder.setProgress(R.id.pb_time, (item?.listenLength ?: 0L).toInt())
            }
        }

        // The placeholder is inflated without a parent and given the no-data text. It is then
        // hidden once it becomes the adapter's empty view.
        val layoutEmpty: View =
            LayoutInflater.from(this).inflate(R.layout.no_data_placeholder_layout, null)
        val emptyHintMessageTextView: TextView = layoutEmpty.findViewById(R.id.hintMessage)!!
        emptyHintMessageTextView.text = getString(R.string.no_data)
        layoutEmpty.visibility = View.VISIBLE
        adapter.setEmptyView(layoutEmpty)
        adapter.emptyView.visibility = View.GONE

        binding.recyclerView.adapter = adapter

        // The view model is fetched after the buttons that use it are set up. This works because
        // clicks can only arrive after creation finishes.
        viewModel = ViewModelProvider(this).get(ListeningAnalysisViewModel::class.java)

        binding.vm = viewModel
        binding.lifecycleOwner = this

        // Loaded data and permission results go to the same callback class, told apart by 0 and 1.
        viewModel.data.observe(this, FunctionObserverWrapper(11, ListeningAnalysisCallback(this, 0)))
        permissionRequester.value.resultLiveData.observe(this, FunctionObserverWrapper(11, ListeningAnalysisCallback(this, 1)))
        viewModel.load(year)
    }

    fun updateDateLabels(){
        // The end month is the current one for this year, December for earlier years
        val month = if (year == Calendar.getInstance().get(Calendar.YEAR)) {
            val now: Long = System.currentTimeMillis()
            val date = Date(now)
            SimpleDateFormat("MMMM", Locale.ENGLISH).format(date)
        } else {
            getString(R.string.listening_time_analysis_december)
        }
        // The start and end dates are filled into string resources, then both are placed into the
        // range text shown under the year. Any year other than the current one, earlier or later,
        // ends in December.
        val startDate = String.format(getString(R.string.listening_time_analysis_start_date), year.toString())
        val endDate = String.format(
            getString(R.string.listening_time_analysis_end_date),
            month,
            year.toString()
        )
        val duration = String.format(getString(R.string.listening_time_analysis_slt_time),startDate,endDate)
        binding.apply {
            yearText.text = year.toString()
            dateRangeText.text = duration
        }
    }

    companion object{
        const val DEFAULT_STATE = 0
    }
}
