/*
 * Runs the login screen. A LoginPresenter from Koin is bound to the layout and given this activity
 * as its LoginView, and text changes in the password field are routed to a LoginSubmitAction.
 * isValid checks the mobile-number and password fields. The static getPresenter hands the
 * activity's presenter to code outside the class, and views are found through an id cache.
 */
package com.ixnovo.screens.login_screen;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.LoginScreenBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.login.LoginPresenter;
import app.login.LoginSubmitAction;
import app.login.LoginView;

import app.util.view.text.edit.ext.CoroutineUtils;
import app.validation.model.Validator;
import app.validation.rule.MinLengthRule;
import app.validation.rule.RequiredRule;

import in.icall.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class LoginActivity extends BaseActivity implements LoginView {
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Resolves the presenter from the Koin container by its class, with no qualifier and no
        // parameters.
        return (LoginPresenter)ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(LoginPresenter.class), null, null);
    }

    @Override
    public boolean isValid() {
        // The mobile number must be present and at least 10 characters long, so a 9-digit entry
        // fails with the invalid-mobile message. The password only has to be present.
        Validator validator = new Validator();
        TextInputLayout mobileEtLyt = (TextInputLayout)_$_findCachedViewById(R.id.mobileEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(mobileEtLyt, "mobileEtLyt");
        validator.add(mobileEtLyt, new RequiredRule(R.string.error_empty_mobile), new MinLengthRule(10, R.string.error_invalid_mobile));
        TextInputLayout passwordEtLyt = (TextInputLayout)_$_findCachedViewById(R.id.passwordEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(passwordEtLyt, "passwordEtLyt");
        validator.add(passwordEtLyt, new RequiredRule(R.string.error_empty_password));
        return validator.validate();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((LoginScreenBinding)getBinding()).setViewModel((LoginPresenter)getViewModel());
        ((LoginPresenter)getViewModel()).view = this;
        TextInputEditText passwordEt = (TextInputEditText)_$_findCachedViewById(R.id.passwordEt);
        Intrinsics.checkExpressionValueIsNotNull(passwordEt, "passwordEt");
        // Each text change in the password field runs a LoginSubmitAction built with this
        // activity.
        CoroutineUtils.setOnTextChanged(passwordEt, new LoginSubmitAction(this));
    }

    /**
     * Returns the activity's view model cast to LoginPresenter; the cast relies on createViewModel
     * having supplied that type.
     */
    public static final LoginPresenter getPresenter(LoginActivity loginActivity) {
        return (LoginPresenter)loginActivity.getViewModel();
    }

    public View _$_findCachedViewById(int i) {
        // The cache map is built lazily on the first lookup.
        if (_$_findViewCache==null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(Integer.valueOf(i));
        // A missing view is stored as null, so it misses the cache and findViewById runs again on
        // the next request.
        if (view==null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
