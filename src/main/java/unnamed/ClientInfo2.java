package unnamed;

/**
 * The client type is always ANDROID_FIREBASE. Only androidClientInfo differs between instances.
 */
public final class ClientInfo2 extends ClientInfo {
    public final ApplicationInfo2 androidClientInfo;

    public ClientInfo2(ApplicationInfo2 androidClientInfo) {
        super();
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override
    public int hashCode() {
        int h = ClientType.ANDROID_FIREBASE.hashCode();
        // Hash combines the fixed client type and androidClientInfo, so instances with equal
        // androidClientInfo hash equally.
        return (h ^ 1000003) * 1000003 ^ this.androidClientInfo.hashCode();
    }

    @Override
    public boolean equals(Object o) {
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
