/*
 * Declares the nine views of the OTP screen as final fields and holds the view model its buttons
 * act on, leaving setViewModel to the concrete binding. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view exactly as passed,
 * so the argument order must match the slots OtpBinding casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import e.a.verification.OtpViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mukesh.OtpView;

public abstract class OtpBindingBase extends ViewDataBinding {
  public final AppCompatImageView logoImage;

  public final AppCompatTextView appLogoText;

  public final MaterialCardView loginCard;

  public final AppCompatTextView loginSubtitle;

  public final AppCompatTextView loginTitle;

  public final MaterialButton logoutButton;

  public final OtpView otpView;

  public final MaterialButton continueButton;

  public final MaterialButton verifyButton;

  /**
   * Read by OtpBinding.onClick at each click, so replacing it changes what later clicks act on;
   * while null the buttons do nothing.
   */
  public OtpViewModel mViewModel;

  public OtpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, AppCompatTextView appLogoText, MaterialCardView loginCard,
      AppCompatTextView loginSubtitle, AppCompatTextView loginTitle, MaterialButton logoutButton,
      OtpView otpView, MaterialButton continueButton, MaterialButton verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.appLogoText = appLogoText;
    this.loginCard = loginCard;
    this.loginSubtitle = loginSubtitle;
    this.loginTitle = loginTitle;
    this.logoutButton = logoutButton;
    this.otpView = otpView;
    this.continueButton = continueButton;
    this.verifyButton = verifyButton;
  }

  public abstract void setViewModel(OtpViewModel viewModel);
}
