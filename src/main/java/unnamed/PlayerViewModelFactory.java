/*
 * Supplies the ViewModelProvider with a PlayerViewModel built over the activity's Application,
 * whatever model class is asked for.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the PlayerViewModel of the video player over the activity's application.
 */
public final class PlayerViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentActivity activity;

    public PlayerViewModelFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any modelClass gets a PlayerViewModel; cast throws ClassCastException when the asked
        // class cannot hold one.
        return modelClass.cast(new PlayerViewModel(activity.getApplication()));
    }
}
