/*
 * View binding for the splash layout: inflate loads the layout and bind wraps its root, exposing
 * only the root view.
 */
package com.elrinix.app.generic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.generic.R;

/** View binding of layout activity_launcher (the splash: logo and name, no views bound). */
public final class ActivityLauncherBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityLauncherBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards hands bind the layout's own root, not the
        // parent; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLauncherBinding bind(View rootView) {
        // The layout's root must be a LinearLayout, or the cast throws.
        return new ActivityLauncherBinding((LinearLayout) rootView);
    }
}
