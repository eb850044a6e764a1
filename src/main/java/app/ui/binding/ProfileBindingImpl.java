/*
 * Connects the profile layout to a ProfileViewModel in both directions. executeBindings copies
 * phone, email and name from the model's LiveData into three edit texts, and each edit text's
 * watcher writes user edits back into the matching MutableLiveData. LiveData changes arrive
 * through onFieldChange, which sets a dirty bit, and setViewModel sets the model bit. Either one
 * leads to a later pass that reads and writes only the flagged fields. Three ClickListener
 * instances reach onClick with ids 1 to 3, which navigate back, save the profile or open the
 * change-password screen through the model's view.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnovo.screens.change_password.ChangePasswordActivity;

import app.ui.generated.callback.ClickListener;
import app.base.BaseView;
import app.base.BaseViewModel;
import app.profile.ProfileView;
import app.profile.ProfileViewModel;

import in.icall.R;

/**
 * Binds the change-password layout to a ProfileViewModel, with three two-way text fields and three
 * click targets. Dirty bits are 0x1 phone, 0x2 email, 0x4 name, 0x8 for a new view model and 0x10
 * for the first pass.
 */
public class ProfileBindingImpl extends ProfileBinding implements ClickListener.BindingClickHandler {

    /**
     * Supplies slots 7..13 of the bindings array. Slots 0..6 are filled without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot must match a cast in the private constructor: slot 7 becomes
        // appBarLayout, 8 toolbar, 9 profileMeetingCountTxt, 10 profileImg, and 11 to 13 the three
        // text input layouts.
        sViewsWithIds.put(R.id.appbarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.profileMeetingCountInfo, 9);
        sViewsWithIds.put(R.id.profileImg, 10);
        sViewsWithIds.put(R.id.nameEtLyt, 11);
        sViewsWithIds.put(R.id.mobileEtLyt, 12);
        sViewsWithIds.put(R.id.emailEtLyt, 13);
    }

    /**
     * Slot 0 of the bindings array, the layout root; nothing is bound to it, and only its tag is
     * cleared.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Slot 1; executeBindings gives it navigateBackClickListener, so tapping it calls navigateBack
     * on the model's view.
     */
    public final FloatingActionButton saveFab;
    /**
     * Each of the three listeners forwards to onClick with the id it was built with: 3 here, 1 for
     * navigateBackClickListener and 2 for saveClickListener.
     */
    public final View.OnClickListener changePasswordClickListener;
    public final View.OnClickListener navigateBackClickListener;
    public final View.OnClickListener saveClickListener;
    /**
     * Pairs oldPasswordEt with viewModel.email. It does nothing while the view model or its email
     * field is null.
     */
    public InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once executeBindings has attached it. The setValue below
            // makes onFieldChange set 0x2, so the next pass writes the same string back into
            // oldPasswordEt.
            String emailBoolean = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.oldPasswordEt);
            ProfileViewModel viewModel = ProfileBindingImpl.this.viewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> email = viewModel.email;
                if ((email != null)) {
                    email.setValue(emailBoolean);
                }
            }
        }
    };
    /**
     * Pairs newPasswordEt with viewModel.phone, under the same null checks.
     */
    public InverseBindingListener mobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as for email: setValue leads to onFieldChange with slot 0 and bit
            // 0x1.
            String mobileBoolean = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.newPasswordEt);
            ProfileViewModel viewModel = ProfileBindingImpl.this.viewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> phone = viewModel.phone;
                if ((phone != null)) {
                    phone.setValue(mobileBoolean);
                }
            }
        }
    };
    /**
     * Pairs confirmPasswordEt with viewModel.name, under the same null checks.
     */
    public InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip: setValue leads to onFieldChange with slot 2 and bit 0x4.
            String nameBoolean = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.confirmPasswordEt);
            ProfileViewModel viewModel = ProfileBindingImpl.this.viewModel;
            if ((viewModel != null)) {

                MutableLiveData<String> name = viewModel.name;
                if ((name != null)) {
                    name.setValue(nameBoolean);
                }
            }
        }
    };
    /**
     * The -1 set here never reaches a pass, because the constructor replaces it with 0x10 before
     * requesting the first rebind. Every later read and write of this field happens inside
     * synchronized (this).
     */
    public long dirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one past the highest slot read from bindings, which is 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed slots: 0 for phone, 1 for email and 2 for name, the same
        // ids that i() handles.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[7], (MaterialButton) bindings[6],
                (TextInputEditText) bindings[4], (TextInputLayout) bindings[13],
                (TextInputEditText) bindings[3], (TextInputLayout) bindings[12],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[11],
                (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[9],
                (MaterialButton) bindings[5], (Toolbar) bindings[8]);
        // Clears the tags that mapBindings used to find the bound views and the root.
        this.changePasswordBtn.setTag(null);
        this.oldPasswordEt.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveFab = (FloatingActionButton) bindings[1];
        this.saveFab.setTag(null);
        this.newPasswordEt.setTag(null);
        this.confirmPasswordEt.setTag(null);
        this.saveBtn.setTag(null);

        // Storing this binding on the root under the library's dataBinding id lets the library
        // look the binding up again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        changePasswordClickListener = new ClickListener(this, 3);
        // These ids must match the branches in onClick: 1 navigates back, 2 saves and 3 opens
        // ChangePasswordActivity.
        navigateBackClickListener = new ClickListener(this, 1);
        saveClickListener = new ClickListener(this, 2);
        synchronized (this) {
            // Only the first-pass bit is set, so the first c() attaches listeners and watchers and
            // reads all three fields.
            dirtyFlags = 16L;
        }
        // Schedules the first executeBindings instead of running it inside the constructor.
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The nested checks route by id: 1 reaches the final else branch, 2 the middle else and 3
        // the innermost if. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    BaseViewModel viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        ProfileView view = (ProfileView) viewModel.view;
                        if (view != null) {
                            // Every branch stops silently if the model or its view is null, so a
                            // click before setViewModel has no effect.
                            view.startScreen(new Intent(viewModel.getContext(), ChangePasswordActivity.class), false);
                        }
                    }
                }
            } else {
                ProfileViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    // validate the form, show progress and update the profile in the view model's scope
                    ProfileView view = viewModel.view;
                    // An invalid form skips both the progress indicator and the update. Progress
                    // is shown before the update is launched, so it covers the whole run.
                    if (view != null && view.isValid()) {
                        BaseView baseView = (ProfileView) viewModel.view;
                        if (baseView != null) {
                            baseView.showProgress(true);
                        }
                        // The update runs in the view model's coroutine scope, so it is cancelled
                        // when that model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.profileUpdateCall(continuation));
                    }
                }
            }
        } else {
            BaseViewModel viewModel = this.viewModel;
            if ((viewModel != null)) {
                ProfileView view = (ProfileView) viewModel.view;
                if (view != null) {
                    view.navigateBack();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a bit that onFieldChange or
            // setViewModel sets while this pass runs survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read only once per pass. A setViewModel call during the pass sets 0x8
        // again, and the next pass picks it up.
        ProfileViewModel viewModel = this.viewModel;
        String viewModelPhone;
        String viewModelEmail;
        String viewModelName;

        // The per-field masks are 0x19 (0x1|0x8|0x10) for phone, 0x1a (0x2|0x8|0x10) for email and
        // 0x1c (0x4|0x8|0x10) for name. Each field is re-read on its own change, on a new model,
        // or on the first pass.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Worked case: the user edits newPasswordEt, phone changes, onFieldChange sets 0x1,
            // and this pass sees 0x1. Only the 0x19 test matches, so only phone is read and only
            // newPasswordEt is rewritten. Email and name stay null but are never written.
            if ((dirtyFlags & 0x19L) != 0L) {
                // read viewModel.phone
                LiveData phone;
                if (viewModel != null) {
                    phone = viewModel.phone;
                } else {
                    phone = null;
                }
                // Slot numbers here must match the localFieldId branches in i(): 0 is phone, 1 is
                // email and 2 is name.
                updateLiveDataRegistration(0, phone);
                // With no model, no LiveData or a null value, viewModelPhone stays null, and the
                // view is still given that null below.
                if (phone != null) {
                    viewModelPhone = (String) phone.getValue();
                } else {
                    viewModelPhone = null;
                }
            } else {
                viewModelPhone = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                // read viewModel.email
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.email;
                } else {
                    email = null;
                }
                // The current email LiveData takes over slot 1, so after setViewModel a change to
                // the old model's email no longer sets 0x2.
                updateLiveDataRegistration(1, email);
                if (email != null) {
                    viewModelEmail = (String) email.getValue();
                } else {
                    viewModelEmail = null;
                }
            } else {
                viewModelEmail = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                // read viewModel.name
                LiveData name;
                if (viewModel != null) {
                    name = viewModel.name;
                } else {
                    name = null;
                }
                // Name uses slot 2 and bit 0x4; the read follows the same pattern as phone and
                // email.
                updateLiveDataRegistration(2, name);
                if (name != null) {
                    viewModelName = (String) name.getValue();
                } else {
                    viewModelName = null;
                }
            } else {
                viewModelName = null;
            }
        } else {
            // With no bit from 0x1f set, every later test also fails, so the pass does nothing.
            viewModelName = null;
            viewModelPhone = null;
            viewModelEmail = null;
        }
        // click listeners and text watchers are bound only once
        if ((dirtyFlags & 0x10L) != 0L) {
            // Wiring depends on 0x10 alone, which only the constructor sets, so setViewModel never
            // attaches the watchers a second time.
            this.changePasswordBtn.setOnClickListener(changePasswordClickListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEt, null, null, null, emailandroidTextAttrChanged);
            // saveFab gets the id 1 listener and saveBtn the id 2 listener, so only saveBtn runs
            // validation and the profile update.
            this.saveFab.setOnClickListener(navigateBackClickListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEt, null, null, null, mobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEt, null, null, null, nameandroidTextAttrChanged);
            this.saveBtn.setOnClickListener(saveClickListener);
        }
        // Each write uses the same mask as its read, so a view changes only when its field, the
        // model or the first pass is flagged.
        if ((dirtyFlags & 0x1aL) != 0L) {
            // oldPasswordEt shows email, newPasswordEt phone and confirmPasswordEt name, matching
            // the fields their watchers write to.
            TextViewBindingAdapter.setText(this.oldPasswordEt, viewModelEmail);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordEt, viewModelPhone);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordEt, viewModelName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Branches by slot: 0 (phone) sets 0x1, 1 (email) sets 0x2 and 2 (name) sets 0x4. Any
        // other slot returns false without touching the flags.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData name = (MutableLiveData) object;
                // Only fieldId 0 marks name dirty; any other fieldId returns false and requests no
                // rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData email = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData phone = (MutableLiveData) object;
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
            // Any set bit counts as pending, including 0x10 before the first pass.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        // Setting 0x8 makes every per-field mask match on the next pass, so all three LiveData
        // slots are registered again against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
