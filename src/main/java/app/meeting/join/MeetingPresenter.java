/*
 * Holds a meeting's title and description as LiveData, both null until set. It also holds a
 * meeting repository that Koin resolves on first access of the lazy and caches afterward. No
 * request is started here.
 */
package app.meeting.join;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.data.repository.MeetingRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinComponent;

public final class MeetingPresenter extends BaseViewModel<MeetingView> implements KoinComponent {

    // resolved lazily through Koin
    public final Lazy<MeetingRepository> service = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> getKoin().get(Reflection.getOrCreateKotlinClass(MeetingRepository.class), null, null));

    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> description = new MutableLiveData<>();
}
