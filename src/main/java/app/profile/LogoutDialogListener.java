/*
 * Dialog click handler that logs the user out for any button, since which is never read. It clears
 * the profile held by the activity's presenter and opens the login screen with an empty extras
 * bundle. It then finishes this activity and the activities below it that share its affinity.
 */
package app.profile;

import androidx.core.app.ActivityOptionsCompat;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ixnovo.screens.login_screen.LoginActivity;
import com.ixnovo.screens.profile_screen.ProfileActivity;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;

    public LogoutDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileActivity.getPresenter(activity).getProfile().clear();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent, ActivityOptionsCompat.makeBasic().toBundle());
        activity.finishAffinity();
    }
}
