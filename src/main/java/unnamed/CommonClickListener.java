package unnamed;

/**
 * Handler of a CommonCornerBgGroup button's click (the podcast page's follow button: a
 * PodcastActivityTask, run by ClickDispatcher 2).
 */
public interface CommonClickListener {
}
