package unnamed;

/**
 * A download's state and progress, copied from its episode when posted.
 */
public final class DownloadProgressEvent {
    public String podcastId;
    public String episodeId;
    /** HttpHandler.State value. */
    public int state;
    public long progress;
    public long fileLength;
}
