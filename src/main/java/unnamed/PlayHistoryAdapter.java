package unnamed;

import android.content.Context;

/** The played episodes of PlayHistoryActivity, most recent first. */
public final class PlayHistoryAdapter extends ItemPresenter {
    public PlayHistoryAdapter(Context context) {
        super(context);
    }
}
