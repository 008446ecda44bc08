package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Observers of the downloading tab, by kind: 0 the downloading list, 1 the loading flag, 2 a
 * message to show, 3 a reload request.
 */
public final class EpisodeObserver implements Observer<Object> {
    public final DownloadingFragment fragment;
    public final int kind;

    public EpisodeObserver(DownloadingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List list = (List) value;
                DownloadingListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.episodes = list;
                    adapter.notifyDataSetChanged();
                }
                fragment.showEmptyView(list == null || list.isEmpty());
                return;
            }
            case 1: {
                // While a load runs the empty view stays hidden, so it does not flash before the
                // list arrives.
                if (Boolean.TRUE.equals(value)) {
                    fragment.showEmptyView(false);
                }
                return;
            }
            case 2: {
                String message = (String) value;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(fragment.requireContext(), message, 0);
                    fragment.vm.errorState.setValue(null);
                }
                return;
            }
            default: {
                if (Boolean.TRUE.equals(value)) {
                    fragment.vm.refreshState.setValue(Boolean.FALSE);
                    fragment.vm.loadDownloading();
                }
            }
        }
    }
}
