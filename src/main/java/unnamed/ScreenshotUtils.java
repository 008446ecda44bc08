package unnamed;

import android.content.res.Resources;

/** Sizes used when the listening analysis list is drawn into the exported PDF. */
public final class ScreenshotUtils {
    /** Height of one list row in the export: 72dp. */
    public static final int itemHeight = (int) (72 * Resources.getSystem().getDisplayMetrics().density);

    private ScreenshotUtils() {
    }
}
