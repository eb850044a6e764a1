package e.a.verification

import app.base.BaseView

/**
 * The one-time code screen, as its view model calls it.
 */
interface OtpNavigator : BaseView {

    /** The code the user has typed. */
    fun getOtp(): String
}
