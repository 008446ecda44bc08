package com.elrinix.app.podcast.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.elrinix.app.generic.R;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for a build whose resources name another home screen: R.string.home_screen reads as
 * {@link #homeScreen} (when set); every other resource is the app's own. Used with
 * {@code @Config(shadows = HomeScreenResources.class)}.
 */
@Implements(Resources.class)
public class HomeScreenResources extends ShadowResources {
    public static String homeScreen;

    @RealObject
    private Resources resources;

    @Implementation
    protected String getString(int id) {
        if (id == R.string.home_screen && homeScreen != null) {
            return homeScreen;
        }
        return reflector(ResourcesReflector.class, resources).getString(id);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        String getString(int id);
    }
}
