/*
 * Collects several unrelated UI and task callbacks in one class, and each method casts the single
 * target field to the type it needs. Only onComplete branches on kind; the other methods ignore
 * it, so an instance works only through the method whose target type it was built with. The
 * listeners copy player-controller visibility onto two bars and save the apply-to-all-episodes
 * speed switch. They also cancel a scheduled future or clear a result when a task completes, and
 * move a checkmark between language rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.widget.SwitchButton;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskCallback implements ValueFunction, SwitchButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, StyledPlayerView.ControllerVisibilityListener, OnCompleteListener {

    public final int kind;
    public final Object target;

    /**
     * Sets kind to 1. Only onCheckedChanged can use an instance built this way, since the other
     * methods cast target to other types.
     */
    public MultiTaskCallback(Context context, ContentSettingsBinding target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiTaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVisibilityChanged(int i) {
        VPlayerActivityV2 activity = (VPlayerActivityV2) this.target;
        int flag = VPlayerActivityV2.DEFAULT_FLAG;
        // The player view reports View visibility constants, so 0 means VISIBLE, and the same
        // value is copied straight to the status row and the bottom bar.
        Logger2.d("v player activity v2 controller visible = " + (i == 0));
        VPlayerBinding vPlayerBinding = activity.mBinding;
        if (vPlayerBinding != null) {
            ((LinearLayout) vPlayerBinding.llVpStatus).setVisibility(i);
            VPlayerBinding vPlayerBinding2 = activity.mBinding;
            if (vPlayerBinding2 != null) {
                ((ConstraintLayout) vPlayerBinding2.clVpBottom).setVisibility(i);
            } else {
                // Reached when mBinding was never set; Intrinsics throws
                // UninitializedPropertyAccessException here.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public final Object call(Object obj) {
        return (Map) ((Function1) this.target).invoke(obj);
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        ContentSettingsBinding settingsView = (ContentSettingsBinding) this.target;
        Logger2.d("apply all episodes:%b", Boolean.valueOf(z));
        // Saves the switch's current checked state as read from the binding, not the z argument.
        boolean isChecked = settingsView.switchButton.isChecked();
        Preferences.putBoolean("playing_speed_value_apply_all_episodes", isChecked);
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                ((IntentHolder) obj).extras.setResult(null);
                return;
            // cancel(false) stops the future if it hasn't started but doesn't interrupt a run
            // already in progress.
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SwitchLanguageActivity switchLanguageActivity = (SwitchLanguageActivity) this.target;
        int previousIndex = switchLanguageActivity.selectedIndex;
        // Acts only when another row is tapped and the old index is valid. For example, with row 2
        // selected, tapping row 5 of 8 hides row 2's checkmark, stores 5 and shows row 5's. If
        // selectedIndex is −1 or beyond the list, nothing changes, not even selectedIndex.
        if (previousIndex != i && previousIndex >= 0) {
            BaseQuickAdapter languageAdapter = switchLanguageActivity.languageAdapter;
            List data;
            int size;
            if (languageAdapter != null && (data = languageAdapter.getData()) != null) {
                size = data.size();
            } else {
                size = 0;
            }
            if (previousIndex < size) {
                BaseQuickAdapter baseQuickAdapter2 = switchLanguageActivity.languageAdapter;
                if (baseQuickAdapter2 != null) {
                    View viewByPosition2 = baseQuickAdapter2.getViewByPosition(switchLanguageActivity.selectedIndex, R.id.iv_is_checked);
                    // getViewByPosition may return null for a row, and then that checkmark update
                    // is skipped.
                    if (viewByPosition2 != null) {
                        viewByPosition2.setVisibility(View.GONE);
                    }
                }
                switchLanguageActivity.selectedIndex = i;
                BaseQuickAdapter baseQuickAdapter3 = switchLanguageActivity.languageAdapter;
                if (baseQuickAdapter3 != null) {
                    View viewByPosition = baseQuickAdapter3.getViewByPosition(i, R.id.iv_is_checked);
                    if (viewByPosition != null) {
                        viewByPosition.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
