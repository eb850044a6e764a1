/*
 * Holds one non-null UserApi so it can be injected as a unit; a null argument ends in a
 * NullPointerException naming the parameter.
 */
package app.data.source.remote;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceHolder {

    public final UserApi service;

    public ApiServiceHolder(UserApi service) {
        if (service == null) {
            Intrinsics.checkNotNullParameter(null, "service");
            throw null;
        }
        this.service = service;
    }

}
