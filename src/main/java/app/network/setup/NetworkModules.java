package app.network.setup;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NetworkModules {
    /**
     * Built once when this class loads. It holds the API and data-source definitions but not the
     * Retrofit stack.
     */
    public static final Module networkModule = ModuleKt.module(false, false, NetworkModuleDefinition.INSTANCE);
}
