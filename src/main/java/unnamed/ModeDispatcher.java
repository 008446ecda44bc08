/*
 * Bundles several small callbacks into one class whose int type picks the behaviour. Types 15 to
 * 18 restore the matching ExoPlayer MediaItem configuration from a Bundle. call sends a language
 * string through ApiClient and returns the CommonBean body, and accept logs a failure to get the
 * mini player's episode. The static helpers only format a message and throw.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;

// One instance serves a single role, selected by the type passed to the constructor.
public final class ModeDispatcher implements Bundleable.Creator, ValueConsumer, ValueFunction {
    public final int type;

    public ModeDispatcher(int i) {
        this.type = i;
    }

    /**
     * Throws unconditionally, so callers must check that start exceeds end before calling.
     * Example: checkRange(5, 2) throws with "Start (5) is more than end (2)".
     */
    public static void checkRange(int start, int end) {
        StringBuilder sb = new StringBuilder("Start (");
        sb.append(start);
        sb.append(") is more than end (");
        sb.append(end);
        sb.append(")");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The value is appended after the prefix, so a null value appears as the text null.
     */
    public static void throwIo(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalArg(String prefix, float value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public Object call(Object obj) {
        String language = (String) obj;
        // An IOException is logged and turned into a null result, so callers must handle null.
        try {
            return (CommonBean) ApiClient.getService().changeLanguage(language).execute().body();
        } catch (IOException exc) {
            Logger2.error("error: %s", exc);
            return null;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 15:
                return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
            case 16:
                return MediaItem.DrmConfiguration.CREATOR.fromBundle(bundle);
            case 17:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            case 18:
                return MediaItem.LocalConfiguration.CREATOR.fromBundle(bundle);
        }
        // No other type is a bundle creator.
        return null;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a Throwable, or the cast fails.
        Logger2.warn("mini player view get episode error = %s", (Throwable) obj);
    }
}
