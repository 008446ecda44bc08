package com.elrinix.app.podcast.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app's main looper as a device would while its background requests answer. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper in steps of 100 ms until done holds or millis have passed. */
    public static void runFor(long millis, BooleanSupplier done) {
        for (long waited = 0; !done.getAsBoolean() && waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
