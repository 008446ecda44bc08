/*
 * Kotlin three-argument function type whose invoke takes and returns plain Objects.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface TriFunction extends Function3 {
  Object invoke(Object first, Object second, Object third);
}
