/*
 * Holds one user as parsed by a Moshi-generated adapter, which maps the JSON keys in @Json onto
 * these fields.
 */
package com.ixnovo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing plan becomes 1 and a missing planName or active becomes null; any other absent key
 * fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AppUser(
        @Json(name = "Id") @JvmField val userId: Long,
        @Json(name = "name") @JvmField val userName: String,
        @Json(name = "mobile") @JvmField val mobile: String,
        @Json(name = "email") @JvmField val email: String,
        @Json(name = "date") @JvmField val date: String,
        @Json(name = "plan") @JvmField val plan: Int = 1,
        @Json(name = "plan_name") @JvmField val planName:String? = null,
        @Json(name = "image") @JvmField val image: String,
        @Json(name = "active") @JvmField val active: String? = null
)
