/*
 * Passes strings at least minLength characters long.
 */
package app.validation.rule;

public final class MinLengthRule extends Rule {
    public int minLength;

    @Override
    public boolean validate(String other) {
        return (other != null ? Integer.valueOf(other.length()) : null) != null && other.length() >= this.minLength;
    }

    public MinLengthRule(int minLength, int code) {
        super(code);
        this.minLength = minLength;
    }
}
