package unnamed;

import android.net.Uri;

import javax.net.SocketFactory;

/**
 * Media source for an RTSP stream. It keeps the media item, the data channel factory, the URI
 * taken from the item and a socket factory, and passes them to each RtspPeriod it creates.
 * prepareSource publishes a StaticTimeline built from startTimeUs and the pause and seek flags,
 * wrapped in a WrappedTimeline when wrapTimelineEnabled is true. releasePeriod releases that
 * period's loaders and closes its client.
 */
public final class RtspMediaSource extends BaseMediaSource {
    public final MediaItem mediaItem;
    public boolean pauseSupported;
    public final DataChannelFactory dataSourceFactory;
    public boolean seekSupported;
    public final Uri uri;
    public final SocketFactory socketFactory;
    public long startTimeUs;
    public boolean wrapTimelineEnabled;

    static {
        // Runs once when the class is loaded, before any instance is made.
        ModuleRegistry.registerModule("goog.exo.rtsp");
    }

    public RtspMediaSource(MediaItem mediaItem, DataChannelFactory dataChannelFactory, SocketFactory socketFactory2) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataChannelFactory;
        MediaItemSpec mediaItemSpec = mediaItem.spec;
        // Throws NullPointerException when the media item has no spec, so a source is never built
        // without a URI.
        mediaItemSpec.getClass();
        this.uri = mediaItemSpec.uri;
        this.socketFactory = socketFactory2;
        // updateTimeline passes this value into the StaticTimeline until code that can reach this
        // public field changes it.
        this.startTimeUs = -9223372036854775807L;
        this.wrapTimelineEnabled = true;
    }

    @Override
    public final MediaPeriod createPeriod(PeriodId periodId, TrackContext trackContext, long startPosition) {
        // Each period gets its own SharedHelper bound to this source. The period id and start
        // position are not used.
        SharedHelper sharedHelper = new SharedHelper(this);
        return new RtspPeriod(trackContext, this.dataSourceFactory, this.uri, sharedHelper, this.socketFactory);
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void checkSourceError() {
    }

    @Override
    public final void prepareSource(MediaTransferListener listener) {
        // The timeline is published at once and the transfer listener is not used.
        updateTimeline();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        // The cast throws ClassCastException for a period that this source did not create.
        RtspPeriod rtspPeriod = (RtspPeriod) mediaPeriod;
        for (int i = 0; i < rtspPeriod.loaderWrappers.size(); i++) {
            LoaderWrapper loaderWrapper = (LoaderWrapper) rtspPeriod.loaderWrappers.get(i);
            // The released flag keeps each loader and sample queue from being released twice when
            // releasePeriod is called again.
            if (!loaderWrapper.released) {
                loaderWrapper.loader.release(null);
                loaderWrapper.sampleQueue.release();
                loaderWrapper.released = true;
            }
        }
        // The client is closed after all loaders are released, and any error from closing is
        // ignored.
        Util.closeQuietly(rtspPeriod.client);
        rtspPeriod.released = true;
    }

    @Override
    public final void releaseSource() {
    }

    public final void updateTimeline() {
        Timeline timeline = new StaticTimeline(this.startTimeUs, this.pauseSupported, this.seekSupported, this.mediaItem);
        // With wrapping on, the timeline is passed through WrappedTimeline with argument 1.
        // Otherwise the StaticTimeline is published as it is.
        refreshSourceInfo(this.wrapTimelineEnabled ? new WrappedTimeline(timeline, 1) : timeline);
    }
}
