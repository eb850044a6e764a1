// Stand-in for the Jitsi Meet SDK (org.jitsi.meet.sdk), which no registry serves, with only the
// members this app calls.
package org.jitsi.meet.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The call screen. Shows the room, server and display name from the intent's
 * "JitsiMeetConferenceOptions" extra; leaving (the Leave button or back) finishes with RESULT_OK.
 */
public class JitsiMeetActivity extends AppCompatActivity {
    private static final String OPTIONS_EXTRA = "JitsiMeetConferenceOptions";

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.setExtrasClassLoader(JitsiMeetConferenceOptions.class.getClassLoader());
        JitsiMeetConferenceOptions options = intent.getParcelableExtra(OPTIONS_EXTRA);
        String room = options == null ? null : options.getRoom();
        String server = options == null || options.getServerURL() == null ? null : options.getServerURL().toString();
        JitsiMeetUserInfo user = options == null ? null : options.getUserInfo();
        String name = user == null ? null : user.getDisplayName();

        // Unlike the SDK's activity, which joins the conference inside an embedded meeting view,
        // this stub connects to nothing and only lists the room, server and name it received, with
        // null shown as empty text.
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        screen.setPadding(pad, pad, pad, pad);
        screen.addView(line("Room: " + (room == null ? "" : room)));
        screen.addView(line("Server: " + (server == null ? "" : server)));
        screen.addView(line("Name: " + (name == null ? "" : name)));
        Button leave = new Button(this);
        leave.setText("Leave");
        leave.setOnClickListener(v -> leave());
        screen.addView(leave, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(screen);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                leave();
            }
        });
    }

    private TextView line(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }

    private void leave() {
        setResult(RESULT_OK);
        finish();
    }
}
