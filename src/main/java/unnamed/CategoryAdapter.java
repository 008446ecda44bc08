/*
 * Fills each cell of the category grid from one Category. The cell is made a square of the
 * activity's column width, the name goes into tv_category_name, and each image view listed in
 * activity.ivIds either shows the logo at the same index or is hidden. The activity owns the width
 * and the id list; the adapter reads them again on every bind.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Category;
import com.elrinix.app.podcast.ui.home.CategoryActivity;

/**
 * CategoryActivity's grid: each category a square tile (one column wide) with its name and up
 * to four of its logos (views activity.ivIds of category_item_layout).
 */
public final class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    public final CategoryActivity activity;

    public CategoryAdapter(CategoryActivity activity) {
        super(R.layout.category_item_layout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // A column width of 0 or less leaves the layout's own size untouched; the square is
        // applied only for a positive width.
        if (params != null && activity.columnWidth > 0) {
            params.width = activity.columnWidth;
            params.height = activity.columnWidth;
            helper.itemView.setLayoutParams(params);
        }
        helper.setText(R.id.tv_category_name, item.getName());
        String[] logos = item.getLogo();
        for (int i = 0; i < activity.ivIds.length; i++) {
            ImageView logo = helper.getView(activity.ivIds[i]);
            // A slot is visible only when the logo array has an entry at its index: with three
            // logos and four ids, slot 3 is hidden, and a null array hides every slot.
            boolean has = logos != null && i < logos.length;
            helper.setGone(activity.ivIds[i], has);
            if (has) {
                ImageBindings.loadImage(logo, logos[i]);
            }
        }
    }
}
