/*
 * Koin definition that combines the two factory builders into a Retrofit. It resolves a fresh
 * Retrofit.Builder and a fresh OkHttpClient.Builder, builds the client, and installs it as the
 * call factory. Because all three are factories, each Retrofit gets its own OkHttpClient.
 */
package app.network.setup;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class RetrofitProvider extends Lambda implements Function2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    public RetrofitProvider() {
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
            // The builder already carries the base URL and converter from RetrofitBuilderProvider,
            // so only the call factory is added here.
            Retrofit.Builder retrofitBuilder = (Retrofit.Builder) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, null);
            // build() freezes the client builder's timeouts and interceptor, so later changes to
            // that builder would not reach this client.
            OkHttpClient client = ((OkHttpClient.Builder) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null)).build();
            if (retrofitBuilder == null) {
                throw null;
            }
            // Sets the client on the builder and builds the Retrofit instance
            Call.Factory factory = Objects.requireNonNull((Call.Factory) Objects.requireNonNull(client, "client == null"), "factory == null");
            retrofitBuilder.callFactory(factory);
            // Without the base URL set by RetrofitBuilderProvider, build() throws IllegalStateException.
            Retrofit retrofit = retrofitBuilder.build();
            // Kotlin check that build() returned a non-null Retrofit; the message is the text of
            // the source expression.
            Intrinsics.checkExpressionValueIsNotNull(retrofit, "get<Retrofit.Builder>().\u2026build()\n        ).build()");
            return retrofit;
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
