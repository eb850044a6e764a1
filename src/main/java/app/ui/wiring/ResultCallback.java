/*
 * Hands a picker result back to its builder: a non-null result is stored on the builder, passed to
 * the builder's callback if one is set, and then the builder is told to complete with this request
 * code.
 */
package app.ui.wiring;

import app.ui.wiring.listener.Listener;
import app.ui.wiring.model.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Listener {
    public final Picker.Builder builder;

    public final int requestCode;

    public ResultCallback(Picker.Builder builder2, int i) {
        this.builder = builder2;
        this.requestCode = i;
    }

    @Override
    public void onResult(Object obj) {
        Result receivedResult = (Result) obj;
        if (receivedResult != null) {
            Picker.Builder target = builder;
            target.result = receivedResult;
            Function1 callback = target.callback;
            if (callback != null) {
                Unit unit = (Unit) callback.invoke(receivedResult);
            }
            builder.complete(requestCode);
        }
    }
}
