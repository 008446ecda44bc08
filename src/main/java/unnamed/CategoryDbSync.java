/*
 * Handles category data in two steps, both using the DbUtils held by the given HomePageLoader.
 * onNext replaces the stored categories with a fetched result and records the update time in the
 * PbAcache cache. call reads the categories back, sorted by the order field that onNext assigned.
 * Database errors are logged, not thrown.
 */
package unnamed;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Category;
import com.elrinix.app.podcast.model.json.CategoryResult;

import java.util.List;

// 请求所有分类完成之后，存到db
public final class CategoryDbSync implements Invoker {

    public final HomePageLoader holder;

    public CategoryDbSync(HomePageLoader holder) {
        this.holder = holder;
    }

    public void onNext(Object o) {
        CategoryResult categoryResult = (CategoryResult) o;
        DbUtils dbUtils = holder.dbUtils;
        Logger2.d("in doOnNext:%s", categoryResult);
        try {
            // A result with an error, no list, or an empty list leaves the stored categories as
            // they were.
            if (categoryResult.getError() == null && categoryResult.getCategories() != null && categoryResult.getCategories().size() > 0) {
                dbUtils.deleteAll(Category.class);
                int i = 0;
                for (Category category : categoryResult.getCategories()) {
                    // Each category gets its list position, counting up from 0, and call sorts on
                    // this value.
                    category.setOrderby(i++);
                }
                dbUtils.saveOrUpdateAll(categoryResult.getCategories());

                //保存更新时间
                CacheManager.get(App.context, "PbAcache").put(PbConf.retryIntervalSeconds, "company_category_update_time", "timeout");
            }
        } catch (DbException e) {
            Logger2.c("error: %s", e);
            Logger2.d("save all categories failed!");
        }
    }

    @Override
    public Object call(Object o) {
        DbUtils dbUtils = holder.dbUtils;
        List<Category> categories = null;
        try {
            categories = dbUtils.findAll(Selector.from(Category.class).orderBy("orderby", false));
        } catch (DbException e) {
            Logger2.c("error: %s", e);
        }
        Logger2.d("read categories from db:%s", categories);
        return categories;
    }
}
