/*
 * Wraps a Kotlin no-argument function as a Runnable so it can be posted to a Handler. The
 * function's return value is dropped.
 */
package app.util;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when a Handler gets to it, e.g. after a postDelayed delay.
 */
public final class DelayedStartRunnable implements Runnable {

    public final Function0<?> action;

    public DelayedStartRunnable(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
