/*
 * A closed set of four constants, which other code can refer to as parameter keys.
 */
package unnamed;

public enum AnalyticsParam {
    MAM_SDK_VERSION,
    OCCURRENCE,
    DETAIL,
    EXTRA_DETAILS
}
