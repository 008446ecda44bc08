package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.personalcenter.SwitchLanguageActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method casts target to the type it expects, and some methods branch on kind. A target or
 * kind that does not match the method being called fails with a ClassCastException.
 */
public final class MultiTaskCallback implements ValueFunction, SwitchButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, VisibilityChangeListener, EditorWriter, CriticalSection, OnCompleteListener {

    public final int kind;
    public final Object target;

    /**
     * The context is not stored, and kind is fixed at 1 for the play-speed switch listener.
     */
    public MultiTaskCallback(Context context, PlaySpeedSettingsView target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiTaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(int i) {
        VPlayerActivityV2 activity = (VPlayerActivityV2) this.target;
        int flag = VPlayerActivityV2.DEFAULT_FLAG;
        Logger2.d("v player activity v2 controller visible = " + (i == 0));
        VPlayerBinding vPlayerBinding = activity.mBinding;
        if (vPlayerBinding != null) {
            ((LinearLayout) vPlayerBinding.llVpStatus).setVisibility(i);
            VPlayerBinding vPlayerBinding2 = activity.mBinding;
            if (vPlayerBinding2 != null) {
                ((ConstraintLayout) vPlayerBinding2.clVpBottom).setVisibility(i);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final void updateFrameRate(Display display) {
        FrameReleaseTimer frameTimer = (FrameReleaseTimer) this.target;
        if (display != null) {
            // The display period is turned into nanoseconds, and the offset is 80% of it. For
            // example, 60 Hz gives 16666666 ns and an offset of 13333332 ns.
            long periodNs = (long) (1.0E9d / display.getRefreshRate());
            frameTimer.vsyncDurationNs = periodNs;
            frameTimer.vsyncOffsetNs = (periodNs * 80) / 100;
            return;
        }
        MediaUtil.logWarning("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // When there is no display, both fields get the same negative sentinel instead of keeping
        // values from an earlier display.
        frameTimer.vsyncDurationNs = -9223372036854775807L;
        frameTimer.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public final void saveTo(SharedPreferences.Editor editor) {
        ListPreferences.write((ArrayList) this.target, editor);
    }

    @Override
    public final Object call(Object obj) {
        return (Map) ((Function1) this.target).invoke(obj);
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // The dropped-event counts are read inside a transaction. StoreCallback fills hashMap
            // and metricsBuilder into the returned UploadMetrics.
            case 4: {
                EventStore eventStore = (EventStore) ((MetricsStore) obj);
                eventStore.getClass();
                int initFlag = UploadMetrics.INIT_FLAG;
                ValueHolder metricsBuilder = new ValueHolder(7);
                metricsBuilder.first = null;
                metricsBuilder.second = new ArrayList();
                metricsBuilder.fourth = null;
                metricsBuilder.third = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                try {
                    UploadMetrics metrics = (UploadMetrics) EventStore.withCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new StoreCallback(eventStore, hashMap, 8, metricsBuilder));
                    db.setTransactionSuccessful();
                    return metrics;
                } finally {
                    db.endTransaction();
                }
            }
            case 5: {
                EventStore eventStore = (EventStore) ((EventRepository) obj);
                long cutoff = eventStore.clock.getTime() - eventStore.config.cleanUpAgeMs;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                int delete;
                try {
                    // The count query and the delete share the same cutoff argument. This way, the
                    // drops recorded as MESSAGE_TOO_OLD match the rows that are deleted.
                    String[] selectionArgs = {String.valueOf(cutoff)};
                    // Both steps run in one transaction, so nothing is counted without also being
                    // deleted.
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.recordDroppedEvents(count, ErrorReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }
                    delete = db.delete("events", "timestamp_ms < ?", selectionArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return Integer.valueOf(delete);
            }
            case 6: {
                EventStore eventStore = (EventStore) ((StoreAction) obj).owner;
                SQLiteDatabase db = eventStore.getDatabase();
                db.beginTransaction();
                try {
                    // The drop counters are cleared and the upload time is stamped together, so
                    // neither change is kept without the other.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                ValueHolder holder = (ValueHolder) obj;
                SQLiteDatabase db = ((EventStore) ((EventRepository) holder.second)).getDatabase();
                db.beginTransaction();
                Iterable iterable;
                try {
                    // DISTINCT yields each transport context once, even when it has many events.
                    iterable = (List) EventStore.withCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new StatsAndErrorHandler(13));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Schedule an upload for every transport that still has stored events.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) iterable) {
                    ((UploadScheduler) holder.third).scheduleUpload(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        PlaySpeedSettingsView settingsView = (PlaySpeedSettingsView) this.target;
        Logger2.d("apply all episodes:%b", Boolean.valueOf(z));
        // The switch's current state is stored, not the z argument.
        boolean isChecked = settingsView.switchButton.isChecked();
        PreferenceUtils.putBoolean("playing_speed_value_apply_all_episodes", isChecked);
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 10:
                MediaUtil2.finishIntent((Intent) obj);
                return;
            case 11:
                ((IntentHolder) obj).extras.setResult(null);
                return;
            // Any other kind cancels the future without interrupting a running task.
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SwitchLanguageActivity switchLanguageActivity = (SwitchLanguageActivity) this.target;
        int previousIndex = switchLanguageActivity.selectedIndex;
        // The selection changes only when a different row is clicked and the old index is within
        // the adapter's data. Otherwise selectedIndex stays as it is.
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
                    if (viewByPosition2 != null) {
                        // GONE hides the check mark on the old row, and VISIBLE (0) shows it on
                        // the new one. A row without a bound view returns null and is skipped.
                        viewByPosition2.setVisibility(8);
                    }
                }
                switchLanguageActivity.selectedIndex = i;
                BaseQuickAdapter baseQuickAdapter3 = switchLanguageActivity.languageAdapter;
                if (baseQuickAdapter3 != null) {
                    View viewByPosition = baseQuickAdapter3.getViewByPosition(i, R.id.iv_is_checked);
                    if (viewByPosition != null) {
                        viewByPosition.setVisibility(0);
                    }
                }
            }
        }
    }
}
