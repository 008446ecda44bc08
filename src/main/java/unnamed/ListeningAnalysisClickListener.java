/*
 * Click handler for the listening analysis screen, with two roles chosen by type. Type 0 fills a
 * popup with the years in the view model's loaded result and shows it anchored to the year layer.
 * Any other type launches the activity's permission request, unless loading is in progress or the
 * list adapter is empty. The activity's lateinit fields are checked first, and any that are unset
 * throw UninitializedPropertyAccessException before anything is shown.
 */
package unnamed;

import android.view.Menu;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.helper.widget.Layer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.ListeningAnalysisResult;
import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListeningAnalysisClickListener implements View.OnClickListener {
    public final int type;
    public final ListeningAnalysisActivity activity;

    public ListeningAnalysisClickListener(ListeningAnalysisActivity listeningAnalysisActivity, int i) {
        this.type = i;
        this.activity = listeningAnalysisActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListeningAnalysisActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                // Opens the year picker below the year selector
                ListeningAnalysisViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Nothing happens until the view model holds a result with a year list.
                if (viewModel.data.getValue() != null) {
                    ListeningAnalysisViewModel viewModel2 = activity.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The value is read a second time after the null test, and that read is also
                    // null-checked.
                    ListeningAnalysisResult result = (ListeningAnalysisResult) viewModel2.data.getValue();
                    if (result != null) {
                        // A result without a year list also ends the click silently.
                        List<String> yearList = result.getYearList();
                        if (yearList != null) {
                            ListeningAnalysisBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The arrow is turned to 90 degrees before the popup appears.
                            binding.yearArrow.setRotation(90.0F);
                            // The popup helper is a lazy value of the activity, so the same
                            // instance and its PopupMenu are reused across clicks.
                            YearPopupMenu yearPopupMenu = (YearPopupMenu) activity.yearPopupMenu.getValue();
                            ListeningAnalysisBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Layer yearLayer = binding2.yearLayer;
                            ListeningAnalysisActivity callback = activity;
                            // The popup is built once and its items are refilled on every click;
                            // each year is both the group id and the title
                            if (yearPopupMenu.popupMenu == null) {
                                yearPopupMenu.popupMenu = new PopupMenu(activity, yearLayer, 80);
                            }
                                Menu menu = yearPopupMenu.popupMenu.getMenu();
                                if (menu != null) {
                                    // Clearing first keeps items from earlier clicks from piling
                                    // up.
                                    menu.clear();
                                }
                                int size = yearList.size();
                                for (int index = 0; index < size; index++) {
                                    if (menu != null) {
                                        // Each year string is parsed for the group id, so a
                                        // non-numeric entry throws NumberFormatException. The
                                        // order size - index reverses the list: [2022, 2023, 2024]
                                        // gets orders 3, 2 and 1, so 2024 shows first.
                                        menu.add(Integer.parseInt(yearList.get(index)), index, size - index,
                                                yearList.get(index));
                                    }
                                }
                                PopupMenu popupMenu = yearPopupMenu.popupMenu;
                                if (popupMenu != null) {
                                    // Click and dismiss each get a fresh PopupMenuListener bound
                                    // to the activity, and both are set again on every click.
                                    popupMenu.setOnMenuItemClickListener(new PopupMenuListener(callback));
                                }
                                PopupMenu popupMenu2 = yearPopupMenu.popupMenu;
                                if (popupMenu2 != null) {
                                    popupMenu2.setOnDismissListener(new PopupMenuListener(callback));
                                }
                            // An empty list still leaves behind a popup with no items, but only
                            // the toast is shown.
                            if (yearList.size() > 0) {
                                popupMenu = yearPopupMenu.popupMenu;
                                if (popupMenu != null) {
                                    popupMenu.show();
                                }
                            } else {
                                ToastUtils.showToast(activity, activity.getString(R.string.invalid_param), 0);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Requests the permissions needed before exporting the analysis
                BaseViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A null loading value counts as not loading, since only Boolean.TRUE blocks the
                // request.
                if (!Intrinsics.areEqual(viewModel.getLoading().getValue(), Boolean.TRUE)) {
                    BaseQuickAdapter adapter = activity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // With no rows in the adapter, a no-data toast replaces the request.
                    if (adapter.getData().size() <= 0) {
                        ToastUtils.showToast(activity, activity.getString(R.string.listening_time_analysis_no_data), 0);
                    } else {
                        // The requester and the permission array are both lazy values of the
                        // activity. The launcher must have been registered before this click, or
                        // the lateinit check throws.
                        PermissionRequester permissionRequester = (PermissionRequester) activity.permissionRequester.getValue();
                        String[] permissions = (String[]) activity.permissions.getValue();
                        ActivityResultLauncher launcher = permissionRequester.reqPermissionLauncher;
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqPermissionLauncher");
                            throw null;
                        }
                        // The array is passed as the launcher's input; results come back through
                        // the launcher's registered callback, not here.
                        launcher.launch(permissions);
                    }
                }
                return;
            }
        }
    }
}
