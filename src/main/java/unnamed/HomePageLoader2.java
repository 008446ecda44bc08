/*
 * Coroutine body that loads the home page through the view model's repository and leaves the
 * result in a shared holder. The caller reads holder.value after the coroutine finishes, because
 * the body itself returns only Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomePageLoader2 extends SuspendLambda implements BinaryOperation {
    public final ObjectHolder holder;
    public final HomePodcastViewModel viewModel;
    public final boolean refresh;

    public HomePageLoader2(ObjectHolder objectHolder, HomePodcastViewModel homeViewModel, boolean refresh, Continuation continuation) {
        super(2, continuation);
        this.holder = objectHolder;
        this.viewModel = homeViewModel;
        this.refresh = refresh;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomePageLoader2(this.holder, this.viewModel, this.refresh, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a copy for this scope and runs its body directly; whatever the body returns is
        // discarded in favour of Unit.
        HomePageLoader2 loader = (HomePageLoader2) create((CoroutineScope) scope, (Continuation) continuation);
        loader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, before any loading starts.
        ResultKt.throwOnFailure(obj);
        this.holder.value = this.viewModel.repository.loadHomePage(this.viewModel.getApplication(), this.refresh);
        return Unit.INSTANCE;
    }
}
