package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FragmentViewModelStoreProvider extends px0 implements ek0 {
    public final int kind;
    public final FragmentOwner fragmentProvider;

    public FragmentViewModelStoreProvider(FragmentOwner fragmentOwner, int i) {
        super(0);
        this.kind = i;
        this.fragmentProvider = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        FragmentOwner fragmentOwner = this.fragmentProvider;
        // Both branches return the same view model store, so kind has no effect on the result.
        // Each call looks the store up again.
        switch (i) {
            case 0:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1(fragmentOwner).getViewModelStore();
            default:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1(fragmentOwner).getViewModelStore();
        }
    }
}
