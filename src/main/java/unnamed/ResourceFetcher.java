/*
 * Loads an Android resource by id in one of three forms chosen by the factory's type. Type 0 opens
 * an AssetFileDescriptor, 1 resolves a themed Drawable, and any other value opens an InputStream.
 * loadData keeps the opened object in data and hands it to the callback. getDataClass names the
 * same type, and cleanup closes the object afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements FetchSource {

    public Object data;
    public final Resources resources;
    public final ResourceLoaderFactory source;
    public final Resources.Theme theme;
    public final int resourceId;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoaderFactory resourceLoaderFactory, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.source = resourceLoaderFactory;
        this.resourceId = resourceId;
    }

    @Override
    public Class getDataClass() {
        // Must stay in step with the switch in loadData, since callers are told this class while
        // receiving that object.
        switch (this.source.type) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            // A failing close is swallowed, so cleanup never throws IOException.
            try {
                switch (this.source.type) {
                    case 0:
                        ((AssetFileDescriptor) obj).close();
                        return;
                    // A Drawable holds no stream, so nothing is released.
                    case 1:
                        Drawable drawable = (Drawable) obj;
                        return;
                    default:
                        ((InputStream) obj).close();
                        return;
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Nothing to interrupt: loadData finishes its work before returning.
     */
    @Override
    public void cancel() {
    }

    @Override
    public int getDataSource() {
        return 1;
    }

    @Override
    public void loadData(FetchPriority priority, DataCallback callback) {
        // Only Resources.NotFoundException becomes onLoadFailed; any other exception from opening
        // the resource propagates to the caller.
        try {
            ResourceLoaderFactory resourceLoaderFactory = this.source;
            Resources.Theme theme = this.theme;
            Resources resources = this.resources;
            int id = this.resourceId;
            Object value;
            switch (resourceLoaderFactory.type) {
                case 0:
                    value = resources.openRawResourceFd(id);
                    break;
                case 1:
                    Context context = resourceLoaderFactory.context;
                    value = TaskUtils.getDrawableCompat(context, context, id, theme);
                    break;
                default:
                    value = resources.openRawResource(id);
                    break;
            }
            // Stored before the callback so cleanup can close it later.
            this.data = value;
            callback.onDataReady(value);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }
}
