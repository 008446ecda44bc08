/*
 * A player component that can move playback to a millisecond position.
 */
package unnamed;

public interface Seekable extends PlayerComponent {

    void seekTo(long positionMs);
}
