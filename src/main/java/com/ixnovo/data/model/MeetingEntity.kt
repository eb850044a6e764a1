/*
 * Moshi model that reads a list of meetings from the "user" JSON key, or null when that key is
 * absent.
 */
package com.ixnovo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingEntity(
        @Json(name = "user") @JvmField val meetings : List<Meeting>? = null
) : BaseEntity()
