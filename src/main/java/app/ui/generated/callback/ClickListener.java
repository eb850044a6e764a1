/*
 * Forwards a view's click to a shared handler along with the integer id fixed at construction. One
 * handler can then serve many views and tell them apart by that id.
 */
package app.ui.generated.callback;

import android.view.View;

/**
 * A view's click listener that reports the click to its binding with the id the binding gave it.
 */
public final class ClickListener implements View.OnClickListener {

    public final BindingClickHandler handler;

    public final int sourceId;

    public ClickListener(BindingClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    /** A binding that handles the clicks of its views by id. */
    public interface BindingClickHandler {
        void onClick(int sourceId, View view);
    }
}
