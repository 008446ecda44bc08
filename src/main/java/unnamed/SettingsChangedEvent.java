package unnamed;

/**
 * Posted after a setting is saved; the settings screens redraw their values on it.
 */
public final class SettingsChangedEvent {
}
