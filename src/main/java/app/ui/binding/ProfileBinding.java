/*
 * Declares the profile screen's binding. The constructor takes the binding component, the root
 * view, an observed-field count and twelve views that have already been looked up. It passes the
 * first three to ViewDataBinding and keeps the views in final public fields. The view model is the
 * only mutable field. It is written only through setViewModel, which ProfileBindingImpl
 * implements, so any code that reads it must cope with null before that call.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.ProfileViewModel;

/**
 * Holds the profile screen's views and its ProfileViewModel. ProfileBindingImpl fills
 * the views and binds them, and viewModel stays null until setViewModel runs.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    /**
     * Public and not final, unlike the view fields, because it is replaced after construction.
     * ProfileBindingImpl reads it in its text watchers, its click handler and executeBindings, and
     * each of these checks it for null first.
     */
    public ProfileViewModel viewModel;
    public final MaterialButton changePasswordBtn;
    public final TextInputLayout confirmPasswordLyt;
    public final TextInputLayout newPasswordLyt;
    public final AppBarLayout appBarLayout;
    public final TextInputEditText newPasswordEt;
    public final TextInputEditText confirmPasswordEt;
    public final MaterialButton saveBtn;
    public final TextInputEditText oldPasswordEt;
    public final AppCompatImageView profileImg;
    public final Toolbar toolbar;
    public final TextInputLayout oldPasswordLyt;
    public final AppCompatTextView profileMeetingCountTxt;

    /**
     * The arguments are positional and ordered differently from the fields. A subclass must follow
     * this parameter list, where each edit text is followed directly by its layout. The parameter
     * i goes to ViewDataBinding as its observed-field count.
     */
    public ProfileBinding(Object bindingComponent,
                                         View view,
                                         int i,
                                         AppBarLayout appBarLayout,
                                         MaterialButton changePasswordBtn,
                                         TextInputEditText oldPasswordEt, TextInputLayout oldPasswordLyt,
                                         TextInputEditText newPasswordEt, TextInputLayout newPasswordLyt,
                                         TextInputEditText confirmPasswordEt, TextInputLayout confirmPasswordLyt,
                                         AppCompatImageView profileImg,
                                         AppCompatTextView profileMeetingCountTxt,
                                         MaterialButton saveBtn,
                                         Toolbar toolbar) {
        // Passing i straight through lets the subclass decide how many LiveData slots exist;
        // ProfileBindingImpl passes 3.
        super(bindingComponent, view, i);
        // Each final field is assigned exactly once here and a null argument is stored without a
        // check. ProfileBindingImpl calls setTag on several of these views right after this
        // constructor, so it must pass non-null views for them.
        this.appBarLayout = appBarLayout;
        this.changePasswordBtn = changePasswordBtn;
        this.oldPasswordEt = oldPasswordEt;
        this.oldPasswordLyt = oldPasswordLyt;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordLyt = newPasswordLyt;
        this.confirmPasswordEt = confirmPasswordEt;
        this.confirmPasswordLyt = confirmPasswordLyt;
        this.profileImg = profileImg;
        this.profileMeetingCountTxt = profileMeetingCountTxt;
        this.saveBtn = saveBtn;
        this.toolbar = toolbar;
    }

    /**
     * ProfileBindingImpl stores the model and sets its bit 0x8 so that the next pass reads
     * from it.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);

}
