/*
 * Binds one Meeting to a swipeable list row. It puts the title and a formatted, uppercased date
 * into two text views, and stores the meeting as the tag of three layouts and the delete button.
 * setMeeting records the value, sets a dirty bit and asks for a rebind. executeBindings later
 * takes those bits and applies the values. The constructor marks an initial bind, so the views are
 * filled once even before any meeting is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.ixnovo.data.model.Meeting;

import in.icall.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MeetingItemBinding extends MeetingItemBindingBase {
  /**
   * Maps view ids that carry no binding expression to their slot in the bindings array; here only
   * the drag icon, in slot 7.
   */
  public static final SparseIntArray sViewsWithIds;

  // bit 0x1: meeting; 0x2: initial bind
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dragIcon, 7);
  }

  public MeetingItemBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root swipe layout at 0, the other bound views at 1 to 6, and the drag icon
    // at 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
  }

  private MeetingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AppCompatImageButton) bindings[7]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (SwipeLayout) bindings[0]
            , (AppCompatImageButton) bindings[6]);
    // Tags are cleared here; executeBindings later sets them to the meeting, so code holding any
    // of these views can read the bound meeting back from its tag.
    this.contentLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.dateText.setTag(null);
    this.titleText.setTag(null);
    this.detailsLayout.setTag(null);
    this.swipeLayout.setTag(null);
    this.deleteButton.setTag(null);
    // Lets the binding be looked up again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings so the first pass runs with the initial-bind bit set.
    requestRebind();
  }

  @Override
  public void setMeeting(Meeting meeting) {
    this.mMeeting = meeting;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 1 before scheduling the rebind that applies the new
    // meeting.
    notifyPropertyChanged(1);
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
      // Reading and zeroing the flags in one locked step means a setter called during the bind
      // sets fresh bits and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Meeting meeting = mMeeting;
    // java.lang.String meetingTitle
    String meetingTitle = null;
    // java.lang.String meetingDateTimeToUpperCase
    String meetingDateTimeToUpperCase = null;


    // Either bit 0x1 or 0x2 triggers the update; with a null meeting both strings stay null, so
    // the texts are set to null and the tags cleared.
    if ((dirtyFlags & 0x3L) != 0 && meeting != null) {
        // read meeting.title
        meetingTitle = meeting.title;

        // read meeting.dateTime, formatted
        String meetingDateTime = new SimpleDateFormat("dd MMM yyyy '|' hh:mm aaa", Locale.getDefault())
            .format(meeting.getDateTime());
        meetingDateTimeToUpperCase = meetingDateTime.toUpperCase();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.contentLayout.setTag(meeting);
      this.actionLayout.setTag(meeting);
      TextViewBindingAdapter.setText(this.dateText, meetingDateTimeToUpperCase);
      TextViewBindingAdapter.setText(this.titleText, meetingTitle);
      this.detailsLayout.setTag(meeting);
      this.deleteButton.setTag(meeting);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from the constructor or any setMeeting call until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
