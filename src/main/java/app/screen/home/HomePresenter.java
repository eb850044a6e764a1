/*
 * Supplies the home screen with a user repository and a session store, each resolved from Koin on
 * first access of its lazy and reused afterward. No work starts here; HomeRefreshAction launches
 * requests against this presenter.
 */
package app.screen.home;

import app.base.BaseViewModel;
import app.data.repository.UserRepository;
import app.local.session.SessionStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class HomePresenter extends BaseViewModel<HomeView> implements KoinComponent {

    // both dependencies are resolved lazily through Koin
    public final Lazy<UserRepository> api = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    public final Lazy<SessionStore> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
}
