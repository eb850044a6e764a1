/*
 * Binds the presenter's title and description LiveData two-way to the meeting-id and PIN fields,
 * and sends the submit button to a join action. Typing in a field pushes the text into its
 * LiveData through an InverseBindingListener. A LiveData change reaches onFieldChange, which sets
 * one dirty bit, and executeBindings later reads and clears the bits and rewrites only the fields
 * they select. setViewModel dirties both presenter-backed fields. The flags are always read and
 * written under this object's lock because callbacks and the binding pass both touch them.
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

import app.base.BaseView;
import app.ui.generated.callback.ClickListener;
import app.meeting.join.JoinMeetingCallAction;
import app.meeting.join.MeetingPresenter;
import app.meeting.join.MeetingView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import in.icall.R;

public class MeetingPinBindingImpl extends MeetingPinBinding
    implements ClickListener.BindingClickHandler {

  public final CoordinatorLayout rootLayout;

  public final View.OnClickListener submitClickListener;

  public MeetingPinBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings fills eight slots: slots 4 to 7 come from the view ids in sViewsWithIds, and
    // slots 0 to 3 from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));

  }

  private MeetingPinBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 2 is the number of observable slots this binding registers: description in slot 0 and
    // title in slot 1.
    super(bindingComponent, root, 2,
        (AppBarLayout) bindings[4], (MaterialButton) bindings[3], (TextInputEditText) bindings[1],
        (TextInputLayout) bindings[6], (TextInputEditText) bindings[2], (TextInputLayout) bindings[7],
        (Toolbar) bindings[5]);
    // Clears the tags mapBindings used to find these views. Tagging the root with dataBinding lets
    // the library look this binding up from its root view.
    submitButton.setTag(null);
    rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);
    meetingIdEditText.setTag(null);
    pinEditText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // The id 1 is passed back to onClick, which ignores it because only this one listener exists.
    this.submitClickListener = new ClickListener(this, 1);
    synchronized ((Object) this) {
      // Only bit 8, the first-pass bit, is set. Masks 13 and 14 both contain 8, so the first pass
      // installs the listeners and reads both LiveData slots; both stay null while no presenter is
      // set.
      mDirtyFlags = 0x8L;
    }

    requestRebind();

  }


  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbarLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.meetingIdEtLyt, 6);
    sViewsWithIds.put(R.id.pinEtLyt, 7);
  }

  /**
   * After each edit of the meeting-id field, the text is written into the presenter's title.
   * Nothing happens while the presenter or title is null. The write returns through onFieldChange
   * and a rebind, and TextViewBindingAdapter.setText skips unchanged text, so it does not loop.
   */
  public InverseBindingListener meetingIdTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String meetingIdTextString = TextViewBindingAdapter.getTextString(meetingIdEditText);

      MeetingPresenter viewModel = MeetingPinBindingImpl.this.viewModel;

      if (viewModel != null) {
        MutableLiveData<String> mutableLiveString = viewModel.title;
        if (mutableLiveString != null) {
          mutableLiveString.setValue(meetingIdTextString);
        }
      }
    }
  };

  /**
   * Same round trip for the PIN field, but into the presenter's description.
   */
  public InverseBindingListener pinTextCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String pinTextTitle = TextViewBindingAdapter.getTextString(pinEditText);

      MeetingPresenter viewModel = MeetingPinBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> mutableLiveString = viewModel.description;
        if (mutableLiveString != null) {
          mutableLiveString.setValue(pinTextTitle);
        }
      }
    }
  };

  @Override
  public final void onClick(final int i, final View view) {
    // Reads the presenter once, so the checks and the launch use the same instance.
    MeetingPresenter viewModel = this.viewModel;

    if (viewModel != null) {
      MeetingView meetingView = viewModel.view;
      // The click does nothing unless the view reports valid input. When it is valid, the keyboard
      // is hidden before the join action starts.
      if (meetingView != null && meetingView.isValid()) {
        BaseView baseView = viewModel.view;
        if (baseView != null) {
          baseView.hideKeyboard();
        }
        // Runs the action as a coroutine in the presenter's viewModelScope, so clearing that
        // ViewModel cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new JoinMeetingCallAction(viewModel).invoke(continuation));
      }

    }
  }

  // Dirty bits: observed LiveData fields first, then the view model, then the initial binding pass.
  public long mDirtyFlags = -1;

  @Override
  public void executeBindings() {
    long j;
    // Snapshot and reset under the lock, so bits set while this pass runs are kept for the next
    // pass.
    synchronized (this) {
      j = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    MeetingPresenter meetingPresenter = this.viewModel;
    String str = null;
    String str2 = null;
    // Bits: 1 means description changed, 2 title changed, 4 presenter replaced, 8 first pass. 13
    // (8|4|1) selects description and 14 (8|4|2) selects title. Example: a description change
    // gives j = 1, which passes 13 but not 14, so only the PIN field is rewritten.
    if ((15 & j) != 0) {
      if ((j & 13) != 0) {
        LiveData<String> liveData = (meetingPresenter != null ? meetingPresenter.description : null);
        // Moves the slot-0 observer to the current presenter's description LiveData, dropping any
        // earlier one. Passing null just unregisters it.
        updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          str2 = liveData.getValue();
        }
      }
      if ((j & 14) != 0) {
        LiveData<String> liveData2 = (meetingPresenter != null ? meetingPresenter.title : null);
        updateLiveDataRegistration(1, liveData2);
        if (liveData2 != null) {
          str = liveData2.getValue();

        }
      }
    }
    // The click listener and both text watchers are installed only on the first pass.
    if ((j & 8) != 0) {
      this.submitButton.setOnClickListener(this.submitClickListener);
      TextViewBindingAdapter.setTextWatcher(this.meetingIdEditText, null, null, null, this.meetingIdTextCallback);
      TextViewBindingAdapter.setTextWatcher(this.pinEditText, null, null, null, this.pinTextCallback);
    }
    if ((14 & j) != 0) {
      TextViewBindingAdapter.setText(this.meetingIdEditText, str);
    }
    if ((j & 13) != 0) {
      TextViewBindingAdapter.setText(this.pinEditText, str2);
    }
  }

  @Override
  public boolean onFieldChange(final int i, final Object obj, final int i2) {
    // Slot 0 maps to bit 1 and slot 1 to bit 2, matching the registrations in executeBindings.
    // Only field id 0 sets a bit and returns true, which lets the base class schedule a rebind.
    // Other ids and slots return false.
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
        return  z;
      case 1:
        MutableLiveData mutableLiveString2 = (MutableLiveData) obj;
        if (i2 == 0) {
          synchronized ((Object) this) {
            this.mDirtyFlags |= 0x2;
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
      return this.mDirtyFlags != 0;

    }

  }

  @Override
  public void setViewModel(final MeetingPresenter scheduleMeetingViewModel) {

    // Bit 4 makes the next pass re-register both LiveData slots and refill both fields from the
    // new presenter. Property callbacks for id 2 are notified before the rebind is requested.
    this.viewModel = scheduleMeetingViewModel;
    synchronized ((Object) this) {
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(2);

    super.requestRebind();
  }
}
