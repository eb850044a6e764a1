/*
 * Null, empty and whitespace-only text fail; "  " fails, while " a" passes.
 */
package app.validation.rule;

/**
 * Passes when the value has more than blanks.
 */
public final class RequiredRule extends Rule {

    public RequiredRule(int code) {
        super(code);
    }

    @Override
    public boolean validate(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
