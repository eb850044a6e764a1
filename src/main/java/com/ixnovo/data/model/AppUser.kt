package com.ixnovo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi fills plan with 1 and planName and active with null when their keys are absent; a missing
 * non-null field without a default fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AppUser(
        @Json(name = "Id") val id: Long,
        @Json(name = "name") val name: String,
        @Json(name = "mobile") val mobile: String,
        @Json(name = "email") val email: String,
        @Json(name = "date") val date: String,
        @Json(name = "plan") val plan: Int = 1,
        @Json(name = "plan_name") val planName:String? = null,
        @Json(name = "image")  val image: String,
        @Json(name = "active") val active: String? = null
)
