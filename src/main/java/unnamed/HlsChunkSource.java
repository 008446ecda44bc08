/*
 * Plans HLS media loading for a set of variant playlists that share one track group. The
 * constructor builds the group from the formats, creates two data sources from the holder's pool,
 * and seeds the track selection with the first format whose roleFlags lack bit 16384.
 * createSourceCallable asks findSegmentPosition where each selected track should resume and turns
 * the rest of that playlist into a segment iterator. getChunkAvailability checks a part chunk
 * against the tracker's current playlist, and createKeyChunk builds a key load on dataSource2
 * unless keyCache already holds the key. trackSelection, tracker, keyCache and ignoreSegmentTime
 * are shared across these methods.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HlsChunkSource {
    public boolean loaded;
    public LoadError fatalError;
    public Uri lastUri;
    public boolean ignoreSegmentTime;
    public boolean stopped;
    public final ExtractorFactory extractorFactory;
    public final PlaylistTracker tracker;
    public final Uri[] playlistUris;
    public final AudioFormat2[] formats;
    public final TimestampAdjusterProvider timestampProvider;
    public final List muxedFormats;
    public final PlayerIdHolder playerId;
    public final HolderAdapter keyCache;
    public byte[] scratchSpace;
    public long liveEdgeTimeUs;
    public final DataSource dataSource;
    public final DataSource dataSource2;
    public final TrackGroupKey groups;
    public TrackSelection trackSelection;

    public HlsChunkSource(ExtractorFactory extractorFactory, PlaylistTracker tracker, Uri[] uriArr, AudioFormat2[] audioFormat2Arr, DataSourceHolder dataSourceHolder, TransferListener transferListener, TimestampAdjusterProvider timestampProvider, List list, PlayerIdHolder playerIdHolder) {
        this.extractorFactory = extractorFactory;
        this.tracker = tracker;
        this.playlistUris = uriArr;
        this.formats = audioFormat2Arr;
        this.timestampProvider = timestampProvider;
        this.muxedFormats = list;
        this.playerId = playerIdHolder;
        // createKeyChunk reads this adapter's holder as a map from key URI to key bytes.
        this.keyCache = new HolderAdapter(20);
        // createKeyChunk hands this array to each key loadable as its buffer.
        this.scratchSpace = Util.EMPTY_BYTE_ARRAY;
        // Starts at the same sentinel that createSourceCallable compares partTargetDurationUs
        // against.
        this.liveEdgeTimeUs = -9223372036854775807L;

        ConnectionPool pool = dataSourceHolder.pool;
        dataSource = pool.createDataSource();
        // Only this source gets the transfer listener; key requests go through dataSource2, which
        // has none.
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        dataSource2 = pool.createDataSource();
        groups = new TrackGroupKey("", audioFormat2Arr);
        ArrayList arrayList = new ArrayList();
        // The loop runs over uriArr but reads audioFormat2Arr, so the two arrays must be parallel
        // and of equal length.
        for (int i = 0; i < uriArr.length; i++) {
            // Formats with bit 16384 set in roleFlags are left out of the initial candidates.
            if ((audioFormat2Arr[i].roleFlags & 16384) == 0) {
                arrayList.add(i);
            }
        }
        int[] trackIndices = IntArrays.toArray(arrayList);
        InitialTrackSelection selection = new InitialTrackSelection(groups, trackIndices);
        // At least one format must lack that bit, otherwise reading element 0 throws; with flags
        // {16384, 0, 0}, trackIndices is {1, 2} and firstTrack is 1.
        int firstTrack = trackIndices[0];
        selection.selectedIndex = selection.indexOf(groups.formats[firstTrack]);
        this.trackSelection = selection;
    }

    /**
     * Builds one iterator per track in the current selection; a track whose playlist is not yet
     * available gets ChunkIterator.EMPTY.
     */
    public final ChunkIterator[] createSourceCallable(MediaSegmentChunk chunk, long positionUs) {
        // With no previous chunk the index is -1, so every track counts as switched and is
        // positioned by time.
        int selectedTrack = chunk == null ? -1 : groups.indexOf(chunk.format);
        int length = this.trackSelection.length();
        ChunkIterator[] iterators = new ChunkIterator[length];
        for (int track = 0; track < length; track++) {
            int indexInTrackGroup = this.trackSelection.getIndexInTrackGroup(track);
            Uri uri = this.playlistUris[indexInTrackGroup];
            PlaylistTracker tracker = this.tracker;
            if (!tracker.isPlaylistAvailable(uri)) {
                iterators[track] = ChunkIterator.EMPTY;
            } else {
                MediaPlaylist playlist = tracker.getPlaylist(uri, false);
                playlist.getClass();
                // This offset is both the base for the iterator and the offset argument that
                // findSegmentPosition adds to the playlist duration.
                long startOffset = playlist.startTimeUs - tracker.startOffsetUs;
                // For a switched track, findSegmentPosition ignores the chunk's own indices and
                // searches by time.
                boolean switched = indexInTrackGroup != selectedTrack;
                Pair position = findSegmentPosition(chunk, switched, playlist, startOffset, positionUs);
                Long nextIndex = (Long) position.first;
                int partIndex = ((Integer) position.second).intValue();
                long mediaSequence = playlist.mediaSequence;
                List trailingParts = playlist.trailingParts;
                List segments = playlist.segments;
                // Turns a media sequence number into a list position: with mediaSequence 100 and
                // nextIndex 103 the position is 3.
                int segmentIndex = (int) (nextIndex.longValue() - mediaSequence);
                List list;
                // A negative position, or one past segments.size(), yields an empty list; a
                // position equal to the size is allowed and reaches only trailing parts.
                if (segmentIndex < 0 || segments.size() < segmentIndex) {
                    ListItr emptyIterator = DefaultFormatKey.EMPTY_ITR;
                    list = ArrayBackedImmutableList.EMPTY;
                } else {
                    ArrayList arrayList = new ArrayList();
                    if (segmentIndex < segments.size()) {
                        int firstWholeSegment;
                        // With a part index, the current segment adds itself whole at part 0 or
                        // only its remaining parts, and whole segments then start at the next one;
                        // a part index at or past the end of its parts adds nothing from that
                        // segment.
                        if (partIndex != -1) {
                            PlaylistSegment segment = (PlaylistSegment) segments.get(segmentIndex);
                            if (partIndex == 0) {
                                arrayList.add(segment);
                            } else if (partIndex < segment.parts.size()) {
                                arrayList.addAll(segment.parts.subList(partIndex, segment.parts.size()));
                            }
                            firstWholeSegment = segmentIndex + 1;
                        } else {
                            firstWholeSegment = segmentIndex;
                        }
                        arrayList.addAll(segments.subList(firstWholeSegment, segments.size()));
                        // Reset so that, after whole segments, every trailing part is added; when
                        // segmentIndex equals the size, the original part index is kept and
                        // decides where in trailingParts to start.
                        partIndex = 0;
                    }
                    // Trailing parts are added only when the playlist sets a part target duration,
                    // that is, when it is not the sentinel.
                    if (playlist.partTargetDurationUs != -9223372036854775807L) {
                        int firstPart = partIndex == -1 ? 0 : partIndex;
                        if (firstPart < trailingParts.size()) {
                            arrayList.addAll(trailingParts.subList(firstPart, trailingParts.size()));
                        }
                    }
                    list = Collections.unmodifiableList(arrayList);
                }
                iterators[track] = new ConcatenatingSegmentIndex(startOffset, list);
            }
        }
        return iterators;
    }

    // 0 = still preloading, 1 = published, 2 = no longer in the playlist
    public final int getChunkAvailability(MediaSegmentChunk chunk) {
        int partIndex = chunk.partIndex;
        // Whole-segment chunks (partIndex -1) are always reported as published.
        if (partIndex != -1) {
            int trackIndex = this.groups.indexOf(chunk.format);
            Uri uri = this.playlistUris[trackIndex];
            MediaPlaylist playlist = this.tracker.getPlaylist(uri, false);
            playlist.getClass();
            List segments = playlist.segments;
            // With mediaSequence 50 and chunk.segmentIndex 52 while segments holds 2 entries, the
            // position is 2, so the part is looked up in trailingParts.
            int segmentIndex = (int) (chunk.segmentIndex - playlist.mediaSequence);
            // A negative position skips every check and falls through to 1.
            if (segmentIndex >= 0) {
                List parts;
                if (segmentIndex < segments.size()) {
                    parts = ((PlaylistSegment) segments.get(segmentIndex)).parts;
                } else {
                    parts = playlist.trailingParts;
                }
                if (partIndex < parts.size()) {
                    SegmentPart part = (SegmentPart) parts.get(partIndex);
                    if (part.preload) {
                        return 0;
                    }
                    // A non-preload part counts as published only if its URL, resolved against the
                    // playlist base, equals the chunk's URI; a mismatch or a part index beyond the
                    // list gives 2.
                    if (Util.areEqual(Uri.parse(NotificationHelper.resolve(playlist.baseUri, part.url)), chunk.dataSpec.uri)) {
                        return 1;
                    }
                }
                return 2;
            }
        }
        return 1;
    }

    /**
     * Returns the media sequence number to load next, paired with a part index or -1 for a whole
     * segment.
     */
    public final Pair findSegmentPosition(MediaSegmentChunk chunk, boolean switchedTracks, MediaPlaylist playlist, long sourceBufferedDuration, long bufferAheadPadding) {
        // On the same track, a completed whole segment moves on to nextSegmentIndex, a completed
        // part moves to the next part of the same segment (part 2 becomes part 3), and an
        // unfinished chunk is retried at its own position.
        if (chunk != null && !switchedTracks) {
            if (chunk.loadCompleted) {
                long index = chunk.partIndex == -1 ? chunk.nextSegmentIndex() : chunk.segmentIndex;
                int part = chunk.partIndex != -1 ? chunk.partIndex + 1 : -1;
                return new Pair(Long.valueOf(index), Integer.valueOf(part));
            }
            return new Pair(Long.valueOf(chunk.segmentIndex), Integer.valueOf(chunk.partIndex));
        }
        long durationUs = playlist.durationUs;
        List trailingParts = playlist.trailingParts;
        long mediaSequence = playlist.mediaSequence;
        List segments = playlist.segments;
        long endUs = durationUs + sourceBufferedDuration;
        // The target is the previous chunk's start time, or the requested position when there is
        // no chunk or ignoreSegmentTime is set.
        long targetUs = (chunk == null || ignoreSegmentTime) ? bufferAheadPadding : chunk.startTimeUs;
        // A playlist without an end tag whose target lies at or past its end points one beyond the
        // last segment: mediaSequence 10 with 5 segments returns (15, -1).
        if (!(playlist.hasEndTag || targetUs < endUs)) {
            return new Pair(Long.valueOf(mediaSequence + segments.size()), Integer.valueOf(-1));
        }
        // Converts the target into an offset within the playlist, which is the scale that segment
        // and part start offsets use.
        long relativeUs = targetUs - sourceBufferedDuration;
        boolean inclusive = true;
        // The search turns non-inclusive only for a live tracker with a previous chunk.
        if (tracker.live && chunk != null) {
            inclusive = false;
        }
        int segmentIndex = Util.binarySearchFloor(segments, Long.valueOf(relativeUs), inclusive);
        long index = segmentIndex + mediaSequence;
        int partIndex = -1;
        // A negative search result skips the part scan and leaves the part index at -1.
        if (segmentIndex >= 0) {
            List parts;
            PlaylistSegment segment = (PlaylistSegment) segments.get(segmentIndex);
            // A time past the found segment's end falls into the trailing parts.
            if (relativeUs < segment.startOffsetUs + segment.durationUs) {
                parts = segment.parts;
            } else {
                parts = trailingParts;
            }
            for (int i = 0; i < parts.size(); i++) {
                SegmentPart part = (SegmentPart) parts.get(i);
                // The scan stops at the first part that contains the time; only an independent
                // part is chosen, otherwise the whole segment is loaded.
                if (relativeUs < part.startOffsetUs + part.durationUs) {
                    if (part.independent) {
                        // Trailing parts come after the last listed segment, so choosing one moves
                        // to the next sequence number, matching how getChunkAvailability maps that
                        // position to trailingParts.
                        index += parts == trailingParts ? 1L : 0L;
                        partIndex = i;
                    }
                    break;
                }
            }
        }
        return new Pair(Long.valueOf(index), Integer.valueOf(partIndex));
    }

    public final BufferedStreamLoadable createKeyChunk(Uri uri, int formatIndex, boolean isInitSegment) {
        AbstractMap cache = (KeyCacheMap) this.keyCache.holder;
        if (uri == null) {
            return null;
        }
        // A hit is removed and put back and needs no load, so the caller gets null as well.
        byte[] cachedKey = (byte[]) cache.remove(uri);
        if (cachedKey != null) {
            cache.put(uri, cachedKey);
            return null;
        }
        Map map = Collections.EMPTY_MAP;
        DataSpec dataSpec = new DataSpec(uri, 0L, 1, null, Anchor.EMPTY, 0L, -1L, null, 1);
        AudioFormat2 audioFormat2 = this.formats[formatIndex];
        int selectionReason = this.trackSelection.getSelectionReason();
        Object selectionData = this.trackSelection.getSelectionData();
        byte[] buffer;
        // A null scratch array falls back to the shared empty array.
        if (this.scratchSpace == null) {
            buffer = Util.EMPTY_BYTE_ARRAY;
        } else {
            buffer = this.scratchSpace;
        }
        BufferedStreamLoadable loadable = new BufferedStreamLoadable(this.dataSource2, dataSpec, 3, audioFormat2, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
        loadable.buffer = buffer;
        return loadable;
    }
}
