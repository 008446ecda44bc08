/*
 * Base for factories that build sessions by id, holding the application context, a category and a
 * binder that wraps this factory.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import androidx.annotation.NonNull;

public abstract class SessionFactory {
    private final Context applicationContext;
    private final String category;
    private final SessionFactoryBinder binder;

    public SessionFactory(final Context context, final String category) {
        this.binder = new SessionFactoryBinder(this);
        RxDisposableUtils.checkNotNull(context);
        // Keeps the application context rather than the one passed in, so the factory does not
        // hold on to a shorter-lived context.
        this.applicationContext = context.getApplicationContext();
        RxDisposableUtils.checkNotEmpty(category);
        this.category = category;
    }

    @NonNull
    public final String getCategory() {
        return this.category;
    }

    @NonNull
    public final Context getContext() {
        return this.applicationContext;
    }

    @NonNull
    public final IBinder getBinder() {
        return this.binder;
    }

    public abstract SessionBase createSession(final String sessionId);

    public abstract boolean isSessionRecoverable();
}
