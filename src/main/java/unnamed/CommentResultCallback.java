/*
 * Receives a SendCommentResult from a comment request and publishes it to one of two holders on
 * the view model. kind only changes the log text: 0 logs a send and any other value logs an
 * unlike. isAlternate picks alternateResultLiveData over loadingLiveData, and both kinds route the
 * result the same way.
 */
package unnamed;

import com.elrinix.app.podcast.model.json.SendCommentResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentResultCallback implements Function1 {
    public final int kind;
    public final boolean isAlternate;
    public final PodcastDetailViewModel viewModel;

    public CommentResultCallback(boolean isAlternate, PodcastDetailViewModel podcastDetailViewModel, int kind) {
        this.kind = kind;
        this.isAlternate = isAlternate;
        this.viewModel = podcastDetailViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        // Any kind other than 0 falls into the default branch, so 1, 2 or -1 all log as an unlike.
        switch (kind) {
            case 0: {
                SendCommentResult sendCommentResult = (SendCommentResult) result;
                Logger2.d("comment view model send comment v2 api result = " + sendCommentResult);
                if (isAlternate) {
                    viewModel.alternateResultLiveData.setValue(sendCommentResult);
                } else {
                    viewModel.loadingLiveData.setValue(sendCommentResult);
                }
                // Unit.INSTANCE is the value a Function1 must return when it stands in for a
                // Kotlin lambda that returns Unit.
                return Unit.INSTANCE;
            }
            default: {
                SendCommentResult sendCommentResult = (SendCommentResult) result;
                Logger2.d("comment view model unlike comment api result = " + sendCommentResult);
                if (isAlternate) {
                    viewModel.alternateResultLiveData.setValue(sendCommentResult);
                } else {
                    viewModel.loadingLiveData.setValue(sendCommentResult);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
