package app.network.setup;

import n.t.b.p_2;

import p.d0;

import app.data.source.remote.UserApi;

public final class ApiServiceProvider extends n.t.c.i_2 implements p_2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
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
            // Resolves the d0 defined in NetworkModule, so that module must be loaded with the one
            // that declares this definition.
            return (UserApi) ((d0) scope.a(n.t.c.p_2.a(d0.class), null, null)).b(UserApi.class);
        } else {
            n.t.c.h_2.g("it");
            throw null;
        }
    }
}
