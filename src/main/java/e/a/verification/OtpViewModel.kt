/*
 * Holds the state of the one-time-code screen: the number being verified and whether the screen
 * came from login. The user repository and session store are resolved from Koin.
 */
package e.a.verification

import app.base.BaseViewModel
import app.data.repository.UserRepository
import app.local.session.SessionStore
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

/**
 * Verifies the mobile number of a new or not yet active user with a one-time code.
 */
class OtpViewModel : BaseViewModel<OtpNavigator>(), KoinComponent {

    /**
     * Resolved from Koin on first access, not at construction.
     */
    val api: UserRepository by inject()

    /**
     * A Lazy rather than a delegate, so callers read .value. NONE does no locking, so two threads
     * reading it first could each resolve the store.
     */
    @JvmField
    val sessionStore = lazy(LazyThreadSafetyMode.NONE) { get<SessionStore>() }

    /** The number being verified. */
    var mobileNumber: String? = null

    /** Whether the screen was opened from login, which sends a code at once. */
    var fromLogin = false
}
