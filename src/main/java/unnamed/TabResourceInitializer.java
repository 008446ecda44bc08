package unnamed;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of MainActivity's tab resources, by position in the tab bar: kind 0 gives the
 * tab names (String[]), kind 1 the tab icons (Integer[] of drawable ids).
 */
public final class TabResourceInitializer implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public TabResourceInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new String[]{activity.getString(R.string.title_bar_title), activity.getString(R.string.following),
                    activity.getString(R.string.search), activity.getString(R.string.settings)};
        }
        return new Integer[]{R.drawable.main_tab_podcast, R.drawable.main_tab_following, R.drawable.main_tab_search,
                R.drawable.main_tab_settings};
    }
}
