/*
 * Caches one boolean stored under a key in the holder's SharedPreferences: the first getValue
 * reads it, or the default when absent, and later calls return the cached copy. setValue writes
 * through to storage and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public boolean loaded;
    public final String key;
    public final SharedPreferencesHolder preferences;
    public boolean value;
    public final boolean defaultValue;

    public BooleanPreference(SharedPreferencesHolder preferencesHolder, String key, boolean defaultValue) {
        this.preferences = preferencesHolder;
        RxDisposableUtils.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean newValue) {
        SharedPreferences.Editor edit = this.preferences.getPreferences().edit();
        edit.putBoolean(this.key, newValue);
        // apply() writes to disk in the background, so the field is set here to make the next
        // getValue return the new value.
        edit.apply();
        this.value = newValue;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferences.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
