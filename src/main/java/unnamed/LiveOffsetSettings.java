/*
 * Holds an immutable set of live playback targets: a target, minimum and maximum offset in
 * milliseconds, and a minimum and maximum playback speed. buildUpon copies all five into a builder
 * so an altered copy can be made, and equals and hashCode compare the same five fields.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class LiveOffsetSettings implements BundleDecodable
{
	public final long targetOffsetMs;
	public final long minOffsetMs;
	public final long maxOffsetMs;
	public final float minPlaybackSpeed;
	public final float maxPlaybackSpeed;
	/**
	 * Set in the static block to Long.MIN_VALUE + 1 for every offset and -Float.MAX_VALUE for both
	 * speeds.
	 */
	public static final LiveOffsetSettings UNSET;
	/**
	 * Bundle keys are Integer.toString(i, 36) for i from 0 to 4, which gives the strings "0"
	 * through "4".
	 */
	public static final String KEY_TARGET_OFFSET_MS;
	public static final String KEY_MIN_OFFSET_MS;
	public static final String KEY_MAX_OFFSET_MS;
	public static final String KEY_MIN_PLAYBACK_SPEED;
	public static final String KEY_MAX_PLAYBACK_SPEED;
	public static final ModeDispatcher CREATOR;

	public final LiveOffsetSettingsBuilder buildUpon() {
		final LiveOffsetSettingsBuilder builder = new LiveOffsetSettingsBuilder(0);
		builder.targetOffsetMs = this.targetOffsetMs;
		builder.minOffsetMs = this.minOffsetMs;
		builder.maxOffsetMs = this.maxOffsetMs;
		builder.minPlaybackSpeed = this.minPlaybackSpeed;
		builder.maxPlaybackSpeed = this.maxPlaybackSpeed;
		return builder;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LiveOffsetSettings)) {
			return false;
		}
		final LiveOffsetSettings liveConfiguration = (LiveOffsetSettings)o;
		// Floats are compared with ==, so 0.0f and -0.0f count as equal and NaN never equals
		// itself.
		return this.targetOffsetMs == liveConfiguration.targetOffsetMs && this.minOffsetMs == liveConfiguration.minOffsetMs && this.maxOffsetMs == liveConfiguration.maxOffsetMs && this.minPlaybackSpeed == liveConfiguration.minPlaybackSpeed && this.maxPlaybackSpeed == liveConfiguration.maxPlaybackSpeed;
	}

	@Override
	public final int hashCode() {
		final long a = this.targetOffsetMs;
		final long b = this.minOffsetMs;
		final long c = this.maxOffsetMs;
		final float d = this.minPlaybackSpeed;
		final float e = this.maxPlaybackSpeed;
		int n2;
		// Both zeros hash to 0 here, because floatToIntBits gives -0.0f different bits from 0.0f;
		// this keeps hashCode consistent with equals.
		if (d != 0.0f) {
			n2 = Float.floatToIntBits(d);
		}
		else {
			n2 = 0;
		}
		int n3;
		if (e != 0.0f) {
			n3 = Float.floatToIntBits(e);
		}
		else {
			n3 = 0;
		}
		// Each long is folded to an int by XORing its high half into its low half, and the five
		// parts are then combined with multiplier 31. For example, a = 1 gives (int)(1 ^ 0) = 1.
		final int n = ((((int)(a ^ a >>> 32) * 31 + (int)(b ^ b >>> 32)) * 31 + (int)(c >>> 32 ^ c)) * 31 + n2) * 31 + n3;
		return n;
	}
	

	static {
		UNSET = new LiveOffsetSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
		final int version = Util.SDK_INT;
		KEY_TARGET_OFFSET_MS = Integer.toString(0, 36);
		KEY_MIN_OFFSET_MS = Integer.toString(1, 36);
		KEY_MAX_OFFSET_MS = Integer.toString(2, 36);
		KEY_MIN_PLAYBACK_SPEED = Integer.toString(3, 36);
		KEY_MAX_PLAYBACK_SPEED = Integer.toString(4, 36);
		CREATOR = new ModeDispatcher(17);
	}

	public LiveOffsetSettings(final long targetOffsetMs, final long minOffsetMs, final long maxOffsetMs, final float minPlaybackSpeed, final float maxPlaybackSpeed) {
		this.targetOffsetMs = targetOffsetMs;
		this.minOffsetMs = minOffsetMs;
		this.maxOffsetMs = maxOffsetMs;
		this.minPlaybackSpeed = minPlaybackSpeed;
		this.maxPlaybackSpeed = maxPlaybackSpeed;
	}
}
