package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The request steps of the liked episodes screen (DataViewModel), by kind: 0 reads the liked
 * episodes (map), 1 and 2 end a failed load or unlike, 3 publishes the loaded list and 4 ends an
 * unlike. errorLiveData carries the episode list, resultLiveData messages to show.
 */
public final class ErrorCallback implements Invoker, Function1 {
    public final DataViewModel viewModel;
    public final int kind;

    public ErrorCallback(DataViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object call(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // Liked episodes, the most recently liked first.
                List<Episode> list = new ArrayList<>();
                try {
                    List found = viewModel.repository.dbUtils.findAll(Selector.from(Episode.class)
                            .where("is_like", "=", 1).orderBy("like_timestamp", true));
                    if (found != null) {
                        list.addAll(found);
                    }
                } catch (DbException e) {
                    Logger2.error("getAllILike error: %s", e);
                }
                return list;
            }
            case 3:
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.errorLiveData.setValue(value);
                return Unit.INSTANCE;
            case 4:
                viewModel.getLoading().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                accept(value);
                return Unit.INSTANCE;
        }
    }

    /** onError of the load (1) and of the unlike (2): the loading view goes and the error shows. */
    public void accept(Object error) {
        viewModel.getLoading().setValue(Boolean.FALSE);
        Logger2.error("favorites request error: %s", error);
        if (error instanceof Throwable && ((Throwable) error).getMessage() != null) {
            viewModel.resultLiveData.setValue(((Throwable) error).getMessage());
        }
    }
}
