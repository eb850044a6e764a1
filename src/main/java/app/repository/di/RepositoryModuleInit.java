package app.repository.di;

import app.data.repository.MeetingRepository;
import app.data.repository.UserRepository;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o.a.b.h.d;

/**
 * One-argument function that pairs UserRepository with UserRepositoryFactory and MeetingRepository
 * with MeetingRepositoryFactory. Both definitions are marked Factory, and both use an empty list
 * of secondary types.
 */
public final class RepositoryModuleInit extends Lambda implements Function1 {
    public static final RepositoryModuleInit INSTANCE;

    public RepositoryModuleInit() {
        super(1);
    }

    @Override
    public Object invoke(Object moduleArg) {
        o.a.b.l.a $receiver = (o.a.b.l.a) moduleArg;
        // A null receiver skips both definitions and throws.
        if ($receiver != null) {
            o.a.b.h.c factory = o.a.b.h.c.Factory;
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            o.a.b.p.b userScope = $receiver.a;
            d userOptions = $receiver.a(false, false);
            // The definition binds the UserRepository class to UserRepositoryFactory.INSTANCE.
            o.a.b.h.a<?> userDefinition = new o.a.b.h.a<>(userScope, Reflection.getOrCreateKotlinClass(UserRepository.class), null, UserRepositoryFactory.INSTANCE, factory, secondaryTypes, userOptions, null, null, 384, null);
            o.a.b.p.b.a(userScope, userDefinition, false, 2);
            o.a.b.p.b meetingScope = $receiver.a;
            d meetingOptions = $receiver.a(false, false);
            // The definition binds the MeetingRepository class to
            // MeetingRepositoryFactory.INSTANCE.
            o.a.b.h.a<?> meetingDefinition = new o.a.b.h.a<>(meetingScope, Reflection.getOrCreateKotlinClass(MeetingRepository.class), null, MeetingRepositoryFactory.INSTANCE, factory, secondaryTypes, meetingOptions, null, null, 384, null);
            o.a.b.p.b.a(meetingScope, meetingDefinition, false, 2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwParameterIsNullException("$receiver");
        throw null;
    }

    static {
        RepositoryModuleInit repositoryModuleInit = new RepositoryModuleInit();
        INSTANCE = repositoryModuleInit;
    }
}
