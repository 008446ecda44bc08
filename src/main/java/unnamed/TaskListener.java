package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A gms Task's success listener that hands the result to a function (CategoryActivity: the new
 * push token to SwitchCallback 2).
 */
public final class TaskListener implements OnSuccessListener {
    public final Function1 target;
    public final int kind;

    public TaskListener(Function1 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        target.invoke(result);
    }
}
