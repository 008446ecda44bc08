/*
 * Wraps an IllegalStateException raised during decoding as an ExoPlayer DecoderException, naming
 * the decoder in its message.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;
import android.media.MediaCodec;

public class DecoderFailedException extends DecoderException {

    public final String diagnosticInfo;

    public DecoderFailedException(IllegalStateException decodeOperationException, MediaCodecInfo decoderInfo) {
        // A null decoderInfo gives the message "Decoder failed: null".
        super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), decodeOperationException);
        // Diagnostic info is kept only on API 21 or later and only when the cause is a
        // MediaCodec.CodecException; otherwise it is null.
        this.diagnosticInfo =
                Util.SDK_INT >= 21 && decodeOperationException instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) decodeOperationException).getDiagnosticInfo() : null;
    }
}
