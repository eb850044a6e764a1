/*
 * Koin definition that produces an AccountApi by resolving a Retrofit from the scope and letting
 * Retrofit create the interface implementation; DataSourceProvider consumes it. A null scope or
 * null parameters fail the Kotlin null check before any lookup.
 */
package app.network.setup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import retrofit2.Retrofit;



import app.data.source.remote.AccountApi;

public final class ServiceProvider extends Lambda implements Function2 {
    /**
     * One shared stateless instance. Since the AccountApi registration is a factory, each call
     * also resolves a new Retrofit.
     */
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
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
            // Resolves the Retrofit defined in NetworkModule, so that module must be loaded with the one
            // that declares this definition.
            return (AccountApi) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(AccountApi.class);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
