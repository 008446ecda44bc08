package unnamed;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout whose binding needs just its root and one list: kind 0 is
 * activity_switch_language (SwitchLanguageActivity), kind 1 episode_chapter_dialog_layout
 * (EpisodeChaptersDialog).
 */
public final class RecyclerBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView, int kind) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
