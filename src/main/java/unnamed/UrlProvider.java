/*
 * A two-argument Koin definition that ignores its scope and parameters and returns the module's
 * base URL with a page name appended: which 0 gives privacy_policy.php and any other value gives
 * terms_and_condition.php.
 */
package unnamed;

import app.network.setup.NetworkModule;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition of the web pages beside the API: which 0 gives the privacy policy's address,
 * which 1 the terms and conditions'.
 */
public final class UrlProvider extends Lambda implements Function2 {

    public final int which;

    public final NetworkModule module;

    public UrlProvider(int which, NetworkModule module) {
        // The 2 is the arity Lambda reports, matching Function2.
        super(2);
        this.which = which;
        this.module = module;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return module.baseUrl + (which == 0 ? "privacy_policy.php" : "terms_and_condition.php");
    }
}
