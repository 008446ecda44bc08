/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the behaviour a hooked android.app.Fragment hands each lifecycle call to, both the platform
 * callbacks and the onMAM* hooks.
 */
package com.microsoft.intune.mam.client.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentBehavior {
    void initialize(HookedFragment fragment);

    void onActivityCreated(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttach(Activity activity, HookedFragment fragment);

    void onAttachContext(Context context, HookedFragment fragment);

    void onCreate(Bundle savedInstanceState);

    Animator onCreateAnimator(int transit, boolean enter, int nextAnim);

    void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo);

    void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroy();

    void onDestroyOptionsMenu();

    void onDestroyView();

    void onDetach();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();

    void onViewCreated(View view, Bundle savedInstanceState);

    void onViewStateRestored(Bundle savedInstanceState);

    void onMAMActivityCreated(Bundle savedInstanceState);

    void onMAMActivityResult(int requestCode, int resultCode, Intent data);

    void onMAMAttach(Activity activity);

    void onMAMAttach(Context context);

    void onMAMCreate(Bundle savedInstanceState);

    Animator onMAMCreateAnimator(int transit, boolean enter, int nextAnim);

    void onMAMCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo);

    void onMAMCreateOptionsMenu(Menu menu, MenuInflater inflater);

    View onMAMCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onMAMDestroy();

    void onMAMDestroyOptionsMenu();

    void onMAMDestroyView();

    void onMAMDetach();

    void onMAMPause();

    void onMAMResume();

    void onMAMSaveInstanceState(Bundle outState);

    void onMAMStart();

    void onMAMStop();

    void onMAMViewCreated(View view, Bundle savedInstanceState);

    void onMAMViewStateRestored(Bundle savedInstanceState);
}
