package unnamed;

import java.util.Set;

/**
 * What the system says about a media browser caller: its label, package, uid, signing
 * certificate digest and granted permissions.
 */
public final class CallerInfo {
    public final String name;
    public final String packageName;
    public final int uid;
    public final String signature;
    public final Set permissions;

    public CallerInfo(String name, String packageName, int uid, String signature, Set permissions) {
        this.name = name;
        this.packageName = packageName;
        this.uid = uid;
        this.signature = signature;
        this.permissions = permissions;
    }
}
