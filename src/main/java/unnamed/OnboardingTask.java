/*
 * Runs Crashlytics onboarding as a Callable. When shouldInitAsync is set, it then starts the
 * core's background initialization with the same settings controller. Both steps run in that order
 * on whatever thread invokes call, and the result is always null.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Onboarding;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class OnboardingTask implements Callable {
    public final boolean shouldInitAsync;
    public final ExecutorService executor;
    public final SettingsController settings;
    public final Onboarding onboarding;
    public final CrashlyticsCore crashlyticsCore;

    public OnboardingTask(final Onboarding onboarding, final ExecutorService executor, final SettingsController settings, final boolean shouldInitAsync, final CrashlyticsCore crashlyticsCore) {
        this.onboarding = onboarding;
        this.executor = executor;
        this.settings = settings;
        this.shouldInitAsync = shouldInitAsync;
        this.crashlyticsCore = crashlyticsCore;
    }

    @Override
    public final Object call() {
        this.onboarding.doOnboarding(this.executor, this.settings);
        if (this.shouldInitAsync) {
            // Reached only after doOnboarding returns normally; an exception from onboarding skips
            // this step and leaves call.
            crashlyticsCore.doBackgroundInitializationAsync(this.settings);
        }

        return null;
    }
}
