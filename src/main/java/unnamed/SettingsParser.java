package unnamed;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds Settings from a settings JSON object. Implementations report bad JSON by throwing
 * JSONException.
 */
public interface SettingsParser {
    Settings parse(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException;
}
