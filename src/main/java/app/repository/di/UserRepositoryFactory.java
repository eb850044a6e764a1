/*
 * Koin definition lambda that builds the object served for UserRepository. It resolves
 * ApiServiceHolder and SessionStore from the given scope and returns a new AuthRepositoryImp.
 * RepositoryModuleInit registers it as a factory, so each lookup gets a fresh instance. A null
 * scope or null parameters end in a NullPointerException naming that argument.
 */
package app.repository.di;

import app.data.repository.AuthRepositoryImp;
import app.data.source.remote.ApiServiceHolder;
import app.local.session.SessionStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UserRepositoryFactory extends Lambda implements Function2 {
    public static final UserRepositoryFactory INSTANCE;

    public UserRepositoryFactory() {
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
            return new AuthRepositoryImp(
                    (ApiServiceHolder) $receiver.get(Reflection.getOrCreateKotlinClass(ApiServiceHolder.class), null, null),
                    (SessionStore) $receiver.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    static {
        // This single stateless instance is shared by the registration.
        UserRepositoryFactory userRepositoryFactory = new UserRepositoryFactory();
        INSTANCE = userRepositoryFactory;
    }
}
