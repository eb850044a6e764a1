/*
 * Runs the change-password screen. The layout comes from getLayoutId and a RegisterPresenter
 * fetched from Koin becomes the view model. onCreate binds that presenter to the layout and sets
 * this activity as its view, so the presenter can call back into isValid and onPasswordChanged.
 * isValid checks the three password fields, and onPasswordChanged shows a dialog whose action goes
 * back. Views are found through _$_findCachedViewById, which memoizes findViewById results in a
 * map it creates lazily.
 */
package com.ixnovo.screens.change_password;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.ChangePasswordBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.password.change.RegisterPresenter;
import app.password.change.RegisterView;
import app.listener.ActionBooleanListener;
import app.listener.ConfirmDialog;
import app.util.view.text.edit.ext.CoroutineUtils;
import app.validation.model.Validator;
import app.validation.rule.EqualsRule;
import app.validation.rule.RequiredRule;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ChangePasswordActivity extends BaseActivity implements RegisterView {
  /**
   * Maps view ids to View objects; stays null until the first cached lookup creates it.
   */
  public HashMap _$_findViewCache;

  @Override
  public boolean isValid() {
    // A new Validator is built on each call, so no rules carry over from an earlier validation.
    Validator validator = new Validator();
    TextInputLayout currentPasswordEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.currentPasswordEtLyt);
    validator.add(currentPasswordEtLyt, new RequiredRule(in.icall.R.string.error_empty_password));
    TextInputLayout newPasswordEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.newPasswordEtLyt);
    validator.add(newPasswordEtLyt, new RequiredRule(in.icall.R.string.error_empty_password));
    TextInputLayout confirmPasswordEtLyt = (TextInputLayout)this._$_findCachedViewById(in.icall.R.id.confirmPasswordEtLyt);
    RequiredRule confirmRequiredRule = new RequiredRule(in.icall.R.string.error_empty_password);
    // The new password's text is read at the moment isValid runs, so the EqualsRule on the confirm
    // field compares against the current value. If the user edits the new password later, the next
    // call takes a fresh snapshot.
    String newPass = CoroutineUtils.textOf((TextInputEditText)this._$_findCachedViewById(in.icall.R.id.newPasswordEt));
    validator.add(confirmPasswordEtLyt, confirmRequiredRule, new EqualsRule(newPass, in.icall.R.string.error_password_not_matching));
    return validator.validate();
  }

  @Override
  public int getLayoutId() {
    return in.icall.R.layout.activity_change_password;
  }

  @Override
  public BaseViewModel createViewModel() {
    // Resolves RegisterPresenter from Koin by its Kotlin class, with no qualifier and no
    // parameters, and casts it to the type onCreate relies on.
    return (RegisterPresenter)ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(RegisterPresenter.class), null, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ChangePasswordBinding)this.getBinding()).setViewModel((RegisterPresenter)this.getViewModel());
    ((RegisterPresenter)this.getViewModel()).view = this;
    // The toolbar must be installed as the action bar first, and getSupportActionBar may still
    // return null, hence the check.
    this.setSupportActionBar((Toolbar)this._$_findCachedViewById(in.icall.R.id.toolbar));
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

  }

  @Override
  public void onPasswordChanged(String message) {
    // BackPressAction is wrapped as the dialog's callback, so the dialog's action returns to the
    // previous screen.
    ActionBooleanListener actionBooleanListener = new ActionBooleanListener(new BackPressAction());
    ConfirmDialog confirmDialog = new ConfirmDialog(this);
    confirmDialog.message = message;
    confirmDialog.callback = actionBooleanListener;
    confirmDialog.positiveLabel = "Hide";
    // Turning cancelable off leaves the callback as the intended way out of the dialog.
    confirmDialog.cancelable = false;
    confirmDialog.show();
  }

  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // The id is autoboxed as the key. A null from findViewById is stored too, but a stored null
    // looks the same as a miss, so the lookup is simply retried next time.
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
      ChangePasswordActivity.this.onBackPressed();
      // Function0 must return a value, so Unit.INSTANCE stands for no result.
      return Unit.INSTANCE;
    }

    BackPressAction() {
      // Declares an arity of 0, matching Function0's no-argument invoke.
      super(0);
    }
  }
}
