/*
 * Declares the sleep timer screen's list of timers and its remaining-time text, and inflates
 * activity_sleep_alarm through the binding mapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;

/**
 * Views of activity_sleep_alarm, the sleep timer list. The layout has no variables; the binding
 * the mapper builds for it is DownloadTimeListBinding.
 */
public abstract class ActivitySleepAlarmBinding extends ViewDataBinding {
    public final TextView remainingTimeView;
    public final ListView timerList;

    public ActivitySleepAlarmBinding(DataBindingComponent component, View root, ListView timerList,
            TextView remainingTimeView) {
        // The final 0 says no observable fields are tracked, so the subclass decides all
        // rebinding.
        super((Object) component, root, 0);
        this.timerList = timerList;
        this.remainingTimeView = remainingTimeView;
    }

    public static ActivitySleepAlarmBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    public static ActivitySleepAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast to this type happens in the generic return of DataBindingUtil.inflate; if the
        // mapper returned a binding of another type, it would fail there with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_sleep_alarm, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
