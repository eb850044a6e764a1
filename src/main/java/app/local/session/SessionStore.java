package app.local.session;

/**
 * Session values kept for the signed-in user. Both repository factories take one.
 */
public interface SessionStore {

    void setLoggedIn(boolean isLogin);

    void setMeetingCount(int count);

    void setName(String newName);

    void setImage(String newImage);

    void setPhone(String newPhone);

    void setEmail(String email);

    void setToken(String token);

    void setAddress(String address);

    void setLastSyncTime(long lastSyncTime);

    void setStatus(int status);

    void setNotificationsEnabled(boolean isEnabled);

    /**
     * Reset for the whole session.
     */
    void clear();

    String getName();

    String getToken();

    String getImage();

    String getEmail();

    String getPhone();

    String getAddress();

    int getUserId();

    boolean isLoggedIn();

    long getLastSyncTime();

}
