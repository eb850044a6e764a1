package app.login;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.repository.UserRepository;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class LoginPresenter extends BaseViewModel<LoginView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy service = e.l.a.a.c.s.c.p0(LazyThreadSafetyMode.NONE,
            () -> getKoin().a.c().a(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));

    /**
     * Both start as empty strings, so reads return "" rather than null before input.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");

    /**
     * Does nothing unless a view is attached and isValid() returns true. The keyboard is hidden
     * before the request is launched, and every passing call launches its own request.
     */
    public final void login() {
        LoginView view = this.view;
        if (view != null && view.isValid()) {
            LoginView current = this.view;
            if (current != null) {
                current.hideKeyboard();
            }
            // runs the login request in the view model's coroutine scope
            e.l.a.a.c.s.c.n0(i.a.a.a.a.g0(this), null, null, new LoginCallCoroutine(this, null), 3, null);
        }
    }
}
