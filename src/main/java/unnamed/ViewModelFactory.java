package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds view models whose constructor takes the Application; application must be set before
 * the first get.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public Application application;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class).newInstance(this.application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
