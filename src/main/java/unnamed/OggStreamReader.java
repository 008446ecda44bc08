/*
 * Abstract base holding the shared state of an Ogg stream reader: subclasses implement readHeaders
 * and preparePayload, and reset restores the position and count fields between uses.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class OggStreamReader {

    /**
     * Created once per reader and left untouched by reset.
     */
    public final OggPacketReader packetBuffer = new OggPacketReader();
    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;
    public SeekableReader seekMap;

    public boolean isStarted;

    public boolean preciseSeek;
    public ParsableBytes packetSequence = new ParsableBytes(2);
    public long headerStartPosition;
    public long totalGranules;
    public int payloadCont;
    public long payloadStartPosition;
    public int headerCont;
    public long pageCount;

    public void setTotalGranules(long totalGranules) {
        this.totalGranules = totalGranules;
    }

    public abstract boolean readHeaders(ParsableByteArray packet, long position, ParsableBytes setup) throws ParserException;

    public abstract long preparePayload(ParsableByteArray packet);

    /**
     * Both paths set payloadStartPosition to -1 and totalGranules to 0; only a full reset (first
     * true) also replaces packetSequence with a new instance and zeros headerStartPosition,
     * setting payloadCont to 0 where a partial reset sets it to 1.
     */
    public void reset(boolean first) {
        if (first) {
            packetSequence = new ParsableBytes(2);
            headerStartPosition = 0L;
            payloadCont = 0;
        } else {
            payloadCont = 1;
        }
        payloadStartPosition = -1L;
        totalGranules = 0L;
    }
}
