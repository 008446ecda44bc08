/*
 * Lazily creates one PackageManagerWrapper and shares it through a singleton; getCache builds it
 * under the holder's lock on first use, so concurrent callers receive the same instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class CacheHolder {

	public static final CacheHolder INSTANCE = new CacheHolder();

	public PackageManagerWrapper cache = null;

	public static PackageManagerWrapper getCache(Context context) {
		CacheHolder holder = INSTANCE;
		PackageManagerWrapper result;
		synchronized (holder) {
			result = holder.cache;
			if (result == null) {
				// Prefers the application context, falling back to the given context when it is
				// null.
				Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
				result = new PackageManagerWrapper(appContext);
				holder.cache = result;
			}
		}
		return result;
	}

}
