package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.App;
import com.lidroid.xutils.DbUtils;

/**
 * Base of the repositories: the application context and the app's database.
 */
public class BaseController {
    public final int kind;
    public final Context context = App.context;
    public final DbUtils dbUtils = App.dbUtils;

    public BaseController(int kind) {
        this.kind = kind;
    }
}
