/*
 * Fetches the site config, then opens the main screen if logged in, otherwise the login screen.
 */
package app.screen.home

import android.content.Intent
import com.ixnovo.screens.login_screen.LoginActivity
import com.ixnovo.screens.main_screen.MainActivity

suspend fun HomePresenter.fetchSiteConfig() {
    // The result is not kept; routing only waits for this suspend call to return.
    api.value.getSiteConfig()

    val cls = if (service.value.isLoggedIn()) MainActivity::class.java else LoginActivity::class.java
    val intent = Intent(context, cls)
    view?.startScreen(intent,true)
}
