package app.repository.di;

import h.a.a.p_2;

/**
 * Built once, when the class is first loaded, from RepositoryModuleInit.INSTANCE.
 */
public final class RepositoryModule {
    public static final o.a.b.l.a repositoryModule = p_2.e(false, false, RepositoryModuleInit.INSTANCE, 3);
}
