/*
 * A zero-argument callback bound to one login activity: invoking it looks up that activity's
 * presenter, calls login on it and returns Unit.
 */
package app.login;

import com.ixnovo.screens.login_screen.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginSubmitAction extends Lambda implements Function0 {

    public final LoginActivity activity;

    public LoginSubmitAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LoginActivity.getPresenter(activity).login();
        return Unit.INSTANCE;
    }
}
