package unnamed;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.model.SettingsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds SettingsData from a settings JSON object. Implementations report bad JSON by throwing
 * JSONException.
 */
public interface SettingsParser {
    SettingsData parse(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException;
}
