/*
 * Click handler for a comment row that hands the comment to the view model behind the adapter, so
 * observers of the selected comment and of the sub-comment flag can react.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.ui.comments.CommentAdapterV2;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Argument order picks the kind: the (comment, adapter) constructor sets 0 and the (adapter,
     * comment) constructor sets 1.
     */
    public final int kind;
    public final CommentV2 comment;
    public final CommentAdapterV2 adapter;

    @Override
    public final void onClick(View view) {
        // Both kinds select the comment and open its reply thread; only kind 0 also logs.
        switch (this.kind) {
            case 0: {
                Logger2.d("clicked parent comment: " + this.comment);
                // The view model is fetched from the adapter on every click rather than kept in a
                // field.
                PodcastDetailViewModel viewModel = this.adapter.getDataSource();
                // Set before showSubComments so an observer of that flag already finds the
                // selected comment.
                viewModel.selectedComment.setValue(this.comment);
                // setValue is LiveData's main-thread setter, and onClick runs on the main thread,
                // so both updates reach observers at once.
                viewModel.showSubComments.setValue(Boolean.valueOf(true));
                return;
            }
            default: {
                PodcastDetailViewModel viewModel = this.adapter.getDataSource();
                viewModel.selectedComment.setValue(this.comment);
                viewModel.showSubComments.setValue(Boolean.valueOf(true));
                return;
            }
        }
    }

    public CommentClickListener(CommentV2 commentV2, CommentAdapterV2 commentAdapterV2) {
        this.kind = 0;
        this.comment = commentV2;
        this.adapter = commentAdapterV2;
    }

    public CommentClickListener(CommentAdapterV2 commentAdapterV2, CommentV2 commentV2) {
        this.kind = 1;
        this.adapter = commentAdapterV2;
        this.comment = commentV2;
    }
}
