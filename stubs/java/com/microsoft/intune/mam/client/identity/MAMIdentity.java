/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * a user's identity, kept as plain strings. Two identities are equal when their first user
 * principal name (ignoring case) and their account id match.
 */
package com.microsoft.intune.mam.client.identity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MAMIdentity implements Parcelable {
    /**
     * Parcel layout: the name list, the three ids, then the verified flag as an int.
     */
    public static final Creator<MAMIdentity> CREATOR = new Creator<MAMIdentity>() {
        @Override
        public MAMIdentity createFromParcel(Parcel parcel) {
            ArrayList<String> upns = new ArrayList<>();
            parcel.readStringList(upns);
            return new MAMIdentity(upns, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public MAMIdentity[] newArray(int size) {
            return new MAMIdentity[size];
        }
    };

    private final List<String> upns;
    private final String aadId;
    private final String tenantId;
    private final String authority;
    private final boolean verified;

    /**
     * @param upns the user principal names of the account, the one it is known by first
     * @param verified whether the ids were confirmed by a sign-in
     */
    public MAMIdentity(List<String> upns, String aadId, String tenantId, String authority, boolean verified) {
        this.upns = upns == null ? Collections.<String>emptyList() : Collections.unmodifiableList(new ArrayList<>(upns));
        this.aadId = aadId;
        this.tenantId = tenantId;
        this.authority = authority;
        this.verified = verified;
    }

    /**
     * The user principal name the account is known by, or "" when it has none.
     */
    public String rawUPN() {
        return upns.isEmpty() ? "" : upns.get(0);
    }

    public String canonicalUPN() {
        return rawUPN().trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MAMIdentity)) {
            return false;
        }
        MAMIdentity other = (MAMIdentity) o;
        return canonicalUPN().equals(other.canonicalUPN()) && Objects.equals(aadId, other.aadId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(canonicalUPN(), aadId);
    }

    @Override
    public String toString() {
        return rawUPN();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(upns);
        dest.writeString(aadId);
        dest.writeString(tenantId);
        dest.writeString(authority);
        dest.writeInt(verified ? 1 : 0);
    }
}
