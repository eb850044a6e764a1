/*
 * Moshi model that reads a list of users from the "user" JSON key, on top of BaseEntity.
 */
package com.ixnovo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileEntity(
        @Json(name = "user") @JvmField val users: List<AppUser>? = null
) : BaseEntity() {
        /**
         * Prints the user list, or "null" when there is none, on its own line, followed by
         * BaseEntity's text.
         */
        override fun toString(): String {
                val sb = StringBuilder()
                sb.append(users?.toString()).append("\n")
                sb.append(super.toString())
                return sb.toString()
        }
}
