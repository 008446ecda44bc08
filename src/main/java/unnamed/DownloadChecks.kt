package unnamed

import android.content.Context
import android.webkit.URLUtil

/**
 * Whether a download may use the current network: any connection when the allow_cellular
 * preference is on, otherwise Wi-Fi only.
 */
val Context.isNetAllowed: Boolean
    get() = ToastUtils.isNetworkAvailable(this) &&
            (ToastUtils.isOnWifi(this) || Preferences.prefs.getBoolean("allow_cellular", false))

/** A media address the downloader can request: an http or https URL. */
fun isValidUrl(url: String?): Boolean =
    !url.isNullOrBlank() && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))
