// Stand-in for SwipeToLoadLayout 1.0.x's SwipeToLoadLayout (not served by any registry), written
// from the tree's callers (PodcastCommentActivity, CommentsActivity, CommentSubFragment, the
// bindings) and its ClassicLoadMoreFooterView: a ViewGroup holding a header
// (R.id.swipe_refresh_header), a scrolling target (R.id.swipe_target) and a footer
// (R.id.swipe_load_more_footer). Pulling the target down past the header's height starts a
// refresh, pulling it up past the footer's height starts loading more; the header and footer are
// told through SwipeTrigger / SwipeLoadMoreTrigger when they implement them.
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.elrinix.app.generic.R;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SWIPING_REFRESH = 1;
    private static final int STATUS_RELEASE_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_SWIPING_LOAD_MORE = -1;
    private static final int STATUS_RELEASE_LOAD_MORE = -2;
    private static final int STATUS_LOADING_MORE = -3;
    /** Scrolling back to rest, after a finish or a pull let go short of the trigger. */
    private static final int STATUS_RETURNING = 4;

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATIO = 0.5f;
    private static final int ANIMATION_DURATION = 200;
    /** How long the finished state shows before the header or footer scrolls away. */
    private static final int COMPLETE_DELAY = 300;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;

    private int status = STATUS_IDLE;
    /** Pixels the target is moved: positive shows the header, negative the footer. */
    private int offset;
    private boolean completing;

    private final int touchSlop;
    private int activePointerId = -1;
    private float initialY;
    private boolean dragging;

    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.swipe_refresh_header);
        targetView = findViewById(R.id.swipe_target);
        footerView = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /**
     * true shows the header and tells the OnRefreshListener (when not busy already); false ends a
     * running refresh: the header gets complete() and scrolls away.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (headerView != null && (status == STATUS_IDLE || status == STATUS_RETURNING)) {
                cancelAnimation();
                trigger(headerView).onStart();
                startRefreshing();
            }
        } else if (status == STATUS_REFRESHING) {
            finish(headerView);
        }
    }

    /**
     * true shows the footer and tells the OnLoadMoreListener (when load-more is enabled and
     * nothing runs yet); false ends a running load: the footer gets complete() and scrolls away.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (footerView != null && loadMoreEnabled && (status == STATUS_IDLE || status == STATUS_RETURNING)) {
                cancelAnimation();
                trigger(footerView).onStart();
                startLoadingMore();
            }
        } else if (status == STATUS_LOADING_MORE) {
            finish(footerView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        if (targetView != null) {
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // setRefreshing(true) before the first layout: the header shows once it has a height.
        if (status == STATUS_REFRESHING && offset == 0 && animator == null) {
            offset = headerView.getMeasuredHeight();
        }
        layoutChildren();
    }

    /** The header sits just above the target and the footer just below it; all move by offset. */
    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + offset;
        if (targetView != null) {
            targetView.layout(left, top, left + targetView.getMeasuredWidth(), top + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        layoutChildren();
        invalidate();
        // While refreshing or loading the views keep what execute() showed.
        if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
            return;
        }
        if (offset > 0 && headerView != null) {
            trigger(headerView).onMove(offset, completing);
        } else if (offset < 0 && footerView != null) {
            trigger(footerView).onMove(offset, completing);
        }
    }

    private boolean canRefresh() {
        return headerView != null && targetView != null && onRefreshListener != null
                && !targetView.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return footerView != null && targetView != null && loadMoreEnabled && onLoadMoreListener != null
                && !targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || targetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                initialY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || tryStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || targetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gesture when no child took it (an empty list), so it can still be pulled.
                activePointerId = ev.getPointerId(0);
                initialY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging && !tryStartDrag(ev)) {
                    return true;
                }
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return true;
                }
                drag(ev.getY(index) - initialY);
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                if (ev.getPointerId(ev.getActionIndex()) == activePointerId) {
                    // Another finger takes over, starting from where the content is now.
                    int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newIndex);
                    initialY = ev.getY(newIndex) - offset / DRAG_RATIO;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull once the finger moved past the touch slop towards an end the target is at. */
    private boolean tryStartDrag(MotionEvent ev) {
        if (status != STATUS_IDLE) {
            return false;
        }
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return false;
        }
        float y = ev.getY(index);
        float dy = y - initialY;
        if (dy > touchSlop && canRefresh()) {
            status = STATUS_SWIPING_REFRESH;
            trigger(headerView).onStart();
        } else if (dy < -touchSlop && canLoadMore()) {
            status = STATUS_SWIPING_LOAD_MORE;
            trigger(footerView).onStart();
        } else {
            return false;
        }
        cancelAnimation();
        initialY = y;
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void drag(float distance) {
        if (status == STATUS_SWIPING_REFRESH || status == STATUS_RELEASE_REFRESH) {
            int trigger = Math.max(headerView.getMeasuredHeight(), 1);
            int newOffset = Math.max(0, Math.min((int) (distance * DRAG_RATIO), trigger * 2));
            status = newOffset >= trigger ? STATUS_RELEASE_REFRESH : STATUS_SWIPING_REFRESH;
            setOffset(newOffset);
        } else if (status == STATUS_SWIPING_LOAD_MORE || status == STATUS_RELEASE_LOAD_MORE) {
            int trigger = Math.max(footerView.getMeasuredHeight(), 1);
            int newOffset = Math.min(0, Math.max((int) (distance * DRAG_RATIO), -trigger * 2));
            status = -newOffset >= trigger ? STATUS_RELEASE_LOAD_MORE : STATUS_SWIPING_LOAD_MORE;
            setOffset(newOffset);
        }
    }

    /** Past the trigger distance the refresh or load starts; short of it the content goes back. */
    private void release() {
        if (status == STATUS_RELEASE_REFRESH) {
            trigger(headerView).onRelease();
            startRefreshing();
        } else if (status == STATUS_RELEASE_LOAD_MORE) {
            trigger(footerView).onRelease();
            startLoadingMore();
        } else if (status == STATUS_SWIPING_REFRESH || status == STATUS_SWIPING_LOAD_MORE) {
            status = STATUS_RETURNING;
            animateTo(0, 0);
        }
    }

    private void startRefreshing() {
        status = STATUS_REFRESHING;
        completing = false;
        animateTo(headerView.getMeasuredHeight(), 0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadingMore() {
        status = STATUS_LOADING_MORE;
        completing = false;
        animateTo(-footerView.getMeasuredHeight(), 0);
        if (footerView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footerView).execute();
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void finish(View view) {
        cancelAnimation();
        trigger(view).complete();
        completing = true;
        status = STATUS_RETURNING;
        animateTo(0, COMPLETE_DELAY);
    }

    /** Scrolls to the offset; reaching 0 while returning puts the layout at rest. */
    private void animateTo(final int to, long delay) {
        cancelAnimation();
        if (offset == to && delay == 0) {
            onAnimationDone(to);
            return;
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    animator = null;
                    onAnimationDone(to);
                }
            }
        });
        animator.start();
    }

    private void onAnimationDone(int to) {
        if (to == 0 && status == STATUS_RETURNING) {
            status = STATUS_IDLE;
            completing = false;
            if (headerView != null) {
                trigger(headerView).onReset();
            }
            if (footerView != null) {
                trigger(footerView).onReset();
            }
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : NO_TRIGGER;
    }

    /** For a header or footer view that does not implement SwipeTrigger. */
    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onStart() {
        }

        @Override
        public void onMove(int y, boolean isComplete) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void complete() {
        }

        @Override
        public void onReset() {
        }
    };
}
