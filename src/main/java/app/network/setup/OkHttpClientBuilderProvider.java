/*
 * Koin definition that returns an OkHttpClient.Builder with 100-second connect, read and write
 * timeouts and a ConnectivityInterceptor built from the scope's Context. The builder is returned
 * unbuilt so that RetrofitProvider can call build() on it.
 */
package app.network.setup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import java.util.concurrent.TimeUnit;


import okhttp3.OkHttpClient;

import e.a.network.connectivity.ConnectivityInterceptor;

public final class OkHttpClientBuilderProvider extends Lambda implements Function2 {
    public static final OkHttpClientBuilderProvider INSTANCE = new OkHttpClientBuilderProvider();

    public OkHttpClientBuilderProvider() {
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
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS);
            // A Context definition is needed in some loaded module, or this lookup fails. Because
            // this is a factory, each builder gets its own interceptor instance.
            return builder.addInterceptor(new ConnectivityInterceptor((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
