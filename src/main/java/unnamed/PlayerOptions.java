/*
 * The five fields are copied once from a MediaItemBuilder and never change afterwards; equals and
 * hashCode cover all of them, and the static block builds the bundle keys and BUNDLE_CREATOR.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * Start and end positions of a media item together with its seek flags, compared by value.
 */
public abstract class PlayerOptions implements BundleDecodable {
    /**
     * The shared default is built from a fresh MediaItemBuilder, so it carries that builder's
     * initial values.
     */
    public static final MediaOptions DEFAULT_OPTIONS = new MediaOptions(new MediaItemBuilder());

    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;
    public final boolean allowSeekBeforeStart;

    public PlayerOptions(MediaItemBuilder builder) {
        startPositionMs = builder.startPositionMs;
        endPositionMs = builder.endPositionMs;
        relativeToDefaultPosition = builder.relativeToDefaultPosition;
        startsAtKeyFrame = builder.startsAtKeyFrame;
        allowSeekBeforeStart = builder.allowSeekBeforeStart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof admits any subclass, so two different PlayerOptions subclasses with equal
        // fields compare equal.
        if (!(obj instanceof PlayerOptions)) {
            return false;
        }
        PlayerOptions other = (PlayerOptions) obj;
        return startPositionMs == other.startPositionMs
                && endPositionMs == other.endPositionMs
                && relativeToDefaultPosition == other.relativeToDefaultPosition
                && startsAtKeyFrame == other.startsAtKeyFrame
                && allowSeekBeforeStart == other.allowSeekBeforeStart;
    }

    @Override
    public final int hashCode() {
        // Each long is folded as in Long.hashCode, each field is mixed in with a factor of 31, and
        // booleans add 1 or 0. Example: start 1000, end 0 and all flags false give 1000, 31000,
        // 961000, 29791000, then 923521000.
        int result = (int) (startPositionMs ^ (startPositionMs >>> 32));
        result = 31 * result + (int) (endPositionMs ^ (endPositionMs >>> 32));
        result = 31 * result + (relativeToDefaultPosition ? 1 : 0);
        result = 31 * result + (startsAtKeyFrame ? 1 : 0);
        result = 31 * result + (allowSeekBeforeStart ? 1 : 0);
        return result;
    }

    // Keys are the indices 0 to 4 written in base 36.
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;

    public static final ModeDispatcher BUNDLE_CREATOR;

    static {
        int sdkInt = Util.SDK_INT;
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        BUNDLE_CREATOR = new ModeDispatcher(15);
    }
}
