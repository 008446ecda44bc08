package unnamed;

/**
 * Posted after a podcast is followed or unfollowed; lists of followed podcasts reload on it.
 */
public final class FollowChangedEvent {
}
