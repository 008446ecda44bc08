package unnamed;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function1;

/**
 * The kind field selects the transformation. Both kinds are Transformations.switchMap's inner
 * observer: the value is passed on to the same MediatorLiveData.
 */
public final class LiveDataSwitchFunction implements Function1 {
    public final int kind;
    public final MediatorLiveData data;

    public LiveDataSwitchFunction(MediatorLiveData mediatorLiveData, int kind) {
        this.kind = kind;
        this.data = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        MediatorLiveData mediatorLiveData = this.data;
        switch (kind) {
            case 0:
                mediatorLiveData.setValue(obj);
                return kotlin.Unit.INSTANCE;
            default:
                mediatorLiveData.setValue(obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
