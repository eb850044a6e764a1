// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk), which no registry serves, with only the
// members this app calls.
package org.jitsi.meet.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

/** What to join: room, server, user and feature flags. Built with {@link Builder}. */
public class JitsiMeetConferenceOptions implements Parcelable {
    private final String room;
    private final URL serverURL;
    private final JitsiMeetUserInfo userInfo;
    /**
     * Flags are only stored and carried through the parcel; in the SDK they switch conference
     * features, but this stub's activity never reads them.
     */
    private final Bundle featureFlags;
    private final boolean welcomePageEnabled;

    private JitsiMeetConferenceOptions(String room, URL serverURL, JitsiMeetUserInfo userInfo, Bundle featureFlags,
                                       boolean welcomePageEnabled) {
        this.room = room;
        this.serverURL = serverURL;
        this.userInfo = userInfo;
        this.featureFlags = featureFlags;
        this.welcomePageEnabled = welcomePageEnabled;
    }

    public String getRoom() {
        return room;
    }

    public URL getServerURL() {
        return serverURL;
    }

    public JitsiMeetUserInfo getUserInfo() {
        return userInfo;
    }

    public Bundle getFeatureFlags() {
        return featureFlags;
    }

    public boolean getWelcomePageEnabled() {
        return welcomePageEnabled;
    }

    public static class Builder {
        private String room;
        private URL serverURL;
        private JitsiMeetUserInfo userInfo;
        private final Bundle featureFlags = new Bundle();
        private boolean welcomePageEnabled;

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.putBoolean(flag, value);
            return this;
        }

        /**
         * Only stored and parceled here; this stub's activity never shows a welcome page, whatever
         * this is set to.
         */
        public Builder setWelcomePageEnabled(boolean enabled) {
            this.welcomePageEnabled = enabled;
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(room, serverURL, userInfo, new Bundle(featureFlags), welcomePageEnabled);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(room);
        dest.writeString(serverURL == null ? null : serverURL.toString());
        dest.writeParcelable(userInfo, flags);
        dest.writeBundle(featureFlags);
        dest.writeInt(welcomePageEnabled ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JitsiMeetConferenceOptions> CREATOR = new Creator<>() {
        @Override
        @SuppressWarnings("deprecation")
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
            String room = in.readString();
            String url = in.readString();
            JitsiMeetUserInfo userInfo = in.readParcelable(JitsiMeetUserInfo.class.getClassLoader());
            Bundle featureFlags = in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader());
            boolean welcomePageEnabled = in.readInt() != 0;
            try {
                return new JitsiMeetConferenceOptions(room, url == null ? null : new URL(url), userInfo, featureFlags,
                        welcomePageEnabled);
            } catch (MalformedURLException e) {
                // Only URLs that were valid when written get here.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) {
            return new JitsiMeetConferenceOptions[size];
        }
    };
}
