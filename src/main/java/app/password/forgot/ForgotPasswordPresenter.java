/*
 * Holds the email for a password reset and starts the reset request once the attached view says
 * its input is valid. The user repository comes from Koin on first use of the lazy, without
 * locking because the mode is NONE.
 */
package app.password.forgot;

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

public final class ForgotPasswordPresenter extends BaseViewModel<ForgotPasswordView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy<UserRepository> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));

    public final MutableLiveData<String> email = new MutableLiveData<>("");

    /**
     * Returns without effect when no view is attached or isValid is false. Otherwise it hides the
     * keyboard, then launches a ForgotPasswordCallAction built on this presenter in
     * viewModelScope. The coroutine's continuation is passed so the action can suspend, and
     * clearing the view model cancels it.
     */
    public final void sendResetLink() {
        ForgotPasswordView view = this.view;
        if (view != null && view.isValid()) {
            ForgotPasswordView current = this.view;
            if (current != null) {
                current.hideKeyboard();
            }
            // runs the request in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ForgotPasswordCallAction(this).invoke(continuation));
        }
    }
}
