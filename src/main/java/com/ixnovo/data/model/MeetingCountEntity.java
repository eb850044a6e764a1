/*
 * Carries the remaining and total meeting counts on top of the inherited success flag and message.
 */
package com.ixnovo.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MeetingCountEntity extends BaseEntity {
    public final int remaining;
    public final int total;

    /**
     * isSuccess and message keep their inherited defaults here; the adapter assigns them
     * afterwards.
     */
    public MeetingCountEntity(@Json(name = "remaining") int remaining, @Json(name = "total") int total) {
        this.remaining = remaining;
        this.total = total;
    }

    /**
     * The copy keeps neither isSuccess nor message from this object.
     */
    public final MeetingCountEntity copy(@Json(name = "remaining") int remaining, @Json(name = "total") int total) {
        return new MeetingCountEntity(remaining, total);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MeetingCountEntity) {
                MeetingCountEntity entity = (MeetingCountEntity) o;
                // Only the two counts are compared; the inherited flag and message are ignored
                // here and in hashCode.
                if (remaining == entity.remaining && total == entity.total) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For remaining 2 and total 5 this gives 2 * 31 + 5 = 67.
        return remaining * 31 + total;
    }

    @Override
    public String toString() {
        return new StringBuilder("MeetingCountEntity(remaining=").append(remaining).append(", total=").append(total)
                .append(")").toString();
    }
}
