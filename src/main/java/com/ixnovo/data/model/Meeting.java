/*
 * Holds one meeting as six immutable fields, which the constructor's annotations bind to JSON
 * keys. Equality, hashing and the text form all cover all six fields. getDateTime joins the date
 * and time strings and parses them into a Date.
 */
package com.ixnovo.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Meeting {
    public final long id;
    public final String title;
    public final String meetingId;
    public final String date;
    public final String time;
    public final String pin;

    public Meeting(@Json(name = "Id") long id, @Json(name = "title") String title,
            @Json(name = "meeting_id") String meetingId, @Json(name = "date") String date,
            @Json(name = "time") String time, @Json(name = "pin") String pin) {
        this.id = id;
        this.title = title;
        this.meetingId = meetingId;
        this.date = date;
        this.time = time;
        this.pin = pin;
    }

    /**
     * Builds the new instance from the arguments alone; nothing is taken from this object.
     */
    public final Meeting copy(@Json(name = "Id") long id, @Json(name = "title") String title,
            @Json(name = "meeting_id") String meetingId, @Json(name = "date") String date,
            @Json(name = "time") String time, @Json(name = "pin") String pin) {
        return new Meeting(id, title, meetingId, date, time, pin);
    }

    public final Date getDateTime() {
        // The pattern expects the date as yyyy-MM-dd and the time as HH:mm:ss, joined by one
        // space. It parses in the default time zone, and unparseable text raises ParseException,
        // which is rethrown unchecked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(date + " " + time);
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Meeting) {
                Meeting meeting = (Meeting) o;
                // Intrinsics.areEqual treats two nulls as equal, so fields compare null-safely;
                // meetings with the same id but a different pin are still unequal.
                if (id == meeting.id && Intrinsics.areEqual(title, meeting.title)
                        && Intrinsics.areEqual(meetingId, meeting.meetingId) && Intrinsics.areEqual(date, meeting.date)
                        && Intrinsics.areEqual(time, meeting.time) && Intrinsics.areEqual(pin, meeting.pin)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, and a null field counts as 0, so meetings
        // that are equal by equals always hash alike.
        int result = Long.hashCode(id) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (meetingId != null ? meetingId.hashCode() : 0)) * 31;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        return result + (pin != null ? pin.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Meeting(id=").append(id).append(", title=").append(title).append(", meetingId=")
                .append(meetingId).append(", date=").append(date).append(", time=").append(time).append(", pin=")
                .append(pin).append(")").toString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
