/*
 * Holds a single mutable ContentSettingsBinding reference in cryptoInfo.
 */
package unnamed;

public final class CryptoInfoHolder {

    public ContentSettingsBinding cryptoInfo;
}
