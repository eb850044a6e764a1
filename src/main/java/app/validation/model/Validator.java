/*
 * Checks form fields against ordered rules and shows each field's error in place. add collects
 * rules per view, and the LinkedHashMap keeps fields in the order they were first added. validate
 * reads each view's text through an accessor chosen by its type. It stops at the first failing
 * rule, writes that rule's message onto the view (or null to clear it) and returns whether no
 * field failed.
 */
package app.validation.model;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.validation.rule.Rule;
import app.validation.view.CheckBoxAccessor;
import app.validation.view.TextInputLayoutAccessor;
import app.validation.view.TextViewAccessor;
import app.validation.view.ViewAccessor;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks a form: each field gets its rules, and validate() shows on every field the message of its
 * first failing rule (or clears it).
 */
public final class Validator {

    private final Map<View, List<Rule>> fields = new LinkedHashMap<>();

    public void add(View view, Rule... rules) {
        // Adding the same view again appends the new rules after its earlier ones rather than
        // replacing them.
        fields.computeIfAbsent(view, key -> new ArrayList<>()).addAll(Arrays.asList(rules));
    }

    /** True when every field passes all its rules. */
    public boolean validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Map.Entry<View, List<Rule>> field : fields.entrySet()) {
            View view = field.getKey();
            ViewAccessor accessor = accessorOf(view);
            String text = accessor.getText(view);
            String error = null;
            for (Rule rule : field.getValue()) {
                // Only the first failing rule's message is shown. For example, with Required then
                // Email on a blank field, only Required's message appears.
                if (!rule.validate(text)) {
                    error = view.getContext().getString(rule.code);
                    break;
                }
            }
            // Passing null clears an error left by an earlier validate, so a corrected field stops
            // showing it.
            accessor.setError(view, error);
            if (error != null) {
                errors.add(new ValidationError(view, error));
            }
        }
        return errors.isEmpty();
    }

    private static ViewAccessor accessorOf(View view) {
        // Order matters: CheckBox is a TextView subclass, so it must be tested before the TextView
        // branch.
        if (view instanceof TextInputLayout) {
            return new TextInputLayoutAccessor();
        } else if (view instanceof CheckBox) {
            return new CheckBoxAccessor();
        } else if (view instanceof TextView) {
            return new TextViewAccessor();
        }
        // An unsupported view type is only rejected here, when validate runs, not when add is
        // called.
        throw new IllegalArgumentException("No validation for " + view.getClass().getName());
    }
}
