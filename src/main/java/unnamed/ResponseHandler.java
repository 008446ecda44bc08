/*
 * Contract for a handler used with ExoPlayer extraction. It is given a timestamp adjuster, an
 * extractor output and an id generator through process, fed an int with a byte buffer through
 * handleResponse, and can be cancelled.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public interface ResponseHandler {
    void cancel();

    /**
     * ParserException lets a handler reject input it cannot parse.
     */
    void handleResponse(int i, ParsableByteArray parsableByteArray) throws ParserException;

    void process(TimestampAdjuster timestampSource, ExtractorOutput playerHost, SequentialIdGenerator sequentialIdGenerator);
}
