/*
 * A single shared instance of a zero-argument Kotlin function that returns Unit, so callers that
 * need a Function0 can pass it without creating a new object.
 */
package com.ixnovo.screens.profile_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Button action of the message dialog; does nothing.
public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
