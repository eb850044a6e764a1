/*
 * A one-method callback that takes a value of T, or null when nothing was produced.
 */
package app.ui.wiring.listener;

/**
 * Receives a result, or null when there is none.
 */
public interface Listener<T> {
    void onResult(T result);
}
