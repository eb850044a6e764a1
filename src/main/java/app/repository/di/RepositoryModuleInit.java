/*
 * Module body that Koin runs when it builds repositoryModule. It registers UserRepository, built
 * by UserRepositoryFactory, and then MeetingRepository, built by MeetingRepositoryFactory. Both go
 * into the module's root scope as Kind.Factory with no qualifier and no secondary types, so every
 * lookup creates a new repository. A null module ends in a NullPointerException naming the
 * receiver.
 */
package app.repository.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Properties;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.module.Module;

import app.data.repository.MeetingRepository;
import app.data.repository.UserRepository;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class RepositoryModuleInit extends Lambda implements Function1 {
    public static final RepositoryModuleInit INSTANCE;

    public RepositoryModuleInit() {
        super(1);
    }

    @Override
    public Object invoke(Object moduleArg) {
        Module $receiver = (Module) moduleArg;
        if ($receiver != null) {
            // Factory kind keeps no cached instance; each get calls the factory lambda again.
            Kind factory = Kind.Factory;
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            ScopeDefinition userScope = $receiver.getRootScope();
            Options userOptions = $receiver.makeOptions(false, false);
            // The definition is keyed by the UserRepository class, and the null qualifier makes it
            // the default definition for that type.
            BeanDefinition<?> userDefinition = new BeanDefinition<>(userScope, Reflection.getOrCreateKotlinClass(UserRepository.class), null, UserRepositoryFactory.INSTANCE, factory, secondaryTypes, userOptions, new Properties(), new Callbacks<>());
            userScope.save(userDefinition, false);
            ScopeDefinition meetingScope = $receiver.getRootScope();
            Options meetingOptions = $receiver.makeOptions(false, false);
            // Same shape as the user definition, keyed by MeetingRepository and built by
            // MeetingRepositoryFactory.
            BeanDefinition<?> meetingDefinition = new BeanDefinition<>(meetingScope, Reflection.getOrCreateKotlinClass(MeetingRepository.class), null, MeetingRepositoryFactory.INSTANCE, factory, secondaryTypes, meetingOptions, new Properties(), new Callbacks<>());
            meetingScope.save(meetingDefinition, false);
            // Returns Unit, as a Function1 over Module must.
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
    }

    static {
        RepositoryModuleInit repositoryModuleInit = new RepositoryModuleInit();
        INSTANCE = repositoryModuleInit;
    }
}
