/*
 * Abstract data binding for the lock-screen player layout, with each view exposed as a final
 * field. A subclass supplies the binding steps and passes the views to this constructor. The
 * constructor's parameter order differs from the field declaration order. Both inflate methods go
 * through DataBindingUtil with the default component, which returns the binding class registered
 * for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import com.romainpiel.shimmer.ShimmerTextView;

/**
 * Views of activity_above_keyguard, the lock-screen player. The layout has no variables; the
 * binding the mapper builds for it is ActivityAboveKeyguardBinding.
 */
public abstract class AboveKeyguardBinding extends ViewDataBinding {
    public final Button countdownLeftView;
    public final Button countdownRightView;
    public final TextView dateView;
    public final TextView elapsedView;
    public final ImageView logoView;
    public final ImageView playPauseView;
    public final SeekBar progressBar;
    public final TextView remainingView;
    /** The root, dragged sideways to unlock. */
    public final DraggableLayout rootLayout;
    public final ShimmerTextView shimmerTitle;
    public final TextView timeView;
    public final TextView titleView;

    /**
     * Parameters after root are assigned by name, not by position in the field list. Swapping two
     * same-typed arguments, such as the two Buttons or any of the TextViews, would still compile
     * but wire the wrong views.
     */
    public AboveKeyguardBinding(DataBindingComponent component, View root, Button countdownLeftView,
            Button countdownRightView, ImageView playPauseView, ImageView logoView, DraggableLayout rootLayout,
            SeekBar progressBar, TextView titleView, TextView dateView, TextView remainingView, TextView elapsedView,
            ShimmerTextView shimmerTitle, TextView timeView) {
        // The 0 is the count of observable local fields, which matches a layout with no variables.
        super((Object) component, root, 0);
        this.countdownLeftView = countdownLeftView;
        this.countdownRightView = countdownRightView;
        this.playPauseView = playPauseView;
        this.logoView = logoView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.dateView = dateView;
        this.remainingView = remainingView;
        this.elapsedView = elapsedView;
        this.shimmerTitle = shimmerTitle;
        this.timeView = timeView;
    }

    public static AboveKeyguardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so no parent layout params apply; the caller
        // adds the root itself.
        return inflate(inflater, null, false);
    }

    public static AboveKeyguardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses whatever component DataBindingUtil currently holds as the default.
        return DataBindingUtil.inflate(inflater, R.layout.activity_above_keyguard, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
