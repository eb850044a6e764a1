/*
 * Koin definition that returns a Retrofit.Builder preset with the owning NetworkModule's base URL
 * and a lenient Moshi converter. It leaves the call factory for RetrofitProvider to set. Each call
 * builds a new Moshi with no custom adapters.
 */
package app.network.setup;

import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitBuilderProvider extends Lambda implements Function2 {
    /**
     * The module whose baseUrl is read on every invocation.
     */
    public final NetworkModule module;

    public RetrofitBuilderProvider(NetworkModule module) {
        super(2);
        this.module = module;
    }

    @Override
    public final Object invoke(Object scopeObj, Object paramsObj) {
        Scope scope = (Scope) scopeObj;
        DefinitionParameters params = (DefinitionParameters) paramsObj;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            Moshi.Builder builder = new Moshi.Builder();
            Moshi moshi = builder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String baseUrl = module.baseUrl;
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            // A URL that cannot be parsed throws IllegalArgumentException here, before the slash
            // check runs.
            HttpUrl httpUrl = HttpUrl.get(baseUrl);
            Objects.requireNonNull(httpUrl, "baseUrl == null");
            List<String> list = httpUrl.pathSegments();
            if (!"".equals(list.get(list.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            retrofitBuilder.baseUrl(httpUrl);
            MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi).asLenient();
            retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
            return retrofitBuilder;
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
