/*
 * Reports a tap on a source-dialog row to the callback, CAMERA for which 0 and GALLERY for any
 * other value, then dismisses the dialog. The callback runs before the dismissal, while the dialog
 * is still showing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.wiring.ResultCallback;
import app.ui.wiring.model.Result;

/**
 * A row of the image source dialog: which 0 picks the camera, 1 the gallery; the dialog closes.
 */
public final class PickClickListener implements View.OnClickListener {

    public final int which;

    public final ResultCallback callback;

    public final AlertDialog dialog;

    public PickClickListener(int which, ResultCallback callback, AlertDialog dialog) {
        this.which = which;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        callback.onResult(which == 0 ? Result.CAMERA : Result.GALLERY);
        dialog.dismiss();
    }
}
