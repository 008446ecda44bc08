/*
 * Forwards each lifecycle event to one of three static library helpers chosen by kind. The stored
 * target and argument are passed unchanged along with the event source. Kind 0 expects an
 * OnBackPressedDispatcher and a ComponentActivity, kind 1 a LifecycleController and a Job, and any
 * other kind a MenuHostHelper and a MenuProvider.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Job;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                ComponentActivity.b((OnBackPressedDispatcher) target, (ComponentActivity) argument, source, event);
                break;

            case 1:
                LifecycleController.a((LifecycleController) target, (Job) argument, source, event);
                break;

            default:
                MenuHostHelper.b((MenuHostHelper) target, (MenuProvider) argument, source, event);
                break;
        }
    }

    /**
     * A target or argument of the wrong type for this kind fails with ClassCastException only when
     * the first event arrives, not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public LifecycleDispatchObserver(int kind, Object target, Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

}
