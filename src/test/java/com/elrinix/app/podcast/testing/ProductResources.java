package com.elrinix.app.podcast.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for another product's build of the app: a string resource that names a product's
 * screen (R.string.home_screen, R.string.pre_login_activity) reads as a test sets it; every other
 * resource, and these when unset, are the app's own. Registered for every test in
 * robolectric.properties; NewProcess forgets the values.
 */
@Implements(Resources.class)
public class ProductResources extends ShadowResources {
    private static final Map<Integer, String> values = new HashMap<>();

    @RealObject
    private Resources resources;

    public static void set(int id, String value) {
        values.put(id, value);
    }

    static void clearValues() {
        values.clear();
    }

    @Implementation
    protected CharSequence getText(int id) {
        String value = values.get(id);
        return value != null ? value : reflector(Text.class, resources).getText(id);
    }

    @ForType(Resources.class)
    interface Text {
        @Direct
        CharSequence getText(int id);
    }
}
