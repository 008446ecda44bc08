/*
 * Abstract random source whose subclasses supply the Random instance; it passes 0 to its base.
 */
package unnamed;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();

    public RandomProvider() {
        super(0);
    }
}
