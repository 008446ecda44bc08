/*
 * Audio processor that shortens quiet stretches of its input. Samples are read as 2-byte values,
 * and a sample whose magnitude exceeds 1024 counts as loud. Loud audio passes through in state 0,
 * and quiet audio collects in pendingBuffer in state 1. A stretch counts as silence only once
 * pendingBuffer fills, so shorter pauses are output intact. During silence, in state 2, input is
 * dropped except for the latest paddingSize bytes, which paddingBuffer keeps and outputs before
 * the next loud audio, while frameCount adds up the dropped frames. queueInput depends on
 * bytesPerFrame and the buffer sizes that onFlush sets.
 */
package unnamed;

import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.util.Util;
import java.nio.ByteBuffer;

public final class SilenceTrimmer extends BaseAudioProcessor {
    /**
     * Set from outside. It is read by onConfigure, isActive and onFlush, and onReset clears it.
     */
    public boolean enabled;
    public int bytesPerFrame;
    public byte[] pendingBuffer = Util.EMPTY_BYTE_ARRAY;
    public byte[] paddingBuffer = Util.EMPTY_BYTE_ARRAY;
    public int paddingSize;
    public long frameCount;
    public int state;
    public int bufferIndex;
    public boolean hasOutput;

    @Override
    public AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        // Only encoding value 2 is accepted. When the processor is disabled, NOT_SET is returned
        // instead of the input format.
        if (inputFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputFormat);
        } else {
            return this.enabled ? inputFormat : AudioFormat.NOT_SET;
        }
    }

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    @Override
    public void onFlush() {
        if (this.enabled) {
            this.bytesPerFrame = inputAudioFormat.bytesPerFrame;
            // The product is computed in long because 44100 * 150000 exceeds int range. At 44100
            // Hz with 4 bytes per frame, this gives 6615 frames, or 26460 bytes. Buffers are
            // reallocated only when their size changes.
            int minimumOutputSize = (int) (inputAudioFormat.sampleRate * 150000L / 1000000L) * this.bytesPerFrame;
            if (this.pendingBuffer.length != minimumOutputSize) {
                this.pendingBuffer = new byte[minimumOutputSize];
            }

            // At 44100 Hz with 4 bytes per frame, the padding is 882 frames, or 3528 bytes.
            this.paddingSize = (int) (20000L * inputAudioFormat.sampleRate / 1000000L) * this.bytesPerFrame;
            if (this.paddingBuffer.length != this.paddingSize) {
                this.paddingBuffer = new byte[this.paddingSize];
            }
        }

        this.state = 0;
        this.frameCount = 0L;
        this.bufferIndex = 0;
        this.hasOutput = false;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int nextNoisyInputStartIndex;
        // The loop stops once an output buffer is pending, leaving the rest of inputBuffer
        // unconsumed for a later call.
        while (inputBuffer.hasRemaining() && !this.hasPendingOutput()) {
            switch (this.state) {
                case 0:
                    int limit = inputBuffer.limit();
                    int nextNoisyReadOffset;
                    findNoise:
                    {
                        // The scan window is capped at pendingBuffer.length bytes.
                        inputBuffer.limit(Math.min(limit, inputBuffer.position() + this.pendingBuffer.length));

                        // Scan backwards for the last loud sample in the window.
                        for (nextNoisyReadOffset = inputBuffer.limit() - 2;
                             nextNoisyReadOffset >= inputBuffer.position();
                             nextNoisyReadOffset -= 2) {
                            if (Math.abs(inputBuffer.getShort(nextNoisyReadOffset)) > 1024) {
                                // The offset is moved to the end of the frame holding the loud
                                // sample, so the whole frame is output; with 4 bytes per frame,
                                // offset 10 becomes 12.
                                nextNoisyReadOffset = nextNoisyReadOffset / this.bytesPerFrame * this.bytesPerFrame + this.bytesPerFrame;
                                break findNoise;
                            }
                        }

                        nextNoisyReadOffset = inputBuffer.position();
                    }

                    // With no loud sample in the window, nothing is consumed and collection starts
                    // in state 1.
                    if (nextNoisyReadOffset == inputBuffer.position()) {
                        this.state = 1;
                    } else {
                        // Output runs through the last loud frame and includes any quiet bytes
                        // before it. The quiet tail stays in the input for the next pass.
                        inputBuffer.limit(nextNoisyReadOffset);
                        int bytesToOutput = inputBuffer.remaining();
                        ByteBuffer outputBuffer = this.replaceOutputBuffer(bytesToOutput);
                        outputBuffer.put(inputBuffer);
                        outputBuffer.flip();
                        if (bytesToOutput > 0) {
                            this.hasOutput = true;
                        }
                    }

                    // The caller's limit was narrowed above, so it must be restored before leaving
                    // this case.
                    inputBuffer.limit(limit);
                    break;
                case 1:
                    int limit1 = inputBuffer.limit();
                    nextNoisyInputStartIndex = this.findNextLoudPosition(inputBuffer);
                    int bytesToWrite = nextNoisyInputStartIndex - inputBuffer.position();
                    byte[] pendingBuffer = this.pendingBuffer;
                    int pendingBytes = pendingBuffer.length - this.bufferIndex;
                    // Loud audio arrived before pendingBuffer filled, so the pause is too short to
                    // skip. The pending bytes are output, and state 0 then outputs the quiet input
                    // bytes along with the loud audio.
                    if (nextNoisyInputStartIndex < limit1 && bytesToWrite < pendingBytes) {
                        this.outputBytes(this.bufferIndex, pendingBuffer);
                        this.bufferIndex = 0;
                        this.state = 0;
                    } else {
                        int bytesToCopy = Math.min(bytesToWrite, pendingBytes);
                        inputBuffer.limit(inputBuffer.position() + bytesToCopy);
                        inputBuffer.get(this.pendingBuffer, this.bufferIndex, bytesToCopy);
                        this.bufferIndex += bytesToCopy;
                        pendingBuffer = this.pendingBuffer;
                        if (this.bufferIndex == pendingBuffer.length) {
                            // If audio was output before, the first paddingSize bytes go out as
                            // padding after it, and two paddings are excluded from the dropped
                            // count. Otherwise only the saved padding is excluded: with 26460 and
                            // 3528 bytes at 4 bytes per frame, that is 4851 versus 5733 frames.
                            if (this.hasOutput) {
                                this.outputBytes(this.paddingSize, pendingBuffer);
                                this.frameCount += (long) ((this.bufferIndex - this.paddingSize * 2) / this.bytesPerFrame);
                            } else {
                                this.frameCount += (long) ((this.bufferIndex - this.paddingSize) / this.bytesPerFrame);
                            }

                            // The limit covers only the bytes just copied, so no input remains and
                            // the saved padding is taken entirely from the tail of pendingBuffer.
                            this.copyOverlap(this.bufferIndex, this.pendingBuffer, inputBuffer);
                            this.bufferIndex = 0;
                            this.state = 2;
                        }

                        inputBuffer.limit(limit1);
                    }
                    break;
                case 2:
                    int limit2 = inputBuffer.limit();
                    nextNoisyInputStartIndex = this.findNextLoudPosition(inputBuffer);
                    inputBuffer.limit(nextNoisyInputStartIndex);
                    // All quiet bytes up to the next loud frame count as dropped.
                    this.frameCount += (long) (inputBuffer.remaining() / this.bytesPerFrame);
                    // Using paddingBuffer as its own source shifts the older padding left and
                    // appends the newest input, so it always holds the latest paddingSize bytes.
                    // System.arraycopy copies overlapping ranges in one array correctly.
                    this.copyOverlap(this.paddingSize, this.paddingBuffer, inputBuffer);
                    // If no loud frame was found, the limit already equals limit2, so no restore
                    // is needed.
                    if (nextNoisyInputStartIndex < limit2) {
                        this.outputBytes(this.paddingSize, this.paddingBuffer);
                        this.state = 0;
                        inputBuffer.limit(limit2);
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }

    }

    @Override
    public void onQueueEndOfStream() {
        // A pause still collecting at the end of the stream is too short to count as silence, so
        // it is output.
        if (this.bufferIndex > 0) {
            this.outputBytes(this.bufferIndex, this.pendingBuffer);
        }

        if (!this.hasOutput) {
            this.frameCount += (long) (this.paddingSize / this.bytesPerFrame);
        }

    }

    @Override
    public void onReset() {
        this.enabled = false;
        this.paddingSize = 0;
        this.pendingBuffer = Util.EMPTY_BYTE_ARRAY;
        this.paddingBuffer = Util.EMPTY_BYTE_ARRAY;
    }

    /**
     * Returns the start of the frame holding the first loud sample, or the limit if there is none;
     * with 4 bytes per frame, a loud sample at offset 10 gives 8.
     */
    public final int findNextLoudPosition(ByteBuffer buffer) {
        int nextNoisyInputStartIndex = buffer.limit();
        int limit = buffer.limit();

        for (int position = buffer.position(); position < limit; position += 2) {
            if (Math.abs(buffer.getShort(position)) > 1024) {
                nextNoisyInputStartIndex = position / this.bytesPerFrame * this.bytesPerFrame;
                break;
            }
        }

        return nextNoisyInputStartIndex;
    }

    public final void outputBytes(int byteCount, byte[] buffer) {
        ByteBuffer outputBuffer = this.replaceOutputBuffer(byteCount);
        outputBuffer.put(buffer, 0, byteCount);
        outputBuffer.flip();
        if (byteCount > 0) {
            this.hasOutput = true;
        }

    }

    /**
     * Fills paddingBuffer with the last paddingSize bytes of the first pendingBufferSize bytes of
     * pendingBuffer followed by the remaining input, taking from the input first. With a padding
     * of 3528 and 1000 input bytes left, 2528 bytes come from the pending data. The input ends
     * fully consumed.
     */
    public final void copyOverlap(int pendingBufferSize, byte[] pendingBuffer, ByteBuffer inputBuffer) {
        int fromInputBufferSize = Math.min(inputBuffer.remaining(), this.paddingSize);
        int fromPendingBufferSize = this.paddingSize - fromInputBufferSize;
        System.arraycopy(pendingBuffer, pendingBufferSize - fromPendingBufferSize, this.paddingBuffer, 0, fromPendingBufferSize);
        inputBuffer.position(inputBuffer.limit() - fromInputBufferSize);
        inputBuffer.get(this.paddingBuffer, fromPendingBufferSize, fromInputBufferSize);
    }
}
