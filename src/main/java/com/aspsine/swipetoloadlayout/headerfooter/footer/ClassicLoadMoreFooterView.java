/*
 * A pull-up load-more footer that swaps its label, spinner and success icon as the swipe-to-load
 * layout reports drag, loading and completion. The three child views are looked up in
 * onFinishInflate, and every callback except onRelease dereferences one or more of them, so
 * inflation must finish first.
 */
package com.aspsine.swipetoloadlayout.headerfooter.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import com.elrinix.app.generic.R;

import unnamed.ActionCallback;
import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class ClassicLoadMoreFooterView extends FrameLayout implements ActionCallback, SwipeTrigger, SwipeLoadMoreTrigger {
    /**
     * Pixel height read once from a dimension resource; onMove compares the drag distance against
     * it.
     */
    public final int footerHeight;
    public ProgressBar progressBar;
    public ImageView successImageView;
    public TextView loadMoreTextView;

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.loadMoreTextView = (TextView) findViewById(R.id.tvLoadMore);
        this.successImageView = (ImageView) findViewById(R.id.ivSuccess);
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    /**
     * Pulling up gives a negative yScrolled: with footerHeight 60, yScrolled -70 gives 70 >= 60
     * and the release prompt, while -40 keeps the swipe prompt.
     */
    @Override
    public final void onMove(int yScrolled, boolean isComplete) {
        // When isComplete is true the views keep what complete() set, so the success image is not
        // hidden mid-drag.
        if (!isComplete) {
            this.successImageView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            // Pulled up past the footer height: releasing will trigger loading
            this.loadMoreTextView.setText(-yScrolled >= this.footerHeight ? R.string.release_to_loadmore : R.string.swipe_to_loadmore);
        }
    }

    @Override
    public final void onStart() {
        this.successImageView.setVisibility(View.GONE);
    }

    @Override
    public final void complete() {
        // Hides the spinner but leaves the loading text in place, so the label still reads as
        // loading beside the success icon.
        this.progressBar.setVisibility(View.GONE);
        this.successImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReset() {
        // Only the success image is hidden; the spinner keeps whatever visibility it last had.
        this.successImageView.setVisibility(View.GONE);
    }

    @Override
    public final void execute() {
        this.loadMoreTextView.setText(R.string.loading_more);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRelease() {
    }
}
