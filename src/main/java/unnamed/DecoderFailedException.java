package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends MediaException {

    public final String diagnosticInfo;

    public DecoderFailedException(IllegalStateException decodeOperationException, DecoderInfo decoderInfo) {
        super("Decoder failed: " + (decoderInfo == null ? null : decoderInfo.name), decodeOperationException);
        // CodecException and getDiagnosticInfo exist only from API 21; elsewhere, or for any other
        // exception, diagnosticInfo is null.
        this.diagnosticInfo =
                Util.SDK_INT >= 21 && decodeOperationException instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) decodeOperationException).getDiagnosticInfo() : null;
    }
}
