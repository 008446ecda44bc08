/*
 * Runs the two steps of ListeningAnalysisViewModel.load: kind 0 turns a year into the server's
 * result with a blocking call, and any other kind clears the loading flag, then stores the result
 * in data.
 */
package unnamed;

import com.elrinix.app.podcast.model.ListeningAnalysisResult;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

/**
 * The steps of ListeningAnalysisViewModel.load: kind 0 asks the server for the year's analysis
 * (IO thread), kind 1 publishes the reply.
 */
public final class ListeningAnalysisLoader implements Function1 {
    public final ListeningAnalysisViewModel viewModel;
    public final int kind;

    public ListeningAnalysisLoader(ListeningAnalysisViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            int year = (Integer) value;
            try {
                // execute() blocks the calling thread, so load subscribes this step on the IO
                // scheduler.
                Response<ListeningAnalysisResult> response = ApiClient.getService().reqListeningAnalysis(year).execute();
                ListeningAnalysisResult result = response.body();
                if (result == null) {
                    throw new IOException("listening analysis: HTTP " + response.code());
                }
                return result;
            } catch (IOException e) {
                // invoke cannot throw checked exceptions, so a missing body or a network error is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
        viewModel.getLoading().setValue(Boolean.FALSE);
        viewModel.data.setValue((ListeningAnalysisResult) value);
        return Unit.INSTANCE;
    }
}
