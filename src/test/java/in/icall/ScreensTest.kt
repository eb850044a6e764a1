/*
 * Opens each of the ten screens in turn and checks its data-binding wiring. The binding's root
 * must be the view placed in the content frame, and nothing may be left unbound after setup. For
 * every screen except the splash screen, the binding and the activity must also share one view
 * model that points back to the activity.
 */
package `in`.icall

import android.app.Activity
import app.base.BaseActivity
import com.ixnovo.screens.change_password.ChangePasswordActivity
import com.ixnovo.screens.create_meeting.CreateMeetingActivity
import com.ixnovo.screens.forgot_password.ForgotPasswordActivity
import com.ixnovo.screens.join_meeting.JoinMeetingActivity
import com.ixnovo.screens.login_screen.LoginActivity
import com.ixnovo.screens.main_screen.MainActivity
import com.ixnovo.screens.profile_screen.ProfileActivity
import com.ixnovo.screens.register_screen.RegisterActivity
import com.ixnovo.screens.splash_screen.SplashActivity
import com.ixnovo.screens.user_verification.UserVerificationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric

class ScreensTest : AppTest() {

    @Test
    fun everyScreenOpensBoundToItsViewModel() {
        listOf(
            SplashActivity::class.java, LoginActivity::class.java, RegisterActivity::class.java,
            ForgotPasswordActivity::class.java, UserVerificationActivity::class.java, MainActivity::class.java,
            CreateMeetingActivity::class.java, JoinMeetingActivity::class.java, ProfileActivity::class.java,
            ChangePasswordActivity::class.java
        ).forEach { screen ->
            val activity = Robolectric.buildActivity(screen as Class<Activity>).setup().get() as BaseActivity<*, *>
            val binding = activity.binding
            // The first child of the content frame must be the binding's own root object, so the
            // screen shows exactly the views its binding holds.
            assertSame(screen.simpleName, activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0), binding.root)
            assertFalse(screen.simpleName, binding.hasPendingBindings())
            if (screen != SplashActivity::class.java) {
                // fields lists public fields only. first throws NoSuchElementException when a
                // binding has neither name, which fails the test for that screen.
                val field = binding.javaClass.fields.first { it.name == "viewModel" || it.name == "mViewModel" }
                assertSame(screen.simpleName, activity.viewModel, field.get(binding))
                assertSame(screen.simpleName, activity, activity.viewModel.view)
            }
        }
    }
}
