/*
 * Platform Fragment that routes each lifecycle and menu callback it overrides through a
 * FragmentBehavior looked up from MAMComponents. Each final framework callback forwards to the
 * behavior. Its paired *Real method is the only path here to Fragment's own implementation through
 * super. The onMAM* methods are non-final hooks that subclasses may override, and by default they
 * also forward to the behavior. The behavior's initialize receives this fragment during
 * construction.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import com.microsoft.intune.mam.client.app.FragmentBehavior;
import com.microsoft.intune.mam.client.app.HookedFragment;
import com.microsoft.intune.mam.client.app.MAMComponents;

/**
 * MissingSuperCall is suppressed because the overridden callbacks never call super directly; that
 * call happens only in the *Real methods.
 */
@SuppressLint({"MissingSuperCall"})
public class IntuneFragment extends Fragment implements HookedFragment {
    // Resolved once per instance and never replaced; all forwarding goes through this one object.
    private final FragmentBehavior mBehavior = ((FragmentBehavior) MAMComponents.get(FragmentBehavior.class));

    // Hands the hooked fragment back as a plain Fragment to callers of the HookedFragment
    // interface.
    @Override
    public final Fragment asFragment() {
        return this;
    }

    public IntuneFragment() {
        // Field initializers run first, so mBehavior is already set here. This runs before any
        // subclass constructor body, so the behavior sees this fragment while subclass fields are
        // still unset.
        this.mBehavior.initialize(this);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        this.mBehavior.onActivityCreated(bundle);
    }

    // This *Real form runs the platform implementation, which the forwarding form above never
    // reaches on its own.
    @Override
    public final void onActivityCreatedReal(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        this.mBehavior.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onActivityResultReal(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onAttach(Activity activity) {
        // Passes this fragment along with the activity, unlike most forwarders, which pass only
        // the framework arguments.
        this.mBehavior.onAttach(activity, this);
    }

    @Override
    public final void onAttachReal(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.mBehavior.onCreate(bundle);
    }

    @Override
    public final Animator onCreateAnimator(int i, boolean z, int i2) {
        // The animator given to the framework is whatever the behavior returns; this class adds no
        // default of its own.
        return this.mBehavior.onCreateAnimator(i, z, i2);
    }

    @Override
    public final Animator onCreateAnimatorReal(int i, boolean z, int i2) {
        return super.onCreateAnimator(i, z, i2);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        this.mBehavior.onCreateContextMenu(contextMenu, view, contextMenuInfo);
    }

    @Override
    public final void onCreateContextMenuReal(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.mBehavior.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void onCreateOptionsMenuReal(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final void onCreateReal(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Because this method is final, a subclass cannot override it; onMAMCreateView is the
        // overridable counterpart.
        return this.mBehavior.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final View onCreateViewReal(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onDestroy() {
        this.mBehavior.onDestroy();
    }

    @Override
    public final void onDestroyOptionsMenu() {
        this.mBehavior.onDestroyOptionsMenu();
    }

    @Override
    public final void onDestroyOptionsMenuReal() {
        super.onDestroyOptionsMenu();
    }

    @Override
    public final void onDestroyReal() {
        super.onDestroy();
    }

    // Unlike the other framework callbacks here, this one is not final. A subclass override
    // therefore replaces the forwarding to the behavior unless it calls this version.
    @Override
    public void onDestroyView() {
        this.mBehavior.onDestroyView();
    }

    @Override
    public final void onDestroyViewReal() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        this.mBehavior.onDetach();
    }

    @Override
    public final void onDetachReal() {
        super.onDetach();
    }

    // The onMAM* hooks are non-final defaults that forward to the behavior's matching method.
    // Subclasses override these in place of the final framework callbacks.
    @Override
    public void onMAMActivityCreated(Bundle bundle) {
        this.mBehavior.onMAMActivityCreated(bundle);
    }

    @Override
    public void onMAMActivityResult(int i, int i2, Intent intent) {
        this.mBehavior.onMAMActivityResult(i, i2, intent);
    }

    @Override
    public void onMAMAttach(Activity activity) {
        this.mBehavior.onMAMAttach(activity);
    }

    @Override
    public void onMAMCreate(Bundle bundle) {
        this.mBehavior.onMAMCreate(bundle);
    }

    @Override
    public Animator onMAMCreateAnimator(int i, boolean z, int i2) {
        return this.mBehavior.onMAMCreateAnimator(i, z, i2);
    }

    @Override
    public void onMAMCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        this.mBehavior.onMAMCreateContextMenu(contextMenu, view, contextMenuInfo);
    }

    @Override
    public void onMAMCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.mBehavior.onMAMCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onMAMCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return this.mBehavior.onMAMCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onMAMDestroy() {
        this.mBehavior.onMAMDestroy();
    }

    @Override
    public void onMAMDestroyOptionsMenu() {
        this.mBehavior.onMAMDestroyOptionsMenu();
    }

    @Override
    public void onMAMDestroyView() {
        this.mBehavior.onMAMDestroyView();
    }

    @Override
    public void onMAMDetach() {
        this.mBehavior.onMAMDetach();
    }

    @Override
    public void onMAMPause() {
        this.mBehavior.onMAMPause();
    }

    @Override
    public void onMAMResume() {
        this.mBehavior.onMAMResume();
    }

    @Override
    public void onMAMSaveInstanceState(Bundle bundle) {
        this.mBehavior.onMAMSaveInstanceState(bundle);
    }

    @Override
    public void onMAMStart() {
        this.mBehavior.onMAMStart();
    }

    @Override
    public void onMAMStop() {
        this.mBehavior.onMAMStop();
    }

    @Override
    public void onMAMViewCreated(View view, Bundle bundle) {
        this.mBehavior.onMAMViewCreated(view, bundle);
    }

    @Override
    public void onMAMViewStateRestored(Bundle bundle) {
        this.mBehavior.onMAMViewStateRestored(bundle);
    }

    @Override
    public final void onPause() {
        this.mBehavior.onPause();
    }

    @Override
    public final void onPauseReal() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        this.mBehavior.onResume();
    }

    @Override
    public final void onResumeReal() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // As with the other callbacks, state saving reaches Fragment.onSaveInstanceState only
        // through onSaveInstanceStateReal.
        this.mBehavior.onSaveInstanceState(bundle);
    }

    @Override
    public final void onSaveInstanceStateReal(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        this.mBehavior.onStart();
    }

    @Override
    public final void onStartReal() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        this.mBehavior.onStop();
    }

    @Override
    public final void onStopReal() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.mBehavior.onViewCreated(view, bundle);
    }

    @Override
    public final void onViewCreatedReal(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        this.mBehavior.onViewStateRestored(bundle);
    }

    @Override
    public final void onViewStateRestoredReal(Bundle bundle) {
        super.onViewStateRestored(bundle);
    }

    // The Context overloads are marked for API 23, where Fragment gained onAttach(Context); the
    // Activity overloads above cover the older path.
    @Override
    @TargetApi(23)
    public final void onAttachReal(Context context) {
        super.onAttach(context);
    }

    @Override
    @TargetApi(23)
    public final void onAttach(Context context) {
        // Forwards to onAttachContext, a different behavior method from the one the Activity
        // overload uses, and again passes this fragment.
        this.mBehavior.onAttachContext(context, this);
    }

    @Override
    @TargetApi(23)
    public void onMAMAttach(Context context) {
        this.mBehavior.onMAMAttach(context);
    }
}
