/*
 * Collects the app's Koin modules into one list, which Java code can read as a plain field through
 * JvmField. The first module is built from a NetworkModule for the API base URL. Next come the
 * shared network and repository modules, then a module with the session definitions, then one with
 * the screen presenters and view models.
 */
package e.a.di

import app.local.session.SessionStore
import app.meeting.MeetingListViewModel
import app.meeting.create.SettingsPresenter
import app.meeting.join.MeetingPresenter
import app.network.setup.NetworkModule
import app.network.setup.NetworkModules
import app.password.change.RegisterPresenter
import app.password.forgot.ForgotPasswordPresenter
import app.profile.ProfileViewModel
import app.register.VerifyPresenter
import app.login.LoginPresenter
import app.repository.di.RepositoryModule
import app.screen.home.HomePresenter
import app.util.Constants
import e.a.g.d.profile.ProfilePreferences
import e.a.verification.OtpViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every Koin module the app loads: the network stack for the API base URL, the API services, the
 * repositories, the session store and the screens' presenters and view models.
 */
object MeetingListAdapter {

    /**
     * The NetworkModule instance is used directly as a module body by casting it, and the
     * suppression covers that unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val modules: List<Module> = listOf(
        module(moduleDeclaration = NetworkModule(Constants.API_BASE_URL) as Module.() -> Unit),
        NetworkModules.networkModule,
        RepositoryModule.repositoryModule,
        module {
            // The SessionStore single is backed by ProfilePreferences, whose own dependency is
            // resolved from Koin by get().
            single(definition = SessionStoreFactory)
            single<SessionStore> { ProfilePreferences(get()) }
        },
        module {
            // factory builds a new instance on every request, so two screens never share a
            // presenter or view model.
            factory { HomePresenter() }
            factory { LoginPresenter() }
            factory { VerifyPresenter() }
            factory { ForgotPasswordPresenter() }
            factory { OtpViewModel() }
            factory { MeetingListViewModel() }
            factory { SettingsPresenter() }
            factory { MeetingPresenter() }
            factory { RegisterPresenter() }
            factory { ProfileViewModel() }
        }
    )
}
