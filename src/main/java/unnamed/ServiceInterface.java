/*
 * Binder interface exposing a version number and a subsystem handle, where either call can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {
    int getVersion() throws RemoteException;

    RemoteObjectHandle getSubsystem() throws RemoteException;
}
