/*
 * Contract for the signed-in user's locally kept session: the login flag, profile fields, plan,
 * meeting count, sync time, status and notification setting, with clear to reset them. getUserId
 * and getRemainingMeetings have no setter in this interface.
 */
package app.local.session;

public interface SessionStore {

    void setLoggedIn(boolean isLogin);

    void setMeetingCount(int count);

    void setName(String newName);

    void setImage(String newImage);

    void setPhone(String newPhone);

    void setEmail(String email);

    void setPlanName(String planName);

    void setAddress(String address);

    void setLastSyncTime(long lastSyncTime);

    void setStatus(int status);

    void setNotificationsEnabled(boolean isEnabled);

    void clear();

    String getName();

    String getPlanName();

    String getImage();

    String getEmail();

    String getPhone();

    String getAddress();

    int getUserId();

    /**
     * Meetings the user can still create on the current plan.
     */
    int getRemainingMeetings();

    boolean isLoggedIn();

    long getLastSyncTime();

}
