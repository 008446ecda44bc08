package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlc;
import com.google.android.gms.measurement.internal.zzq;

import java.util.List;

/**
 * Binder interface; any call can throw RemoteException when the remote side fails. Most calls take
 * a zzq. The ForAll variants take three strings in its place, and ForApp variants take the zzq
 * last.
 */
public interface MeasurementServiceInterface extends IInterface {

    void resetAnalyticsData(zzq zzq) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzq appMetadata) throws RemoteException;

    List getUserPropertiesForAll(String str, String str2, String str3, boolean z) throws RemoteException;

    byte[] computeEventBytes(zzaw event, String str) throws RemoteException;

    String getAppInstanceIdForApp(zzq appMetadata) throws RemoteException;

    List getConditionalUserPropertiesForAll(String str, String str2, String str3) throws RemoteException;

    void logEvent(zzaw event, zzq meta) throws RemoteException;

    void initializeAnalytics(zzq zzq) throws RemoteException;

    List getConditionalUserPropertiesForApp(String str, String str2, zzq zzq) throws RemoteException;

    /**
     * Takes an explicit timestamp instead of a zzaw event object.
     */
    void logEventWithTimestamp(long timestamp, String str, String str2, String str3) throws RemoteException;

    void setUserProperty(zzlc property, zzq zzq) throws RemoteException;

    void deleteAllUserData(zzq appMetadata) throws RemoteException;

    List getUserProperties(String str, String str2, boolean z, zzq zzq) throws RemoteException;

    void uploadBatches(zzq zzq) throws RemoteException;

    void setConditionalUserPropertyForApp(zzac property, zzq zzq) throws RemoteException;
}
