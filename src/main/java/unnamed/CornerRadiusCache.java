package unnamed;

/**
 * The corner radius of search result logos in pixels (dimen global_img_corner), read once; 0
 * until then.
 */
public final class CornerRadiusCache {
    public static int radius;

    private CornerRadiusCache() {
    }
}
