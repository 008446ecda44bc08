package unnamed;

/**
 * ExoPlayer's Bundleable as the tree's copies of its value classes use it: the shrinker kept no
 * toBundle, so it only marks the classes that Bundleable.Creator-style fromBundle methods return.
 */
public interface BundleDecodable {
}
