/*
 * Animates showing and hiding a styled player's control views and keeps their visibility state.
 * The constructor finds the views by id and builds 250 ms animator sets that fade the controls and
 * slide the progress bar and bottom bar by amounts from dimension resources. Their listener
 * objects call back into this instance. state holds the current mode: toggleVisibility starts a
 * show animation for it, and scheduleHide posts a hide task on the player view. setState records
 * the mode, hides the whole view in state 2 and notifies visibility listeners on change.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elrinix.app.generic.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerControlsAnimator {
    public final ControlsTask autoHideRunnable;
    public final View backgroundView;
    public final ViewGroup basicControls;
    public final ViewGroup bottomBar;
    public final ViewGroup centerControls;
    public final ViewGroup extraControls;
    public final ViewGroup extraControlsScrollView;
    public final AnimatorSet hideFullAnimator;
    public final ControlsTask hideDelayedRunnable;
    public final ControlsTask hideRunnable;
    public final ValueAnimator hideFadeAnimator;
    public final AnimatorSet hideMinimalAnimator;
    public final AnimatorSet hideShortAnimator;
    public final LayoutChangeListener layoutRunnable;
    public final ViewGroup minimalControls;
    public final View overflowShowButton;
    public final View progressView;
    public final PlayerControlsView playerView;
    public final AnimatorSet showFullAnimator;
    public final ControlsTask timeoutRunnable;
    public final AnimatorSet showShortAnimator;
    public final ControlsTask updateRunnable;
    public final ViewGroup timeContainer;
    public final ValueAnimator showFadeAnimator;
    /**
     * Views last made visible through setViewVisible, as read by isTrackedVisible.
     */
    public final ArrayList visibleViews;
    public boolean autoHideEnabled;
    /**
     * Set by toggleVisibility when called in state 3, where no show animation is started.
     */
    public boolean pendingHide;
    /**
     * Control mode, 0 at construction. In toggleVisibility, 1 and 2 pick the short and full show
     * animations and 4 returns early. 2 also hides the whole view, and 3 makes scheduleHide do
     * nothing.
     */
    public int state;
    /**
     * When false, toggleVisibility only resets state to 0, and scheduleHide posts autoHideRunnable
     * instead of the timeout tasks.
     */
    public boolean timeoutEnabled;

    public PlayerControlsAnimator(final PlayerControlsView playerView2) {
        this.playerView = playerView2;
        // Each ControlsTask and listener gets this instance and a number that selects what it does
        // when run.
        this.updateRunnable = new ControlsTask(this, 0);
        this.hideRunnable = new ControlsTask(this, 3);
        this.hideDelayedRunnable = new ControlsTask(this, 4);
        this.timeoutRunnable = new ControlsTask(this, 5);
        this.autoHideRunnable = new ControlsTask(this, 6);
        this.layoutRunnable = new LayoutChangeListener(this, 2);
        this.timeoutEnabled = true;
        this.state = 0;
        this.visibleViews = new ArrayList();
        this.backgroundView = playerView2.findViewById(R.id.exo_controls_background);
        this.centerControls = (ViewGroup) playerView2.findViewById(R.id.exo_center_controls);
        this.minimalControls = (ViewGroup) playerView2.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = (ViewGroup) playerView2.findViewById(R.id.exo_bottom_bar);
        this.timeContainer = (ViewGroup) playerView2.findViewById(R.id.exo_time);
        this.progressView = playerView2.findViewById(R.id.exo_progress);
        this.basicControls = (ViewGroup) playerView2.findViewById(R.id.exo_basic_controls);
        this.extraControls = (ViewGroup) playerView2.findViewById(R.id.exo_extra_controls);
        this.extraControlsScrollView = (ViewGroup) playerView2.findViewById(R.id.exo_extra_controls_scroll_view);
        View overflowShow = playerView2.findViewById(R.id.exo_overflow_show);
        this.overflowShowButton = overflowShow;
        View overflowHide = playerView2.findViewById(R.id.exo_overflow_hide);
        // The overflow buttons are wired only when both exist, and each gets its own
        // ClickDispatcher of kind 19.
        if (!(overflowShow == null || overflowHide == null)) {
            overflowShow.setOnClickListener(new ClickDispatcher(this, 19));
            overflowHide.setOnClickListener(new ClickDispatcher(this, 19));
        }
        // fadeOut and fadeIn set no duration of their own. Each is shared by two animator sets and
        // takes that set's 250 ms.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.addUpdateListener(new AlphaAnimatorListener(this, 3));
        fadeOut.addListener(new ControlsAnimatorListener(this, 0));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        fadeIn.setInterpolator(new LinearInterpolator());
        fadeIn.addUpdateListener(new AlphaAnimatorListener(this, 0));
        fadeIn.addListener(new ControlsAnimatorListener(this, 1));
        Resources resources = playerView2.getResources();
        // dimension is the slide for a short hide: the bottom bar height minus the progress bar
        // height. dimension2 is the full bar height. For example, 60 px and 12 px give 48 and 60:
        // short hide moves 0 to 48, minimal hide 48 to 60 and full hide 0 to 60. The show sets run
        // these moves in reverse.
        float dimension = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        float dimension2 = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        AnimatorSet animatorSet = new AnimatorSet();
        this.hideShortAnimator = animatorSet;
        animatorSet.setDuration(250);
        animatorSet.addListener(new BarAnimatorListener(this, playerView2, 0));
        animatorSet.play(fadeOut).with(createTranslationAnimator(0.0f, dimension, this.progressView)).with(createTranslationAnimator(0.0f, dimension, this.bottomBar));
        AnimatorSet animatorSet2 = new AnimatorSet();
        this.hideMinimalAnimator = animatorSet2;
        animatorSet2.setDuration(250);
        animatorSet2.addListener(new BarAnimatorListener(this, playerView2, 1));
        // The minimal hide has no fade; it only slides the bars on from the short-hidden offset to
        // the full height.
        animatorSet2.play(createTranslationAnimator(dimension, dimension2, this.progressView)).with(createTranslationAnimator(dimension, dimension2, this.bottomBar));
        AnimatorSet animatorSet3 = new AnimatorSet();
        this.hideFullAnimator = animatorSet3;
        animatorSet3.setDuration(250);
        animatorSet3.addListener(new BarAnimatorListener(this, playerView2, 2));
        animatorSet3.play(fadeOut).with(createTranslationAnimator(0.0f, dimension2, this.progressView)).with(createTranslationAnimator(0.0f, dimension2, this.bottomBar));
        AnimatorSet animatorSet4 = new AnimatorSet();
        this.showShortAnimator = animatorSet4;
        animatorSet4.setDuration(250);
        animatorSet4.addListener(new ControlsAnimatorListener(this, 2));
        animatorSet4.play(fadeIn).with(createTranslationAnimator(dimension, 0.0f, this.progressView)).with(createTranslationAnimator(dimension, 0.0f, this.bottomBar));
        AnimatorSet animatorSet5 = new AnimatorSet();
        this.showFullAnimator = animatorSet5;
        animatorSet5.setDuration(250);
        animatorSet5.addListener(new ControlsAnimatorListener(this, 3));
        animatorSet5.play(fadeIn).with(createTranslationAnimator(dimension2, 0.0f, this.progressView)).with(createTranslationAnimator(dimension2, 0.0f, this.bottomBar));
        // showFade and hideFade stand alone with their own 250 ms duration and no interpolator
        // set, so they use the ValueAnimator default.
        ValueAnimator showFade = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        this.showFadeAnimator = showFade;
        showFade.setDuration(250);
        showFade.addUpdateListener(new AlphaAnimatorListener(this, 1));
        showFade.addListener(new ControlsAnimatorListener(this, 4));
        ValueAnimator hideFade = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        this.hideFadeAnimator = hideFade;
        hideFade.setDuration(250);
        hideFade.addUpdateListener(new AlphaAnimatorListener(this, 2));
        hideFade.addListener(new ControlsAnimatorListener(this, 5));
    }

    /**
     * Returns the width plus left and right margins when the layout params carry margins; for
     * example, width 100 with margins 8 and 8 gives 116. A null view gives 0.
     */
    public static int getViewWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return width;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        return marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + width;
    }

    /**
     * Animates translationY of the view from from to to; the duration comes from the AnimatorSet
     * that plays it.
     */
    public static ObjectAnimator createTranslationAnimator(float from, float to, View view) {
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{from, to});
    }

    /**
     * True for the bottom bar and the previous, next, rewind and fast-forward buttons, including
     * the with-amount variants.
     */
    public static boolean isActionControl(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /**
     * At fraction 0 the extra controls sit one full width to the right while time and basic
     * controls are opaque; at 1 they are in place and the others transparent. For example, width
     * 300 at 0.25 gives translationX 225.
     */
    public final void updateSlideProgress(float fraction) {
        ViewGroup viewGroup = this.extraControlsScrollView;
        if (viewGroup != null) {
            viewGroup.setTranslationX((float) ((int) (((float) viewGroup.getWidth()) * (1.0f - fraction))));
        }
        View view = this.timeContainer;
        if (view != null) {
            view.setAlpha(1.0f - fraction);
        }
        View view2 = this.basicControls;
        if (view2 != null) {
            view2.setAlpha(1.0f - fraction);
        }
    }

    public final boolean isTrackedVisible(View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * Negative delays are ignored, while zero still posts, so the task runs on a later pass of the
     * view's message queue.
     */
    public final void postDelayedTask(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            this.playerView.postDelayed(runnable, delayMs);
        }
    }

    /**
     * Removes the four hide-related tasks from the player view's queue; updateRunnable stays
     * posted.
     */
    public final void cancelHideTasks() {
        ControlsTask autoHide = this.autoHideRunnable;
        PlayerControlsView controlsView = this.playerView;
        controlsView.removeCallbacks(autoHide);
        controlsView.removeCallbacks(this.hideRunnable);
        controlsView.removeCallbacks(this.timeoutRunnable);
        controlsView.removeCallbacks(this.hideDelayedRunnable);
    }

    /**
     * State 3 leaves hide tasks as they are. Otherwise earlier hide tasks are dropped first, so
     * only the one posted below is pending. A show timeout of 0 or less schedules nothing.
     * timeoutEnabled false posts autoHideRunnable after the timeout; state 1 posts
     * hideDelayedRunnable after a fixed 2000 ms; any other state posts timeoutRunnable after the
     * timeout.
     */
    public final void scheduleHide() {
        if (this.state != 3) {
            cancelHideTasks();
            PlayerControlsView controlsView = this.playerView;
            int showTimeoutMs = controlsView.getShowTimeoutMs();
            if (showTimeoutMs > 0) {
                if (!this.timeoutEnabled) {
                    postDelayedTask(this.autoHideRunnable, (long) showTimeoutMs);
                } else if (this.state == 1) {
                    postDelayedTask(this.hideDelayedRunnable, 2000);
                } else {
                    postDelayedTask(this.timeoutRunnable, (long) showTimeoutMs);
                }
            }
        }
    }

    public final void setViewVisible(View view, boolean visible) {
        if (view != null) {
            ArrayList arrayList = this.visibleViews;
            if (visible) {
                // Action controls keep their space but stay hidden while this flag is set.
                if (this.autoHideEnabled && isActionControl(view)) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                arrayList.add(view);
                return;
            }
            // Hiding uses GONE, so the view also gives up its layout space, and drops it from
            // visibleViews.
            view.setVisibility(View.GONE);
            arrayList.remove(view);
        }
    }

    /**
     * Entering state 2 hides the whole controls view and leaving it shows the view again; other
     * changes leave its visibility alone.
     */
    public final void setState(int newState) {
        int previousState = this.state;
        this.state = newState;
        PlayerControlsView controlsView = this.playerView;
        if (newState == 2) {
            controlsView.setVisibility(View.GONE);
        } else if (previousState == 2) {
            controlsView.setVisibility(View.VISIBLE);
        }
        // Listeners hear only of an actual change, each with the controls view's current
        // visibility. Every listener must be a StyledPlayerListener, or the cast throws.
        if (previousState != newState) {
            Iterator it = controlsView.visibilityListeners.iterator();
            while (it.hasNext()) {
                ControlsVisibilityListener listener = (ControlsVisibilityListener) it.next();
                int visibility = controlsView.getVisibility();
                StyledPlayerView styledPlayerView = ((StyledPlayerListener) listener).playerView;
                styledPlayerView.j();
                ControllerVisibilityCallback callback = styledPlayerView.v;
                if (callback != null) {
                    callback.onVisibilityChanged(visibility);
                }
            }
        }
    }

    /**
     * With timeouts off, showing means resetting state to 0 and rescheduling. Otherwise state 1
     * plays the short show, 2 the full show and 3 only sets pendingHide, while 0 and other values
     * start nothing; scheduleHide then runs. State 4 returns without scheduling.
     */
    public final void toggleVisibility() {
        if (!this.timeoutEnabled) {
            setState(0);
            scheduleHide();
            return;
        }
        int currentState = this.state;
        if (currentState != 1) {
            if (currentState == 2) {
                this.showFullAnimator.start();
            } else if (currentState != 3) {
                if (currentState == 4) {
                    return;
                }
            } else {
                this.pendingHide = true;
            }
        } else {
            this.showShortAnimator.start();
        }
        scheduleHide();
    }
}
