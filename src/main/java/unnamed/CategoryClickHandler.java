/*
 * Callbacks for CategoryActivity. A tap on a list item opens ChannelsActivity for the tapped
 * category. The error callback hides the activity's progress bar and logs the throwable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.Category;
import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;

public final class CategoryClickHandler implements Callback3, BaseQuickAdapter.OnItemClickListener {
    public final CategoryActivity activity;

    public CategoryClickHandler(CategoryActivity categoryActivity) {
        this.activity = categoryActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = CategoryActivity.DEFAULT_FLAG;
        // The adapter position is used to fetch the item, and the cast assumes the adapter holds
        // only Category objects.
        Category category = (Category) this.activity.adapter.getItem(i);
        String id = category.getId();
        Intent intent = new Intent(this.activity, ChannelsActivity.class);
        // The receiving screen gets the category id under the key "category_id".
        intent.putExtra("category_id", id);
        this.activity.startActivity(intent, ToastUtils.activityOptions(this.activity));
    }

    @Override
    public void call(Object obj) {
        // obj is cast to Throwable, so any other argument type throws ClassCastException before
        // the progress bar is hidden.
        Object[] args = {(Throwable) obj};
        int i = CategoryActivity.DEFAULT_FLAG;
        ((ContentLoadingProgressBar) this.activity.binding.progressBar).hide();
        Logger2.e(" throwable = %s ", args);
    }
}
