/*
 * One Function1 callback for an organization input screen, where kind picks what the invoked value
 * is and how it is handled. Kind 0 takes a chosen Organization and derives a base URL from its
 * domain suffix. It then saves the organization, points the API client at that URL and opens the
 * pre-login screen. Kind 1 takes a TokenInfo and either opens the main screen or shows its error.
 * Kind 2 toggles a loading view, and any other kind refills the activity's name list from
 * OrganizationResults and refreshes its adapter.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Organization;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.OrganizationResults;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.ProPreLoginActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrganizationCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 for an organization, 1 for a token, 2 for a loading flag,
     * and anything else for search results. The value passed to invoke must have the matching type
     * or the cast fails.
     */
    public final int kind;
    public final InputOrganizationActivity activity;

    public OrganizationCallback(InputOrganizationActivity activity, int kind) {
        this.kind = kind;
        this.activity=activity;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind=this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final Organization organization = (Organization) p0;
                if (organization != null) {
                    Logger2.d("selected organization domain is : %s", organization);
                    String baseUrl;
                    // The suffix is checked on the lower-cased domain, so a domain like Acme.EU
                    // becomes acme.eu and gets the EU endpoint. A .com domain gets the other
                    // endpoint, and any other suffix gets an empty base URL, which is still saved
                    // and set.
                    String domain = organization.getDomain().toLowerCase(Locale.ROOT);
                    if (domain.endsWith(".eu")) {
                        baseUrl = "https://api-eu.example/api2/";
                    } else {
                        domain = organization.getDomain().toLowerCase(Locale.ROOT);
                        if (domain.endsWith(".com")) {
                            baseUrl = "https://api.example/api2/";
                        } else {
                            baseUrl = "";
                        }
                    }
                    String code = organization.getCode();
                    String loginCode = organization.getLoginCode();
                    String orgName = organization.getOrgName();
                    String orgLogo = organization.getOrgLogo();
                    InputOrganizationActivity inputOrganizationActivity = this.activity;
                    OrganizationViewModel viewModel = inputOrganizationActivity.mViewModel;
                    // A missing view model throws here, before anything is saved or any screen
                    // opens.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    Application application = viewModel.getApplication();
                    OrganizationRepository.saveOrganization(application, baseUrl, code, loginCode, orgName, orgLogo);
                    ApiClient.setBaseUrl(baseUrl);
                    Intent intent = OrganizationRepository.preLoginScreen(inputOrganizationActivity);
                    inputOrganizationActivity.startActivity(intent);
                } else {
                    // A null organization only shows the invalid-organization toast.
                    ToastUtils.showToast(this.activity, 0, this.activity.getString(R.string.invalid_organization), 17);
                }
                return unit;
            }
            case 1: {
                final TokenInfo tokenInfo = (TokenInfo) p0;
                if (tokenInfo != null) {
                    // A null error counts as success: the main screen is started with CLEAR_TASK
                    // and this activity finishes. A null TokenInfo does nothing at all.
                    if (tokenInfo.getError() == null) {
                        Intent intent2 = new Intent(this.activity, MainActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        this.activity.startActivity(intent2);
                        this.activity.finish();
                    } else {
                        ToastUtils.showMessage(this.activity, tokenInfo.getError(), 0);
                    }
                }
                return unit;
            }
            case 2: {
                Boolean loadingState = (Boolean) p0;
                Logger2.d("loading sate = %b", new Object[]{loadingState});
                boolean loading = loadingState;
                ActivityInputOrgnizationBinding binding = this.activity.mBinding;
                // True shows the loading view, and false hides it with GONE so it takes no layout
                // space; a missing binding throws in either branch.
                if (loading) {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.loadingView.setVisibility(View.VISIBLE);
                } else {
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding.loadingView.setVisibility(View.GONE);
                }
                return unit;
            }
            default: {
                final OrganizationResults results = (OrganizationResults) p0;
                ArrayList items = this.activity.items;
                if (results != null) {
                    ArrayList<Organization> resultList = results.getList();
                    // A null list counts as zero items, so null results, a null list and an empty
                    // list all simply clear items.
                    int count = resultList != null ? resultList.size() :0;
                    if (count > 0) {
                        ArrayList<Organization> list = results.getList();
                        items.clear();
                        // Only each organization's name is copied into items, replacing the
                        // previous contents.
                        for (Organization item : list) {
                            items.add(item.getName());
                        }

                    } else {
                        items.clear();
                    }
                } else {
                    items.clear();
                }

                // The adapter is notified after every path, including the ones that only cleared
                // items.
                BaseAdapter adapter = this.activity.adapter;
                // The adapter must be set before this callback runs, or it throws here.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return unit;
            }
        }
    }
}
