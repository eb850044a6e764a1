/*
 * A zero-argument callback bound to one forgot-password activity: invoking it looks up that
 * activity's presenter and calls sendResetLink, which checks the input itself before any request.
 * It then returns Unit.
 */
package app.password.forgot;

import com.ixnovo.screens.forgot_password.ForgotPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordSubmitAction extends Lambda implements Function0 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordSubmitAction(ForgotPasswordActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ForgotPasswordActivity.getPresenter(activity).sendResetLink();
        return Unit.INSTANCE;
    }
}
