/*
 * Abstract PreferenceBase subtype that adds only a public constant FLAG equal to zero.
 */
package unnamed;

public abstract class BaseSettingsPreference extends PreferenceBase {

    public static final int FLAG = 0;
}
