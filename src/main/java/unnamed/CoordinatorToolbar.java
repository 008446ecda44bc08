/*
 * Abstract toolbar that a CoordinatorLayout can ask for its attached behavior, with a flags
 * constant fixed at 0.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorToolbar extends Toolbar implements CoordinatorLayout.AttachedBehavior {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected CoordinatorToolbar() {
        super(null);
    }
}
