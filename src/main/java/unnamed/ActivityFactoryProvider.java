/*
 * Provides AudioPlayerActivity's default ViewModel provider factory as a zero-argument Kotlin
 * function; each invoke asks the activity again.
 */
package unnamed;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityFactoryProvider extends Lambda implements Function0 {

  public final AudioPlayerActivity activity;

  public ActivityFactoryProvider(AudioPlayerActivity activity2) {
    super(0);
    this.activity = activity2;
  }

  @Override
  public final Object invoke() {
    return this.activity.getDefaultViewModelProviderFactory();
  }
}
