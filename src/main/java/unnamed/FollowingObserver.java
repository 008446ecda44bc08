/*
 * Pushes values observed for a following screen into that screen's views, with one callback class
 * filling four roles chosen by the integer given at construction. Each call takes one value and
 * casts it to the type its role expects: Boolean, List, Map or Long. It then updates the
 * fragment's binding views or its adapter and returns Unit. The list and map roles both write into
 * the fragment's shared adapter, the first into its items and the second into its extras map.
 */
package unnamed;

import android.view.View;

import androidx.collection.ArrayMap;

import com.elrinix.app.generic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Function1 lets an instance go wherever a one-argument Kotlin function is expected.
 * The caller must pass the type that matches classId, because a mismatched value fails its cast
 * with ClassCastException.
 */
public final class FollowingObserver implements Function1 {
    /**
     * Any value other than 0, 1 or 2 reaches the count branch, so for example 3 and -1 behave the
     * same.
     */
    public final int classId;
    public final FollowingFragment fragment;

    public FollowingObserver(FollowingFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        FollowingFragment fragment = this.fragment;
        // 0: loading state, 1: podcast list, 2: favorite map, other: count
        switch (i) {
            case 0:
                // Only Boolean.TRUE shows the loading view, so both false and null hide it.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    FragmentFollowingBinding fragmentFollowingBinding = fragment.binding;
                    // A null binding throws UninitializedPropertyAccessException naming mBinding.
                    // The throw null after it is never reached, because that call always throws.
                    // Every view access below repeats this guard, so the fragment's binding must
                    // be set before any callback fires.
                    if (fragmentFollowingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    FragmentFollowingBinding fragmentFollowingBinding2 = fragment.binding;
                    if (fragmentFollowingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding2.loadingView.setVisibility(View.GONE);
                }
                return unit;
            case 1:
                // A null list takes the same path as an empty one, showing the empty view with the
                // no-following text.
                List list = (List) obj;
                Logger2.debug("data is changed!");
                Logger2.debug("refresh ui: list.size = %d", list != null ? Integer.valueOf(list.size()) : null);
                if (list != null && !list.isEmpty()) {
                    FragmentFollowingBinding fragmentFollowingBinding3 = fragment.binding;
                    if (fragmentFollowingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding3.podcastsView.setVisibility(View.VISIBLE);
                    FragmentFollowingBinding fragmentFollowingBinding4 = fragment.binding;
                    if (fragmentFollowingBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding4.emptyView.setVisibility(View.GONE);
                    // The fragment keeps the very list it received. The adapter gets its own copy
                    // of the elements through addAll.
                    fragment.podcasts = list;
                    FollowingAdapter followingAdapter = fragment.adapter;
                    // With no adapter yet, the views are still toggled and podcasts is still
                    // stored, but no rows are filled.
                    if (followingAdapter != null) {
                        ArrayList podcastList = followingAdapter.items;
                        if (list.size() > 0) {
                            // Clearing and refilling keeps the same ArrayList the adapter reads
                            // from. notifyDataSetChanged then redraws every row.
                            podcastList.clear();
                            podcastList.addAll(list);
                            followingAdapter.notifyDataSetChanged();
                        }
                    }
                    List list2 = fragment.podcasts;
                    if (list2 != null && list2.size() > 0) {
                        // lastRefreshTime is stamped in milliseconds since the epoch, and only
                        // when the stored list has at least one element.
                        fragment.lastRefreshTime = System.currentTimeMillis();
                    }
                } else {
                    Logger2.debug("refresh ui: list.size <= 0");
                    FragmentFollowingBinding fragmentFollowingBinding5 = fragment.binding;
                    if (fragmentFollowingBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding5.podcastsView.setVisibility(View.GONE);
                    FragmentFollowingBinding fragmentFollowingBinding6 = fragment.binding;
                    if (fragmentFollowingBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding6.emptyView.setVisibility(View.VISIBLE);
                    FragmentFollowingBinding fragmentFollowingBinding7 = fragment.binding;
                    if (fragmentFollowingBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding7.emptyView.setText(fragment.getString(R.string.no_following_yet));
                }
                // This runs after either the non-empty or the empty view update, so every list
                // emission is reported.
                ActivityTracker.report(0, fragment.getActivity());
                return unit;
            case 2:
                Map map = (Map) obj;
                Logger2.debug("map is changed!");
                FollowingAdapter followingAdapter2 = fragment.adapter;
                if (followingAdapter2 != null) {
                    ArrayMap favoriteMap = followingAdapter2.extras;
                    // A null map leaves the existing extras unchanged. A null list, by contrast,
                    // switches the screen to its empty state.
                    if (map != null) {
                        // Clearing before putAll drops any key that is absent from the new map, so
                        // the extras mirror the emitted map exactly.
                        favoriteMap.clear();
                        favoriteMap.putAll(map);
                    }
                }
                return unit;
            default:
                // A null value throws NullPointerException when longValue unboxes it below.
                Long it = (Long) obj;
                // Only a positive count is shown, as plain digits, for example 3 becomes "3". Zero
                // or a negative count hides the view.
                if (it.longValue() > 0) {
                    FragmentFollowingBinding fragmentFollowingBinding8 = fragment.binding;
                    if (fragmentFollowingBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding8.countView.setVisibility(View.VISIBLE);
                    FragmentFollowingBinding fragmentFollowingBinding9 = fragment.binding;
                    if (fragmentFollowingBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding9.countView.setText(String.valueOf(it));
                } else {
                    FragmentFollowingBinding fragmentFollowingBinding10 = fragment.binding;
                    if (fragmentFollowingBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fragmentFollowingBinding10.countView.setVisibility(View.GONE);
                }
                return unit;
        }
    }
}
