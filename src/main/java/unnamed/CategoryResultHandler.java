package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.elrinix.app.podcast.model.Category;
import com.elrinix.app.podcast.ui.home.CategoryActivity;

import java.util.List;

/**
 * CategoryActivity's category results: the grid shows them (or the empty hint). flag 0 is the
 * stored list read on start; after it the company categories are fetched when the stored ones are
 * stale. flag 1 is that fetch.
 */
public final class CategoryResultHandler implements CategoryListener {
    public final CategoryActivity activity;
    public final Context context;
    public final int flag;

    public CategoryResultHandler(CategoryActivity activity, Context context, int flag) {
        this.activity = activity;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onCategoriesLoaded(List categories) {
        ((ContentLoadingProgressBar) activity.binding.pbLoading).hide();
        if (categories != null && !categories.isEmpty()) {
            activity.adapter.setNewData((List<Category>) categories);
            activity.binding.tvEmptyHint.setVisibility(View.GONE);
        } else if (flag == 1 || activity.adapter.getData().isEmpty()) {
            activity.binding.tvEmptyHint.setVisibility(View.VISIBLE);
        }
        if (flag == 0) {
            activity.fetchCategoriesIfNeeded();
        }
    }

    @Override
    public void onError(String message) {
        ((ContentLoadingProgressBar) activity.binding.pbLoading).hide();
        Logger2.e("load categories error = %s", message);
        if (message != null) {
            ToastUtils.showToast(context, message, 0);
        }
        if (flag == 0) {
            activity.fetchCategoriesIfNeeded();
        }
    }
}
