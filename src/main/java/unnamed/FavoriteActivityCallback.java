/*
 * One Function1 class serves four observers of the favorite screen, with kind picking the branch:
 * 0 toggles the loading view, 1 shows a toast, 2 refills the adapter's episode list or shows the
 * empty state, and any other kind marks the current item id. Each branch casts its argument, so
 * the kind must match the data the callback is fed; every branch returns Unit.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteActivityCallback implements Function1 {
    public final int kind;
    public final FavoriteActivity activity;

    public FavoriteActivityCallback(FavoriteActivity favoriteActivity, int i) {
        this.kind = i;
        this.activity = favoriteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FavoriteActivity favoriteActivity = this.activity;
        switch (i) {
            case 0: {
                Boolean visible = (Boolean) obj;
                // areEqual against TRUE treats null as false, so a null value hides the loading
                // view.
                boolean show = Intrinsics.areEqual(visible, Boolean.TRUE);
                ActivityFavoriteBinding binding = favoriteActivity._binding;
                if (show) {
                    // A binding not yet set fails with the Kotlin uninitialized-property error;
                    // the throw after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.loadingView.setVisibility(View.GONE);
                }
                return unit;
            }
            case 1: {
                String message = (String) obj;
                // A null message shows nothing; length 0 is passed to the toast helper.
                if (message != null) {
                    ToastUtils.showToast(favoriteActivity, message, 0);
                }
                return unit;
            }
            case 2: {
                Collection items = (List) obj;
                Logger2.d("data is changed!");
                // Null and empty lists both go to showEmpty without touching the adapter's current
                // rows.
                if (items != null && !items.isEmpty()) {
                    FavoriteAdapter adapter = favoriteActivity.adapter;
                    if (adapter != null) {
                        // The list is cleared and refilled in place, so the adapter keeps the same
                        // list object.
                        ArrayList list = adapter.episodes;
                        list.clear();
                        list.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    favoriteActivity.showEmpty();
                }
                return unit;
            }
            default: {
                String id = (String) obj;
                FavoriteAdapter adapter = favoriteActivity.adapter;
                // The adapter redraws only when the id changes, so a repeated id, or null twice,
                // causes no refresh.
                if (adapter != null && !Intrinsics.areEqual(adapter.currentId, id)) {
                    adapter.currentId = id;
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
        }
    }
}
