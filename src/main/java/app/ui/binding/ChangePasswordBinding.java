/*
 * Data binding base for the change-password screen. It holds the layout's app bar, toolbar, three
 * password inputs with their TextInputLayout wrappers, the submit button, and the
 * RegisterPresenter bound to them. ChangePasswordBindingImpl passes in the views from the inflated
 * layout and does the actual syncing between views and presenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.password.change.RegisterPresenter;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    /** The presenter bound to the layout. */
    public RegisterPresenter viewModel;

    public final AppBarLayout appBarLayout;
    public final TextInputEditText confirmPasswordEt;
    public final TextInputLayout confirmPasswordEtLyt;
    public final TextInputEditText currentPasswordEt;
    public final TextInputLayout currentPasswordEtLyt;
    public final TextInputEditText newPasswordEt;
    public final TextInputLayout newPasswordEtLyt;
    public final MaterialButton submitButton;
    public final Toolbar toolbar;

    /**
     * The view parameters come in a different order from the field declarations, and each is
     * assigned to the field of its own name, so callers must match parameter positions rather than
     * field order.
     */
    public ChangePasswordBinding(Object obj, View view, int i,
                                 AppBarLayout appBarLayout, TextInputEditText currentPasswordEt,
                                 TextInputLayout confirmPasswordEtLyt, TextInputEditText newPasswordEt,
                                 TextInputLayout currentPasswordEtLyt, TextInputLayout newPasswordEtLyt,
                                 TextInputEditText confirmPasswordEt, Toolbar toolbar,
                                 MaterialButton button) {
        // obj, view and i go to ViewDataBinding; ChangePasswordBindingImpl passes 3 as i, one for
        // each LiveData it observes.
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.currentPasswordEt = currentPasswordEt;
        this.confirmPasswordEtLyt = confirmPasswordEtLyt;
        this.newPasswordEt = newPasswordEt;
        this.currentPasswordEtLyt = currentPasswordEtLyt;
        this.newPasswordEtLyt = newPasswordEtLyt;
        this.confirmPasswordEt = confirmPasswordEt;
        this.toolbar = toolbar;
        this.submitButton = button;
    }

    /** Sets the presenter bound to the layout. */
    public abstract void setViewModel(RegisterPresenter presenter);

}
