package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/** Opens an asset either as a file descriptor (type 0) or as a stream. */
public final class AssetFetcher extends AssetPathFetcher {
    public final int sourceType;

    public AssetFetcher(AssetManager assetManager, String str, int i) {
        super(assetManager, str);
        this.sourceType = i;
    }

    @Override
    public final Class getDataClass() {
        // Type 0 means AssetFileDescriptor, any other value an InputStream. The three switches
        // must agree, or close casts the wrong type.
        switch (this.sourceType) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final Object loadResource(AssetManager assetManager, String str) throws IOException {
        switch (this.sourceType) {
            case 0:
                return assetManager.openFd(str);
            default:
                return assetManager.open(str);
        }
    }

    @Override
    public final void close(Object object) throws IOException {
        switch (this.sourceType) {
            case 0:
                ((AssetFileDescriptor) object).close();
                return;
            default:
                ((InputStream) object).close();
                return;
        }
    }
}
