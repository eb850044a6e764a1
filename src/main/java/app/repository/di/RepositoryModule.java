/*
 * Koin module whose body, RepositoryModuleInit, registers both repository definitions.
 */
package app.repository.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RepositoryModule {
    public static final Module repositoryModule = ModuleKt.module(false, false, RepositoryModuleInit.INSTANCE);
}
