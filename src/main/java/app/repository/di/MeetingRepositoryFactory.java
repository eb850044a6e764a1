package app.repository.di;

import app.data.repository.ProfileRepositoryImpl;
import app.data.source.remote.ApiClient;
import app.local.session.SessionStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Two-argument function that builds a new ProfileRepositoryImpl on every call. It is the creator
 * paired with MeetingRepository in RepositoryModuleInit.
 */
public final class MeetingRepositoryFactory extends Lambda implements Function2 {
    public static final MeetingRepositoryFactory INSTANCE;

    public MeetingRepositoryFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        o.a.b.p.a $receiver = (o.a.b.p.a) scopeArg;
        o.a.b.m.a it = (o.a.b.m.a) parametersArg;
        // Both arguments must be non-null; either one null throws with its name.
        if ($receiver == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        } else if (it != null) {
            // Takes ApiClient, not ApiServiceHolder, unlike UserRepositoryFactory.
            return new ProfileRepositoryImpl(
                    (ApiClient) $receiver.a(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                    (SessionStore) $receiver.a(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
        } else {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
    }

    static {
        MeetingRepositoryFactory meetingRepositoryFactory = new MeetingRepositoryFactory();
        INSTANCE = meetingRepositoryFactory;
    }
}
