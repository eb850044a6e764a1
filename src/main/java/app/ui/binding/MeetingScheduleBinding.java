/*
 * Base of the create-meeting screen's binding: final fields hold the toolbar, the name, phone and
 * address inputs with their layouts, the email text view and the save button, all set once by the
 * constructor. setViewModel is left to the subclass and supplies the SettingsPresenter held in
 * viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.meeting.create.SettingsPresenter;

/**
 * Holds the create-meeting screen's views and its presenter.
 */
public abstract class MeetingScheduleBinding extends ViewDataBinding {

    /** The presenter bound to the layout. */
    public SettingsPresenter viewModel;

    /**
     * All views are final, so a binding keeps the same view objects for its lifetime.
     */
    public final AppBarLayout appBarLayout;
    public final TextInputEditText addressEt;
    public final TextInputLayout addressEtLyt;
    /**
     * emailTv is a plain text view, unlike the edit texts around it, so it shows a value but takes
     * no typing.
     */
    public final AppCompatTextView emailTv;
    public final TextInputEditText firstNameEt;
    public final TextInputLayout firstNameEtLyt;
    public final TextInputEditText lastNameEt;
    public final TextInputLayout lastNameEtLyt;
    public final TextInputEditText phoneEt;
    public final TextInputLayout phoneEtLyt;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from the field order: saveButton comes fourth, between
     * firstNameEtLyt and lastNameEt. Callers must pass views by position, so a swap of two
     * same-typed views compiles silently.
     */
    public MeetingScheduleBinding(Object obj, View view, int i,
                              AppBarLayout appBarLayout,
                              TextInputEditText firstNameEt, TextInputLayout firstNameEtLyt,
                              MaterialButton saveButton, TextInputEditText lastNameEt,
                              TextInputLayout lastNameEtLyt, AppCompatTextView emailTv,
                              TextInputEditText phoneEt, TextInputLayout phoneEtLyt,
                              TextInputEditText addressEt, TextInputLayout addressEtLyt,
                              Toolbar toolbar) {
        // i is the number of observed LiveData slots that the subclass will use.
        super(obj, view, i);
        // Each view is stored under the field of its parameter's name, so position matters only at
        // the call site.
        this.appBarLayout = appBarLayout;
        this.firstNameEt = firstNameEt;
        this.firstNameEtLyt = firstNameEtLyt;
        this.saveButton = saveButton;
        this.lastNameEt = lastNameEt;
        this.lastNameEtLyt = lastNameEtLyt;
        this.emailTv = emailTv;
        this.phoneEt = phoneEt;
        this.phoneEtLyt = phoneEtLyt;
        this.addressEt = addressEt;
        this.addressEtLyt = addressEtLyt;
        this.toolbar = toolbar;
    }

    /** Sets the presenter bound to the layout. */
    public abstract void setViewModel(SettingsPresenter presenter);

}
