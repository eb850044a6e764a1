/*
 * Holds the registration fields country, mobile, email, name and password as LiveData, each
 * starting as an empty string. The user repository is looked up in Koin on first access of the
 * lazy and then cached. LazyThreadSafetyMode.NONE skips locking, so that first access is expected
 * on one thread.
 */
package app.register;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.repository.UserRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class VerifyPresenter extends BaseViewModel<VerifyView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy<UserRepository> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    public final MutableLiveData<String> country = new MutableLiveData<>("");
    public final MutableLiveData<String> mobile = new MutableLiveData<>("");
    public final MutableLiveData<String> email = new MutableLiveData<>("");
    public final MutableLiveData<String> name = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
}
