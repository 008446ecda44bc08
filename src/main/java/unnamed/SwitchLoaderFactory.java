/*
 * Chooses a Glide ModelLoader by kind: 0 returns the shared SimpleLoader.INSTANCE, and 1 to 3
 * build new loaders. 4 to 6 wrap the loader options builds for Uri to AssetFileDescriptor,
 * ParcelFileDescriptor or InputStream. 7 and any other value use the GlideUrlKey to InputStream
 * loader. INSTANCE is the kind 0 factory.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class SwitchLoaderFactory implements RequestFactory {
    public static final SwitchLoaderFactory INSTANCE = new SwitchLoaderFactory(0);
    public final int kind;

    public SwitchLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ModelLoader resolve(MultiModelLoaderFactory options) {
        switch (this.kind) {
            case 0:
                return SimpleLoader.INSTANCE;
            case 1:
                return new WrappedLoader(new MultiModeAdapter(10), 0);
            case 2:
                return new WrappedLoader(new IntTable(10), 0);
            case 3:
                return new SimpleLoader(1);
            case 4:
                return new DelegatingLoader(options.build(Uri.class, AssetFileDescriptor.class), 0);
            case 5:
                return new DelegatingLoader(options.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 6:
                return new DelegatingLoader(options.build(Uri.class, InputStream.class), 0);
            case 7:
                return new DelegatingLoader(options.build(GlideUrlKey.class, InputStream.class), 1);
            // Any kind above 7, or a negative one, lands here and gets a UrlStreamLoader.
            default:
                return new UrlStreamLoader(options.build(GlideUrlKey.class, InputStream.class));
        }
    }
}
