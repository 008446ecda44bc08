/*
 * Immutable rating of starRating out of maxStars; equality and hashing use both fields, and the
 * static block builds two field keys and a shared CREATOR when the class loads.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import java.util.Arrays;

public final class StarRating extends BundleKeys {
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;

    public static final StatsAndErrorHandler CREATOR;

    public final int maxStars;
    public final float starRating;

    @Override
    public final boolean equals(Object obj){
        if(!(obj instanceof StarRating)) {
            return false;
        } else {
            StarRating other = (StarRating)obj;
            // Floats compare with ==, so ratings must match exactly: 2.5 of 5 equals only another
            // 2.5 of 5.
            return this.maxStars == other.maxStars && this.starRating == other.starRating;
        }
    }

    @Override
    public final int hashCode() {
        // Boxes both fields so equal ratings hash alike, matching equals.
        return Arrays.hashCode(new Object[]{maxStars, starRating});
    }

    public StarRating(int maxStars, float starRating) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        // For maxStars 5 the range is inclusive: 0 and 5 pass, while 5.5 or -0.5 throws
        // IllegalArgumentException.
        Assertions.checkArgument(starRating >= 0 && starRating <= maxStars, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    static{
        // Reading the field forces Util's class initialization.
        int sdkInt = Util.SDK_INT;
        // Base-36 rendering of 1 and 2 gives the short keys "1" and "2".
        FIELD_MAX_STARS = Integer.toString(1, 36);
        FIELD_STAR_RATING = Integer.toString(2, 36);
        CREATOR = new StatsAndErrorHandler(27);
    }

    public StarRating(int maxStars) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        // -1 lies outside the [0, maxStars] range the other constructor enforces, so an unrated
        // instance never equals a rated one with the same maxStars.
        this.starRating = -1;
    }
}
