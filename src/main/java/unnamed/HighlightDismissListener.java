/*
 * When an animation ends, this listener hides the view, clears its n field and runs endAction.
 * kind picks the Runnable type endAction is cast to: 0 means zzap, and any other value means zzao.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.gms.cast.framework.internal.featurehighlight.c;
import com.google.android.gms.internal.cast.zzao;
import com.google.android.gms.internal.cast.zzap;

public final class HighlightDismissListener extends AnimatorListenerAdapter {
    public final int kind;
    public final c view;
    public final Runnable endAction;

    public HighlightDismissListener(c view, Runnable endAction, int kind) {
        this.kind = kind;
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Runnable endAction = this.endAction;
        c view = this.view;
        // If the cast does not match the real type, a ClassCastException is thrown after the view
        // is already hidden, and the action does not run.
        switch (kind) {
            case 0:
                view.setVisibility(View.GONE);
                view.n = null;
                ((zzap) endAction).run();
                break;
            default:
                view.setVisibility(View.GONE);
                view.n = null;
                ((zzao) endAction).run();
                break;
        }
    }
}
