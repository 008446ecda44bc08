/*
 * Abstract ViewGroup that sends input-connection creation and action-mode starts through a
 * ViewGroupBehavior taken from MAMComponents. Every constructor fetches the behavior and calls
 * init(this) straight after the super constructor, so it is ready before any routed call. The
 * final onCreateInputConnection and startActionMode pass control to the behavior. The behavior can
 * reach the plain ViewGroup code through the real* methods, or the MAM-named hooks that a subclass
 * may override.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.RequiresApi;

import com.microsoft.intune.mam.client.app.MAMComponents;
import com.microsoft.intune.mam.client.view.HookedViewGroup;
import com.microsoft.intune.mam.client.view.ViewGroupBehavior;

public abstract class HookedViewGroupBase extends ViewGroup implements HookedViewGroup {

    /**
     * Assigned once in each constructor and used by every routed call.
     */
    private ViewGroupBehavior mBehavior;

    public HookedViewGroupBase(Context context) {
        super(context);
        mBehavior = (ViewGroupBehavior) MAMComponents.get(ViewGroupBehavior.class);
        mBehavior.init(this);
    }

    public HookedViewGroupBase(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        mBehavior = (ViewGroupBehavior) MAMComponents.get(ViewGroupBehavior.class);
        mBehavior.init(this);
    }

    public HookedViewGroupBase(Context context,
                               AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        mBehavior = (ViewGroupBehavior) MAMComponents.get(ViewGroupBehavior.class);
        mBehavior.init(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HookedViewGroupBase(Context context,
                               AttributeSet attrs,
                               int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBehavior = (ViewGroupBehavior) MAMComponents.get(ViewGroupBehavior.class);
        mBehavior.init(this);
    }

    /**
     * Exposes getChildAt under the hooked-view interface's name; an index out of range yields
     * null, as getChildAt does.
     */
    public View getChildView(int index) {
        return getChildAt(index);
    }

    @Override
    public ViewGroup asViewGroup() {
        return this;
    }

    /**
     * Final, so a subclass cannot bypass the behavior here; onMAMCreateInputConnection is the
     * overridable hook, and it also defaults to the behavior.
     */
    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return mBehavior.onCreateInputConnection(outAttrs);
    }

    @Override
    public InputConnection onMAMCreateInputConnection(EditorInfo outAttrs) {
        return mBehavior.onMAMCreateInputConnection(outAttrs);
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return mBehavior.startActionMode(callback, type);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public ActionMode startActionModeMAM(ActionMode.Callback callback, int type) {
        return mBehavior.startActionModeMAM(callback, type);
    }

    /**
     * Calls straight into ViewGroup, which lets the behavior reach the default implementation
     * without looping back into the final override.
     */
    @Override
    public final InputConnection realOnCreateInputConnection(EditorInfo outAttrs) {
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final ActionMode realStartActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(callback, type);
    }

}
