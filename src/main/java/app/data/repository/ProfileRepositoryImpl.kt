/*
 * Loads and updates the signed-in user's profile and meetings through the remote service, and
 * keeps selected profile fields cached in the session store. Each method reads the user id from
 * the session store and builds a key-value request map. It runs the request inside safeApiCall and
 * returns the resulting Result. Profile-returning calls copy the first user into the session store
 * on success, so a failed call leaves the cached values as they were. The meeting-count call also
 * caches a derived value.
 */
package app.data.repository

import android.webkit.MimeTypeMap
import e.a.data.result.Result
import app.data.source.remote.ApiClient
import app.local.session.SessionStore
import com.ixnovo.data.model.BaseEntity
import com.ixnovo.data.model.MeetingCountEntity
import com.ixnovo.data.model.MeetingEntity
import com.ixnovo.data.model.ProfileEntity
import java.io.File
import java.util.Collections
import kotlin.math.max
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileRepositoryImpl(
    val profileDataSource: ApiClient,
    val profilePrefService: SessionStore
) : BaseRepository(),
    MeetingRepository {

    // Helper to persist profile data to prefs
    fun saveProfileToPrefs(body: ProfileEntity) {
        // Only the first user in the list is stored; a null or empty list returns early and leaves
        // every stored value untouched.
        val user = body.users?.firstOrNull() ?: return
        profilePrefService.setImage(user.image)
        profilePrefService.setEmail(user.email)
        profilePrefService.setName(user.userName)
        // The user's plan field is written through setMeetingCount, so the stored meeting count
        // holds whatever the server returns as plan.
        profilePrefService.setMeetingCount(user.plan)
        profilePrefService.setPlanName(user.planName)
        profilePrefService.setPhone(user.mobile)
    }

    override suspend fun getProfile(): Result<ProfileEntity> {
        val userId = profilePrefService.getUserId()
        val result = safeApiCall {
            profileDataSource.service.getProfile(
                hashMapOf<String, Any>("user_id" to userId)
            )
        }
        // The cache is refreshed only for Result.Success; any other result is returned unchanged
        // and skips the write.
        if (result is Result.Success) saveProfileToPrefs(result.data)
        return result
    }

    override suspend fun checkHost(
        meetingId: Long,
        join: Boolean
    ): Result<BaseEntity> {
        val userId = profilePrefService.getUserId()
        return safeApiCall {
            // The join flag goes to the server as the number 1 or 0, not as a boolean.
            profileDataSource.service.checkHost(
                hashMapOf<String, Any>(
                    "user_id" to userId,
                    "meeting_id" to meetingId,
                    "join" to if (join) 1 else 0
                )
            )
        }
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Result<BaseEntity> {
        val userId = profilePrefService.getUserId()
        return safeApiCall {
            profileDataSource.service.changePassword(
                hashMapOf<String, Any>(
                    "user_id" to userId,
                    "old" to oldPassword,
                    "password" to newPassword
                )
            )
        }
    }

    override suspend fun joinMeeting(
        meetingId: String,
        meetingPin: String
    ): Result<MeetingEntity> {
        // Unlike most calls here, joining sends no user id, only the meeting id and its pin.
        return safeApiCall {
            profileDataSource.service.joinMeeting(
                hashMapOf<String, Any>(
                    "meeting_id" to meetingId,
                    "pin" to meetingPin
                )
            )
        }
    }

    override suspend fun updateProfile(
        profileName: String,
        email: String
    ): Result<ProfileEntity> {
        val userId = profilePrefService.getUserId()
        val result = safeApiCall {
            profileDataSource.service.updateProfile(
                hashMapOf<String, Any>(
                    "user_id" to userId,
                    "name" to profileName,
                    "email" to email
                )
            )
        }
        // A successful update writes the returned profile back to the cache, so the stored name
        // and email follow the server's copy rather than the arguments passed in.
        if (result is Result.Success) saveProfileToPrefs(result.data)
        return result
    }

    override suspend fun getMeetings(): Result<MeetingEntity> {
        val userId = profilePrefService.getUserId()
        return safeApiCall {
            profileDataSource.service.viewMeeting(
                hashMapOf<String, Any>("user_id" to userId)
            )
        }
    }

    override suspend fun deleteMeeting(meetingId: Long): Result<BaseEntity> {
        return safeApiCall {
            // Deletion identifies the meeting by id alone; no user id is included in the map.
            profileDataSource.service.deleteMeeting(
                hashMapOf<String, Any>("meeting_id" to meetingId)
            )
        }
    }

    override suspend fun createMeeting(
        title: String,
        password: String,
        date: String,
        startTime: String
    ): Result<BaseEntity> {
        val userId = profilePrefService.getUserId()
        return safeApiCall {
            // The password argument is sent under the key pin, the same key joinMeeting uses for
            // the meeting pin.
            profileDataSource.service.createMeeting(
                hashMapOf<String, Any>(
                    "user_id" to userId,
                    "title" to title,
                    "pin" to password,
                    "date" to date,
                    "time" to startTime
                )
            )
        }
    }

    override suspend fun updateProfileImage(file: File): Result<ProfileEntity> {
        val userId = profilePrefService.getUserId()
        val result = safeApiCall {
            val map: HashMap<String, RequestBody> = hashMapOf()
            // The user id is sent as its own text/plain part next to the file part.
            val userIdBody = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            map["user_id"] = userIdBody

            // Determine mime type from file extension, falling back to PNG
            val extension = file.absolutePath.let { MimeTypeMap.getFileExtensionFromUrl(it) }
            // An extension with no known MIME type yields null here, and the request body then
            // falls back to image/png.
            val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            val requestFile = file.asRequestBody((mimeType ?: "image/png").toMediaTypeOrNull())
            // The map key is file"; filename="<name>", so when it is used as a part name the part
            // also carries the file's name.
            val part = Collections.singletonMap(("file\"; filename=\"" + file.name + "\""), requestFile)
            map.putAll(part)

            profileDataSource.service.updateImage(map)
        }
        if (result is Result.Success) saveProfileToPrefs(result.data)
        return result
    }

    override suspend fun getMeetingCount(): Result<MeetingCountEntity> {
        val userId = profilePrefService.getUserId()
        val result = safeApiCall {
            profileDataSource.service.getMeetingCount(
                hashMapOf<String, Any>("user_id" to userId)
            )
        }
        if (result is Result.Success) {
            // The stored figure is total minus remaining, clamped at zero. For example, total 10
            // and remaining 3 store 7, while total 2 and remaining 5 would give -3 and store 0.
            val remaining = result.data.total - result.data.remaining
            profilePrefService.setStatus(max(0, remaining))
        }
        return result
    }
}
