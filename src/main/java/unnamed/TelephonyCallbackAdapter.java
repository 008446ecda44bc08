package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.exoplayer2.C;

/**
 * Display-info listener for AuthState's network type detection (API 31 and later): an LTE
 * connection the system shows as 5G (non-standalone NR) is reported as 5G NSA, any other as 4G.
 */
public final class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final AuthState authState;

    public TelephonyCallbackAdapter(AuthState authState) {
        this.authState = authState;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideType = displayInfo.getOverrideNetworkType();
        boolean nonStandalone5g = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        authState.setState(nonStandalone5g ? C.NETWORK_TYPE_5G_NSA : C.NETWORK_TYPE_4G);
    }
}
