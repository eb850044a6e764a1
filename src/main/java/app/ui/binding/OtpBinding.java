/*
 * Binds the three buttons of the OTP verification screen to actions on an OtpViewModel. Each
 * button gets a ClickListener carrying a source id, and every click comes back through onClick,
 * which reads the current view model at click time and does nothing while it is null. The logout
 * button clears the session and opens LoginActivity. The continue button launches an OTP resend
 * coroutine, and the verify button launches verification once the entered code has four
 * characters. Listeners are attached once, on the first executeBindings; setting a view model only
 * marks a dirty bit.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.local.session.SessionStore;
import app.ui.generated.callback.ClickListener;
import app.base.BaseView;
import e.a.verification.OtpNavigator;
import e.a.verification.OtpViewModel;
import e.a.verification.ResendOtpCoroutineKt;
import e.a.verification.VerifyUserCoroutineKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnovo.screens.login_screen.LoginActivity;
import com.mukesh.OtpView;

import in.icall.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class OtpBinding extends OtpBindingBase implements ClickListener.BindingClickHandler {
  /**
   * Slots 4 to 9 hold the views without binding expressions; slots 0 to 3 are the root and the
   * three buttons.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Source id 2, attached to the logout button.
   */
  public final View.OnClickListener mCallback4;

  /**
   * Source id 3, attached to the continue button.
   */
  public final View.OnClickListener mCallback5;

  /**
   * Source id 1, attached to the verify button.
   */
  public final View.OnClickListener mCallback3;

  public final ConstraintLayout mboundView0;

  // bit 0x1: view model; 0x2: initial bind
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appLogoImg, 4);
    sViewsWithIds.put(R.id.appLogoTxt, 5);
    sViewsWithIds.put(R.id.loginCard, 6);
    sViewsWithIds.put(R.id.loginTxt, 7);
    sViewsWithIds.put(R.id.loginSubTxt, 8);
    sViewsWithIds.put(R.id.otpView, 9);
  }

  public OtpBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
  }

  private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (MaterialCardView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (MaterialButton) bindings[2]
            , (OtpView) bindings[9]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[1]);
    this.logoutButton.setTag(null);
    // The root ConstraintLayout sits in slot 0 and is kept only in this class, not in the base.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.continueButton.setTag(null);
    this.verifyButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    this.mCallback4 = new ClickListener(this, 2);
    this.mCallback5 = new ClickListener(this, 3);
    this.mCallback3 = new ClickListener(this, 1);
    synchronized(this) {
      // Only the initial-bind bit, so the first executeBindings attaches the listeners.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(OtpViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on the initial pass; since they read mViewModel when clicked, a
    // later setViewModel needs no rebinding, and a pass with only bit 0x1 does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      this.logoutButton.setOnClickListener(mCallback4);
      this.continueButton.setOnClickListener(mCallback5);
      this.verifyButton.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_02) {
    switch(sourceId) {
      case 2: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // clear the session and return to the login screen
          SessionStore viewModelSessionStoreGetValue = viewModel.sessionStore.getValue();
          viewModelSessionStoreGetValue.clear();
          Intent backClickLoginActivity = new Intent(viewModel.getContext(), LoginActivity.class);
          BaseView viewModelNavigator = viewModel.view;
          if (viewModelNavigator != null) {
            viewModelNavigator.startScreen(backClickLoginActivity, true);
          }
        }
        break;
      }
      case 3: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // Runs in the view model's scope, so the coroutine is cancelled when the view model is
          // cleared.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
              (scope, continuation) -> ResendOtpCoroutineKt.resendOTPCall(viewModel, continuation));
        }
        break;
      }
      case 1: {
        // viewModel
        OtpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          OtpNavigator viewModelNavigator = viewModel.view;
          String otp;
          // A missing view or a null code both become an empty string, which fails the length
          // check below.
          if (viewModelNavigator == null || (otp = viewModelNavigator.getOtp()) == null) {
            otp = "";
          }
          // only a complete code of four characters is sent
          if (otp.length() == 4) {
            // Example: a typed "123" has length 3 and nothing is launched; "1234" launches
            // verifyUserCall, which is passed only the view model and the continuation, not the
            // code.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 
                (scope, continuation) -> VerifyUserCoroutineKt.verifyUserCall(viewModel, continuation));
          }
        }
        break;
      }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the first executeBindings, and again after setViewModel until the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
