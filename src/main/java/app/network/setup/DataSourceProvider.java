package app.network.setup;

import n.t.b.p_2;

import app.data.source.remote.AccountApi;
import app.data.source.remote.ApiClient;

public final class DataSourceProvider extends n.t.c.i_2 implements p_2 {
    public static final DataSourceProvider INSTANCE = new DataSourceProvider();

    public DataSourceProvider() {
        super(2);
    }

    @Override
    public final Object e(Object scopeObj, Object paramsObj) {
        o.a.b.p.a scope = (o.a.b.p.a) scopeObj;
        o.a.b.m.a params = (o.a.b.m.a) paramsObj;
        if (scope == null) {
            n.t.c.h_2.g("$receiver");
            throw null;
        } else if (params != null) {
            // The AccountApi definition uses the factory kind, so each ApiClient is built around
            // its own AccountApi.
            return new ApiClient((AccountApi) scope.a(n.t.c.p_2.a(AccountApi.class), null, null));
        } else {
            n.t.c.h_2.g("it");
            throw null;
        }
    }
}
