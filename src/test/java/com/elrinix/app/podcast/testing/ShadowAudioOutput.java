package com.elrinix.app.podcast.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for the device's audio output behind an AudioTrack: what is written plays at the
 * track's sample rate while the track plays (in the host's clock), as a speaker would play it.
 * Robolectric's ShadowAudioTrack counts each frame as played the moment it is written, so a
 * player would reach the end of any audio at once.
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

    @ForType(AudioTrack.class)
    interface Output {
        @Direct
        void pause();
    }
}
