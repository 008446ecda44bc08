package unnamed;

import android.os.Bundle;

/**
 * Rebuilds an object from the Bundle it was saved to (ExoPlayer's Bundleable.Creator).
 */
public interface BundleFactory {
    BundleDecodable fromBundle(Bundle bundle);
}
