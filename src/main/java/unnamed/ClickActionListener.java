/*
 * One listener class serves four controls of a search fragment, and the action code fixed at
 * construction picks the behaviour. Action 0 flips the view model's result order and reposts the
 * current results so observers redraw. Action 1 empties the shown items and the stored results,
 * then runs a one-item job on the io scheduler and delivers its outcome on the main thread. Action
 * 2 empties the search input, and any other code hides the soft keyboard. Each branch reads the
 * fragment's binding or view model at click time and throws if that property is not yet set.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ClickActionListener implements View.OnClickListener {
    public final HomeSearchFragment owner;
    // Selects which click behaviour this listener runs
    public final int action;

    public ClickActionListener(HomeSearchFragment homeSearchFragment, int action) {
        this.action = action;
        owner = homeSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PodcastViewModel viewModel = owner.viewModel;
                // The view model is read when the click happens, so a click before it is assigned
                // throws the uninitialized-property exception.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.reverseOrder = !viewModel.reverseOrder;
                // Reposting the same list makes observers run again, so the list redraws in the
                // new order without a new query.
                viewModel.searchResults.postValue(viewModel.searchResults.getValue());
                break;
            case 1:
                FragmentSearchBinding fragmentSearchBinding = owner.binding;
                if (fragmentSearchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup = fragmentSearchBinding.itemContainer;
                // Removing every child view empties the on-screen list before the section is
                // hidden.
                viewGroup.removeAllViews();
                FragmentSearchBinding fragmentSearchBinding2 = owner.binding;
                if (fragmentSearchBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Gone, so the section takes no layout space.
                fragmentSearchBinding2.itemSection.setVisibility(View.GONE);
                PodcastViewModel viewModel2 = owner.viewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The stored list is cleared in place, so any holder of the same list instance
                // sees it empty; a null value is skipped.
                List list = (List) viewModel2.searchResults.getValue();
                if (list != null) {
                    list.clear();
                }

                // Observable.just emits a single item, which is mapped on the io scheduler and
                // observed on the main thread.
                Observable singleSend = Observable.just("").map(new MultiResultCallback(
                        new ResultHandler(16), 20
                )).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // The subscription is registered with the view model; the first handler gets the
                // result and the second gets any error.
                viewModel2.addSubscription(singleSend.subscribe(new MultiResultCallback(
                                new ResultHandler(17), 21)::accept,
                                new StatsAndErrorHandler(18)::call_2
                ));
                break;
            case 2:
                FragmentSearchBinding fragmentSearchBinding3 = owner.binding;
                if (fragmentSearchBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the input text is cleared; results and the item section are left as they
                // are.
                fragmentSearchBinding3.searchInput.setText("");
                break;
            default:
                Context activity = owner.getActivity();
                Object object = activity == null ? null : activity.getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) object;
                IBinder windowToken = view.getWindowToken();
                // A view not attached to a window has no token, so there is nothing to hide from.
                if (windowToken == null) break;
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, which hides the keyboard unless it
                // was shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 2);
                break;
        }
    }
}
