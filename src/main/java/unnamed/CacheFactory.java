package unnamed;

/**
 * Lazy repositories of the player view models: kind 1 gives the EpisodeRepository that likes go
 * through; kinds 0 and 2 give a PodcastRepository. Each call builds a new repository.
 */
public final class CacheFactory implements Function0 {
    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return new EpisodeRepository(0);
            default:
                return new PodcastRepository(0);
        }
    }
}
