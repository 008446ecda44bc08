package com.elrinix.app.podcast.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.nio.ByteBuffer;

/**
 * Stands in for the device's audio output behind an AudioTrack: what is written plays at the
 * track's sample rate while the track plays (in the host's clock), as a speaker would play it,
 * and the track takes no more than its buffer holds. Robolectric's ShadowAudioTrack takes every
 * write and counts each frame as played the moment it is written, so a player would reach the end
 * of any audio at once.
 */
@Implements(AudioTrack.class)
public class ShadowAudioOutput extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long playedMs;
    private long playingSince = -1;

    @Implementation
    @Override
    protected void play() {
        super.play();
        playingSince = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void pause() {
        reflector(Output.class, track).pause();
        if (playingSince >= 0) {
            playedMs += SystemClock.uptimeMillis() - playingSince;
            playingSince = -1;
        }
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedMs = 0;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long ms = playedMs + (playingSince < 0 ? 0 : SystemClock.uptimeMillis() - playingSince);
        return (int) Math.min(super.getPlaybackHeadPosition(), ms * track.getSampleRate() / 1000);
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return super.native_write_byte(data, offset, Math.min(size, room()), format, blocking);
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return super.native_write_native_bytes(data, position, Math.min(size, room()), format, blocking);
    }

    /** Bytes the buffer still takes: its size less what is written and not yet played. */
    private int room() {
        long waiting = super.getPlaybackHeadPosition() - getPlaybackHeadPosition();
        int frameBytes = track.getChannelCount() * AudioFormat.getBytesPerSample(track.getAudioFormat());
        return (int) Math.max(0, track.getBufferSizeInFrames() - waiting) * frameBytes;
    }

    @ForType(AudioTrack.class)
    interface Output {
        @Direct
        void pause();
    }
}
