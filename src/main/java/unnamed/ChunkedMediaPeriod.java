/*
 * Media period that plays a manifest of stream elements. It builds one track group per element up
 * front and creates a ChunkStream for each selected track. selectTracks keeps, releases or creates
 * streams, then rebuilds compositeSequence over the current set. Buffering, loading and next-load
 * queries are delegated to that composite, while seeks and buffer discards go to each stream.
 * Preparation needs no loading: prepare stores the callback and reports readiness at once, and the
 * stored callback later receives continue-loading requests.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkedMediaPeriod implements MediaPeriod, TaskRunner {
    public final Callback loader;
    public final HolderAdapter playerContext;
    public final TimeoutConfig timeline;
    public final TimeoutConfig streamFactory;
    public final TrackContext drmSessionManager;
    public final CacheStrategy capabilities;
    public final EventDispatcher allocator;
    public final TransferMeter eventListener;
    public final MediaEventDispatcher clock;
    public final TrackGroupList trackGroupArray;
    public PreparationCallback sourceCallback;
    public StreamManifest manifest;
    public ChunkStream[] chunkStreams;
    public CommentHolder compositeSequence;

    public ChunkedMediaPeriod(StreamManifest manifest, HolderAdapter playerContext, TransferMeter eventListener, TimeoutConfig timeline, CacheStrategy capabilities, EventDispatcher allocator, TimeoutConfig streamFactory, MediaEventDispatcher clock, Callback loader, TrackContext drmSessionManager) {
        this.manifest = manifest;
        this.playerContext = playerContext;
        this.eventListener = eventListener;
        this.loader = loader;
        this.capabilities = capabilities;
        this.allocator = allocator;
        this.streamFactory = streamFactory;
        this.clock = clock;
        this.drmSessionManager = drmSessionManager;
        this.timeline = timeline;
        // Builds one group per stream element, with id "0", "1" and so on from its index;
        // selectTracks maps a selection back to its element through this same index.
        TrackGroupKey[] trackGroupArr = new TrackGroupKey[manifest.streamElements.length];
        int i = 0;
        while (true) {
            StreamElement[] elements = manifest.streamElements;
            if (i >= elements.length) {
                break;
            }
            AudioFormat2[] formatArr = elements[i].formats;
            AudioFormat2[] formatArr2 = new AudioFormat2[formatArr.length];
            for (int i2 = 0; i2 < formatArr.length; i2++) {
                AudioFormat2 format = formatArr[i2];
                // Each group holds the format as returned by copyWithCryptoType, using the crypto
                // type that capabilities reports for that format.
                formatArr2[i2] = format.copyWithCryptoType(capabilities.getCryptoType(format));
            }
            trackGroupArr[i] = new TrackGroupKey(Integer.toString(i), formatArr2);
            i++;
        }
        this.trackGroupArray = new TrackGroupList(trackGroupArr);
        // No streams exist until selectTracks runs, so the composite starts out empty.
        this.chunkStreams = new ChunkStream[0];
        timeline.getClass();
        this.compositeSequence = new CommentHolder(this.chunkStreams, 11);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // The first stream whose primary track type is 2 decides the adjusted position through its
        // chunk source; without such a stream the requested position is returned unchanged.
        for (ChunkStream chunkSampleStream : this.chunkStreams) {
            if (chunkSampleStream.primaryTrackType == 2) {
                return chunkSampleStream.chunkSource.getAdjustedSeekPositionUs(positionUs, seekParameters);
            }
        }
        return positionUs;
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, MediaSampleStream[] sampleStreams, boolean[] streamResetFlags, long positionUs) {
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < selections.length; i2++) {
            MediaSampleStream stream = sampleStreams[i2];
            if (stream != null) {
                ChunkStream chunkSampleStream = (ChunkStream) stream;
                TrackSelection selection = selections[i2];
                // A stream is released and its slot cleared when its selection is gone or
                // retaining it is not allowed; otherwise it stays, and only its chunk source's
                // selection is swapped.
                if (selection == null || !mayRetainStreamFlags[i2]) {
                    chunkSampleStream.release(null);
                    sampleStreams[i2] = null;
                } else {
                    ((StreamChunkSource) chunkSampleStream.chunkSource).trackSelection = selection;
                    arrayList.add(chunkSampleStream);
                }
            }
            // Runs both for new selections and for slots just cleared above, so a replaced stream
            // gets a fresh one.
            if (sampleStreams[i2] == null && selections[i2] != null) {
                int b = this.trackGroupArray.indexOf(selections[i2].getSelectedGroup());
                // Each new stream gets its own data source from the player context's pool, with
                // eventListener added as a transfer listener when one is present.
                DataSource r = ((ConnectionPool) this.playerContext.holder).createDataSource();
                TransferMeter meter = this.eventListener;
                if (meter != null) {
                    r.addTransferListener(meter);
                }
                StreamChunkSource chunkSource = new StreamChunkSource(this.loader, this.manifest, b, selections[i2], r);
                int i3 = this.manifest.streamElements[b].type;

                ChunkStream ChunkSampleStream = new ChunkStream(i3, null, null, chunkSource, this, this.drmSessionManager, positionUs, this.capabilities, this.allocator, this.streamFactory, this.clock);

                arrayList.add(ChunkSampleStream);
                sampleStreams[i2] = ChunkSampleStream;
                // Only newly created streams are flagged for reset; kept streams leave their flag
                // as it was passed in.
                streamResetFlags[i2] = true;
            }
        }
        ChunkStream[] newStreams = new ChunkStream[arrayList.size()];
        // Streams from the previous selection that were not kept drop out of chunkStreams, and the
        // composite is rebuilt so loading queries cover exactly the current set.
        this.chunkStreams = newStreams;
        arrayList.toArray(newStreams);
        ChunkStream[] streams = this.chunkStreams;
        this.timeline.getClass();
        this.compositeSequence = new CommentHolder(streams, 11);
        return positionUs;
    }

    @Override
    public final long getBufferedPositionUs() {
        return this.compositeSequence.getBufferedPositionUs();
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.loader.onComplete();
    }

    @Override
    public final long seekToUs(long positionUs) {
        for (ChunkStream chunkSampleStream : this.chunkStreams) {
            chunkSampleStream.seekToUs(positionUs);
        }
        return positionUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        for (ChunkStream chunkSampleStream : this.chunkStreams) {
            chunkSampleStream.discardBuffer(positionUs);
        }
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return this.compositeSequence.continueLoading(positionUs);
    }

    @Override
    public final boolean isLoading() {
        return this.compositeSequence.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(LoadableSequence source) {
        this.sourceCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        return -9223372036854775807L;
    }

    @Override
    public final void prepare(PreparationCallback callback, long positionUs) {
        this.sourceCallback = callback;
        callback.onPrepared(this);
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        return this.trackGroupArray;
    }

    @Override
    public final long getNextLoadPositionUs() {
        return this.compositeSequence.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.compositeSequence.reevaluateBuffer(positionUs);
    }
}
