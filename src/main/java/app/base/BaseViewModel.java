/*
 * A lifecycle view model that reaches its screen through the view field and pulls the application
 * Context from Koin on each getContext call.
 */
package app.base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * A screen's view model: it calls back into the screen through {@link #view}, which the activity
 * sets once its binding is ready.
 */
public abstract class BaseViewModel<V extends BaseView> extends ViewModel implements KoinComponent {

    public V view;

    @Override
    public Koin getKoin() {
        // Java cannot inherit the Kotlin interface's default body, so it delegates to
        // KoinComponent's DefaultImpls.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /** The application context declared to Koin. */
    public final Context getContext() {
        return getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }
}
