/*
 * A zero-argument callback tied to one HomePresenter. Each invoke launches fetchSiteConfig for
 * that presenter in its viewModelScope and returns Unit at once, without waiting for the request.
 * Repeated invokes start separate coroutines, and clearing the presenter cancels any that are
 * still running.
 */
package app.screen.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeRefreshAction extends Lambda implements Function0 {

    public final HomePresenter presenter;

    public HomeRefreshAction(HomePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // runs the request in the presenter's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(presenter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchSiteConfigCoroutineKt.fetchSiteConfig(presenter, continuation));
        return Unit.INSTANCE;
    }
}
