/*
 * View model that requests an organization by name from the API client, raising the inherited
 * loading flag during the request and returning the parsed result or null.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.json.OrganizationResults;

import org.jetbrains.annotations.NotNull;

public class OrganizationViewModel extends BaseViewModel {

    public final MutableLiveData organizationLiveData = new MutableLiveData();
    public final OrganizationRepository tagHolder = new OrganizationRepository();
    public final MutableLiveData errorLiveData = new MutableLiveData();

    public OrganizationViewModel(@NotNull Application application) {
        super(application);
    }

    public final OrganizationResults fetchOrganizationByName(String orgName) {
        OrganizationResults organizationResults;
        getLoading().postValue(Boolean.TRUE);
        String tag = this.tagHolder.tag;
        try {
            // Any exception from building, sending or reading the request is caught below and
            // turns into a null result.
            organizationResults = (OrganizationResults) ApiClient.getService().reqOrganizationByName(PbConf.ssoAutoCompleteUrl, orgName).execute().body();
        } catch (Exception e) {
            Logger2.tag(tag).log("error: " + e);
            organizationResults = null;
        }
        Logger2.tag(tag).log("request organization result = " + organizationResults);
        // Reached on success and failure alike, so the loading flag is always cleared.
        getLoading().postValue(Boolean.FALSE);
        return organizationResults;
    }
}
