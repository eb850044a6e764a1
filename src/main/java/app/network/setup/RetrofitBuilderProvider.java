package app.network.setup;

import e.t.a.a0;

import java.util.List;
import java.util.Objects;

import n.t.b.p_2;

import okhttp3.HttpUrl;

import p.d0;

public final class RetrofitBuilderProvider extends n.t.c.i_2 implements p_2 {
    public final NetworkModule module;

    public RetrofitBuilderProvider(NetworkModule module) {
        super(2);
        this.module = module;
    }

    @Override
    public final Object e(Object scopeObj, Object paramsObj) {
        o.a.b.p.a scope = (o.a.b.p.a) scopeObj;
        o.a.b.m.a params = (o.a.b.m.a) paramsObj;
        // Both arguments must be non-null; otherwise the method ends by throwing.
        if (scope == null) {
            n.t.c.h_2.g("$receiver");
            throw null;
        } else if (params != null) {
            a0.a builder = new a0.a();
            a0 moshi = new a0(builder);
            d0.b retrofitBuilder = new d0.b();
            String baseUrl = module.baseUrl;
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            // HttpUrl.get throws IllegalArgumentException for a malformed URL before the
            // trailing-slash rule is checked.
            HttpUrl httpUrl = HttpUrl.get(baseUrl);
            Objects.requireNonNull(httpUrl, "baseUrl == null");
            List<String> list = httpUrl.pathSegments();
            if (!"".equals(list.get(list.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            retrofitBuilder.c = httpUrl;
            // Built for each resolution, since the definition uses the factory kind.
            // RetrofitProvider writes its client into this builder, so a shared instance would
            // carry that client over.
            p.i0.a.a converterFactory = new p.i0.a.a(moshi, true, false, false);
            retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
            return retrofitBuilder;
        } else {
            n.t.c.h_2.g("it");
            throw null;
        }
    }
}
