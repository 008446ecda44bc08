package unnamed;

import java.io.InputStream;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.pdf.PdfReaderActivity;

import rx.functions.Action1;

/**
 * Result of the PDF reader's download: kind 0 receives the response stream (null when the request
 * failed) and shows the document, any other kind receives the error.
 */
public final class PdfLoadCallback implements Action1 {
    public final PdfReaderActivity activity;
    public final int kind;

    public PdfLoadCallback(PdfReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        activity.binding.loadingIndicator.hide();
        if (kind == 0 && value != null) {
            // The viewer reads the stream to its end and closes it.
            activity.binding.pdfView.fromStream((InputStream) value).load();
            if (activity.episode != null) {
                EpisodePlayHelper.markPlayed(activity.episode);
            }
            return;
        }
        if (kind != 0) {
            Logger2.error("load pdf error = %s", value);
        }
        ToastUtils.showToast(activity, activity.getString(R.string.loading_failed), 0);
    }
}
