/*
 * Maps the layout's tagged views into fields, writes the presenter's email LiveData into
 * mobileEditText and copies typed text back into it. Clicks on logoView and loginButton come back
 * to onClick through ClickListener ids 1 and 2. Changes are tracked as bits in mDirtyFlags:
 * setViewModel and onFieldChange set bits and ask for a rebind, and executeBindings takes and
 * clears them, then applies only what they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.generated.callback.ClickListener;
import app.password.forgot.ForgotPasswordPresenter;
import app.password.forgot.ForgotPasswordView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import in.icall.R;

/**
 * Binds the login layout to a ForgotPasswordPresenter. Dirty bits: 1 email LiveData, 2 view model,
 * 4 initial pass, and 7 covers all three.
 */
public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ClickListener.BindingClickHandler {

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView logoView;

  public final MaterialButton loginButton;

  public final View.OnClickListener loginClickListener;

  public final View.OnClickListener backClickListener;

  /**
   * Copies mobileEditText text into viewModel.email. The edit is dropped when either is null.
   */
  public InverseBindingListener mobileTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on every text change, so email follows each keystroke.
      String mobileTextString = TextViewBindingAdapter.getTextString(mobileEditText);
      ForgotPasswordPresenter viewModel = ForgotPasswordBindingImpl.this.viewModel;

      if (viewModel != null) {
        MutableLiveData<String> mutableLiveString = viewModel.email;
        if (mutableLiveString != null) {
          mutableLiveString.setValue(mobileTextString);

        }
      }
    }
  };

  /**
   * mapBindings fills 10 slots. Slots 4 to 9 come from sViewsWithIds and 0 to 3 from layout tags.
   */
  public ForgotPasswordBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the view tree once and returns the views in slot order, and the private
    // constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));

  }

  private ForgotPasswordBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // One LiveData observer slot, used for email.
    super(bindingComponent, root, 1,
        (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (MaterialCardView) bindings[6],
        (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (TextInputEditText) bindings[2],
        (TextInputLayout) bindings[9]);
    // mapBindings found these views through their binding tags; clearing the tags leaves them free
    // for other use.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    logoView = (AppCompatImageView) bindings[1];
    logoView.setTag(null);
    loginButton = (MaterialButton) bindings[3];
    loginButton.setTag(null);
    mobileEditText.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Id 1 leads to onBackPressed and id 2 to sendResetLink in onClick.
    this.loginClickListener = new ClickListener(this, 1);
    this.backClickListener = new ClickListener(this, 2);
    // Sets only the initial-pass bit, which both masks in executeBindings include, so the first
    // pass reads email and attaches the listeners.
    synchronized ((Object) this) {
      mDirtyFlags = 0x4L;
    }

    // Schedules the first executeBindings pass rather than running it here.
    requestRebind();
  }


  /**
   * Keyed by view id, with the slot that mapBindings fills with that view as the value; for
   * example, R.id.loginCard lands in slot 6 and becomes loginCard.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appLogoImg, 4);
    sViewsWithIds.put(R.id.appLogoTxt, 5);
    sViewsWithIds.put(R.id.loginCard, 6);
    sViewsWithIds.put(R.id.loginTxt, 7);
    sViewsWithIds.put(R.id.loginSubTxt, 8);
    sViewsWithIds.put(R.id.mobileEtLyt, 9);
  }

  // Dirty bits: observed LiveData fields first, then the view model, then the initial binding pass.
  public long mDirtyFlags = -1;


  /**
   * Cases follow the listener ids, and neither does anything without a view model.
   */
  @Override
  public final void onClick(final int i, final View view) {
    switch (i) {
      case 1:
        // The field is read once into a local, so the null check and the call below see the same
        // presenter.
        ForgotPasswordPresenter viewModel = this.viewModel;
        if (viewModel != null) {
          ForgotPasswordView forgotPasswordView = viewModel.view;
          if (forgotPasswordView != null) {
            forgotPasswordView.onBackPressed();
          }
        }
        return;


      case 2:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.sendResetLink();

          return;
        }

        return;
      default:
        return;

    }
  }

  @Override
  public void executeBindings() {
    long j;
    // Taking and clearing the flags under the lock means a bit that onFieldChange sets during this
    // pass stays for the next one.
    synchronized (this) {
      j = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    ForgotPasswordPresenter forgotPasswordPresenter = this.viewModel;
    String str2 = null;
    // 7 = 4 | 2 | 1, so email is read on the initial pass, on a new view model, or on an email
    // change.
    if ((7 & j) != 0) {
      // With no presenter, liveData is null, so slot 0 observes nothing and str2 stays null.
      LiveData<String> liveData = (forgotPasswordPresenter != null ? forgotPasswordPresenter.email : null);

      // Points observer slot 0 at this LiveData, so its later values arrive through onFieldChange
      // with slot 0.
      updateLiveDataRegistration(0, liveData);
      if (liveData != null) {
        str2 = liveData.getValue();
      }
    }
    // Attached once: logoView gets id 1 and loginButton id 2.
    if ((j & 0x4) != 0) {
      this.logoView.setOnClickListener(this.loginClickListener);
      this.loginButton.setOnClickListener(this.backClickListener);
      // Only the inverse listener is given, so each edit calls mobileTextCallback.
      TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, this.mobileTextCallback);
    }
    if ((j & 7) != 0) {
      // TextViewBindingAdapter.setText skips text equal to what is shown, so the write that
      // follows typing does not reset the field.
      TextViewBindingAdapter.setText(this.mobileEditText, str2);
    }
  }

  /**
   * Only slot 0 exists. Any other slot, or a field id other than 0, reports no change.
   */
  @Override
  public boolean onFieldChange(final int i, final Object obj, final int i2) {
    // Example: the email LiveData changes, slot 0 sets bit 1, and returning true makes the base
    // class request a rebind.
    switch (i) {
      case 0:
        MutableLiveData mutableLiveString = (MutableLiveData) obj;
        if (i2 == 0) {
          synchronized ((Object) this) {
            this.mDirtyFlags |= 0x1;
          }

          return true;
        }
        return false;
    }

    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized ((Object) this) {
      // Right after construction this is true, since the initial-pass bit 4 is set.
      return this.mDirtyFlags != 0;

    }
  }

  /**
   * Bit 2 makes the next pass re-read email and move the observer to the new view model's
   * LiveData.
   */
  @Override
  public void setViewModel(final ForgotPasswordPresenter forgotPasswordViewModel) {
    // Assigned before the bit is set, so the pass that follows reads the new presenter.
    this.viewModel = forgotPasswordViewModel;
    synchronized ((Object) this) {
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}
