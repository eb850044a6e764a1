/*
 * Keeps the change-password layout and a RegisterPresenter in two-way sync and hands the submit
 * tap to the presenter. Text watchers push edits into the presenter's LiveData: currentPasswordEt
 * into phone, newPasswordEt into email, and confirmPasswordEt into password. executeBindings pulls
 * those values back into the fields. The dirtyFlags bit mask records what changed (1 password, 2
 * phone, 4 email, 8 presenter, 16 first bind) and is read and cleared under the instance lock. The
 * constructor, setViewModel and onFieldChange set bits and request a rebind, which later runs
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.generated.callback.ClickListener;
import app.password.change.ChangePasswordCallAction;
import app.password.change.RegisterPresenter;
import app.password.change.RegisterView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import in.icall.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding implements ClickListener.BindingClickHandler {

    /**
     * Maps layout ids of views that have no binding expression to their slots in the array
     * mapBindings fills; slots 0 to 4 hold the root and the bound views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.appbarLayout, 5);
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.currentPasswordEtLyt, 7);
        VIEW_IDS.put(R.id.newPasswordEtLyt, 8);
        VIEW_IDS.put(R.id.confirmPasswordEtLyt, 9);
    }

    /**
     * The root view, taken from slot 0.
     */
    public final CoordinatorLayout coordinatorLayout;
    /**
     * One listener shared by the submit button, installed during the first bind.
     */
    public final View.OnClickListener clickListener;
    /**
     * Runs on each text change of currentPasswordEt and copies the text into the presenter's phone
     * LiveData; it does nothing while no presenter, or no phone LiveData, is set.
     */
    public InverseBindingListener currentPasswordandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override public void onChange() {
                    String value = TextViewBindingAdapter.getTextString(currentPasswordEt);
                    RegisterPresenter viewModel = ChangePasswordBindingImpl.this.viewModel;
                    if ((viewModel != null ? 1 : 0) != 0) {
                        MutableLiveData<String> phoneData = viewModel.phone;
                        if ((phoneData != null ? 1 : 0) != 0) {
                            // setValue triggers onFieldChange with bit 2, and the rebind writes
                            // the same text back, which setText skips when the text already
                            // matches.
                            phoneData.setValue(value);
                        }
                    }
                }
            };
    /**
     * Runs on each text change of confirmPasswordEt and copies the text into the presenter's
     * password LiveData, if both are present.
     */
    public InverseBindingListener confirmPasswordandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override public void onChange() {
                    String value = TextViewBindingAdapter.getTextString(confirmPasswordEt);
                    RegisterPresenter viewModel = ChangePasswordBindingImpl.this.viewModel;
                    if ((viewModel != null ? 1 : 0) != 0) {
                        MutableLiveData<String> passwordData = viewModel.password;
                        if ((passwordData == null ? 0 : 1) != 0) {
                            passwordData.setValue(value);
                        }
                    }
                }
            };
    /**
     * -1 sets every bit, but the constructor body overwrites it with 16 before any bind runs.
     */
    public long dirtyFlags = -1;
    /**
     * Runs on each text change of newPasswordEt and copies the text into the presenter's email
     * LiveData, if both are present.
     */
    public InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override public void onChange() {
            String value = TextViewBindingAdapter.getTextString(newPasswordEt);
            RegisterPresenter viewModel = ChangePasswordBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> emailData = viewModel.email;
                if ((emailData == null ? 0 : 1) != 0) {
                    emailData.setValue(value);
                }
            }
        }
    };

    /**
     * 10 is the slot count: five bound views and five views mapped only by id.
     */
    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout's views are mapped once and handed to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, VIEW_IDS));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view lands in which field: 1 is newPasswordEt, 2 is
        // confirmPasswordEt, 3 is currentPasswordEt, 4 is submitButton, and 5 to 9 are the
        // id-mapped views. The 3 is the number of LiveData slots that can be observed.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[5], (TextInputEditText) bindings[3], (TextInputLayout) bindings[9], (TextInputEditText) bindings[1], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8], (TextInputEditText) bindings[2], (Toolbar) bindings[6], (MaterialButton) bindings[4]);
        // The layout tags only served to locate these views in mapBindings and are cleared
        // afterward.
        this.currentPasswordEt.setTag(null);
        this.newPasswordEt.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.confirmPasswordEt.setTag(null);
        this.submitButton.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with this handler and source id 1; onClick does not look at the id.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set, so the first executeBindings installs the watchers
            // and click listener and reads all three LiveData, which are null while no presenter
            // is set.
            this.dirtyFlags = 16;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override // app.ui.binding.ChangePasswordBinding
    public void setViewModel(RegisterPresenter presenter) {
        this.viewModel = presenter;
        synchronized (this) {
            // Bit 8 makes the next bind re-read and re-observe all three LiveData of the new
            // presenter; bit 16 stays clear, so the watchers and click listener are not
            // reinstalled.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Does nothing unless the presenter and its view are set and the view reports valid input. In
     * that case it hides the keyboard and starts ChangePasswordCallAction in the presenter's
     * viewModelScope, so the call is cancelled if the presenter is cleared.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        RegisterPresenter viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            RegisterView view2 = viewModel.view;
            if ((view2 != null ? 1 : 0) != 0 && view2.isValid()) {
                if (!(view2 == null)) {
                    view2.hideKeyboard();
                }
                // CoroutineStart.DEFAULT schedules the action at once on the scope's dispatcher;
                // the lambda just hands it the coroutine's continuation.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChangePasswordCallAction(viewModel).invoke(continuation));
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String confirmValue;
        String currentValue;
        String newValue;
        long flags;
        // The flags are copied and reset under the lock, so changes that arrive during this bind
        // set fresh bits for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisterPresenter registerPresenter = this.viewModel;
        // 31 covers every bit; with none set, no LiveData is read or registered.
        if ((31 & flags) != 0) {
            // 25 is 16|8|1: first bind, new presenter, or a password change. For example, flags 1
            // from onFieldChange pass here (1 & 25 = 1) but fail 26 and 28, so only
            // confirmPasswordEt is rewritten.
            if ((flags & 25) != 0) {
                LiveData passwordData;
                if (registerPresenter != null) {
                    passwordData = registerPresenter.password;
                } else {
                    passwordData = null;
                }
                // Observes this LiveData in slot 0, replacing any earlier one, so its changes
                // reach onFieldChange with localFieldId 0; passing null just drops the observer.
                updateLiveDataRegistration(0, passwordData);
                if (passwordData != null) {
                    confirmValue = (String) passwordData.getValue();
                } else {
                    confirmValue = null;
                }
            } else {
                confirmValue = null;
            }
            // 26 is 16|8|2: first bind, new presenter, or a phone change.
            if ((flags & 26) != 0) {
                LiveData phoneData;
                if (registerPresenter != null) {
                    phoneData = registerPresenter.phone;
                } else {
                    phoneData = null;
                }
                // Slot 1 observes phone.
                updateLiveDataRegistration(1, phoneData);
                if (phoneData != null) {
                    currentValue = (String) phoneData.getValue();
                } else {
                    currentValue = null;
                }
            } else {
                currentValue = null;
            }
            // 28 is 16|8|4: first bind, new presenter, or an email change.
            if ((flags & 28) != 0) {
                LiveData emailData;
                if (registerPresenter != null) {
                    emailData = registerPresenter.email;
                } else {
                    emailData = null;
                }
                // Slot 2 observes email.
                updateLiveDataRegistration(2, emailData);
                if (emailData != null) {
                    newValue = (String) emailData.getValue();
                } else {
                    newValue = null;
                }
            } else {
                newValue = null;
            }
        } else {
            // No bit is set, so none of the setText branches below run and these nulls are never
            // shown.
            newValue = null;
            confirmValue = null;
            currentValue = null;
        }
        // currentPasswordEt shows the presenter's phone value.
        if ((flags & 26) != 0) {
            TextViewBindingAdapter.setText(this.currentPasswordEt, currentValue);
        }
        // Bit 16 is set only by the constructor, so the watchers and the click listener are
        // installed just once.
        if ((flags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordEt, null, null, null, this.currentPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEt, null, null, null, this.newPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEt, null, null, null, this.confirmPasswordandroidTextAttrChanged);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((flags & 28) != 0) {
            // newPasswordEt shows the presenter's email value.
            TextViewBindingAdapter.setText(this.newPasswordEt, newValue);
        }
        if ((flags & 25) != 0) {
            // confirmPasswordEt shows the presenter's password value.
            TextViewBindingAdapter.setText(this.confirmPasswordEt, confirmValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Returns true while any bit is still waiting for a bind.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration (0 password, 1 phone, 2 email), and fieldId 0 means the whole
     * value changed. It sets that slot's bit (1, 2 or 4) and returns true so the base class
     * schedules a rebind; any other id pair returns false and changes nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        if (localFieldId == 0) {
            MutableLiveData passwordData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    z = true;
                }
                return z;
            }
        } else if (localFieldId == 1) {
            MutableLiveData phoneData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    z = true;
                }
                return z;
            }
        } else if (localFieldId != 2) {
            return false;
        } else {
            MutableLiveData emailData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    z = true;
                }
                return z;
            }
        }
        return false;
    }
}
