package unnamed;

/**
 * Posted after a playlist was renamed; renamed tells whether its public/private state changed too.
 */
public final class PlaylistRenamedEvent {
    public boolean renamed;

    @Override
    public String toString() {
        return "PlaylistRenamedEvent{renamed=" + renamed + '}';
    }
}
