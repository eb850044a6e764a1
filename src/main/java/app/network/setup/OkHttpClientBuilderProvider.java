package app.network.setup;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import n.t.b.p_2;

import okhttp3.OkHttpClient;

import e.a.network.connectivity.ConnectivityInterceptor;

public final class OkHttpClientBuilderProvider extends n.t.c.i_2 implements p_2 {
    public static final OkHttpClientBuilderProvider INSTANCE = new OkHttpClientBuilderProvider();

    public OkHttpClientBuilderProvider() {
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
            // Connect, read and write timeouts are each 100 seconds.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS);
            // The Context comes from the scope, so a Context definition must be loaded. Each
            // resolution returns a new builder with one ConnectivityInterceptor.
            return builder.addInterceptor(new ConnectivityInterceptor((Context) scope.a(n.t.c.p_2.a(Context.class), null, null)));
        } else {
            n.t.c.h_2.g("it");
            throw null;
        }
    }
}
