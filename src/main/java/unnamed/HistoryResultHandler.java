/*
 * Handles play-history load results for PlayHistoryViewModel; each kind clears the loading flag
 * and returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryResultHandler implements Function1 {
    public final int kind;
    public final PlayHistoryViewModel viewModel;

    public HistoryResultHandler(PlayHistoryViewModel historyViewModel, int i) {
        this.kind = i;
        this.viewModel = historyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kind 0 receives a list: a non-null list replaces data and its size is logged,
                // while a null one leaves data as it was.
                List list = (List) obj;
                this.viewModel.getLoading().setValue(Boolean.FALSE);
                if (list != null) {
                    this.viewModel.data.setValue(list);
                    Logger2.d(StringFormatter.concat(list.size(), "history, size = "));
                }
                return result;
            default:
                // Other kinds receive Unit and only stop loading.
                Unit unit = (Unit) obj;
                this.viewModel.getLoading().setValue(Boolean.FALSE);
                return result;
        }
    }
}
