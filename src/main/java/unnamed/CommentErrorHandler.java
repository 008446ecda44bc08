package unnamed;

/**
 * onError of the comment requests of PodcastDetailViewModel: kind 0 a like, 1 an unlike, 2 a page
 * of podcast comments. The failure is logged and its message posted to errorResult.
 */
public final class CommentErrorHandler implements Callback3 {
    public final PodcastDetailViewModel viewModel;
    public final int kind;

    public CommentErrorHandler(PodcastDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        Throwable error = (Throwable) value;
        Logger2.error("comment view model request %d error = %s", this.kind, error);
        this.viewModel.errorResult.setValue(error.getMessage());
    }
}
