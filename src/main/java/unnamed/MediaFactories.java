/*
 * Supplies a primary and a secondary media factory to callers.
 */
package unnamed;

public interface MediaFactories {

    PrimaryMediaFactory getPrimaryFactory();

    SecondaryMediaFactory getSecondaryFactory();
}
