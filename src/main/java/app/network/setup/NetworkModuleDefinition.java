package app.network.setup;

import n.n_2;
import n.t.b.l_2;
import n.t.c.p_2;

import app.data.source.remote.AccountApi;
import app.data.source.remote.ApiClient;
import app.data.source.remote.ApiServiceHolder;
import app.data.source.remote.UserApi;

public final class NetworkModuleDefinition extends n.t.c.i_2 implements l_2 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object moduleObj) {
        o.a.b.l.a module = (o.a.b.l.a) moduleObj;
        // Every definition here uses the factory kind.
        o.a.b.h.c factory = o.a.b.h.c.Factory;
        if (module == null) {
            n.t.c.h_2.g("$receiver");
            throw null;
        }
        // UserApi and AccountApi are built from the d0 defined in NetworkModule, which must be
        // loaded alongside this module.
        ApiServiceProvider userApiDefinition = ApiServiceProvider.INSTANCE;
        o.a.b.p.b userApiScope = module.a;
        o.a.b.h.d userApiOptions = module.a(false, false);
        n.p.h_2 userApiTypes = n.p.h_2.e_3;
        o.a.b.p.b.a(userApiScope, new o.a.b.h.a<>(userApiScope, p_2.a(UserApi.class), null, userApiDefinition, factory, userApiTypes, userApiOptions, null, null, 384, null), false, 2);
        RepositoryProvider holderDefinition = RepositoryProvider.INSTANCE;
        o.a.b.p.b holderScope = module.a;
        o.a.b.h.d holderOptions = module.a(false, false);
        n.p.h_2 holderTypes = n.p.h_2.e_3;
        o.a.b.p.b.a(holderScope, new o.a.b.h.a<>(holderScope, p_2.a(ApiServiceHolder.class), null, holderDefinition, factory, holderTypes, holderOptions, null, null, 384, null), false, 2);
        ServiceProvider accountApiDefinition = ServiceProvider.INSTANCE;
        o.a.b.p.b accountApiScope = module.a;
        o.a.b.h.d accountApiOptions = module.a(false, false);
        n.p.h_2 accountApiTypes = n.p.h_2.e_3;
        o.a.b.p.b.a(accountApiScope, new o.a.b.h.a<>(accountApiScope, p_2.a(AccountApi.class), null, accountApiDefinition, factory, accountApiTypes, accountApiOptions, null, null, 384, null), false, 2);
        // Every ApiClient resolution therefore builds its whole chain again: AccountApi, d0, both
        // builders and a new client.
        DataSourceProvider apiClientDefinition = DataSourceProvider.INSTANCE;
        o.a.b.p.b apiClientScope = module.a;
        o.a.b.h.d apiClientOptions = module.a(false, false);
        n.p.h_2 apiClientTypes = n.p.h_2.e_3;
        o.a.b.p.b.a(apiClientScope, new o.a.b.h.a<>(apiClientScope, p_2.a(ApiClient.class), null, apiClientDefinition, factory, apiClientTypes, apiClientOptions, null, null, 384, null), false, 2);
        return n_2.a;
    }
}
