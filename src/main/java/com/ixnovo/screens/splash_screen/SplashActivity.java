/*
 * Splash screen that resolves a HomePresenter from Koin, makes itself the presenter's view, then
 * posts a DelayedStartRunnable wrapping a HomeRefreshAction bound to that presenter, to run three
 * seconds later.
 */
package com.ixnovo.screens.splash_screen;

import android.os.Bundle;
import android.os.Handler;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.screen.home.HomePresenter;
import app.screen.home.HomeRefreshAction;
import app.screen.home.HomeView;
import app.util.Constants;
import app.util.DelayedStartRunnable;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import in.icall.R;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

public final class SplashActivity extends BaseActivity implements HomeView {
    @Override
    public BaseViewModel createViewModel() {
        // Resolve the presenter from the Koin root scope.
        return (HomePresenter) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(HomePresenter.class), null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HomePresenter) getViewModel()).view = this;
        HomePresenter homePresenter = (HomePresenter) getViewModel();
        if (homePresenter == null) {
            throw null;
        }
        Constants.Defaults companion = Constants.Defaults;
        // Three seconds converted to 3000 ms for postDelayed.
        long delayMillis = TimeUnit.SECONDS.toMillis(3L);
        HomeRefreshAction refreshAction = new HomeRefreshAction(homePresenter);
        if (companion == null) {
            throw null;
        }
        // Hand over to the presenter after a three-second delay.
        new Handler().postDelayed(new DelayedStartRunnable(refreshAction), delayMillis);
    }
}
