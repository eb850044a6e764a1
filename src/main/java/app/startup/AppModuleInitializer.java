package app.startup;

import com.ixnovo.ProfismCallApp;

import e.a.di.MeetingListAdapter;

import h.a.a.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n.Unit;
import n.t.b.Function1;
import n.t.c.Intrinsics;
import n.t.c.Lambda;

import o.a.b.Koin;
import o.a.b.KoinApplication;
import o.a.b.k.Level;
import o.a.b.l.Module;
import o.a.b.p.ScopeDefinition;

/** Koin start-up block: declares the Android context and loads the app modules. */
public final class AppModuleInitializer extends Lambda implements Function1 {
    /**
     * The application instance, declared to the container as the Android context.
     */
    public final ProfismCallApp appContext;

    @Override
    public Object invoke(Object var) {
        // A null receiver or context fails at once with a named-parameter error.
        KoinApplication receiver = (KoinApplication) var;
        Level level = Level.INFO;
        if (receiver == null) {
            Intrinsics.g("$receiver");
            throw null;
        } else {
            ProfismCallApp androidContext = this.appContext;
            if (androidContext == null) {
                Intrinsics.g("androidContext");
                throw null;
            } else {
                // Log lines are built only when INFO is enabled for the container's logger.
                if (receiver.a.b.e(level)) {
                    receiver.a.b.d("[init] declare Android Context");
                }

                Koin koin = receiver.a;
                // The two context modules are loaded before the app's module list.
                koin.b(e.l.a.a.c.s.c.r0(p_2.e(false, false, new o.a.a.a.a.b(androidContext), 3)));
                receiver.a.b(e.l.a.a.c.s.c.r0(p_2.e(false, false, new o.a.a.a.a.d(androidContext), 3)));
                List<Module> modules = MeetingListAdapter.modules;
                if (modules == null) {
                    Intrinsics.g("modules");
                    throw null;
                } else {
                    // Both branches load the modules. With INFO on, loading runs inside the timed
                    // call whose result is logged in ms. Otherwise they are loaded directly.
                    if (receiver.a.b.e(level)) {
                        double duration = p_2.d(new o.a.b.d(receiver, modules));
                        Iterable scopeDefinitions = receiver.a.a.a_4.values();
                        // Definitions are summed across all scopes. For example, scopes holding 3
                        // and 5 definitions log "loaded 8 definitions".
                        ArrayList<Integer> definitionCounts = new ArrayList<>(e.l.a.a.c.s.c.l(scopeDefinitions, 10));
                        Iterator значение = scopeDefinitions.iterator();

                        while (значение.hasNext()) {
                            ScopeDefinition scopeDefinition = (ScopeDefinition) значение.next();
                            definitionCounts.add(scopeDefinition.c.size());
                        }

                        int k = 0;
                        for (Number count : definitionCounts) {
                            k += count.intValue();
                        }
                        receiver.a.b.d("loaded " + k + " definitions - " + duration + " ms");
                    } else {
                        receiver.a.b(modules);
                    }
                    // The same split applies to context creation: timed and logged with INFO on, a
                    // direct call otherwise.
                    if (receiver.a.b.e(level)) {
                        double duration = p_2.d(new o.a.b.e_2(receiver));
                        StringBuilder message = new StringBuilder();
                        message.append("create context - ");
                        message.append(duration);
                        message.append(" ms");
                        String msg = message.toString();
                        receiver.a.b.d(msg);
                    } else {
                        receiver.a.a.a();
                    }

                }
            }

        }
        return Unit.a;
    }

    public AppModuleInitializer(ProfismCallApp app) {
        // Arity 1, since invoke takes the single KoinApplication receiver.
        super(1);
        this.appContext = app;
    }
}
