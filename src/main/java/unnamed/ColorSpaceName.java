/*
 * Names the two color spaces sRGB and Display P3.
 */
package unnamed;

public enum ColorSpaceName {
    SRGB,
    DISPLAY_P3
}
