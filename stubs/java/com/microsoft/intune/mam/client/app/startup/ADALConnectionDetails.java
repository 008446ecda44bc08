/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the sign-in details (authority, client id, redirect URI, broker use) for reaching the identity
 * service. Parcelled as one JSON string.
 */
package com.microsoft.intune.mam.client.app.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.intune.mam.log.MAMLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ADALConnectionDetails implements Parcelable {
    public static final MAMLogger l = new MAMLogger(ADALConnectionDetails.class);

    static final String KEY_AUTHORITY = "com.microsoft.intune.mam.aad.Authority";
    static final String KEY_CLIENT_ID = "com.microsoft.intune.mam.aad.ClientID";
    static final String KEY_REDIRECT_URI = "com.microsoft.intune.mam.aad.NonBrokerRedirectUri";
    static final String KEY_SKIP_BROKER = "com.microsoft.intune.mam.aad.SkipBroker";

    public static final Creator<ADALConnectionDetails> CREATOR = new Creator<ADALConnectionDetails>() {
        /**
         * A string that is not the JSON writeToParcel writes gives null.
         */
        @Override
        public ADALConnectionDetails createFromParcel(Parcel parcel) {
            try {
                JSONObject json = new JSONObject(parcel.readString());
                return new ADALConnectionDetails(json.getString(KEY_AUTHORITY), json.getString(KEY_CLIENT_ID),
                        json.getString(KEY_REDIRECT_URI), json.getBoolean(KEY_SKIP_BROKER));
            } catch (JSONException e) {
                l.error("Error parsing ADAL details from JSON", e);
                return null;
            }
        }

        @Override
        public ADALConnectionDetails[] newArray(int size) {
            return new ADALConnectionDetails[size];
        }
    };

    private final String authority;
    private final String clientId;
    private final String nonBrokerRedirectUri;
    private final boolean skipBroker;

    public ADALConnectionDetails(String authority, String clientId, String nonBrokerRedirectUri, boolean skipBroker) {
        this.authority = authority;
        this.clientId = clientId;
        this.nonBrokerRedirectUri = nonBrokerRedirectUri;
        this.skipBroker = skipBroker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AUTHORITY, authority);
            json.put(KEY_CLIENT_ID, clientId);
            json.put(KEY_REDIRECT_URI, nonBrokerRedirectUri);
            json.put(KEY_SKIP_BROKER, skipBroker);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number; neither can occur here.
            throw new IllegalStateException(e);
        }
        dest.writeString(json.toString());
    }
}
