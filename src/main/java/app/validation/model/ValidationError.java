/*
 * Holds a view and the error message for it. Two errors are equal when they have the same view and
 * the same message, with nulls compared safely.
 */
package app.validation.model;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationError {
    public final String error;
    public final View view;

    /**
     * A null view is rejected by throwing, so every instance holds a view.
     */
    public ValidationError(View view, String error) {
        if (view != null) {
            this.view = view;
            this.error = error;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidationError) {
                ValidationError validationError = (ValidationError) obj;
                if (!Intrinsics.areEqual(this.view, validationError.view) || !Intrinsics.areEqual(this.error, validationError.error)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        View view = this.view;
        int i = 0;
        int hashCode = (view != null ? view.hashCode() : 0) * 31;
        String str = this.error;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ValidationError(view=");
        sb.append(this.view);
        sb.append(", error=");
        return sb.append(this.error).append(")").toString();
    }
}
