/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * what a hooked android.app.Fragment offers its FragmentBehavior. The *Real methods run the
 * platform Fragment's own implementation; the onMAM* methods are the app's hooks.
 */
package com.microsoft.intune.mam.client.app;

import android.animation.Animator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public interface HookedFragment {
    Fragment asFragment();

    void onActivityCreatedReal(Bundle savedInstanceState);

    void onActivityResultReal(int requestCode, int resultCode, Intent data);

    void onAttachReal(Activity activity);

    void onAttachReal(Context context);

    Animator onCreateAnimatorReal(int transit, boolean enter, int nextAnim);

    void onCreateContextMenuReal(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo);

    void onCreateOptionsMenuReal(Menu menu, MenuInflater inflater);

    void onCreateReal(Bundle savedInstanceState);

    View onCreateViewReal(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroyOptionsMenuReal();

    void onDestroyReal();

    void onDestroyViewReal();

    void onDetachReal();

    void onPauseReal();

    void onResumeReal();

    void onSaveInstanceStateReal(Bundle outState);

    void onStartReal();

    void onStopReal();

    void onViewCreatedReal(View view, Bundle savedInstanceState);

    void onViewStateRestoredReal(Bundle savedInstanceState);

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
