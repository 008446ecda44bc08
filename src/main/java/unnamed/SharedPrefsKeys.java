package unnamed;

import android.net.Uri;

/** A shared link that opened the app, kept until the main screen handles it. */
public final class SharedPrefsKeys {
    public static Uri shareUri;

    private SharedPrefsKeys() {
    }
}
