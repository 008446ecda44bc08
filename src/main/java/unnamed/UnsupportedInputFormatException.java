/*
 * A checked exception whose message names the audio format that was not handled.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

public final class UnsupportedInputFormatException
extends Exception {
    public UnsupportedInputFormatException(AudioFormat audioFormat) {
        super("Unhandled input format: " + audioFormat);
    }
}
