package unnamed;

import android.content.ServiceConnection;

/**
 * Abstract base that is both a ServiceConnection and a BindingListener and leaves all their
 * methods to subclasses.
 */
public abstract class ServiceConnectionBase implements BindingListener, ServiceConnection {
   public ServiceConnectionBase() {
   }
}
