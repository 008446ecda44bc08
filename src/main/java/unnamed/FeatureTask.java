/*
 * Runs a listener register or unregister call against an ApiConnection and reports the outcome
 * through a TaskCompletionHelper. The state field picks the mode, and the type of target follows
 * it: 0 holds a PairHolder to register, and 1 holds a RegistrationKey to unregister. Registering
 * runs the pair's register call, then records the pair in the connection's listeners map under its
 * key. Unregistering removes that entry and runs its unregister call. runTask wraps invokeOn and
 * turns remote failures into failed results on the completer.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class FeatureTask extends BaseApiCall {
    public final TaskCompletionHelper completer;
    public int state;
    public Object target;

    /**
     * Unregister mode passes type 4 to BaseApiCall and sets state 1, with the key as target.
     */
    public FeatureTask(RegistrationKey key, TaskCompletionHelper completer) {
        this(4, completer);
        this.state = 1;
        this.target = key;
    }

    private final void dispatchSuccess(ParsableBytes bytes, boolean flag) {
    }

    private final void dispatchFailure(ParsableBytes bytes, boolean flag) {
    }

    @Override
    public final boolean isSupported(ApiConnection connection) {
        switch (state) {
            case 0:
                return true;
            default:
                // supported only while a registration for this key exists
                return connection.listeners.get((RegistrationKey) target) != null;
        }
    }

    @Override
    public final Feature[] getAvailableFeatures(ApiConnection connection) {
        Feature[] features;
        switch (state) {
            case 0:
                features = (Feature[]) ((PairHolder) target).first.features;
                return features;
            default:
                // In unregister mode the features come from the registered pair, so null is
                // returned once no entry exists for the key.
                PairHolder holder = (PairHolder) connection.listeners.get((RegistrationKey) target);
                if (holder != null) {
                    features = (Feature[]) holder.first.features;
                } else {
                    features = null;
                }
                return features;
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        ApiException apiException = new ApiException(status);
        this.completer.trySetException(apiException);
    }

    @Override
    public final void setException(Exception exception) {
        this.completer.trySetException(exception);
    }

    @Override
    public final void runTask(ApiConnection connection) throws DeadObjectException {
        try {
            invokeOn(connection);
        } catch (DeadObjectException deadObjectException) {
            setFailedResult(BaseApiCall.toStatus(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            setFailedResult(BaseApiCall.toStatus(remoteException));
        } catch (RuntimeException runtimeException) {
            this.completer.trySetException(runtimeException);
        }
    }

    @Override
    public final void onDone(ParsableBytes bytes, boolean flag) {
        switch (state) {
            case 0:
        }
    }

    public final void invokeOn(ApiConnection connection) throws RemoteException {
        switch (state) {
            case 0: {
                ListenerRegistration registration = ((PairHolder) target).first;
                RemoteClient client = connection.client;
                TaskCompletionHelper completer = this.completer;
                ((RemoteCall) ((CallPair) registration.callPair).registerCall).accept(client, completer);
                // The key is read after the register call has run; a null key leaves the pair
                // unrecorded, so a later unregister for it finds nothing.
                RegistrationKey key = ((ListenerSlot) ((PairHolder) target).first.holder).key;
                if (key != null) {
                    connection.listeners.put(key, (PairHolder) target);
                }
                break;
            }
            default: {
                PairHolder removed = (PairHolder) connection.listeners.remove((RegistrationKey) target);
                // After the unregister call, the slot's key is cleared so the listener no longer
                // carries a registration key.
                if (removed != null) {
                    RemoteCall unregister = removed.second;
                    RemoteClient client = connection.client;
                    TaskCompletionHelper completer = this.completer;
                    ((PlayStatsUploader) ((CallPair) unregister.callPair).unregisterCall).accept(client, completer);
                    ((ListenerSlot) removed.first.holder).key = null;
                } else {
                    // With no registration for the key, the task completes with FALSE instead of
                    // failing.
                    this.completer.trySetResult(Boolean.FALSE);
                }
                break;
            }
        }
    }

    public FeatureTask(int type, TaskCompletionHelper completer) {
        super(type);
        this.completer = completer;
    }

    /**
     * Register mode passes type 3 and sets state 0, with the pair as target; its first element
     * supplies the features and the register call.
     */
    public FeatureTask(PairHolder pair, TaskCompletionHelper completer) {
        this(3, completer);
        this.state = 0;
        this.target = pair;
    }
}
