package unnamed;

import java.util.List;

/**
 * Receives the company categories: the list, or the message of a failure.
 */
public interface CategoryListener {
    void onCategoriesLoaded(List categories);

    void onError(String message);
}
