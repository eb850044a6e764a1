package app.network.setup;

import n.t.b.p_2;

import app.data.source.remote.ApiServiceHolder;
import app.data.source.remote.UserApi;

public final class RepositoryProvider extends n.t.c.i_2 implements p_2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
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
            // The UserApi definition uses the factory kind, so each ApiServiceHolder is built
            // around its own UserApi.
            return new ApiServiceHolder((UserApi) scope.a(n.t.c.p_2.a(UserApi.class), null, null));
        } else {
            n.t.c.h_2.g("it");
            throw null;
        }
    }
}
