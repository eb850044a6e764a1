package com.ixnovo;

import android.app.Application;

import app.startup.AppModuleInitializer;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.KoinContextHandler;

public final class ProfismCallApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppModuleInitializer appModuleInitializer = new AppModuleInitializer(this);
        GlobalContext koinContext = new GlobalContext();
        // Register the global Koin context; only one may be started
        KoinContextHandler.INSTANCE.register(koinContext);
        // Register the root scope definition under its qualifier value
        KoinApplication koinApplication = KoinApplication.init();
        // Reads back the value set above under the lock; the check throws instead of registering
        // the application with no context.
        KoinContextHandler.INSTANCE.start(koinApplication);
        // Runs only after registration and the root scope entry, and before the eager instances
        // below are created.
        appModuleInitializer.invoke(koinApplication);
        // Create eager instances, timing them when debug logging is on
        koinApplication.createEagerInstances();
    }
}
