/*
 * Base for rules that test a string and carry a code.
 */
package app.validation.rule;

public abstract class Rule {
    public int code;

    public abstract boolean validate(String str);

    public Rule() {
    }

    public Rule(int code) {
        this.code = code;
    }
}
