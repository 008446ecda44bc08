package unnamed;

import android.content.Context;

/** The liked episodes of FavoriteActivity; a tap plays them from that episode on (HolderAdapter). */
public final class FavoriteAdapter extends ItemPresenter {
    public FavoriteAdapter(Context context) {
        super(context);
    }
}
