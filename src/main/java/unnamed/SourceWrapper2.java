/*
 * An android.os.Binder subclass that holds one PlaybackManager reference, fixed at construction.
 */
package unnamed;

public final class SourceWrapper2 extends android.os.Binder {

    public final PlaybackManager source;

    public SourceWrapper2(PlaybackManager source) {
        this.source = source;
    }
}
