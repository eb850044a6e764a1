package app.validation.rule;

import android.util.Patterns;

/**
 * Passes when the value is an email address.
 */
public final class EmailRule extends Rule {

    public EmailRule(int code) {
        super(code);
    }

    @Override
    public boolean validate(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }
}
