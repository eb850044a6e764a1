/*
 * Wires the login layout to LoginPresenter: the email and password LiveData flow into
 * emailEditText and phoneEditText, and text watchers copy edits back. negativeButton,
 * positiveButton and registerTxt share one ClickListener type, whose ids 1, 2 and 3 route in
 * onClick to login, the forgot-password screen and the register screen. setViewModel and
 * onFieldChange record work as dirtyFlags bits and request a rebind. executeBindings later takes
 * the bits and redoes only what they cover, so nothing reaches the views until that pass runs.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnovo.screens.forgot_password.ForgotPasswordActivity;
import com.ixnovo.screens.register_screen.RegisterActivity;

import app.ui.generated.callback.ClickListener;
import app.base.BaseViewModel;
import app.login.LoginPresenter;
import app.login.LoginView;

import in.icall.R;

/**
 * Binds the login layout to a LoginPresenter, with two-way text for two fields and three click
 * targets. Dirty bits are 0x1 for an email change, 0x2 for a password change, 0x4 for a new view
 * model and 0x8 for the first pass.
 */
public class LoginScreenBindingImpl extends LoginScreenBinding implements ClickListener.BindingClickHandler {

    /**
     * Supplies slots 6..12 of the bindings array. Slots 0..5 are filled without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a bindings slot: the view with id appLogoImg lands in slot 6 and is stored
        // in avatarImage, while loginTxt lands in 9 and becomes titleText.
        sViewsWithIds.put(R.id.appLogoImg, 6);
        sViewsWithIds.put(R.id.appLogoTxt, 7);
        sViewsWithIds.put(R.id.loginCard, 8);
        sViewsWithIds.put(R.id.loginTxt, 9);
        sViewsWithIds.put(R.id.loginSubTxt, 10);
        sViewsWithIds.put(R.id.mobileEtLyt, 11);
        sViewsWithIds.put(R.id.passwordEtLyt, 12);
    }

    public final CoordinatorLayout rootLayout;
    public final AppCompatTextView registerTxt;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener forgotPasswordClickListener;
    public final View.OnClickListener registerClickListener;
    /**
     * Pairs emailEditText with viewModel.email. It does nothing while the view model or its email
     * field is null, so edits made before setViewModel are not passed on.
     */
    public InverseBindingListener emailTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change, so email holds the field's current text after each
            // keystroke.
            String emailTextBoolean = TextViewBindingAdapter.getTextString(LoginScreenBindingImpl.this.emailEditText);
            LoginPresenter viewModel = LoginScreenBindingImpl.this.viewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> email = viewModel.email;
                if ((email != null)) {
                    email.setValue(emailTextBoolean);
                }
            }
        }
    };
    /**
     * Pairs phoneEditText with viewModel.password, under the same null checks as the email
     * watcher.
     */
    public InverseBindingListener mobileTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileTextBoolean = TextViewBindingAdapter.getTextString(LoginScreenBindingImpl.this.phoneEditText);
            LoginPresenter viewModel = LoginScreenBindingImpl.this.viewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> password = viewModel.password;
                if ((password != null)) {
                    password.setValue(mobileTextBoolean);
                }
            }
        }
    };
    /**
     * The constructor overwrites this with 8, so only the first-pass bit is pending before a view
     * model is set.
     */
    public long dirtyFlags = -1L;

    public LoginScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one past the highest slot read from bindings, which is 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }

    private LoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots: 0 for email and 1 for password, the same
        // ids that i() handles.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7],
                (MaterialButton) bindings[4], (MaterialButton) bindings[3], (MaterialCardView) bindings[8],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9],
                (TextInputEditText) bindings[1], (TextInputLayout) bindings[11], (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[12]);
        // mapBindings located these views through their binding tags; clearing the tags after the
        // lookup leaves them free.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 5 is registerTxt, a field only this class has; slot 0 is the root layout.
        this.registerTxt = (AppCompatTextView) bindings[5];
        this.registerTxt.setTag(null);
        this.emailEditText.setTag(null);
        this.phoneEditText.setTag(null);

        // Lets DataBindingUtil.getBinding(root) find this binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        loginClickListener = new ClickListener(this, 1);
        // The id, not the field name, decides the action: id 2 opens the forgot-password screen
        // wherever it is attached.
        forgotPasswordClickListener = new ClickListener(this, 2);
        registerClickListener = new ClickListener(this, 3);
        synchronized (this) {
            // Only the first-pass bit is set, so the first c() attaches listeners and watchers and
            // reads both fields.
            dirtyFlags = 8L;
        }
        // Asks for the first executeBindings pass, which runs later, not inside the constructor.
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Example: a tap on registerTxt carries id 3, skips the first two branches and starts
        // RegisterActivity through view.startScreen without finishing this screen.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    BaseViewModel viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        // viewModel is held as a raw BaseViewModel, so view comes back untyped and
                        // is cast to LoginView.
                        LoginView view = (LoginView) viewModel.view;
                        if (view != null) {
                            // getContext asks Koin for the application Context, which the intent
                            // uses as its context.
                            view.startScreen(new Intent(viewModel.getContext(), RegisterActivity.class), false);
                        }
                    }
                }
            } else {
                BaseViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    LoginView view = (LoginView) viewModel.view;
                    if (view != null) {
                        view.startScreen(new Intent(viewModel.getContext(), ForgotPasswordActivity.class), false);
                    }
                }
            }
        } else {
            LoginPresenter viewModel = this.viewModel;
            if ((viewModel != null)) {
                // Login is the only action called on the presenter itself, so it needs no attached
                // view.
                viewModel.login();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together keeps any bit that onFieldChange sets during
            // this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginPresenter viewModel = this.viewModel;
        String viewModelEmail;
        String viewModelPassword;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. Each field is re-read when it changed, when
        // the model was replaced, or on the first pass.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Example: after setViewModel only 0x4 is set, so both masks match, and both fields
            // are read and observed on the new presenter.
            if ((dirtyFlags & 0xdL) != 0L) {
                // read viewModel.email
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.email;
                } else {
                    email = null;
                }
                // Slot 0 must match the localFieldId that i() turns into bit 0x1.
                updateLiveDataRegistration(0, email);
                if (email != null) {
                    viewModelEmail = (String) email.getValue();
                } else {
                    viewModelEmail = null;
                }
            } else {
                viewModelEmail = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // read viewModel.password
                LiveData password;
                if (viewModel != null) {
                    password = viewModel.password;
                } else {
                    password = null;
                }
                // Slot 1 pairs with the 0x2 bit that onFieldChange sets for localFieldId 1.
                updateLiveDataRegistration(1, password);
                if (password != null) {
                    viewModelPassword = (String) password.getValue();
                } else {
                    viewModelPassword = null;
                }
            } else {
                viewModelPassword = null;
            }
        } else {
            viewModelPassword = null;
            viewModelEmail = null;
        }
        // click listeners and text watchers are bound only once
        if ((dirtyFlags & 0x8L) != 0L) {
            // positiveButton gets the id 2 listener and negativeButton the id 1 listener, so the
            // positive button opens forgot-password and the negative one logs in.
            this.positiveButton.setOnClickListener(forgotPasswordClickListener);
            this.negativeButton.setOnClickListener(loginClickListener);
            this.registerTxt.setOnClickListener(registerClickListener);
            // Only the inverse listeners are given, so each edit calls the watcher that copies the
            // text into the presenter.
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, mobileTextandroidTextAttrChanged);
        }
        // The write uses the same mask as the read, so a null reaches the view only when the model
        // or the field is null.
        if ((dirtyFlags & 0xdL) != 0L) {
            // TextViewBindingAdapter.setText ignores text equal to what is shown, so echoing a
            // keystroke back through LiveData does not reset the field.
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmail);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelPassword);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Example: the password changes, localFieldId 1 sets 0x2, and the true return makes the
        // base class request a rebind; unknown slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData password = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData email = (MutableLiveData) object;
        // Only fieldId 0 counts as a change; other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the first-pass 0x8 set by the constructor, means executeBindings
            // still has work.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(LoginPresenter viewModel) {
        // Stored before 0x4 is set, so the pass that follows reads the new presenter's fields.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in both masks 0xd and 0xe, so both fields are re-read and their observers
            // moved.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
