package com.elrinix.app.podcast.testing;

import androidx.lifecycle.ViewModelProvider;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new Application, as a device gives a new process. AndroidX
 * lifecycle's AndroidViewModelFactory keeps the first Application it was handed in a static,
 * which a new process starts without; as a rule, it is forgotten before each test, so that the
 * view models' getApplication() is this test's App.
 */
public final class NewProcess extends ExternalResource {
    @Override
    protected void before() throws Exception {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
