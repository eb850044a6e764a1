/*
 * Kotlin start-up block that the Koin application runs once with the KoinApplication being
 * configured: it registers the stored application object as the Android context, loads the module
 * list held in MeetingListAdapter.modules, then creates the root scope. Modules are loaded before
 * the root scope is created. When the Koin logger accepts INFO messages, each of the two steps is
 * timed with measureDuration and a summary line is logged; otherwise the same calls run untimed. A
 * null receiver, context or module list ends in a NullPointerException that names the missing
 * value.
 */
package app.startup;

import com.ixnovo.ProfismCallApp;

import e.a.di.MeetingListAdapter;

import org.koin.android.ext.koin.KoinExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.time.MeasureKt;

/** Koin start-up block: declares the Android context and loads the app modules. */
public final class AppModuleInitializer extends Lambda implements Function1 {
    /**
     * Application object passed in at construction; it becomes the Android context that module
     * definitions can resolve.
     */
    public final ProfismCallApp appContext;

    @Override
    public Object invoke(Object var) {
        KoinApplication receiver = (KoinApplication) var;
        // Both logging branches below compare the logger against this level, so timing happens
        // only when INFO output would be shown.
        Level level = Level.INFO;
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else {
            ProfismCallApp androidContext = this.appContext;
            if (androidContext == null) {
                Intrinsics.checkNotNullParameter(null, "androidContext");
                throw null;
            } else {
                // Registered before loadModules so that definitions needing the Android context
                // can find it once the root scope is created.
                KoinExtKt.androidContext(receiver, androidContext);
                List<Module> modules = MeetingListAdapter.modules;
                if (modules == null) {
                    Intrinsics.checkNotNullParameter(null, "modules");
                    throw null;
                } else {
                    if (receiver.getKoin().get_logger().isAt(level)) {
                        double duration = MeasureKt.measureDuration(() -> {
                            receiver.getKoin().loadModules(modules);
                            return Unit.INSTANCE;
                        });
                        // Counts the definitions across every registered scope. For example, two
                        // scope definitions holding 3 and 5 definitions produce "loaded 8
                        // definitions - <duration> ms".
                        Iterable scopeDefinitions = receiver.getKoin().get_scopeRegistry().getScopeDefinitions().values();
                        // collectionSizeOrDefault gives the iterable's size when it is a
                        // Collection, or 10 otherwise; this value is only the list's starting
                        // capacity.
                        ArrayList<Integer> definitionCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopeDefinitions, 10));
                        Iterator значение = scopeDefinitions.iterator();

                        while (значение.hasNext()) {
                            ScopeDefinition scopeDefinition = (ScopeDefinition) значение.next();
                            definitionCounts.add(scopeDefinition.getDefinitions().size());
                        }

                        int k = 0;
                        for (Number count : definitionCounts) {
                            k += count.intValue();
                        }
                        receiver.getKoin().get_logger().info("loaded " + k + " definitions - " + duration + " ms");
                    } else {
                        receiver.getKoin().loadModules(modules);
                    }
                    // Root-scope creation has its own level check, so it is timed independently of
                    // the module load above.
                    if (receiver.getKoin().get_logger().isAt(level)) {
                        double duration = MeasureKt.measureDuration(() -> {
                            receiver.getKoin().createRootScope();
                            return Unit.INSTANCE;
                        });
                        StringBuilder message = new StringBuilder();
                        message.append("create context - ");
                        message.append(duration);
                        message.append(" ms");
                        String msg = message.toString();
                        receiver.getKoin().get_logger().info(msg);
                    } else {
                        receiver.getKoin().createRootScope();
                    }

                }
            }

        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares the lambda's arity as one, matching the single KoinApplication argument of
     * invoke.
     */
    public AppModuleInitializer(ProfismCallApp app) {
        super(1);
        this.appContext = app;
    }
}
