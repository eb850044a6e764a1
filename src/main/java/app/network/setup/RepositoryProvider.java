/*
 * Koin definition that wraps a UserApi resolved from the scope in a new ApiServiceHolder on each
 * call. That UserApi comes from ApiServiceProvider and so from a newly built Retrofit. A null
 * scope or null parameters make the Kotlin null check throw.
 */
package app.network.setup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.data.source.remote.ApiServiceHolder;
import app.data.source.remote.UserApi;

public final class RepositoryProvider extends Lambda implements Function2 {
    /**
     * One stateless instance serves the factory registration in NetworkModuleDefinition.
     */
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObj, Object paramsObj) {
        Scope scope = (Scope) scopeObj;
        DefinitionParameters params = (DefinitionParameters) paramsObj;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            return new ApiServiceHolder((UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
