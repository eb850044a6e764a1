/*
 * Sends authentication requests through authDataSource.service, each wrapped by safeApiCall so
 * callers get a Result instead of an exception. Only site config, login and register have side
 * effects, and only on success. Site config saves the returned url as the address. Login and
 * register mark the session logged in, then copy the first user of the returned profile into the
 * session store. Forgot-password, OTP resend and verification return the call's result unchanged
 * and write nothing.
 */
package app.data.repository

import com.ixnovo.data.model.BaseEntity
import com.ixnovo.data.model.ProfileEntity
import com.ixnovo.data.model.SiteConfigEntity
import e.a.data.result.Result
import app.data.source.remote.ApiServiceHolder
import app.local.session.SessionStore

/**
 * Authentication calls; on success the site config and the signed-in user's profile are
 * stored in the session.
 */
class AuthRepositoryImp(
    private val authDataSource: ApiServiceHolder,
    private val profilePrefService: SessionStore
) : BaseRepository(), UserRepository {

    override suspend fun getSiteConfig(): Result<SiteConfigEntity> {
        return safeApiCall { authDataSource.service.getSiteConfig() }
            .also {
                if (it is Result.Success) {
                    profilePrefService.setAddress(it.data.url)
                }
            }
    }

    override suspend fun forgotPassword(mobile: String): Result<out BaseEntity> {
        // The request body is a one-entry map keyed "mobile"; resend and verify send the same key,
        // with verify adding "otp".
        return safeApiCall { authDataSource.service.forgotPassword(mapOf("mobile" to mobile)) }
    }

    override suspend fun resendOTP(mobile: String): Result<out BaseEntity> {
        return safeApiCall { authDataSource.service.sendOtp(mapOf("mobile" to mobile)) }
    }

    override suspend fun verifyUser(mobile: String, otp: String): Result<out BaseEntity> {
        return safeApiCall { authDataSource.service.verifyUser(mapOf("mobile" to mobile, "otp" to otp)) }
    }

    override suspend fun login(mobile: String, password: String): Result<ProfileEntity> {
        return safeApiCall {
            authDataSource.service.login(
                mapOf("mobile" to mobile, "password" to password)
            )
        }.also {
            if (it is Result.Success) {
                // The logged-in flag is set before the profile fields, so it is set even when the
                // response carries no users.
                profilePrefService.setLoggedIn(true)
                saveUserProfile(it.data)
            }
        }
    }

    override suspend fun register(
        name: String, mobile: String, email: String,
        password: String, country: Int
    ): Result<ProfileEntity> {
        return safeApiCall {
            // Country is an Int while the other values are Strings, so this map's value type is
            // inferred as Any.
            authDataSource.service.register(
                mapOf(
                    "name" to name, "mobile" to mobile, "email" to email,
                    "password" to password, "country" to country
                )
            )
        }.also {
            if (it is Result.Success) {
                profilePrefService.setLoggedIn(true)
                saveUserProfile(it.data)
            }
        }
    }

    private fun saveUserProfile(entity: ProfileEntity) {
        // Only the first user is saved. A null or empty users list leaves the stored profile
        // fields as they were.
        entity.users?.firstOrNull()?.let { user ->
            profilePrefService.setLastSyncTime(user.userId)
            profilePrefService.setImage(user.image)
            profilePrefService.setEmail(user.email)
            profilePrefService.setName(user.userName)
            profilePrefService.setMeetingCount(user.plan)
            profilePrefService.setPlanName(user.planName)
            profilePrefService.setPhone(user.mobile)
        }
    }
}
