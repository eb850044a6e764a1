package com.ixnovo.screens.register_screen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import app.startup.ViewIds;
import app.startup.binding.RegisterBinding;
import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.register.VerifyPresenter;
import app.register.VerifyView;
import app.video.CountryDropdownListener;
import app.validation.model.Validator;
import app.validation.form.field.rule.EmailRule;
import app.validation.form.field.rule.MinLengthRule;
import app.validation.rule.RequiredRule;

import h.a.a.p_2;

import in.icall.R;

import java.util.HashMap;

import n.t.c.Intrinsics;
import n.t.c.Reflection;

/**
 * Registration screen. The form is bound to a VerifyPresenter, and the presenter calls back
 * through this activity as its VerifyView.
 */
public final class RegisterActivity extends BaseActivity implements VerifyView {
    public HashMap viewCache;

    @Override
    public BaseViewModel createViewModel() {
        // Resolve the presenter from the Koin root scope.
        return (VerifyPresenter) p_2.b(this).a.c().a(Reflection.a(VerifyPresenter.class), null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RegisterBinding) getBinding()).setViewModel((VerifyPresenter) getViewModel());
        ((VerifyPresenter) getViewModel()).view = this;
        // The country field is a type-ahead list filled from R.array.country_array, shown as plain
        // one-line rows.
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) findCachedView(ViewIds.countryEt);
        Intrinsics.b(appCompatAutoCompleteTextView, "countryEt");
        Context context = appCompatAutoCompleteTextView.getContext();
        Intrinsics.b(context, "context");
        String[] stringArray = context.getResources().getStringArray(R.array.country_array);
        Intrinsics.b(stringArray, "context.resources.getStringArray(arrayRes)");
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, stringArray);
        appCompatAutoCompleteTextView.setAdapter(arrayAdapter);
        // The listener gets both the field and its adapter, so a click on the field can open the
        // full list.
        appCompatAutoCompleteTextView.setOnClickListener(new CountryDropdownListener(appCompatAutoCompleteTextView, arrayAdapter));
    }

    /**
     * Views are cached by id so repeated checks don't search the view tree again. The map is
     * created on first use. A lookup that returns null is stored, but it reads as absent, so it is
     * searched again on the next call.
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
        if (Validator.Companion == null) {
            throw null;
        }
        // Each field gets its own rules and error strings. Mobile must be non-empty and at least
        // 10 characters long. Email must be non-empty and well-formed.
        Validator validator = new Validator();
        TextInputLayout textInputLayout = (TextInputLayout) findCachedView(ViewIds.nameEtLyt);
        Intrinsics.b(textInputLayout, "nameEtLyt");
        validator.addField(textInputLayout, new RequiredRule(R.string.error_empty_name));
        TextInputLayout textInputLayout2 = (TextInputLayout) findCachedView(ViewIds.mobileEtLyt);
        Intrinsics.b(textInputLayout2, "mobileEtLyt");
        validator.addField(textInputLayout2, new RequiredRule(R.string.error_empty_mobile), new MinLengthRule(10, R.string.error_invalid_mobile));
        TextInputLayout textInputLayout3 = (TextInputLayout) findCachedView(ViewIds.emailEtLyt);
        Intrinsics.b(textInputLayout3, "emailEtLyt");
        validator.addField(textInputLayout3, new RequiredRule(R.string.error_empty_email), new EmailRule(R.string.error_invalid_email));
        TextInputLayout textInputLayout4 = (TextInputLayout) findCachedView(ViewIds.countryEtLyt);
        Intrinsics.b(textInputLayout4, "countryEtLyt");
        validator.addField(textInputLayout4, new RequiredRule(R.string.error_empty_country));
        TextInputLayout textInputLayout5 = (TextInputLayout) findCachedView(ViewIds.passwordEtLyt);
        Intrinsics.b(textInputLayout5, "passwordEtLyt");
        validator.addField(textInputLayout5, new RequiredRule(R.string.error_empty_password));
        // Every field is added before validate() runs, and its result is returned unchanged.
        return validator.validate();
    }
}
