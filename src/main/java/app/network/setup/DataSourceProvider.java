/*
 * Koin definition that builds a new ApiClient on each call, wrapping an AccountApi resolved from
 * the same scope. A null scope or null parameters make the Kotlin null check throw before anything
 * is resolved.
 */
package app.network.setup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.data.source.remote.AccountApi;
import app.data.source.remote.ApiClient;

public final class DataSourceProvider extends Lambda implements Function2 {
    public static final DataSourceProvider INSTANCE = new DataSourceProvider();

    public DataSourceProvider() {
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
            // Resolution fails if no AccountApi definition is loaded. In this setup that
            // definition comes from ServiceProvider, so each ApiClient gets its own AccountApi.
            return new ApiClient((AccountApi) scope.get(Reflection.getOrCreateKotlinClass(AccountApi.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
