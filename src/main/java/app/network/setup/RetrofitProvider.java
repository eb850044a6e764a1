package app.network.setup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

import n.t.b.p_2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import p.d0;
import p.v;
import p.z;

public final class RetrofitProvider extends n.t.c.i_2 implements p_2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    public RetrofitProvider() {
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
            d0.b retrofitBuilder = (d0.b) scope.a(n.t.c.p_2.a(d0.b.class), null, null);
            // Both builders are factory definitions, so each Retrofit gets a fresh builder and a
            // newly built client.
            OkHttpClient client = ((OkHttpClient.Builder) scope.a(n.t.c.p_2.a(OkHttpClient.Builder.class), null, null)).build();
            if (retrofitBuilder == null) {
                throw null;
            }
            // Sets the client on the builder and builds the Retrofit instance
            Call.Factory factory = Objects.requireNonNull((Call.Factory) Objects.requireNonNull(client, "client == null"), "factory == null");
            retrofitBuilder.b = factory;
            // Field c holds the base URL set by RetrofitBuilderProvider. If it is unset,
            // IllegalStateException is thrown and nothing is returned.
            if (retrofitBuilder.c != null) {
                Call.Factory callFactory;
                if (factory != null) {
                    callFactory = factory;
                } else {
                    callFactory = new OkHttpClient();
                }
                Executor callbackExecutor = retrofitBuilder.a.a();
                // The builder's own adapter factories come first, then the defaults. p.g.a is
                // added ahead of the default factory only when platform.a is true.
                ArrayList callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
                z platform = retrofitBuilder.a;
                p.i_2 defaultCallAdapterFactory = new p.i_2(callbackExecutor);
                callAdapterFactories.addAll(platform.a ? Arrays.asList(new p.e_2.a[]{p.g.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
                // Capacity is one fixed converter, plus the builder's converters, plus one when
                // a.a is true. With the single factory from RetrofitBuilderProvider and a.a true,
                // that is 3.
                ArrayList converterFactories = new ArrayList<>(((retrofitBuilder.d.size() + 1) + (retrofitBuilder.a.a ? 1 : 0)));
                // p.c is always first, ahead of the factories registered on the builder. v.a comes
                // last and only when a.a is true.
                converterFactories.add(new p.c());
                converterFactories.addAll(retrofitBuilder.d);
                converterFactories.addAll(retrofitBuilder.a.a ? Collections.singletonList(v.a) : Collections.emptyList());
                // Both factory lists are wrapped unmodifiable, so the built instance cannot change
                // them through these references.
                d0 retrofit = new d0(callFactory, retrofitBuilder.c, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
                n.t.c.h_2.b(retrofit, "get<Retrofit.Builder>().\u2026build()\n        ).build()");
                return retrofit;
            }
            throw new IllegalStateException("Base URL required.");
        } else {
            n.t.c.h_2.g("it");
            throw null;
        }
    }
}
