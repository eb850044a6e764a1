/*
 * Holds a new meeting's title, PIN, date and time as LiveData with no initial value, so each reads
 * null until set. It resolves a meeting repository and a session store lazily from Koin, caching
 * each after first use.
 */
package app.meeting.create;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.repository.MeetingRepository;
import app.local.session.SessionStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class SettingsPresenter extends BaseViewModel<SettingsView> implements KoinComponent {

    // both dependencies are resolved lazily through Koin
    public final Lazy<MeetingRepository> api = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(MeetingRepository.class), null, null));
    public final Lazy<SessionStore> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));

    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> pin = new MutableLiveData<>();
    public final MutableLiveData<String> date = new MutableLiveData<>();
    public final MutableLiveData<String> time = new MutableLiveData<>();

    /**
     * The first call triggers the Koin lookup for the session store, and later calls return the
     * same cached instance.
     */
    public final SessionStore getService() {
        return (SessionStore) service.getValue();
    }
}
