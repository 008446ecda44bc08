package com.elrinix.app.podcast.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app's main thread, as a device would, until the stand-in API's replies have come back. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper until done holds (at most 20 s); fails with what otherwise. */
    public static void idleUntil(BooleanSupplier done, String what) {
        for (long waited = 0; waited < 20_000; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(what);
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

    /** The next screen that activity started, once the main looper has got that far. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null,
                activity.getClass().getSimpleName() + " started no screen");
        return next[0];
    }
}
