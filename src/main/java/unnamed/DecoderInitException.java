/*
 * Reports that a decoder could not be initialised, carrying the decoder info, diagnostic text,
 * error key and a recoverable flag. The short constructor derives the message, diagnostic info and
 * key from a format and a numeric error code, then delegates to the full constructor.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class DecoderInitException extends Exception {
    public final MediaCodecInfo decoderInfo;
    public final String diagnosticInfo;
    public final String errorKey;
    public final boolean isRecoverable;

    public DecoderInitException(Format format, ChainedException cause, boolean recoverable, int errorCode) {
        // The format must be non-null, since its MIME type becomes the diagnostic info, and
        // decoder info is always null here. The key joins a fixed prefix, a "neg_" marker only for
        // negative codes, and the absolute code, so -5 and 5 share the digits but differ by the
        // marker.
        this("Decoder init failed: [" + errorCode + "], " + format, cause, format.sampleMimeType, recoverable, null, MiscUtils.newBuilderPair("com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_", errorCode < 0 ? "neg_" : "").append(Math.abs(errorCode)).toString());
    }

    public DecoderInitException(String message, Throwable cause, String diagnosticInfo, boolean isRecoverable, MediaCodecInfo decoderInfo, String errorKey) {
        super(message, cause);
        this.diagnosticInfo = diagnosticInfo;
        this.isRecoverable = isRecoverable;
        this.decoderInfo = decoderInfo;
        this.errorKey = errorKey;
    }
}
