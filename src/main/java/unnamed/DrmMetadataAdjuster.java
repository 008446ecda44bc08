/*
 * Adjusts each upstream format before the base SampleQueue sees it. DRM init data comes from the
 * drmInitData field when that is set, else from the format, and is then replaced by
 * drmInitDataMap's entry for its scheme type if one exists. The first PRIV frame with the
 * transport stream timestamp owner is removed from the metadata. A new Format is built only when
 * either part changed.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;

import java.util.Map;

/**
 * A sample stream that swaps a format's DRM init data for the one mapped to its scheme type
 * and strips the transport stream timestamp PRIV frame from the format's metadata.
 */

public final class DrmMetadataAdjuster extends SampleQueue {

    public final Map drmInitDataMap;
    /**
     * When non-null, this value overrides the format's own DRM init data before the map lookup.
     */
    public DrmInitData drmInitData;
    public DrmMetadataAdjuster(Allocator extractor, DrmSessionManager allocation, DrmSessionEventListener.EventDispatcher eventDispatcher, Map drmInitDataMap) {
        super(extractor, allocation, eventDispatcher);
        this.drmInitDataMap = drmInitDataMap;
    }

    @Override
    public final Format getAdjustedUpstreamFormat(final Format format) {
        final DrmInitData drmInitData = this.drmInitData;
        Format formatAdjusted = format;
        DrmInitData drmInitData1 = drmInitData == null ? formatAdjusted.drmInitData : drmInitData;
        if (drmInitData1 != null) {
            final DrmInitData drmInitDataNew = (DrmInitData) drmInitDataMap.get(drmInitData1.schemeType);
            if (drmInitDataNew != null) {
                drmInitData1 = drmInitDataNew;
            }
        }
        Metadata metadata = formatAdjusted.metadata;
        Metadata metadata2 = null;
        if(metadata != null) {
            // Entries are copied into an array so the match can be found and cut out by index.
            final Metadata.Entry[] entryArray = new Metadata.Entry[metadata.length()];
            for (int j = 0; j < entryArray.length; j++) entryArray[j] = metadata.get(j);
            final int tstmpIndex = entryArray.length;
            int idx = 0;
            // idx advances with animate, so it ends as the index of the first matching frame, or
            // -1 when none matches; an empty Metadata gives -1 and is kept as it is.
            for(int animate = 0; ; ++animate) {
                if(animate >= tstmpIndex) {
                    idx = -1;
                    break;
                }

                Metadata.Entry streamTimeStampPriv = entryArray[animate];
                if(!(streamTimeStampPriv instanceof PrivFrame) ||
                        !"com.apple.streaming.transportStreamTimestamp".equals(((PrivFrame) streamTimeStampPriv).owner)) {
                    idx++;
                    continue;
                }
                break;
            }

            if(idx != -1) {
                // Removing a lone matching entry leaves nothing, so null is used instead of an
                // empty Metadata.
                if(tstmpIndex == 1) {
                    metadata = null;
                } else {
                    Metadata.Entry[] entryArrayNew = new Metadata.Entry[tstmpIndex - 1];
                    // Entries after idx shift down by one: for [A, P, B] with P at 1, A stays at 0
                    // and B moves to 1. Only the first match is dropped.
                    for(int i = 0; i < tstmpIndex; ++i) {
                        if(i != idx) {
                            int k;
                            if(i < idx) {
                                k = i;
                            } else {
                                k = i - 1;
                            }
                            entryArrayNew[k] = entryArray[i];
                        }
                    }

                    metadata = new Metadata(entryArrayNew);
                }
            }
        } else {
            metadata = metadata2;
        }
        // This is a reference comparison, so an unchanged format is passed on as the same object.
        if(drmInitData1 != formatAdjusted.drmInitData || metadata != formatAdjusted.metadata) {
            final Format.Builder builder = formatAdjusted.buildUpon();
            builder.setDrmInitData(drmInitData1);
            builder.setMetadata(metadata);
            formatAdjusted = builder.build();
        }
        return super.getAdjustedUpstreamFormat(formatAdjusted);
    }
}
