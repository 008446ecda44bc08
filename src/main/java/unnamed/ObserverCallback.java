package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * HomePageActivity's view model observers, by kind: 0 loading (the progress view), 1 a podcast's
 * follow state changed (its cell), 2 a load failed (a toast), 3 the home items (the grid), 4 the
 * new-episode counts were reread, 5 a follow request ended.
 */
public final class ObserverCallback implements Function1 {
    public final HomePageActivity activity;
    public final int kind;

    public ObserverCallback(HomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        HomePageActivity activity = this.activity;
        FragmentHolder adapter = activity.adapter;
        switch (kind) {
            case 0:
                if (activity.binding != null) {
                    activity.binding.progressView.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                break;
            case 1:
                if (adapter != null && value instanceof Integer && (Integer) value >= 0) {
                    adapter.notifyItemChanged((Integer) value);
                }
                break;
            case 2:
                if (value != null) {
                    ToastUtils.showToast(activity, value.toString(), 0);
                }
                break;
            case 3:
                if (adapter != null && value != null) {
                    adapter.items.clear();
                    adapter.items.addAll((List) value);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                activity.dismissLoading();
                break;
        }
        return Unit.INSTANCE;
    }
}
