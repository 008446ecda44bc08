/*
 * Adapts several kinds of back handler to the platform's OnBackInvokedCallback. The kind fixed at
 * construction decides how target is cast and called: kinds 0 and 1 pass the compliance-block or
 * startup activity to onBackPressed on one of its fields, 2 calls handleBackInvoked on a material
 * back handler, 3 invokes a Kotlin Function0, and any other kind runs target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.microsoft.intune.mam.client.app.startup.MAMComplianceBlockActivity;
import com.microsoft.intune.mam.client.app.startup.MAMStartupActivity;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

    /**
     * Must match the runtime type of target, or onBackInvoked throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onBackInvoked() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MAMComplianceBlockActivity mAMComplianceBlockActivity = (MAMComplianceBlockActivity) obj;
                int blockFlag = MAMComplianceBlockActivity.j;
                mAMComplianceBlockActivity.h.onBackPressed(mAMComplianceBlockActivity);
                return;
            case 1:
                MAMStartupActivity mAMStartupActivity = (MAMStartupActivity) obj;
                int startupFlag = MAMStartupActivity.j;
                mAMStartupActivity.h.onBackPressed(mAMStartupActivity);
                return;
            case 2:
                ((com.google.android.material.motion.MaterialBackHandler) obj).handleBackInvoked();
                return;
            case 3:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
