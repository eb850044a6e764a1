/*
 * Base of the forgot-password binding: final fields hold the layout's views, filled once by the
 * constructor, and viewModel holds the presenter that setViewModel stores and flags for rebinding.
 * ForgotPasswordBindingImpl passes the views from its bindings array in the parameter order below.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.password.forgot.ForgotPasswordPresenter;

/**
 * Abstract holder for the forgot-password layout. The subclass stores viewModel through setViewModel
 * and binds it.
 */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
  /**
   * Write it only through setViewModel; a direct assignment sets no dirty bit, so the layout would
   * not rebind.
   */
  public ForgotPasswordPresenter viewModel;
  public final MaterialCardView loginCard;
  public final AppCompatImageView logoImage;
  public final AppCompatTextView loginText;
  public final AppCompatTextView subTitleText;
  public final AppCompatTextView titleText;
  public final TextInputEditText mobileEditText;
  public final TextInputLayout mobileLayout;

  /**
   * Parameter names differ from the fields: appLogoImg becomes logoImage, appLogoTxt titleText,
   * loginSubTxt subTitleText, loginTxt loginText, mobileEtContainer mobileLayout.
   */
  public ForgotPasswordBinding(Object bindingComponent, View view, int index, AppCompatImageView appLogoImg, AppCompatTextView appLogoTxt,
                      MaterialCardView loginCard, AppCompatTextView loginSubTxt, AppCompatTextView loginTxt, TextInputEditText mobileEditText,
                      TextInputLayout mobileEtContainer) {
    // index is the number of observed LiveData slots; ForgotPasswordBindingImpl passes 1.
    super(bindingComponent, view, index);
    // For example, the view with id appLogoImg arrives as appLogoImg and is stored in logoImage.
    this.logoImage = appLogoImg;
    this.titleText = appLogoTxt;
    this.loginCard = loginCard;
    this.subTitleText = loginSubTxt;
    this.loginText = loginTxt;
    this.mobileEditText = mobileEditText;
    this.mobileLayout = mobileEtContainer;
  }

  public abstract void setViewModel(ForgotPasswordPresenter loginViewModel);

}
