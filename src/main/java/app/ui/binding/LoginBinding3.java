package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.support.core.common.internal.util.CoroutineUtils;
import app.ui.generated.callback.ClickListener;
import app.base.BaseView;
import app.register.RegisterCallCoroutine;
import app.register.VerifyPresenter;
import app.register.VerifyView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lib.binding.BindingComponent;
import lib.binding.TextChangedListener;
import lib.binding.res.Ids;
import lib.live.MutableLiveValue;
import util.android.binding.adapters.BindingUtils;

/**
 * Two-way binding between the login form and a VerifyPresenter. Each input writes its edits back
 * to one MutableLiveValue, and c() pushes those values into the inputs when their dirty bits are
 * set.
 */
public class LoginBinding3 extends LoginBindingBase implements ClickListener.BindingClickHandler {
  /**
   * Maps ids of views that have no binding expression to their slot in the bindings array. They
   * take slots 9 to 17; the bound views take slots 0 to 8.
   */
  public static final SparseIntArray sViewsWithIds;

  public final View.OnClickListener mClickListener2;

  public final View.OnClickListener mCallback1;

  public final CoordinatorLayout mboundView0;

  public final AppCompatImageView mboundView1;

  public final View.OnClickListener mClickListener3;

  /**
   * Writes the edited text back to viewModel.country. The edit is dropped without error if there
   * is no presenter or no country value.
   */
  public TextChangedListener countryInputandroidTextAttrChanged = new TextChangedListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.country
      String callbackArg_0 = BindingUtils.getTextString(countryInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.country
        MutableLiveValue<String> viewModelCountry = viewModel.country;
        // viewModel.country != null
        boolean viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
        if (viewModelCountryJavaLangObjectNull) {
          viewModelCountry.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.email.
   */
  public TextChangedListener emailInputandroidTextAttrChanged = new TextChangedListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.email
      String callbackArg_0 = BindingUtils.getTextString(emailInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.email
        MutableLiveValue<String> viewModelEmail = viewModel.email;
        // viewModel.email != null
        boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {
          viewModelEmail.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.mobile.
   */
  public TextChangedListener mobileInputandroidTextAttrChanged = new TextChangedListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.mobile
      String callbackArg_0 = BindingUtils.getTextString(mobileInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.mobile
        MutableLiveValue<String> viewModelMobile = viewModel.mobile;
        // viewModel.mobile != null
        boolean viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
        if (viewModelMobileJavaLangObjectNull) {
          viewModelMobile.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.name.
   */
  public TextChangedListener nameInputandroidTextAttrChanged = new TextChangedListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.name
      String callbackArg_0 = BindingUtils.getTextString(nameInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.name
        MutableLiveValue<String> viewModelName = viewModel.name;
        // viewModel.name != null
        boolean viewModelNameJavaLangObjectNull = (viewModelName) != (null);
        if (viewModelNameJavaLangObjectNull) {
          viewModelName.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.password.
   */
  public TextChangedListener passwordInputandroidTextAttrChanged = new TextChangedListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      String callbackArg_0 = BindingUtils.getTextString(passwordInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.password
        MutableLiveValue<String> viewModelPassword = viewModel.password;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {
          viewModelPassword.setValue(callbackArg_0);
        }
      }
    }
  };
  // bits 0x1-0x10: mobile, country, email, name, password; 0x20: view model; 0x40: initial bind
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.icall.R.id.appLogoImg, 9);
    sViewsWithIds.put(in.icall.R.id.loginCard, 10);
    sViewsWithIds.put(in.icall.R.id.loginTxt, 11);
    sViewsWithIds.put(in.icall.R.id.loginSubTxt, 12);
    sViewsWithIds.put(in.icall.R.id.nameEtLyt, 13);
    sViewsWithIds.put(in.icall.R.id.mobileEtLyt, 14);
    sViewsWithIds.put(in.icall.R.id.emailEtLyt, 15);
    sViewsWithIds.put(in.icall.R.id.countryEtLyt, 16);
    sViewsWithIds.put(in.icall.R.id.passwordEtLyt, 17);
  }

  /**
   * 18 is the total slot count: nine bound views (0 to 8) plus the nine ids listed in
   * sViewsWithIds.
   */
  public LoginBinding3(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 18, sViewsWithIds));
  }

  private LoginBinding3(BindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of watched local fields: mobile, country, email, name and password, numbered
    // 0 to 4 as in i().
    super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatAutoCompleteTextView) bindings[6]
            , (TextInputLayout) bindings[16]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[15]
            , (MaterialButton) bindings[8]
            , (MaterialCardView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[14]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[13]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[17]);
    this.signUpText.setTag(null);
    this.countryInput.setTag(null);
    this.emailInput.setTag(null);
    this.loginButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mobileInput.setTag(null);
    this.nameInput.setTag(null);
    this.passwordInput.setTag(null);
    // The root carries this binding under Ids.dataBinding, while the bound views have their layout
    // tags cleared.
    root.setTag(Ids.dataBinding, this);
    // listeners
    this.mClickListener3 = new ClickListener(this, 3);
    this.mCallback1 = new ClickListener(this, 1);
    this.mClickListener2 = new ClickListener(this, 2);
    // Only the initial bit is set. Every field mask includes 0x40, so the first c() attaches the
    // listeners and also reads all five values.
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    l();
  }

  @Override
  public void setViewModel(VerifyPresenter viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Every field mask (0x61 to 0x70) includes 0x20, so a new presenter makes the next c()
      // reread all five values.
      mDirtyFlags |= 0x20L;
    }
    b(2);
    super.l();
  }

  @Override
  public boolean i(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the index passed with each value in c(): 0 mobile, 1 country, 2 email,
    // 3 name, 4 password. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMobile(((MutableLiveValue<?>) object), fieldId);
      case 1 :
        return onChangeViewModelCountry(((MutableLiveValue<?>) object), fieldId);
      case 2 :
        return onChangeViewModelEmail(((MutableLiveValue<?>) object), fieldId);
      case 3 :
        return onChangeViewModelName(((MutableLiveValue<?>) object), fieldId);
      case 4 :
        return onChangeViewModelPassword(((MutableLiveValue<?>) object), fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks mobile dirty (0x1); other fieldIds are ignored and return false. The four
   * methods below follow the same rule with their own bits.
   */
  private boolean onChangeViewModelMobile(MutableLiveValue<?> ViewModelMobile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountry(MutableLiveValue<?> ViewModelCountry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmail(MutableLiveValue<?> ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(MutableLiveValue<?> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x8L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(MutableLiveValue<?> ViewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x10L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void c() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A change flagged while this pass runs then
    // stays set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // viewModel.mobile.getValue()
      String viewModelMobileGet = null;
      // viewModel.country.getValue()
      String viewModelCountryGet = null;
      // viewModel.email.getValue()
      String viewModelEmailGet = null;
      // viewModel.name.getValue()
      String viewModelNameGet = null;
      // viewModel.password.getValue()
      String viewModelPasswordGet = null;
      // viewModel
      VerifyPresenter viewModel = mViewModel;

    // 0x7f covers every bit in use. Each mask below is one field bit plus 0x20 and 0x40. For
    // example, 0x61 = mobile 0x1 + presenter 0x20 + initial 0x40.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x61L) != 0) {
          // read viewModel != null ? viewModel.mobile : null
          LiveData<String> viewModelMobile = viewModel != null ? viewModel.mobile : null;
          m(0, viewModelMobile);
          // With no presenter or no value the string stays null, and that null is still passed to
          // setText below.
          if (viewModelMobile != null) {
            viewModelMobileGet = viewModelMobile.d();
          }
        }
        if ((dirtyFlags & 0x62L) != 0) {
          // read viewModel != null ? viewModel.country : null
          LiveData<String> viewModelCountry = viewModel != null ? viewModel.country : null;
          m(1, viewModelCountry);
          if (viewModelCountry != null) {
            viewModelCountryGet = viewModelCountry.d();
          }
        }
        if ((dirtyFlags & 0x64L) != 0) {
          // read viewModel != null ? viewModel.email : null
          LiveData<String> viewModelEmail = viewModel != null ? viewModel.email : null;
          m(2, viewModelEmail);
          if (viewModelEmail != null) {
            viewModelEmailGet = viewModelEmail.d();
          }
        }
        if ((dirtyFlags & 0x68L) != 0) {
          // read viewModel != null ? viewModel.name : null
          LiveData<String> viewModelName = viewModel != null ? viewModel.name : null;
          m(3, viewModelName);
          if (viewModelName != null) {
            viewModelNameGet = viewModelName.d();
          }
        }
        if ((dirtyFlags & 0x70L) != 0) {
          // read viewModel != null ? viewModel.password : null
          LiveData<String> viewModelPassword = viewModel != null ? viewModel.password : null;
          m(4, viewModelPassword);
          if (viewModelPassword != null) {
            viewModelPasswordGet = viewModelPassword.d();
          }
        }
    }
    // Listeners and text watchers are attached only on the first pass; later passes leave them as
    // they are.
    if ((dirtyFlags & 0x40L) != 0) {
      this.signUpText.setOnClickListener(mClickListener2);
      BindingUtils.setTextWatcher(this.countryInput, null, null, null, countryInputandroidTextAttrChanged);
      BindingUtils.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
      this.loginButton.setOnClickListener(mClickListener3);
      this.mboundView1.setOnClickListener(mCallback1);
      BindingUtils.setTextWatcher(this.mobileInput, null, null, null, mobileInputandroidTextAttrChanged);
      BindingUtils.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
      BindingUtils.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      BindingUtils.setText(this.countryInput, viewModelCountryGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      BindingUtils.setText(this.emailInput, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      BindingUtils.setText(this.mobileInput, viewModelMobileGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      BindingUtils.setText(this.nameInput, viewModelNameGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      BindingUtils.setText(this.passwordInput, viewModelPasswordGet);
    }
  }

  @Override
  public final void onButtonClick(int sourceId, View callbackArg_02) {
    switch(sourceId) {
      // The sign-up text (2) and the logo image (1) both end in onBackPressed on the navigator.
      case 2: {
        // viewModel
        VerifyPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          VerifyView viewModelNavigator = viewModel.navigator;
          if (viewModelNavigator != null) {
            viewModelNavigator.onBackPressed();
          }
        }
        break;
      }
      case 3: {
        // viewModel
        VerifyPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          VerifyView viewModelNavigator = viewModel.navigator;
          // If there is no navigator or canSubmit() is false, nothing happens, not even the
          // loading indicator. Loading is shown before the registration coroutine is launched.
          if (viewModelNavigator != null && viewModelNavigator.canSubmit()) {
            BaseView baseView = viewModel.navigator;
            if (baseView != null) {
              baseView.showLoading();
            }
            CoroutineUtils.launch(BindingUtils.getViewModelScope(viewModel), null, null,
                new RegisterCallCoroutine(viewModel, null), 3, null);
          }
        }
        break;
      }
      case 1: {
        // viewModel
        VerifyPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          VerifyView viewModelNavigator = viewModel.navigator;
          if (viewModelNavigator != null) {
            viewModelNavigator.onBackPressed();
          }
        }
        break;
      }
    }
  }
  @Override
  public boolean e() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
