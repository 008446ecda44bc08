/*
 * Hands all touch handling to a ViewDragHelper. Touches are offered to the helper for
 * interception, and once this view handles them they are fed to it unconditionally, while
 * computeScroll keeps redrawing until any settle animation ends. The first child is the drag
 * target, and its laid-out left and top are stored in initialPosition after every layout pass, as
 * public state for the callback built with this layout.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import unnamed.DraggableLayoutCallback;
import unnamed.DraggableLayoutListener;

public class DraggableLayout extends LinearLayout {

	public DraggableLayoutListener listener;
	public View draggedView;
	public final Point initialPosition = new Point();
	public float touchX, touchY;
	public final ViewDragHelper dragHelper;

	/****************     Basic Methods     ********************/
	public DraggableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sensitivity 1f keeps the helper's normal touch slop. The callback gets this layout, so
		// it can reach draggedView and the other public fields.
		dragHelper = ViewDragHelper.create(this, 1f, new DraggableLayoutCallback(this));
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}
	
	@Override
	public final void computeScroll() {
		// continueSettling returns true while a settle is still running; invalidate then schedules
		// another draw and so another computeScroll, one step per frame.
		if(dragHelper.continueSettling(true)) {
			invalidate();
		}
	}
	
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the XML children exist. onLayout reads draggedView, so this layout needs at
		// least one child.
		draggedView = getChildAt(0);
	}
	
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		return dragHelper.shouldInterceptTouchEvent(event);
	}
	
	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		System.out.println("======");
		initialPosition.x = draggedView.getLeft();
		initialPosition.y = draggedView.getTop();
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Returning true claims the whole gesture, so the helper also receives the later MOVE and
		// UP events.
		return true;
	}
	
	/****************      Main Methods       ********************/
	
	public void setListener(DraggableLayoutListener listener) {
		this.listener = listener;
	}

}
