/*
 * Module body that registers four factory definitions. UserApi and AccountApi are each created
 * from a resolved Retrofit, ApiServiceHolder wraps a UserApi, and ApiClient wraps an AccountApi.
 * Nothing is resolved while registering: each provider looks up its dependencies only when an
 * instance is requested, so the order of the saves below does not matter. Every registration uses
 * the root scope, options with override and eager start off, no secondary types, and empty
 * properties and callbacks.
 */
package app.network.setup;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Properties;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.module.Module;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import app.data.source.remote.AccountApi;
import app.data.source.remote.ApiClient;
import app.data.source.remote.ApiServiceHolder;
import app.data.source.remote.UserApi;

public final class NetworkModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless, so NetworkModules passes this one shared object to ModuleKt.module.
     */
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object moduleObj) {
        Module module = (Module) moduleObj;
        // Only the factory kind is used here, so every lookup runs its provider again and nothing
        // is cached.
        Kind factory = Kind.Factory;
        if (module == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // UserApi and AccountApi are built from the Retrofit defined in NetworkModule, which must be
        // loaded alongside this module.
        ApiServiceProvider userApiDefinition = ApiServiceProvider.INSTANCE;
        ScopeDefinition userApiScope = module.getRootScope();
        Options userApiOptions = module.makeOptions(false, false);
        EmptyList userApiTypes = EmptyList.INSTANCE;
        userApiScope.save(new BeanDefinition<>(userApiScope, Reflection.getOrCreateKotlinClass(UserApi.class), null, userApiDefinition, factory, userApiTypes, userApiOptions, new Properties(), new Callbacks<>()), false);
        // ApiServiceHolder depends on the UserApi definition above, so each holder gets its own
        // UserApi and, through it, its own Retrofit.
        RepositoryProvider holderDefinition = RepositoryProvider.INSTANCE;
        ScopeDefinition holderScope = module.getRootScope();
        Options holderOptions = module.makeOptions(false, false);
        EmptyList holderTypes = EmptyList.INSTANCE;
        holderScope.save(new BeanDefinition<>(holderScope, Reflection.getOrCreateKotlinClass(ApiServiceHolder.class), null, holderDefinition, factory, holderTypes, holderOptions, new Properties(), new Callbacks<>()), false);
        // Keyed by the AccountApi class with no qualifier; DataSourceProvider looks it up by
        // exactly that key.
        ServiceProvider accountApiDefinition = ServiceProvider.INSTANCE;
        ScopeDefinition accountApiScope = module.getRootScope();
        Options accountApiOptions = module.makeOptions(false, false);
        EmptyList accountApiTypes = EmptyList.INSTANCE;
        accountApiScope.save(new BeanDefinition<>(accountApiScope, Reflection.getOrCreateKotlinClass(AccountApi.class), null, accountApiDefinition, factory, accountApiTypes, accountApiOptions, new Properties(), new Callbacks<>()), false);
        // Every ApiClient resolution therefore builds its whole chain again: AccountApi, Retrofit, both
        // builders and a new client.
        DataSourceProvider apiClientDefinition = DataSourceProvider.INSTANCE;
        ScopeDefinition apiClientScope = module.getRootScope();
        Options apiClientOptions = module.makeOptions(false, false);
        EmptyList apiClientTypes = EmptyList.INSTANCE;
        apiClientScope.save(new BeanDefinition<>(apiClientScope, Reflection.getOrCreateKotlinClass(ApiClient.class), null, apiClientDefinition, factory, apiClientTypes, apiClientOptions, new Properties(), new Callbacks<>()), false);
        // Unit only marks the module lambda as finished; the saved definitions are its real
        // effect.
        return Unit.INSTANCE;
    }
}
