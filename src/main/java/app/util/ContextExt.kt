/*
 * Toast helper on any Context; duration takes Toast.LENGTH_SHORT or LENGTH_LONG.
 */
package app.util

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] in a toast for [duration] (a Toast length).
 */
fun Context.showToast(message: String, duration: Int) {
    // The toast is built and shown at once, and no reference to it is kept.
    Toast.makeText(this, message, duration).show()
}
