/*
 * Reorders, duplicates or drops channels of 16-bit interleaved PCM using an index map. onConfigure
 * checks pendingChannelMap against the input format, onFlush makes it the active channelMap, and
 * queueInput copies samples using only that active map. With no map, or with an identity map,
 * onConfigure returns NOT_SET and the processor stays inactive.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelRemapper extends BaseAudioProcessor {
    public int[] pendingChannelMap;
    public int[] channelMap;

    // Copies each frame's 16-bit samples into the output buffer in channel map order.
    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] channels = this.channelMap;
        Objects.requireNonNull(channels);
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Example: 400 stereo bytes at 4 bytes per frame are 100 frames, and a one-entry map
        // writes 2 bytes per frame, so the buffer holds 200 bytes.
        ByteBuffer outputBuffer = replaceOutputBuffer(((limit - position) / this.inputAudioFormat.bytesPerFrame) * this.outputAudioFormat.bytesPerFrame);
        while (position < limit) {
            for (int i : channels) {
                // Absolute reads at channel times 2 within the frame leave the input position
                // untouched, so the position is advanced by hand below.
                outputBuffer.putShort(byteBuffer.getShort(i * 2 + position));
            }
            position += this.inputAudioFormat.bytesPerFrame;
        }
        byteBuffer.position(limit);
        outputBuffer.flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        int[] channels = this.pendingChannelMap;
        if (channels == null) {
            return AudioFormat.NOT_SET;
        }
        if (audioFormat.encoding == 2) {
            int channelCount = audioFormat.channelCount;
            int length = channels.length;
            // The map counts as changed if its length differs from the channel count or any entry
            // is not its own index. Any entry at or above the channel count throws instead.
            int changed = channelCount != length ? 1 : 0;
            for (int i = 0; i < length; i++) {
                int channel = channels[i];
                if (channel < channelCount) {
                    changed |= channel != i ? 1 : 0;
                } else {
                    throw new UnhandledAudioFormatException(audioFormat);
                }
            }
            if (changed != 0) {
                return new AudioFormat(audioFormat.sampleRate, length, 2);
            }
            return AudioFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final void onFlush() {
        this.channelMap = this.pendingChannelMap;
    }

    @Override
    public final void onReset() {
        this.channelMap = null;
        this.pendingChannelMap = null;
    }
}
