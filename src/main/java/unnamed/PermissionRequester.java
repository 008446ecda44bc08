package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * Asks for runtime permissions through the activity's result registry; the answer (permission to
 * granted) arrives in resultLiveData.
 */
public final class PermissionRequester {
    public final MutableLiveData<Map<String, Boolean>> resultLiveData = new MutableLiveData<>();
    public final ActivityResultLauncher<String[]> reqPermissionLauncher;

    public PermissionRequester(ActivityResultRegistry registry) {
        reqPermissionLauncher = registry.register("request_permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), resultLiveData::setValue);
    }
}
