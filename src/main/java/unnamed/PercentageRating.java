package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/**
 * A rating given as a percentage from 0 to 100; -1 marks a rating that was never set. Bundles
 * carry it under keyIndex 1, and CREATOR (TaskDispatcher2 type 21) reads it back.
 */
public final class PercentageRating extends BundleKeys {
    // Base-36 string of 1, the key "1".
    public static final String FIELD_PERCENT = Integer.toString(1, 36);
    public static final TaskDispatcher2 CREATOR = new TaskDispatcher2(21);

    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    public PercentageRating(float percent) {
        Assertions.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent is out of range [0, 100]");
        this.percent = percent;
    }
}
