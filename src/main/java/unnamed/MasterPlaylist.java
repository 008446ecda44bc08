/*
 * Models an HLS multivariant playlist on top of the ExoPlayer HlsPlaylist base. The constructor
 * gathers the distinct URIs of the variants and the four rendition lists into allUrls, and wraps
 * every list and the map as unmodifiable views. copy rebuilds the playlist through copyStreams,
 * keeping only the streams chosen by a list of StreamKeys.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MasterPlaylist extends HlsPlaylist {
    public static final MasterPlaylist EMPTY;
    public final List allUrls;
    public final List audios;
    public final List closedCaptions;
    public final List muxedAudios;
    public final List muxedCaptions;
    public final List optionalLists;
    public final Format sessionKeyDrmInitData;
    public final List subtitles;
    public final Map variantsByUrl;
    public final List variants;

    static {
        List emptyList = Collections.EMPTY_LIST;
        // EMPTY has an empty base URI and empty lists and map. Here optionalLists is an empty list
        // rather than null, and sessionKeyDrmInitData is null.
        EMPTY = new MasterPlaylist("", emptyList, emptyList, emptyList, emptyList, emptyList, emptyList, null, emptyList, false, Collections.EMPTY_MAP, emptyList);
    }

    public MasterPlaylist(String str, List list, List list2, List list3, List list4, List list5, List list6, Format audioFormat2, List list7, boolean z, Map map, List list8) {
        super(str, list, z);
        // Variant URIs come first, then those of list3 to list6 in turn, and the first occurrence
        // wins: variants a, b and audios c, a give a, b, c. Because contains scans the list, the
        // work grows with the square of the URI count.
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < list2.size(); i2++) {
            Uri uri = ((HlsMultivariantPlaylist.Variant) list2.get(i2)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUniqueUris(list3, arrayList);
        addUniqueUris(list4, arrayList);
        addUniqueUris(list5, arrayList);
        addUniqueUris(list6, arrayList);
        this.allUrls = Collections.unmodifiableList(arrayList);
        // These are views, not copies, so later changes to the caller's lists show through. Every
        // list except list7, and the map too, must be non-null.
        this.variants = Collections.unmodifiableList(list2);
        this.audios = Collections.unmodifiableList(list3);
        this.subtitles = Collections.unmodifiableList(list4);
        this.muxedAudios = Collections.unmodifiableList(list5);
        this.muxedCaptions = Collections.unmodifiableList(list6);
        this.sessionKeyDrmInitData = audioFormat2;
        this.optionalLists = list7 != null ? Collections.unmodifiableList(list7) : null;
        this.variantsByUrl = Collections.unmodifiableMap(map);
        this.closedCaptions = Collections.unmodifiableList(list8);
    }

    public static void addUniqueUris(List list, ArrayList arrayList) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((HlsMultivariantPlaylist.Rendition) list.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /**
     * Keeps the elements whose index is a streamIndex paired with groupIndex i, in list order and
     * at most once each. Keys (0,2), (0,0), (1,0) with i=0 keep elements 0 and 2.
     */
    public static ArrayList copyStreams(List list, int i, List keys) {
        ArrayList arrayList2 = new ArrayList(keys.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            Object obj = list.get(i2);
            for (int i3 = 0; i3 < keys.size(); i3++) {
                StreamKey streamKey = (StreamKey) keys.get(i3);
                if (streamKey.groupIndex == i && streamKey.streamIndex == i2) {
                    arrayList2.add(obj);
                    break;
                }
            }
        }
        return arrayList2;
    }

    @Override
    public final MasterPlaylist copy(List list) {
        // Group 0 filters variants, group 1 subtitles and group 2 muxedAudios. Audios and
        // muxedCaptions become empty, and allUrls is rebuilt from what stays. Keys (0,1) and (2,0)
        // keep variant 1 and muxed audio 0, and no subtitles.
        ArrayList arrayList = copyStreams(this.variants, 0, list);
        List emptyList = Collections.EMPTY_LIST;
        return new MasterPlaylist(this.baseUri, this.tags, arrayList, emptyList, copyStreams(this.subtitles, 1, list), copyStreams(this.muxedAudios, 2, list), emptyList, this.sessionKeyDrmInitData, this.optionalLists, this.hasIndependentSegments, this.variantsByUrl, this.closedCaptions);
    }
}
