package unnamed;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

public final class ActivityFactoryProvider extends px0 implements ek0 {

  public final AudioPlayerActivity activity;

  public ActivityFactoryProvider(AudioPlayerActivity activity2) {
    super(0);
    this.activity = activity2;
  }

  @Override
  public final Object invoke() {
    // Each invocation asks the activity for its default ViewModel factory again. Nothing is cached
    // here.
    return this.activity.getDefaultViewModelProviderFactory();
  }
}
