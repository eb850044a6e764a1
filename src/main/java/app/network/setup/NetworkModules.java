package app.network.setup;

import h.a.a.p_2;

public final class NetworkModules {
    /**
     * Built once when this class loads. It holds the API and data-source definitions but not the
     * d0 stack.
     */
    public static final o.a.b.l.a networkModule = p_2.e(false, false, NetworkModuleDefinition.INSTANCE, 3);
}
