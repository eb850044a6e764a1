/*
 * Passes a value only when it equals a fixed, non-null text.
 */
package app.validation.rule;

import kotlin.jvm.internal.Intrinsics;

public final class EqualsRule extends Rule {
    public String text;

    @Override
    public boolean validate(String other) {
        return Intrinsics.areEqual(other, this.text);
    }

    public EqualsRule(String text, int code) {
        super(code);
        if (text != null) {
            this.text = text;
        } else {
            Intrinsics.checkNotNullParameter(null, "text");
            throw null;
        }
    }
}
