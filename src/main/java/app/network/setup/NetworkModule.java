/*
 * Module body that registers two URL strings and the Retrofit stack on the module it is invoked
 * with, using the base URL held in this object. The two URLs are singles told apart by string
 * qualifiers. The Retrofit.Builder, OkHttpClient.Builder and Retrofit definitions are factories,
 * so RetrofitProvider pulls a fresh builder of each kind and combines them on every request.
 * RetrofitBuilderProvider keeps a reference to this instance and reads baseUrl when it runs, not
 * when it is registered. Each registration follows the same steps: take the root scope, make
 * options with override and eager start both off, wrap the provider in a BeanDefinition and save
 * it.
 */
package app.network.setup;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Properties;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;


import okhttp3.OkHttpClient;


/**
 * Declares the URL strings and the Retrofit stack for the given base URL.
 */
public final class NetworkModule extends Lambda implements Function1 {
    /**
     * A null value, or one whose path does not end in a slash, only fails when a Retrofit.Builder
     * is first resolved, not during registration.
     */
    public final String baseUrl;

    public NetworkModule(String baseUrl) {
        super(1);
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object invoke(Object moduleObj) {
        Module module = (Module) moduleObj;
        Kind single = Kind.Single;
        Kind factory = Kind.Factory;
        if (module == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Both URL definitions share the type String, so these qualifiers are what keep them
        // apart; a lookup must name the matching qualifier.
        StringQualifier privacyPolicyQualifier = new StringQualifier("privacy_policy_url");
        unnamed.UrlProvider privacyPolicyDefinition = new unnamed.UrlProvider(0, this);
        ScopeDefinition privacyPolicyScope = module.getRootScope();
        Options privacyPolicyOptions = module.makeOptions(false, false);
        EmptyList privacyPolicyTypes = EmptyList.INSTANCE;
        // Kind.Single means the provider runs once, on the first lookup, and the same string is
        // returned from then on.
        privacyPolicyScope.save(new BeanDefinition<>(privacyPolicyScope, Reflection.getOrCreateKotlinClass(String.class), privacyPolicyQualifier, privacyPolicyDefinition, single, privacyPolicyTypes, privacyPolicyOptions, new Properties(), new Callbacks<>()), false);
        StringQualifier termsQualifier = new StringQualifier("terms_and_condition_url");
        unnamed.UrlProvider termsDefinition = new unnamed.UrlProvider(1, this);
        ScopeDefinition termsScope = module.getRootScope();
        Options termsOptions = module.makeOptions(false, false);
        EmptyList termsTypes = EmptyList.INSTANCE;
        termsScope.save(new BeanDefinition<>(termsScope, Reflection.getOrCreateKotlinClass(String.class), termsQualifier, termsDefinition, single, termsTypes, termsOptions, new Properties(), new Callbacks<>()), false);
        // Unlike the other providers this one is created per module instance, because it carries
        // this module and its base URL.
        RetrofitBuilderProvider retrofitBuilderDefinition = new RetrofitBuilderProvider(this);
        ScopeDefinition retrofitBuilderScope = module.getRootScope();
        Options retrofitBuilderOptions = module.makeOptions(false, false);
        EmptyList retrofitBuilderTypes = EmptyList.INSTANCE;
        retrofitBuilderScope.save(new BeanDefinition<>(retrofitBuilderScope, Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, retrofitBuilderDefinition, factory, retrofitBuilderTypes, retrofitBuilderOptions, new Properties(), new Callbacks<>()), false);
        // One shared stateless instance; the timeouts and interceptor are applied anew on each
        // call.
        OkHttpClientBuilderProvider clientBuilderDefinition = OkHttpClientBuilderProvider.INSTANCE;
        ScopeDefinition clientBuilderScope = module.getRootScope();
        Options clientBuilderOptions = module.makeOptions(false, false);
        EmptyList clientBuilderTypes = EmptyList.INSTANCE;
        clientBuilderScope.save(new BeanDefinition<>(clientBuilderScope, Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, clientBuilderDefinition, factory, clientBuilderTypes, clientBuilderOptions, new Properties(), new Callbacks<>()), false);
        RetrofitProvider retrofitDefinition = RetrofitProvider.INSTANCE;
        ScopeDefinition retrofitScope = module.getRootScope();
        Options retrofitOptions = module.makeOptions(false, false);
        EmptyList retrofitTypes = EmptyList.INSTANCE;
        // Also factory kind: each Retrofit resolution builds a new client and a new instance from fresh
        // builders.
        retrofitScope.save(new BeanDefinition<>(retrofitScope, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, factory, retrofitTypes, retrofitOptions, new Properties(), new Callbacks<>()), false);
        return Unit.INSTANCE;
    }
}
