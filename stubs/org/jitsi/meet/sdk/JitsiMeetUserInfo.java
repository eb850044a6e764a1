// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk), which no registry serves, with only the
// members this app calls.
package org.jitsi.meet.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/** The local participant's details passed to a conference. */
public class JitsiMeetUserInfo implements Parcelable {
    private String displayName;

    public JitsiMeetUserInfo() {
    }

    private JitsiMeetUserInfo(Parcel in) {
        displayName = in.readString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the display name is parceled, since this stub lacks the SDK class's email and
        // avatar fields.
        dest.writeString(displayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JitsiMeetUserInfo> CREATOR = new Creator<>() {
        @Override
        public JitsiMeetUserInfo createFromParcel(Parcel in) {
            return new JitsiMeetUserInfo(in);
        }

        @Override
        public JitsiMeetUserInfo[] newArray(int size) {
            return new JitsiMeetUserInfo[size];
        }
    };
}
