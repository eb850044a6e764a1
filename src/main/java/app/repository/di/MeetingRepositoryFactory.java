/*
 * Koin definition lambda that builds the object served for MeetingRepository. Given the scope and
 * the definition parameters, it resolves ApiClient and SessionStore from the scope and returns a
 * new ProfileRepositoryImpl. RepositoryModuleInit registers the shared INSTANCE as a factory, so
 * invoke runs again on every lookup. A null scope or null parameters end in a NullPointerException
 * naming that argument.
 */
package app.repository.di;

import app.data.repository.ProfileRepositoryImpl;
import app.data.source.remote.ApiClient;
import app.local.session.SessionStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MeetingRepositoryFactory extends Lambda implements Function2 {
    public static final MeetingRepositoryFactory INSTANCE;

    public MeetingRepositoryFactory() {
        // An arity of 2 matches Function2: the scope and the definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope $receiver = (Scope) scopeArg;
        DefinitionParameters it = (DefinitionParameters) parametersArg;
        if ($receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (it != null) {
            // Each get resolves a dependency by class, with no qualifier and no parameters, and
            // fails if no definition for that type is loaded.
            return new ProfileRepositoryImpl(
                    (ApiClient) $receiver.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null),
                    (SessionStore) $receiver.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    static {
        // This single stateless instance is shared by the registration.
        MeetingRepositoryFactory meetingRepositoryFactory = new MeetingRepositoryFactory();
        INSTANCE = meetingRepositoryFactory;
    }
}
