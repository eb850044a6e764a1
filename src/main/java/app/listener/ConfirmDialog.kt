/*
 * Builds and shows an AlertDialog from the fields set beforehand, so every field must be assigned
 * before show() is called. Title, message and positive button are added only when they are
 * non-null, and the positive button reports true to callback. A supplied customView is used as it
 * is; otherwise layoutRes is inflated and kept in customView.
 */
package app.listener

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

class ConfirmDialog(private val context: Context) {
    var showBackground = false
    var title: String? = null
    @JvmField var message: String? = null
    @JvmField var cancelable = false
    @JvmField var positiveLabel: String? = null
    @JvmField var callback: BooleanListener? = null
    var layoutRes: Int = 0
    var customView: View? = null
    var dialog: AlertDialog? = null

    private val positiveListener = DialogInterface.OnClickListener { _, _ ->
        callback?.onChanged(true)
    }
    private val negativeListener = DialogInterface.OnClickListener { _, _ ->
        callback?.onChanged(false)
    }

    fun show() {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setCancelable(cancelable)
        title?.also {
            dialogBuilder.setTitle(it)
        }
        message?.also {
            dialogBuilder.setMessage(it)
        }
        positiveLabel?.also {
            dialogBuilder.setPositiveButton(it, positiveListener)
        }
        // A view can have only one parent, so a view still attached from an earlier show() is
        // detached before it is set on the new dialog.
        if (customView?.parent != null)
            (customView?.parent as ViewGroup).removeView(customView)
        val view = customView
        if (view == null) {
            // Inflate the layout only when no view was given and a layout is set
            if (layoutRes != 0) {
                // Keeping the inflated view in customView means a later show() reuses it instead
                // of inflating again.
                customView = LayoutInflater.from(context).inflate(layoutRes, null).also {
                    dialogBuilder.setView(it)
                }
            }
        } else {
            dialogBuilder.setView(view)
        }

        dialog = dialogBuilder.create()
        dialog?.show()
        if (showBackground) dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
