/*
 * Binds the login and registration form to a VerifyPresenter in both directions. executeBindings
 * reads five LiveData strings from the presenter into five inputs, and a text watcher on each
 * input writes edits back to the same MutableLiveData. LiveData changes come back through
 * onFieldChange, which only sets a dirty bit, and setViewModel sets the presenter bit. Each leads
 * to a pass that rewrites just the flagged inputs. Three ClickListener instances route to onClick
 * by id: two of them go back, and one validates the form and starts registration in a coroutine.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.generated.callback.ClickListener;
import app.base.BaseView;
import app.register.RegisterCallCoroutineKt;
import app.register.VerifyPresenter;
import app.register.VerifyView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two-way binding between the login form and a VerifyPresenter. Each input writes its edits back
 * to one MutableLiveData, and c() pushes those values into the inputs when their dirty bits are
 * set.
 */
public class RegisterBindingImpl extends RegisterBinding implements ClickListener.BindingClickHandler {
  /**
   * Maps ids of views that have no binding expression to their slot in the bindings array. They
   * take slots 9 to 17; the bound views take slots 0 to 8.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Click id 2, attached to signUpText in the first pass.
   */
  public final View.OnClickListener mClickListener2;

  /**
   * Click id 1, attached to mboundView1.
   */
  public final View.OnClickListener mCallback1;

  /**
   * Slot 0, the layout root; only its tag is cleared.
   */
  public final CoordinatorLayout mboundView0;

  /**
   * Slot 1 has no matching field in RegisterBinding, so it is kept here; clicks on it go through
   * mCallback1.
   */
  public final AppCompatImageView mboundView1;

  /**
   * Click id 3, attached to loginButton; it is the only listener that starts registration.
   */
  public final View.OnClickListener mClickListener3;

  /**
   * Writes the edited text back to viewModel.country. The edit is dropped without error if there
   * is no presenter or no country value.
   */
  public InverseBindingListener countryInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.country
      String callbackArg_0 = TextViewBindingAdapter.getTextString(countryInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      // The text has already been read by this point, so an edit made while there is no presenter
      // is read and then dropped.
      if (viewModelJavaLangObjectNull) {
        // viewModel.country
        MutableLiveData<String> viewModelCountry = viewModel.country;
        // viewModel.country != null
        boolean viewModelCountryJavaLangObjectNull = (viewModelCountry) != (null);
        if (viewModelCountryJavaLangObjectNull) {
          // Worked case: typing into countryInput sets country here, LiveData calls onFieldChange
          // with slot 1, and bit 0x2 is set. The next pass then reads country again and sets the
          // same text on countryInput.
          viewModelCountry.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.email.
   */
  public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.email
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.email
        MutableLiveData<String> viewModelEmail = viewModel.email;
        // viewModel.email != null
        boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {
          // Write-back for slot 2, which sets bit 0x4.
          viewModelEmail.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.mobile.
   */
  public InverseBindingListener mobileInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.mobile
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.mobile
        MutableLiveData<String> viewModelMobile = viewModel.mobile;
        // viewModel.mobile != null
        boolean viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
        if (viewModelMobileJavaLangObjectNull) {
          // Write-back for slot 0, which sets bit 0x1.
          viewModelMobile.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.name.
   */
  public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.name
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.name
        MutableLiveData<String> viewModelName = viewModel.name;
        // viewModel.name != null
        boolean viewModelNameJavaLangObjectNull = (viewModelName) != (null);
        if (viewModelNameJavaLangObjectNull) {
          // Write-back for slot 3, which sets bit 0x8; the worked case in executeBindings follows
          // this path.
          viewModelName.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same write-back as for country, into viewModel.password.
   */
  public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel
      VerifyPresenter viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.password
        MutableLiveData<String> viewModelPassword = viewModel.password;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelPasswordJavaLangObjectNull) {
          // Write-back for slot 4, which sets bit 0x10.
          viewModelPassword.setValue(callbackArg_0);
        }
      }
    }
  };
  // bits 0x1-0x10: mobile, country, email, name, password; 0x20: view model; 0x40: initial bind
  public long mDirtyFlags = -1L;

  static {
    // Filled once when the class loads, before any constructor calls mapBindings.
    sViewsWithIds = new SparseIntArray();
    // Each slot must match a cast in the private constructor: 9 becomes logoImage, 10 loginCard,
    // 11 loginTitle, 12 loginSubtitle, and 13 to 17 the name, mobile, email, country and password
    // layouts.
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
  public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root and returns the 18-slot array that the private
    // constructor casts from.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sViewsWithIds));
  }

  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Clears the tags on the bound views and the root after mapBindings has used them to fill the
    // slots.
    this.signUpText.setTag(null);
    this.countryInput.setTag(null);
    this.emailInput.setTag(null);
    this.loginButton.setTag(null);
    // Slots 0 and 1 are cast here because RegisterBinding has no fields for them.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mobileInput.setTag(null);
    this.nameInput.setTag(null);
    this.passwordInput.setTag(null);
    // The root carries this binding under androidx.databinding.library.R.id.dataBinding, while the bound views have their layout
    // tags cleared.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.mClickListener3 = new ClickListener(this, 3);
    // These ids are the case labels in onClick; a new listener needs a matching case, or its
    // clicks do nothing.
    this.mCallback1 = new ClickListener(this, 1);
    this.mClickListener2 = new ClickListener(this, 2);
    // Only the initial bit is set. Every field mask includes 0x40, so the first c() attaches the
    // listeners and also reads all five values.
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    // Schedules the first executeBindings rather than running it in the constructor.
    requestRebind();
  }

  @Override
  public void setViewModel(VerifyPresenter viewModel) {
    // Assigned before the lock is taken; the bit set below is what makes the next pass notice the
    // new presenter.
    this.mViewModel = viewModel;
    synchronized(this) {
      // Every field mask (0x61 to 0x70) includes 0x20, so a new presenter makes the next c()
      // reread all five values.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    // Asks for the pass that moves all five inputs onto the new presenter's LiveData.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the index passed with each value in c(): 0 mobile, 1 country, 2 email,
    // 3 name, 4 password. Any other id returns false.
    switch (localFieldId) {
      // The cast relies on slot 0 holding viewModel.mobile, which executeBindings registers there.
      case 0 :
        return onChangeViewModelMobile(((MutableLiveData<?>) object), fieldId);
      case 1 :
        return onChangeViewModelCountry(((MutableLiveData<?>) object), fieldId);
      case 2 :
        return onChangeViewModelEmail(((MutableLiveData<?>) object), fieldId);
      case 3 :
        return onChangeViewModelName(((MutableLiveData<?>) object), fieldId);
      case 4 :
        return onChangeViewModelPassword(((MutableLiveData<?>) object), fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks mobile dirty (0x1); other fieldIds are ignored and return false. The four
   * methods below follow the same rule with their own bits.
   */
  private boolean onChangeViewModelMobile(MutableLiveData<?> ViewModelMobile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            // Only the bit is set here; no view changes until the next executeBindings.
            this.mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCountry(MutableLiveData<?> ViewModelCountry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmail(MutableLiveData<?> ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(MutableLiveData<?> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x8L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(MutableLiveData<?> ViewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            this.mDirtyFlags |= 0x10L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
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

        // Worked case: an edit to nameInput sets 0x8, so dirtyFlags is 0x8. It passes the 0x7f
        // test, fails 0x61, 0x62, 0x64 and 0x70, and matches only 0x68, so only name is read and
        // only nameInput is written.
        if ((dirtyFlags & 0x61L) != 0) {
          // read viewModel != null ? viewModel.mobile : null
          LiveData<String> viewModelMobile = viewModel != null ? viewModel.mobile : null;
          // Registering here makes slot 0 track the LiveData just read. With a new presenter it
          // moves to that presenter's mobile, and a null argument leaves the slot unobserved.
          updateLiveDataRegistration(0, viewModelMobile);
          // With no presenter or no value the string stays null, and that null is still passed to
          // setText below.
          if (viewModelMobile != null) {
            // getValue can return null, in which case the string stays null.
            viewModelMobileGet = viewModelMobile.getValue();
          }
        }
        if ((dirtyFlags & 0x62L) != 0) {
          // read viewModel != null ? viewModel.country : null
          LiveData<String> viewModelCountry = viewModel != null ? viewModel.country : null;
          // Slot 1 for country, registered again whenever 0x2, 0x20 or 0x40 is set.
          updateLiveDataRegistration(1, viewModelCountry);
          if (viewModelCountry != null) {
            viewModelCountryGet = viewModelCountry.getValue();
          }
        }
        if ((dirtyFlags & 0x64L) != 0) {
          // read viewModel != null ? viewModel.email : null
          LiveData<String> viewModelEmail = viewModel != null ? viewModel.email : null;
          // Email uses slot 2, matching case 2 in onFieldChange.
          updateLiveDataRegistration(2, viewModelEmail);
          if (viewModelEmail != null) {
            viewModelEmailGet = viewModelEmail.getValue();
          }
        }
        if ((dirtyFlags & 0x68L) != 0) {
          // read viewModel != null ? viewModel.name : null
          LiveData<String> viewModelName = viewModel != null ? viewModel.name : null;
          updateLiveDataRegistration(3, viewModelName);
          if (viewModelName != null) {
            viewModelNameGet = viewModelName.getValue();
          }
        }
        if ((dirtyFlags & 0x70L) != 0) {
          // read viewModel != null ? viewModel.password : null
          LiveData<String> viewModelPassword = viewModel != null ? viewModel.password : null;
          // Slot 4 is the last of the five counted in the constructor; a sixth field would need a
          // larger count there.
          updateLiveDataRegistration(4, viewModelPassword);
          if (viewModelPassword != null) {
            viewModelPasswordGet = viewModelPassword.getValue();
          }
        }
    }
    // Listeners and text watchers are attached only on the first pass; later passes leave them as
    // they are.
    if ((dirtyFlags & 0x40L) != 0) {
      // Wiring depends on 0x40 alone, which only the constructor sets, so a new presenter does not
      // attach the watchers twice.
      this.signUpText.setOnClickListener(mClickListener2);
      TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, countryInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
      this.loginButton.setOnClickListener(mClickListener3);
      this.mboundView1.setOnClickListener(mCallback1);
      TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
    }
    // Writes run in a different order from the reads. This does not change the result, because
    // each input depends only on its own value and mask.
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.countryInput, viewModelCountryGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.mobileInput, viewModelMobileGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_02) {
    // Any id other than 1, 2 or 3 matches no case and does nothing.
    switch(sourceId) {
      // The sign-up text (2) and the logo image (1) both end in onBackPressed on the navigator.
      case 2: {
        // viewModel
        VerifyPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          VerifyView viewModelNavigator = viewModel.view;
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
        // A click before setViewModel finds null here and does nothing.
        if (viewModelJavaLangObjectNull) {
          VerifyView viewModelNavigator = viewModel.view;
          // If there is no navigator or isValid() is false, nothing happens, not even the
          // loading indicator. Loading is shown before the registration coroutine is launched.
          if (viewModelNavigator != null && viewModelNavigator.isValid()) {
            // The same view is read again, as a BaseView, to show progress.
            BaseView baseView = viewModel.view;
            if (baseView != null) {
              baseView.showProgress(true);
            }
            // registerCall runs in the presenter's view model scope, so it is cancelled when that
            // presenter is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                (scope, continuation) -> RegisterCallCoroutineKt.registerCall(viewModel, continuation));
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
          VerifyView viewModelNavigator = viewModel.view;
          // Same null checks as case 2 before going back.
          if (viewModelNavigator != null) {
            viewModelNavigator.onBackPressed();
          }
        }
        break;
      }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that executeBindings and onFieldChange use, so a bit
      // set on another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
