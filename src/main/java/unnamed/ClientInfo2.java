/*
 * Reports a fixed ANDROID_FIREBASE client type alongside a supplied AndroidClientInfo. toString,
 * hashCode and equals are built from that constant type and the stored info, so the info object
 * alone tells two instances apart.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

public final class ClientInfo2 extends ClientInfo {
    /**
     * Set once in the constructor and used by getAndroidClientInfo, toString, hashCode and equals.
     */
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo2(AndroidClientInfo androidClientInfo) {
        super();
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientType getClientType() {
        return ClientType.ANDROID_FIREBASE;
    }

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override
    public int hashCode() {
        int h = ClientType.ANDROID_FIREBASE.hashCode();
        // Because multiplication binds tighter than XOR, this is ((typeHash ^ 1000003) * 1000003)
        // ^ infoHash. It dereferences androidClientInfo, so hashing needs a non-null info.
        return (h ^ 1000003) * 1000003 ^ this.androidClientInfo.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // An identical reference returns true without touching androidClientInfo.
        if (o == this) {
            return true;
        } else {
            if (o instanceof ClientInfo) {
                ClientInfo other = (ClientInfo) o;
                ClientType clientType = ClientType.ANDROID_FIREBASE;
                if (clientType.equals(clientType)
                        && this.androidClientInfo.equals(((ClientInfo2) other).androidClientInfo)) {
                    return true;
                }
            }

            return false;
        }
    }
}
