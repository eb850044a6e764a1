package app.screen.home;

import app.base.BaseViewModel;
import app.data.repository.UserRepository;
import app.local.session.SessionStore;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

/**
 * api resolves a UserRepository and service a SessionStore, each on first access and without
 * synchronization.
 */
public final class HomePresenter extends BaseViewModel<HomeView> implements KoinComponent {

    // both dependencies are resolved lazily through Koin
    public final Lazy api = e.l.a.a.c.s.c.p0(LazyThreadSafetyMode.NONE,
            () -> getKoin().a.c().a(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    public final Lazy service = e.l.a.a.c.s.c.p0(LazyThreadSafetyMode.NONE,
            () -> getKoin().a.c().a(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
}
