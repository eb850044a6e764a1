/*
 * Runs the forgot-password screen, which asks only for a mobile number. A ForgotPasswordPresenter
 * from Koin becomes the view model. onCreate binds it, sets this activity as its view and attaches
 * a ForgotPasswordSubmitAction to the mobile field's text changes. The presenter can call isValid
 * to check the number and onForgotPasswordSuccess, which shows a dialog whose action goes back.
 * Views are memoized by _$_findCachedViewById.
 */
package com.ixnovo.screens.forgot_password;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ForgotPasswordBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.listener.ActionBooleanListener;
import app.listener.ConfirmDialog;
import app.password.forgot.ForgotPasswordPresenter;
import app.password.forgot.ForgotPasswordSubmitAction;
import app.password.forgot.ForgotPasswordView;
import app.util.view.text.edit.ext.CoroutineUtils;
import app.validation.model.Validator;
import app.validation.rule.MinLengthRule;
import app.validation.rule.RequiredRule;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {
  public HashMap _$_findViewCache;

  @Override
  public boolean isValid() {
    Validator validator = new Validator();
    TextInputLayout mobileEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.mobileEtLyt);
    // The number is required and must be at least 10 characters long, so a 9-character entry fails
    // on MinLengthRule.
    validator.add(mobileEtLyt, new RequiredRule(in.icall.R.string.error_empty_mobile),
        new MinLengthRule(10, in.icall.R.string.error_invalid_mobile));
    return validator.validate();
  }

  @Override
  public int getLayoutId() {
    return in.icall.R.layout.activity_forgort_password;
  }

  @Override
  public BaseViewModel createViewModel() {
    // Resolves ForgotPasswordPresenter from Koin by its Kotlin class, with no qualifier or
    // parameters.
    return (ForgotPasswordPresenter)ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(ForgotPasswordPresenter.class), null, null);
  }

  /**
   * Static accessor that casts the given activity's view model to ForgotPasswordPresenter, giving
   * code outside the class typed access to the presenter.
   */
  public static final ForgotPasswordPresenter getPresenter(ForgotPasswordActivity forgotPasswordActivity) {
    return (ForgotPasswordPresenter)forgotPasswordActivity.getViewModel();
  }

  @Override
  public void onForgotPasswordSuccess(String message) {
    // BackPressAction becomes the dialog's callback, so the dialog's action returns to the
    // previous screen. The dialog is not cancelable.
    ActionBooleanListener actionBooleanListener = new ActionBooleanListener(new BackPressAction());
    ConfirmDialog confirmDialog = new ConfirmDialog(this);
    confirmDialog.message = message;
    confirmDialog.callback = actionBooleanListener;
    confirmDialog.positiveLabel = "Hide";
    confirmDialog.cancelable = false;
    confirmDialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ForgotPasswordBinding)this.getBinding()).setViewModel((ForgotPasswordPresenter)this.getViewModel());
    ((ForgotPasswordPresenter)this.getViewModel()).view = this;
    // ForgotPasswordSubmitAction is built with this activity and attached as the mobile field's
    // text-change handler through CoroutineUtils.setOnTextChanged.
    TextInputEditText mobileEt = (TextInputEditText)this._$_findCachedViewById(in.icall.R.id.mobileEt);
    CoroutineUtils.setOnTextChanged(mobileEt, new ForgotPasswordSubmitAction(this));
  }

  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // The id is autoboxed as the key. A stored null is treated as a miss, so findViewById is
    // called again for that id.
    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  /** Goes back when the dialog's button is pressed. */
  public final class BackPressAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
      ForgotPasswordActivity.this.onBackPressed();
      // Function0 must return a value, so Unit.INSTANCE stands for no result.
      return Unit.INSTANCE;
    }

    BackPressAction() {
      // Declares an arity of 0 for this no-argument function.
      super(0);
    }
  }
}
