/*
 * A Runnable whose type code picks one action. Type 0 does nothing. Type 1 kills the process at
 * once, and type 2 kills it after a delay. Type 3 shows an invalid-file-url toast. Any other type
 * clears preferences and redirects to the launcher.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import kotlin.jvm.internal.Intrinsics;

public final class FatalExitTask implements Runnable {
    public final int type;

    public FatalExitTask(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                Process.killProcess(Process.myPid());
                return;
            case 2:
                try {
                    // Waits 10,000 ms before killing the process. If the wait is interrupted, the
                    // interruption is reported and the kill still goes ahead.
                    Thread.sleep(10000L);
                } catch (InterruptedException e) {
                    CrashReporter.instance.report(SdkErrorCode.PROCESS_TERMINATION_INTERRUPTED, "interrupted while waiting for process to terminate", e, null);
                }
                Process.killProcess(Process.myPid());
                return;
            case 3:
                Context context = EpisodeDownloader.appContext;
                if (context != null) {
                    ToastUtils.showToast(R.string.invalid_file_url, context);
                    return;
                } else {
                    // Reading appContext before EpisodeDownloader sets it throws here instead of
                    // passing a null context to the toast.
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            // Any type outside 0 to 3, for example 4, ends up here.
            default:
                Logger2.warn("!!!should to login activity!!!");
                DbUtils dbUtils = App.dbUtils;
                Preferences.clear();
                UserSessionUtils.redirectToLauncher();
                return;
        }
    }
}
