/*
 * Stores the signed-in user's session and profile values as preference entries under "profile."
 * keys, implementing SessionStore. When nothing is stored, getters fall back to an empty string
 * for text, 0 for numbers and null for the image and address. Some setters write under keys whose
 * names differ from the method names, so the matching getter must be read through the same key.
 * clear wipes the whole preference file in one step.
 */
package e.a.g.d.profile

import app.local.prefs.PreferenceStore
import app.local.session.SessionStore
import app.util.Constants

@Suppress("MemberVisibilityCanBePrivate")
class ProfilePreferences(private val manager: PreferenceStore) : SessionStore {

    /**
     * Both flags must be true. The active flag defaults to true, so only an explicit
     * setNotificationsEnabled(false) blocks login, while the logged-in flag defaults to false. On
     * a fresh install this returns false.
     */
    override fun isLoggedIn(): Boolean =
            manager.preferences.getBoolean(KEY_IS_ACTIVE, true) && manager.preferences.getBoolean(KEY_IS_LOGGED_IN, false)

    override fun setLoggedIn(value: Boolean) =
            manager.putValue(KEY_IS_LOGGED_IN, value)

    override fun getEmail(): String = manager.getString(KEY_EMAIL) ?: ""

    override fun setEmail(email: String) =
            manager.putValue(KEY_EMAIL, email)

    override fun getName(): String = manager.getString(KEY_NAME) ?: ""

    override fun setName(name: String) =
            manager.putValue(KEY_NAME, name)

    override fun getPhone(): String = manager.getString(KEY_MOBILE) ?: ""

    override fun setPhone(mobile: String) =
            manager.putValue(KEY_MOBILE, mobile)

    override fun getPlanName(): String = manager.getString(KEY_PLAN_NAME) ?: ""

    override fun setPlanName(value: String?) =
            manager.putValue(KEY_PLAN_NAME, value)

    /**
     * Reads the long stored under the user id key and returns 0 when nothing is stored.
     */
    override fun getLastSyncTime(): Long = manager.preferences.getLong(KEY_SYNC_USER_ID, 0L)

    override fun setLastSyncTime(value: Long) =
            manager.putValue(KEY_SYNC_USER_ID, value)

    /**
     * Reads the same stored long as getLastSyncTime and converts it with toInt, which keeps only
     * the low 32 bits; it returns 0 when nothing is stored.
     */
    override fun getUserId() = getLastSyncTime().toInt()

    /**
     * Returns whatever setStatus last wrote, or 0 when nothing is stored.
     */
    override fun getRemainingMeetings() = manager.preferences.getInt(KEY_REMAINING_MEETING_COUNT, 0)

    override fun setStatus(status: Int) {
        manager.putValue(KEY_REMAINING_MEETING_COUNT, status)
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        // Writes the same flag that isLoggedIn reads.
        manager.putValue(KEY_IS_ACTIVE, enabled)
    }

    override fun setMeetingCount(count: Int) {
        // Stored under the plan id key, which no getter here reads.
        manager.putValue(KEY_PLAN_ID, count)
    }

    /**
     * A blank or missing name gives null. Otherwise the name is appended to the storage base, e.g.
     * "a.png" becomes ".../uploads/a.png".
     */
    override fun getImage(): String? {
        val image = manager.getString(KEY_IMAGE)
        return if (image.isNullOrBlank()) {
            null
        } else {
            Constants.UPLOADS_URL + image
        }
    }

    override fun setImage(image: String?) {
        manager.putValue(KEY_IMAGE, image)
    }

    /**
     * Returns null when no address is stored, which makes startMeeting use the default server.
     */
    override fun getAddress() = manager.getString(KEY_VIDEO_SDK_URL)

    override fun setAddress(url: String) {
        manager.putValue(KEY_VIDEO_SDK_URL, url)
    }

    override fun clear() {
        // Removes every entry in the preference file, including keys not defined here. apply()
        // updates the in-memory values at once and writes to disk asynchronously.
        manager.preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_IS_ACTIVE = "profile.is_active"
        const val KEY_IS_LOGGED_IN = "profile.is_logged_in"
        const val KEY_VIDEO_SDK_URL = "profile.video_sdk_url"
        const val KEY_EMAIL = "profile.email"
        const val KEY_NAME = "profile.name"
        const val KEY_MOBILE = "profile.mobile"
        const val KEY_PLAN_NAME = "profile.plan_name"
        const val KEY_SYNC_USER_ID = "profile.user_id"
        const val KEY_REMAINING_MEETING_COUNT = "profile.remaining_meeting_count"
        const val KEY_PLAN_ID = "profile.plan_id"
        const val KEY_IMAGE = "profile.image"
    }

}
