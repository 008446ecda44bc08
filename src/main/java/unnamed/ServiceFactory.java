/*
 * A Supplier whose type picks what it produces. Types 0 and 2 give a new ContextStore, 1 gives a
 * new CachedListStore and 3 a new ContextHelper. Any other value returns the single shared
 * SharedService.
 */
package unnamed;

import com.google.common.base.Supplier;
import android.content.Context;

import java.util.HashMap;

public final class ServiceFactory implements Supplier {
  public final Context context;
  public final int type;

  public ServiceFactory(Context context, int type) {
    this.type = type;
    this.context = context;
  }

  @Override
  public final Object get() {
    Context context = this.context;
    int k = this.type;
    switch (k) {
      case 3:
        return new ContextHelper(context);
      case 2:
        return new ContextStore(context);
      case 1:
        {
          // The list store is built from a fresh ListFiller and an ActivityAction that wraps the
          // context and a HolderAdapter.
          ListFiller listFiller = new ListFiller();
          HolderAdapter adapterToHolderConverter = new HolderAdapter(16);
          ActivityAction activityAction =
              new ActivityAction(
                  context, adapterToHolderConverter);
          return new CachedListStore(activityAction, listFiller);
        }
      case 0:
        return new ContextStore(context);
    }

    ArrayBackedImmutableList arrayBackedImmutableList = SharedService.DEFAULT_LIST;
    SharedService version;
    // Locking on SharedService.class means concurrent first calls create only one instance. Later
    // calls return that instance and ignore their own context.
    synchronized (SharedService.class) {
        SharedService instance = SharedService.instance;
        if (instance != null) {
            version = instance;
        } else {
            ActivityAction activityAction2 =
                new ActivityAction(
                    context,
                    22);
            Context context1 = (Context) activityAction2.context;
            HashMap hashMap = (HashMap) activityAction2.map;
            SharedService.instance = new SharedService(context1, hashMap);
            return SharedService.instance;
        }
    }
    return version;
  }
}
