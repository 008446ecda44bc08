package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;
import kotlin.jvm.functions.Function1;

/**
 * The kind field selects the transformation. 0 uses Transformations.e, and any other value uses
 * the switchMap path on the same MediatorLiveData.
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
                return Transformations.e(mediatorLiveData, obj);
            default:
                return Transformations$switchMap$2.a(mediatorLiveData, obj);
        }
    }
}
