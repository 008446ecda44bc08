package unnamed;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Organization;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The launcher's lookup of the organization named by the managed configuration. kind 0 fetches
 * the organization of an enterprise code (off the main thread); any other kind hands the result
 * to the view model.
 */
public final class OrganizationMapper implements Function1 {
    public final RefreshTokenViewModel viewModel;
    public final int kind;

    public OrganizationMapper(RefreshTokenViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            try {
                return ApiClient.getService().reqOrganizationByCode(PbConf.apiBaseUrl + "users/organization", (String) value).execute().body();
            } catch (Exception e) {
                Logger2.error("error: %s", e);
                return null;
            }
        }
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.resultData.postValue((Organization) value);
        return Unit.INSTANCE;
    }
}
