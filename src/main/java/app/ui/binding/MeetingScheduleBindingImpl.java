/*
 * Binds four SettingsPresenter LiveData strings two-way to four text fields: firstNameEt to date,
 * lastNameEt to pin, phoneEt to time and addressEt to title. It also wires three click listeners:
 * one shows loading, one hides loading, and one starts the create-meeting action. Each edit is
 * copied into its LiveData by an InverseBindingListener. Each LiveData change reaches
 * onFieldChange, which sets one dirty bit, and executeBindings then rewrites only the fields whose
 * bits are set. setViewModel dirties all four fields, and a one-time bit installs the listeners on
 * the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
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

import app.base.BaseView;
import app.ui.generated.callback.ClickListener;
import app.meeting.create.CreateMeetingCallAction;
import app.meeting.create.SettingsPresenter;
import app.meeting.create.SettingsView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import in.icall.R;

public class MeetingScheduleBindingImpl extends MeetingScheduleBinding
        implements ClickListener.BindingClickHandler {

    /**
     * The root view, taken from binding slot 0.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final View.OnClickListener dateClickListener;

    public final View.OnClickListener pinClickListener;

    public final View.OnClickListener submitClickListener;

    /**
     * Copies firstNameEt's text into the presenter's date after each edit. It is skipped while the
     * presenter or date is null.
     */
    public InverseBindingListener titleTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleTextString = TextViewBindingAdapter.getTextString(firstNameEt);

            SettingsPresenter viewModel = MeetingScheduleBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> mutableLiveString = viewModel.date;
                if (mutableLiveString != null) {
                    mutableLiveString.setValue(titleTextString);
                }
            }
        }
    };

    public MeetingScheduleBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills thirteen slots: slots 6 to 12 come from the view ids in sViewsWithIds,
        // and slots 0 to 5 from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));

    }

    private MeetingScheduleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of observable slots: time, date, title and pin, registered as slots
        // 0 to 3 in executeBindings.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[6], (TextInputEditText) bindings[3], (TextInputLayout) bindings[11],
                (MaterialButton) bindings[5], (TextInputEditText) bindings[2], (TextInputLayout) bindings[10],
                (AppCompatTextView) bindings[8], (TextInputEditText) bindings[4], (TextInputLayout) bindings[12],
                (TextInputEditText) bindings[1], (TextInputLayout) bindings[9], (Toolbar) bindings[7]);
        // Clears the tags mapBindings used to find these views. Tagging the root with dataBinding
        // lets the library find this binding from its root view.
        firstNameEt.setTag(null);
        saveButton.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        lastNameEt.setTag(null);
        phoneEt.setTag(null);
        addressEt.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each id picks an onClick branch: 3 starts the create action, 2 hides loading and 1 shows
        // loading. executeBindings installs them on saveButton, phoneEt and firstNameEt.
        this.dateClickListener = new ClickListener(this, 3);
        this.pinClickListener = new ClickListener(this, 2);

        this.submitClickListener = new ClickListener(this, 1);
        synchronized ((Object) this) {
            // Only bit 32, the first-pass bit, is set. The masks 49, 50, 52 and 56 all contain 32,
            // so the first pass reads all four LiveData slots and sets all four texts; they are
            // null until a presenter is set.
            mDirtyFlags = 32L;
        }

        requestRebind();

    }

    /**
     * Copies lastNameEt's text into the presenter's pin, skipped while either is null.
     */
    public InverseBindingListener subTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subTextString = TextViewBindingAdapter.getTextString(lastNameEt);

            SettingsPresenter viewModel = MeetingScheduleBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> mutableLiveString = viewModel.pin;
                if (mutableLiveString != null) {
                    mutableLiveString.setValue(subTextString);
                }
            }
        }
    };

    /**
     * Copies phoneEt's text into the presenter's time. phoneEt also carries the id-2 click
     * listener, and the two do not interfere.
     */
    public InverseBindingListener pinTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pinTextString = TextViewBindingAdapter.getTextString(phoneEt);

            SettingsPresenter viewModel = MeetingScheduleBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> mutableLiveString = viewModel.time;
                if (mutableLiveString != null) {
                    mutableLiveString.setValue(pinTextString);
                }
            }
        }
    };

    /**
     * Copies addressEt's text into the presenter's title, skipped while either is null.
     */
    public InverseBindingListener dateTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dateTextString = TextViewBindingAdapter.getTextString(addressEt);

            SettingsPresenter viewModel = MeetingScheduleBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> mutableLiveString = viewModel.title;
                if (mutableLiveString != null) {
                    mutableLiveString.setValue(dateTextString);
                }
            }
        }
    };

    @Override
    public final void onClick(final int i, final View view) {
        // The id comes from the ClickListener created in the constructor, not from the clicked
        // view.
        switch (i) {
            case 1:
                SettingsPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    SettingsView settingsView = viewModel.view;
                    if (settingsView != null) {
                        // Id 1, on firstNameEt, only shows the loading state; nothing is
                        // submitted.
                        settingsView.showLoading();
                    }
                }

                return;

            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    SettingsView settingsView = viewModel.view;
                    if (settingsView != null) {
                        // Id 2, on phoneEt, only hides the loading state.
                        settingsView.hideLoading();
                    }
                }

                return;

            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    SettingsView settingsView = viewModel.view;
                    // Id 3, on saveButton, proceeds only when the view reports valid input. It
                    // then hides the keyboard and launches the action.
                    if (settingsView != null && settingsView.isValid()) {
                        BaseView baseView = viewModel.view;
                        if (baseView != null) {
                            baseView.hideKeyboard();
                        }

                        // The lambda captures the action created here. It runs in the presenter's
                        // viewModelScope, so clearing that ViewModel cancels it.
                        CreateMeetingCallAction action = new CreateMeetingCallAction(viewModel);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> action.invoke(continuation));
                    }
                }

                return;

            default:

                // Any other id is ignored.
                return;

        }
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps views without binding expressions to slots 6 to 12, so the constructor can pass
        // them to the base class by index.
        sViewsWithIds.put(R.id.appbarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.profileMeetingCountInfo, 8);
        sViewsWithIds.put(R.id.titleEtLyt, 9);
        sViewsWithIds.put(R.id.pinEtLyt, 10);
        sViewsWithIds.put(R.id.dateEtLyt, 11);
        sViewsWithIds.put(R.id.timeEtLyt, 12);
    }

    // Dirty bits: observed LiveData fields first, then the view model, then the initial binding pass.
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and reset under the lock, so bits set during this pass carry over to the next
        // one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsPresenter settingsPresenter = this.viewModel;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Bits: 1 time, 2 date, 4 title, 8 pin, 16 presenter replaced, 32 first pass. Each field's
        // mask is its own bit plus 16 and 32: 49 time, 50 date, 52 title, 56 pin, and 63 is any.
        // Example: a pin change gives j = 8, which matches only 56, so only lastNameEt is
        // rewritten.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                LiveData<String> CountryDataAdapter = (settingsPresenter != null ? settingsPresenter.time : null);

                // Slot numbers here must match onFieldChange: slot 0 (time) sets bit 1 and slot 3
                // (pin) sets bit 8. Re-registering drops any observer on a previous presenter's
                // LiveData.
                updateLiveDataRegistration(0, CountryDataAdapter);
                if (CountryDataAdapter != null) {
                    str3 = CountryDataAdapter.getValue();
                }
            }
            if ((j & 50) != 0) {
                LiveData<String> CountryDataAdapter2 = (settingsPresenter != null ? settingsPresenter.date : null);

                updateLiveDataRegistration(1, CountryDataAdapter2);
                if (CountryDataAdapter2 != null) {
                    str2 = CountryDataAdapter2.getValue();
                }
            }
            if ((j & 52) != 0) {
                LiveData<String> CountryDataAdapter3 = (settingsPresenter != null ? settingsPresenter.title : null);
                updateLiveDataRegistration(2, CountryDataAdapter3);
                if (CountryDataAdapter3 != null) {
                    str4 = CountryDataAdapter3.getValue();

                }
            }
            if ((j & 56) != 0) {
                LiveData<String> CountryDataAdapter4 = (settingsPresenter != null ? settingsPresenter.pin : null);
                updateLiveDataRegistration(3, CountryDataAdapter4);
                if (CountryDataAdapter4 != null) {
                    str = CountryDataAdapter4.getValue();

                }
            }
        }
        // Installed only on the first pass. firstNameEt and phoneEt each get both a click listener
        // and a text watcher.
        if ((j & 32) != 0) {
            this.firstNameEt.setOnClickListener(this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEt, null, null, null, this.titleTextCallback);
            this.saveButton.setOnClickListener(this.dateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEt, null, null, null, this.subTextCallback);
            this.phoneEt.setOnClickListener(this.pinClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEt, null, null, null, this.pinTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.addressEt, null, null, null, this.dateTextCallback);
        }
        // TextViewBindingAdapter.setText skips text equal to what is shown, so writes that came
        // from typing do not reset the cursor or loop back.
        if ((50 & j) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEt, str2);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.lastNameEt, str);
        }
        if ((j & 49) != 0) {
            TextViewBindingAdapter.setText(this.phoneEt, str3);
        }
        if ((52 & j) != 0) {
            TextViewBindingAdapter.setText(this.addressEt, str4);
        }
    }

    @Override
    public boolean onFieldChange(final int i, final Object obj, final int i2) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4 and slot 3 bit 8. Only field id 0 sets a
        // bit and returns true, which lets the base class schedule a rebind. Other ids and unknown
        // slots return false.
        boolean z = true;
        switch (i) {
            case 0:
                MutableLiveData mutableLiveString = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized ((Object) this) {
                        this.mDirtyFlags |= 0x1;
                    }
                } else {
                    z = false;
                }
                return z;
            case 1:
                MutableLiveData mutableLiveString2 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized ((Object) this) {
                        this.mDirtyFlags |= 0x2;
                    }
                } else {
                    z = false;
                }
                return z;
            case 2:
                MutableLiveData mutableLiveString3 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized ((Object) this) {
                        this.mDirtyFlags |= 0x4;
                    }
                } else {
                    z = false;
                }
                return z;
            case 3:
                MutableLiveData mutableLiveString4 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized ((Object) this) {
                        this.mDirtyFlags |= 0x8;
                    }
                } else {
                    z = false;
                }
                return  z;
            default:
                return false;


        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ((Object) this) {
            // True from any dirty-bit change until executeBindings clears the flags.
            return this.mDirtyFlags != 0;

        }

    }

    @Override
    public void setViewModel(final SettingsPresenter settingsPresenter) {
        this.viewModel = settingsPresenter;
        synchronized ((Object) this) {
            // Bit 16 makes the next pass re-register all four slots and refill every field from
            // the new presenter. Property callbacks for id 2 are notified before the rebind is
            // requested.
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


}
