/*
 * Koin definition that builds the session PreferenceStore from the scope's Context.
 */
package e.a.di

import android.content.Context
import app.local.prefs.PreferenceStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionStoreFactory : (Scope, DefinitionParameters) -> PreferenceStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferenceStore {
        // Definition parameters are ignored; the store name is the package name plus ".session",
        // so package x.y gives x.y.session.
        return PreferenceStore(scope.get(Context::class, null, null) as Context,
            (scope.get(Context::class, null, null) as Context).packageName + ".session")
    }
}
