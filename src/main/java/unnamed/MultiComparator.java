package unnamed;

import com.google.android.exoplayer2.Format;
import androidx.constraintlayout.core.utils.GridCore;

import com.elrinix.app.podcast.model.PlaylistEpisode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The kind selects the fields and the direction of comparison. Any kind above 18 orders spans by
 * start.
 */
public final class MultiComparator implements Comparator {
	public final int kind;

	public MultiComparator(int i) {
		this.kind = i;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		int i = 1;
		switch (this.kind) {
            case 0:
                // Higher bitrate sorts first.
                return ((Format) obj2).bitrate - ((Format) obj).bitrate;
            case 1:
                RankedEntry rankedEntry = (RankedEntry) obj;
                RankedEntry rankedEntry2 = (RankedEntry) obj2;
                // Ascending rank, with ties broken by label.
                int compare = Integer.compare(rankedEntry.rank, rankedEntry2.rank);
                if (compare == 0) {
                    return rankedEntry.label.compareTo(rankedEntry2.label);
                }
                return compare;
            case 2:
                PlaylistEpisode playlistEpisode = (PlaylistEpisode) obj;
                PlaylistEpisode playlistEpisode2 = (PlaylistEpisode) obj2;
                return Integer.compare(playlistEpisode.getOrder_index(), playlistEpisode2.getOrder_index());
            case 3:
                // Higher weight sorts first.
                return Integer.compare(((WeightedItem) obj2).weight, ((WeightedItem) obj).weight);
            case 4:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                // -1 sorts before every other value
                if (num.intValue() == -1) {
                    if (num2.intValue() == -1) {
                        i = 0;
                    } else {
                        i = -1;
                    }
                } else if (num2.intValue() != -1) {
                    // Otherwise ascending, so 3 against 5 gives -2.
                    i = num.intValue() - num2.intValue();
                }
                return i;
            case 5:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                // Every pair is equal, so a stable sort keeps the input order.
                return 0;
            case 6:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Groups are compared by their best candidate (kind 9), then by group size, then
                // by the best candidate under kind 10. Every list must be non-empty, because
                // Collections.max throws on an empty list.
                return ComparisonChainHelper.fromResult(VideoTrackCandidate.compare((VideoTrackCandidate) Collections.max(list, new MultiComparator(9)), (VideoTrackCandidate) Collections.max(list2, new MultiComparator(9))))
                        .compareInts(list.size(), list2.size())
                        .compareWith((VideoTrackCandidate) Collections.max(list, new MultiComparator(10)), (VideoTrackCandidate) Collections.max(list2, new MultiComparator(10)), new MultiComparator(10)).result();
            case 7:
                // Compares each list's maximum by natural order. The lists must be non-empty.
                return ((RankedTrack) Collections.max((List) obj)).compareRank((RankedTrack) Collections.max((List) obj2));
            case 8:
                // Only the first elements are compared. The lists must be non-empty.
                return ((ScoredTrack) ((List) obj).get(0)).compareRank((ScoredTrack) ((List) obj2).get(0));
            case 9:
                return VideoTrackCandidate.compare((VideoTrackCandidate) obj, (VideoTrackCandidate) obj2);
            case 10:
                VideoTrackCandidate videoTrackCandidate = (VideoTrackCandidate) obj;
                VideoTrackCandidate videoTrackCandidate2 = (VideoTrackCandidate) obj2;
                boolean withinMaxSize = videoTrackCandidate.withinMaxSize;
                int bitrate = videoTrackCandidate.bitrate;
                // When the first candidate is within max size and supported, pixel count and
                // bitrate compare in value order. Otherwise both comparisons are reversed.
                ReversibleComparator order = (withinMaxSize && videoTrackCandidate.isFormatSupported) ? FormatOrderings.VALUE_ORDER : FormatOrderings.VALUE_ORDER.reverse();
                // Bitrate is compared first, reversed when preferLowBitrate is set and using
                // NO_ORDER otherwise. Pixel count follows, then bitrate again.
                return ComparisonChains.START.compareWith(Integer.valueOf(bitrate), Integer.valueOf(videoTrackCandidate2.bitrate), videoTrackCandidate.parameters.preferLowBitrate ? FormatOrderings.VALUE_ORDER.reverse() : FormatOrderings.NO_ORDER).compareWith(videoTrackCandidate.pixelCount, videoTrackCandidate2.pixelCount, order).compareWith(bitrate, videoTrackCandidate2.bitrate, order).result();
            case 11:
                String str = (String) obj;
                String str2 = (String) obj2;
                return GridCore.a(str, str2);
            case 12:
                TimedEntry timedEntry = (TimedEntry) obj;
                TimedEntry timedEntry2 = (TimedEntry) obj2;
                long j = timedEntry.time;
                long j2 = timedEntry2.time;
                // The difference only tests for a tie, which falls to compareOrder. The sign comes
                // from a direct comparison.
                long j3 = j - j2;
                if (j3 == 0) {
                    return timedEntry.compareOrder(timedEntry2);
                }
                if (j < j2) {
                    return -1;
                }
                return 1;
            case 13:
                QueuedPacket queuedPacket = (QueuedPacket) obj;
                QueuedPacket queuedPacket2 = (QueuedPacket) obj2;
                return ChunkBuffer.wrapDistance(queuedPacket.packet.sequenceNumber, queuedPacket2.packet.sequenceNumber);
            case 14:
                SampleEntry sampleEntry = (SampleEntry) obj;
                SampleEntry sampleEntry2 = (SampleEntry) obj2;
                return sampleEntry.index - sampleEntry2.index;
            case 15:
                SampleEntry sampleEntry3 = (SampleEntry) obj;
                SampleEntry sampleEntry4 = (SampleEntry) obj2;
                // Float.compare gives NaN a consistent place after all other values.
                return Float.compare(sampleEntry3.value, sampleEntry4.value);
            case 16:
                ScoredKey scoredKey = (ScoredKey) obj;
                ScoredKey scoredKey2 = (ScoredKey) obj2;
                // Higher secondScore sorts first, then primaryKey and secondaryKey ascending.
                int compare2 = Integer.compare(scoredKey2.secondScore, scoredKey.secondScore);
                if (compare2 == 0) {
                    compare2 = scoredKey.primaryKey.compareTo(scoredKey2.primaryKey);
                    if (compare2 == 0) {
                        return scoredKey.secondaryKey.compareTo(scoredKey2.secondaryKey);
                    }
                }
                return compare2;
            case 17:
                ScoredKey scoredKey3 = (ScoredKey) obj;
                ScoredKey scoredKey4 = (ScoredKey) obj2;
                // Higher firstScore sorts first. The arguments are swapped, so key ties also break
                // in descending order.
                int compare3 = Integer.compare(scoredKey4.firstScore, scoredKey3.firstScore);
                if (compare3 == 0) {
                    compare3 = scoredKey4.primaryKey.compareTo(scoredKey3.primaryKey);
                    if (compare3 == 0) {
                        return scoredKey4.secondaryKey.compareTo(scoredKey3.secondaryKey);
                    }
                }
                return compare3;
            case 18:
                KeyedItem keyedItem = (KeyedItem) obj;
                KeyedItem keyedItem2 = (KeyedItem) obj2;
                // Ascending by the key's order.
                return Integer.compare(keyedItem.key.order, keyedItem2.key.order);
            default:
                Span span = (Span) obj;
                Span span2 = (Span) obj2;
                return Long.compare(span.start, span2.start);
        }
    }
}
