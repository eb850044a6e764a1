/*
 * Declares the views of the meeting row layout as final fields and holds the meeting being shown,
 * leaving setMeeting to the concrete binding, which also refreshes the views. The constructor only
 * passes the component, root and local field count to ViewDataBinding and stores each view as
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.ixnovo.data.model.Meeting;

public abstract class MeetingItemBindingBase extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final AppCompatImageButton dragIcon;

  public final LinearLayout actionLayout;

  public final AppCompatTextView dateText;

  public final AppCompatTextView titleText;

  public final LinearLayout detailsLayout;

  public final SwipeLayout swipeLayout;

  public final AppCompatImageButton deleteButton;

  /**
   * Read by MeetingItemBinding.executeBindings; assigning it directly skips the dirty bit, so the
   * views refresh only through setMeeting or another rebind.
   */
  public Meeting mMeeting;

  public MeetingItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatImageButton dragIcon, LinearLayout actionLayout,
      AppCompatTextView dateText, AppCompatTextView titleText, LinearLayout detailsLayout,
      SwipeLayout swipeLayout, AppCompatImageButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dragIcon = dragIcon;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.swipeLayout = swipeLayout;
    this.deleteButton = deleteButton;
  }

  public abstract void setMeeting(Meeting meeting);
}
