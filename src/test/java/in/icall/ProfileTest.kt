/*
 * Robolectric tests of the profile screen, run as a user signed in before each test. Each test
 * builds ProfileActivity, reaches its views through the generated ProfileBindingImpl, and then
 * checks three things: the fake server's user record, the SessionStore held by Koin, and the
 * activities started. Picking a photo passes through PickerActivity and the system content picker,
 * with each result handed back by hand, before a save uploads it.
 */
package `in`.icall

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.local.session.SessionStore
import app.profile.ProfileViewModel
import app.ui.binding.ProfileBindingImpl
import app.ui.wiring.PickerActivity
import com.ixnovo.screens.change_password.ChangePasswordActivity
import com.ixnovo.screens.login_screen.LoginActivity
import com.ixnovo.screens.profile_screen.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ProfileTest : AppTest() {

    /**
     * This is a getter, so every use asks the current Koin context for the store and nothing is
     * cached in the test instance.
     */
    private val session get() = KoinContextHandler.get().get<SessionStore>()

    /**
     * Runs before every test, so each screen opens for mobile 9876543210, the number the
     * assertions later look up on the server.
     */
    @Before
    fun user() = signIn("9876543210", "secret1")

    private fun open(): Pair<ProfileActivity, ProfileBindingImpl> {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        return activity to activity.binding as ProfileBindingImpl
    }

    @Test
    fun editedNameAndEmailAreSaved() {
        session.setStatus(3)
        val (activity, binding) = open()
        // Read in this order, the three fields show name, mobile and email. That is why the name
        // and email edits below go to confirmPasswordEt and oldPasswordEt.
        assertEquals(listOf("Asha", "9876543210", "asha@example.com"), listOf(binding.confirmPasswordEt, binding.newPasswordEt, binding.oldPasswordEt).map { it.text.toString() })
        // Status 3 was set before the screen opened, so the count line is expected to say 3
        // meetings.
        assertEquals("You have 3 meetings left on your Free plan", binding.profileMeetingCountTxt.text.toString())
        binding.confirmPasswordEt.setText("Asha Rao")
        binding.oldPasswordEt.setText("asha.rao@example.com")
        binding.saveBtn.performClick()
        await { message() == "Profile updated successfully" }
        val user = server.userByMobile("9876543210")
        assertEquals("Asha Rao" to "asha.rao@example.com", user.name to user.email)
        // The save must update both the server record and the locally stored session, not just one
        // of them.
        assertEquals("Asha Rao" to "asha.rao@example.com", session.getName() to session.getEmail())
        binding.changePasswordBtn.performClick()
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPickedImageIsShownAndUploaded() {
        val (activity, binding) = open()
        binding.saveFab.performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        chooser.findViewById<android.view.View>(R.id.lytGalleryPick)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickerActivity::class.java.name, pick.intent.component!!.className)
        // The picker is built from the same intent the profile screen started, so it sees the same
        // extras.
        val picker = Robolectric.buildActivity(PickerActivity::class.java, pick.intent).setup().get()
        val gallery = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // Copies a test resource to a real temporary file, so the file Uri returned below points
        // at readable PNG bytes.
        val source = File.createTempFile("face", ".png").apply { writeBytes(ProfileTest::class.java.getResourceAsStream("/face.png")!!.readBytes()) }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val file = File(result.getStringExtra("extra.file_path")!!)
        assertTrue(file.length() > 0)
        // Robolectric does not carry results between separately built activities. receiveResult
        // matches pick.intent to the request that started it and delivers the picker's result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result)
        assertEquals(file, (activity.viewModel as ProfileViewModel).imageFile)
        binding.saveBtn.performClick()
        await { message() == "Profile updated successfully" }
        val image = server.userByMobile("9876543210").image
        // Compares against the file the picker wrote, not the source copy, because the view model
        // holds the picker's file.
        assertEquals(file.readBytes().toList(), server.upload(image).toList())
        assertTrue(session.getImage()!!.endsWith(image))
    }

    @Test
    fun logoutAsksAndClearsTheSession() {
        val (activity, _) = open()
        // The first round cancels and must leave the session intact and start nothing; only the
        // second, confirmed round logs out.
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        assertEquals("Are you sure you want to logout?", message())
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(session.isLoggedIn())
        assertNull(shadowOf(activity).peekNextStartedActivity())
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(session.isLoggedIn())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nameAndEmailAreChecked() {
        val (activity, binding) = open()
        binding.confirmPasswordEt.setText("")
        binding.oldPasswordEt.setText("")
        binding.saveBtn.performClick()
        assertEquals(activity.getString(R.string.error_empty_name), error(activity, R.id.nameEtLyt))
        assertEquals(activity.getString(R.string.error_empty_email), error(activity, R.id.emailEtLyt))
        binding.confirmPasswordEt.setText("Asha")
        binding.oldPasswordEt.setText("asha@")
        binding.saveBtn.performClick()
        assertEquals(activity.getString(R.string.error_invalid_email), error(activity, R.id.emailEtLyt))
        // Entering a name must clear its error even while the email is still rejected.
        assertNull(error(activity, R.id.nameEtLyt))
        settle()
        // After background work settles, the server still holds the old email, so the invalid form
        // never reached it.
        assertEquals("asha@example.com", server.userByMobile("9876543210").email)
        assertNotNull(activity)
    }
}
