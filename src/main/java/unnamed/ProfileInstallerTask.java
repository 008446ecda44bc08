/*
 * Captures a DiagnosticsCallback, a result code and data so that one of two ProfileInstaller
 * static methods can be called later from run.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallerTask implements Runnable {
    public final int mode;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int resultCode;
    public final Object resultData;

    public ProfileInstallerTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int taskMode) {
        this.mode = taskMode;
        this.callback = diagnosticsCallback;
        this.resultCode = code;
        this.resultData = data;
    }

    @Override
    public final void run() {
        // Mode 0 calls a; every other mode value falls through to b with the same three arguments.
        switch (this.mode) {
            case 0:
                ProfileInstaller.a(this.callback, this.resultCode, this.resultData);
                return;
            default:
                ProfileInstaller.b(this.callback, this.resultCode, this.resultData);
                return;
        }
    }
}
