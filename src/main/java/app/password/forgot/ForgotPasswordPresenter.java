package app.password.forgot;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.repository.UserRepository;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class ForgotPasswordPresenter extends BaseViewModel<ForgotPasswordView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy service = e.l.a.a.c.s.c.p0(LazyThreadSafetyMode.NONE,
            () -> getKoin().a.c().a(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));

    /**
     * Starts as an empty string, so reads return "" rather than null before input.
     */
    public final MutableLiveData<String> email = new MutableLiveData<>("");

    /**
     * Does nothing when no view is attached or isValid() returns false. Otherwise it hides the
     * keyboard and launches a new request on each call.
     */
    public final void sendResetLink() {
        ForgotPasswordView view = this.view;
        if (view != null && view.isValid()) {
            ForgotPasswordView current = this.view;
            if (current != null) {
                current.hideKeyboard();
            }
            // runs the request in the view model's coroutine scope
            e.l.a.a.c.s.c.n0(i.a.a.a.a.g0(this), null, null, new SendResetLinkCoroutine(this, null), 3, null);
        }
    }
}
