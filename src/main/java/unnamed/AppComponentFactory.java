/*
 * Holds a Context and a mode code, and serves three roles: buildComponent wires an
 * AppComponentGraph from the context, helper methods query the PackageManager and the Binder
 * caller, and get() returns a value chosen by mode. The graph's providers share one ContextHolder,
 * and one shared provider is passed into several bindings. The Service constructor sets mode 4 and
 * the no-argument one mode 0, and both of these make get() return the ConnectivityManager.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Binder;

public final class AppComponentFactory implements ComponentFactory2, ValueHolder {

    public Context appContext;
    public final int mode;

    public AppComponentFactory(Service service) {
        this.mode = 4;
        Context applicationContext = service.getApplicationContext();
        RxDisposableUtils.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }

    public AppComponentGraph buildComponent() {
        // The no-argument constructor leaves appContext null, so a graph can only be built after
        // the field is assigned.
        if (this.appContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        AppComponentGraph appComponentGraph = new AppComponentGraph();
        Provider configProvider = DoubleCheckProvider.of(RxDisposableUtils.defaultFactory);
        appComponentGraph.configProvider = configProvider;
        Context context = this.appContext;
        ContextHolder contextHolder = new ContextHolder(context);
        appComponentGraph.contextHolder = contextHolder;
        // Both the task and its inner CommentHolder receive the same ContextHolder, which the
        // later bindings reuse through contextHolder2.
        DeleteCommentTask deleteCommentTask = new DeleteCommentTask(14, contextHolder, new CommentHolder(contextHolder, 13));
        Provider provider = DoubleCheckProvider.of(deleteCommentTask);
        appComponentGraph.serviceProvider = provider;
        ContextHolder contextHolder2 = appComponentGraph.contextHolder;
        ModuleProvider moduleProvider = new ModuleProvider(contextHolder2, 1);
        appComponentGraph.moduleFactory = moduleProvider;
        // The ModuleProvider class appears twice: code 1 is used directly as moduleFactory, while
        // code 0 is wrapped with DoubleCheckProvider.of, and both then feed sharedTask.
        Provider moduleSingleton = DoubleCheckProvider.of(new ModuleProvider(contextHolder2, 0));
        DeleteCommentTask sharedTask = new DeleteCommentTask(27, moduleProvider, moduleSingleton);
        Provider sharedProvider = DoubleCheckProvider.of(sharedTask);
        appComponentGraph.sharedProvider = sharedProvider;
        // cacheStore is not wrapped, so it is passed as-is into the three bindings below.
        CacheStore cacheStore = new CacheStore(contextHolder2, sharedProvider, 29, new ModeSwitchTask(7));
        Provider provider2 = appComponentGraph.configProvider;
        Provider provider3 = appComponentGraph.serviceProvider;
        // sharedProvider fills more than one parameter here and in each of the next two bindings.
        ServiceFactory serviceFactory = new ServiceFactory(provider2, provider3, cacheStore, sharedProvider, sharedProvider);
        CommentMenuBinding commentMenuBinding = new CommentMenuBinding(contextHolder2, provider3, sharedProvider, cacheStore, provider2, sharedProvider, sharedProvider, 5);
        CommentLayoutBinding commentLayoutBinding = new CommentLayoutBinding(provider2, sharedProvider, cacheStore, sharedProvider, 22);
        PlayerLayoutBinding playerLayoutBinding = new PlayerLayoutBinding(serviceFactory, commentMenuBinding, commentLayoutBinding);
        // Only this final binding is stored as componentProvider; the intermediate bindings reach
        // the graph through it.
        Provider componentProvider = DoubleCheckProvider.of(playerLayoutBinding);
        appComponentGraph.componentProvider = componentProvider;
        return appComponentGraph;
    }

    public ApplicationInfo getApplicationInfo(int i, String str) throws PackageManager.NameNotFoundException {
        // The arguments reach the compat helper in name-then-flags order, the reverse of this
        // method's parameters.
        return PackageManagerCompat.getApplicationInfo2(this.appContext.getPackageManager(), str, i);
    }

    public PackageInfo getPackageInfo(int i, String str) {
        return PackageManagerCompat.getPackageInfo2(this.appContext.getPackageManager(), str, i);
    }

    public boolean isInstantAppCaller() {
        // A call from this app's own uid skips the package lookup and checks the app itself.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return JsonUtils.isInstantApp(this.appContext);
        }
        PackageManager packageManager = this.appContext.getPackageManager();
        int callingUid = Binder.getCallingUid();
        // A uid with no package name yields null, and the method then reports false.
        String nameForUid = PackageManagerCompat.getBehavior().getNameForUid(packageManager, callingUid);
        if (nameForUid != null) {
            return this.appContext.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    @Override
    public Object get() {
        // Mode 1 is the only case checked; modes 0, 4 and any other value fall to default.
        switch (this.mode) {
            case 1:
                try {
                    // Example: versionCode 0x40000005 has the flag bit set and gives false, while
                    // 5 gives true.
                    PackageInfo packageInfoCompat = ResultUtils.getPackageInfoCompat(this.appContext.getPackageManager(), AgentInfo.packageName, 0L);
                    // a set 0x40000000 bit in the version code marks a non-production agent build
                    return Boolean.valueOf((packageInfoCompat.versionCode & 1073741824) == 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing agent package is treated as a non-production build rather than
                    // rethrown.
                    AgentInfo.logger.e("Agent not installed, setting mIsAgentProdBuild to false");
                    return Boolean.FALSE;
                }
            default:
                Object systemService = this.appContext.getSystemService("connectivity");
                return (ConnectivityManager) systemService;
        }
    }

    public AppComponentFactory() {
        this.mode = 0;
    }

    /**
     * Sets mode and context directly, so this is the only constructor that can select mode 1.
     */
    public AppComponentFactory(Context context, int i) {
        this.mode = i;
        this.appContext = context;
    }
}
