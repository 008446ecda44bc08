/*
 * Copies each changed setting into a field of the running AudioPlayerService, so the service reads
 * its own fields instead of querying the preferences. Only the auto-play-next change also calls
 * into the service to apply the new mode at once.
 */
package unnamed;

import android.content.SharedPreferences;

import com.elrinix.app.podcast.player.AudioPlayerService;

/**
 * Keeps the running player service in step with the settings screens: seek step, auto-play-next
 * mode, smart speed, voice boost and playing speed.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The changes are written straight into this service's public fields.
     */
    public final AudioPlayerService service;

    public PreferenceChangeListener(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The platform sends a null key when the preferences are cleared. That case is ignored,
        // and the service keeps its current values.
        if (key == null) {
            return;
        }
        Logger2.d("audio player service: preference changed: %s", key);
        switch (key) {
            case "skb_value":
                // Falls back to 30000 ms, the same default Preferences.getSeekStepMs uses.
                service.seekBackMs = prefs.getInt("skb_value", 30000);
                break;
            case "autoplay_next_settings_key_v2":
                service.autoPlayNextMode = prefs.getInt("autoplay_next_settings_key_v2", 0);
                // The mode is both stored and passed to setAutoplay, so playback picks up the new
                // rule without a restart.
                service.setAutoplay(service.autoPlayNextMode);
                break;
            case "smart_speed_enable":
                service.smartSpeedEnabled = prefs.getBoolean("smart_speed_enable", false);
                break;
            case "voice_boost_enable":
                service.voiceBoostEnabled = prefs.getBoolean("voice_boost_enable", false);
                break;
            case "playing_speed_value":
                // With nothing stored, the speed falls back to 1f, normal speed.
                service.playingSpeed = prefs.getFloat("playing_speed_value", 1f);
                break;
            case "playing_speed_value_apply_all_episodes":
                service.playingSpeedApplyAll = prefs.getBoolean("playing_speed_value_apply_all_episodes", false);
                break;
            // Any other key changes nothing in the service.
            default:
                break;
        }
    }
}
