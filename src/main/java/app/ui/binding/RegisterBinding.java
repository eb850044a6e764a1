/*
 * Declares the register form's binding. Sixteen views that have already been looked up are passed
 * to the constructor alongside ViewDataBinding's three arguments, and they are kept in final
 * public fields. The presenter sits in the only mutable field. RegisterBindingImpl supplies the
 * views, implements setViewModel and does all the binding work.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.register.VerifyPresenter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the register form's views and the presenter they bind to. Subclasses assign the presenter
 * through setViewModel.
 */
public abstract class RegisterBinding extends ViewDataBinding {
  /**
   * The widgets below are final and set once in the constructor. RegisterBindingImpl picks each
   * one from a slot in its bindings array; for example, logoImage comes from slot 9.
   */
  public final AppCompatImageView logoImage;

  public final AppCompatTextView signUpText;

  public final AppCompatAutoCompleteTextView countryInput;

  public final TextInputLayout countryLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final MaterialButton loginButton;

  public final MaterialCardView loginCard;

  public final AppCompatTextView loginSubtitle;

  public final AppCompatTextView loginTitle;

  public final TextInputEditText mobileInput;

  public final TextInputLayout mobileLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  /**
   * Null until setViewModel is called. Every listener in RegisterBindingImpl checks it for null before
   * using it.
   */
  public VerifyPresenter mViewModel;

  /**
   * Views arrive already resolved, so the fields can stay final. The argument order must match the
   * casts in the subclass constructor, or views are assigned to the wrong field.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, AppCompatTextView signUpText,
      AppCompatAutoCompleteTextView countryInput, TextInputLayout countryLayout,
      TextInputEditText emailInput, TextInputLayout emailLayout, MaterialButton loginButton,
      MaterialCardView loginCard, AppCompatTextView loginSubtitle, AppCompatTextView loginTitle,
      TextInputEditText mobileInput, TextInputLayout mobileLayout, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputEditText passwordInput,
      TextInputLayout passwordLayout) {
    // _localFieldCount tells ViewDataBinding how many LiveData slots to track; RegisterBindingImpl
    // passes 5.
    super(_bindingComponent, _root, _localFieldCount);
    // A null view is stored without a check. RegisterBindingImpl calls setTag on several of these
    // fields right after this constructor, so those must be non-null.
    this.logoImage = logoImage;
    this.signUpText = signUpText;
    this.countryInput = countryInput;
    this.countryLayout = countryLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.loginButton = loginButton;
    this.loginCard = loginCard;
    this.loginSubtitle = loginSubtitle;
    this.loginTitle = loginTitle;
    this.mobileInput = mobileInput;
    this.mobileLayout = mobileLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  /**
   * RegisterBindingImpl's version stores the presenter, sets dirty bit 0x20 so that all five
   * inputs are read again, and requests a rebind.
   */
  public abstract void setViewModel(VerifyPresenter viewModel);
}
