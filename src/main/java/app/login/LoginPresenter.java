/*
 * Holds the login form's email and password as LiveData, both starting as empty strings, and
 * starts the login request when the attached view reports valid input. The user repository is
 * fetched from Koin on first access of the lazy and cached after that. NONE mode does no locking,
 * so that first access should happen on one thread.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.data.repository.UserRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.koin.core.KoinComponent;

public final class LoginPresenter extends BaseViewModel<LoginView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy<UserRepository> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));

    public final MutableLiveData<String> email = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");

    /**
     * Does nothing if no view is attached or its isValid returns false. Otherwise it hides the
     * keyboard and launches loginCall with this presenter in viewModelScope, so clearing the view
     * model cancels the request.
     */
    public final void login() {
        LoginView view = this.view;
        if (view != null && view.isValid()) {
            LoginView current = this.view;
            if (current != null) {
                current.hideKeyboard();
            }
            // runs the login request in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginCallCoroutineKt.loginCall(this, continuation));
        }
    }
}
