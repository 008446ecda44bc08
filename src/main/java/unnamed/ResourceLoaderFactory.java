/*
 * Glide loader factory whose type chooses the model loader to build. loadOptions are consulted
 * only for type 6 and the default branch, where the result wraps a loader built for Integer
 * models.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class ResourceLoaderFactory implements RequestFactory {
    public final Context context;
    public final int type;

    public ResourceLoaderFactory(Context context2, int i) {
        this.type = i;
        this.context = context2;
    }

    @Override
    public final ModelLoader resolve(MultiModelLoaderFactory loadOptions) {
        switch (this.type) {
            // Types 0 to 2 all build the same ResourceModelLoader, with this factory as its second
            // argument.
            case 0:
                return new ResourceModelLoader(this.context, this);
            case 1:
                return new ResourceModelLoader(this.context, this);
            case 2:
                return new ResourceModelLoader(this.context, this);
            case 3:
                return new ResourceTypeLoader(this.context, 0);
            case 4:
                return new ResourceTypeLoader(this.context, 1);
            case 5:
                return new ResourceTypeLoader(this.context, 2);
            case 6:
                return new ResourceModelLoader(this.context, loadOptions.build(Integer.class, AssetFileDescriptor.class));
            default:
                // The default covers 7 and any other unmatched value, including negatives, and
                // uses an InputStream loader.
                return new ResourceModelLoader(this.context, loadOptions.build(Integer.class, InputStream.class));
        }
    }
}
