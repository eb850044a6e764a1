/*
 * Base of the login binding: final fields hold the layout's views, passed in once by the
 * constructor, and viewModel holds the presenter that the subclass's setViewModel stores and flags
 * for rebinding. Both text inputs and both buttons are exposed so the subclass can wire listeners
 * to them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginPresenter;

/**
 * Abstract holder for the login layout bound to a LoginPresenter. The subclass implements
 * setViewModel and the binding.
 */
public abstract class LoginScreenBinding extends ViewDataBinding {
  /**
   * Assign it only through setViewModel; a direct write sets no dirty bit, and the layout keeps
   * its old values.
   */
  public LoginPresenter viewModel;
  public final MaterialButton negativeButton;
  public final AppCompatImageView avatarImage;
  public final MaterialCardView profileCard;
  public final AppCompatTextView nameText;
  public final TextInputEditText emailEditText;
  public final TextInputLayout emailLayout;
  public final TextInputEditText phoneEditText;
  public final AppCompatTextView subtitleText;
  public final TextInputLayout phoneLayout;
  public final MaterialButton positiveButton;
  public final AppCompatTextView titleText;

  /**
   * titleTxt is stored as nameText and nameTxt as titleText, while subtitleTxt goes to
   * subtitleText. Every other parameter keeps its field name, so check this mapping when
   * reordering arguments.
   */
  public LoginScreenBinding(Object bindingComponent, View view, int index, AppCompatImageView avatarImage, AppCompatTextView titleTxt,
                         MaterialButton positiveButton, MaterialButton negativeButton, MaterialCardView profileCard, AppCompatTextView subtitleTxt,
                         AppCompatTextView nameTxt, TextInputEditText emailEditText, TextInputLayout emailLayout, TextInputEditText phoneEditText,
                         TextInputLayout phoneLayout) {
    // index is how many LiveData slots the subclass observes; LoginScreenBindingImpl passes 2, for
    // email and password.
    super(bindingComponent, view, index);
    this.avatarImage = avatarImage;
    // LoginScreenBindingImpl passes the appLogoTxt view here, so nameText holds it, and the
    // loginTxt view reaches titleText through nameTxt.
    this.nameText = titleTxt;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.profileCard = profileCard;
    this.subtitleText = subtitleTxt;
    this.titleText = nameTxt;
    // emailLayout and phoneLayout receive the mobileEtLyt and passwordEtLyt views from
    // LoginScreenBindingImpl.
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
  }

  public abstract void setViewModel(LoginPresenter loginViewModel);

}
