/*
 * Forwards one asynchronous result to a CategoryListener, reading the Object as a different type
 * for each kind: kind 0 a CategoryResult, kind 2 a list of categories, any other kind a Throwable.
 */
package unnamed;

import com.elrinix.app.podcast.model.json.CategoryResult;

public final class CategoryLoadCallback implements Callback3 {
    public final int kind;
    public final CategoryListener listener;

    public CategoryLoadCallback(CategoryListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void call(Object o) {
        int kind = this.kind;
        CategoryListener listener = this.listener;
        // kind 0 receives the loaded result, any other kind a failure
        switch (kind) {
            case 0:
                CategoryResult categoryResult = (CategoryResult) o;
                // A null error marks success. Otherwise only the error is passed on and any
                // categories are ignored.
                if (categoryResult.getError() == null) {
                    listener.onCategoriesLoaded(categoryResult.getCategories());
                    return;
                } else {
                    listener.onError(categoryResult.getError());
                    return;
                }
            case 2:
                // The stored categories, read from the database.
                listener.onCategoriesLoaded((java.util.List) o);
                return;
            default:
                // getMessage may return null, and onError then receives null.
                listener.onError(((Throwable) o).getMessage());
                return;
        }
    }
}
