/*
 * Response base holding a success flag and a message; these start as false and empty, and toString
 * prints them as "message, flag".
 */
package com.ixnovo.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public class BaseEntity {
    @Json(name = "isSuccess")
    public boolean isSuccess;

    @Json(name = "message")
    public String message = "";

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message + ", " + isSuccess;
    }
}
