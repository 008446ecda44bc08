package unnamed;

import android.text.TextUtils;

import java.io.File;

/**
 * File clean-up for downloaded episodes.
 */
public final class IntentUtils {
    private IntentUtils() {}

    /** Deletes the file at path; an empty path or a missing file gives false. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).delete();
    }
}
