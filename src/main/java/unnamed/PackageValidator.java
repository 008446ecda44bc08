package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.LinkedHashMap;

/**
 * Decides which media browser clients (Android Auto, assistants, controllers) may browse the
 * player service: keeps the verdict per package and uid, the known callers with their
 * signatures, and the platform's own signature.
 */
public final class PackageValidator {
    public final PackageManager packageManager;
    public final LinkedHashMap<String, CallerState> callerChecked = new LinkedHashMap<>();
    public final LinkedHashMap<String, KnownCallerInfo> knownCallers = new LinkedHashMap<>();
    public final String platformSignature;

    public PackageValidator(Context context) {
        this.packageManager = context.getPackageManager();
        PackageInfo platform = getPackageInfo(packageManager, "android", PackageManager.GET_SIGNATURES);
        this.platformSignature = platform != null ? getSignature(platform) : null;
    }

    /**
     * The package's info with the given flags, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags) {
        try {
            return packageManager.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The SHA-256 of the package's only signing certificate as colon-separated hex, or null when
     * it has none or more than one.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignature(PackageInfo info) {
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length != 1) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            Logger2.error("signature digest error: %s", e);
            return null;
        }
    }
}
