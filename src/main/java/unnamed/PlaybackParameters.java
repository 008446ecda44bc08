/*
 * Immutable pair of playback speed and pitch, both required to be positive, with the speed also
 * kept in thousandths. DEFAULT is speed 1 and pitch 1. Equality and hashing use only speed and
 * pitch.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import java.util.Locale;

public final class PlaybackParameters implements BundleDecodable {

    public static final PlaybackParameters DEFAULT;
    public final float pitch;
    public final float speed;
    public final int roundedSpeedMillis;

    static {
        PlaybackParameters playbackParameters = new PlaybackParameters(1.0f);
        DEFAULT = playbackParameters;
        int sdkInt = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }

    public PlaybackParameters(float speed, float pitch) {
        // Assertions.checkArgument throws IllegalArgumentException when its argument is false, and
        // NaN also fails these checks.
        Assertions.checkArgument(speed > 0.0f);
        Assertions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Example: speed 1.25 gives 1250, and speed 0.3333 gives 333.
        this.roundedSpeedMillis = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters playbackParameters = (PlaybackParameters) obj;
            return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both values are positive and never NaN, so float == agrees with raw-bit equality and
        // equal objects get equal hashes.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        Object[] values = {Float.valueOf(this.speed), Float.valueOf(this.pitch)};
        int sdkInt = Util.SDK_INT;
        // Locale.US fixes the decimal point, giving for example "PlaybackParameters(speed=1.25,
        // pitch=1.00)".
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", values);
    }
}
