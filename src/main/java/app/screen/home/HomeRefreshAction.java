package app.screen.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback bound to one presenter; each invoke launches a new site config fetch and
 * returns Unit.
 */
public final class HomeRefreshAction extends Lambda implements Function0 {

    public final HomePresenter presenter;

    public HomeRefreshAction(HomePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // runs the request in the presenter's coroutine scope
        e.l.a.a.c.s.c.n0(i.a.a.a.a.g0(presenter), null, null, new FetchSiteConfigCoroutine(presenter, null), 3, null);
        return Unit.INSTANCE;
    }
}
