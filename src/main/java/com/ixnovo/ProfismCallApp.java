package com.ixnovo;

import android.app.Application;

import app.startup.AppModuleInitializer;

import common.time.util.KoinExtensions;

import java.util.Map;

import o.a.b.g.a;
import o.a.b.g.c;

import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

public final class ProfismCallApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppModuleInitializer appModuleInitializer = new AppModuleInitializer(this);
        a koinContext = new a();
        // Register the global Koin context; only one may be started
        synchronized (c.b) {
            if (c.a != null) {
                throw new IllegalStateException("A KoinContext is already started");
            }
            c.a = koinContext;
        }
        KoinApplication koinApplication = new KoinApplication(null);
        o.a.b.o.b scopeRegistry = koinApplication.koin.a;
        // Register the root scope definition under its qualifier value
        o.a.b.p.b rootScopeDefinition = new o.a.b.p.b(o.a.b.p.b.d, true, null, 4, null);
        Map scopeDefinitions = scopeRegistry.a_4;
        scopeDefinitions.put(o.a.b.p.b.d.a, rootScopeDefinition);
        o.a.b.g.b registeredContext = c.a;
        // Reads back the value set above under the lock; the check throws instead of registering
        // the application with no context.
        if (registeredContext == null) {
            throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ");
        }
        registeredContext.a(koinApplication);
        // Runs only after registration and the root scope entry, and before the eager instances
        // below are created.
        appModuleInitializer.invoke(koinApplication);
        // Create eager instances, timing them when debug logging is on
        if (koinApplication.koin.b.e(Level.DEBUG)) {
            double duration = KoinExtensions.measureDuration(new o.a.b.c(koinApplication));
            koinApplication.koin.b.a("instances started in " + duration + " ms");
        } else {
            koinApplication.koin.a();
        }
    }
}
