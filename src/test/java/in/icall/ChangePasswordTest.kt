/*
 * Drives the change-password screen through Robolectric against the test server, checking both
 * what the form shows and what the server then stores. Each test starts signed in as "9876543210"
 * with "secret1". Fields are filled through the binding and sent with submitButton. Server replies
 * arrive asynchronously, so the tests wait on message() before asserting. The helper login() calls
 * UserRepository directly, so the test can prove which password the server now accepts.
 */
package `in`.icall

import android.content.DialogInterface
import app.data.repository.UserRepository
import app.ui.binding.ChangePasswordBindingImpl
import com.ixnovo.screens.change_password.ChangePasswordActivity
import e.a.data.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric

class ChangePasswordTest : AppTest() {

    @Before
    fun user() = signIn("9876543210", "secret1")

    private fun open(): Pair<ChangePasswordActivity, ChangePasswordBindingImpl> {
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // The cast to ChangePasswordBindingImpl is what exposes the three text fields and the
        // submit button to enter() and the tests.
        return activity to activity.binding as ChangePasswordBindingImpl
    }

    private fun ChangePasswordBindingImpl.enter(current: String, new: String, confirm: String) {
        currentPasswordEt.setText(current)
        newPasswordEt.setText(new)
        confirmPasswordEt.setText(confirm)
    }

    /**
     * Resolves UserRepository from the running Koin context and blocks on it, so each result can
     * be compared on the spot, outside the screen.
     */
    private fun login(password: String) = runBlocking { KoinContextHandler.get().get<UserRepository>().login("9876543210", password) }

    @Test
    fun thePasswordChangesAndTheNewOneLogsIn() {
        val (activity, binding) = open()
        binding.enter("secret1", "secret2", "secret2")
        binding.submitButton.performClick()
        // The form is sent asynchronously, so the test waits until the server's success text is
        // shown before querying the account.
        await { message() == "Password changed successfully" }
        assertTrue(login("secret2") is Result.Success)
        // The old password must now be refused with the server's own failure text.
        assertEquals(Result.Failure("Invalid mobile number or password"), login("secret1"))
        // Confirming the success dialog is what makes the activity finish.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { activity.isFinishing }
    }

    @Test
    fun emptyMismatchedOrWrongPasswordsAreRefused() {
        val (activity, binding) = open()
        binding.submitButton.performClick()
        // With all three fields empty, each of the three layouts shows the same empty-password
        // error, in field order.
        assertEquals(List(3) { activity.getString(R.string.error_empty_password) },
            listOf(R.id.currentPasswordEtLyt, R.id.newPasswordEtLyt, R.id.confirmPasswordEtLyt).map { error(activity, it) })
        binding.enter("secret1", "secret2", "secret3")
        binding.submitButton.performClick()
        assertEquals(activity.getString(R.string.error_password_not_matching), error(activity, R.id.confirmPasswordEtLyt))
        // A mismatch is reported only on the confirm field, and the new-password field's earlier
        // error is cleared.
        assertNull(error(activity, R.id.newPasswordEtLyt))
        binding.enter("wrong", "secret2", "secret2")
        binding.submitButton.performClick()
        assertNull(error(activity, R.id.confirmPasswordEtLyt))
        // "wrong" passes the local checks, so it reaches the server, which rejects it with this
        // message.
        await { message() == "Old password is incorrect" }
        // The refused change must leave the stored password as it was.
        assertEquals("secret1", server.userByMobile("9876543210").password)
    }
}
