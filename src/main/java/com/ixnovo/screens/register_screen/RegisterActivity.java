/*
 * Registration screen. createViewModel resolves a VerifyPresenter from the Koin root scope.
 * onCreate gives that presenter to the layout binding, sets the presenter's view field back to
 * this activity, and fills the country field's dropdown from a string-array resource. isValid
 * builds a fresh Validator on each call, attaches rules to each input layout and returns its
 * verdict. findCachedView memoises findViewById lookups for both steps.
 */
package com.ixnovo.screens.register_screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.RegisterBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.register.VerifyPresenter;
import app.register.VerifyView;
import app.video.CountryDropdownListener;
import app.validation.model.Validator;
import app.validation.rule.EmailRule;
import app.validation.rule.MinLengthRule;
import app.validation.rule.RequiredRule;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import in.icall.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RegisterActivity extends BaseActivity implements VerifyView {
    /**
     * Created on first use by findCachedView; maps boxed view ids to views looked up earlier.
     */
    public HashMap viewCache;

    @Override
    public BaseViewModel createViewModel() {
        // Resolve the presenter from the Koin root scope.
        return (VerifyPresenter) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(VerifyPresenter.class), null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getBinding and getViewModel are read only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ((RegisterBinding) getBinding()).setViewModel((VerifyPresenter) getViewModel());
        ((VerifyPresenter) getViewModel()).view = this;
        // This field must be an AppCompatAutoCompleteTextView, because setAdapter and the dropdown
        // listener below depend on that type.
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) findCachedView(R.id.countryEt);
        Intrinsics.checkExpressionValueIsNotNull(appCompatAutoCompleteTextView, "countryEt");
        Context context = appCompatAutoCompleteTextView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        String[] stringArray = context.getResources().getStringArray(R.array.country_array);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "context.resources.getStringArray(arrayRes)");
        // Each country string is shown using the platform's single-line list item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, stringArray);
        appCompatAutoCompleteTextView.setAdapter(arrayAdapter);
        // The listener receives both the field and the adapter built above.
        appCompatAutoCompleteTextView.setOnClickListener(new CountryDropdownListener(appCompatAutoCompleteTextView, arrayAdapter));
    }

    /**
     * Looks an id up in the cache first and falls back to findViewById on a miss. A null result is
     * also stored, but get returns null for it, so that id is looked up again on every later call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public boolean isValid() {
        // A new Validator on each call, so rules never build up across repeated validations.
        Validator validator = new Validator();
        TextInputLayout textInputLayout = (TextInputLayout) findCachedView(R.id.nameEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "nameEtLyt");
        validator.add(textInputLayout, new RequiredRule(R.string.error_empty_name));
        TextInputLayout textInputLayout2 = (TextInputLayout) findCachedView(R.id.mobileEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "mobileEtLyt");
        // The mobile field carries two rules: a required check and a MinLengthRule constructed
        // with 10, each with its own error string.
        validator.add(textInputLayout2, new RequiredRule(R.string.error_empty_mobile), new MinLengthRule(10, R.string.error_invalid_mobile));
        TextInputLayout textInputLayout3 = (TextInputLayout) findCachedView(R.id.emailEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout3, "emailEtLyt");
        // Email needs both a value and a pass of EmailRule.
        validator.add(textInputLayout3, new RequiredRule(R.string.error_empty_email), new EmailRule(R.string.error_invalid_email));
        TextInputLayout textInputLayout4 = (TextInputLayout) findCachedView(R.id.countryEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout4, "countryEtLyt");
        validator.add(textInputLayout4, new RequiredRule(R.string.error_empty_country));
        TextInputLayout textInputLayout5 = (TextInputLayout) findCachedView(R.id.passwordEtLyt);
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout5, "passwordEtLyt");
        validator.add(textInputLayout5, new RequiredRule(R.string.error_empty_password));
        // The result is whatever Validator.validate reports over all five fields registered above.
        return validator.validate();
    }
}
