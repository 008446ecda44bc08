package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class AppContextWrapper extends ContextWrapper {
    public static final ContextDefaults INSTANCE_LOCK = new ContextDefaults();
    public final ComponentGraph graph;
    public final MultiModeAdapter viewModelFactory;
    public final List modules;
    public final ArrayMap cache;
    public final ContextSettings settings;
    public final CommentHolder scheduler;
    public RequestOptions appComponent;
    public final LazyHolder holder;

    public AppContextWrapper(Context base, ComponentGraph graph, HolderFactory holderSource, MultiModeAdapter viewModelFactory, IntTable finalizer, ArrayMap cache, List modules, ContextSettings settings, CommentHolder scheduler) {
        // Keeps the application context rather than the one passed in, so this wrapper never holds
        // an activity.
        super(base.getApplicationContext());
        this.graph = graph;
        this.viewModelFactory = viewModelFactory;
        this.modules = modules;
        this.cache = cache;
        this.settings = settings;
        this.scheduler = scheduler;
        // holderSource is wrapped here, and its value is reached only through getAppComponent.
        this.holder = new LazyHolder(holderSource);
    }

    public final AppComponent getAppComponent() {
        // Whatever the holder yields is cast, so it must be an AppComponent.
        return (AppComponent) this.holder.get();
    }
}
