/*
 * Value record of a caller's name, package name and signature set, compared and hashed on all
 * three fields.
 */
package unnamed;

import java.util.Set;

public final class KnownCallerInfo {
    public final String name;
    public final String packageName;
    public final Set signatures;

    /**
     * Arguments come as name, signatures, packageName, an order that differs from the field order.
     */
    public KnownCallerInfo(String name, Set signatures, String packageName) {
        this.name = name;
        this.packageName = packageName;
        this.signatures = signatures;
    }

    @Override
    public final boolean equals(Object other) {
        // All three fields must be non-null, since equals and hashCode call methods on them
        // directly.
        if (this != other) {
            return (other instanceof KnownCallerInfo) && name.equals(((KnownCallerInfo) other).name) && packageName.equals(((KnownCallerInfo) other).packageName) && signatures.equals(((KnownCallerInfo) other).signatures);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return signatures.hashCode() + StringFormatter.hashAppend(name.hashCode() * 31, 31, packageName);
    }

    @Override
    public final String toString() {
        return MiscUtils.buildQuint("KnownCallerInfo(name=", name, ", packageName=", packageName, ", signatures=").append(signatures).append(")").toString();
    }
}
