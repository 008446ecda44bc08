package unnamed;

/**
 * Posted when the screen-rotation setting changes.
 */
public final class ScreenRotationEvent {
}
