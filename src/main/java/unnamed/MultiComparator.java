/*
 * Orders several kinds of objects, with the kind chosen at construction. Kind 0 sorts Formats by
 * bitrate, highest first. Kind 2 sorts PlaylistEpisodes by order index, lowest first. Kind 4 sorts
 * Integers from lowest to highest, but puts -1 ahead of every other value. Kind 5 and any other
 * kind treat all pairs as equal.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import com.elrinix.app.podcast.model.PlaylistEpisode;

import java.util.Comparator;

/**
 * The kind selects the fields and the direction of comparison.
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
                // Subtracting the first bitrate from the second puts higher bitrates first. For
                // example, 128000 vs 64000 gives -64000, so the 128000 format comes first.
                return ((Format) obj2).bitrate - ((Format) obj).bitrate;
            case 2:
                PlaylistEpisode playlistEpisode = (PlaylistEpisode) obj;
                PlaylistEpisode playlistEpisode2 = (PlaylistEpisode) obj2;
                return Integer.compare(playlistEpisode.getOrder_index(), playlistEpisode2.getOrder_index());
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
                    // Neither value is -1, so the plain difference is used. For example, 3 vs 7
                    // gives -4, so 3 comes first.
                    i = num.intValue() - num2.intValue();
                }
                return i;
            case 5:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                return 0;
            default:
                // No other kind is in use; its pairs compare equal.
                return 0;
        }
    }
}
