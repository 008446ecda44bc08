package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Views of activity_listening_analysis and its variable vm. The header and the footer are drawn
 * into the exported PDF. The binding the mapper builds is ActivityListeningAnalysisBinding.
 */
public abstract class ListeningAnalysisBinding extends ViewDataBinding {
    /** The year's dates, January to the month shown. */
    public final TextView dateRangeText;
    /** The year's total listening time. */
    public final TextView durationText;
    /** Saves the analysis as a PDF. */
    public final TextView exportButton;
    public final TextView footerView;
    public final ConstraintLayout headerView;
    public final ImageView nextYearButton;
    public final ImageView prevYearButton;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView userNameText;
    /** Turned while the year list pops up. */
    public final ImageView yearArrow;
    /** The year and its arrow; anchors the year list. */
    public final Layer yearLayer;
    public final TextView yearText;

    protected ListeningAnalysisViewModel mVm;

    public ListeningAnalysisBinding(DataBindingComponent component, View root, int localFieldCount,
            TitleBar titleBar, ConstraintLayout headerView, TextView userNameText, ImageView prevYearButton,
            TextView yearText, ImageView yearArrow, Layer yearLayer, ImageView nextYearButton, TextView durationText,
            RecyclerView recyclerView, TextView footerView, TextView dateRangeText, TextView exportButton) {
        super((Object) component, root, localFieldCount);
        this.titleBar = titleBar;
        this.headerView = headerView;
        this.userNameText = userNameText;
        this.prevYearButton = prevYearButton;
        this.yearText = yearText;
        this.yearArrow = yearArrow;
        this.yearLayer = yearLayer;
        this.nextYearButton = nextYearButton;
        this.durationText = durationText;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
        this.dateRangeText = dateRangeText;
        this.exportButton = exportButton;
    }

    public abstract void setVm(ListeningAnalysisViewModel vm);

    public ListeningAnalysisViewModel getVm() {
        return mVm;
    }

    public static ListeningAnalysisBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_listening_analysis, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
