/*
 * Wraps the application context together with Glide image-loading collaborators: an array pool, an
 * image view target factory, a module list, an ArrayMap, the engine, experiment flags and a
 * mutable RequestOptions field. The constructor does not build the Registry. It is fetched through
 * a memoized supplier the first time getAppComponent is called.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;

public final class AppContextWrapper extends ContextWrapper {
    /**
     * Static, so every wrapper shares one GenericTransitionOptions instance.
     */
    public static final GenericTransitionOptions INSTANCE_LOCK = new GenericTransitionOptions();
    public final ArrayPool graph;
    public final ImageViewTargetFactory viewModelFactory;
    public final List modules;
    public final ArrayMap cache;
    public final Engine settings;
    public final GlideExperiments scheduler;
    /**
     * This is the only non-final field, and the constructor never sets it, so it stays null until
     * something assigns it.
     */
    public RequestOptions appComponent;
    public final GlideSuppliers.GlideSupplier holder;

    public AppContextWrapper(Context base, ArrayPool graph, GlideSuppliers.GlideSupplier holderSource, ImageViewTargetFactory viewModelFactory, Glide.RequestOptionsFactory finalizer, ArrayMap cache, List modules, Engine settings, GlideExperiments scheduler) {
        // Whatever Context is passed in, the wrapper's base is its application context.
        super(base.getApplicationContext());
        this.graph = graph;
        this.viewModelFactory = viewModelFactory;
        this.modules = modules;
        this.cache = cache;
        this.settings = settings;
        this.scheduler = scheduler;
        // memorize caches the first value the source supplies, so later getAppComponent calls
        // reuse one Registry.
        this.holder = GlideSuppliers.memorize(holderSource);
    }

    public final Registry getAppComponent() {
        // Whatever the holder yields is cast, so it must be a Registry.
        return (Registry) this.holder.get();
    }
}
