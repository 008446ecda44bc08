/*
 * One layout-change listener class serving three kinds of target, chosen by type: 0 for a carousel
 * layout manager, 1 for a popup host, and any other value for a player controls animator. Each
 * case compares the view's new bounds (i to i4) with the old bounds (i5 to i8) and decides what
 * follow-up work to post. Posted work runs after the current layout pass, not inside it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Decides how target is cast in onLayoutChange, so a type that does not match the target's
     * class throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.type) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // The condition is true when width (right minus left) or height changed. For
                // example, old bounds 0..100 and new bounds 0..120 give 120 ≠ 100, so a task is
                // posted; an unchanged size posts nothing.
                if (true != ((i3 - i) == i7 - i5 && (i4 - i2) == i8 - i6)) {
                    view.post(new TaskRunnable4(carouselLayoutManager, 4));
                    return;
                }
                return;
            case 1:
                PopupHostView popupHostView = (PopupHostView) this.target;
                int offset = popupHostView.popupOffset;
                PopupWindow popupWindow = popupHostView.popupWindow;
                boolean z = ((i3 - i) == i7 - i5 && (i4 - i2) == i8 - i6) ? false : true;
                // The popup is moved only when the size changed and the popup is on screen.
                if (z && popupWindow.isShowing()) {
                    popupHostView.updatePopupLayout();
                    // x places the popup's right edge offset pixels inside the host's right edge:
                    // host 300, popup 100 and offset 8 give x = 192. The negative y lifts it above
                    // the anchor. With -1 for width and height, the popup keeps its current size.
                    popupWindow.update(view, popupHostView.getWidth() - popupWindow.getWidth() - offset, -popupWindow.getHeight() - offset, -1, -1);
                    return;
                }
                return;
            default:
                PlayerControlsAnimator playerControlsAnimator = (PlayerControlsAnimator) this.target;
                View view2 = playerControlsAnimator.playerView;
                // Space inside the player view's padding, against which the controls are checked
                // for fit.
                int width = (view2.getWidth() - view2.getPaddingLeft()) - view2.getPaddingRight();
                int height = (view2.getHeight() - view2.getPaddingBottom()) - view2.getPaddingTop();
                View centerControls = playerControlsAnimator.centerControls;
                // The center controls' own horizontal padding is subtracted, and nothing is
                // subtracted when they are null.
                int centerWidth = PlayerControlsAnimator.getViewWidthWithMargins(centerControls)
                        - (centerControls != null ? centerControls.getPaddingLeft() + centerControls.getPaddingRight() : 0);
                int centerHeight;
                if (centerControls == null) {
                    centerHeight = 0;
                } else {
                    centerHeight = centerControls.getHeight();
                    ViewGroup.LayoutParams layoutParams = centerControls.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        centerHeight += params.topMargin + params.bottomMargin;
                    }
                    centerHeight -= centerControls.getPaddingTop() + centerControls.getPaddingBottom();
                }
                // The controls need the wider of two widths: the center block, or the time display
                // and overflow button side by side.
                int minWidth = Math.max(centerWidth, PlayerControlsAnimator.getViewWidthWithMargins(playerControlsAnimator.timeContainer) + PlayerControlsAnimator.getViewWidthWithMargins(playerControlsAnimator.overflowShowButton));
                View bottomBar = playerControlsAnimator.bottomBar;
                int bottomBarHeight;
                if (bottomBar == null) {
                    bottomBarHeight = 0;
                } else {
                    bottomBarHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        bottomBarHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Auto-hide is switched on when the controls no longer fit inside the padded player area
                boolean autoHide = !(width > minWidth && height > bottomBarHeight * 2 + centerHeight);
                // Task 1 is posted only when the flag flips, so repeated layouts with the same
                // result post nothing.
                if (playerControlsAnimator.autoHideEnabled != autoHide) {
                    playerControlsAnimator.autoHideEnabled = autoHide;
                    view.post(new ControlsAnimatorTask(playerControlsAnimator, 1));
                }
                // Only a width change counts here. A height-only change never posts task 2.
                boolean z2 = (i3 - i) != i7 - i5;
                if (!playerControlsAnimator.autoHideEnabled && z2) {
                    view.post(new ControlsAnimatorTask(playerControlsAnimator, 2));
                }
                return;
        }
    }
}
