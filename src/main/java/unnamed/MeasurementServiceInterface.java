package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

/**
 * Binder interface; any call can throw RemoteException when the remote side fails. Most calls take
 * a zzp. The ForAll variants take three strings in its place, and ForApp variants take the zzp
 * last.
 */
public interface MeasurementServiceInterface extends IInterface {

    void resetAnalyticsData(zzp zzp) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzp appMetadata) throws RemoteException;

    List getUserPropertiesForAll(String str, String str2, String str3, boolean z) throws RemoteException;

    byte[] computeEventBytes(zzbh event, String str) throws RemoteException;

    String getAppInstanceIdForApp(zzp appMetadata) throws RemoteException;

    List getConditionalUserPropertiesForAll(String str, String str2, String str3) throws RemoteException;

    void logEvent(zzbh event, zzp meta) throws RemoteException;

    void initializeAnalytics(zzp zzp) throws RemoteException;

    List getConditionalUserPropertiesForApp(String str, String str2, zzp zzp) throws RemoteException;

    /**
     * Takes an explicit timestamp instead of a zzbh event object.
     */
    void logEventWithTimestamp(long timestamp, String str, String str2, String str3) throws RemoteException;

    void setUserProperty(zzok property, zzp zzp) throws RemoteException;

    void deleteAllUserData(zzp appMetadata) throws RemoteException;

    List getUserProperties(String str, String str2, boolean z, zzp zzp) throws RemoteException;

    void uploadBatches(zzp zzp) throws RemoteException;

    void setConditionalUserPropertyForApp(zzaf property, zzp zzp) throws RemoteException;
}
