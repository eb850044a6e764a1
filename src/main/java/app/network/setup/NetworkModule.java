package app.network.setup;

import n.n_2;
import n.t.b.l_2;
import n.t.c.p_2;

import okhttp3.OkHttpClient;

import p.d0;

/**
 * Declares the URL strings and the Retrofit stack for the given base URL.
 */
public final class NetworkModule extends n.t.c.i_2 implements l_2 {
    public final String baseUrl;

    /**
     * baseUrl is not checked here. It is validated only when the retrofitBuilder definition is
     * resolved, which throws on null, malformed or no trailing slash.
     */
    public NetworkModule(String baseUrl) {
        super(1);
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object invoke(Object moduleObj) {
        o.a.b.l.a module = (o.a.b.l.a) moduleObj;
        o.a.b.h.c single = o.a.b.h.c.Single;
        o.a.b.h.c factory = o.a.b.h.c.Factory;
        if (module == null) {
            n.t.c.h_2.g("$receiver");
            throw null;
        }
        // Both URL definitions register String.class with the single kind. Only the qualifier
        // names "privacy_policy_url" and "terms_and_condition_url" tell them apart.
        o.a.b.n.b privacyPolicyQualifier = new o.a.b.n.b("privacy_policy_url");
        unnamed.UrlProvider privacyPolicyDefinition = new unnamed.UrlProvider(0, this);
        o.a.b.p.b privacyPolicyScope = module.a;
        o.a.b.h.d privacyPolicyOptions = module.a(false, false);
        n.p.h_2 privacyPolicyTypes = n.p.h_2.e_3;
        o.a.b.p.b.a(privacyPolicyScope, new o.a.b.h.a<>(privacyPolicyScope, p_2.a(String.class), privacyPolicyQualifier, privacyPolicyDefinition, single, privacyPolicyTypes, privacyPolicyOptions, null, null, 384, null), false, 2);
        o.a.b.n.b termsQualifier = new o.a.b.n.b("terms_and_condition_url");
        unnamed.UrlProvider termsDefinition = new unnamed.UrlProvider(1, this);
        o.a.b.p.b termsScope = module.a;
        o.a.b.h.d termsOptions = module.a(false, false);
        n.p.h_2 termsTypes = n.p.h_2.e_3;
        o.a.b.p.b.a(termsScope, new o.a.b.h.a<>(termsScope, p_2.a(String.class), termsQualifier, termsDefinition, single, termsTypes, termsOptions, null, null, 384, null), false, 2);
        RetrofitBuilderProvider retrofitBuilderDefinition = new RetrofitBuilderProvider(this);
        o.a.b.p.b retrofitBuilderScope = module.a;
        o.a.b.h.d retrofitBuilderOptions = module.a(false, false);
        n.p.h_2 retrofitBuilderTypes = n.p.h_2.e_3;
        // Registered with the factory kind, unlike the URL strings, so each resolution gets a new
        // builder that carries no earlier client.
        o.a.b.p.b.a(retrofitBuilderScope, new o.a.b.h.a<>(retrofitBuilderScope, p_2.a(d0.b.class), null, retrofitBuilderDefinition, factory, retrofitBuilderTypes, retrofitBuilderOptions, null, null, 384, null), false, 2);
        OkHttpClientBuilderProvider clientBuilderDefinition = OkHttpClientBuilderProvider.INSTANCE;
        o.a.b.p.b clientBuilderScope = module.a;
        o.a.b.h.d clientBuilderOptions = module.a(false, false);
        n.p.h_2 clientBuilderTypes = n.p.h_2.e_3;
        // Factory kind, so every resolution makes a new builder, timeouts and interceptor
        // included.
        o.a.b.p.b.a(clientBuilderScope, new o.a.b.h.a<>(clientBuilderScope, p_2.a(OkHttpClient.Builder.class), null, clientBuilderDefinition, factory, clientBuilderTypes, clientBuilderOptions, null, null, 384, null), false, 2);
        RetrofitProvider retrofitDefinition = RetrofitProvider.INSTANCE;
        o.a.b.p.b retrofitScope = module.a;
        o.a.b.h.d retrofitOptions = module.a(false, false);
        n.p.h_2 retrofitTypes = n.p.h_2.e_3;
        // Also factory kind: each d0 resolution builds a new client and a new instance from fresh
        // builders.
        o.a.b.p.b.a(retrofitScope, new o.a.b.h.a<>(retrofitScope, p_2.a(d0.class), null, retrofitDefinition, factory, retrofitTypes, retrofitOptions, null, null, 384, null), false, 2);
        return n_2.a;
    }
}
