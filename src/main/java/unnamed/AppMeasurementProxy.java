/*
 * Implements AppMeasurementInterface by forwarding each call, with its arguments in the same
 * order, to a single zzee delegate and returning whatever the delegate returns. The proxy keeps no
 * state of its own beyond that final delegate, so behaviour, threading and failures all come from
 * the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;

import java.util.List;
import java.util.Map;

public final class AppMeasurementProxy implements AppMeasurementInterface {

    public final zzee delegate;

    /**
     * The delegate is stored as given; a null here only fails when a method is first called.
     */
    public AppMeasurementProxy(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zzp(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        // The boolean flag is forwarded untouched, and the proxy does no filtering of the returned
        // map.
        return this.delegate.zzq(str, str2, z);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zzy(str, str2, bundle);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzv(str, str2, bundle);
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        this.delegate.zzw(str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return this.delegate.zzb();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzl();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzm();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.zzn();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzo();
    }

}
