/*
 * Screen-side calls shared by every screen, which BaseActivity implements with dialogs and
 * activity starts.
 */
package app.base

import android.content.Intent

/**
 * What every screen offers its presenter or view model.
 */
interface BaseView {

    /** Shows a blocking progress indicator while [show] is true. */
    fun showProgress(show: Boolean)

    /** Shows an error message in a dialog. */
    fun showError(message: String)

    /** Shows an information message in a dialog. */
    fun showMessage(message: String)

    /** Opens another screen; [finish] closes this one. */
    fun startScreen(intent: Intent, finish: Boolean = false)

    /**
     * BaseActivity's version does nothing when no view has focus.
     */
    fun hideKeyboard()
}
