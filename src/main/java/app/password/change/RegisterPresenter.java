/*
 * Holds email, password and phone as LiveData that start as empty strings rather than null, so
 * readers can treat them as text before any input arrives. A meeting repository is resolved from
 * Koin on first access of the lazy and reused after that.
 */
package app.password.change;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.repository.MeetingRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class RegisterPresenter extends BaseViewModel<RegisterView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy<MeetingRepository> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(MeetingRepository.class), null, null));

    public final MutableLiveData<String> email = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
}
